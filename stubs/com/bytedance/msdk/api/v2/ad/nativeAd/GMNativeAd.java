// Stand-in for GroMore mediation SDK v2 native ad (com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd):
// holds the rendered express view. Only the members the project calls.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public class GMNativeAd {

    private final View expressView;

    public GMNativeAd(View expressView) {
        this.expressView = expressView;
    }

    public View getExpressView() {
        return expressView;
    }
}
