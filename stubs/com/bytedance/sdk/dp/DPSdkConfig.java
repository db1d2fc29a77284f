// Stand-in for the ByteDance/Pangle short-video content SDK (com.bytedance.sdk.dp.DPSdkConfig).
// Only the members the project calls.
package com.bytedance.sdk.dp;

public final class DPSdkConfig {

    /** Told once whether the SDK start-up worked. */
    public interface InitListener {
        void onInitComplete(boolean isSuccess);
    }

    final InitListener initListener;

    private DPSdkConfig(Builder builder) {
        this.initListener = builder.initListener;
    }

    public static final class Builder {
        private InitListener initListener;

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder needInitAppLog(boolean need) {
            return this;
        }

        public Builder initListener(InitListener listener) {
            this.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
