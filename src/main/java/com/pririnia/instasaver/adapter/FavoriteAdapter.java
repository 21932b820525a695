/*
 * Binds the favourite users into rows that reuse the following-user layout. Each row shows the
 * full name, the username and a circular picture, and turns the star on. A row tap goes to
 * FavoriteActvity.UserClick and a star tap to FavClicked, each with the bound position and model.
 * The adapter holds the caller's list by reference, so changes to that list appear once the
 * adapter is notified.
 */
package com.pririnia.instasaver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririnia.instasaver.activity.FavoriteActvity;
import com.pririnia.instasaver.model.FavModel;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ItemFollowingUserListBinding;

import java.util.ArrayList;

/**
 * Favourite users in the following-row layout; every row is a favourite, so its mark is always
 * on. Taps go to FavoriteActvity's UserClick and FavClicked.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {
    private Context context;
    private ArrayList<FavModel> favList;
    private FavoriteActvity favoriteActvity;

    public FavoriteAdapter(Context context, ArrayList<FavModel> favList, FavoriteActvity favoriteActvity) {
        this.context = context;
        this.favList = favList;
        this.favoriteActvity = favoriteActvity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_following_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FavModel favModel = favList.get(position);
        holder.binding.tvFullName.setText(favModel.getFull_name());
        holder.binding.tvUserName.setText(favModel.getUsername());
        Glide.with(context).load(favModel.getProfile_pic_url()).circleCrop().into(holder.binding.imUser);
        holder.binding.imFav.setImageResource(android.R.drawable.btn_star_big_on);
        // Each listener captures the position and model of this bind, and binding the row again
        // replaces both listeners.
        holder.binding.llUser.setOnClickListener(v -> favoriteActvity.UserClick(position, favModel));
        holder.binding.imFav.setOnClickListener(v -> favoriteActvity.FavClicked(position, favModel));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return favList == null ? 0 : favList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemFollowingUserListBinding binding;

        public ViewHolder(ItemFollowingUserListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
