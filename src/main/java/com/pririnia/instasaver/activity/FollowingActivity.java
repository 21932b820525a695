/*
 * Shows the logged-in account's header from SharePrefs, with two header buttons: a search icon
 * opening SearchUserActivity and a download icon opening GalleryActivity. Below the header, a tab
 * strip drives a ViewPager with a following page and a story page. A native banner ad is requested
 * into the banner container before the views are wired.
 */
package com.pririnia.instasaver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pririnia.instasaver.adapter.TabAdapter;
import com.pririnia.instasaver.fragments.FollowingFragment;
import com.pririnia.instasaver.fragments.UserStoryFragment;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ActivityFollowingBinding;

public class FollowingActivity extends AppCompatActivity {

    ActivityFollowingBinding binding;
    FollowingActivity activity;
    SharePrefs sharePrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_following);
        activity = this;
        sharePrefs = SharePrefs.getInstance(this);
        FBAdsIntegration.loadFacebookNativeBannerads(this, binding.bannerContainer);
        initViews();
    }

    public void initViews() {
        binding.head.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The search and download button setup shares this try with the pref reads, so an
        // exception from an earlier line also skips both buttons and the avatar.
        try {

            binding.head.tvHeadName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
            binding.head.tvHeadUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
            binding.head.imInfo.setVisibility(View.VISIBLE);
            binding.head.imInfo.setImageResource(R.drawable.ic_search);
            binding.head.imInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // activity is this same instance, set in onCreate before initViews runs.
                    startActivity(new Intent(FollowingActivity.this.activity, SearchUserActivity.class));
                }
            });
            binding.head.imInfo2.setVisibility(View.VISIBLE);
            binding.head.imInfo2.setImageResource(R.drawable.ic_download);
            binding.head.imInfo2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(FollowingActivity.this.activity, GalleryActivity.class));
                }
            });
            Glide.with(activity)
                    .load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL))
                    .into(binding.head.imHeadImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pager gets its adapter first, because setupWithViewPager builds the tabs from the
        // adapter that is already attached.
        setupViewPager(binding.viewpager);
        binding.tabs.setupWithViewPager(binding.viewpager);

    }

    private void setupViewPager(ViewPager viewPager) {
        // Only the tab in view is resumed; the tab titles come from string resources, so they
        // follow the locale chosen at start.
        TabAdapter adapter = new TabAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The pages use the activity's support fragment manager, so they belong to the activity
        // rather than to another fragment.
        adapter.addFragment(new FollowingFragment(), activity.getResources().getString(R.string.following));
        adapter.addFragment(new UserStoryFragment(), activity.getResources().getString(R.string.story_title));
        viewPager.setAdapter(adapter);
    }

}
