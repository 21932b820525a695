/*
 * Fills activity_main and sets up its parts in a fixed order: a native banner goes into
 * banner_container, then a ViewPager with two fragments is tied to the tab strip, then a
 * forced-update check runs, and last the Facebook, GreedyGame and Google interstitials are loaded.
 * The handlers search and insta each start an activity and then ask FBAdsIntegration to show an
 * interstitial, so they rely on the loads made in onCreate. When ForceUpdateChecker reports an
 * update through onUpdateNeeded, a dialog that cannot be cancelled asks the user to update or
 * leave.
 */
package com.pririnia.tamilvideostatus.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pririnia.instasaver.activity.LoginWebviewActivity;
import com.pririnia.instasaver.adapter.TabAdapter;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.AdsManagement.GGIntegration;
import com.pririnia.tamilvideostatus.AdsManagement.GoogleIntegration;
import com.pririnia.tamilvideostatus.ForceUpdateChecker;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.fragments.ImageSaverFragment;
import com.pririnia.tamilvideostatus.fragments.VideoSaverFragment;

/**
 * Main screen: status images and videos in two tabs, the video search and the way into the
 * Instagram saver. It also checks for a forced update and makes the first load of the three
 * interstitials that FBAdsIntegration.ShowFacebookInterstial shows later.
 */
public class MainActivity extends AppCompatActivity implements ForceUpdateChecker.OnUpdateNeededListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first: every findViewById below looks in it and would return null
        // before this call.
        setContentView(R.layout.activity_main);
        FBAdsIntegration.loadFacebookNativeBannerads(this, findViewById(R.id.banner_container));

        ViewPager viewPager = findViewById(R.id.viewpager_main);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab's fragment reach the
        // resumed state; the other page stays started, so it should not rely on onResume while off
        // screen.
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Tab positions follow the order of addFragment: images at position 0, videos at position
        // 1.
        adapter.addFragment(new ImageSaverFragment(), getString(R.string.images_title));
        adapter.addFragment(new VideoSaverFragment(), getString(R.string.videos_title));
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs_main)).setupWithViewPager(viewPager);

        // This activity is both the context and the listener, so the result arrives in
        // onUpdateNeeded below.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();

        // Loading here, once per creation of the screen, gives the interstitials time to be ready
        // before a button is tapped.
        FBAdsIntegration.loadFacebookInterstial(this);
        GGIntegration.loadGGInterstial(this);
        GoogleIntegration.loadGoogleInteratitial(this);
    }

    /**
     * Keeps the public void name(View) form that android:onClick handlers require, so the name and
     * signature must not change.
     */
    public void search(View view) {
        startActivity(new Intent(this, SearchActivity.class));
        FBAdsIntegration.ShowFacebookInterstial(this);
    }

    /**
     * Uses the same public void name(View) form as search.
     */
    public void insta(View view) {
        // Logged in users go straight to the saver's home; others log in first.
        if (SharePrefs.getInstance(this).getBoolean(SharePrefs.ISINSTALOGIN1)) {
            // The saver's MainActivity is named with its full package because this class is also
            // called MainActivity; the short name would open this screen again.
            startActivity(new Intent(this, com.pririnia.instasaver.activity.MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginWebviewActivity.class));
        }
        // The interstitial is asked for in both branches, after the new activity has been started.
        FBAdsIntegration.ShowFacebookInterstial(this);
    }

    @Override
    public void onUpdateNeeded(final String updateUrl) {
        // setCancelable(false) stops the back key and outside taps from closing the dialog, so the
        // user must pick one of the two buttons.
        new AlertDialog.Builder(this)
                .setTitle(R.string.new_version_title)
                .setMessage(R.string.new_version_message)
                .setCancelable(false)
                .setPositiveButton(R.string.update_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // updateUrl is used as given; ACTION_VIEW lets the system choose an app
                        // that handles the link.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                        // FLAG_ACTIVITY_NEW_TASK opens the target in its own task; this screen
                        // keeps running behind it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining the update closes the main screen.
                        finish();
                    }
                }).show();
    }
}
