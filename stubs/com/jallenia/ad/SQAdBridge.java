// Stand-in for the maker's ad module bridge (com.jallenia.ad.SQAdBridge, ad network mediation).
// It answers as an ad network that always has an ad and finishes it at once, with no network:
// reward video -> onShow, onReward; interstitial/full -> onLoaded, onShow, onClose;
// feed -> before-request, then a plain placeholder view put into the container, reported rendered and shown;
// splash -> no ad. Only the members the project calls.
package com.jallenia.ad;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.jallenia.ad.listener.FeedAdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SQAdBridge {

    /** The ad type the stand-in network reports for a feed request. */
    public static final int FEED_AD_TYPE = 5;

    public SQAdBridge(FragmentActivity activity) {
    }

    public void startColdLaunchSplash(FragmentActivity activity, ViewGroup container,
                                      Function0<Unit> onShow, Function0<Unit> onNoAd) {
        if (onNoAd != null) onNoAd.invoke();
    }

    public void startHotLaunchSplash(FragmentActivity activity, ViewGroup container,
                                     Function0<Unit> onShow, Function0<Unit> onNoAd) {
        if (onNoAd != null) onNoAd.invoke();
    }

    public void startInterstitial(FragmentActivity activity, Function0<Unit> onLoaded,
                                  Function0<Unit> onShow, Function0<Unit> onClose) {
        onLoaded.invoke();
        onShow.invoke();
        onClose.invoke();
    }

    public void prepareInsert(FragmentActivity activity) {
    }

    public void startFull(FragmentActivity activity, Function0<Unit> onLoaded,
                          Function0<Unit> onShow, Function0<Unit> onClose) {
        onLoaded.invoke();
        onShow.invoke();
        onClose.invoke();
    }

    public void prepareFull(FragmentActivity activity) {
    }

    public void startFeed(FragmentActivity activity, ViewGroup group, FeedAdListener listener,
                          String from, boolean isPreload, boolean isExpress) {
        listener.onBeforeAdRequest(FEED_AD_TYPE);
        TextView view = new TextView(activity);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (80 * activity.getResources().getDisplayMetrics().density));
        if (group != null) {
            group.removeAllViews();
            group.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        listener.onSingleLoaded(new GMNativeAd(view));
        listener.onRenderSuccess(view);
        listener.onAdShow();
    }

    public void startRewardVideo(FragmentActivity activity, Function0<Unit> onShow,
                                 Function0<Unit> inValid, Function0<Unit> onReward) {
        onShow.invoke();
        onReward.invoke();
    }

    public void prepareVideo(FragmentActivity activity) {
    }
}
