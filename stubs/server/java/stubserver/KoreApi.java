/*
 * Part of the stand-in backend (see StubServer): a user's collections (bdcsc) and the record of what a user has
 * opened (bdclljl). Types: "1" news, "2" second-hand house, "3" new estate, "4" rental. data/collections.json and
 * data/records.json hold {mobile, type, xmid, time}; the lists show the items from the houses, rentals and news.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class KoreApi {

    static final int PAGE_SIZE = 10;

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
        server.on("bdcsc/list", request -> {
            // The user's collected items of one type, the latest collected first.
            JsonObject user = request.user();
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            if (!Arrays.asList("1", "2", "4").contains(request.get("type"))) {
                return StubServer.fail("500", "收藏类型有误");
            }
            List<JsonElement> entries = entries(request.server.data("collections").getAsJsonArray(), user, request.get("type"));
            Collections.reverse(entries);
            return StubServer.ok(page(request.server, entries, request.getInt("pageNo", 1), true));
        });
        server.on("bdclljl/list", request -> {
            // What the user opened of one type, the latest first.
            JsonObject user = request.user();
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            if (!Arrays.asList("1", "2", "4").contains(request.get("type"))) {
                return StubServer.fail("500", "记录类型有误");
            }
            List<JsonElement> entries = entries(request.server.data("records").getAsJsonArray(), user, request.get("type"));
            return StubServer.ok(page(request.server, entries, request.getInt("pageNo", 1), false));
        });
        server.on("bdclljl/del", request -> {
            // ids: the items to drop from the record, comma separated; empty: the whole record of that type.
            JsonObject user = request.user();
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            if (!Arrays.asList("1", "2", "4").contains(request.get("type"))) {
                return StubServer.fail("500", "记录类型有误");
            }
            remove(request.server.data("records").getAsJsonArray(), user, request.get("type"),
                    request.get("ids").isEmpty() ? null : Arrays.asList(request.get("ids").split(",")));
            return message(StubServer.ok(null), "删除成功");
        });
    }

    private static List<JsonElement> entries(JsonArray all, JsonObject user, String type) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : all) {
            if (matches(e.getAsJsonObject(), user, type)) {
                found.add(e);
            }
        }
        return found;
    }

    /** One page {lastPage, data} of the items the entries name; items no longer there are left out. */
    private static Map<String, Object> page(StubServer server, List<JsonElement> entries, int pageNo, boolean collected) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : entries) {
            JsonObject item = item(server, e.getAsJsonObject().get("type").getAsString(),
                    e.getAsJsonObject().get("xmid").getAsString(), collected);
            if (item != null) {
                items.add(item);
            }
        }
        int from = Math.min((Math.max(pageNo, 1) - 1) * PAGE_SIZE, items.size());
        int to = Math.min(from + PAGE_SIZE, items.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("lastPage", to >= items.size());
        page.put("data", items.subList(from, to));
        return page;
    }

    /**
     * An item as its list shows it: a house as the house lists do, a rental as the rental list (for the collection
     * list its area is the floor space), a news as the news lists; delete "1" for one that is no longer up.
     */
    private static JsonObject item(StubServer server, String type, String id, boolean collected) {
        switch (type) {
            case "2": {
                JsonObject house = HouseApi.find(server, id);
                if (house == null) {
                    return null;
                }
                JsonObject item = HouseApi.shown(server, house);
                item.addProperty("delete", HouseApi.isUp(house) ? "0" : "1");
                return item;
            }
            case "4": {
                JsonObject rental = RentApi.find(server, id);
                if (rental == null) {
                    return null;
                }
                JsonObject item = rental.deepCopy();
                if (collected) {
                    item.add("area", rental.get("mj"));
                }
                item.addProperty("delete", RentApi.isUp(rental) ? "0" : "1");
                return item;
            }
            default: {
                JsonObject news = NewsApi.find(server, id);
                if (news == null) {
                    return null;
                }
                JsonObject item = NewsApi.listItem(news);
                item.addProperty("delete", "0");
                return item;
            }
        }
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

    /** Removes the user's entries of the type whose item is one of ids (null: all of them). */
    private static void remove(JsonArray entries, JsonObject user, String type, List<String> ids) {
        for (Iterator<JsonElement> it = entries.iterator(); it.hasNext(); ) {
            JsonObject e = it.next().getAsJsonObject();
            if (matches(e, user, type) && (ids == null || ids.contains(e.get("xmid").getAsString()))) {
                it.remove();
            }
        }
    }
}
