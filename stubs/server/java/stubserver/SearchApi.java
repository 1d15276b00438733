/*
 * Part of the stand-in backend (see StubServer): the search screen's popular words (data/search/hot.json, each with
 * how often it was searched) and the search over the service menu (data/home/menu.json) by name, then over
 * the services found only by search (data/search/services.json: not on the menu, whose home grid doesn't know them).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SearchApi {

    static void register(StubServer server) {
        server.on("hot/list", SearchApi::hotList);
        server.on("menu/getmsg", SearchApi::menuSearch);
    }

    /** The popular words, the most searched first: [{word}]. */
    private static Object hotList(StubServer.Request request) {
        List<JsonObject> words = new ArrayList<>();
        for (JsonElement word : request.server.data("search/hot").getAsJsonArray()) {
            words.add(word.getAsJsonObject());
        }
        words.sort(Comparator.comparingInt((JsonObject word) -> word.get("counts").getAsInt()).reversed());
        List<Map<String, String>> result = new ArrayList<>();
        for (JsonObject word : words) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("word", word.get("word").getAsString());
            result.add(row);
        }
        return StubServer.ok(result);
    }

    /**
     * The services whose name holds the title (all for an empty title), in menu order, then the search-only ones:
     * [{icon, labels (the service's name), label (its section's name)}].
     */
    private static Object menuSearch(StubServer.Request request) {
        String title = request.get("title").trim();
        List<Map<String, String>> result = new ArrayList<>();
        for (String file : new String[] {"home/menu", "search/services"}) {
            for (JsonElement section : request.server.data(file).getAsJsonArray()) {
                for (JsonElement item : section.getAsJsonObject().getAsJsonArray("lables")) {
                    String name = item.getAsJsonObject().get("name").getAsString();
                    if (name.contains(title)) {
                        Map<String, String> row = new LinkedHashMap<>();
                        row.put("icon", item.getAsJsonObject().get("icon").getAsString());
                        row.put("labels", name);
                        row.put("label", section.getAsJsonObject().get("lable").getAsString());
                        result.add(row);
                    }
                }
            }
        }
        return StubServer.ok(result);
    }
}
