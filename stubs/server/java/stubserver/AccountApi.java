/*
 * Part of the stand-in backend (see StubServer): the users, their login and their data, registration and passwords,
 * the SMS codes (the stand-in for the SMS gateway: a "sent" code is kept per mobile number and printed to the log)
 * and the record of which agreement a user has read.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class AccountApi {

    /** sendMAS types: "1" a code for registering, "2" a code for finding (resetting) the password. */
    static final String CODE_REGISTER = "1";
    static final String CODE_FIND_PASS = "2";
    /** readAgreement/save readingType of the registration agreement, read before there is an account. */
    static final String AGREEMENT_REGISTER = "0";

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        server.on("login", AccountApi::login);
        server.on("user/getUserInfo", AccountApi::getUserInfo);
        server.on("user/sendMAS", AccountApi::sendMAS);
        server.on("userNew/regist", AccountApi::regist);
        server.on("user/savePwd", AccountApi::savePwd);
        server.on("user/updatePwd", AccountApi::updatePwd);
        server.on("readAgreement/save", AccountApi::readAgreement);
        server.on("sysj/sysXypz", request -> StubServer.ok(request.server.data("sysxypz")));
    }

    /** The stored user with this mobile number (the login name), or null. */
    static JsonObject findUser(StubServer server, String mobile) {
        for (JsonElement user : server.data("users").getAsJsonArray()) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray users(StubServer server) {
        return server.data("users").getAsJsonArray();
    }

    /** A success answer with its own message (the app shows result_msg). */
    static JsonObject done(String msg) {
        JsonObject answer = StubServer.ok(null);
        answer.addProperty("result_msg", msg);
        return answer;
    }

    /** The answer to a call whose token is missing or no longer valid: the screens send the user to login on 505. */
    static JsonObject loginExpired() {
        return StubServer.fail("505", "登录已失效，请重新登录");
    }

    private static Object login(StubServer.Request request) {
        JsonObject user = findUser(request.server, request.get("username"));
        if (user == null || !user.get("password").getAsString().equals(request.get("password"))) {
            return StubServer.fail("300", "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        request.server.tokens.put(token, user);
        Map<String, String> result = new LinkedHashMap<>();
        result.put("token", token);
        result.put("username", user.get("mobile").getAsString());
        return StubServer.ok(result);
    }

    private static Object getUserInfo(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return StubServer.notLoggedIn();
        }
        JsonObject info = user.deepCopy();
        info.remove("password");
        return StubServer.ok(info);
    }

    private static boolean isMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    /** "Sends" a six-digit code: keeps it for the number (with what it is for) and writes it to the log. */
    private static Object sendMAS(StubServer.Request request) {
        String mobile = request.get("mobile").trim();
        String type = request.get("type");
        if (!isMobile(mobile)) {
            return StubServer.fail("500", "手机号格式不正确");
        }
        boolean known = findUser(request.server, mobile) != null;
        if (CODE_REGISTER.equals(type) && known) {
            return StubServer.fail("500", "该手机号已注册");
        }
        if (CODE_FIND_PASS.equals(type) && !known) {
            return StubServer.fail("500", "该手机号未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject sent = new JsonObject();
        sent.addProperty("code", code);
        sent.addProperty("type", type);
        synchronized (request.server) {
            request.server.data("sms_codes").getAsJsonObject().add(mobile, sent);
        }
        System.out.println("stub server: SMS to " + mobile + ": 您的验证码是 " + code);
        return done("验证码已发送");
    }

    /** Checks the code last sent to the number for this purpose; a matching code is used up. */
    private static boolean takeCode(StubServer server, String mobile, String type, String code) {
        synchronized (server) {
            JsonObject codes = server.data("sms_codes").getAsJsonObject();
            JsonElement sent = codes.get(mobile);
            if (sent == null || code.isEmpty() || !type.equals(sent.getAsJsonObject().get("type").getAsString())
                    || !code.equals(sent.getAsJsonObject().get("code").getAsString())) {
                return false;
            }
            codes.remove(mobile);
            return true;
        }
    }

    private static Object regist(StubServer.Request request) {
        String mobile = request.get("mobile").trim();
        String password = request.get("password");
        if (!isMobile(mobile)) {
            return StubServer.fail("500", "手机号格式不正确");
        }
        synchronized (request.server) {
            if (findUser(request.server, mobile) != null) {
                return StubServer.fail("500", "该手机号已注册");
            }
            if (!takeCode(request.server, mobile, CODE_REGISTER, request.get("capth").trim())) {
                return StubServer.fail("500", "验证码错误");
            }
            JsonObject user = new JsonObject();
            user.addProperty("mobile", mobile);
            user.addProperty("password", password);
            user.addProperty("name", mobile);
            user.addProperty("gender", "");
            user.addProperty("no", "");
            user.addProperty("isauth", "-1");
            user.addProperty("potrait", "");
            users(request.server).add(user);
        }
        return done("注册成功");
    }

    private static Object savePwd(StubServer.Request request) {
        String mobile = request.get("mobile").trim();
        String password = request.get("newPassword");
        JsonObject user = findUser(request.server, mobile);
        if (user == null) {
            return StubServer.fail("500", "该手机号未注册");
        }
        if (!takeCode(request.server, mobile, CODE_FIND_PASS, request.get("captch").trim())) {
            return StubServer.fail("500", "验证码错误");
        }
        user.addProperty("password", password);
        return done("密码重置成功，请重新登录");
    }

    private static Object updatePwd(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return loginExpired();
        }
        String password = request.get("newPassword");
        if (!user.get("password").getAsString().equals(request.get("oldPassword"))) {
            return StubServer.fail("500", "原密码错误");
        }
        user.addProperty("password", password);
        return done("密码修改成功");
    }

    /**
     * Notes that an agreement was read (readingType "0" registration, "1" appointment, "2" pre-application). The
     * registration agreement is read before there is an account, so it needs no login; the others do.
     */
    private static Object readAgreement(StubServer.Request request) {
        JsonObject user = request.user();
        String type = request.get("readingType");
        if (user == null && !AGREEMENT_REGISTER.equals(type)) {
            return loginExpired();
        }
        JsonObject read = new JsonObject();
        read.addProperty("mobile", user == null ? "" : user.get("mobile").getAsString());
        read.addProperty("readingType", type);
        read.addProperty("device", request.get("device"));
        read.addProperty("time", System.currentTimeMillis());
        synchronized (request.server) {
            request.server.data("agreements").getAsJsonArray().add(read);
        }
        return done("已阅读");
    }
}
