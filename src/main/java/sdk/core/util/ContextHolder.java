/*
 * A static slot for the application context, null until init runs.
 */
package sdk.core.util;

import android.content.Context;

/**
 * The application context, set by GalleFenSdkManager.init for code that has no Activity at hand.
 */
public class ContextHolder {
    public static Context context;
}
