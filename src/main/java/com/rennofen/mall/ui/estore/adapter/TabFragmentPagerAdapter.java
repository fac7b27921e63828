/*
 * Supplies tab pages to a ViewPager from parallel title and fragment lists, one fragment per
 * title.
 */
package com.rennofen.mall.ui.estore.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

    String[] titles;
    List<Fragment> fragments;
    FragmentManager fragmentManager;
    FragmentTransaction currentTransaction;

    public TabFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes from titles while getItem indexes fragments, so fragments must hold
        // at least titles.length entries.
        return titles.length;
    }

    public String[] getTitles() {
        return titles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged removes and recreates
        // all pages instead of keeping the existing ones.
        return POSITION_NONE;
    }
}
