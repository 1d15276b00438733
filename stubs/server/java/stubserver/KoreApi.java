/*
 * Part of the stand-in backend (see StubServer): a user's collections (bdcsc) and the record of what a user has
 * opened (bdclljl). Types: "1" news, "2" second-hand house, "3" new estate, "4" rental.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

class KoreApi {

    static void register(StubServer server) {
        server.on("bdcsc/save", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            if (!isCollected(request.server, user, request.get("type"), request.get("xmid"))) {
                request.server.data("collections").getAsJsonArray().add(entry(user, request.get("type"), request.get("xmid")));
            }
            return message(StubServer.ok(null), "收藏成功");
        });
        server.on("bdcsc/del", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            List<String> ids = Arrays.asList(request.get("ids").split(","));
            remove(request.server.data("collections").getAsJsonArray(), user, request.get("type"), ids);
            return message(StubServer.ok(null), "取消收藏成功");
        });
    }

    private static JsonObject message(JsonObject answer, String msg) {
        answer.addProperty("result_msg", msg);
        return answer;
    }

    static boolean isCollected(StubServer server, JsonObject user, String type, String id) {
        for (JsonElement e : server.data("collections").getAsJsonArray()) {
            if (matches(e.getAsJsonObject(), user, type) && e.getAsJsonObject().get("xmid").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Notes that a logged-in user opened a detail (no user: nothing is noted); the latest view comes first. */
    static void recordView(StubServer server, JsonObject user, String type, String id) {
        if (user == null) {
            return;
        }
        JsonArray records = server.data("records").getAsJsonArray();
        remove(records, user, type, Arrays.asList(id));
        JsonArray older = records.deepCopy();
        while (records.size() > 0) {
            records.remove(0);
        }
        records.add(entry(user, type, id));
        records.addAll(older);
    }

    static JsonObject entry(JsonObject user, String type, String id) {
        JsonObject entry = new JsonObject();
        entry.addProperty("mobile", user.get("mobile").getAsString());
        entry.addProperty("type", type);
        entry.addProperty("xmid", id);
        entry.addProperty("time", System.currentTimeMillis());
        return entry;
    }

    static boolean matches(JsonObject entry, JsonObject user, String type) {
        return entry.get("mobile").getAsString().equals(user.get("mobile").getAsString())
                && entry.get("type").getAsString().equals(type);
    }

    private static void remove(JsonArray entries, JsonObject user, String type, List<String> ids) {
        for (Iterator<JsonElement> it = entries.iterator(); it.hasNext(); ) {
            JsonObject e = it.next().getAsJsonObject();
            if (matches(e, user, type) && ids.contains(e.get("xmid").getAsString())) {
                it.remove();
            }
        }
    }
}
