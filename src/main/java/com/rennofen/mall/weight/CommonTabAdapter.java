package com.rennofen.mall.weight;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over fragments added with their tab titles, in the order added.
 */
public class CommonTabAdapter extends FragmentPagerAdapter {

    /**
     * fragments and titles are parallel lists. addFragment appends to both, so index i of each
     * belongs to the same tab.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public CommonTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Replaces the title of an added tab; call notifyDataSetChanged afterwards to show it.
     */
    public void addTitle(int index, String title) {
        // An index outside the added tabs is ignored.
        if (index >= 0 && index < titles.size()) {
            titles.set(index, title);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
