/*
 * Shows one user's stories and posts in a single list and routes each row's buttons. callDetailApi
 * requests the user's full detail, and detailObserver refills itemList with stories first and
 * posts after, recording in storyCount how many stories came first. TimelineImageClick uses
 * storyCount to decide whether a tapped row opens FullViewActivity as a story, by media URL, or as
 * a post, by code. The download, share and repost buttons all go through
 * InstagramActivity.downloadMedia.
 */
package com.pririnia.instasaver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.pririnia.instasaver.adapter.TimelineAdapter;
import com.pririnia.instasaver.api.CommonClassForAPI;
import com.pririnia.instasaver.interfaces.TimelineClickInterface;
import com.pririnia.instasaver.model.detail.FullDetailModel;
import com.pririnia.instasaver.model.timeline.TimelineItemModel;
import com.pririnia.instasaver.util.Utils;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ActivityStoryFeedDetailBinding;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

/**
 * One user's stories followed by the user's posts, from full_detail_info. The header shows the
 * user from the extras UserId, Name, UserName and ProfileImage.
 */
public class StoryFeedDetailActivity extends AppCompatActivity implements TimelineClickInterface {
    StoryFeedDetailActivity activity;
    ActivityStoryFeedDetailBinding binding;
    CommonClassForAPI commonClassForAPI;
    TimelineAdapter timelineAdapter;
    /**
     * Shared with TimelineAdapter and refilled in place by detailObserver.
     */
    ArrayList<TimelineItemModel> itemList;
    /**
     * The first storyCount rows of itemList are stories, the rest are posts.
     */
    int storyCount = 0;
    /**
     * The user id whose detail is requested, taken from the UserId extra.
     */
    String UserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_feed_detail);
        activity = this;
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        FBAdsIntegration.loadFacebookNativeBannerads(activity, binding.bannerContainer);
        initViews();
    }

    private void initViews() {
        UserId = getIntent().getStringExtra("UserId");
        binding.head.imBack.setOnClickListener(v -> onBackPressed());
        binding.head.tvHeadName.setText(getIntent().getStringExtra("Name"));
        binding.head.tvHeadUserName.setText(getIntent().getStringExtra("UserName"));
        Glide.with(activity).load(getIntent().getStringExtra("ProfileImage")).into(binding.head.imHeadImage);

        itemList = new ArrayList<>();
        binding.rvList.setLayoutManager(new LinearLayoutManager(activity));
        timelineAdapter = new TimelineAdapter(activity, itemList, this);
        binding.rvList.setAdapter(timelineAdapter);
        // The request starts as soon as the list is ready to show its reply.
        callDetailApi();
    }

    private void callDetailApi() {
        if (new Utils(activity).isNetworkAvailable()) {
            binding.prLoadingBar.setVisibility(View.VISIBLE);
            commonClassForAPI.getFullDetailFeed(detailObserver, UserId, "");
        } else {
            // With no network the loader hides and only a message shows; the list stays empty.
            binding.prLoadingBar.setVisibility(View.GONE);
            Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
        }
    }

    private DisposableObserver<FullDetailModel> detailObserver = new DisposableObserver<FullDetailModel>() {
        @Override
        public void onNext(FullDetailModel detailModel) {
            binding.prLoadingBar.setVisibility(View.GONE);
            // Both the list and the count are reset first, so a second reply replaces the old rows
            // rather than appending to them.
            itemList.clear();
            storyCount = 0;
            if (detailModel.getReel_feed() != null && detailModel.getReel_feed().getItems() != null) {
                itemList.addAll(detailModel.getReel_feed().getItems());
                // The count is taken after the stories alone: with 4 stories and 10 posts,
                // storyCount is 4, rows 0 to 3 are stories and rows 4 to 13 are posts.
                storyCount = itemList.size();
            }
            if (detailModel.getFeed() != null && detailModel.getFeed().getItems() != null) {
                // Posts are appended after the stories, which keeps the storyCount split valid.
                itemList.addAll(detailModel.getFeed().getItems());
            }
            binding.tvNoResult.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
            timelineAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e) {
            binding.prLoadingBar.setVisibility(View.GONE);
            // After an error the no-result text shows only when nothing was loaded before.
            binding.tvNoResult.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            binding.prLoadingBar.setVisibility(View.GONE);
        }
    };

    @Override
    public void DownloadClick(int position, TimelineItemModel item) {
        // Saves every child of a carousel.
        InstagramActivity.downloadMedia(activity, item, "Download");
    }

    @Override
    public void ShareClick(int position, TimelineItemModel item) {
        // Share and Repost save only a carousel's first child, as downloadMedia stops after one
        // for any action but "Download".
        InstagramActivity.downloadMedia(activity, item, "Share");
    }

    @Override
    public void RepostClick(int position, TimelineItemModel item) {
        InstagramActivity.downloadMedia(activity, item, "Repost");
    }

    /**
     * A post opens by its code, as from the home screen; a story has no post page, so its media
     * URL is passed instead, with its id in Code.
     */
    @Override
    public void TimelineImageClick(int position, TimelineItemModel item) {
        Intent intent = new Intent(activity, FullViewActivity.class);
        // The adapter position is compared with the story count set in onNext.
        if (position < storyCount) {
            intent.putExtra("Code", "" + item.getId());
            intent.putExtra("Story", "1");
            // Stories pass a video URL for media_type 2 with a version, otherwise the image URL;
            // FullViewActivity then tells video from image by whether the URL path ends in .mp4.
            intent.putExtra("StoryUrl", item.getMedia_type() == 2 && item.getVideo_versions() != null
                    && !item.getVideo_versions().isEmpty()
                    ? item.getVideo_versions().get(0).getUrl() : TimelineAdapter.getImageUrl(item));
        } else {
            intent.putExtra("Code", item.getCode() + "");
            intent.putExtra("Story", "0");
            intent.putExtra("StoryUrl", "");
        }
        // Start on the first page; a story has only one.
        intent.putExtra("Position", 0);
        intent.putExtra("From", "");
        startActivity(intent);
    }

    /**
     * The header already shows this user, so the user row opens nothing.
     */
    @Override
    public void UserProfileClick(int position, TimelineItemModel item) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a late reply from touching the views after destruction.
        detailObserver.dispose();
    }
}
