/*
 * Lists the .jpg files in a hidden statuses folder on external storage and shows them as a grid of
 * thumbnails, where a tap opens a full-screen viewer. onCreate works out the screen diagonal and
 * orientation and stores a column count in the static photoCount. onCreateView then builds the
 * grid and picks the folder based on whether a top-level folder exists on external storage. It
 * fills the shared inImagefiles list through getListFiles and hands that same list to
 * MyImageAdapter. The adapter loads each file with Glide and, on a click, starts
 * ImageSaverFullActivity with the file path and calls the interstitial helper.
 */
package com.pririnia.tamilvideostatus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.ImageSaverFullActivity;
import com.pririnia.tamilvideostatus.R;

import java.io.File;
import java.util.ArrayList;

public class ImageSaverFragment extends Fragment {

    /**
     * Static, so all instances share it, and whichever onCreate ran last sets it. Its initial
     * value of 2 stays in effect when the diagonal is 2.5 inches or less, because that branch
     * assigns nothing.
     */
    private static int photoCount = 2;
    private Animation animShow;
    Display display;
    int width, height;
    float scale;
    private static int widthDisplay;
    private int lastposition = -1;
    /**
     * Appended to the external storage root; it is only used when the top-level folder checked in
     * onCreateView exists.
     */
    public final String DIR_LOCATION = "/WhatsApp/Media/.Statuses";
    RecyclerView recyclerView;
    TextView textView;
    private RecyclerView.LayoutManager layoutManager;
    //Screen diagonal in inches.
    double screenInches;
    DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * The one list that getListFiles refills and the adapter reads by reference.
     */
    ArrayList<File> inImagefiles = new ArrayList<>();

    public ImageSaverFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        display = getActivity().getWindowManager().getDefaultDisplay();
        scale = getResources().getDisplayMetrics().density;

