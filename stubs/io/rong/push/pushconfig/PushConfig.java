// Stands in for RongCloud Push's io.rong.push.pushconfig.PushConfig: which push channels are on.
package io.rong.push.pushconfig;

public class PushConfig {
    private final boolean fcmEnabled;

    private PushConfig(boolean fcmEnabled) {
        this.fcmEnabled = fcmEnabled;
    }

    public static class Builder {
        private boolean fcmEnabled;

        public Builder enableFCM(boolean enable) {
            fcmEnabled = enable;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(fcmEnabled);
        }
    }
}
