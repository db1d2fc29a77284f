// Stand-in for the ByteDance/Pangle short-video content SDK (com.bytedance.sdk.dp.DPSdk).
// There is no content service here: init only checks that the settings asset is present (the real
// SDK needs it) and reports the result; the draw widget is a plain placeholder page.
// Only the members the project calls.
package com.bytedance.sdk.dp;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class DPSdk {

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new IDPWidget() {
                private DPDrawFragment fragment;

                @Override
                public androidx.fragment.app.Fragment getFragment() {
                    if (fragment == null) fragment = new DPDrawFragment();
                    return fragment;
                }
            };
        }
    };

    private DPSdk() {
    }

    public static void init(Context context, String settingFileName, DPSdkConfig config) {
        boolean ok;
        try (InputStream ignored = context.getAssets().open(settingFileName)) {
            ok = true;
        } catch (IOException e) {
            ok = false;
        }
        if (config != null && config.initListener != null) {
            config.initListener.onInitComplete(ok);
        }
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
