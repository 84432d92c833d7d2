/*
 * A NativeAdShow subtype that adds no behaviour: window placement, binding and close handling all
 * come from the parent, and only the container layout passed in differs.
 */
package com.gallefen.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.shiny.config.AD_TYPE;

import gamesdk.nativead.listener.NativeAdListener;

/**
 * The self-rendered native views: shown like NativeAdShow, from their own layouts.
 */
public class NativeAdCustomShow extends NativeAdShow {
    public NativeAdCustomShow(Activity activity, ViewGroup container, AD_TYPE adType, int width, int height,
                              NativeAdListener listener) {
        super(activity, container, adType, width, height, listener);
    }
}
