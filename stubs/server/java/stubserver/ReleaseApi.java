/*
 * Part of the stand-in backend (see StubServer): a user's own releases. homemsg/save and houseRent/save store a sale
 * listing (into HouseApi's data/houses.json) or a rental (into RentApi's data/rentals.json) with the photos the
 * request carries (kept in memory, named by the listing's img entries); putawayOrBackOrDelete takes one down (sffb
 * "0"), puts it back up (sffb "1", only once reviewed) or deletes it (delete "1"); homemsg/site lists the blocks (小区)
 * of a district. The stub has no reviewer: a saved listing counts as reviewed, and a new one goes up at once, so it
 * shows in the public lists. The lists of homemsg/list and houseRent/list with "issee" are the caller's own listings
 * in every state but deleted, newest first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

class ReleaseApi {

    /** The photos of the releases, by server, then by the filePath their listing names them with. */
    private static final Map<StubServer, Map<String, byte[]>> PHOTOS = Collections.synchronizedMap(new WeakHashMap<>());

    /** The form fields a sale listing needs (homemsg/save), with their names in the messages. */
    private static final String[][] HOUSE_FIELDS = {{"title", "标题"}, {"price", "售价"}, {"js", "户型"}, {"jt", "户型"},
            {"jw", "户型"}, {"area", "面积"}, {"unitPrice", "单价"}, {"sslc", "楼层"}, {"zlc", "楼层"}, {"zxzk", "装修"},
            {"cx", "朝向"}, {"sftt", "是否通透"}, {"jfnf", "交房年份"}, {"district", "区域"}, {"block.id", "小区"},
            {"addr", "地址"}, {"lxr", "称呼"}, {"lxdh", "联系电话"}, {"bdcqzh", "产权证号"}};
    /** The form fields a rental needs (houseRent/save). */
    private static final String[][] RENT_FIELDS = {{"title", "标题"}, {"sj", "租金"}, {"js", "户型"}, {"jt", "户型"},
            {"jw", "户型"}, {"mj", "面积"}, {"zlfsvalue", "租赁方式"}, {"lc", "楼层"}, {"zlc", "楼层"},
            {"zxzkvalue", "装修"}, {"cxvalue", "朝向"}, {"yjlxvalue", "押付方式"}, {"rzsjvalue", "入住时间"},
            {"areavalue", "区域"}, {"xq", "小区"}, {"address", "地址"}, {"lxr", "称呼"}, {"lxdh", "联系电话"}};

    static void register(StubServer server) {
        server.on("homemsg/save", ReleaseApi::saveHouse);
        server.on("homemsg/putawayOrBackOrDelete", request -> changeState(request, false));
        server.on("houseRent/save", ReleaseApi::saveRental);
        server.on("houseRent/putawayOrBackOrDelete", request -> changeState(request, true));
        server.on("homemsg/site", ReleaseApi::blocksOfDistrict);
    }

    /** homemsg/list with issee: the user's sale listings, as the public list shows them, with their state. */
    static Object ownHouses(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return StubServer.fail("505", "登录已失效，请重新登录");
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject house : HouseApi.houses(request.server)) {
            if (mobile(user).equals(RentApi.text(house, "mobile")) && !"1".equals(RentApi.text(house, "delete"))) {
                own.add(HouseApi.shown(request.server, house));
            }
        }
        own.sort(Comparator.comparing((JsonObject house) -> RentApi.text(house, "createDate")).reversed());
        return StubServer.ok(RentApi.page(own, request.getInt("pageNo", 1)));
    }

    /** houseRent/list with issee: the user's rentals in every state but deleted. */
    static Object ownRentals(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return StubServer.fail("505", "登录已失效，请重新登录");
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement e : RentApi.rentals(request.server)) {
            JsonObject rental = e.getAsJsonObject();
            if (mobile(user).equals(RentApi.text(rental, "owner")) && !"1".equals(RentApi.text(rental, "delete"))) {
                own.add(rental);
            }
        }
        own.sort(Comparator.comparing((JsonObject rental) -> RentApi.text(rental, "time")).reversed());
        return StubServer.ok(RentApi.page(own, request.getInt("pageNo", 1)));
    }

    private static Object saveHouse(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return StubServer.notLoggedIn();
        }
        String missing = missing(request, HOUSE_FIELDS);
        if (missing != null) {
            return StubServer.fail("500", missing);
        }
        if (!numbers(request, "price", "area", "unitPrice", "sslc", "zlc")) {
            return StubServer.fail("500", "售价、面积和楼层须为数字");
        }
        JsonObject block = HouseApi.block(request.server, request.get("block.id"));
        if (block == null) {
            return StubServer.fail("500", "请选择小区");
        }
        List<byte[]> photos = photos(request);
        if (photos.isEmpty()) {
            return StubServer.fail("500", "请选择房源上传图片");
        }
        JsonObject house;
        if (request.get("id").isEmpty()) {
            house = new JsonObject();
            house.addProperty("id", newId(request.server, "h"));
            house.addProperty("createDate", now());
            house.addProperty("mobile", mobile(user));
            house.addProperty("yhlxlable", "个人房东");
            house.addProperty("photo", RentApi.text(user, "potrait"));
            house.add("zhongjie", null);
            house.addProperty("sffb", "1");
            house.addProperty("delete", "0");
            house.addProperty("tj", "0");
            house.addProperty("views", 0);
        } else {
            house = HouseApi.find(request.server, request.get("id"));
            if (house == null || !mobile(user).equals(RentApi.text(house, "mobile")) || "1".equals(RentApi.text(house, "delete"))) {
                return StubServer.fail("500", "此房源信息已失效！");
            }
        }
        for (String field : new String[]{"title", "district", "addr", "cx", "js", "jt", "jw", "area", "price", "unitPrice",
                "sslc", "zlc", "zxzk", "sftt", "jfnf", "xxms", "lxr", "lxdh", "bdcqzh"}) {
            house.addProperty(field, request.get(field).trim());
        }
        JsonObject shownBlock = new JsonObject();
        shownBlock.addProperty("id", RentApi.text(block, "id"));
        shownBlock.addProperty("xqmc", RentApi.text(block, "xqmc"));
        house.add("block", shownBlock);
        house.addProperty("lat", RentApi.text(block, "lat"));
        house.addProperty("lng", RentApi.text(block, "lng"));
        house.addProperty("sfsk", "1");
        house.add("img", keep(request.server, "house/", house, photos));
        if (request.get("id").isEmpty()) {
            request.server.data("houses").getAsJsonArray().add(house);
        }
        return StubServer.ok("发布成功");
    }

    private static Object saveRental(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return StubServer.notLoggedIn();
        }
        String missing = missing(request, RENT_FIELDS);
        if (missing != null) {
            return StubServer.fail("500", missing);
        }
        if (!numbers(request, "sj", "mj", "lc", "zlc")) {
            return StubServer.fail("500", "租金、面积和楼层须为数字");
        }
        String estate = estateName(request.server, request.get("xq"));
        if (estate == null) {
            return StubServer.fail("500", "请选择小区");
        }
        List<byte[]> photos = photos(request);
        if (photos.isEmpty()) {
            return StubServer.fail("500", "请选择房源上传图片");
        }
        JsonObject rental;
        if (request.get("id").isEmpty()) {
            rental = new JsonObject();
            rental.addProperty("id", newId(request.server, "r"));
            rental.addProperty("createDate", now());
            rental.addProperty("time", now());
            rental.addProperty("owner", mobile(user));
            rental.addProperty("sffb", "1");
            rental.addProperty("sfrz", "1".equals(RentApi.text(user, "isauth")) ? "1" : "0");
            rental.addProperty("px", String.valueOf(RentApi.rentals(request.server).size() + 1));
            rental.addProperty("hotup", "0");
            rental.addProperty("yhlx", "1");
            rental.addProperty("yhlxlable", "个人");
            rental.addProperty("photo", RentApi.text(user, "potrait"));
            rental.addProperty("delete", "0");
        } else {
            rental = RentApi.find(request.server, request.get("id"));
            if (rental == null || !mobile(user).equals(RentApi.text(rental, "owner")) || "1".equals(RentApi.text(rental, "delete"))) {
                return StubServer.fail("500", "房源不存在");
            }
        }
        for (String field : new String[]{"title", "mj", "js", "jt", "jw", "lc", "zlc", "sj", "address", "lxr", "lxdh",
                "fwxq", "xq"}) {
            rental.addProperty(field, request.get(field).trim());
        }
        rental.addProperty("xqName", estate);
        String[][] coded = {{"zxzk", "bdc_zxzk"}, {"cx", "bdc_cx"}, {"yjlx", "bdc_yjlx"}, {"area", "bdc_district"},
                {"zlfs", "bdc_zlfs"}, {"rzsj", "bdc_rzsj"}, {"fwpz", "bdc_fwpz"}};
        for (String[] field : coded) {
            String codes = request.get(field[0] + "value").trim();
            List<String> names = new ArrayList<>();
            for (String code : codes.isEmpty() ? new String[0] : codes.split(",")) {
                String name = label(request.server, field[1], code);
                if (name == null) {
                    return StubServer.fail("500", "选项有误：" + code);
                }
                names.add(name);
            }
            rental.addProperty(field[0] + "value", codes);
            rental.addProperty(field[0], String.join(",", names));
        }
        JsonObject block = HouseApi.block(request.server, request.get("xq"));
        if (block != null) {
            rental.addProperty("lat", RentApi.text(block, "lat"));
            rental.addProperty("lng", RentApi.text(block, "lng"));
        }
        rental.addProperty("sfsh", "1");
        rental.addProperty("updateDate", now());
        rental.add("img", keep(request.server, "rent/", rental, photos));
        if (request.get("id").isEmpty()) {
            RentApi.rentals(request.server).add(rental);
        }
        return StubServer.ok("发布成功");
    }

    /** flag "no" takes a listing down, "yes" puts a reviewed one back up, "delete" deletes it; only the owner may. */
    private static Object changeState(StubServer.Request request, boolean rental) {
        JsonObject user = request.user();
        if (user == null) {
            return StubServer.fail("505", "登录已失效，请重新登录");
        }
        JsonObject listing = rental ? RentApi.find(request.server, request.get("id"))
                : HouseApi.find(request.server, request.get("id"));
        if (listing == null || !mobile(user).equals(RentApi.text(listing, rental ? "owner" : "mobile"))
                || "1".equals(RentApi.text(listing, "delete"))) {
            return StubServer.fail("500", "此房源信息已失效！");
        }
        switch (request.get("flag")) {
            case "no":
                listing.addProperty("sffb", "0");
                return done("下架成功");
            case "yes":
                if (!"1".equals(RentApi.text(listing, rental ? "sfsh" : "sfsk"))) {
                    return StubServer.fail("500", "房源未通过审核，不能上架");
                }
                listing.addProperty("sffb", "1");
                return done("上架成功");
            case "delete":
                listing.addProperty("delete", "1");
                listing.addProperty("sffb", "0");
                return done("删除成功");
            default:
                return StubServer.fail("500", "操作类型有误");
        }
    }

    /** homemsg/site: the blocks of the district areaid as {menulist: [{id, xqmc, dz}]}; none: no list. */
    private static Object blocksOfDistrict(StubServer.Request request) {
        JsonArray found = new JsonArray();
        for (JsonElement e : request.server.data("blocks").getAsJsonArray()) {
            JsonObject block = e.getAsJsonObject();
            if (RentApi.text(block, "district").equals(request.get("areaid"))) {
                JsonObject shown = new JsonObject();
                shown.addProperty("id", RentApi.text(block, "id"));
                shown.addProperty("xqmc", RentApi.text(block, "xqmc"));
                shown.addProperty("dz", RentApi.text(block, "dz"));
                found.add(shown);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("menulist", found.size() == 0 ? null : found);
        return StubServer.ok(result);
    }

    private static JsonObject done(String message) {
        JsonObject answer = StubServer.ok(null);
        answer.addProperty("result_msg", message);
        return answer;
    }

    /** The message for the first required field that is empty, as the app's form words it; null if none is. */
    private static String missing(StubServer.Request request, String[][] fields) {
        for (String[] field : fields) {
            if (request.get(field[0]).trim().isEmpty()) {
                return "请填写" + field[1];
            }
        }
        return null;
    }

    private static boolean numbers(StubServer.Request request, String... fields) {
        try {
            for (String field : fields) {
                Double.parseDouble(request.get(field).trim());
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The photo parts (attachs) of the request, in their order. */
    private static List<byte[]> photos(StubServer.Request request) {
        List<byte[]> photos = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
            if ((file.getKey() + "#").startsWith("attachs#") && file.getValue().length > 0) {
                photos.add(file.getValue());
            }
        }
        return photos;
    }

    /** Keeps the photos under paths of the listing, replacing those it had; its img entries name them. */
    private static JsonArray keep(StubServer server, String folder, JsonObject listing, List<byte[]> photos) {
        String id = RentApi.text(listing, "id");
        if (listing.has("img")) {
            for (JsonElement old : listing.getAsJsonArray("img")) {
                photos(server).remove(RentApi.text(old.getAsJsonObject(), "filePath"));
            }
        }
        String version = String.valueOf(System.nanoTime());
        JsonArray img = new JsonArray();
        for (int i = 0; i < photos.size(); i++) {
            String name = version + "_" + (i + 1) + ".jpg";
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id + "-" + (i + 1));
            entry.addProperty("fileName", name);
            entry.addProperty("moduleId", id);
            entry.addProperty("filePath", folder + id + "/" + name);
            entry.addProperty("fileType", "jpg");
            entry.addProperty("px", String.valueOf(i + 1));
            photos(server).put(folder + id + "/" + name, photos.get(i));
            img.add(entry);
        }
        return img;
    }

    private static Map<String, byte[]> photos(StubServer server) {
        return PHOTOS.computeIfAbsent(server, s -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** The name of a block (小区) of data/blocks.json, or of an estate the rentals already name; null if unknown. */
    private static String estateName(StubServer server, String id) {
        JsonObject block = HouseApi.block(server, id);
        if (block != null) {
            return RentApi.text(block, "xqmc");
        }
        for (JsonElement e : RentApi.rentals(server)) {
            if (RentApi.text(e.getAsJsonObject(), "xq").equals(id)) {
                return RentApi.text(e.getAsJsonObject(), "xqName");
            }
        }
        return null;
    }

    private static String label(StubServer server, String dictionary, String code) {
        for (JsonElement e : DictApi.dictionary(server, dictionary).getAsJsonArray()) {
            if (RentApi.text(e.getAsJsonObject(), "value").equals(code)) {
                return RentApi.text(e.getAsJsonObject(), "label");
            }
        }
        return null;
    }

    private static synchronized String newId(StubServer server, String prefix) {
        int n = 1;
        while (HouseApi.find(server, prefix + "u" + n) != null || RentApi.find(server, prefix + "u" + n) != null) {
            n++;
        }
        return prefix + "u" + n;
    }

    private static String mobile(JsonObject user) {
        return RentApi.text(user, "mobile");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
