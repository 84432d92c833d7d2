/*
 * A blocking JSON POST over HttpURLConnection that never throws: any failure is logged through
 * Logger.warn and turned into null, so callers need only a null check. Call it off the main
 * thread.
 */
package gamesdk.core.net;

import gamesdk.core.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClient {
    /**
     * Applied to the connect and to each read, so a silent server fails the call instead of
     * blocking it.
     */
    private static final int TIMEOUT_MS = 5000;

    /**
     * Posts body as JSON and returns the reply's body, or null when the post fails or the reply is
     * not 200.
     */
    public static String post(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            // Needed to send a body; without it getOutputStream throws.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The stream is closed before the response code is asked for, which sends the whole
            // body first.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any other status gives null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Copies in 4 KiB chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(buffer)) != -1; ) reply.write(buffer, 0, n);
            }
            return reply.toString("UTF-8");
        } catch (Exception e) {
            Logger.warn("post " + url + " failed: " + e);
            return null;
        } finally {
            // Runs on every path, the null returns included.
            if (connection != null) connection.disconnect();
        }
    }
}
