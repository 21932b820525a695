/*
 * Keeps two parallel lists, fragments and their tab titles, filled by addFragment and read by
 * position through the FragmentPagerAdapter callbacks; the pager asks getCount, then getItem and
 * getPageTitle for each position below that count.
 */
package com.pririnia.instasaver.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments, each with the title its tab shows, in the order they were added.
 */
public class TabAdapter extends FragmentPagerAdapter {
    /**
     * Index i here matches index i in titleList, because addFragment is the only writer and
     * appends to both together.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final ArrayList<String> titleList = new ArrayList<>();

    public TabAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
