/*
 * Gathers the three values the login sends, once at construction: TalkingData's device id for this
 * install, the app's package name and the fixed channel from AppConfig.
 */
package com.gallefen.data;

import android.content.Context;

import com.shiny.config.AppConfig;
import com.tendcloud.tenddata.TalkingDataGA;

/**
 * What the login posts: the install's device id, the game's package and its channel.
 */
public class UrlData {
    public final String deviceId;
    public final String packageName;
    public final String channel;

    public UrlData(Context context) {
        deviceId = TalkingDataGA.getDeviceId(context);
        packageName = context.getPackageName();
        channel = AppConfig.TD_CHANNEL_ID;
    }
}
