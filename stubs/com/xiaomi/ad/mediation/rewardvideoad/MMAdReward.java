// Stand-in for Xiaomi's ad mediation SDK: not its code.
package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * The reward a watched video earns.
 */
public class MMAdReward {
}
