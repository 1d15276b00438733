/*
 * Part of the stand-in backend (see StubServer): the user's profile (the city, the avatar) and the real-name
 * certification (the ID card photos, their recognition, the submission and its state).
 * The recognition service (OCR of the card photo) can't run here: its stand-in answers what data/idcards.json says is
 * printed on the card of the logged-in user (the card that user holds up to the camera); a user without a card there
 * gets the service's "not recognised" answer. Uploaded files are kept in memory only.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

class ProfileApi {

    /** The uploaded files of each server, by their path. */
    private static final Map<StubServer, Map<String, byte[]>> FILES = new WeakHashMap<>();

    static void register(StubServer server) {
        server.on("user/updateUserMobileinfo", ProfileApi::updateUserMobileinfo);
        server.on("user/updateUserPhoto", ProfileApi::updateUserPhoto);
        server.on("Compare/cardzm", ProfileApi::cardFront);
        server.on("Compare/cardfm", ProfileApi::cardBack);
        server.on("userNew/auth", ProfileApi::auth);
        server.on("userNew/auth3", ProfileApi::authState);
    }

    private static String store(StubServer server, String folder, String mobile, String fileName, byte[] bytes) {
        String extension = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String path = "upload/" + folder + "/" + mobile + "_" + System.nanoTime() + extension;
        synchronized (FILES) {
            FILES.computeIfAbsent(server, s -> new HashMap<>()).put(path, bytes);
        }
        return path;
    }

    /** Saves the profile: the city ("cs"); an empty one leaves the city as it was (a save for a new avatar only). */
    private static Object updateUserMobileinfo(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return AccountApi.loginExpired();
        }
        String city = request.get("cs").trim();
        if (!city.isEmpty()) {
            user.addProperty("cs", city);
        }
        return AccountApi.done("保存成功");
    }

    /** The avatar (part "photo"): stored, and the user's portrait path (the Me tab builds its URL from it) set. */
    private static Object updateUserPhoto(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return AccountApi.loginExpired();
        }
        byte[] photo = request.files.get("photo");
        if (photo == null || photo.length == 0) {
            return StubServer.fail("500", "请选择头像图片");
        }
        String mobile = user.get("mobile").getAsString();
        user.addProperty("potrait", store(request.server, "portrait", mobile, request.params.get("photo"), photo));
        return AccountApi.done("头像上传成功");
    }

    /** The card printed with what the logged-in user holds up to the camera, or null. */
    private static JsonObject card(StubServer.Request request, JsonObject user) {
        JsonElement card = request.server.data("idcards").getAsJsonObject().get(user.get("mobile").getAsString());
        return card == null ? null : card.getAsJsonObject();
    }

    /** This user's certification in progress: the photos and what was read from them. */
    private static JsonObject certification(StubServer server, JsonObject user) {
        JsonObject all = server.data("certifications").getAsJsonObject();
        String mobile = user.get("mobile").getAsString();
        if (!all.has(mobile)) {
            all.add(mobile, new JsonObject());
        }
        return all.getAsJsonObject(mobile);
    }

    /** The front of the ID card (part "images"): stored, and the name and number read from it. */
    private static Object cardFront(StubServer.Request request) {
        return cardSide(request, "front", "name", "no");
    }

    /** The back of the ID card (part "images"): stored, and the validity and issuing office read from it. */
    private static Object cardBack(StubServer.Request request) {
        return cardSide(request, "back", "yxrq", "qfjg");
    }

    private static Object cardSide(StubServer.Request request, String side, String... fields) {
        JsonObject user = request.user();
        if (user == null) {
            return AccountApi.loginExpired();
        }
        if (!request.files.containsKey("images")) {
            return StubServer.fail("500", "请上传身份证照片");
        }
        JsonObject card = card(request, user);
        if (card == null) {
            return StubServer.fail("500", "未识别到身份证信息，请重新拍摄");
        }
        JsonObject read = new JsonObject();
        for (String field : fields) {
            read.add(field, card.get(field));
        }
        synchronized (request.server) {
            JsonObject certification = certification(request.server, user);
            certification.addProperty(side, store(request.server, "idcard", user.get("mobile").getAsString(),
                    request.params.get("images"), request.files.get("images")));
            for (String field : fields) {
                certification.add(field, card.get(field));
            }
        }
        return StubServer.ok(read);
    }

    /** 身份证号: 15 digits, or 17 digits and a digit or X (as the app's own check, ActivityGerenRegister.isLegalId). */
    static boolean isLegalId(String id) {
        return id.toUpperCase().matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)");
    }

    /**
     * Submits the certification with the card's front ("front") and back ("back"): the name and number read from the
     * front are checked for form, then the user is certified under them. The answer names the certification (its id),
     * which the app then polls (auth3).
     */
    private static Object auth(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return AccountApi.loginExpired();
        }
        if (!request.files.containsKey("front") || !request.files.containsKey("back")) {
            return StubServer.fail("500", "请上传身份证正反面照片");
        }
        synchronized (request.server) {
            JsonObject certification = certification(request.server, user);
            if (!certification.has("name")) {
                return StubServer.fail("500", "请先拍摄身份证正面");
            }
            String name = certification.get("name").getAsString().trim();
            String no = certification.get("no").getAsString().trim();
            if (name.isEmpty()) {
                return StubServer.fail("500", "姓名不能为空");
            }
            if (no.isEmpty()) {
                return StubServer.fail("500", "身份证号不能为空");
            }
            if (!isLegalId(no)) {
                return StubServer.fail("500", "身份证号格式不正确");
            }
            String mobile = user.get("mobile").getAsString();
            certification.addProperty("front", store(request.server, "idcard", mobile, request.params.get("front"), request.files.get("front")));
            certification.addProperty("back", store(request.server, "idcard", mobile, request.params.get("back"), request.files.get("back")));
            String id = UUID.randomUUID().toString().replace("-", "");
            certification.addProperty("id", id);
            certification.addProperty("time", System.currentTimeMillis());
            user.addProperty("name", name);
            user.addProperty("no", no.toUpperCase());
            user.addProperty("isauth", "1");
            Map<String, String> result = new HashMap<>();
            result.put("id", id);
            return StubServer.ok(result);
        }
    }

    /** The state of a submitted certification (by its id): "1" once the user is certified. */
    private static Object authState(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return AccountApi.loginExpired();
        }
        JsonObject certification = request.server.data("certifications").getAsJsonObject()
                .getAsJsonObject(user.get("mobile").getAsString());
        if (certification == null || !certification.has("id") || !certification.get("id").getAsString().equals(request.get("id"))) {
            return StubServer.fail("500", "未找到认证记录");
        }
        boolean certified = "1".equals(user.get("isauth").getAsString());
        JsonObject answer = StubServer.ok(certified ? "1" : "0");
        answer.addProperty("result_msg", certified ? "认证成功" : "认证中");
        return answer;
    }
}
