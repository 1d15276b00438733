/*
 * Part of the stand-in backend (see StubServer): the weather of the day (data/weather.json, readings by hour) and the
 * news (data/news.json): paged lists by type, title keyword and model type, and the article, whose views are counted.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class NewsApi {

    static final int PAGE_SIZE = 5;

    static void register(StubServer server) {
        server.on("weather/getw", request -> StubServer.ok(weather(request.server, LocalTime.now().getHour())));
        server.on("news/list", NewsApi::list);
        server.on("news/anews", NewsApi::article);
    }

    /** The day's readings up to the given hour, the latest last (the screen shows the last one). */
    static JsonArray weather(StubServer server, int hour) {
        JsonArray readings = new JsonArray();
        for (JsonElement e : server.data("weather").getAsJsonArray()) {
            if (readings.size() == 0 || e.getAsJsonObject().get("hour").getAsInt() <= hour) {
                readings.add(e);
            }
        }
        return readings;
    }

    /** news/list: im_title (part of the title), type and modeltype filter when given; newest first; pageNo from 1. */
    private static Object list(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : request.server.data("news").getAsJsonArray()) {
            JsonObject news = e.getAsJsonObject();
            if (news.get("title").getAsString().contains(request.get("im_title").trim())
                    && matches(news, "type", request.get("type"))
                    && matches(news, "modeltype", request.get("modeltype"))) {
                found.add(news);
            }
        }
        found.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
        int page = Math.max(1, request.getInt("pageNo", 1));
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(found.size(), from + PAGE_SIZE);
        JsonArray newslist = new JsonArray();
        for (JsonObject news : found.subList(from, to)) {
            newslist.add(listItem(news));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("lastPage", to >= found.size());
        result.put("newslist", newslist);
        return StubServer.ok(result);
    }

    /** news/anews: the article; sc tells whether the token's user has collected it, whose view is recorded. */
    private static Object article(StubServer.Request request) {
        JsonObject news = find(request.server, request.get("id"));
        if (news == null) {
            return StubServer.fail("500", "该资讯不存在或已删除");
        }
        JsonObject user = request.user();
        JsonObject data;
        synchronized (request.server) {
            news.addProperty("hotup", news.get("hotup").getAsInt() + 1);
            data = news.deepCopy();
        }
        data.remove("summary");
        KoreApi.recordView(request.server, user, "1", news.get("id").getAsString());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data", data);
        result.put("sc", user != null && KoreApi.isCollected(request.server, user, "1", news.get("id").getAsString()));
        return StubServer.ok(result);
    }

    private static boolean matches(JsonObject news, String field, String wanted) {
        return wanted.trim().isEmpty() || news.get(field).getAsString().equals(wanted.trim());
    }

    /** The news with this id, or null. */
    static JsonObject find(StubServer server, String id) {
        for (JsonElement e : server.data("news").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A news as the lists show it (NewsEntity's newslist rows; the collection and history lists read the same keys). */
    static JsonObject listItem(JsonObject news) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "type", "title", "source", "imgl", "colum", "createDate"}) {
            item.add(key, news.get(key));
        }
        item.add("content", news.get("summary"));
        return item;
    }
}
