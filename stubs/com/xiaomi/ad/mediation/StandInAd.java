// Stand-in for Xiaomi's ad mediation SDK: not its code.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The base of the stand-in's plain ads. An ad is a plain view holding its text and a close button;
 * a tap on the view and the close button fire the ad's callbacks, as a person's taps on a real ad
 * would.
 */
public abstract class StandInAd {
    private final String text;
    private View view;
    private WindowManager windowManager;

    protected StandInAd(String text) {
        this.text = text;
    }

    /**
     * Loads answer later on the main thread, as the real SDK's network loads do.
     */
    public static void answer(Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(loaded);
    }

    protected abstract void onShown();

    protected abstract void onTapped();

    protected abstract void onClosed();

    private View render(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        Button close = new Button(activity);
        close.setText("Close");
        layout.addView(close);
        layout.addView(label);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTapped();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
                onClosed();
            }
        });
        return layout;
    }

    /**
     * Shows the ad inside container (a banner).
     */
    protected void showIn(Activity activity, ViewGroup container) {
        view = render(activity);
        container.addView(view);
        onShown();
    }

    /**
     * Shows the ad over the whole window (interstitials and videos).
     */
    public void showAd(Activity activity) {
        view = render(activity);
        windowManager = activity.getWindowManager();
        windowManager.addView(view, new WindowManager.LayoutParams());
        onShown();
    }

    public void onDestroy() {
        remove();
    }

    protected void remove() {
        if (view == null || view.getParent() == null) return;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        } else {
            windowManager.removeView(view);
        }
    }
}
