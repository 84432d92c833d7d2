/*
 * Fixed ad unit ids passed to the mediation SDK's loaders, and the native view sizes.
 */
package com.shiny.config;

/**
 * Ad unit ids of the mediation SDK, and the native view sizes in dp.
 */
public class AdConfig {
    public static final String bannerId = "gallefen-banner";
    public static final String nativeId = "gallefen-native";
    public static final String interstitialId = "gallefen-interstitial";
    public static final String rewardVideoId = "gallefen-reward-video";

    /**
     * Sizes are dp while NativeAdShow takes px, so a caller scales these by the display density
     * first.
     */
    public static final int nativeBigHeight = 300;
    public static final int nativeBannerHeight = 80;
    public static final int nativeMiniHeight = 60;
    public static final int nativeMiniWidth = 200;
    public static final int nativeBannerTwoHeight = 80;
    public static final int nativeBannerTwoWidth = 300;
}
