/*
 * Part of the stand-in backend (see StubServer): the about text (sysj/sysGywm), the users' feedback with its photos
 * (workmsg/wtfksave), the app's version records (edition/appisnew) and its installation file (edition/downapp).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

class ToolsApi {

    /** The device whose versions the app asks about when it names none. */
    private static final String ANDROID = "android";

    static void register(StubServer server) {
        server.on("sysj/sysGywm", ToolsApi::about);
        server.on("workmsg/wtfksave", ToolsApi::feedbackSave);
        server.on("edition/appisnew", ToolsApi::appIsNew);
        server.on("edition/downapp", ToolsApi::downApp);
    }

    private static Object about(StubServer.Request request) {
        for (JsonElement about : request.server.data("tools/about").getAsJsonArray()) {
            if (about.getAsJsonObject().get("device").getAsString().equals(request.get("device"))) {
                return StubServer.ok(about);
            }
        }
        return StubServer.fail("400", "暂无关于我们的介绍");
    }

    /** Stores a feedback (problem type, text, phone) with its photos ("img" parts), kept in memory only. */
    private static Object feedbackSave(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return StubServer.notLoggedIn();
        }
        if (request.get("yj").trim().isEmpty()) {
            return StubServer.fail("300", "请填写遇到问题详细情况");
        }
        if (!request.get("lxdh").matches("1\\d{10}")) {
            return StubServer.fail("300", "联系电话格式不正确");
        }
        if (!isCode(request.server, "bdc_wtlx", request.get("wtlx"))) {
            return StubServer.fail("300", "请选择遇到问题类型");
        }
        JsonArray photos = new JsonArray();
        for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
            if (file.getKey().equals("img") || file.getKey().startsWith("img#")) {
                JsonObject photo = new JsonObject();
                photo.addProperty("name", request.get(file.getKey()));
                photo.addProperty("size", file.getValue().length);
                photo.addProperty("bytes", Base64.getEncoder().encodeToString(file.getValue()));
                photos.add(photo);
            }
        }
        JsonArray all = request.server.data("tools/feedback").getAsJsonArray();
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", String.valueOf(all.size() + 1));
        feedback.addProperty("mobile", user.get("mobile").getAsString());
        feedback.addProperty("wtlx", request.get("wtlx"));
        feedback.addProperty("yj", request.get("yj").trim());
        feedback.addProperty("lxdh", request.get("lxdh"));
        feedback.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        feedback.add("photos", photos);
        synchronized (all) {
            all.add(feedback);
        }
        return AccountApi.done("提交成功");
    }

    private static boolean isCode(StubServer server, String type, String code) {
        JsonElement dictionary = DictApi.dictionary(server, type);
        if (dictionary != null) {
            for (JsonElement entry : dictionary.getAsJsonArray()) {
                if (entry.getAsJsonObject().get("value").getAsString().equals(code)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The newest version for the device, and whether it is newer than the version the app runs. */
    private static Object appIsNew(StubServer.Request request) {
        JsonObject newest = newest(request.server, device(request));
        if (newest == null) {
            return StubServer.fail("400", "暂无版本信息");
        }
        if (request.get("version").trim().isEmpty()) {
            return StubServer.fail("300", "缺少版本号");
        }
        JsonObject result = newest.deepCopy();
        result.remove("file");
        result.addProperty("update", compare(newest.get("versionNo").getAsString(), request.get("version")) > 0);
        return StubServer.ok(result);
    }

    /** The newest version's installation file for the device. */
    private static Object downApp(StubServer.Request request) throws Exception {
        JsonObject newest = newest(request.server, device(request));
        if (newest == null || !newest.has("file")) {
            throw new IllegalArgumentException("no installation file for device " + device(request));
        }
        return Files.readAllBytes(new File(request.server.dataDir, "tools/files/" + newest.get("file").getAsString()).toPath());
    }

    private static String device(StubServer.Request request) {
        return request.get("device").isEmpty() ? ANDROID : request.get("device");
    }

    private static JsonObject newest(StubServer server, String device) {
        JsonObject newest = null;
        for (JsonElement element : server.data("tools/versions").getAsJsonArray()) {
            JsonObject version = element.getAsJsonObject();
            if (version.get("device").getAsString().equals(device)
                    && (newest == null || compare(version.get("versionNo").getAsString(), newest.get("versionNo").getAsString()) > 0)) {
                newest = version;
            }
        }
        return newest;
    }

    /** Compares dotted version numbers part by part ("1.10.0" is newer than "1.9.2"); a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] left = a.trim().split("\\.");
        String[] right = b.trim().split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int diff = part(left, i) - part(right, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
