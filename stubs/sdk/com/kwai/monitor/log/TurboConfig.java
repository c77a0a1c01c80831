// Stand-in for the Kuaishou attribution SDK (com.kwai.monitor.log): the set-up values.
package com.kwai.monitor.log;

import android.content.Context;

public class TurboConfig {

    private String appId;
    private String appName;
    private boolean enableDebug;

    public static class TurboConfigBuilder {
        private final TurboConfig config = new TurboConfig();

        /**
         * The context is dropped here, while the real SDK keeps it for init; TurboAgent.init here
         * only logs.
         */
        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder();
        }

        public TurboConfigBuilder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            config.enableDebug = enableDebug;
            return this;
        }

        public TurboConfig build() {
            return config;
        }
    }
}
