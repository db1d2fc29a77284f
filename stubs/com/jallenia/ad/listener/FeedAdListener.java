// Stand-in for the maker's ad module feed listener (com.jallenia.ad.listener.FeedAdListener).
// An interface whose callbacks all have empty default bodies.
package com.jallenia.ad.listener;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

public interface FeedAdListener {
    default void onAdLoadedFail() {}

    default void onSingleLoaded(GMNativeAd ad) {}

    default void onRenderSuccess(View adView) {}

    default void onRenderFail(View adView) {}

    default void onAdShow() {}

    default void onAdClick() {}

    default void onAdPeekFromPool() {}

    default void onDislike() {}

    default void onBeforeAdRequest(int adType) {}

    default void onRequestExceedLimit(int adType) {}
}
