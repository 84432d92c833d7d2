/*
 * Receives the result of a banner load started by AdManager.loadBanner. On success, the first
 * banner becomes currentBanner, the container is added to the window, and the banner is shown with
 * the manager's bannerListener; errors are only logged.
 */
package i.e.ads;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import gamesdk.core.log.Logger;

import java.util.List;

class BannerLoadListener implements MMAdBanner.BannerAdListener {

    final AdManager manager;

    BannerLoadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBannerAdLoadError(MMAdError mmAdError) {
        Logger.debug("errorCode " + mmAdError.toString());
    }

    @Override
    public void onBannerAdLoaded(List<MMBannerAd> list) {
        // A null or empty list leaves the earlier banner state unchanged.
        if (list == null || list.size() <= 0) return;
        manager.currentBanner = list.get(0);
        // 展示广告
        manager.addBannerContainer();
        // 广告交互回调，包含开始展示、展示失败、点击、关闭广告
        manager.currentBanner.show(manager.bannerListener);
    }
}
