/*
 * Binds each TrayModel of the caller's list into an item_user_list cell with the user's name and
 * circle-cropped picture, and passes a tap on the cell to UserListInterface.userListClick with the
 * position and entry.
 */
package com.pririnia.instasaver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririnia.instasaver.interfaces.UserListInterface;
import com.pririnia.instasaver.model.story.TrayModel;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ItemUserListBinding;

import java.util.ArrayList;

/**
 * The story tray: one round picture and user name per entry; a tap is handed to the
 * UserListInterface.
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<TrayModel> trayList;
    private UserListInterface userListInterface;

    public UserListAdapter(Context context, ArrayList<TrayModel> trayList, UserListInterface userListInterface) {
        this.context = context;
        this.trayList = trayList;
        this.userListInterface = userListInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every entry needs a non-null user, since name and picture are read without a check;
        // UserStoryFragment only puts such entries in the list it passes.
        TrayModel trayModel = trayList.get(position);
        holder.binding.tvUserName.setText(trayModel.getUser().getUsername());
        Glide.with(context).load(trayModel.getUser().getProfile_pic_url()).circleCrop().into(holder.binding.imUser);
        // The lambda captures position and trayModel at bind time; a later bind of the holder
        // replaces the listener.
        holder.binding.llUser.setOnClickListener(v -> userListInterface.userListClick(position, trayModel));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return trayList == null ? 0 : trayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder reaches the cell's views without looking them up.
         */
        ItemUserListBinding binding;

        public ViewHolder(ItemUserListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
