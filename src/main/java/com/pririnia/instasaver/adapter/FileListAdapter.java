/*
 * Shows the gallery files as a grid of Glide-loaded pictures, with a play mark only on names
 * ending in .mp4. A tap reports just the position, and the caller looks the file up in its own
 * list, which is the list this adapter reads.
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
import com.pririnia.instasaver.interfaces.FileListClickInterface;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ItemsFileViewBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Downloaded files as pictures, a play mark on videos; a tap reports the position.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<File> fileList;
    private FileListClickInterface fileListClickInterface;

    public FileListAdapter(Context context, ArrayList<File> fileList, FileListClickInterface fileListClickInterface) {
        this.context = context;
        this.fileList = fileList;
        this.fileListClickInterface = fileListClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.items_file_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File file = fileList.get(position);
        // Glide receives the File itself, so the same call serves every row.
        Glide.with(context).load(file).into(holder.binding.imFile);
        // The play mark depends only on the .mp4 name, the same test GalleryActivity uses to
        // choose the MIME type.
        holder.binding.imPlay.setVisibility(file.getName().endsWith(".mp4") ? View.VISIBLE : View.GONE);
        // Only the position is passed, so the caller must index the same list this row was bound
        // from.
        holder.binding.flFile.setOnClickListener(v -> fileListClickInterface.getPosition(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return fileList == null ? 0 : fileList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemsFileViewBinding binding;

        public ViewHolder(ItemsFileViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
