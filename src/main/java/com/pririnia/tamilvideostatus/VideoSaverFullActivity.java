/*
 * Plays one local video file passed in by the launching intent and lets the user save a copy or
 * share it. onCreate loads a native banner ad, reads the file path and turns off StrictMode VM
 * checks. The ExoPlayer instance is built in onStart or onResume, paused in onPause and onStop,
 * and released on back press or destroy. The save and share buttons first start a Dexter
 * storage-permission request, then act only on permissions already granted. They copy the video
 * into a StatusCollection folder under the app's external Pictures directory, and both share paths
 * reuse that copy and make it first if it is missing.
 */
package com.pririnia.tamilvideostatus;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class VideoSaverFullActivity extends AppCompatActivity {
    private SimpleExoPlayer simpleExoPlayer;
    private PlayerView playerView;

    Uri videoUri;
    File currentFile;

    FloatingActionButton fab_download_video, fab_share_video;
    /**
     * Appended to getExternalFilesDir(DIRECTORY_PICTURES) in downloadFile, shareFile and
     * shareWhatFile, so all three compute the same save folder. Copies inside it are named after
     * the source file.
     */
    public final String DIR_SAVE = "/StatusCollection";
    File direct = new File(Environment.getExternalStorageDirectory().toString()
            + "/StatusCollection");
    private DefaultTrackSelector trackSelector;
    Boolean isOpen = false;
    LinearLayout adsview;

    /**
     * The launching intent must carry a "CurrentVideoUri" String extra holding a file path. If it
     * has no extras at all, getExtras() returns null and reading the extra throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_saver_full);

        adsview = findViewById(R.id.banner_container);
       FBAdsIntegration.loadFacebookNativeBannerads(this, adsview);
        playerView = findViewById(R.id.playerview_video);

        currentFile = new File(getIntent().getExtras().getString("CurrentVideoUri"));

        // The path becomes a Uri without a scheme, which ExoPlayer's DefaultDataSource reads as a
        // local file.
        videoUri = Uri.parse(currentFile.getAbsolutePath());



        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    /**
     * Only called while the field is null, from onStart or onResume, so a new player never
     * replaces a live one. It binds the player to the view before preparing it and starts playback
     * once the player is ready.
     */
    private void initializePlayer() {

        simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();

        playerView.setPlayer(simpleExoPlayer);
        MediaSource mediaSource = buildMediaSource(videoUri);
        simpleExoPlayer.prepare(mediaSource);
        simpleExoPlayer.setPlayWhenReady(true);
    }

    /**
     * Progressive source, meaning the whole file is read as one stream, not as adaptive segments.
     * The app name is passed as the user-agent string.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, getString(R.string.app_name));
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
    }

    /**
     * The null check plus resetting the field to null make repeated calls harmless, which matters
     * because back press and onDestroy both call this.
     */
    private void releasePlayer() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
            trackSelector = null;
        }
    }

    /**
     * On first start this builds the player; coming back from onStop it resumes the existing one.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (simpleExoPlayer !=null) {
            simpleExoPlayer.setPlayWhenReady(true);
            simpleExoPlayer.getPlaybackState();
        } else {
            initializePlayer();
        }
    }

    /**
     * Pauses but keeps the player and its position, so onResume can continue from the same point.
     */
    @Override
    public void onPause(){
        super.onPause();
        if (simpleExoPlayer !=null){
            simpleExoPlayer.setPlayWhenReady(false);
            simpleExoPlayer.getPlaybackState();
        }
    }

    /**
     * After onStart has already built the player, this only sets playWhenReady again. The build
     * branch runs only if the player is still null.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (simpleExoPlayer !=null) {
            simpleExoPlayer.setPlayWhenReady(true);
            simpleExoPlayer.getPlaybackState();
        } else {
            initializePlayer();
        }
    }


    /**
     * Stopping only pauses a live player; it is not released here. The release branch runs only
     * when the field is already null, so it does nothing. Release happens on back press and when
     * the activity is destroyed.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            simpleExoPlayer.getPlaybackState();
        } else {
            releasePlayer();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * super.onBackPressed() finishes the activity first. The slide animation is set right after
     * finish so it applies to this exit. The player is released here, before onDestroy calls
     * releasePlayer() again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releasePlayer();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

    }

    /**
     * Asks for read and write storage permission. Dexter delivers the result to the listener
     * later, so callers that check permissions right after this line see the state from before the
     * dialog. The only outcome acted on here is a permanent denial, which opens the settings
     * prompt. onSameThread() delivers the callbacks on the thread that called check().
     */
    private void requestStoragePermission() {
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        report.areAllPermissionsGranted();

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // permission is denied permenantly, navigate user to app settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    }

                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(VideoSaverFullActivity.this, "Error occured while granting permission", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Lets the user open this app's settings page, the only place a permanently denied permission
     * can still be granted, or dismiss the dialog.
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

    /**
     * Points the intent at the stock Settings app-details screen. The explicit component overrides
     * action-based resolution, so devices without that class get the action's own screen.
     */
    public void openSettings() {

        //Open the specific App Info page:
        Intent intent = new Intent();
        ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails");
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.setComponent(cn);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setComponent(null);
            startActivity(intent);
        }

    }

    /**
     * On API 23 and up the copy runs only if both permissions are already granted when this is
     * called. A grant from the dialog just opened needs a second tap. Below 23 the copy always
     * runs. A failed copy is logged and told with a toast.
     */
    public void download(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            {
                requestStoragePermission();

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        //resume tasks needing this permission
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                //resume tasks needing this permission
                                try {

                                    downloadFile(currentFile); // our method
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(this, "File not saved!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }

            }


        } else {

            try {
                downloadFile(currentFile); // our method
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "File not saved!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Copies the file into the save folder under its own name. If a file of that name already
     * exists, it only shows a toast and returns normally, so callers cannot tell that case from a
     * fresh copy. On success the copy is also announced to the media scanner.
     */
    public void downloadFile(File file) throws IOException {

        File directory = new File(getExternalFilesDir(
                Environment.DIRECTORY_PICTURES) + DIR_SAVE);


        File mypath=new File(directory+"/"+file.getName());


        // The result of mkdirs() is ignored. If the folder cannot be made, opening the output
        // stream throws FileNotFoundException, an IOException that reaches the callers' catch
        // blocks.
        if (!directory.exists())
            directory.mkdirs();

        // Matching is by name only. A different video with the same file name counts as already
        // downloaded and is not copied.
        if(mypath.exists()){
            Toast.makeText(this, "File already downloaded!", Toast.LENGTH_SHORT).show();
            return;
        }


        // Reads the whole file into memory. Lengths above Integer.MAX_VALUE wrap when cast to int.
        // Reads go on until the buffer is full, since one read may return fewer bytes than asked.
        byte[] buffer = new byte[(int) file.length()];
        FileInputStream f = new FileInputStream(file);
        try {
            int read = 0;
            while (read < buffer.length) {
                int n = f.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            f.close();
        }

        // The streams are closed on failure too; a partial copy is removed, so it does not count
        // as downloaded.
        FileOutputStream fos = new FileOutputStream(mypath);
        try {
            fos.write(buffer);
        } catch (IOException e) {
            mypath.delete();
            throw e;
        } finally {
            fos.close();
        }

        // Runs only after the write succeeded and the stream closed, so the scanner sees the
        // complete file.
        galleryAddVideo(mypath.getAbsolutePath());
        Toast.makeText(this, "File downloaded Successfully!", Toast.LENGTH_SHORT).show();



    }

    private void galleryAddVideo(String videoPath) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        File f = new File(videoPath);
        Uri contentUri = Uri.fromFile(f);
        intent.setData(contentUri);

        sendBroadcast(intent);
    }


    /**
     * Same permission gate as download(). On API 23 and up it shares only if both permissions were
     * granted before this tap.
     */
    public void share(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            {
                requestStoragePermission();

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        //resume tasks needing this permission
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                //resume tasks needing this permission

                                shareFile(currentFile);
                            }
                        }
                    }
                }

            }


        }
        else{
            shareFile(currentFile);

        }


    }

    /**
     * Shares the saved copy, making it first if absent; if the copy cannot be made, a toast says
     * so.
     */
    public void shareFile(File file) {

        File directory = new File(getExternalFilesDir(
                Environment.DIRECTORY_PICTURES) + DIR_SAVE);

        // The MIME type is fixed to video/mp4 whatever the source file's format is. The receiving
        // app decides from it which handlers to offer.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/mp4");

        File mypath=new File(directory+"/"+file.getName());

        if(mypath.exists()){
            // A content Uri with a read grant: other apps cannot read this app's folder by path.
            shareIntent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(this, "com.pririnia.tamilvideostatus.fileprovider", mypath));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share Video!"));

        }else {

            try {
                downloadFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "File not saved!", Toast.LENGTH_SHORT).show();
                return;
            }
            // downloadFile() has just made the copy, or returned early because it already existed,
            // so this second call finds the file and takes the sharing branch.
            shareFile(file);
        }


    }

    /**
     * WhatsApp variant of share(), behind the same permission gate and with the same rule that
     * only already-granted permissions count.
     */
    public void sharewhat(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            {
                requestStoragePermission();

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        //resume tasks needing this permission
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                //resume tasks needing this permission

                                shareWhatFile(currentFile);
                            }
                        }
                    }
                }

            }


        }
        else{
            shareWhatFile(currentFile);

        }


    }

    /**
     * Same copy-then-send flow, aimed at WhatsApp, with a FileProvider content Uri and a read
     * grant. It stops the same way when the copy fails.
     */
    public void shareWhatFile(File file) {

        File directory = new File(getExternalFilesDir(
                Environment.DIRECTORY_PICTURES) + DIR_SAVE);



        File mypath=new File(directory+"/"+file.getName());



        if(mypath.exists()){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("video/*");
            Uri videoURI = FileProvider.getUriForFile(
                    VideoSaverFullActivity.this,
                    "com.pririnia.tamilvideostatus.fileprovider",
                    mypath);

            // Limiting the intent to the WhatsApp package makes resolveActivity() return null when
            // WhatsApp is not installed, which chooses the toast branch below.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_STREAM,videoURI);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(sendIntent);
                startActivity(Intent.createChooser(sendIntent, "Share to"));
            } else {
                Toast.makeText(this, "Please install Whatsapp first!", Toast.LENGTH_SHORT).show();
            }

        }else {

            try {
                downloadFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "File not saved!", Toast.LENGTH_SHORT).show();
                return;
            }
            // As in shareFile(), a normal return from downloadFile() leaves the copy in place, so
            // this call takes the sending branch.
            shareWhatFile(file);
        }





    }
}
