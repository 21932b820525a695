/*
 * Lists the accounts kept on the device, marks the one whose user id matches the stored USERID,
 * and switches to a tapped account. switchAccount copies that account's cookies, CSRF token,
 * session id and profile into SharePrefs. The profile keys are the same ones the screen headers
 * read their name, username and picture from. It then starts MainActivity, so the home screen runs
 * with the new session.
 */
package com.pririnia.instasaver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririnia.instasaver.activity.MainActivity;
import com.pririnia.instasaver.model.MultiUserModel;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ItemMultiAccountBinding;

import java.util.ArrayList;

/**
 * The stored accounts, the current one marked; a tap makes that account current and opens the
 * home screen with it.
 */
public class MultiAccountAdapter extends RecyclerView.Adapter<MultiAccountAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MultiUserModel> accountList;

    public MultiAccountAdapter(Context context, ArrayList<MultiUserModel> accountList) {
        this.context = context;
        this.accountList = accountList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_multi_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MultiUserModel account = accountList.get(position);
        holder.binding.tvFullName.setText(account.getFullname());
        holder.binding.tvUserName.setText(account.getUsername());
        Glide.with(context).load(account.getProfileImageUrl()).circleCrop().into(holder.binding.imUser);
        // A null user id is never current. The stored USERID is read on every bind, so after a
        // switch the mark follows the new account, and if no id matches, no row is marked.
        boolean current = account.getUser_id() != null
                && account.getUser_id().equals(SharePrefs.getInstance(context).getString(SharePrefs.USERID));
        holder.binding.imSelected.setVisibility(current ? View.VISIBLE : View.GONE);
        holder.binding.llAccount.setOnClickListener(v -> switchAccount(account));
    }

    /**
     * Writes the account's session and profile into the same preferences the login writes, then
     * opens the home screen on top of a cleared stack.
     */
    private void switchAccount(MultiUserModel account) {
        SharePrefs sharePrefs = SharePrefs.getInstance(context);
        // Every key is written before MainActivity starts, so the new screen reads only the new
        // account's values.
        sharePrefs.putString(SharePrefs.COOKIES, account.getCookies());
        sharePrefs.putString(SharePrefs.CSRF, account.getCsrf());
        sharePrefs.putString(SharePrefs.SESSIONID, account.getSession_id());
        sharePrefs.putString(SharePrefs.USERID, account.getUser_id());
        sharePrefs.putString(SharePrefs.FULLNAME, account.getFullname());
        sharePrefs.putString(SharePrefs.USERNAME, account.getUsername());
        sharePrefs.putString(SharePrefs.PROFILEIMAGEURL, account.getProfileImageUrl());
        // The ISINSTALOGIN1 flag is set to true together with the session values.
        sharePrefs.putBoolean(SharePrefs.ISINSTALOGIN1, true);
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets the start succeed when the context is not an Activity, and CLEAR_TOP
        // removes any screens above an existing MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return accountList == null ? 0 : accountList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemMultiAccountBinding binding;

        public ViewHolder(ItemMultiAccountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
