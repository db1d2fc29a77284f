// Stand-in for the ByteDance/Pangle short-video content SDK (com.bytedance.sdk.dp.DPWidgetDrawParams).
// Only the members the project calls.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    /** The placeholder page has no close button, so there is nothing to hide. */
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener closeListener) {
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        return this;
    }
}