        // Fills displayMetrics with pixel sizes and per-axis dpi, which the diagonal below needs.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Each pixel size is divided by its own axis dpi to get inches before Pythagoras. For
        // example, 1080x2340 pixels at 400 dpi gives 2.7 and 5.85 inches, so the diagonal is
        // sqrt(7.29 + 34.2225), about 6.44.
        screenInches = Math.sqrt(Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2) + Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2));

        width = display.getWidth(); // use Point and display.getSize(), display.getWidth() is deprecated
        height = display.getHeight();

        // Sorts the diagonal into bands. The 6.44-inch example lands in the 5.5–6.5 band and gets
        // 2 columns in either orientation; only bands above 6.5 inches give 3 or 4 columns.
        if (screenInches <= 2.5) {

        } else if (screenInches > 2.5 && screenInches <= 4.5) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                photoCount = 2;
                widthDisplay = displayMetrics.widthPixels;
            } else {
                photoCount = 2;
                widthDisplay = displayMetrics.widthPixels;
            }
        } else if (screenInches > 4.5 && screenInches <= 5) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                photoCount = 2;
                widthDisplay = displayMetrics.widthPixels;
            } else {
                photoCount = 2;
                widthDisplay = displayMetrics.widthPixels;
            }
        } else if (screenInches > 5 && screenInches <= 5.5) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                photoCount = 2;
                widthDisplay = displayMetrics.widthPixels;
            } else {
                photoCount = 2;
                widthDisplay = displayMetrics.widthPixels;
            }
        } else if (screenInches > 5.5 && screenInches <= 6.5) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                photoCount = 2;
                widthDisplay = displayMetrics.widthPixels;
            } else {
                photoCount = 2;
                widthDisplay = displayMetrics.widthPixels;
            }
        } else if (screenInches > 6.5 && screenInches <= 7) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                photoCount = 2;
                widthDisplay = displayMetrics.widthPixels;
            } else {
                photoCount = 3;
                widthDisplay = displayMetrics.widthPixels;
            }
        } else if (screenInches > 7) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                photoCount = 3;
                widthDisplay = displayMetrics.widthPixels;
            } else {
                photoCount = 4;
                widthDisplay = displayMetrics.widthPixels;
            }
        }
        // onCreateView builds the layout manager with the column count chosen above, a new one
        // for every view it inflates, since one can serve only one list.

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_saver, container, false);
        recyclerView = view.findViewById(R.id.recylerView_images_page);
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip re-measuring.
        recyclerView.setHasFixedSize(true);
        // Reads photoCount here, so onCreate must have run first for the band choice to take
        // effect.
        layoutManager = new GridLayoutManager(getActivity(), photoCount);
        recyclerView.setLayoutManager(layoutManager);
        textView = view.findViewById(R.id.textview_no_imageData);

        File dirPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp");
        if (!dirPath.exists()) {

            // No legacy WhatsApp folder, so look in the app's media folder instead
            File Android29dirPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
            Log.e("whatsapp", Android29dirPath.getAbsolutePath());
            // A missing or unreadable directory leaves the list empty rather than throwing, since
            // getListFiles checks for a null listing.
            getListFiles(Android29dirPath);
            try {
                if (inImagefiles.isEmpty()) {
                    getListFiles(Android29dirPath);
                }
                // The adapter is set even when the list is empty, so the grid is still attached in
                // that case.
                recyclerView.setAdapter(new MyImageAdapter(inImagefiles, getActivity()));

            } finally {
                // The empty-state text is made visible only when no .jpg was found; nothing here
                // hides it.
                if (inImagefiles.isEmpty()) {
                    textView.setVisibility(View.VISIBLE);
                }

            }
        } else {
            File stockDir = new File(Environment.getExternalStorageDirectory().toString() + DIR_LOCATION);
            getListFiles(stockDir);

            try {
                if (inImagefiles.isEmpty()) {
                    getListFiles(stockDir);

                }
                recyclerView.setAdapter(new MyImageAdapter(inImagefiles, getActivity()));
            } finally {
                if (inImagefiles.isEmpty()) {
                    textView.setVisibility(View.VISIBLE);
                }

            }
        }

        return view;
    }

    /**
     * Replaces the list's contents with the .jpg files directly inside the given directory,
     * without descending into subfolders.
     */
    private void getListFiles(File stockDir) {

        // Clearing first means repeated calls replace the contents instead of appending
        // duplicates, and the adapter sees the change because it holds this same list.
        inImagefiles.clear();

        // Returns null when the path is not a readable directory; the order of entries is not
        // defined.
        File[] imageList = stockDir.listFiles();

        if (imageList != null) {
            for (File file : imageList) {
                // The match is case-sensitive, so a name ending in .JPG or .jpeg is skipped.
                if (file.getName().endsWith(".jpg")) {

                    // File equality compares paths, so this only guards against the same path
                    // appearing twice in the listing.
                    if (!inImagefiles.contains(file)) {
                        inImagefiles.add(file);

                    }
                }
            }
        }
    }


    /**
     * Inner, non-static class, so its click handler can call the enclosing fragment's
     * startActivity.
     */
    public class MyImageAdapter extends RecyclerView.Adapter<MyImageAdapter.FileImageHolder> {

        ArrayList<File> filesList;
        Activity activity;

        public MyImageAdapter(ArrayList<File> filesList, Activity activity) {
            // Stores the caller's list itself, so clearing or refilling inImagefiles changes what
            // getItemCount and onBindViewHolder see.
            this.filesList = filesList;
            this.activity = activity;
        }


        @Override
        public FileImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileImageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_status_image_page,
                            parent, false));
        }

        public class FileImageHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            CardView cardView;

            public FileImageHolder(View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.imageview_image_saver);
                cardView = itemView.findViewById(R.id.cardview_image);
            }
        }

        @Override
        public void onBindViewHolder(FileImageHolder holder, int position) {

            // The file is captured as final so the click listener below opens this row's file even
            // after the holder is recycled.
            final File file = filesList.get(position);

            // Glide loads straight from the File and center-crops it to fill the cell.
            Glide.with(activity).load(file).apply(RequestOptions.centerCropTransform())
                    .into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ImageSaverFullActivity.class);
                    // Passes the plain file path, not a content URI, under the key
                    // "CurrentImageUri", so the receiving activity must read it as a path.
                    intent.putExtra("CurrentImageUri", file.toString());
                    // The viewer activity is started before the interstitial call, so the ad shows
                    // over the activity that was just opened.
                    startActivity(intent);
                    FBAdsIntegration.ShowFacebookInterstial(activity);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Follows the shared list, so it reflects the latest refill.
            return filesList.size();
        }
    }


}
