/*
 * Shows the latest reward video holder on the UI thread with the manager's listener, which reports
 * the outcome to videoCallback when one is set.
 */
package i.e.ads;

import gamesdk.core.log.Logger;

class RewardVideoShowTask implements Runnable {

    final AdManager manager;
    RewardVideoShowTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.debug("showVideoAd");
        manager.rewardVideoAd.show(manager.rewardVideoListener);
    }
}
