/*
 * Part of the stand-in backend (see StubServer): the users, their login and their data.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class AccountApi {

    static void register(StubServer server) {
        server.on("login", AccountApi::login);
        server.on("user/getUserInfo", AccountApi::getUserInfo);
    }

    /** The stored user with this mobile number (the login name), or null. */
    static JsonObject findUser(StubServer server, String mobile) {
        for (JsonElement user : server.data("users").getAsJsonArray()) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray users(StubServer server) {
        return server.data("users").getAsJsonArray();
    }

    private static Object login(StubServer.Request request) {
        JsonObject user = findUser(request.server, request.get("username"));
        if (user == null || !user.get("password").getAsString().equals(request.get("password"))) {
            return StubServer.fail("300", "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        request.server.tokens.put(token, user);
        Map<String, String> result = new LinkedHashMap<>();
        result.put("token", token);
        result.put("username", user.get("mobile").getAsString());
        return StubServer.ok(result);
    }

    private static Object getUserInfo(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return StubServer.notLoggedIn();
        }
        JsonObject info = user.deepCopy();
        info.remove("password");
        return StubServer.ok(info);
    }
}
