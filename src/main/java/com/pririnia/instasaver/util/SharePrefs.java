/*
 * A single shared object over the private instasaver preference file, rebuilt only when a
 * different application context comes in. Reads default to "" and false for missing keys; writes
 * use apply(), so they reach disk in the background while later reads in this process already see
 * them. clearSession removes the current account's keys in one edit and keeps MULTIUSERLIST.
 */
package com.pririnia.instasaver.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The instasaver preferences: the current account's session and profile, and the account list.
 */
public class SharePrefs {
    public static final String PREFS_NAME = "instasaver";
    public static final String COOKIES = "Cookies";
    public static final String CSRF = "csrf";
    public static final String SESSIONID = "session_id";
    public static final String USERID = "user_id";
    public static final String FULLNAME = "fullname";
    public static final String USERNAME = "username";
    public static final String PROFILEIMAGEURL = "profile_image_url";
    public static final String ISINSTALOGIN1 = "IsInstaLogin1";
    /** JSON array of MultiUserModel. */
    public static final String MULTIUSERLIST = "multi_user_list";

    private static SharePrefs instance;
    private final Context context;
    private final SharedPreferences preferences;

    private SharePrefs(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharePrefs getInstance(Context ctx) {
        // Only the application context is kept, so this shared object never holds on to an
        // activity.
        Context app = ctx.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new SharePrefs(app);
        }
        return instance;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** "" when the key is unset. */
    public String getString(String key) {
        // CommonClassForAPI sends this "" as the cookie when no account is saved.
        return preferences.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /** Forgets the current account's session and profile; the account list stays. */
    public void clearSession() {
        // One editor and one apply, so the keys are removed together.
        preferences.edit().remove(COOKIES).remove(CSRF).remove(SESSIONID).remove(USERID)
                .remove(FULLNAME).remove(USERNAME).remove(PROFILEIMAGEURL).remove(ISINSTALOGIN1).apply();
    }
}
