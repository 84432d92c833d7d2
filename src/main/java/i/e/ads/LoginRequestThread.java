/*
 * Sends the device data as JSON to GameConfig.loginUrl on a background thread and stores the user
 * fields from the reply. A reply with code 0 fills uid, flag, prov and city in
 * GameConfig.userInfo; any parse error is ignored.
 */
package i.e.ads;

import com.gallefen.data.UrlData;

import gamesdk.core.log.Logger;
import gamesdk.core.net.HttpClient;
import gamesdk.core.util.UrlUtil;

import org.json.JSONObject;

class LoginRequestThread extends Thread {
    final UrlData data;

    LoginRequestThread(GameConfig config, UrlData data) {
        this.data = data;
    }

    @Override
    public void run() {
        String strJson = null;
        int attemptsLeft = 3;
        // The post-decrement allows exactly three posts, with attemptsLeft at 3, 2 and 1; a null
        // reply counts as a failure and is followed by a one-second pause.
        while (attemptsLeft-- > 0) {
            // Backslashes are removed from the serialized data before it is sent.
            strJson = HttpClient.post(GameConfig.loginUrl, UrlUtil.toJson(data).replace("\\", ""));
            if (strJson != null) {
                break;
            } else {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Logger.warn("demosdk login retry");
            }
        }
        if (strJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(strJson);
                if (jsonObject.getInt("code") == 0) {
                    GameConfig.userInfo.uid = jsonObject.getJSONObject("data").getString("uid");
                    GameConfig.userInfo.flag = jsonObject.getJSONObject("data").getInt("flag");
                    GameConfig.userInfo.prov = jsonObject.getJSONObject("data").getString("prov");
                    GameConfig.userInfo.city = jsonObject.getJSONObject("data").getString("city");
                }
            } catch (Exception ignored) {
            }
        }
    }
}
