/*
 * Lists the favourite users stored by DatabaseHandler in a vertical RecyclerView with
 * pull-to-refresh. The header shows the saved account from SharePrefs. The adapter is built over
 * favUserList and also gets the activity, which provides UserClick and FavClicked. refreshFavList
 * reloads from the database into that same list object and then notifies the adapter.
 */
package com.pririnia.instasaver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.pririnia.instasaver.DatabaseHandler;
import com.pririnia.instasaver.adapter.FavoriteAdapter;
import com.pririnia.instasaver.model.FavModel;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ActivityFavoriteActvityBinding;

import java.util.ArrayList;

public class FavoriteActvity extends AppCompatActivity {
    ActivityFavoriteActvityBinding binding;
    ArrayList<FavModel> favUserList;
    DatabaseHandler databaseHandler;
    FavoriteAdapter favoriteAdapter;
    SharePrefs sharePrefs;
    private FavoriteActvity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite_actvity);
        activity = this;
        // Constructing the handler opens the database, so table creation or upgrade happens here.
        databaseHandler = new DatabaseHandler(activity);
        sharePrefs = SharePrefs.getInstance(activity);
        FBAdsIntegration.loadFacebookNativeBannerads(this, binding.bannerContainer);
        initView();
    }

    private void initView() {
        favUserList = new ArrayList<>();

        binding.head.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The header fill is wrapped so that a failure reading prefs or loading the avatar leaves
        // a partial header but lets the list setup below continue.
        try {

            binding.head.tvHeadName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
            binding.head.tvHeadUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
            Glide.with(activity)
                    .load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL))
                    .into(binding.head.imHeadImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.swiperefresh.setOnRefreshListener(() -> refreshFavList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // favUserList is handed to the adapter here, and refreshFavList only clears and refills
        // it, never replaces it, so this reference stays the one the adapter was given.
        favoriteAdapter = new FavoriteAdapter(activity, favUserList, activity);
        binding.rvList.setAdapter(favoriteAdapter);
        // Loads the first data; without it the list stays empty until the user swipes.
        refreshFavList();
    }

    /**
     * A count of zero shows the no-result label. The refresh spinner is stopped even when this is
     * called outside a swipe, which is harmless.
     */
    public void refreshFavList() {
        ArrayList<FavModel> temp = databaseHandler.getFavList();
        favUserList.clear();
        favUserList.addAll(temp);
        if (favUserList.size() == 0)
            binding.tvNoResult.setVisibility(View.VISIBLE);
        else binding.tvNoResult.setVisibility(View.GONE);
        favoriteAdapter.notifyDataSetChanged();
        binding.swiperefresh.setRefreshing(false);
    }

    /**
     * Every extra is a String; the "" + prefix turns a null field into the text "null", for
     * example a missing full name arrives as "null".
     */
    public void UserClick(int pos, FavModel model) {
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + model.getPk());
        intent.putExtra("Name", "" + model.getFull_name());
        intent.putExtra("UserName", "" + model.getUsername());
        intent.putExtra("ProfileImage", "" + model.getProfile_pic_url());
        startActivity(intent);
    }

    /**
     * Both branches refresh the list afterwards. The else branch only inserts, because
     * insertFavInstaImage re-checks the pk and would delete it if present.
     */
    public void FavClicked(int pos, FavModel model) {
        if (databaseHandler.checkFavUserData(String.valueOf(model.getPk()))) {
            databaseHandler.deleteFavInstaUser(String.valueOf(model.getPk()));
            refreshFavList();
        } else {
            databaseHandler.insertFavInstaImage(String.valueOf(model.getPk()),
                    model.getUsername(), model.getFull_name(), model.getProfile_pic_id(),
                    model.getProfile_pic_url());
            refreshFavList();
        }
    }
}
