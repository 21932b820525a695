/*
 * Supplies a ViewPager with one inflated page per FullViewModel, each showing the item's image
 * through Glide and, for video items, a play button over it. Tapping play reveals that page's
 * VideoView, attaches a MediaController and streams the item's video URL, then hides the video
 * again when playback ends. instantiateItem returns the page view itself as the key, which is why
 * isViewFromObject can compare by identity and destroyItem can remove the key directly. Pager
 * state is not kept across saves.
 */
package com.pririnia.instasaver.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pririnia.instasaver.model.FullViewModel;
import com.pririnia.tamilvideostatus.R;

import java.util.ArrayList;

/**
 * Pages are built on demand from mediaList; the list is held, not copied, so changes need
 * notifyDataSetChanged before the pager sees them.
 */
public class ViewPageAdapter extends PagerAdapter {
    /**
     * Fetched again from the context on every instantiateItem call, so its value between calls
     * does not matter.
     */
    private LayoutInflater layoutInflater;
    public Context context;
    public ArrayList<FullViewModel> mediaList;


    /**
     * The context is used for inflating, for Glide and for each MediaController, so it must be
     * non-null before the first page is built.
     */
    public ViewPageAdapter(ArrayList<FullViewModel> mediaList, Context context) {
        this.context = context;
        this.mediaList = mediaList;
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages; a null list makes this call throw.
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem hands back the inflated view as its key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the view is attached to the container only after it is
        // filled.
        View view = layoutInflater.inflate(R.layout.slidingimages_layout, null);
        ImageView imageView = view.findViewById(R.id.im_fullViewImage);
        ImageView imPlayVideo = view.findViewById(R.id.im_vpPlay);
        final VideoView videoPreview = view.findViewById(R.id.videoView);

        // Only video items get the play button, so image-only pages can never start playback.
        if (mediaList.get(position).isVideo()) {
            imPlayVideo.setVisibility(View.VISIBLE);
        } else {
            imPlayVideo.setVisibility(View.GONE);
        }

        Log.e("instantiateItem: ", mediaList.get(position).getImageUrl());
        // The image is loaded for every item, video or not, so it stays visible behind the
        // VideoView until play is tapped.
        Glide.with(context).load(mediaList.get(position).getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

        // The item is read again at tap time, so the URL comes from whatever sits at this position
        // in mediaList then.
        imPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPreview.setVisibility(View.VISIBLE);
                try {
                    // A new controller is made on each tap and anchored to this page's VideoView.
                    MediaController mediaController = new MediaController(context);
                    mediaController.setAnchorView(videoPreview);
                    Uri video = Uri.parse(mediaList.get(position).getVideoUrl());
                    videoPreview.setMediaController(mediaController);
                    videoPreview.setVideoURI(video);
                    // Calling start before the video is prepared asks the VideoView to begin
                    // playback as soon as preparation finishes.
                    videoPreview.start();
                    videoPreview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                        }
                    });
                    videoPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Hiding the VideoView on completion shows the page's image again.
                            videoPreview.setVisibility(View.GONE);
                        }
                    });

                } catch (Exception e) {
                    // Only exceptions thrown while setting up the controller and URI are caught
                    // here; the tap then has no other effect.
                    e.printStackTrace();
                }
            }
        });

        // Index 0 places the new page first among the container's children.
        container.addView(view, 0);

        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no saved adapter state.
        return null;
    }
}
