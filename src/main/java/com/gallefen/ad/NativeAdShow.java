/*
 * Wraps one inflated native layout in a FrameLayout that goes straight onto the activity's
 * WindowManager, above the game's own views. show binds an ad and adds or moves the window, and
 * hide takes it off. The close button hides the view before telling the ad's callback and then the
 * owner's listener. The layout params are built once and reused, so a setGravity change takes
 * effect at the next show.
 */
package com.gallefen.ad;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gallefen.R;
import com.shiny.config.AD_TYPE;

import gamesdk.nativead.listener.NativeAdListener;
import i.e.ads.NativeAdData;

/**
 * One native ad view on the activity's window: container is its inflated layout, width and height
 * are in px (-1 fills the window), at the bottom centre unless setGravity moves it. It stays off
 * screen (GONE) until show.
 */
public class NativeAdShow extends FrameLayout {
    private final WindowManager windowManager;
    /**
     * Built once here; show passes this same object to addView or updateViewLayout.
     */
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final NativeAdListener listener;
    private final View closeButton;
    /**
     * The ad last shown; refresh shows it again and the click listeners report to its callback.
     */
    private NativeAdData ad;

    public NativeAdShow(Activity activity, ViewGroup container, AD_TYPE adType, int width, int height,
                        NativeAdListener listener) {
        super(activity);
        this.windowManager = activity.getWindowManager();
        this.listener = listener;
        addView(container);
        params.width = width;
        params.height = height;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Not focusable, so keys and the back press still reach the game's window underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Translucent so the window behind shows through any transparent parts of the layout.
        params.format = PixelFormat.TRANSLUCENT;
        // The container must hold a view with this id; setCloseable changes only this view.
        closeButton = container.findViewById(R.id.ad_close);
        // A tap anywhere on the layout counts as an ad click; the close button has its own
        // listener, so a tap on it is handled there.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.getCallback().onAdClick();
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides first, so the view is off the window before either callback runs.
                hide();
                ad.getCallback().onAdClose();
                NativeAdShow.this.listener.onClose();
            }
        });
        setVisibility(GONE);
    }

    /**
     * Binds the ad into the layout and puts the view on the window, or moves it there to its
     * current gravity if it is on it already.
     */
    public void show(NativeAdData ad) {
        this.ad = ad;
        ((TextView) findViewById(R.id.ad_title)).setText(ad.feedAd.getTitle());
        ((TextView) findViewById(R.id.ad_desc)).setText(ad.feedAd.getDescription());
        setVisibility(VISIBLE);
        if (getParent() == null) {
            // The first show adds the window; a later show while it is still attached only applies
            // the current params, such as a new gravity.
            windowManager.addView(this, params);
        } else {
            windowManager.updateViewLayout(this, params);
        }
        listener.onShow();
    }

    /**
     * Takes the view off the window. The ad is kept for refresh.
     */
    public void hide() {
        setVisibility(GONE);
        // Removed only when attached, so hiding twice, or before any show, just sets GONE.
        if (getParent() != null) windowManager.removeView(this);
    }

    public void pause() {
        hide();
    }

    public void refresh() {
        // Reuses the last ad and needs a show before it, since show reads the ad's fields.
        show(ad);
    }

    public void setCloseable(boolean closeable) {
        closeButton.setVisibility(closeable ? VISIBLE : GONE);
    }

    /**
     * A Gravity value placing the view on the window from its next show.
     */
    public void setGravity(int gravity) {
        params.gravity = gravity;
    }
}
