/*
 * Builds a two-column grid of .mp4 files found in a status folder on external storage and starts a
 * full-screen player for the tapped one. onCreateView picks the folder, refills inVideofiles and
 * attaches MyVideoAdapter. The adapter reads that same list for its count and for each position,
 * so the list must be filled before the grid lays out. An empty list only turns on the no-data
 * text. A tap sends the file path in an intent extra and then calls the interstitial helper.
 */
package com.pririnia.tamilvideostatus.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.VideoSaverFullActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The video twin of ImageSaverFragment: lists the .mp4 files of the same WhatsApp status folder
 * and opens one in VideoSaverFullActivity.
 */
public class VideoSaverFragment extends Fragment {

    public final String DIR_LOCATION = "/WhatsApp/Media/.Statuses";
    /**
     * Shared between onCreateView, which fills it, and MyVideoAdapter, which indexes it by adapter
     * position.
     */
    ArrayList<File> inVideofiles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_saver, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recylerView_images_page);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Same folder choice as the images tab: the legacy WhatsApp folder when it exists, else
        // the app's media folder.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Only the parent /WhatsApp folder is tested. If it exists but has no .Statuses inside,
        // listFiles returns null and the grid stays empty.
        File dir = new File(root + "/WhatsApp").exists() ? new File(root + DIR_LOCATION)
                : new File(root + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        // Cleared first so that a recreated view, with the same fragment instance, does not list
        // every file twice.
        inVideofiles.clear();
        // listFiles returns null when the folder is missing, is not a directory, or cannot be
        // read. Its order is whatever the file system gives.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // The suffix test is case-sensitive, so a file named clip.MP4 is left out.
                if (file.getName().endsWith(".mp4")) {
                    inVideofiles.add(file);
                }
            }
        }
        recyclerView.setAdapter(new MyVideoAdapter());
        if (inVideofiles.isEmpty()) {
            view.findViewById(R.id.textview_no_imageData).setVisibility(View.VISIBLE);
        }
        return view;
    }

    public class MyVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass; it caches no child
            // views, so each bind looks the image view up again.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_status_image_page, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final File file = inVideofiles.get(position);
            ImageView imageView = holder.itemView.findViewById(R.id.imageview_image_saver);
            Glide.with(imageView).load(file).apply(RequestOptions.centerCropTransform()).into(imageView);
            // A new listener is set on every bind, so a recycled cell always opens the file of its
            // current position, captured in the final local.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), VideoSaverFullActivity.class);
                    // The value is the file's path string from File.toString(), an absolute path
                    // because root came from getAbsolutePath().
                    intent.putExtra("CurrentVideoUri", file.toString());
                    startActivity(intent);
                    FBAdsIntegration.ShowFacebookInterstial(getActivity());
                }
            });
        }

        @Override
        public int getItemCount() {
            return inVideofiles.size();
        }
    }
}
