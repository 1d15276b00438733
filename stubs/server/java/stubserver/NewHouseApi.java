/*
 * Part of the stand-in backend (see StubServer): new-home estates (data/newhomes.json), their floor plans
 * (newhome_housetypes), news (newhome_news) and reviews with their likes (newhome_comments).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class NewHouseApi {

    static final int PAGE_SIZE = 10;
    /** Collection and viewing-record type of a new-home estate (see KoreApi). */
    static final String TYPE = "3";
    private static final String[] ROOMS = {"", "一室", "二室", "三室", "四室", "五室及以上"};

    static void register(StubServer server) {
        server.on("newhome/houses/list", request -> {
            List<JsonObject> found = filter(all(request.server, "newhomes"), estate -> matches(request, estate));
            sort(request.server, found, request.get("orderby"));
            return StubServer.ok(page(found, request.getInt("pageNo", 1), NewHouseApi::listRow));
        });
        server.on("newhome/houses/yxlist", request -> {
            List<JsonObject> found = filter(all(request.server, "newhomes"), estate -> estate.get("yx").getAsBoolean());
            return StubServer.ok(page(found, request.getInt("pageNo", 1), estate -> {
                JsonObject row = listRow(estate);
                // The recommended list names the housing type in zzlx (its tag image is chosen by the name).
                row.addProperty("zzlx", s(estate, "zzlxName"));
                return row;
            }));
        });
        server.on("newhome/houses/view", request -> {
            JsonObject estate = byId(request.server, "newhomes", request.get("id"));
            if (estate == null) {
                return StubServer.fail("500", "楼盘不存在");
            }
            KoreApi.recordView(request.server, request.user(), TYPE, s(estate, "id"));
            return StubServer.ok(detail(request, estate));
        });
        server.on("newhome/news/list", request -> {
            String type = request.get("type");
            List<JsonObject> found = filter(all(request.server, "newhome_news"), news ->
                    s(news, "modelid").equals(request.get("modelid")) && (type.isEmpty() || s(news, "type").equals(type)));
            found.sort(Comparator.comparing((JsonObject news) -> s(news, "createDate")).reversed());
            return StubServer.ok(page(found, request.getInt("pageNo", 1), news -> {
                JsonObject row = news.deepCopy();
                row.remove("modelid");
                row.remove("type");
                return row;
            }));
        });
        server.on("newhome/news/view", request -> {
            JsonObject news = byId(request.server, "newhome_news", request.get("id"));
            if (news == null) {
                return StubServer.fail("500", "资讯不存在");
            }
            JsonObject result = new JsonObject();
            result.addProperty("content", s(news, "content"));
            return StubServer.ok(result);
        });
        server.on("newhome/housetype/view", request -> {
            JsonObject type = byId(request.server, "newhome_housetypes", request.get("id"));
            if (type == null) {
                return StubServer.fail("500", "户型不存在");
            }
            JsonObject result = new JsonObject();
            result.add("bdcHousetype", type);
            return StubServer.ok(result);
        });
        server.on("newhome/comment/list", request -> commentList(request));
        server.on("newhome/comment/saveDz", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            JsonObject comment = byId(request.server, "newhome_comments", request.get("commentid"));
            if (comment == null) {
                return StubServer.fail("500", "评论不存在");
            }
            JsonArray likedBy = comment.getAsJsonArray("likedBy");
            if (likedBy.contains(user.get("mobile"))) {
                return StubServer.fail("500", "您已经点过赞了");
            }
            likedBy.add(user.get("mobile"));
            comment.addProperty("dzcount", comment.get("dzcount").getAsInt() + 1);
            JsonObject answer = StubServer.ok(null);
            answer.addProperty("result_msg", "点赞成功");
            return answer;
        });
    }

    /** Whether an estate passes every filter the list request names (an empty parameter filters nothing). */
    private static boolean matches(StubServer.Request request, JsonObject estate) {
        String name = request.get("name").trim();
        if (!name.isEmpty() && !s(estate, "name").contains(name) && !s(estate, "address").contains(name)) {
            return false;
        }
        for (String[] field : new String[][]{{"district", "district"}, {"state", "state"}, {"zzlx", "zzlx"}}) {
            if (!request.get(field[0]).isEmpty() && !request.get(field[0]).equals(s(estate, field[1]))) {
                return false;
            }
        }
        if (!request.get("js").isEmpty() && !hasRooms(request.server, s(estate, "id"), request.getInt("js", 0))) {
            return false;
        }
        // Typed bounds come as homeprice1 and homeprice2; a price option comes alone in homeprice1 as "low-high".
        String low = request.get("homeprice1");
        String high = request.get("homeprice2");
        if (high.isEmpty() && low.contains("-")) {
            high = low.substring(low.indexOf('-') + 1);
            low = low.substring(0, low.indexOf('-'));
        }
        if (!low.isEmpty() || !high.isEmpty()) {
            double price = price(estate);
            if (price < 0 || (!low.isEmpty() && price < Double.parseDouble(low))
                    || (!high.isEmpty() && price > Double.parseDouble(high))) {
                return false;
            }
        }
        return true;
    }

    /** Whether the estate has a floor plan with that many bedrooms (5: five or more). */
    private static boolean hasRooms(StubServer server, String estateId, int rooms) {
        for (JsonObject type : all(server, "newhome_housetypes")) {
            int js = Integer.parseInt(s(type, "js"));
            if (s(type, "modelid").equals(estateId) && (js == rooms || (rooms == 5 && js > 5))) {
                return true;
            }
        }
        return false;
    }

    /** Orders by "time", "zpf" (the average review score) or "price", then "asc"/"desc"; estates with no price go last. */
    private static void sort(StubServer server, List<JsonObject> estates, String orderby) {
        String[] parts = orderby.trim().split("\\s+");
        if (parts.length != 2) {
            return;
        }
        Comparator<JsonObject> order;
        switch (parts[0]) {
            case "time":
                order = Comparator.comparing(estate -> s(estate, "time"));
                break;
            case "zpf":
                order = Comparator.comparingDouble(estate -> average(comments(server, s(estate, "id")), "zpf"));
                break;
            case "price":
                order = Comparator.comparingDouble(NewHouseApi::price);
                break;
            default:
                return;
        }
        if ("desc".equalsIgnoreCase(parts[1])) {
            order = order.reversed();
        }
        Comparator<JsonObject> unpricedLast = Comparator.comparing(estate -> "price".equals(parts[0]) && price(estate) < 0);
        estates.sort(unpricedLast.thenComparing(order));
    }

    private static JsonObject listRow(JsonObject estate) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "name", "img", "address", "stateName", "zzlxName", "time", "price"}) {
            row.addProperty(field, s(estate, field));
        }
        return row;
    }

    private static JsonObject detail(StubServer.Request request, JsonObject estate) {
        String id = s(estate, "id");
        JsonObject xfdata = new JsonObject();
        for (String field : new String[]{"id", "name", "address", "time", "price", "kfs", "jfsj", "zxkp", "xkz", "cqnx", "jj",
                "zxzk", "wylx", "rjl", "jzlb", "lhl", "zhs", "zdmj", "wyf", "cwzs", "dljt"}) {
            xfdata.addProperty(field, s(estate, field));
        }
        xfdata.addProperty("statename", s(estate, "stateName"));
        xfdata.addProperty("zzlxname", s(estate, "zzlxName"));
        xfdata.add("lng", estate.get("lng"));
        xfdata.add("lat", estate.get("lat"));

        JsonObject result = new JsonObject();
        result.add("xfdata", xfdata);
        JsonObject user = request.user();
        result.addProperty("sc", user != null && KoreApi.isCollected(request.server, user, TYPE, id));
        result.add("xclist", files(estate.getAsJsonArray("photos")));

        JsonArray hxlist = new JsonArray();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        List<JsonObject> types = filter(all(request.server, "newhome_housetypes"), type -> s(type, "modelid").equals(id));
        types.sort(Comparator.comparingInt(type -> Integer.parseInt(s(type, "js"))));
        for (JsonObject type : types) {
            JsonObject plan = new JsonObject();
            for (String field : new String[]{"id", "name", "img", "js", "jt", "jw", "typeName", "acreage", "price"}) {
                plan.addProperty(field, s(type, field));
            }
            hxlist.add(plan);
            groups.computeIfAbsent(ROOMS[Math.min(Integer.parseInt(s(type, "js")), 5)], k -> new JsonArray()).add(plan);
        }
        JsonArray hxyqlist = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("name", group.getKey());
            g.addProperty("click", false);
            g.add("list", group.getValue());
            hxyqlist.add(g);
        }
        result.add("hxlist", hxlist);
        result.add("hxyqlist", hxyqlist);

        JsonArray lpxclist = new JsonArray();
        for (JsonElement e : estate.getAsJsonArray("albums")) {
            JsonObject album = e.getAsJsonObject();
            JsonObject section = new JsonObject();
            section.addProperty("name", s(album, "name"));
            section.addProperty("count", album.getAsJsonArray("list").size());
            section.add("list", files(album.getAsJsonArray("list")));
            lpxclist.add(section);
        }
        result.add("lpxclist", lpxclist);

        // Recommended: the other featured estates.
        JsonArray tjlist = new JsonArray();
        for (JsonObject other : all(request.server, "newhomes")) {
            if (other.get("yx").getAsBoolean() && !s(other, "id").equals(id) && tjlist.size() < 3) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"img", "name", "time", "address", "price"}) {
                    row.addProperty(field, s(other, field));
                }
                row.addProperty("statename", s(other, "stateName"));
                row.addProperty("zzlxname", s(other, "zzlxName"));
                tjlist.add(row);
            }
        }
        result.add("tjlist", tjlist);
        result.add("jjrlist", estate.get("advisers"));
        result.add("zbptlist", estate.get("places"));
        return result;
    }

    /** One page of an estate's reviews (newest first, optionally only those of one star score), with its averages. */
    private static JsonObject commentList(StubServer.Request request) {
        List<JsonObject> comments = comments(request.server, request.get("modelid"));
        JsonObject avg = new JsonObject();
        for (String field : new String[]{"zpf", "matching", "traffic", "ambient"}) {
            avg.addProperty(field, Math.round(average(comments, field) * 10) / 10.0);
        }
        String stars = request.get("zpf");
        List<JsonObject> found = filter(comments, c -> stars.isEmpty() || s(c, "zpf").equals(stars));
        found.sort(Comparator.comparing((JsonObject c) -> s(c, "createDate")).reversed());
        JsonObject user = request.user();
        JsonObject result = page(found, request.getInt("pageNo", 1), c -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", s(c, "id"));
            row.add("userid", c.get("user"));
            row.addProperty("content", s(c, "content"));
            row.addProperty("zpf", s(c, "zpf"));
            row.addProperty("createDate", s(c, "createDate"));
            row.add("dzcount", c.get("dzcount"));
            row.addProperty("sfdz", user != null && c.getAsJsonArray("likedBy").contains(user.get("mobile")) ? "1" : "0");
            return row;
        });
        result.add("avg", avg);
        return StubServer.ok(result);
    }

    private static List<JsonObject> comments(StubServer server, String estateId) {
        return filter(all(server, "newhome_comments"), c -> s(c, "modelid").equals(estateId));
    }

    private static double average(List<JsonObject> comments, String field) {
        return comments.stream().mapToDouble(c -> c.get(field).getAsDouble()).average().orElse(0);
    }

    /** The estate's average price per ㎡, or -1 while it has none (待定). */
    private static double price(JsonObject estate) {
        String price = s(estate, "price");
        return price.isEmpty() ? -1 : Double.parseDouble(price);
    }

    private static JsonArray files(JsonArray paths) {
        JsonArray files = new JsonArray();
        for (JsonElement path : paths) {
            JsonObject file = new JsonObject();
            file.add("filePath", path);
            files.add(file);
        }
        return files;
    }

    private static JsonObject page(List<JsonObject> items, int pageNo, java.util.function.Function<JsonObject, JsonObject> row) {
        int from = Math.max(0, (pageNo - 1) * PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
            list.add(row.apply(items.get(i)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("lastPage", from + PAGE_SIZE >= items.size());
        result.add("list", list);
        return result;
    }

    static List<JsonObject> all(StubServer server, String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : server.data(name).getAsJsonArray()) {
            items.add(e.getAsJsonObject());
        }
        return items;
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject item : items) {
            if (keep.test(item)) {
                kept.add(item);
            }
        }
        return kept;
    }

    static JsonObject byId(StubServer server, String name, String id) {
        for (JsonObject item : all(server, name)) {
            if (s(item, "id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static String s(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
