// Stand-in for Xiaomi's ad mediation SDK: not its code.
package com.xiaomi.ad.mediation.rewardvideoad;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * A plain video over the window. There is no video: closing it once shown counts as watched, so it
 * completes, rewards, then closes.
 */
public class MMRewardVideoAd extends StandInAd {
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(String adUnitId) {
        super("Reward video " + adUnitId);
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShown() {
        listener.onAdShown(this);
    }

    @Override
    protected void onTapped() {
        listener.onAdClicked(this);
    }

    @Override
    protected void onClosed() {
        listener.onAdVideoComplete(this);
        listener.onAdReward(this, new MMAdReward());
        listener.onAdClosed(this);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdClicked(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdShown(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);
    }
}
