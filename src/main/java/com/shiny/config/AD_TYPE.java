/*
 * The native ad formats a NativeAdShow can be built for.
 */
package com.shiny.config;

public enum AD_TYPE {
    NATIVE_BIG,
    NATIVE_BANNER,
    NATIVE_BANNER_TWO,
    NATIVE_BANNER_MINI,
    NATIVE_INSERT
}
