/*
 * Shared helpers for the screens: a network check, toasts, one app-wide progress dialog, the
 * download folder, media downloads and logout. startDownload fetches a URL on a new thread into a
 * .part file that is renamed once complete, then posts to the main thread to report the result
 * and, for Share or Repost, sends the file through a FileProvider URI. The progress dialog is a
 * single static field, so showProgress closes any earlier one first. Logout clears the session
 * keys and restarts the task at the login screen.
 */
package com.pririnia.instasaver.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pririnia.instasaver.activity.LoginWebviewActivity;
import com.pririnia.instasaver.api.Config;
import com.pririnia.tamilvideostatus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {
    /** Where downloads go: Download/InstaSaver on the shared storage. */
    public static File RootDirectoryInsta = downloadFolder();
    /**
     * Only one dialog is tracked at a time; a second showProgress replaces the first.
     */
    private static ProgressDialog progressDialog;
    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    private static File downloadFolder() {
        // the shared Download folder, named from the storage root that the FileProvider paths use
        return new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS), "InstaSaver");
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when the service or an active network is missing, or the network is not yet
        // connected.
        return info != null && info.isConnected();
    }

    public static void setToast(Context ctx, String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    }

    public static void showProgress(Context ctx) {
        // Closes and forgets any dialog still showing, so the static field never loses track of an
        // open one.
        hideProgress();
        progressDialog = new ProgressDialog(ctx);
        progressDialog.setMessage(ctx.getString(R.string.please_wait));
        // Not cancelable, so it stays until hideProgress is called.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            // the dialog's activity is already gone
        }
        // Cleared even when dismiss threw, so a dialog of a closed activity is not kept.
        progressDialog = null;
    }

    /** Makes the download folder (the shared storage may have moved since start). */
    public static void createFileFolder() {
        RootDirectoryInsta = downloadFolder();
        if (!RootDirectoryInsta.exists()) {
            // save makes the folder again before writing, so a download does not depend on this
            // call having succeeded.
            RootDirectoryInsta.mkdirs();
        }
    }

    /**
     * Saves url as dir/fileName on a background thread, then on the main thread tells the user;
     * for "Share" and "Repost" the saved file is handed on with an ACTION_SEND intent.
     */
    public static void startDownload(final String url, final File dir, final Context ctx, final String fileName, final String action) {
        // The toasts use the application context, which stays valid after the screen closes; ctx
        // itself is still used for sharing.
        final Context app = ctx.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(dir, fileName);
                boolean saved;
                try {
                    save(url, file);
                    saved = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    saved = false;
                }
                // Copied into a final local so the main-thread Runnable can read it.
                final boolean ok = saved;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            setToast(app, app.getString(R.string.download_failed));
                            return;
                        }
                        setToast(app, app.getString(R.string.download_complete, file.getAbsolutePath()));
                        // Any other action, null included, only saves and reports the file, since
                        // the comparisons are made on the literals.
                        if ("Share".equals(action) || "Repost".equals(action)) {
                            shareFile(ctx, file, action);
                        }
                    }
                });
            }
        }).start();
    }

    private static void save(String url, File file) throws IOException {
        // Its result is not checked; if the folder still cannot exist, opening the
        // FileOutputStream below throws an IOException.
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The same fixed user agent the API calls send.
        connection.setRequestProperty("User-Agent", Config.USERAGENT);
        try {
            // Any status other than 200 ends the download with an IOException that carries the
            // code and URL.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // Filled beside the target under a .part suffix, so the final name appears only once
            // the whole body is on disk; for example photo.jpg is first written as photo.jpg.part.
            File part = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1 at the end of the body.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            // A false result from renameTo becomes an IOException, so startDownload reports a
            // failure.
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            connection.disconnect();
        }
    }

    /** "Repost" goes to the Instagram app when it is there, otherwise to any app the user picks. */
    private static void shareFile(Context ctx, File file, String action) {
        // The authority is the package name plus ".fileprovider"; getUriForFile throws
        // IllegalArgumentException when no FileProvider with that authority exposes the file's
        // path.
        Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Type from the extension only: a name ending in .mp4 is sent as video, anything else as
        // an image.
        intent.setType(file.getName().endsWith(".mp4") ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if ("Repost".equals(action)) {
            intent.setPackage("com.instagram.android");
            // When no activity in the Instagram package accepts the intent, the package is cleared
            // and the chooser is used instead.
            if (intent.resolveActivity(ctx.getPackageManager()) == null) {
                intent.setPackage(null);
            }
        }
        // A chooser is shown only when no package is set, that is for Share, or for Repost without
        // the Instagram app.
        Intent chooser = intent.getPackage() != null ? intent : Intent.createChooser(intent, ctx.getString(R.string.share_via));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(ctx instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(chooser);
    }

    /** Forgets the current account's session and opens the login. */
    public static void Logout(Context ctx) {
        SharePrefs.getInstance(ctx).clearSession();
        Intent intent = new Intent(ctx, LoginWebviewActivity.class);
        // Clears the task, so Back from the login screen does not return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(intent);
    }
}
