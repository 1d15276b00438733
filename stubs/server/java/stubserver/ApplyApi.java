/*
 * Part of the stand-in backend (see StubServer): the online pre-application (网上申请) and the service guide. The notice
 * (data/apply/notice.json), the application types with their sub-items (apply/types.json), the files each sub-item
 * needs from a person (yhType 1) or a company (yhType 2) (apply/files.json), the co-owners of a certificate besides
 * its holder (apply/gyr.json), the submitted applications with their files, per user and with their state
 * (apply/applications.json), and the guide's sections with their items (apply/guide.json).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

class ApplyApi {

    static final String PERSON = "1";
    static final String COMPANY = "2";
    /** A submitted application waits for the registry's check: the "办理中" tab of my pre-applications. */
    static final String STATE_SUBMITTED = "办理中";
    /** qysave cqztype: 100 a 不动产权证, 101 a 房产证. */
    private static final String[] CERT_TYPES = {"100", "101"};

    static void register(StubServer server) {
        server.on("sysj/sysSqxy", request -> StubServer.ok(request.server.data("apply/notice")));
        server.on("annex/getlxList", ApplyApi::types);
        server.on("annex/getGrFjList", ApplyApi::files);
        server.on("userbsxx/gyr", ApplyApi::coOwners);
        server.on("userbsxx/usersave", request -> save(request, PERSON));
        server.on("qybsxx/qysave", request -> save(request, COMPANY));
        server.on("workmsg/msg", ApplyApi::guide);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The application types, each with its sub-items: [{label, value, labels: [{id, itemname}]}]. */
    private static Object types(StubServer.Request request) {
        if (request.user() == null) {
            return AccountApi.loginExpired();
        }
        return StubServer.ok(request.server.data("apply/types"));
    }

    /** The type (by its value) that holds the sub-item, or null. */
    private static JsonObject typeOf(StubServer server, String value, String itemId) {
        for (JsonElement e : server.data("apply/types").getAsJsonArray()) {
            JsonObject type = e.getAsJsonObject();
            if (value == null || text(type, "value").equals(value)) {
                for (JsonElement item : type.getAsJsonArray("labels")) {
                    if (text(item.getAsJsonObject(), "id").equals(itemId)) {
                        return type;
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject item(JsonObject type, String itemId) {
        for (JsonElement item : type.getAsJsonArray("labels")) {
            if (text(item.getAsJsonObject(), "id").equals(itemId)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The files a sub-item needs from this kind of applicant, in order: [{id, name}]. */
    private static JsonArray neededFiles(StubServer server, String itemId, String yhType) {
        JsonArray needed = new JsonArray();
        for (JsonElement e : server.data("apply/files").getAsJsonArray()) {
            JsonObject file = e.getAsJsonObject();
            if (file.getAsJsonArray("lx").contains(new JsonPrimitive(itemId))
                    && file.getAsJsonArray("yhType").contains(new JsonPrimitive(yhType))) {
                JsonObject copy = new JsonObject();
                copy.addProperty("id", text(file, "id"));
                copy.addProperty("name", text(file, "name"));
                needed.add(copy);
            }
        }
        return needed;
    }

    private static Object files(StubServer.Request request) {
        if (request.user() == null) {
            return AccountApi.loginExpired();
        }
        String yhType = request.get("yhType");
        if (!PERSON.equals(yhType) && !COMPANY.equals(yhType)) {
            return StubServer.fail("500", "申请人类型不正确");
        }
        if (typeOf(request.server, null, request.get("id")) == null) {
            return StubServer.fail("500", "请先选择申请小类");
        }
        JsonObject result = new JsonObject();
        result.add("data", neededFiles(request.server, request.get("id"), yhType));
        return StubServer.ok(result);
    }

    /** The holders of one of the user's certificates: the user, then the co-owners kept for the certificate. */
    private static Object coOwners(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return AccountApi.loginExpired();
        }
        if (request.get("id").trim().isEmpty()) {
            return StubServer.fail("500", "请先选择产权证号");
        }
        JsonArray holders = new JsonArray();
        JsonObject self = new JsonObject();
        self.addProperty("id", text(user, "mobile"));
        self.addProperty("name", text(user, "name"));
        self.addProperty("no", text(user, "no"));
        holders.add(self);
        JsonElement others = request.server.data("apply/gyr").getAsJsonObject().get(request.get("id"));
        if (others != null) {
            holders.addAll(others.getAsJsonArray());
        }
        return StubServer.ok(holders);
    }

    /** The list the app sends as "a, b, c" (or "a,b,"), without blanks and the "null" of unset slots. */
    private static JsonArray list(String joined) {
        JsonArray values = new JsonArray();
        for (String value : joined.split(",")) {
            if (!value.trim().isEmpty() && !value.trim().equals("null")) {
                values.add(value.trim());
            }
        }
        return values;
    }

    /**
     * Checks and stores a person's (usersave) or a company's (qysave) application: its fields as sent, the files
     * (imgList parts) and the state. The answer's result_msg is what the screen shows.
     */
    private static Object save(StubServer.Request request, String yhType) {
        JsonObject user = request.user();
        if (user == null) {
            return AccountApi.loginExpired();
        }
        JsonObject type = typeOf(request.server, request.get("annex1"), request.get("annex2"));
        if (type == null) {
            return StubServer.fail("500", "请选择申请大类和申请小类");
        }
        String itemName = text(item(type, request.get("annex2")), "itemname");
        boolean address = itemName.contains("地址");
        if (PERSON.equals(yhType)) {
            if (request.get("cqzh").trim().isEmpty()) {
                return StubServer.fail("500", "请选择产权证号");
            }
        } else {
            if (!Arrays.asList(CERT_TYPES).contains(request.get("cqztype"))) {
                return StubServer.fail("500", "请选择产权证类型");
            }
            if (list(request.get("qyname")).size() == 0) {
                return StubServer.fail("500", "请填写企业名称");
            }
            if (list(request.get("cqhstart")).size() == 0) {
                return StubServer.fail("500", "请填写产权证号");
            }
        }
        if (address && (request.get("oldaddr").trim().isEmpty() || request.get("newaddr").trim().isEmpty())) {
            return StubServer.fail("500", "请填写原地址和新地址");
        }
        if (!address && itemName.contains("名称") && list(request.get("newname")).size() == 0) {
            return StubServer.fail("500", "请填写变更后的名称");
        }
        JsonArray needed = neededFiles(request.server, request.get("annex2"), yhType);
        JsonArray fileIds = list(request.get("fjidList"));
        for (JsonElement id : fileIds) {
            boolean known = false;
            for (JsonElement file : needed) {
                known |= text(file.getAsJsonObject(), "id").equals(id.getAsString());
            }
            if (!known) {
                return StubServer.fail("500", "申请材料与申请小类不符");
            }
        }
        if ("1".equals(request.get("isannex")) && request.files.isEmpty()) {
            return StubServer.fail("500", "请上传申请材料");
        }

        JsonObject fields = new JsonObject();
        for (Map.Entry<String, String> field : request.params.entrySet()) {
            if (!request.files.containsKey(field.getKey())) {
                fields.addProperty(field.getKey(), field.getValue());
            }
        }
        JsonArray files = new JsonArray();
        for (Map.Entry<String, byte[]> part : request.files.entrySet()) {
            JsonObject file = new JsonObject();
            file.addProperty("part", part.getKey().replaceAll("#\\d+$", ""));
            file.addProperty("name", request.params.get(part.getKey()));
            file.addProperty("size", part.getValue().length);
            file.addProperty("content", Base64.getEncoder().encodeToString(part.getValue()));
            files.add(file);
        }
        JsonObject application = new JsonObject();
        synchronized (request.server) {
            JsonArray applications = request.server.data("apply/applications").getAsJsonArray();
            application.addProperty("id", "SQ" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
                    + String.format("%04d", applications.size() + 1));
            application.addProperty("mobile", text(user, "mobile"));
            application.addProperty("yhType", yhType);
            application.addProperty("type", text(type, "label"));
            application.addProperty("item", itemName);
            application.addProperty("state", STATE_SUBMITTED);
            application.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            application.add("fields", fields);
            application.add("files", files);
            applications.add(application);
        }
        return AccountApi.done("申请已提交，请等待预审");
    }

    /** The service guide's sections, each with the items of its second level: {data: [{id, lable, items}]}. */
    private static Object guide(StubServer.Request request) {
        if (request.user() == null) {
            return AccountApi.loginExpired();
        }
        JsonObject result = new JsonObject();
        result.add("data", request.server.data("apply/guide"));
        return StubServer.ok(result);
    }
}
