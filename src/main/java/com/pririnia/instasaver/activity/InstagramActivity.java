/*
 * Takes a pasted Instagram post link, extracts the post code with a regex, requests the post
 * details and saves its media to the download folder. The paste button copies the first clipboard
 * item into the text field. The download button trims that text and passes it to downloadLink,
 * which checks for empty text, then the link shape, then the network, before calling the API.
 * instaObserver parses the reply and hands the first item to downloadMedia, which the story/feed
 * screen also calls directly for its download, share and repost buttons.
 */
package com.pririnia.instasaver.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pririnia.instasaver.adapter.TimelineAdapter;
import com.pririnia.instasaver.api.CommonClassForAPI;
import com.pririnia.instasaver.api.Config;
import com.pririnia.instasaver.model.timeline.TimelineItemModel;
import com.pririnia.instasaver.model.timeline.TimelineModel;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.instasaver.util.Utils;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ActivityInstagramBinding;

import io.reactivex.observers.DisposableObserver;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloads the media of a pasted post link (instagram.com/p/, /reel/ or /tv/ and the code);
 * anything else is refused with a message.
 */
public class InstagramActivity extends AppCompatActivity {
    private static final Pattern POST_LINK = Pattern.compile("instagram\\.com/(?:p|reel|tv)/([A-Za-z0-9_-]+)");
    InstagramActivity activity;
    ActivityInstagramBinding binding;
    CommonClassForAPI commonClassForAPI;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_instagram);
        activity = this;
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        FBAdsIntegration.loadFacebookNativeBannerads(activity, binding.bannerContainer);

        SharePrefs sharePrefs = SharePrefs.getInstance(activity);
        binding.head.imBack.setOnClickListener(v -> onBackPressed());
        binding.head.tvHeadName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
        binding.head.tvHeadUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
        Glide.with(activity).load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL)).into(binding.head.imHeadImage);

        binding.tvPaste.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // All three checks must pass before item 0 is read; coerceToText also turns a non-text
            // clip, such as a URI, into text.
            if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                binding.etText.setText(clipboard.getPrimaryClip().getItemAt(0).coerceToText(activity));
            }
        });
        binding.tvDownload.setOnClickListener(v -> downloadLink(binding.etText.getText().toString().trim()));
    }

    /**
     * The post code of an Instagram post link, or null when the text is no such link.
     */
    public static String getPostCode(String link) {
        Matcher matcher = POST_LINK.matcher(link);
        // find accepts the pattern anywhere in the text and returns the code of the first match
        // only.
        return matcher.find() ? matcher.group(1) : null;
    }

    private void downloadLink(String link) {
        // Empty text gets its own message, distinct from the invalid-link message.
        if (link.isEmpty()) {
            Utils.setToast(activity, getString(R.string.enter_url));
            return;
        }
        String code = getPostCode(link);
        if (code == null) {
            Utils.setToast(activity, getString(R.string.enter_valid_url));
        } else if (!new Utils(activity).isNetworkAvailable()) {
            Utils.setToast(activity, getString(R.string.no_internet_connection));
        } else {
            Utils.showProgress(activity);
            // The reply goes to instaObserver, which hides the progress.
            commonClassForAPI.callResult(instaObserver, Config.POSTDETAILLINK + code + "?__a=1");
        }
    }

    /**
     * Saves an item's media as MainActivity does: a video as .mp4 from its first video version,
     * otherwise .png from its first image candidate. A carousel saves each child for "Download"
     * and only the first for "Share" and "Repost".
     */
    public static void downloadMedia(Context ctx, TimelineItemModel item, String action) {
        // A carousel saves its children; any other post saves itself.
        List<TimelineItemModel> media = item.getCarousel_media() != null && !item.getCarousel_media().isEmpty()
                ? item.getCarousel_media() : Collections.singletonList(item);
        for (TimelineItemModel m : media) {
            // Video needs media_type 2 and at least one video version; otherwise the image URL is
            // tried.
            if (m.getMedia_type() == 2 && m.getVideo_versions() != null && !m.getVideo_versions().isEmpty()) {
                Utils.startDownload(m.getVideo_versions().get(0).getUrl(), Utils.RootDirectoryInsta, ctx, "insta_" + m.getId() + ".mp4", action);
            } else if (TimelineAdapter.getImageUrl(m) != null) {
                Utils.startDownload(TimelineAdapter.getImageUrl(m), Utils.RootDirectoryInsta, ctx, "insta_" + m.getId() + ".png", action);
            }
            // Any action other than "Download" stops after the first child: a carousel of three
            // shared with "Share" saves one file, even if that first child saved nothing.
            if (!"Download".equals(action)) {
                break;
            }
        }
    }

    private DisposableObserver<JsonObject> instaObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject result) {
            Utils.hideProgress();
            try {
                TimelineModel model = new Gson().fromJson(result, TimelineModel.class);
                // Only the first item of the reply is saved; an empty list throws and ends in the
                // failure message below.
                downloadMedia(activity, model.getItems().get(0), "Download");
            } catch (Exception e) {
                e.printStackTrace();
                Utils.setToast(activity, getString(R.string.download_failed));
            }
        }

        @Override
        public void onError(Throwable e) {
            Utils.hideProgress();
            e.printStackTrace();
            Utils.setToast(activity, getString(R.string.download_failed));
        }

        @Override
        public void onComplete() {
            Utils.hideProgress();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a late reply from reaching a destroyed activity.
        instaObserver.dispose();
    }
}
