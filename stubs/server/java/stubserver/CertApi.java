/*
 * Part of the stand-in backend (see StubServer): certificates (data/certificates.json, owned by the holder's ID number
 * `no`, as users.json keeps it) and the progress of applications (data/applications.json, by their number slbh).
 * A refresh (flush "1") fetches a certificate or the list anew and counts: three a day per user and list or
 * certificate, kept in data/certrefresh.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

class CertApi {

    static final int REFRESHES_A_DAY = 3;

    static void register(StubServer server) {
        server.on("zssel/getCqzhList", CertApi::list);
        server.on("zssel/getCerInfo", CertApi::info);
        server.on("zssel/getImg", CertApi::byNumber);
        server.on("jdcx/jdcxDetail", CertApi::progress);
    }

    /** These screens send a user whose login is gone back to the login screen on "505". */
    static JsonObject loginFailed() {
        return StubServer.fail("505", "登录已失效，请重新登录");
    }

    /** The logged-in user's certificates (by the ID number), as cards, and today's refresh count of the list. */
    private static Object list(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return loginFailed();
        }
        String no = text(user, "no");
        if (no.isEmpty()) {
            return StubServer.fail("500", "您尚未实名认证，无法查询证书");
        }
        String key = text(user, "mobile") + "|list";
        if (request.get("flush").equals("1") && !refresh(request.server, key)) {
            return StubServer.fail("500", "您今天刷新的次数已用完，请明天尝试");
        }
        JsonArray infos = new JsonArray();
        for (JsonElement e : request.server.data("certificates").getAsJsonArray()) {
            JsonObject cert = e.getAsJsonObject();
            if (text(cert, "no").equals(no)) {
                JsonObject card = new JsonObject();
                card.addProperty("id", text(cert, "id"));
                card.addProperty("cqzh", text(cert, "cqzh"));
                card.addProperty("name", text(cert.getAsJsonObject("one"), "qlr"));
                card.addProperty("zl", text(cert.getAsJsonObject("one"), "zl"));
                card.addProperty("sfdy", text(cert.getAsJsonObject("three"), "sfdy"));
                card.addProperty("sfcf", text(cert.getAsJsonObject("four"), "sfcf"));
                infos.add(card);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", refreshCount(request.server, key));
        result.put("infos", infos);
        return StubServer.ok(result);
    }

    /**
     * One of the user's certificates (id and cqzh) in its sections: house, land, mortgage, seal-up, and five (holder,
     * date of the data, flags and today's refresh count). A refresh dates the data today.
     */
    private static Object info(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return loginFailed();
        }
        JsonObject cert = null;
        for (JsonElement e : request.server.data("certificates").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "id").equals(request.get("id")) && text(c, "cqzh").equals(request.get("cqzh"))
                    && !text(user, "no").isEmpty() && text(c, "no").equals(text(user, "no"))) {
                cert = c;
            }
        }
        if (cert == null) {
            return StubServer.fail("500", "未查询到该证书信息");
        }
        String key = text(user, "mobile") + "|" + text(cert, "id");
        if (request.get("flush").equals("1")) {
            if (!refresh(request.server, key)) {
                return StubServer.fail("500", "您今天刷新的次数已用完，请明天尝试");
            }
            cert.addProperty("date", LocalDate.now().toString());
        }
        JsonObject five = new JsonObject();
        five.addProperty("name", text(cert.getAsJsonObject("one"), "qlr"));
        five.addProperty("date", text(cert, "date"));
        five.addProperty("sfcf", text(cert.getAsJsonObject("four"), "sfcf"));
        five.addProperty("sfdy", text(cert.getAsJsonObject("three"), "sfdy"));
        five.addProperty("count", String.valueOf(refreshCount(request.server, key)));
        JsonObject result = new JsonObject();
        result.add("one", cert.get("one"));
        result.add("two", cert.get("two"));
        result.add("three", cert.get("three"));
        result.add("four", cert.get("four"));
        result.add("five", five);
        return StubServer.ok(result);
    }

    /** A certificate by its number (the search's 证书查询): its id and number, holder, location and picture. */
    private static Object byNumber(StubServer.Request request) {
        if (request.user() == null) {
            return loginFailed();
        }
        for (JsonElement e : request.server.data("certificates").getAsJsonArray()) {
            JsonObject cert = e.getAsJsonObject();
            if (text(cert, "cqzh").equals(request.get("cqzh").trim())) {
                Map<String, String> result = new LinkedHashMap<>();
                result.put("id", text(cert, "id"));
                result.put("cqzh", text(cert, "cqzh"));
                result.put("qlr", text(cert.getAsJsonObject("one"), "qlr"));
                result.put("zl", text(cert.getAsJsonObject("one"), "zl"));
                result.put("img", "certificate/" + text(cert, "id") + ".jpg");
                return StubServer.ok(result);
            }
        }
        return StubServer.fail("500", "未查询到该证书信息");
    }

    /** The steps of an application so far, by its number. */
    private static Object progress(StubServer.Request request) {
        if (request.user() == null) {
            return loginFailed();
        }
        for (JsonElement e : request.server.data("applications").getAsJsonArray()) {
            JsonObject application = e.getAsJsonObject();
            if (text(application, "slbh").equals(request.get("slbh").trim())) {
                return StubServer.ok(application.get("steps"));
            }
        }
        return StubServer.fail("500", "未查询到该受理编号的办件信息");
    }

    /** Today's refreshes under the key. */
    private static int refreshCount(StubServer server, String key) {
        JsonObject counts = server.data("certrefresh").getAsJsonObject();
        JsonObject count = counts.getAsJsonObject(key);
        return count != null && text(count, "day").equals(LocalDate.now().toString()) ? count.get("count").getAsInt() : 0;
    }

    /** Counts one more refresh under the key, unless today's are used up. */
    private static boolean refresh(StubServer server, String key) {
        synchronized (server) {
            int done = refreshCount(server, key);
            if (done >= REFRESHES_A_DAY) {
                return false;
            }
            JsonObject count = new JsonObject();
            count.addProperty("day", LocalDate.now().toString());
            count.addProperty("count", done + 1);
            server.data("certrefresh").getAsJsonObject().add(key, count);
            return true;
        }
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
