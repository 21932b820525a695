/*
 * Exercises the status saver from files on disk to the intents it sends out. setUp grants storage
 * permissions, creates the statuses folder under external storage and registers a com.whatsapp
 * activity that accepts ACTION_SEND of any type. Each test writes its own files into the folder,
 * opens MainActivity, waits for a tab's list to bind, taps the row and builds the full-screen
 * activity from the intent that tap started. saveShareSend then presses download, share and send
 * in turn and checks the saved copy and each outgoing intent.
 */
package com.pririnia.tamilvideostatus;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pririnia.StandIns;
import com.pririnia.tamilvideostatus.activity.MainActivity;
import com.pririnia.tamilvideostatus.fragments.ImageSaverFragment;
import com.pririnia.tamilvideostatus.fragments.VideoSaverFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static com.pririnia.tamilvideostatus.TamilAppTest.lastStarted;
import static com.pririnia.StandIns.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The status saver: statuses in WhatsApp's folder are listed, open, are saved, shared and sent to WhatsApp. */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Tests write their files here before opening the main screen, whose tabs list this folder.
     */
    File statuses;

    @Before
    public void setUp() {
        StandIns.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // Registered with an ACTION_SEND filter for any MIME type so that an intent aimed at the
        // com.whatsapp package can resolve in Robolectric's package manager.
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // addDataType declares a checked exception for malformed types; it is rethrown
            // unchecked so setUp needs no throws clause.
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
    }

    /** Opens the main screen, finds the tab's only row and taps it. */
    private Intent openFromTab(Class<? extends Fragment> tab) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One-element array so the lambda, which can capture only effectively final locals, can
        // hand back the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        // Polls until the tab's fragment has a view and row 0 is bound, since the row may bind
        // after setup returns.
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recylerView_images_page);
                }
            }
            return list[0] != null && list[0].findViewHolderForAdapterPosition(0) != null;
        });
        // Exactly one row, because files of the other kind are left out of the list: note.txt in
        // the image test and a1.jpg in the video test.
        assertEquals(1, list[0].getAdapter().getItemCount());
        list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview_image_saver).performClick();
        return lastStarted(main);
    }

    /** Save, share and send: a copy lands in Pictures/StatusCollection and goes out by intents. */
    private void saveShareSend(Activity full, String name, String type) {
        full.findViewById(R.id.btn_download).performClick();
        // The copy keeps the original file name under StatusCollection in the app's external
        // Pictures directory.
        File copy = new File(full.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "StatusCollection/" + name);
        assertTrue(copy.isFile());

        full.findViewById(R.id.btn_share).performClick();
        Intent chooser = lastStarted(full);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes out wrapped in a chooser, so the real ACTION_SEND intent is read from
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertSharedByContentUri(share); // the receiving app cannot read this app's folder by path

        full.findViewById(R.id.btn_sharewhat).performClick();
        Intent send;
        // A tap may start several activities, so intents are taken off the queue until the first
        // one aimed at com.whatsapp; if none is, the queue returns null and send.getPackage()
        // throws, failing the test.
        do {
            send = shadowOf(full).getNextStartedActivity(); // the first one straight to WhatsApp
        } while (!"com.whatsapp".equals(send.getPackage()));
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(type, send.getType());
        assertSharedByContentUri(send);
    }

    private static void assertSharedByContentUri(Intent send) {
        // A content URI alone is not enough: the receiver also needs the read grant flag to open a
        // URI under this app's FileProvider authority.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.pririnia.tamilvideostatus.fileprovider", uri.getAuthority());
    }

    @Test
    public void imageStatusIsListedOpenedSavedSharedAndSent() throws Exception {
        File jpg = new File(statuses, "a1.jpg");
        // A real 8x8 JPEG, so the full screen can decode it and show a drawable.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        new File(statuses, "note.txt").createNewFile();

        Intent open = openFromTab(ImageSaverFragment.class);
        assertEquals(ImageSaverFullActivity.class.getName(), open.getComponent().getClassName());
        // The extra holds the plain file path string.
        assertEquals(jpg.toString(), open.getStringExtra("CurrentImageUri"));

        ImageSaverFullActivity full = Robolectric.buildActivity(ImageSaverFullActivity.class, open).setup().get();
        // Polls because the image is set on the view after setup returns.
        await(() -> ((ImageView) full.findViewById(R.id.imageView_fullscreen)).getDrawable() != null);
        saveShareSend(full, "a1.jpg", "image/*");
    }

    @Test
    public void videoStatusIsListedOpenedPlayedSavedSharedAndSent() throws Exception {
        // A real MP4 read from the repository's data folder, so the player gets playable media and
        // the saved copy can be compared byte for byte.
        byte[] bytes = Files.readAllBytes(new File("stubs/data/firebase/media/v1.mp4").toPath());
        File mp4 = new File(statuses, "v1.mp4");
        Files.write(mp4.toPath(), bytes);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(statuses, "a1.jpg"));

        Intent open = openFromTab(VideoSaverFragment.class);
        assertEquals(VideoSaverFullActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(mp4.toString(), open.getStringExtra("CurrentVideoUri"));

        ActivityController<VideoSaverFullActivity> screen = Robolectric.buildActivity(VideoSaverFullActivity.class, open).setup();
        VideoSaverFullActivity full = screen.get();
        Player player = ((PlayerView) full.findViewById(R.id.playerview_video)).getPlayer();
        assertEquals(Uri.parse(mp4.getAbsolutePath()), player.getCurrentMediaItem().playbackProperties.uri);
        saveShareSend(full, "v1.mp4", "video/*");
        assertArrayEquals(bytes, Files.readAllBytes(new File(full.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), "StatusCollection/v1.mp4").toPath()));

        // left without the back key (a rotation, say): the player is released with the screen
        Thread playback = ((ExoPlayer) player).getPlaybackLooper().getThread();
        // A released player ends its playback thread, so joining with a five-second timeout and
        // then checking isAlive shows whether destroying the screen released it.
        screen.pause().stop().destroy();
        playback.join(5000);
        assertFalse(playback.isAlive());
    }

    @Test
    public void imagesTabListsAgainWhenItsViewIsMadeAnew() throws Exception {
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(statuses, "a1.jpg"));
        FragmentManager fragments = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager();
        // Assumes the images tab is the first fragment added; the instanceof check confirms it.
        Fragment images = fragments.getFragments().get(0);
        assertTrue(images instanceof ImageSaverFragment);
        // Detach destroys the fragment's view but keeps the fragment, and attach builds a new
        // view; the assertion fails if only the first view's list was filled.
        fragments.beginTransaction().detach(images).commitNow(); // as a pager does with a page out of reach
        fragments.beginTransaction().attach(images).commitNow();
        RecyclerView list = images.getView().findViewById(R.id.recylerView_images_page);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A status gone from WhatsApp's folder before it is saved: each button says so, none recurses or sends. */
    @Test
    public void aStatusThatCannotBeSavedIsToldAndNotSent() {
        // Each screen gets a path that was never created. The toast is reset before each click so
        // the text read comes from that click, and a null next intent shows nothing was started.
        for (Activity full : new Activity[]{
                Robolectric.buildActivity(ImageSaverFullActivity.class, new Intent()
                        .putExtra("CurrentImageUri", new File(statuses, "gone.jpg").toString())).setup().get(),
                Robolectric.buildActivity(VideoSaverFullActivity.class, new Intent()
                        .putExtra("CurrentVideoUri", new File(statuses, "gone.mp4").toString())).setup().get()}) {
            for (int button : new int[]{R.id.btn_download, R.id.btn_share, R.id.btn_sharewhat}) {
                ShadowToast.reset();
                full.findViewById(button).performClick();
                assertEquals("File not saved!", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(full).getNextStartedActivity());
            }
        }
    }
}
