/*
 * Home screen that shows a horizontal row of story trays above a vertically paged timeline, with a
 * navigation drawer, a night-mode switch and per-post download, repost and share actions. onCreate
 * restores the stored night-mode and language settings, then initViews wires the views and starts
 * loading. The story request runs first, and when it ends its observer starts the first timeline
 * request. Further pages are requested as the list is scrolled near its end, with the paging state
 * held in LIMITSTART, MaxId and isMoreAvailable. Post actions store the post code and action name
 * in fields, pass a storage permission check, then fetch the post details and hand the media URL
 * to Utils.startDownload.
 */
package com.pririnia.instasaver.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pririnia.instasaver.adapter.TimelineAdapter;
import com.pririnia.instasaver.adapter.UserListAdapter;
import com.pririnia.instasaver.api.CommonClassForAPI;
import com.pririnia.instasaver.api.Config;
import com.pririnia.instasaver.interfaces.TimelineClickInterface;
import com.pririnia.instasaver.interfaces.UserListInterface;
import com.pririnia.instasaver.model.story.CandidatesModel;
import com.pririnia.instasaver.model.story.ImageVersionModel;
import com.pririnia.instasaver.model.story.StoryModel;
import com.pririnia.instasaver.model.story.TrayModel;
import com.pririnia.instasaver.model.timeline.TimelineItemModel;
import com.pririnia.instasaver.model.timeline.TimelineModel;
import com.pririnia.instasaver.util.AppLangSessionManager;
import com.pririnia.instasaver.util.ConfigData;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.instasaver.util.Utils;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ActivityMain2Binding;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as UserListInterface for taps on story trays and TimelineClickInterface for taps inside
 * timeline items; the adapters receive this activity as their listener.
 */
public class MainActivity extends AppCompatActivity implements UserListInterface, TimelineClickInterface {

