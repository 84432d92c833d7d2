/*
 * Constants for TalkingData setup; UrlData sends the channel with the login.
 */
package com.shiny.config;

/**
 * TalkingData's app id and the channel this build is published on.
 */
public class AppConfig {
    public static final String TD_APP_ID = "GALLEFEN-TD-APP";
    public static final String TD_CHANNEL_ID = "xiaomi";
}
