// Stand-in for Xiaomi's ad mediation SDK: not its code.
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * A plain banner shown in its container.
 */
public class MMBannerAd extends StandInAd {
    private final MMAdConfig config;
    private AdBannerActionListener listener;

    MMBannerAd(String adUnitId, MMAdConfig config) {
        super("Banner ad " + adUnitId);
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        this.listener = listener;
        showIn(config.bannerActivity, config.bannerContainer);
    }

    public void destroy() {
        remove();
    }

    @Override
    protected void onShown() {
        listener.onAdShow();
    }

    @Override
    protected void onTapped() {
        listener.onAdClicked();
    }

    @Override
    protected void onClosed() {
        listener.onAdDismissed();
    }

    public interface AdBannerActionListener {
        void onAdRenderFail(int code, String message);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
