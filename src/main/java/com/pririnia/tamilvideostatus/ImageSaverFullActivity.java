/*
 * Shows one status image full screen and lets the user save it to the app's external pictures
 * folder, share it through a chooser, or send it to one specific app package. onCreate takes the
 * image path from an intent extra and has Glide draw it into the view. The save step writes
 * whatever bitmap the view holds as a JPEG under StatusCollection, using the source file's name.
 * Both share paths look for that saved copy first; when it is missing they save it and then call
 * themselves once more. On API 23 and up, each button handler asks for storage permission and runs
 * its action only if both permissions are already granted at that moment.
 */
package com.pririnia.tamilvideostatus;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageSaverFullActivity extends AppCompatActivity {

    ImageView imv_full_screen;
    /**
     * Source image, built from the path string in the CurrentImageUri extra; its file name is
     * reused as the name of the saved copy.
     */
    File imageFile;
    /**
     * Holds the bitmap most recently taken from the view by downloadStatusImage.
     */
    Bitmap bitmap;
    /**
     * Appended straight onto the pictures directory path, so its leading slash supplies the
     * separator.
     */
    public final String DIR_SAVE = "/StatusCollection";

    DownloadManager downloadManager;
    long queueId;
    File myImageFile;
    ArrayList<File> imagesList = new ArrayList<>();
    /**
     * Container that the native banner ad is loaded into.
     */
    LinearLayout adsview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_saver_full);
        adsview = findViewById(R.id.banner_container);
        FBAdsIntegration.loadFacebookNativeBannerads(ImageSaverFullActivity.this,adsview);
        // Installs a VM policy with no checks enabled, so StrictMode VM violations go undetected
        // for the rest of the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        imv_full_screen = findViewById(R.id.imageView_fullscreen);
        Intent intent = getIntent();
        // Precondition: the starting intent must carry a CurrentImageUri string extra, because the
        // bundle and the string are used directly without null checks.
        Bundle b = intent.getExtras();

        imageFile = new File(b.getString("CurrentImageUri"));
        // Glide loads asynchronously, so the view holds the bitmap only once loading finishes; a
        // save before that throws in downloadStatusImage.
        Glide.with(ImageSaverFullActivity.this).load(imageFile).into(imv_full_screen);
    }

    private void requestStoragePermission() {

        // Dexter asks for both storage permissions in one request, and onSameThread delivers its
        // callbacks on the calling thread, here the main thread.
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @SuppressWarnings({"MissingPermission"})
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        // Dexter reports request errors here, for example a second request started
                        // while one is still running.
                        Toast.makeText(ImageSaverFullActivity.this, "Error occured while granting permission", Toast.LENGTH_SHORT).show();
                    }
                }).onSameThread().check();
    }

    /**
     * The positive button leads to openSettings; Cancel only dismisses the dialog.
     */
    public void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need permission");
        builder.setMessage("This app need permission to use this feature. You can grant this from app settings ");
        builder.setPositiveButton("GoTo Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    public void openSettings() {
        ComponentName cn = new ComponentName("com.android.settings",
                "com.android.settings.applications.InstalledAppDetails");

        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme plus this app's own package name selects this app's details page in
        // Settings.
        i.setData(Uri.parse("package:" + getPackageName()));
        // The explicit component sends the intent straight to the stock Settings app; devices that
        // lack that activity get the action's own screen.
        i.setComponent(cn);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            i.setComponent(null);
            startActivity(i);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called right after finish so that this slide animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    //Download
    public void download(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            requestStoragePermission();
            // These checks read the grant state as it is now, not the result of the request just
            // started; if either permission is missing, nothing happens on this tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ImageSaverFullActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ImageSaverFullActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        downloadStatusImage();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "File not saved!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        } else {
            // Below API 23, storage permissions are granted at install time, so the save runs
            // directly.
            try {
                downloadStatusImage();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "File not saved!", Toast.LENGTH_SHORT).show();
            }
        }
    }



    public void downloadStatusImage() throws IOException {

        // For example, a source named abc.jpg is saved as <app external Pictures
        // dir>/StatusCollection/abc.jpg.
        File myDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + DIR_SAVE);
        File file = new File (myDir + "/"+ imageFile.getName());
        // The result of mkdirs is not checked; if the folder cannot be made, the later file
        // creation throws an IOException, which the callers turn into a toast.
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        // Only the name is compared, so any existing file with that name counts as already
        // downloaded.
        if (file.exists()) {
            Toast.makeText(this, "File already downloaded!", Toast.LENGTH_SHORT).show();

        } else {
            // Saves the bitmap shown on screen, not the source file. This needs Glide to have
            // finished loading a BitmapDrawable into the view; until then nothing is saved.
            if (!(imv_full_screen.getDrawable() instanceof BitmapDrawable)) {
                throw new IOException("The image is not loaded");
            }
            bitmap = ((BitmapDrawable) imv_full_screen.getDrawable()).getBitmap();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The image is re-encoded as JPEG at the highest quality into memory first, and the
            // bytes are written under the source's original name whatever its format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bitmapdata = baos.toByteArray();

            // If writing throws, the partial file is removed, so it does not count as downloaded.
            file.createNewFile();
            FileOutputStream fo = new FileOutputStream(file);
            try {
                fo.write(bitmapdata);
            } catch (IOException e) {
                file.delete();
                throw e;
            } finally {
                fo.close();
            }
            // Runs only after the stream is closed without error, so the scanner indexes a
            // complete file.
            galleryAddImage(file.getAbsolutePath());
            Toast.makeText(this, "File downloaded Successfully!", Toast.LENGTH_SHORT).show();
        }
    }

    //Add to gallery
    private void galleryAddImage(String absolutePath) {
        // Asks the media scanner to index the saved file so that gallery apps list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(absolutePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    //Share
    public void share(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            requestStoragePermission();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ImageSaverFullActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ImageSaverFullActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareStatusImage();
                }
            }

        } else {
            shareStatusImage();
        }
    }

    /**
     * The recursion below stops after one extra call: a successful save creates the file, so the
     * second call takes the share branch, and a failed save returns after its toast.
     */
    public void shareStatusImage() {

        File myDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + DIR_SAVE);
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpg");

        File file = new File (myDir + "/"+  imageFile.getName());

        if(file.exists()) {
            // A content Uri with a read grant: other apps cannot read this app's folder by path.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    this, "com.pririnia.tamilvideostatus.fileprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser lets the user pick any app that accepts a single JPEG send.
            startActivity(Intent.createChooser(intent, "Share Image!"));
        }else {
            try {
                downloadStatusImage();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "File not saved!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Retried once the copy is saved.
            shareStatusImage();
        }
    }

    //Share what
    public void sharewhat(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            requestStoragePermission();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ImageSaverFullActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ImageSaverFullActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareWhatStatusImage();
                }
            }

        } else {
            shareWhatStatusImage();
        }
    }

    public void shareWhatStatusImage() {

        File myDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + DIR_SAVE);
        File file = new File (myDir + "/"+ imageFile.getName());

        if(file.exists()) {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            Uri uri = FileProvider.getUriForFile(
                    this,
                    "com.pririnia.tamilvideostatus.fileprovider", file);
            // Restricting the intent to this package means only that app can receive it.
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // resolveActivity returns null when no activity in that package handles the send,
            // which is taken to mean the app is not installed.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);

                startActivity(Intent.createChooser(intent, "Share to"));
            } else {
                Toast.makeText(this, "Please install Whatsapp first!", Toast.LENGTH_SHORT).show();
            }
        }else {
            try {
                downloadStatusImage();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "File not saved!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Like shareStatusImage, this retries once the copy is saved.
            shareWhatStatusImage();
        }
    }
}
