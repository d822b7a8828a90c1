/*
 * Serves fragments from the caller's list by position, and reads the count from the list's size on
 * each call; the adapter holds the list itself, not a copy.
 */
package com.norvotia.c.client.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages the given fragments in list order.
 */
public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Fragment> fragments;

    public MyFragmentStatePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
