// Stands in for RongCloud IMLib's io.rong.imlib.IRongCoreEnum (its CoreErrorCode).
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        UNKNOWN(-1),
        PARAMETER_ERROR(33003);

        private final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
