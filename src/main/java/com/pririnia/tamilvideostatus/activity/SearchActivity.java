/*
 * Searches the video entries under the "All" node of a Firebase Realtime Database and lists up to
 * 12 matches in a RecyclerView. Typing, or tapping the search button, calls userSearch. It reads
 * the whole node once, refills three parallel lists (image, title, video URL) and installs a new
 * SearchAdapter over those same list objects. Tapping a result opens VideoActivity with the video
 * URL and title, then asks for a Facebook interstitial. Scrolling or tapping search hides the soft
 * keyboard.
 */
package com.pririnia.tamilvideostatus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.R;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {
    public RecyclerView rcv_video_collection;
    public EditText editText_search;
    private RecyclerView.LayoutManager layoutManager;
    private String text_from_search;
    private ImageButton imageButton_search;
    private DatabaseReference databaseReferenceVideoCollection;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    FloatingActionButton fab;
    ArrayList<String> imglist = new ArrayList<>();
    private int lastposition = -1;
    LinearLayout adsview;


    /**
     * titleList and videoUrlList run parallel to imglist: the same index in all three describes
     * one video. The three lists are always added to and cleared together, so the adapter can take
     * its count from titleList alone.
     */
    ArrayList<String> titleList = new ArrayList<>();
    ArrayList<String> videoUrlList = new ArrayList<>();
    String url,title;
    SearchAdapter searchAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        getSupportActionBar().setBackgroundDrawable(getDrawable(R.color.header));
        adsview=findViewById(R.id.banner_container);
        // The native banner goes into banner_container before any search UI is wired up.
        FBAdsIntegration.loadFacebookNativeBannerads(SearchActivity.this,adsview);
        preferences = getSharedPreferences("DATA", MODE_PRIVATE);
        editor = preferences.edit();
        // SplashActivity.storage writes this value under the same resource key in the same "DATA"
        // file, and it selects which database instance the searches read.
        String database = preferences.getString(getString(R.string.storage), "");
        FirebaseDatabase databaseinstance = FirebaseDatabase.getInstance(database);
        databaseReferenceVideoCollection = databaseinstance.getReference().child("All");
        // A grid with a span count of 1 lays results out as a single vertical column.
        layoutManager = new GridLayoutManager(this, 1);
        rcv_video_collection = findViewById(R.id.recylerView_search);
        rcv_video_collection.setHasFixedSize(true);
        rcv_video_collection.setLayoutManager(layoutManager);
        // Keeps the whole "All" node cached and refreshed locally, which each search reads in
        // full.
        databaseReferenceVideoCollection.keepSynced(true);
        editText_search = findViewById(R.id.edittext_search);
        imageButton_search = findViewById(R.id.iv_search);
        imageButton_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userSearch(editText_search.getText().toString());
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View v = SearchActivity.this.getCurrentFocus();
                // With no focused view there is no window token to hide the keyboard from, so the
                // click ends after the search has been started.
                if (v == null) {
                    return;
                } else {
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        editText_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(final Editable editable) {
                // Every edit with text starts a full read of "All". An empty box clears the
                // results locally without querying.
                if (!editable.toString().isEmpty()) {
                    userSearch(editable.toString());
                }else {
                    imglist.clear();
                    titleList.clear();
                    videoUrlList.clear();
                    // The adapter shows the same lists, so it is told they are empty.
                    rcv_video_collection.removeAllViews();
                    if (searchAdapter != null) {
                        searchAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
        rcv_video_collection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, such as starting to drag the list, hides the keyboard
                // the same way the search button does.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View v = SearchActivity.this.getCurrentFocus();
                Log.e("noview", "search");
                if (v == null) {
                    return;
                } else {
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    public void userSearch(final String text_from_search) {
        // addListenerForSingleValueEvent delivers the node once and then detaches. Each search is
        // therefore a fresh read of every child, filtered on the device rather than by a database
        // query.
        databaseReferenceVideoCollection.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing inside the callback means the previous results stay on screen until new
                // data arrives.
                imglist.clear();
                titleList.clear();
                videoUrlList.clear();
                rcv_video_collection.removeAllViews();
                int count = 0;
                for (final DataSnapshot video : snapshot.getChildren()) {
                    // The "i" value is what Glide loads, "v" is what is passed to VideoActivity,
                    // and "t" is both shown and matched.
                    String image_Url = video.child("i").getValue(String.class);
                    String video_Url = video.child("v").getValue(String.class);
                    String video_Title = video.child("t").getValue(String.class);
                    // A child with no "t" value has no title to match, so it is skipped.
                    if (video_Title != null && video_Title.toLowerCase().contains(text_from_search.toLowerCase())) {
                        // Both sides are lowercased before a substring test. For example,
                        // searching "Love" matches a title "true love status".
                        imglist.add(image_Url);
                        titleList.add(video_Title);
                        videoUrlList.add(video_Url);
                        Log.i("info", titleList.toString());
                        Log.i("inf", imglist.toString());
                        count++;
                    }
                    // The cap is checked after every child, so the loop stops as soon as the 12th
                    // match is added. With fewer matches it runs through all children.
                    if (count==12){
                        break;
                    }

                }
                // A new adapter is made for each search, but it holds the activity's own list
                // objects, so later clears through these fields also empty what it shows.
                searchAdapter = new SearchAdapter(SearchActivity.this, imglist, videoUrlList, titleList);//pass all the values to the adapter from here to display it.
                rcv_video_collection.setAdapter(searchAdapter);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Clearing only happens in onDataChange, so on a failed read the old results stay
                // and the error text is shown as a toast.
                Toast.makeText(SearchActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish(), this sets the slide animation used for leaving this screen.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Binds one row per title by reading the three parallel lists at the row's position.
     */
    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
        Activity context;
        ArrayList<String> imglist;
        ArrayList<String> videoUrlList;
        ArrayList<String> titleList;

        /**
         * Caches the title, image and card views of one custom_row_search row, so binding does not
         * look them up again.
         */
        public class SearchViewHolder extends RecyclerView.ViewHolder {

            TextView tv_front_title;
            ImageView imv_post_image;
            CardView cardView_image;
            View mView;

            public SearchViewHolder(View itemView) {
                super(itemView);
                mView = itemView;
                tv_front_title = itemView.findViewById(R.id.cr_textView_search);
                imv_post_image = itemView.findViewById(R.id.cr_imageView_search);
                cardView_image = itemView.findViewById(R.id.cardView_search);
            }
        }

        public SearchAdapter(Activity context, ArrayList<String> imglist, ArrayList<String> videoUrlList, ArrayList<String> titleList) {
            this.context = context;
            this.imglist = imglist;
            this.videoUrlList = videoUrlList;
            this.titleList = titleList;
        }


        @Override
        public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            return new SearchViewHolder(layoutInflater.inflate(R.layout.custom_row_search, parent, false));
        }

        @Override
        public void onBindViewHolder(SearchViewHolder holder, final int position) {

            holder.tv_front_title.setText(titleList.get(position));

            // Glide fits the image inside the view and rounds its corners with a 5-pixel radius.
            // It caches both the source and the transformed image on disk, and requests the image
            // at the image view's current width and height.
            Glide.with(context).
                    load(imglist.get(position)).
                    apply(RequestOptions.fitCenterTransform().transform(new RoundedCorners(5))
                            .diskCacheStrategy(DiskCacheStrategy.ALL).override(holder.imv_post_image.getWidth(), holder.imv_post_image.getHeight())).
                    into(holder.imv_post_image);

            // The click opens the video for this bind's position first, then asks FBAdsIntegration
            // to show an interstitial on the same activity.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("video_url", videoUrlList.get(position)); //putting the video url into the intent so that we can access in the video player activity
                    intent.putExtra("title_name", titleList.get(position));
                    startActivity(intent);
                    FBAdsIntegration.ShowFacebookInterstial(context);

                }
            });

        }

        @Override
        public int getItemCount() {

            return titleList.size();
        }

        public long getItemId(int position) {
            return position;
        }
    }



}
