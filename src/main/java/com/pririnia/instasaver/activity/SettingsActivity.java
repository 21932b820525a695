/*
 * Lets the user pick Tamil or English. The stored language decides which radio button starts
 * checked. A change stores the new code, sets it as the default Locale, writes it into both the
 * application and activity Resources, and then recreates the activity so its text loads again in
 * the new language.
 */
package com.pririnia.instasaver.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.pririnia.instasaver.util.AppLangSessionManager;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ActivitySettingsBinding;

import java.util.Locale;

/**
 * Language choice: the chosen language is stored and applied at once; screens opened later (and
 * the next start) use it too.
 */
public class SettingsActivity extends AppCompatActivity {
    SettingsActivity activity;
    ActivitySettingsBinding binding;
    AppLangSessionManager appLangSessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        activity = this;
        appLangSessionManager = new AppLangSessionManager(activity);

        SharePrefs sharePrefs = SharePrefs.getInstance(activity);
        binding.head.imBack.setOnClickListener(v -> onBackPressed());
        binding.head.tvHeadName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
        binding.head.tvHeadUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
        Glide.with(activity).load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL)).into(binding.head.imHeadImage);

        String lang = appLangSessionManager.getLanguage();
        // Any stored value but "ta", including none, shows English as checked.
        if ("ta".equals(lang)) {
            binding.rbTamil.setChecked(true);
        } else {
            binding.rbEnglish.setChecked(true);
        }
        // Set after the initial check, so only the user's choice stores a language.
        binding.rgLanguage.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_tamil) {
                setLanguage("ta");
            } else {
                setLanguage("en");
            }
        });
    }

    private void setLanguage(String lang) {
        appLangSessionManager.setLanguage(lang);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        // The application Resources carry the language to screens opened later; the activity's own
        // Resources carry it to this screen.
        for (Resources res : new Resources[]{getApplicationContext().getResources(), getResources()}) {
            Configuration conf = res.getConfiguration();
            conf.locale = locale;
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
        // recreate runs onCreate again, which checks the stored language's button before the
        // listener is attached, so setLanguage is not called a second time.
        recreate();
    }
}
