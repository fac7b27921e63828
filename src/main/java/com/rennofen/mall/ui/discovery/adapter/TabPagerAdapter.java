/*
 * Feeds a ViewPager one TabContentFragment per title, with both the page count and each page's
 * title argument taken from the titles list.
 */
package com.rennofen.mall.ui.discovery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rennofen.mall.ui.discovery.fragment.TabContentFragment;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept as the same list the caller passed in, so later changes to it change what getCount and
     * getItem return.
     */
    private final ArrayList<String> titles;

    public TabPagerAdapter(FragmentManager fragmentManager, ArrayList<String> titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return TabContentFragment.newInstance(titles.get(i));
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
