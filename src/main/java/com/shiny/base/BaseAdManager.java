/*
 * Base for the ad managers: it tracks the one view it last put on the WindowManager so it can take
 * it off again, and gives empty lifecycle hooks.
 */
package com.shiny.base;

import android.view.View;
import android.view.WindowManager;

import com.gallefen.jni.CompletionHandler;

/**
 * Window handling shared by the ad managers, and lifecycle hooks a subclass can override.
 */
public class BaseAdManager {
    /**
     * Set by a subclass before addToWindow is called.
     */
    protected WindowManager windowManager;
    protected WindowManager.LayoutParams layoutParams;
    protected CompletionHandler videoCallback;
    private View windowView;

    protected void addToWindow(View view, WindowManager.LayoutParams params) {
        // Only the latest view is remembered, so an earlier one added here can no longer be
        // removed through removeFromWindow.
        windowView = view;
        windowManager.addView(view, params);
    }

    /**
     * Takes the view last added by addToWindow off the window, if it is still on it.
     */
    public void removeFromWindow() {
        // The parent check skips a view already taken off, which the WindowManager would otherwise
        // reject.
        if (windowView != null && windowView.getParent() != null) {
            windowManager.removeView(windowView);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
