// Stand-in for Xiaomi's ad mediation SDK: not its code.
package com.xiaomi.ad.mediation;

/**
 * Why a load or a show failed.
 */
public class MMAdError {
    private final String message;

    public MMAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
