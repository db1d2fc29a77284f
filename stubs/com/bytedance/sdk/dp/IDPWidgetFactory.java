// Stand-in for the ByteDance/Pangle short-video content SDK (com.bytedance.sdk.dp.IDPWidgetFactory).
// Only the members the project calls.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}
