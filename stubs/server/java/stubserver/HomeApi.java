/*
 * Part of the stand-in backend (see StubServer): the home tab's banner, service menu and progress ticker.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HomeApi {

    /** The progress ticker shows its headlines two to a row, so it gets an even number of them, at most this many. */
    private static final int TICKER_SIZE = 6;

    static void register(StubServer server) {
        server.on("sysj/sysGgwone", HomeApi::banner);
        server.on("menu/list", HomeApi::menuList);
        server.on("menu/showmenu", HomeApi::showMenu);
        server.on("news/movelist", HomeApi::moveList);
    }

    /** The banner slides that are switched on, in their order. */
    private static Object banner(StubServer.Request request) {
        List<JsonObject> slides = new ArrayList<>();
        for (JsonElement slide : request.server.data("home/banner").getAsJsonArray()) {
            if (slide.getAsJsonObject().get("show").getAsBoolean()) {
                slides.add(slide.getAsJsonObject());
            }
        }
        slides.sort(Comparator.comparingInt(slide -> slide.get("sort").getAsInt()));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject slide : slides) {
            result.add(pick(slide, "id", "url", "type"));
        }
        return StubServer.ok(result);
    }

    /** Every service, grouped by section: {data: [{lable, lables: [{id, name, icon}]}]}. */
    private static Object menuList(StubServer.Request request) {
        JsonArray sections = new JsonArray();
        for (JsonElement section : request.server.data("home/menu").getAsJsonArray()) {
            JsonObject copy = new JsonObject();
            copy.add("lable", section.getAsJsonObject().get("lable"));
            JsonArray lables = new JsonArray();
            for (JsonElement item : section.getAsJsonObject().getAsJsonArray("lables")) {
                lables.add(pick(item.getAsJsonObject(), "id", "name", "icon"));
            }
            copy.add("lables", lables);
            sections.add(copy);
        }
        JsonObject result = new JsonObject();
        result.add("data", sections);
        return StubServer.ok(result);
    }

    /**
     * The services named by ids (comma separated), in that order, unknown ids left out; with no ids, the services the
     * home tab shows by default.
     */
    private static Object showMenu(StubServer.Request request) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement section : request.server.data("home/menu").getAsJsonArray()) {
            for (JsonElement item : section.getAsJsonObject().getAsJsonArray("lables")) {
                all.add(item.getAsJsonObject());
            }
        }
        List<JsonObject> shown = new ArrayList<>();
        String ids = request.get("ids").trim();
        if (ids.isEmpty()) {
            for (JsonObject item : all) {
                if (item.get("home").getAsBoolean()) {
                    shown.add(pick(item, "id", "name", "icon"));
                }
            }
        } else {
            for (String id : ids.split(",")) {
                for (JsonObject item : all) {
                    if (item.get("id").getAsString().equals(id.trim())) {
                        shown.add(pick(item, "id", "name", "icon"));
                    }
                }
            }
        }
        return shown.isEmpty() ? StubServer.fail("500", "没有可显示的服务") : StubServer.ok(shown);
    }

    /** The newest progress headlines, newest first, an even number of them. */
    private static Object moveList(StubServer.Request request) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : request.server.data("home/movelist").getAsJsonArray()) {
            items.add(item.getAsJsonObject());
        }
        items.sort(Comparator.comparing((JsonObject item) -> item.get("date").getAsString()).reversed());
        int count = Math.min(items.size(), TICKER_SIZE) / 2 * 2;
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items.subList(0, count)) {
            result.add(pick(item, "id", "title"));
        }
        return StubServer.ok(result);
    }

    private static JsonObject pick(JsonObject from, String... names) {
        JsonObject to = new JsonObject();
        for (String name : names) {
            to.add(name, from.get(name));
        }
        return to;
    }
}
