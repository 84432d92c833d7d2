package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * Stand-in for Xiaomi's ad mediation SDK (not its code): the reward a watched video earns.
 */
public class MMAdReward {
}
