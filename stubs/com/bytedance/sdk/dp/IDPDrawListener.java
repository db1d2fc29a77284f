// Stand-in for the ByteDance/Pangle short-video content SDK (com.bytedance.sdk.dp.IDPDrawListener):
// the draw-feed callbacks; the placeholder page calls none of them.
package com.bytedance.sdk.dp;

public interface IDPDrawListener {
}
