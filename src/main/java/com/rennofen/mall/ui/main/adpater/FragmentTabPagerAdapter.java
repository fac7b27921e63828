/*
 * Pages a fixed list of fragments, which also sets the page count, with optional titles.
 * getItemPosition always returns POSITION_NONE, so notifyDataSetChanged destroys and recreates
 * every page from the list, and setTitles followed by that call refreshes the titles.
 */
package com.rennofen.mall.ui.main.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;

public class FragmentTabPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private ArrayList<Fragment> fragments;

    public FragmentTabPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title array gives empty titles; an array shorter than the fragment list throws
        // ArrayIndexOutOfBoundsException for the missing positions.
        return titles == null ? "" : titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
