/*
 * Resolves resources by name at run time, against the host app's package.
 */
package common.res;

import android.content.Context;

/**
 * Looks resources up by name, so the SDK finds its layouts in whichever app package it is built into.
 */
public class ResUtil {
    public static int getLayoutId(Context context, String name) {
        // getIdentifier returns 0 when no layout has that name.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
