/*
 * Thin typed access to named SharedPreferences files. Each call opens the named file in private
 * mode. Callers pass a file name and key for plain booleans and strings. Helper methods fix the
 * file and key for the language code, the login profile and the token. The profile is stored as
 * Gson JSON, and login state is read from whether that JSON exists.
 */
package com.ralvaro.limerr.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralvaro.limerr.model.userdata.UserData;

/**
 * Named preference files: the stored login (cleared on logout or when remember-me is off), the
 * extras that outlive it, and the locale.
 */
public class PreferenceManager {
    /**
     * File name for values kept apart from the login file, so clearing the login file leaves them.
     */
    public static final String PREF_EXTRA = "PrefExtra";
    public static final String REMEMBER_ME = "remember_me";
    public static final String PREF_USER_LOGIN_DATA = "PrefUserLoginData";
    public static final String FCM_TOKEN = "fcm_token";
    private static final String USER_LOGIN_DATA = "user_login_data";
    private static final String USER_TOKEN = "user_token";

    private final Context mContext;

    public PreferenceManager(Context mContext) {
        this.mContext = mContext;
    }

    private SharedPreferences preferences(String preferenceName) {
        // The file is looked up by name on every call, so any instance sees what any other
        // instance wrote.
        return mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public boolean getBoolPreference(String preferenceName, String key) {
        // A key that was never written reads as false.
        return preferences(preferenceName).getBoolean(key, false);
    }

    public void setBoolPreference(String preferenceName, String key, boolean value) {
        // apply() makes the value visible to reads at once and writes it to disk in the
        // background.
        preferences(preferenceName).edit().putBoolean(key, value).apply();
    }

    public String getStringPreference(String preferenceName, String key) {
        // A key that was never written reads as null.
        return preferences(preferenceName).getString(key, null);
    }

    public void setStringPreference(String preferenceName, String key, String value) {
        preferences(preferenceName).edit().putString(key, value).apply();
    }

    public boolean prefContains(String preferenceName, String key) {
        return preferences(preferenceName).contains(key);
    }

    public void clearPreferences(String preferenceName) {
        // Removes every key in that one file, not just one entry.
        preferences(preferenceName).edit().clear().apply();
    }

    public String getLanguageCode() {
        // Null until setLanguageCode or LocaleHelper.setLocale has stored a code.
        return getStringPreference(Constant.INSTANCE.getPREF_LOCALE(), Constant.INSTANCE.getLANGUAGE_CODE());
    }

    public void setLanguageCode(String languageCode) {
        setStringPreference(Constant.INSTANCE.getPREF_LOCALE(), Constant.INSTANCE.getLANGUAGE_CODE(), languageCode);
    }

    public UserData getUserLoginData() {
        String json = getStringPreference(PREF_USER_LOGIN_DATA, USER_LOGIN_DATA);
        // Returns null when nothing is stored, and parses the JSON again on each call.
        return json == null ? null : new Gson().fromJson(json, UserData.class);
    }

    public void setUserLoginData(UserData userData) {
        setStringPreference(PREF_USER_LOGIN_DATA, USER_LOGIN_DATA, new Gson().toJson(userData));
    }

    public boolean isUserLogin() {
        // Depends only on the stored profile; a token stored on its own does not count as logged
        // in.
        return getUserLoginData() != null;
    }

    public String getUserToken() {
        // The token shares the login file, so clearing that file removes it along with the
        // profile.
        return getStringPreference(PREF_USER_LOGIN_DATA, USER_TOKEN);
    }

    public void setUserToken(String userToken) {
        setStringPreference(PREF_USER_LOGIN_DATA, USER_TOKEN, userToken);
    }
}