    /**
     * Counts timeline pages received since the last reset; zero means the next non-empty page
     * replaces the list instead of appending. It is static, so every instance of this class shares
     * it and it outlives a single activity.
     */
    public static int LIMITSTART = 0;
    /**
     * Alias of this, so anonymous listeners and observers can pass the activity without writing
     * MainActivity.this.
     */
    MainActivity activity;
    ActivityMain2Binding binding;
    UserListAdapter userListAdapter;
    TimelineAdapter timelineAdapter;
    CommonClassForAPI commonClassForAPI;
    SharePrefs sharePrefs;
    /**
     * The same list instance is handed to timelineAdapter, so it must be changed in place and
     * followed by notifyDataSetChanged rather than reassigned.
     */
    ArrayList<TimelineItemModel> timelineListAll;
    /**
     * Scroll metrics refreshed by the scroll listener on each downward scroll and compared there
     * to decide when to load the next page.
     */
    public int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * True only when the server reported another page and no page request is pending; the scroll
     * listener reads it before asking for more.
     */
    boolean isMoreAvailable = false;
    /**
     * Paging cursor sent with each timeline request; it starts empty for the first page and then
     * holds next_max_id from the last response that had one.
     */
    String MaxId = "";
    DatabaseReference mDatabase;
    String AdmobAppID;
    /**
     * Set when an interstitial load succeeds and reset to null when one fails; showInterstitial
     * shows it only when non-null.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press inside that window
     * sends the user to the launcher.
     */
    boolean doubleBackToExitPressedOnce = false;
    AppLangSessionManager appLangSessionManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main2);
        activity = this;
        appLangSessionManager = new AppLangSessionManager(this);
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        sharePrefs = SharePrefs.getInstance(activity);

        // The stored value is a string: null (never saved) and "no" leave the switch off, "yes"
        // turns it on, and any other value keeps the layout default. This runs before initViews
        // attaches the change listener, so restoring the state does not trigger the restart in
        // that listener.
        if (appLangSessionManager.isNightModeOn() == null) { //for dark mode
            binding.inclDrawer.SWmodeDrawer.setChecked(false);
        } else {
            if (appLangSessionManager.isNightModeOn().equals("no")) {
                binding.inclDrawer.SWmodeDrawer.setChecked(false);
            } else if (appLangSessionManager.isNightModeOn().equals("yes")) {
                binding.inclDrawer.SWmodeDrawer.setChecked(true);
            }
        }

        // The locale is changed after setContentView, so resources read after this call, such as
        // the drawer labels set at the end of initViews, use the stored language.
        setLocale(appLangSessionManager.getLanguage());

        initViews();
    }


    /**
     * Fills the header and drawer from the saved profile, sets up both lists, starts the first
     * load and attaches every listener; it is called once from onCreate.
     */
    private void initViews() {
        binding.head.imBack.setImageResource(R.drawable.ic_menu);
        // A failure while reading preferences or filling the header is printed and skipped, so the
        // lists and listeners below are still set up.
        try {
            binding.head.tvHeadName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
            binding.head.tvHeadUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
            // The same saved profile image URL feeds both the header avatar and the drawer avatar.
            Glide.with(activity)
                    .load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL))
                    .into(binding.head.imHeadImage);


            binding.inclDrawer.tvDrawerFullName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
            binding.inclDrawer.tvDrawerUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
            Glide.with(activity)
                    .load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL))
                    .into(binding.inclDrawer.imDrawerProfile);

            binding.head.imInfo.setVisibility(View.VISIBLE);
            binding.head.imInfo.setImageResource(R.drawable.ic_search);
            binding.head.imInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, SearchUserActivity.class));
                }
            });

            binding.head.imInfo2.setVisibility(View.VISIBLE);
            binding.head.imInfo2.setImageResource(R.drawable.ic_download);
            binding.head.imInfo2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, GalleryActivity.class));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        /*User List*/
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        binding.RVUserList.setLayoutManager(gridLayoutManager);
        binding.RVUserList.setNestedScrollingEnabled(false);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        /*Timeline List*/
        timelineListAll = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.RVTimelineList.setLayoutManager(linearLayoutManager);
        binding.RVTimelineList.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter gets the shared list and this activity as its click listener.
        timelineAdapter = new TimelineAdapter(activity, timelineListAll, this);
        binding.RVTimelineList.setAdapter(timelineAdapter);


        /*API Call*/
        binding.swipeRefreshLayout.setRefreshing(true);
        callStoriesApi();

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting paging makes the next non-empty timeline response clear the list and
                // start from the first page. The story row is reloaded too, since callStoriesApi
                // leads on to callTimelineApi.
                LIMITSTART = 0;
                isMoreAvailable = false;
                MaxId = "";
                callStoriesApi();
            }
        });


        binding.head.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawer.openDrawer(Gravity.LEFT);
            }
        });

        binding.RVTimelineList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked; dy is zero or negative for upward moves and
                // layout passes.
                if (dy > 0) // check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    // isMoreAvailable doubles as an in-flight guard: it is cleared before the
                    // request, so repeated scroll events while a page loads cannot start a second
                    // request; only a successful response, or no network, sets it again.
                    if (isMoreAvailable) {
                        // Worked example: with 5 rows on screen, the first visible at position 15
                        // and 20 items loaded, 5 + 15 >= 20, so the next page is requested once
                        // the last item comes into view.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isMoreAvailable = false;
                            binding.prLoadingBar.setVisibility(View.VISIBLE);
                            callTimelineApi();
                        }
                    }

                }
            }
        });


        // Runtime permission requests exist only from API 23. Code 100 asks for storage access
        // with no follow-up action, and its return value is not used here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(100);
        }
        Utils.createFileFolder();

        binding.inclDrawer.LLHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                // The home item only closes the drawer and calls the ad helper, because this
                // screen is already the home screen.
                FBAdsIntegration.ShowFacebookInterstial(MainActivity.this);
            }
        });

        binding.inclDrawer.LLTamil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                // Fully qualified because another package also has a MainActivity; this starts
                // that class, not this one.
                startActivity(new Intent(activity, com.pririnia.tamilvideostatus.activity.MainActivity.class));
                FBAdsIntegration.ShowFacebookInterstial(MainActivity.this);
            }
        });

        binding.inclDrawer.tvSwitchAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                startActivity(new Intent(activity, MultiAccountActivity.class));
                FBAdsIntegration.ShowFacebookInterstial(MainActivity.this);
            }
        });

        binding.inclDrawer.LLGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                startActivity(new Intent(activity, GalleryActivity.class));
                FBAdsIntegration.ShowFacebookInterstial(MainActivity.this);

            }
        });

        binding.inclDrawer.LLFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                startActivity(new Intent(activity, FavoriteActvity.class));
                FBAdsIntegration.ShowFacebookInterstial(MainActivity.this);

            }
        });

        binding.inclDrawer.LLFollowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                startActivity(new Intent(activity, FollowingActivity.class));
                FBAdsIntegration.ShowFacebookInterstial(MainActivity.this);

            }
        });

        binding.inclDrawer.LLDownloadFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                startActivity(new Intent(activity, InstagramActivity.class));
                FBAdsIntegration.ShowFacebookInterstial(MainActivity.this);

            }
        });

        // The mode change runs 400 ms after the toggle. It saves the choice, sets the app-wide
        // default night mode, then starts a fresh copy of this activity and finishes the current
        // one, so the new instance inflates under the new mode. Because the value is saved first,
        // that instance's onCreate sets the switch to match.
        binding.inclDrawer.SWmodeDrawer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isChecked) {
                            appLangSessionManager.setNightMode("yes");
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                            startActivity(new Intent(activity, MainActivity.class));
                            finish();
                        } else {
                            appLangSessionManager.setNightMode("no");
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

                            startActivity(new Intent(activity, MainActivity.class));
                            finish();
                        }

                    }
                }, 400);

            }
        });

        binding.inclDrawer.LLSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                startActivity(new Intent(activity, SettingsActivity.class));
                FBAdsIntegration.ShowFacebookInterstial(MainActivity.this);
            }
        });

        binding.inclDrawer.LLHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawer.closeDrawer(Gravity.LEFT);

            }
        });

        binding.inclDrawer.LLLogoutDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.drawer.closeDrawer(Gravity.LEFT);
                Utils.Logout(activity);
                FBAdsIntegration.ShowFacebookInterstial(MainActivity.this);

            }
        });

        // The version text is a fixed " 1.0" appended to the localized title. The labels are set
        // in code so they follow the locale applied in onCreate.
        binding.inclDrawer.tvVersionInfo.setText(activity.getResources().getString(R.string.version_title) + " 1.0");
        binding.inclDrawer.tvHome.setText(activity.getResources().getString(R.string.home_title));
        binding.inclDrawer.tvFollowing.setText(activity.getResources().getString(R.string.following));
        binding.inclDrawer.tvYourGallery.setText(activity.getResources().getString(R.string.gallery_title));
        binding.inclDrawer.tvFavorite.setText(activity.getResources().getString(R.string.favorite_title));
        binding.inclDrawer.tvDownloadFrom.setText(activity.getResources().getString(R.string.download_from_link));
        binding.inclDrawer.tvNightMode.setText(activity.getResources().getString(R.string.night_mode));
        binding.inclDrawer.tvOtherOption.setText(activity.getResources().getString(R.string.other_options));
        binding.inclDrawer.tvSetting.setText(activity.getResources().getString(R.string.setings_title));
        binding.inclDrawer.tvHelp.setText(activity.getResources().getString(R.string.help_title));
        binding.inclDrawer.tvLogout.setText(activity.getResources().getString(R.string.logout));
        binding.inclDrawer.tvSwitchAccount.setText(activity.getResources().getString(R.string.switch_account));

    }


    /*User List API Call*/
    public void callStoriesApi() {

        // Offline, neither the story nor the timeline request is made; only the refresh spinner is
        // stopped and a toast is shown.
        try {
            if (new Utils(activity).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    // The same storyObserver field receives every story response, including those
                    // started by pull-to-refresh.
                    commonClassForAPI.getStories(storyObserver);
                }
            } else {
                binding.swipeRefreshLayout.setRefreshing(false);
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*User List API Response*/
    private DisposableObserver<StoryModel> storyObserver = new DisposableObserver<StoryModel>() {
        // Rebuilds the story row from the response. A failure while reading the tray list is
        // printed and leaves the previous adapter in place.
        @Override
        public void onNext(StoryModel resultModel) {

            try {
                ArrayList<TrayModel> trayModelArrayList = new ArrayList<>();
                // Trays whose user has no full name are dropped. A tray with a missing user throws
                // inside the inner try and is skipped alone. For example, with three trays where
                // the second has no user, two are shown.
                for (int i = 0; i < resultModel.getTray().size(); i++) {
                    try {
                        if (resultModel.getTray().get(i).getUser().getFull_name() != null) {
                            trayModelArrayList.add(resultModel.getTray().get(i));
                        }
                    } catch (Exception e) {
                    }

                }
                // Each response creates a new adapter over a fresh list instead of updating the
                // old one; activity is passed both as context and as the tray click listener.
                userListAdapter = new UserListAdapter(activity, trayModelArrayList, activity);
                binding.RVUserList.setAdapter(userListAdapter);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // On failure the timeline is still requested, just as onComplete does on success.
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            callTimelineApi();
        }

        @Override
        public void onComplete() {
            // The timeline is fetched only after the story request ends, so the first timeline
            // page follows the story row; a failed story request still loads the timeline.
            callTimelineApi();
        }
    };

    /*Timeline API Call*/
    public void callTimelineApi() {

        // Requests one timeline page from the cursor in MaxId. It is called for the first page
        // after the story request ends and for later pages by the scroll listener.
        try {
            if (new Utils(activity).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    commonClassForAPI.getTimeline(timelineObserver, MaxId);
                }
            } else {
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.prLoadingBar.setVisibility(View.GONE);
                // A page asked for by scrolling can be asked for again.
                isMoreAvailable = !MaxId.isEmpty();
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Timeline API Response*/
    private DisposableObserver<TimelineModel> timelineObserver = new DisposableObserver<TimelineModel>() {
        // Merges one page into timelineListAll and advances the paging state. Both loading
        // indicators are stopped first, whatever the page contains.
        @Override
        public void onNext(TimelineModel timelineModel) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
            try {

                // A null model leaves the list and flags unchanged. An empty item list sets
                // isMoreAvailable to false, so scrolling stops asking for pages.
                if (timelineModel != null) {
                    if (timelineModel.getItems().size() > 0) {
                        // The list is cleared only once a non-empty first page arrives, so a
                        // refresh that returns nothing keeps the old items on screen.
                        if (LIMITSTART == 0) {
                            timelineListAll.clear();
                        }

                        for (int i = 0; i < timelineModel.getItems().size(); i++) {
                            // Items with pk 0 or no id are left out. The page still counts toward
                            // LIMITSTART even if every item was skipped.
                            if (timelineModel.getItems().get(i).getPk() != 0 && timelineModel.getItems().get(i).getId() != null) {
                                timelineListAll.add(timelineModel.getItems().get(i));
                            }
                        }

                        // After the first page LIMITSTART is nonzero, so later pages append
                        // instead of clearing.
                        LIMITSTART = LIMITSTART + 1;
                        isMoreAvailable = timelineModel.isMore_available();
                        // A null next_max_id keeps the previous cursor, while isMoreAvailable
                        // still follows the server's flag.
                        if (timelineModel.getNext_max_id() != null) {
                            MaxId = timelineModel.getNext_max_id();
                        }

                    } else {
                        isMoreAvailable = false;
                    }
                }

            } catch (Exception e) {
                // On an exception the method returns before notifying the adapter, so any items
                // already added this time stay unseen until a later notify.
                e.printStackTrace();
                return;
            }

            // notifyDataSetChanged rebinds every row, since appended and cleared items are not
            // tracked by position.
            timelineAdapter.notifyDataSetChanged();


        }

        @Override
        public void onError(Throwable e) {
            // The flag was cleared before a scroll-triggered request and is not set here. After a
            // failed page request, scrolling asks for no more pages until a refresh.
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends delivery to these observers, so responses arriving after destruction do
        // not reach the destroyed views.
        storyObserver.dispose();
        timelineObserver.dispose();
    }

    @Override
    public void onBackPressed() {
        // The first press only sets the flag. A second press within 2000 ms starts the launcher's
        // home intent, which sends the task to the background instead of finishing this activity.
        // The toast and the delayed reset run on every press, including the second.
        if (doubleBackToExitPressedOnce) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
        this.doubleBackToExitPressedOnce = true;
        Utils.setToast(activity, activity.getResources().getString(R.string.pls_click_to_exit));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void userListClick(int position, TrayModel trayModel) {
        // Opens the user's detail screen. Each value is joined to "" so it is passed as a String:
        // pk becomes its decimal text and a null name becomes the text "null".
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + trayModel.getUser().getPk());
        intent.putExtra("Name", "" + trayModel.getUser().getFull_name());
        intent.putExtra("UserName", "" + trayModel.getUser().getUsername());
        intent.putExtra("ProfileImage", "" + trayModel.getUser().getProfile_pic_url());
        startActivity(intent);
        FBAdsIntegration.ShowFacebookInterstial(MainActivity.this);


    }


    /**
     * Falls back to "en" when no language was stored, then writes that locale into this activity's
     * resource configuration so later string lookups use it.
     */
    public void setLocale(String lang) {
        if (lang == null) {
            lang = "en";
        }
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

    }

    /*******************for api 23  Permissions**********************/
    String Code = "";
    /**
     * Both storage permissions are checked together and requested together if either is missing.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };


    /**
     * Requests whichever listed permissions are not yet granted and returns false. When all are
     * granted, code 100 just returns true, code 101 starts the download of the post in Code
     * immediately, and any other code returns true doing nothing.
     */
    private boolean checkPermissions(int constant) {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), constant);
            return false;
        } else if (constant == 100) {
            return true;
        } else if (constant == 101) {
            callDownloadImageApi(Code);

        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result for code 100 triggers no action either way.
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                } else {
                }
            }
        } else if (requestCode == 101) {
            // For code 101 only the first entry of grantResults is checked, which belongs to the
            // first permission in the request; on success the post saved in Code is fetched.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callDownloadImageApi(Code);
            }
        }
    }


    @Override
    public void UserProfileClick(int position, TimelineItemModel timelineItemModel) {
        // Builds the same extras as userListClick, taken from the timeline item's user.
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + timelineItemModel.getUser().getPk());
        intent.putExtra("Name", "" + timelineItemModel.getUser().getFull_name());
        intent.putExtra("UserName", "" + timelineItemModel.getUser().getUsername());
        intent.putExtra("ProfileImage", "" + timelineItemModel.getUser().getProfile_pic_url());
        startActivity(intent);
        FBAdsIntegration.ShowFacebookInterstial(MainActivity.this);

    }

    @Override
    public void TimelineImageClick(int position, TimelineItemModel timelineItemModel) {
        // Opens the full view with the post code; the remaining extras carry fixed values: Story
        // "0", an empty StoryUrl and From, and Position 0.
        Intent intent = new Intent(activity, FullViewActivity.class);
        intent.putExtra("Code", timelineItemModel.getCode() + "");
        intent.putExtra("Story","0");
        intent.putExtra("StoryUrl","");
        intent.putExtra("Position",0);
        intent.putExtra("From","");
        startActivity(intent);
        FBAdsIntegration.ShowFacebookInterstial(MainActivity.this);    }



    /**
     * Action name passed to Utils.startDownload with the file; the three click handlers below
     * differ only in this value.
     */
    String ShareRepostDownload = "";
    @Override
    public void DownloadClick(int position, TimelineItemModel timelineItemModel) {
        // Code is stored before the permission check because a request that is granted later
        // resumes from onRequestPermissionsResult, which can read only this field.
        Code = timelineItemModel.getCode();
        ShareRepostDownload = "Download";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(101);
        } else {
            // Below API 23 no runtime check exists, so the fetch starts directly.
            callDownloadImageApi(timelineItemModel.getCode());
        }
    }

    @Override
    public void RepostClick(int position, TimelineItemModel timelineItemModel) {
        Code = timelineItemModel.getCode();
        ShareRepostDownload = "Repost";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(101);
        } else {
            callDownloadImageApi(timelineItemModel.getCode());
        }
    }

    @Override
    public void ShareClick(int position, TimelineItemModel timelineItemModel) {
        Code = timelineItemModel.getCode();
        ShareRepostDownload = "Share";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(101);
        } else {
            callDownloadImageApi(timelineItemModel.getCode());
        }
    }

    /*API call for Download Image*/
    private void callDownloadImageApi(String Code) {
        // The detail URL is the configured POSTDETAILLINK prefix, then the post code, then the
        // fixed query suffix.
        String postLink = Config.POSTDETAILLINK + Code + "?__a=1";
        try {
            if (commonClassForAPI != null) {
                // The progress dialog shown here is hidden by whichever of instaObserver's
                // callbacks runs.
                Utils.showProgress(activity);
                commonClassForAPI.callResult(instaObserver, postLink);
            } else {
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private DisposableObserver<JsonObject> instaObserver = new DisposableObserver<JsonObject>() {
        // Parses the post detail JSON as a TimelineModel and downloads the media of its first
        // item.
        @Override
        public void onNext(JsonObject result) {
            Utils.hideProgress();

            try {
                TimelineModel model = new Gson().fromJson(result, TimelineModel.class);
                // Only the first item is used. A missing or empty item list throws into the catch,
                // so nothing is downloaded and no message is shown.
                ImageVersionModel image_versions = model.getItems().get(0).getImage_versions2();
                if (image_versions != null) {
                    List<CandidatesModel> candidates = image_versions.getCandidates();
                    // Media type 2 downloads the first video version as an .mp4; any other type
                    // downloads the first image candidate as a .png. Both files are named "insta_"
                    // plus the item id. The video branch is reached only when image_versions2 is
                    // present as well.
                    if (model.getItems().get(0).getMedia_type() == 2) {
                        Utils.startDownload(model.getItems().get(0).
                                getVideo_versions().get(0).getUrl(), Utils.RootDirectoryInsta, activity, "insta_" + model.getItems().get(0).getId() + ".mp4", ShareRepostDownload);
                    } else {
                        Utils.startDownload(candidates.get(0).getUrl(), Utils.RootDirectoryInsta, activity, "insta_" + model.getItems().get(0).getId() + ".png", ShareRepostDownload);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(Throwable e) {
            Utils.hideProgress();
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            Utils.hideProgress();
        }
    };


    /*Local file name from URL*/
    public String getImageFilenameFromURL(String imageURL, String mediaType) {
        // Returns the last path segment, so a URL path of /a/b/photo.jpg gives "photo.jpg" and any
        // query string is ignored. A malformed URL falls back to the current time in milliseconds
        // plus ".mp4" when mediaType is "video", or ".png" for any other value.
        String fileName = "";
        try {
            URL url = new URL(imageURL);
            fileName = new File(url.getPath()).getName();
            return fileName;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (mediaType.equals("video")) {
                fileName = System.currentTimeMillis() + ".mp4";
            } else {
                fileName = System.currentTimeMillis() + ".png";
            }
        }
        return fileName;
    }


    /**
     * Initializes the mobile ads library and starts loading one interstitial. The load completes
     * asynchronously, so mInterstitialAd stays at its earlier value until the callback sets it, or
     * resets it to null on failure after logging the error message.
     */
    public void InterstitialAdsINIT() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, ConfigData.ADMOB_INTERSTITIAL_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }


    /**
     * Shows the loaded interstitial if one is ready; otherwise it only logs that the ad is not
     * ready.
     */
    public void showInterstitial() {


        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

}
