/*
 * One shared Random gives rolls against a percent rate.
 */
package gamesdk.core.util;

import java.util.Random;

public class ProbabilityUtil {
    private static final Random RANDOM = new Random();

    /**
     * percent is a rate out of 100: 100 always hits, 0 never does.
     */
    public static boolean isHit(int percent) {
        // nextInt(100) is 0 to 99, so a rate of 50 hits on 0 to 49, half the time.
        return RANDOM.nextInt(100) < percent;
    }
}
