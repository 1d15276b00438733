/*
 * Wraps one private SharedPreferences file in static getters and putters, one group per key
 * constant. init must run before any other call: every method reads the static preferences field,
 * which stays null until then. Writes go through apply, so the in-memory values change at once and
 * the file is saved in the background. Objects and lists are stored as Gson JSON strings and
 * parsed again on each read.
 */
package com.renrato.app_dbc1.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrato.app_dbc1.bean.HouseNewEntity;
import com.renrato.app_dbc1.bean.ServiceMenuEntity;
import com.renrato.app_dbc1.bean.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app keeps between runs: the login, the user's data, the chosen home icons and the screens' switches.
 */
public class PreferenceCache {

    private static final String TOKEN = "token";
    private static final String USERNAME = "username";
    private static final String USER_INFO = "userInfo";
    private static final String ISAUTH = "isauth";
    private static final String MY_ICON = "myIcon";
    private static final String FIRST_ICON = "firstIcon";
    private static final String CACHE = "cache";
    private static final String GESTURE_FLAG = "gestureFlag";
    private static final String GESTURE_PATTERN = "gesturePattern";
    private static final String DETECTER = "detecter";
    private static final String KORE_JUMP = "koreJumpWitch";
    private static final String NEWS_KORE_JUMP = "newsKoreJumpWitch";
    private static final String RENT_KORE_JUMP = "rentKoreJumpWitch";
    private static final String YUYUE_DRCODE = "myyuyueDrcode";
    private static final String LPXC_MORE = "lpxcMore";

    /**
     * Null until init runs; all methods share this one instance.
     */
    private static SharedPreferences preferences;
    private static final Gson gson = new Gson();

    public static void init(Context context) {
        preferences = context.getSharedPreferences("app_dbc1_preference", Context.MODE_PRIVATE);
    }

    private static void putString(String key, String value) {
        // apply returns without waiting for the disk, and a get that follows in the same process
        // already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    private static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private static void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Empty string when no token has been stored or after removeToken.
     */
    public static String getToken() {
        return preferences.getString(TOKEN, "");
    }

    public static void putToken(String token) {
        putString(TOKEN, token);
    }

    public static void removeToken() {
        remove(TOKEN);
    }

    public static String getUsername() {
        return preferences.getString(USERNAME, "");
    }

    public static void putUsername(String username) {
        putString(USERNAME, username);
    }

    public static UserInfoEntity getMyUserInfo() {
        // Gson returns null for a null string, so this is null until putMyUserInfo runs and again
        // after removeMyUserInfo.
        return gson.fromJson(preferences.getString(USER_INFO, null), UserInfoEntity.class);
    }

    public static void putMyUserInfo(UserInfoEntity userInfo) {
        putString(USER_INFO, gson.toJson(userInfo));
    }

    public static void removeMyUserInfo() {
        remove(USER_INFO);
    }

    public static void removeIsauth() {
        remove(ISAUTH);
    }

    public static List<ServiceMenuEntity.ResultBean.DataBean.LablesBean> getMyIcon() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // LablesBean objects rather than maps.
        List<ServiceMenuEntity.ResultBean.DataBean.LablesBean> icons = gson.fromJson(preferences.getString(MY_ICON, null),
                new TypeToken<List<ServiceMenuEntity.ResultBean.DataBean.LablesBean>>() {
                }.getType());
        // Unlike getMyUserInfo, this never returns null. A missing key gives a new empty list, and
        // changes to that list are not stored until putMyIcon is called.
        return icons != null ? icons : new ArrayList<>();
    }

    public static void putMyIcon(List<ServiceMenuEntity.ResultBean.DataBean.LablesBean> icons) {
        putString(MY_ICON, gson.toJson(icons));
    }

    public static boolean isFirstIcon() {
        // Defaults to true, so a fresh install reads as the first time until putFirstIcon(false)
        // is called.
        return preferences.getBoolean(FIRST_ICON, true);
    }

    public static void putFirstIcon(boolean firstIcon) {
        putBoolean(FIRST_ICON, firstIcon);
    }

    public static String getCache() {
        return preferences.getString(CACHE, "");
    }

    public static void putCache(String cache) {
        putString(CACHE, cache);
    }

    public static boolean getGestureFlag() {
        // Defaults to false, so the gesture lock is off until it is switched on.
        return preferences.getBoolean(GESTURE_FLAG, false);
    }

    public static void putGestureFlag(boolean gestureFlag) {
        putBoolean(GESTURE_FLAG, gestureFlag);
    }

    /**
     * The gesture password: the dots of the 3x3 grid in the order drawn, as digits 0-8 (e.g. "03678").
     */
    public static String getGesturePattern() {
        // Empty when no pattern has been set or after removeGesturePattern.
        return preferences.getString(GESTURE_PATTERN, "");
    }

    public static void putGesturePattern(String pattern) {
        putString(GESTURE_PATTERN, pattern);
    }

    public static void removeGesturePattern() {
        remove(GESTURE_PATTERN);
    }

    public static boolean getDetecter() {
        return preferences.getBoolean(DETECTER, false);
    }

    public static void putDetecter(boolean detecter) {
        putBoolean(DETECTER, detecter);
    }

    public static boolean isKoreJumpWitch() {
        // Each of these switches reads false until its putter stores true.
        return preferences.getBoolean(KORE_JUMP, false);
    }

    public static void putKoreJumpWitch(boolean witch) {
        putBoolean(KORE_JUMP, witch);
    }

    public static boolean isNewsKoreJumpWitch() {
        return preferences.getBoolean(NEWS_KORE_JUMP, false);
    }

    public static void putNewsKoreJumpWitch(boolean witch) {
        putBoolean(NEWS_KORE_JUMP, witch);
    }

    public static boolean isRentKoreJumpWitch() {
        return preferences.getBoolean(RENT_KORE_JUMP, false);
    }

    public static void putRentKoreJumpWitch(boolean witch) {
        putBoolean(RENT_KORE_JUMP, witch);
    }

    public static String getMyyuyueDrcode() {
        return preferences.getString(YUYUE_DRCODE, "");
    }

    public static void putMyyuyueDrcode(String drcode) {
        putString(YUYUE_DRCODE, drcode);
    }

    public static HouseNewEntity getlpxcMore() {
        // Null until putlpxcMore stores an entity, the same as getMyUserInfo.
        return gson.fromJson(preferences.getString(LPXC_MORE, null), HouseNewEntity.class);
    }

    public static void putlpxcMore(HouseNewEntity entity) {
        // Replaces the whole stored entity. For null, Gson writes the text "null", which reads
        // back as null.
        putString(LPXC_MORE, gson.toJson(entity));
    }
}
