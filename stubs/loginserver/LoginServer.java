// Stand-in for the game's login server: not its code.
package loginserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small HTTP server on this machine's loopback for LoginRequestThread's post. For a post with a
 * device id it answers code 0 and a user: uid made from the device id and package, flag 1 on that
 * uid's first login and 0 after, prov and city of the address the post came from. Any other post
 * gets code 1.
 */
public class LoginServer {
    private final HttpServer server;
    private final Set<String> knownUids = ConcurrentHashMap.newKeySet();

    public LoginServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/login", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] reply = answer(exchange).toString().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
        });
        server.start();
    }

    /**
     * The address to set as GameConfig.loginUrl.
     */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/login";
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject answer(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        JsonElement deviceId;
        JsonElement packageName;
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject post = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            deviceId = post.get("deviceId");
            packageName = post.get("packageName");
        } catch (RuntimeException e) {
            deviceId = null;
            packageName = null;
        }
        if (deviceId == null || packageName == null) {
            reply.addProperty("code", 1);
            reply.addProperty("msg", "deviceId and packageName are needed");
            return reply;
        }
        String uid = UUID.nameUUIDFromBytes((packageName.getAsString() + "/" + deviceId.getAsString())
                .getBytes(StandardCharsets.UTF_8)).toString();
        InetAddress from = exchange.getRemoteAddress().getAddress();
        JsonObject data = new JsonObject();
        data.addProperty("uid", uid);
        data.addProperty("flag", knownUids.add(uid) ? 1 : 0);
        data.addProperty("prov", from.isLoopbackAddress() ? "local" : "remote");
        data.addProperty("city", from.getHostAddress());
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply;
    }
}
