/*
 * Shows a paged list of followed users fetched through CommonClassForAPI. Favourites are toggled
 * in DatabaseHandler, and a tap opens StoryFeedDetailActivity. initViews resets the paging state
 * and makes the first request. It also wires pull-to-refresh, which restarts from an empty cursor,
 * and a scroll listener that asks for the next page when the list end is reached. Each response
 * reaches the single followingObserver, which replaces or extends followingUserList depending on
 * LIMITSTART, records whether more pages exist and the next cursor, then refreshes the adapter.
 * The host must be a FollowingActivity, and the observer is disposed in onDestroy.
 */
package com.pririnia.instasaver.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnia.instasaver.DatabaseHandler;
import com.pririnia.instasaver.activity.FollowingActivity;
import com.pririnia.instasaver.activity.StoryFeedDetailActivity;
import com.pririnia.instasaver.adapter.FollowingAdapter;
import com.pririnia.instasaver.api.CommonClassForAPI;
import com.pririnia.instasaver.interfaces.FavUserClickInterface;
import com.pririnia.instasaver.interfaces.FollowingUserClickInterface;
import com.pririnia.instasaver.model.following.FollowingUserModel;
import com.pririnia.instasaver.model.story.UserModel;
import com.pririnia.instasaver.util.Utils;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.FragmentFollowingBinding;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class FollowingFragment extends Fragment implements FollowingUserClickInterface, FavUserClickInterface {

    /**
     * The page count; 0 means the next result replaces the list rather than extends it. Each new
     * list starts again from 0.
     */
    public static int LIMITSTART;
    public FollowingAdapter followingAdapter;
    /**
     * Scroll metrics overwritten on each downward scroll and read straight away in onScrolled.
     */
    public int visibleItemCount;
    public int pastVisiblesItems;
    public int totalItemCount;
    public FragmentFollowingBinding binding;
    /**
     * Paging cursor passed to getFollowUsers; it is empty for the first page and set from
     * getNext_max_id while the response says more exist.
     */
    String MaxId = "";
    /**
     * Gates scroll-driven loading; it is cleared before each scroll request so no second request
     * fires while one is in flight.
     */
    boolean isMoreAvailable = false;
    ArrayList<UserModel> followingUserList;
    CommonClassForAPI commonClassForAPI;
    DatabaseHandler databaseHandler;
    private FollowingActivity activity;
    /**
     * The same observer serves the first load, refreshes and every later page, so the list, cursor
     * and gate are all updated here.
     */
    private DisposableObserver<FollowingUserModel> followingObserver = new DisposableObserver<FollowingUserModel>() {
        @Override
        public void onNext(FollowingUserModel followingUserModel) {
            binding.swiperefresh.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);

            if (followingUserModel != null) {
                try {
                    // A null user list throws here and lands in the catch, which returns without
                    // notifying the adapter.
                    if (followingUserModel.getUserList().size() > 0) {

                        binding.tvNoResult.setVisibility(View.GONE);

                        // A first page replaces old rows, so after a refresh the list holds only
                        // the fresh results.
                        if (LIMITSTART == 0) {
                            followingUserList.clear();
                        }
                        followingUserList.addAll(followingUserModel.getUserList());
                        LIMITSTART++;
                        // The response's big_list flag decides whether scrolling may ask for
                        // another page.
                        isMoreAvailable = followingUserModel.isBig_list();


                        if (isMoreAvailable) {
                            // Concatenating with an empty string turns the next max id into the
                            // String cursor.
                            MaxId = "" + followingUserModel.getNext_max_id();
                        }
                    } else {
                        // An empty page ends paging; the "no result" text appears only when
                        // nothing was loaded before.
                        isMoreAvailable = false;
                        if (LIMITSTART == 0) {
                            binding.tvNoResult.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Also reached for a null response, which leaves the list unchanged.
            followingAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e) {
            // isMoreAvailable is not restored here, so a failed scroll request stops further
            // paging until a refresh.
            binding.swiperefresh.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            binding.prLoadingBar.setVisibility(View.GONE);
            binding.swiperefresh.setRefreshing(false);
        }
    };

    public FollowingFragment() {
        // Required empty public constructor
    }

    public static FollowingFragment newInstance(String param1) {
        FollowingFragment fragment = new FollowingFragment();
        Bundle args = new Bundle();
        // The argument is stored under the key "m".
        args.putString("m", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a FollowingActivity.
        activity = (FollowingActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After disposal the observer receives no more callbacks from a request still running.
        followingObserver.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = (FollowingActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_following, container, false);
        // Uses the activity captured in onAttach, which runs before onCreateView.
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        databaseHandler = new DatabaseHandler(activity);

        initViews();

        return binding.getRoot();
    }

    private void initViews() {
        followingUserList = new ArrayList<>();
        // LIMITSTART is static and shared by all instances, so it is reset for each new list.
        LIMITSTART = 0;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        binding.rvList.setLayoutManager(mLayoutManager);
        binding.rvList.setNestedScrollingEnabled(false);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        followingAdapter = new FollowingAdapter(activity, followingUserList, this, this);
        binding.rvList.setAdapter(followingAdapter);

        // The spinner is shown before the first request; the observer hides it on any outcome.
        binding.swiperefresh.setRefreshing(true);
        callFollowingApi();

        binding.swiperefresh.setOnRefreshListener(() -> {
            // Clearing the cursor and counter makes the next response replace the list from its
            // first page.
            LIMITSTART = 0;
            isMoreAvailable = false;
            MaxId = "";
            callFollowingApi();
        });
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger loading; upward or sideways movement is
                // ignored.
                if (dy > 0) { //check for scroll down
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (isMoreAvailable) {
                        // Example: 5 rows visible with the first at position 15 and 20 items in
                        // total gives 5+15 >= 20, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the call so later scroll events during the request do
                            // not send duplicates.
                            isMoreAvailable = false;
                            binding.prLoadingBar.setVisibility(View.VISIBLE);
                            callFollowingApi();
                        }
                    }
                }
            }
        });
    }


    public void callFollowingApi() {
        try {
            if (new Utils(activity).isNetworkAvailable()) {
                // If the API helper was not created, no request is sent and the spinners keep
                // their state.
                if (commonClassForAPI != null) {
                    commonClassForAPI.getFollowUsers(followingObserver, MaxId);
                }
            } else {
                // With no network the request is skipped: the spinners stop, and a page asked for
                // by scrolling can be asked for again.
                binding.swiperefresh.setRefreshing(false);
                binding.prLoadingBar.setVisibility(View.GONE);
                // On a first load or after a refresh MaxId is empty, so paging stays off.
                isMoreAvailable = !MaxId.isEmpty();
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void UserClick(int pos, UserModel model) {
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        // Each value is prefixed with an empty string, so a null field travels as the text "null".
        intent.putExtra("UserId", "" + model.getPk());
        intent.putExtra("Name", "" + model.getFull_name());
        intent.putExtra("UserName", "" + model.getUsername());
        intent.putExtra("ProfileImage", "" + model.getProfile_pic_url());
        startActivity(intent);

    }

    @Override
    public void FavClicked(int pos, UserModel model) {
        // Toggles the favourite: a stored user is deleted and marked 0, otherwise the user is
        // inserted and marked 1; pos must index followingUserList.
        if (databaseHandler.checkFavUserData(String.valueOf(model.getPk()))) {
            databaseHandler.deleteFavInstaUser(String.valueOf(model.getPk()));
            followingUserList.get(pos).setIsFav(0);
            followingAdapter.notifyDataSetChanged();
        } else {
            // Saves the user's pk as a string with name, full name and profile picture id and URL.
            databaseHandler.insertFavInstaImage(
                    String.valueOf(model.getPk()),
                    model.getUsername(),
                    model.getFull_name(),
                    model.getProfile_pic_id(),
                    model.getProfile_pic_url());
            followingUserList.get(pos).setIsFav(1);
            followingAdapter.notifyDataSetChanged();
        }
    }
}
