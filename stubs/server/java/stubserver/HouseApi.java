/*
 * Part of the stand-in backend (see StubServer): second-hand houses (homemsg). data/houses.json holds the listings
 * with dictionary codes (district, cx, zxzk, sftt) as the release form sends them; answers carry the dictionary names.
 * Only listings that are "up" (reviewed, published, not deleted) show in the public lists. data/blocks.json holds the
 * residential blocks (小区) with their monthly average price; data/tips.json the reports on listings.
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

class HouseApi {

    static final int PAGE_SIZE = 10;
    /** Listings of the same block and recommended ones shown inside a detail. */
    static final int DETAIL_ROWS = 3;

    static void register(StubServer server) {
        server.on("homemsg/list", request -> {
            // MyReleaseHouseActivity (my releases) sends issee: the caller's own listings in every state
            if (!request.get("issee").isEmpty()) {
                return ReleaseApi.ownHouses(request);
            }
            Predicate<JsonObject> filter;
            try {
                filter = filter(request);
            } catch (NumberFormatException e) {
                return StubServer.fail("400", "筛选条件有误");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject house : houses(request.server)) {
                if (isUp(house) && filter.test(house)) {
                    found.add(house);
                }
            }
            Comparator<JsonObject> order = order(request.server, request.get("orderby"));
            if (order == null) {
                return StubServer.fail("400", "排序方式有误");
            }
            found.sort(order);
            return StubServer.ok(page(request.server, found, request.getInt("pageNo", 1), "data"));
        });
        server.on("homemsg/recommend", request -> {
            // Recommended listings, newest first; for a listing (id) that one is left out and those of its district
            // come first.
            JsonObject of = request.get("id").isEmpty() ? null : find(request.server, request.get("id"));
            return StubServer.ok(page(request.server, recommended(request.server, of), request.getInt("pageNo", 1),
                    "recommend"));
        });
        server.on("homemsg/same", request -> {
            // This list gives the price in 元 (SameHomeAdapter divides it by 10000), the others in 万元.
            Map<String, Object> page = page(request.server, sameBlock(request.server, request.get("blockid"), ""),
                    request.getInt("pageNo", 1), "samehomes");
            for (JsonElement row : (JsonArray) page.get("samehomes")) {
                row.getAsJsonObject().addProperty("price", String.valueOf(Math.round(number(row.getAsJsonObject(), "price") * 10000)));
            }
            return StubServer.ok(page);
        });
        server.on("homemsg/getOne", request -> {
            JsonObject house = find(request.server, request.get("id"));
            if (house == null || "1".equals(text(house, "delete"))) {
                return StubServer.fail("500", "此房源信息已失效！");
            }
            house.addProperty("views", (int) number(house, "views") + 1);
            KoreApi.recordView(request.server, request.user(), "2", text(house, "id"));
            String blockId = blockId(house);
            JsonObject block = block(request.server, blockId);
            JsonObject result = new JsonObject();
            result.add("homedata", shown(request.server, house));
            result.add("samehome", rows(request.server, sameBlock(request.server, blockId, text(house, "id"))));
            result.add("recomhome", rows(request.server, recommended(request.server, house)));
            result.addProperty("sc", request.user() != null
                    && KoreApi.isCollected(request.server, request.user(), "2", text(house, "id")));
            result.add("zoushi", block == null ? new JsonArray() : block.get("zoushi"));
            return StubServer.ok(result);
        });
        server.on("homemsg/tip", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            if (request.get("tipmsg").trim().isEmpty()) {
                return StubServer.fail("500", "请输入举报原因");
            }
            if ("2".equals(request.get("type")) && find(request.server, request.get("homemsgid")) == null) {
                return StubServer.fail("500", "此房源信息已失效！");
            }
            JsonObject tip = new JsonObject();
            tip.addProperty("mobile", user.get("mobile").getAsString());
            tip.addProperty("homemsgid", request.get("homemsgid"));
            tip.addProperty("type", request.get("type"));
            tip.addProperty("tipmsg", request.get("tipmsg").trim());
            tip.addProperty("time", System.currentTimeMillis());
            request.server.data("tips").getAsJsonArray().add(tip);
            return StubServer.ok("举报成功");
        });
    }

    /** The listings as the server holds them now (the releases add to the same array). */
    static List<JsonObject> houses(StubServer server) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : server.data("houses").getAsJsonArray()) {
            all.add(e.getAsJsonObject());
        }
        return all;
    }

    static JsonObject find(StubServer server, String id) {
        for (JsonObject house : houses(server)) {
            if (text(house, "id").equals(id)) {
                return house;
            }
        }
        return null;
    }

    /** Reviewed (sfsk 1), published (sffb 1) and not deleted. */
    static boolean isUp(JsonObject house) {
        return "1".equals(text(house, "sfsk")) && "1".equals(text(house, "sffb")) && "0".equals(text(house, "delete"));
    }

    /** The filters ActivityESF sends (empty = any) and the keyword (title) HomeSearchHousesActivity sends. */
    private static Predicate<JsonObject> filter(StubServer.Request request) {
        Predicate<JsonObject> all = house -> true;
        for (String key : new String[]{"district", "cx", "zxzk", "sftt"}) {
            String code = request.get(key);
            if (!code.isEmpty()) {
                all = all.and(house -> code.equals(text(house, key)));
            }
        }
        String js = request.get("js");
        if (!js.isEmpty()) {
            // The last bedroom entry (五室及以上) means that many or more.
            boolean orMore = js.equals(lastCode(request.server, "bdc_js"));
            all = all.and(house -> orMore ? number(house, "js") >= Double.parseDouble(js) : js.equals(text(house, "js")));
        }
        all = all.and(range(request.get("area"), "area"));
        String low = request.get("homeprice1");
        String high = request.get("homeprice2");
        if (!low.isEmpty() && !high.isEmpty()) {
            all = all.and(house -> number(house, "price") >= Double.parseDouble(low)
                    && number(house, "price") <= Double.parseDouble(high));
        } else {
            all = all.and(range(request.get("price"), "price"));
        }
        String keyword = request.get("title").trim();
        if (!keyword.isEmpty()) {
            all = all.and(house -> text(house, "title").contains(keyword) || text(house, "addr").contains(keyword)
                    || (house.get("block") != null && house.get("block").isJsonObject()
                    && text(house.getAsJsonObject("block"), "xqmc").contains(keyword)));
        }
        return all;
    }

    /** A dictionary range code "LOW-HIGH" (HIGH may be empty): LOW <= value < HIGH. Empty: any. */
    private static Predicate<JsonObject> range(String code, String field) {
        if (code.isEmpty()) {
            return house -> true;
        }
        String[] bounds = (code + " ").split("-");
        double low = bounds[0].trim().isEmpty() ? 0 : Double.parseDouble(bounds[0].trim());
        double high = bounds.length < 2 || bounds[1].trim().isEmpty() ? Double.MAX_VALUE : Double.parseDouble(bounds[1].trim());
        return house -> number(house, field) >= low && number(house, field) < high;
    }

    /**
     * ConstantData.orderByArr: "FIELD asc|desc" items joined by commas; v.counts is how often a listing was opened,
     * r.counts how often it was collected. Empty: newest first. Null for an unknown field.
     */
    private static Comparator<JsonObject> order(StubServer server, String orderby) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject house) -> text(house, "createDate")).reversed();
        if (orderby.trim().isEmpty()) {
            return newest;
        }
        Comparator<JsonObject> order = null;
        for (String item : orderby.split(",")) {
            String[] parts = item.trim().split("\\s+");
            Comparator<JsonObject> by;
            switch (parts[0].toLowerCase()) {
                case "price":
                case "area":
                    by = Comparator.comparingDouble(house -> number(house, parts[0].toLowerCase()));
                    break;
                case "unitprice":
                    by = Comparator.comparingDouble(house -> number(house, "unitPrice"));
                    break;
                case "v.counts":
                    by = Comparator.comparingDouble(house -> number(house, "views"));
                    break;
                case "r.counts":
                    by = Comparator.comparingInt(house -> collections(server, text(house, "id")));
                    break;
                default:
                    return null;
            }
            if (parts.length > 1 && parts[1].equalsIgnoreCase("desc")) {
                by = by.reversed();
            }
            order = order == null ? by : order.thenComparing(by);
        }
        return order.thenComparing(newest);
    }

    private static int collections(StubServer server, String id) {
        int count = 0;
        for (JsonElement e : server.data("collections").getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            if ("2".equals(text(entry, "type")) && id.equals(text(entry, "xmid"))) {
                count++;
            }
        }
        return count;
    }

    /** Recommended (tj 1) listings that are up, newest first; for a listing: without it, its district first. */
    private static List<JsonObject> recommended(StubServer server, JsonObject of) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : houses(server)) {
            if (isUp(house) && "1".equals(text(house, "tj")) && (of == null || !text(of, "id").equals(text(house, "id")))) {
                found.add(house);
            }
        }
        Comparator<JsonObject> order = Comparator.comparing((JsonObject house) -> text(house, "createDate")).reversed();
        if (of != null) {
            order = Comparator.comparing((JsonObject house) -> !text(of, "district").equals(text(house, "district")))
                    .thenComparing(order);
        }
        found.sort(order);
        return found;
    }

    /** The up listings of a block, newest first, without the one named by except. */
    private static List<JsonObject> sameBlock(StubServer server, String blockId, String except) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : houses(server)) {
            if (isUp(house) && blockId.equals(blockId(house))
                    && !except.equals(text(house, "id"))) {
                found.add(house);
            }
        }
        found.sort(Comparator.comparing((JsonObject house) -> text(house, "createDate")).reversed());
        return found;
    }

    private static JsonArray rows(StubServer server, List<JsonObject> houses) {
        JsonArray rows = new JsonArray();
        for (JsonObject house : houses.subList(0, Math.min(DETAIL_ROWS, houses.size()))) {
            rows.add(shown(server, house));
        }
        return rows;
    }

    /** One page: {lastPage, NAME: [listings as shown]}. */
    private static Map<String, Object> page(StubServer server, List<JsonObject> houses, int pageNo, String name) {
        int from = Math.min(Math.max(pageNo - 1, 0) * PAGE_SIZE, houses.size());
        int to = Math.min(from + PAGE_SIZE, houses.size());
        JsonArray rows = new JsonArray();
        for (JsonObject house : houses.subList(from, to)) {
            rows.add(shown(server, house));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("lastPage", to >= houses.size());
        page.put(name, rows);
        return page;
    }

    /** A listing as the app shows it: the codes of district, orientation, decoration and 通透 as their names. */
    static JsonObject shown(StubServer server, JsonObject house) {
        JsonObject shown = house.deepCopy();
        shown.addProperty("district", name(server, "bdc_district", text(house, "district")));
        shown.addProperty("cx", name(server, "bdc_cx", text(house, "cx")));
        shown.addProperty("zxzk", name(server, "bdc_zxzk", text(house, "zxzk")));
        shown.addProperty("sftt", "1".equals(text(house, "sftt")) ? "是" : "0".equals(text(house, "sftt")) ? "否" : "");
        shown.remove("mobile");
        return shown;
    }

    private static String name(StubServer server, String dictionary, String code) {
        for (JsonElement e : DictApi.dictionary(server, dictionary).getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "value").equals(code)) {
                return text(e.getAsJsonObject(), "label");
            }
        }
        return code;
    }

    private static String lastCode(StubServer server, String dictionary) {
        JsonArray entries = DictApi.dictionary(server, dictionary).getAsJsonArray();
        return text(entries.get(entries.size() - 1).getAsJsonObject(), "value");
    }

    static JsonObject block(StubServer server, String id) {
        for (JsonElement e : server.data("blocks").getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String blockId(JsonObject house) {
        JsonElement block = house.get("block");
        return block == null || !block.isJsonObject() ? "" : text(block.getAsJsonObject(), "id");
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double number(JsonObject house, String field) {
        try {
            return Double.parseDouble(text(house, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
