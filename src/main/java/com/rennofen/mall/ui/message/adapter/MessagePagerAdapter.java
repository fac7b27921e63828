/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, in list order.
 */
package com.rennofen.mall.ui.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MessagePagerAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;

    public MessagePagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never asks getItem for a page; getItem
        // itself does not check for null.
        return fragments!=null?fragments.size():0;
    }
}
