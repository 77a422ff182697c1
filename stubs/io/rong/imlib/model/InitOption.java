// Stands in for RongCloud IMLib's io.rong.imlib.model.InitOption: options given to the client at init.
package io.rong.imlib.model;

public class InitOption {
    public enum AreaCode {
        /**
         * Only SG_B is listed here, while the SDK's AreaCode also names other areas, such as BJ.
         */
        SG_B
    }

    private final AreaCode areaCode;
    private final String naviServer;
    private final String statisticServer;

    private InitOption(Builder builder) {
        areaCode = builder.areaCode;
        naviServer = builder.naviServer;
        statisticServer = builder.statisticServer;
    }

    public static class Builder {
        private AreaCode areaCode;
        private String naviServer;
        private String statisticServer;

        public Builder setAreaCode(AreaCode areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public Builder setNaviServer(String naviServer) {
            this.naviServer = naviServer;
            return this;
        }

        public Builder setStatisticServer(String statisticServer) {
            this.statisticServer = statisticServer;
            return this;
        }

        public InitOption build() {
            return new InitOption(this);
        }
    }
}
