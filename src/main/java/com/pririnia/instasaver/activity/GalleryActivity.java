/*
 * Lists the saved files in a three-column grid, newest first, and opens a tapped file in another
 * app through a content URI. onCreate builds the adapter over fileList once. onResume refills that
 * same list from the download folder each time the screen shows. Taps come back through
 * getPosition, which indexes that same list, so a position always matches what was drawn at the
 * last refill.
 */
package com.pririnia.instasaver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.pririnia.instasaver.adapter.FileListAdapter;
import com.pririnia.instasaver.interfaces.FileListClickInterface;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.instasaver.util.Utils;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ActivityGalleryBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The files saved in Utils.RootDirectoryInsta, newest first; a tap shows the file in a viewer app.
 */
public class GalleryActivity extends AppCompatActivity implements FileListClickInterface {
    GalleryActivity activity;
    ActivityGalleryBinding binding;
    FileListAdapter fileListAdapter;
    /**
     * Shared with FileListAdapter and refilled in place on each resume.
     */
    ArrayList<File> fileList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);
        activity = this;
        FBAdsIntegration.loadFacebookNativeBannerads(activity, binding.bannerContainer);

        SharePrefs sharePrefs = SharePrefs.getInstance(activity);
        binding.head.imBack.setOnClickListener(v -> onBackPressed());
        binding.head.tvHeadName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
        binding.head.tvHeadUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
        Glide.with(activity).load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL)).into(binding.head.imHeadImage);

        fileList = new ArrayList<>();
        binding.rvFileList.setLayoutManager(new GridLayoutManager(activity, 3));
        fileListAdapter = new FileListAdapter(activity, fileList, this);
        binding.rvFileList.setAdapter(fileListAdapter);
    }

    /**
     * Reloads on every return, so files saved meanwhile show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        fileList.clear();
        // listFiles returns null when the folder is missing or can't be read; the grid is then
        // empty and the no-result text shows.
        File[] files = Utils.RootDirectoryInsta.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only plain files count; folders and names ending in .part are left out.
                if (file.isFile() && !file.getName().endsWith(".part")) {
                    fileList.add(file);
                }
            }
        }
        // Newest first: a file modified at 200 sorts before one at 100. Long.compare avoids the
        // overflow that subtracting the two times could cause.
        Collections.sort(fileList, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        binding.tvNoResult.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.GONE);
        fileListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPosition(int position) {
        File file = fileList.get(position);
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under one of its configured paths; otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, "com.pririnia.tamilvideostatus.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type comes only from the name: .mp4 is sent as video, everything else as image.
        intent.setDataAndType(uri, file.getName().endsWith(".mp4") ? "video/*" : "image/*");
        // Lets the receiving app read the content URI without needing storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // When no app can open the type, the exception is caught and the tap does nothing
            // visible.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
