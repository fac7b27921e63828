/*
 * Wraps each fragment and the data item it was built from in a Page, which ViewPager keeps as the
 * item key. Fragment adds and removes from instantiateItem and destroyItem go into one shared
 * transaction, which finishUpdate commits. getItemPosition uses the subclass's getDataPosition and
 * dataEquals to tell ViewPager where a page's item now sits or that it is gone. setPrimaryItem
 * moves menu visibility and the user-visible hint to the current page's fragment.
 */
package com.rennofen.mall.weight;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager adapter whose pages follow their data: after notifyDataSetChanged a page keeps
 * its fragment when its data item is still in the list (at whatever position), and is dropped
 * when it is gone.
 */
public abstract class OpenPagerAdapter<T> extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private final List<Page<T>> pages = new ArrayList<>();
    /**
     * Open transaction for the current update cycle; null between finishUpdate and the next add or
     * remove.
     */
    private FragmentTransaction transaction;
    /**
     * Fragment now flagged visible, compared by identity so the flags change only when the primary
     * page does.
     */
    private Fragment primaryFragment;

    public OpenPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    /**
     * The data item shown at position.
     */
    protected abstract T getItemData(int position);

    /**
     * Whether the item saved with a page still matches the item now at the position
     * getDataPosition returned.
     */
    protected abstract boolean dataEquals(T oldData, T newData);

    /**
     * Position of the data item now, or a negative value when it is gone.
     */
    protected abstract int getDataPosition(T dataItem);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        // New fragments start hidden; setPrimaryItem turns on the one that becomes current.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        Page<T> page = new Page<>(fragment, getItemData(position));
        pages.add(page);
        // Added to the pager's container by its id inside the shared transaction, which runs only
        // at finishUpdate.
        beginTransaction().add(container.getId(), fragment);
        return page;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(ViewGroup container, int position, Object object) {
        Page<T> page = (Page<T>) object;
        pages.remove(page);
        beginTransaction().remove(page.fragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = object == null ? null : ((Page<T>) object).fragment;
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                primaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            primaryFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // commitNow runs the batched adds and removes before returning, so fragment views
            // exist for isViewFromObject; allowing state loss means a commit after state is saved
            // is not rejected.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its fragment's view, which exists once finishUpdate has committed the
        // add.
        return ((Page<T>) object).fragment.getView() == view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemPosition(Object object) {
        Page<T> page = (Page<T>) object;
        int position = getDataPosition(page.data);
        // POSITION_NONE when the item is gone, out of range, or not equal to the item at its new
        // position; ViewPager then destroys the page and builds another. An item that moved from 2
        // to 0 and still matches returns 0 and keeps its fragment.
        if (position < 0 || position >= getCount() || !dataEquals(page.data, getItemData(position))) {
            return POSITION_NONE;
        }
        return position;
    }

    private FragmentTransaction beginTransaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

    private static class Page<T> {
        final Fragment fragment;
        final T data;

        Page(Fragment fragment, T data) {
            this.fragment = fragment;
            this.data = data;
        }
    }
}
