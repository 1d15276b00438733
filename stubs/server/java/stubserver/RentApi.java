/*
 * Part of the stand-in backend (see StubServer): rentals (data/rentals.json). The public lists show only the
 * listings that are up: reviewed (sfsh "1"), published (sffb "1") and not withdrawn (delete "0").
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RentApi {

    static final int PAGE_SIZE = 10;
    /** The sort orders the app sends (ConstantData.rentOrderByArr): a numeric field and a direction. */
    private static final Pattern ORDER = Pattern.compile("to_number\\((sj|hotup|mj)\\) (asc|desc)");

    static void register(StubServer server) {
        server.on("houseRent/list", RentApi::list);
        server.on("houseRent/retjList", RentApi::recommended);
        server.on("houseRent/getOne", RentApi::getOne);
        server.on("houseRent/getXqHome", RentApi::sameEstate);
    }

    static JsonArray rentals(StubServer server) {
        return server.data("rentals").getAsJsonArray();
    }

    static JsonObject find(StubServer server, String id) {
        for (JsonElement e : rentals(server)) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean isUp(JsonObject rental) {
        return text(rental, "sfsh").equals("1") && text(rental, "sffb").equals("1") && text(rental, "delete").equals("0");
    }

    /** The filtered, ordered page of the list screen (ActivityZl) and of the search (title = keyword). */
    private static Object list(StubServer.Request request) {
        // MyRentHouseListActivity (my releases) sends issee: the caller's own listings in every state
        if (!request.get("issee").isEmpty()) {
            return ReleaseApi.ownRentals(request);
        }
        List<JsonObject> found = new ArrayList<>();
        try {
            Comparator<JsonObject> order = order(request.get("orderby"));
            for (JsonObject rental : up(request.server)) {
                if (matches(request, rental)) {
                    found.add(rental);
                }
            }
            found.sort(order);
        } catch (IllegalArgumentException e) {
            return StubServer.fail("500", e.getMessage());
        }
        return StubServer.ok(page(found, request.getInt("pageNo", 1)));
    }

    /** Recommended rentals, the most popular first: the first `number` ones (isAll "no") or a page of all. */
    private static Object recommended(StubServer.Request request) {
        List<JsonObject> found = up(request.server);
        found.sort(byHeat());
        return StubServer.ok(part(found, request));
    }

    /** The rentals of one estate (id = the estate's id), newest first. */
    private static Object sameEstate(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject rental : up(request.server)) {
            if (text(rental, "xq").equals(request.get("id"))) {
                found.add(rental);
            }
        }
        found.sort(newest());
        return StubServer.ok(part(found, request));
    }

    /** One rental with its estate, recommended rentals and whether the user collected it (type "4"). */
    private static Object getOne(StubServer.Request request) {
        JsonObject rental = find(request.server, request.get("id"));
        if (rental == null) {
            return StubServer.fail("500", "房源不存在");
        }
        String id = text(rental, "id");
        KoreApi.recordView(request.server, request.user(), "4", id);
        List<JsonObject> others = up(request.server);
        others.removeIf(r -> text(r, "id").equals(id));
        others.sort(byHeat());
        int onRent = 0;
        for (JsonObject r : up(request.server)) {
            onRent += text(r, "xq").equals(text(rental, "xq")) ? 1 : 0;
        }
        Map<String, String> estate = new LinkedHashMap<>();
        estate.put("id", text(rental, "xq"));
        estate.put("xqmc", text(rental, "xqName"));
        estate.put("ssqy", text(rental, "area"));
        estate.put("zzfy", String.valueOf(onRent));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("homedata", rental);
        result.put("recomhome", others.subList(0, Math.min(3, others.size())));
        result.put("xqxx", estate);
        result.put("sc", request.user() != null && KoreApi.isCollected(request.server, request.user(), "4", id));
        return StubServer.ok(result);
    }

    private static boolean matches(StubServer.Request request, JsonObject rental) {
        for (String code : new String[]{"areavalue", "cxvalue", "zxzkvalue", "zlfsvalue"}) {
            if (!request.get(code).isEmpty() && !request.get(code).equals(text(rental, code))) {
                return false;
            }
        }
        return rooms(request, rental)
                && (request.get("homearea1").isEmpty() || inRange(request.get("homearea1"), number(rental, "mj")))
                && price(request, number(rental, "sj"))
                && text(rental, "title").contains(request.get("title"));
    }

    /** js: the number of rooms; the dictionary's last entry (五室及以上) takes that many and more. */
    private static boolean rooms(StubServer.Request request, JsonObject rental) {
        String js = request.get("js");
        if (js.isEmpty()) {
            return true;
        }
        JsonArray dict = DictApi.dictionary(request.server, "bdc_js").getAsJsonArray();
        String last = text(dict.get(dict.size() - 1).getAsJsonObject(), "value");
        double wanted = parse(js, "户型");
        return js.equals(last) ? number(rental, "js") >= wanted : number(rental, "js") == wanted;
    }

    /** homeprice1 and homeprice2: a typed range (both ends included); homeprice1 alone: a bdc_fwzlPrice code. */
    private static boolean price(StubServer.Request request, double rent) {
        String low = request.get("homeprice1");
        String high = request.get("homeprice2");
        if (!high.isEmpty()) {
            return rent >= parse(low, "价格") && rent <= parse(high, "价格");
        }
        return low.isEmpty() || inRange(low, rent);
    }

    /** A dictionary range code "LOW-HIGH" (HIGH excluded, may be empty for "and above"). */
    private static boolean inRange(String code, double value) {
        String[] ends = code.split("-", -1);
        if (ends.length != 2) {
            throw new IllegalArgumentException("筛选条件有误：" + code);
        }
        return value >= parse(ends[0], code) && (ends[1].isEmpty() || value < parse(ends[1], code));
    }

    private static Comparator<JsonObject> order(String orderby) {
        if (orderby.isEmpty()) {
            return newest();
        }
        Matcher m = ORDER.matcher(orderby.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("排序方式有误");
        }
        Comparator<JsonObject> order = Comparator.comparingDouble(r -> number(r, m.group(1)));
        return (m.group(2).equals("desc") ? order.reversed() : order).thenComparing(newest());
    }

    private static Comparator<JsonObject> byHeat() {
        return Comparator.<JsonObject>comparingDouble(r -> number(r, "hotup")).reversed();
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.<JsonObject, String>comparing(r -> text(r, "time")).reversed();
    }

    private static List<JsonObject> up(StubServer server) {
        List<JsonObject> up = new ArrayList<>();
        for (JsonElement e : rentals(server)) {
            if (isUp(e.getAsJsonObject())) {
                up.add(e.getAsJsonObject());
            }
        }
        return up;
    }

    /** isAll "no": the first `number` ones; else the page pageNo. */
    private static Map<String, Object> part(List<JsonObject> found, StubServer.Request request) {
        if (request.get("isAll").equals("no")) {
            List<JsonObject> first = found.subList(0, Math.min(Math.max(request.getInt("number", 0), 0), found.size()));
            return page(first, 1);
        }
        return page(found, request.getInt("pageNo", 1));
    }

    static Map<String, Object> page(List<JsonObject> found, int pageNo) {
        int from = Math.min((Math.max(pageNo, 1) - 1) * PAGE_SIZE, found.size());
        int to = Math.min(from + PAGE_SIZE, found.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("lastPage", to >= found.size());
        page.put("data", found.subList(from, to));
        return page;
    }

    private static double parse(String value, String what) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("筛选条件有误：" + what);
        }
    }

    private static double number(JsonObject rental, String field) {
        try {
            return Double.parseDouble(text(rental, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
