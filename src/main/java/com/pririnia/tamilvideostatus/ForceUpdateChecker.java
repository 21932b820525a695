/*
 * Decides whether the app must be updated, using values stored in the private SharedPreferences
 * file "DATA", and reports the result through a listener. The Builder collects a context and an
 * optional OnUpdateNeededListener, and its check() builds the checker and runs check() at once.
 * check() calls the listener with the stored store URL only when the stored required flag reads
 * "true" and the stored version differs from the installed version name with its letters and
 * hyphens removed.
 */
package com.pririnia.tamilvideostatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

public class ForceUpdateChecker {

    private static final String TAG = "ForceUpdateChecker";

    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    public static final String KEY_UPDATE_URL = "force_update_store_url";

    private OnUpdateNeededListener onUpdateNeededListener;
    private Context context;

    public interface OnUpdateNeededListener {
        /**
         * Receives the stored update URL, which is the empty default when no URL was saved.
         */
        void onUpdateNeeded(String updateUrl);
    }
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(context, onUpdateNeededListener);
        }

        /**
         * Shortcut for build() followed by check(); the checker is returned so the caller keeps a
         * reference to it.
         */
        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = build();
            forceUpdateChecker.check();

        return forceUpdateChecker;
    } }

    public ForceUpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    public void check() {
            preferences= context.getSharedPreferences("DATA",Context.MODE_PRIVATE);
            editor=preferences.edit();
            Log.e("pref",preferences.getString(KEY_UPDATE_REQUIRED,""));
            // A missing flag reads as the empty default and so never triggers an update. The
            // comparison ignores case, so "TRUE" also counts.
            if(preferences.getString(KEY_UPDATE_REQUIRED,"").equalsIgnoreCase("true")){
                String currentVersion=preferences.getString(ForceUpdateChecker.KEY_CURRENT_VERSION,"");
                String versionCode=getAppVersion(context);
                String appURL=preferences.getString(ForceUpdateChecker.KEY_UPDATE_URL,"");
                // Any difference triggers the listener, higher or lower: a stored "2.0" against an
                // installed "1.9" fires, and so does a stored "1.8".
                if(!TextUtils.equals(currentVersion, versionCode)){
                    if (onUpdateNeededListener != null) {
                        onUpdateNeededListener.onUpdateNeeded(appURL);
                    }
                }
            }

        }
    private String getAppVersion(Context context) {
        String result = "";
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Removes ASCII letters and hyphens, so a version name "1.4.2-beta" becomes "1.4.2"
            // before it is compared.
            result = result.replaceAll("[a-zA-Z]|-", "");
            Log.e("version",result);
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails the result stays empty, so it matches only a stored
            // version that is also empty.
            Log.e(TAG, e.getMessage());
        }
        return result;

    }





        }
