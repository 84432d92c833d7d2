/*
 * A thin pass-through to TalkingData's game analytics: events go to TalkingDataGA and failed
 * missions to TDGAMission, with the arguments unchanged.
 */
package analytics.core.tracking.event.report.manager;

import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

/**
 * Hands custom events and failed missions to TalkingData.
 */
public class UmManager {
    public static void onEvent(String eventId, Map<String, Object> map) {
        TalkingDataGA.onEvent(eventId, map);
    }

    public static void onFailed(String missionId, String isStop) {
        TDGAMission.onFailed(missionId, isStop);
    }
}
