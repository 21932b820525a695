/*
 * Shows the media of one post or one story in a swipeable pager and saves the page currently in
 * view. initViews fills mediaList in one of two ways: straight from the story extras, or, for a
 * post, by requesting the post details and letting postObserver rebuild the list. Both paths end
 * in showMedia, which refreshes the adapter and moves to the requested page. downloadShown reads
 * the same list at the pager's current index, so the list and the adapter must always change
 * together. The request's observer is disposed in onDestroy.
 */
package com.pririnia.instasaver.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pririnia.instasaver.adapter.TimelineAdapter;
import com.pririnia.instasaver.adapter.ViewPageAdapter;
import com.pririnia.instasaver.api.CommonClassForAPI;
import com.pririnia.instasaver.api.Config;
import com.pririnia.instasaver.model.FullViewModel;
import com.pririnia.instasaver.model.timeline.TimelineItemModel;
import com.pririnia.instasaver.model.timeline.TimelineModel;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.instasaver.util.Utils;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ActivityFullViewBinding;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One post's media, or all of a carousel, in a pager starting at the extra Position; a story
 * (Story "1") shows the single media at StoryUrl. Download saves the page in view.
 */
public class FullViewActivity extends AppCompatActivity {
    FullViewActivity activity;
    ActivityFullViewBinding binding;
    CommonClassForAPI commonClassForAPI;
    ViewPageAdapter viewPageAdapter;
    /**
     * The one list the ViewPageAdapter was built with; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing its contents.
     */
    ArrayList<FullViewModel> mediaList;
    /**
     * Requested start page from the Position extra, 0 when absent; showMedia clamps it to the
     * list.
     */
    int Position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which wires every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_view);
        activity = this;
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        initViews();
    }

    private void initViews() {
        SharePrefs sharePrefs = SharePrefs.getInstance(activity);
        binding.head.imBack.setOnClickListener(v -> onBackPressed());
        binding.head.tvHeadName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
        binding.head.tvHeadUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
        Glide.with(activity).load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL)).into(binding.head.imHeadImage);

        // The list is created before the adapter that wraps it, and both exist before any path
        // below adds media.
        mediaList = new ArrayList<>();
        viewPageAdapter = new ViewPageAdapter(mediaList, activity);
        binding.vpView.setAdapter(viewPageAdapter);
        binding.tvDownload.setOnClickListener(v -> downloadShown());

        // For a post this is the post code sent to the API; for a story it is the story id. Either
        // way it ends up in the saved file name.
        String Code = getIntent().getStringExtra("Code");
        Position = getIntent().getIntExtra("Position", 0);
        // Comparing from the literal keeps a missing Story extra safe; anything but "1", including
        // null, takes the post path.
        if ("1".equals(getIntent().getStringExtra("Story"))) {
            String storyUrl = getIntent().getStringExtra("StoryUrl");
            String path = Uri.parse(storyUrl).getPath();
            FullViewModel model = new FullViewModel();
            model.setId(Code);
            // Both URLs get the same value, so downloadShown finds a URL whichever way the video
            // flag is set.
            model.setImageUrl(storyUrl);
            model.setVideoUrl(storyUrl);
            model.setVideo(path != null && path.endsWith(".mp4"));
            mediaList.add(model);
            showMedia();
        } else if (new Utils(activity).isNetworkAvailable()) {
            Utils.showProgress(activity);
            // The reply arrives in postObserver, which hides the progress shown just above.
            commonClassForAPI.callResult(postObserver, Config.POSTDETAILLINK + Code + "?__a=1");
        } else {
            // With no network the list stays empty, and the download button then does nothing.
            Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
        }
    }

    private void showMedia() {
        viewPageAdapter.notifyDataSetChanged();
        // Clamps the start page to the last index: Position 5 with 3 items gives min(5, 2) = 2,
        // and an empty list gives min(5, 0) = 0.
        binding.vpView.setCurrentItem(Math.min(Position, Math.max(mediaList.size() - 1, 0)));
    }

    private void downloadShown() {
        // Guards taps made before the reply arrives or after a failed request.
        if (mediaList.isEmpty()) {
            return;
        }
        // The pager's page index is used directly as the index into mediaList.
        FullViewModel model = mediaList.get(binding.vpView.getCurrentItem());
        if (model.isVideo()) {
            // Files are named insta_<id> with .mp4 or .png, so saving the same media twice reuses
            // the same name.
            Utils.startDownload(model.getVideoUrl(), Utils.RootDirectoryInsta, activity, "insta_" + model.getId() + ".mp4", "Download");
        } else {
            Utils.startDownload(model.getImageUrl(), Utils.RootDirectoryInsta, activity, "insta_" + model.getId() + ".png", "Download");
        }
    }

    private DisposableObserver<JsonObject> postObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject result) {
            Utils.hideProgress();
            try {
                // Only the first item of the reply is used; a missing or empty items list throws
                // and is caught below.
                TimelineItemModel item = new Gson().fromJson(result, TimelineModel.class).getItems().get(0);
                // A carousel shows each of its children as a page; any other post becomes a single
                // page of itself.
                List<TimelineItemModel> media = item.getCarousel_media() != null && !item.getCarousel_media().isEmpty()
                        ? item.getCarousel_media() : Collections.singletonList(item);
                mediaList.clear();
                for (TimelineItemModel m : media) {
                    FullViewModel model = new FullViewModel();
                    model.setId(m.getId());
                    model.setImageUrl(TimelineAdapter.getImageUrl(m));
                    // A page counts as video only for media_type 2 with at least one video
                    // version; otherwise it falls back to the image URL.
                    model.setVideo(m.getMedia_type() == 2 && m.getVideo_versions() != null && !m.getVideo_versions().isEmpty());
                    if (model.isVideo()) {
                        // The first video version supplies the URL.
                        model.setVideoUrl(m.getVideo_versions().get(0).getUrl());
                    }
                    mediaList.add(model);
                }
                showMedia();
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
            // onNext, onError and onComplete each hide the progress, so it closes however the
            // request ends.
            Utils.hideProgress();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the observer from receiving a late reply after the activity is gone.
        postObserver.dispose();
    }
}
