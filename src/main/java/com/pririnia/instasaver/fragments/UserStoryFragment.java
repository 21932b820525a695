/*
 * Shows the story tray as a four-column grid: onCreateView sets up the list, adapter and
 * swipe-refresh, then starts the first load at once. callStoriesApi checks the network and asks
 * CommonClassForAPI for stories through the single storyObserver, which replaces the list on each
 * answer and stops the spinner on every outcome. A tapped entry opens StoryFeedDetailActivity with
 * the user's id, names and picture as string extras. The observer is disposed in onDestroy, after
 * which answers still in flight are dropped.
 */
package com.pririnia.instasaver.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pririnia.instasaver.activity.StoryFeedDetailActivity;
import com.pririnia.instasaver.adapter.UserListAdapter;
import com.pririnia.instasaver.api.CommonClassForAPI;
import com.pririnia.instasaver.interfaces.UserListInterface;
import com.pririnia.instasaver.model.story.StoryModel;
import com.pririnia.instasaver.model.story.TrayModel;
import com.pririnia.instasaver.util.Utils;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.FragmentStoryBinding;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

/**
 * The users in the story tray; a tap opens that user's stories and posts.
 */
public class UserStoryFragment extends Fragment implements UserListInterface {
    FragmentStoryBinding binding;
    Activity activity;
    CommonClassForAPI commonClassForAPI;
    UserListAdapter userListAdapter;
    ArrayList<TrayModel> trayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story, container, false);
        activity = getActivity();
        commonClassForAPI = CommonClassForAPI.getInstance(activity);

        // The adapter's own data; the observer clears and refills this same object, so the adapter
        // keeps seeing it.
        trayList = new ArrayList<>();
        binding.rvList.setLayoutManager(new GridLayoutManager(activity, 4));
        userListAdapter = new UserListAdapter(activity, trayList, this);
        binding.rvList.setAdapter(userListAdapter);

        binding.swiperefresh.setOnRefreshListener(this::callStoriesApi);
        // The spinner is turned on by hand for the first load, since otherwise only a user's pull
        // shows it.
        binding.swiperefresh.setRefreshing(true);
        callStoriesApi();
        return binding.getRoot();
    }

    public void callStoriesApi() {
        // With no network the spinner is stopped here, because no observer event will come to stop
        // it.
        if (new Utils(activity).isNetworkAvailable()) {
            commonClassForAPI.getStories(storyObserver);
        } else {
            binding.swiperefresh.setRefreshing(false);
            Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * One observer serves every refresh; CommonClassForAPI forwards events to it rather than
     * subscribing it, which is what allows the reuse.
     */
    private DisposableObserver<StoryModel> storyObserver = new DisposableObserver<StoryModel>() {
        @Override
        public void onNext(StoryModel storyModel) {
            binding.swiperefresh.setRefreshing(false);
            trayList.clear();
            if (storyModel != null && storyModel.getTray() != null) {
                for (TrayModel trayModel : storyModel.getTray()) {
                    // Entries without a user are left out, because UserListAdapter and
                    // userListClick read the user without a null check.
                    if (trayModel.getUser() != null) {
                        trayList.add(trayModel);
                    }
                }
            }
            binding.tvNoResult.setVisibility(trayList.isEmpty() ? View.VISIBLE : View.GONE);
            userListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e) {
            // On error the list keeps its previous contents and the empty-state text is left as it
            // was.
            binding.swiperefresh.setRefreshing(false);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            binding.swiperefresh.setRefreshing(false);
        }
    };

    @Override
    public void userListClick(int position, TrayModel trayModel) {
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        // The "" + prefix turns the long pk and every field into a string; a null name becomes the
        // text "null".
        intent.putExtra("UserId", "" + trayModel.getUser().getPk());
        intent.putExtra("Name", "" + trayModel.getUser().getFull_name());
        intent.putExtra("UserName", "" + trayModel.getUser().getUsername());
        intent.putExtra("ProfileImage", "" + trayModel.getUser().getProfile_pic_url());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        storyObserver.dispose();
    }
}
