/*
 * Lists the saved accounts stored as JSON under MULTIUSERLIST and shows the current account's
 * name, username and picture in the header. A button opens LoginWebviewActivity to add another
 * account. The list is read once, in initViews from onCreate, so accounts added later only show
 * when this activity is created again.
 */
package com.pririnia.instasaver.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririnia.instasaver.adapter.MultiAccountAdapter;
import com.pririnia.instasaver.model.MultiUserModel;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ActivityMultiAccountBinding;

import java.util.ArrayList;

public class MultiAccountActivity extends AppCompatActivity {
    MultiAccountActivity activity;
    ActivityMultiAccountBinding binding;
    MultiAccountAdapter multiAccountAdapter;
    ArrayList<MultiUserModel> multiUserModelArrayList;
    /**
     * Cached prefs instance, used for the header fields and the account list.
     */
    SharePrefs sharePrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multi_account);
        activity = this;
        sharePrefs = SharePrefs.getInstance(activity);
        initViews();
        FBAdsIntegration.loadFacebookNativeBannerads(activity, binding.bannerContainer);
    }

    private void initViews() {
        multiUserModelArrayList = new ArrayList<>();
        binding.head.imBack.setOnClickListener(view -> onBackPressed());
        // Header failures are caught and printed, leaving that part of the header empty instead of
        // stopping the screen.
        try {
            binding.head.tvHeadName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
            binding.head.tvHeadUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
            Glide.with(activity).load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL)).into(binding.head.imHeadImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.rvMultiAccountList.setLayoutManager(linearLayoutManager);
        binding.rvMultiAccountList.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        Gson gson = new Gson();
        // The adapter is created only when the stored JSON is non-null and non-empty; with no
        // saved accounts the RecyclerView has no adapter and shows nothing.
        if (SharePrefs.getInstance(activity).getString(SharePrefs.MULTIUSERLIST) != null && !SharePrefs.getInstance(activity).getString(SharePrefs.MULTIUSERLIST).equals("")) {
            multiUserModelArrayList = gson.fromJson(sharePrefs.getString(SharePrefs.MULTIUSERLIST), new TypeToken<ArrayList<MultiUserModel>>() {
            }.getType());
            multiAccountAdapter = new MultiAccountAdapter(activity, multiUserModelArrayList);
            binding.rvMultiAccountList.setAdapter(multiAccountAdapter);
            multiAccountAdapter.notifyDataSetChanged();
        }

        // The login screen appends the new account to the stored list, but this screen does not
        // reread it on return because initViews runs only in onCreate.
        binding.tvAddNewAccount.setOnClickListener(v -> startActivity(new Intent(activity, LoginWebviewActivity.class)));
    }
}
