/*
 * Binds each TimelineItemModel of the caller's list into an item_timeline row: avatar and name
 * from the item's user, the picture chosen by getImageUrl, and a play mark when media_type is 2.
 * Each tap on the user block, the picture or one of the three buttons calls the matching
 * TimelineClickInterface method with the bound position and item. The list is shared with the
 * caller, who changes it and notifies the adapter.
 */
package com.pririnia.instasaver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririnia.instasaver.interfaces.TimelineClickInterface;
import com.pririnia.instasaver.model.timeline.TimelineItemModel;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ItemTimelineBinding;

import java.util.ArrayList;

/**
 * One row per post: its user, its picture (a play mark for a video) and the download, share and
 * repost buttons; every tap is handed to the TimelineClickInterface with the row's position.
 */
public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's own list, not a copy; getItemCount treats null as empty.
     */
    private ArrayList<TimelineItemModel> timelineList;
    private TimelineClickInterface timelineClickInterface;

    public TimelineAdapter(Context context, ArrayList<TimelineItemModel> timelineList, TimelineClickInterface timelineClickInterface) {
        this.context = context;
        this.timelineList = timelineList;
        this.timelineClickInterface = timelineClickInterface;
    }

    /**
     * The first image candidate of the item, or of its first carousel child when the item has
     * none; null when neither has one.
     */
    public static String getImageUrl(TimelineItemModel item) {
        if (item.getImage_versions2() != null && item.getImage_versions2().getCandidates() != null
                && !item.getImage_versions2().getCandidates().isEmpty()) {
            return item.getImage_versions2().getCandidates().get(0).getUrl();
        }
        if (item.getCarousel_media() != null && !item.getCarousel_media().isEmpty()) {
            // Recursion example: a carousel with no candidates of its own whose first child is an
            // image returns that child's first candidate URL; nested carousels without candidates
            // descend until one has candidates or has no children.
            return getImageUrl(item.getCarousel_media().get(0));
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_timeline, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimelineItemModel item = timelineList.get(position);
        // Items without a user skip the name and avatar; the picture and buttons are still bound.
        if (item.getUser() != null) {
            holder.binding.tvUserName.setText(item.getUser().getUsername());
            Glide.with(context).load(item.getUser().getProfile_pic_url()).circleCrop().into(holder.binding.imUser);
        }
        // getImageUrl can give null when neither the item nor its first carousel child has a
        // candidate.
        Glide.with(context).load(getImageUrl(item)).into(holder.binding.imPost);
        // Set both ways on every bind, because rows are recycled and a video row's play mark would
        // otherwise stay on an image row.
        holder.binding.imPlay.setVisibility(item.getMedia_type() == 2 ? View.VISIBLE : View.GONE);

        // Each listener captures position and item at bind time; the next bind of this holder
        // replaces all five.
        holder.binding.llUser.setOnClickListener(v -> timelineClickInterface.UserProfileClick(position, item));
        holder.binding.imPost.setOnClickListener(v -> timelineClickInterface.TimelineImageClick(position, item));
        holder.binding.tvDownload.setOnClickListener(v -> timelineClickInterface.DownloadClick(position, item));
        holder.binding.tvShare.setOnClickListener(v -> timelineClickInterface.ShareClick(position, item));
        holder.binding.tvRepost.setOnClickListener(v -> timelineClickInterface.RepostClick(position, item));
    }

    @Override
    public int getItemCount() {
        return timelineList == null ? 0 : timelineList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemTimelineBinding binding;

        public ViewHolder(ItemTimelineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
