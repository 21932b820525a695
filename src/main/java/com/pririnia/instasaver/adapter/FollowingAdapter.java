/*
 * Lists users with a favourite star whose state is read from the DatabaseHandler on every bind.
 * The bind writes that result into the model's isFav field, as 1 or 0, before choosing the star,
 * so the model passed to FavClicked carries the state the user saw. A row tap goes to the
 * FollowingUserClickInterface and a star tap to the FavUserClickInterface, each with the position
 * and model.
 */
package com.pririnia.instasaver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririnia.instasaver.DatabaseHandler;
import com.pririnia.instasaver.interfaces.FavUserClickInterface;
import com.pririnia.instasaver.interfaces.FollowingUserClickInterface;
import com.pririnia.instasaver.model.story.UserModel;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ItemFollowingUserListBinding;

import java.util.ArrayList;

/**
 * A user per row with a favourite mark; each bound row takes its isFav from the stored favourites,
 * so the mark shows what a tap on it will toggle. A tap on the row and a tap on the mark go to
 * their own interfaces.
 */
public class FollowingAdapter extends RecyclerView.Adapter<FollowingAdapter.ViewHolder> {
    private Context context;
    private ArrayList<UserModel> userList;
    private FollowingUserClickInterface followingUserClickInterface;
    private FavUserClickInterface favUserClickInterface;
    /**
     * One handler is created per adapter and used for every bind.
     */
    private DatabaseHandler databaseHandler;

    public FollowingAdapter(Context context, ArrayList<UserModel> userList, FollowingUserClickInterface followingUserClickInterface, FavUserClickInterface favUserClickInterface) {
        this.context = context;
        this.userList = userList;
        this.followingUserClickInterface = followingUserClickInterface;
        this.favUserClickInterface = favUserClickInterface;
        this.databaseHandler = new DatabaseHandler(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_following_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserModel userModel = userList.get(position);
        holder.binding.tvFullName.setText(userModel.getFull_name());
        holder.binding.tvUserName.setText(userModel.getUsername());
        Glide.with(context).load(userModel.getProfile_pic_url()).circleCrop().into(holder.binding.imUser);
        // The user's pk, as text, is the lookup key: pk 12345 is checked as "12345". Whatever
        // isFav the model arrived with is overwritten here.
        userModel.setIsFav(databaseHandler.checkFavUserData(String.valueOf(userModel.getPk())) ? 1 : 0);
        holder.binding.imFav.setImageResource(userModel.getIsFav() == 1
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        holder.binding.llUser.setOnClickListener(v -> followingUserClickInterface.UserClick(position, userModel));
        // The star image is not changed on tap; it only changes when the row is bound again.
        holder.binding.imFav.setOnClickListener(v -> favUserClickInterface.FavClicked(position, userModel));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return userList == null ? 0 : userList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemFollowingUserListBinding binding;

        public ViewHolder(ItemFollowingUserListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
