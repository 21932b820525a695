/*
 * Searches accounts by name through CommonClassForAPI and shows the results in a FollowingAdapter
 * whose row clicks come back to this activity. The search button and the keyboard's search action
 * both lead to callSearchUser, and searchUserObserver.onNext puts the returned list in
 * userSearchList and builds a new adapter. From a row, FavClicked adds or removes the user in the
 * favourites table of DatabaseHandler and flips the row's flag, and UserClick opens
 * StoryFeedDetailActivity with the user's details as string extras.
 */
package com.pririnia.instasaver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.pririnia.instasaver.DatabaseHandler;
import com.pririnia.instasaver.adapter.FollowingAdapter;
import com.pririnia.instasaver.api.CommonClassForAPI;
import com.pririnia.instasaver.interfaces.FavUserClickInterface;
import com.pririnia.instasaver.interfaces.FollowingUserClickInterface;
import com.pririnia.instasaver.model.SearchUserModel;
import com.pririnia.instasaver.model.story.UserModel;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.instasaver.util.Utils;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ActivitySearchUserBinding;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class SearchUserActivity extends AppCompatActivity implements FollowingUserClickInterface, FavUserClickInterface {
    SearchUserActivity activity;
    ActivitySearchUserBinding binding;
    SharePrefs sharePrefs;
    CommonClassForAPI commonClassForAPI;
    /**
     * Rows of the current result; the position passed to FavClicked is used as an index into it.
     */
    ArrayList<UserModel> userSearchList;
    /**
     * Stays null until the first search that returns at least one user.
     */
    public FollowingAdapter followingAdapter;
    DatabaseHandler databaseHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_user);
        activity = this;
        sharePrefs = SharePrefs.getInstance(activity);
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        databaseHandler = new DatabaseHandler(activity);
        FBAdsIntegration.loadFacebookNativeBannerads(activity, binding.bannerContainer);
        initView();
    }

    private void initView() {
        userSearchList = new ArrayList<>();
        binding.head.imBack.setOnClickListener(view -> onBackPressed());
        try {
            binding.head.tvHeadName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
            binding.head.tvHeadUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
            Glide.with(activity).load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL)).into(binding.head.imHeadImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.rvUserSearchLis.setLayoutManager(linearLayoutManager);
        binding.rvUserSearchLis.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Empty text only shows a toast; otherwise the keyboard is hidden and the search starts.
        // The keyboard action below hides the keyboard even when the text is empty.
        binding.imSearch.setOnClickListener(v -> {
            String searchText = binding.etSearchText.getText().toString();
            if (searchText.equals("")) {
                Utils.setToast(activity, activity.getResources().getString(R.string.please_enter_user_name));
            } else {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                callSearchUser(searchText);
            }
        });

        binding.etSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and returns true; any other action returns
                // false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    String searchName = binding.etSearchText.getText().toString();
                    if (searchName.equals("")) {
                        Utils.setToast(activity, activity.getResources().getString(R.string.please_enter_user_name));
                    } else {
                        callSearchUser(searchName);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void callSearchUser(String searchText) {
        // The list is cleared before every request, including when the device is offline and no
        // request is sent; the rows shown go with it.
        userSearchList.clear();
        if (followingAdapter != null) {
            // Notifying the current adapter makes the cleared list show as empty while the new
            // request runs.
            followingAdapter.notifyDataSetChanged();
        }
        try {
            if (!new Utils(activity).isNetworkAvailable()) {
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            } else {
                if (commonClassForAPI != null) {
                    Utils.showProgress(activity);
                    commonClassForAPI.getSearchUserList(searchUserObserver, searchText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One observer instance serves every search; each callback hides the progress shown in
     * callSearchUser.
     */
    private DisposableObserver<SearchUserModel> searchUserObserver = new DisposableObserver<SearchUserModel>() {
        @Override
        public void onNext(SearchUserModel searchUserModel) {
            Utils.hideProgress();
            if (searchUserModel != null) {
                try {
                    // Only a non-empty result replaces the list and the adapter; an empty result
                    // leaves the list cleared and does not change tvNoResult here.
                    if (searchUserModel.getUserList().size() > 0) {
                        userSearchList = searchUserModel.getUserList();
                        binding.tvNoResult.setVisibility(View.GONE);
                        // The activity is passed twice, as the FollowingUserClickInterface and the
                        // FavUserClickInterface listener.
                        followingAdapter = new FollowingAdapter(activity, searchUserModel.getUserList(), activity, activity);
                        binding.rvUserSearchLis.setAdapter(followingAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // After a failure the method returns early, skipping the notify below.
                    return;
                }
            }
            if (followingAdapter != null) {
                followingAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) {
            Utils.hideProgress();
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            Utils.hideProgress();
        }
    };

    @Override
    public void FavClicked(int position, UserModel userModel) {
        boolean queryResult = databaseHandler.checkFavUserData(String.valueOf(userModel.getPk()));
        if (queryResult) {
            databaseHandler.deleteFavInstaUser(String.valueOf(userModel.getPk()));
            userSearchList.get(position).setIsFav(0);
            followingAdapter.notifyDataSetChanged();
        } else {
            databaseHandler.insertFavInstaImage(String.valueOf(userModel.getPk()), userModel.getUsername(), userModel.getFull_name(), userModel.getProfile_pic_id(), userModel.getProfile_pic_url());
            userSearchList.get(position).setIsFav(1);
            followingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void UserClick(int Pos, UserModel userModel) {
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + userModel.getPk());
        intent.putExtra("Name", "" + userModel.getFull_name());
        intent.putExtra("UserName", "" + userModel.getUsername());
        intent.putExtra("ProfileImage", "" + userModel.getProfile_pic_url());
        startActivity(intent);
    }
}
