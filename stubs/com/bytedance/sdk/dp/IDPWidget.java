// Stand-in for the ByteDance/Pangle short-video content SDK (com.bytedance.sdk.dp.IDPWidget).
// Only the members the project calls.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    /** The page that shows the widget's content. */
    Fragment getFragment();
}
