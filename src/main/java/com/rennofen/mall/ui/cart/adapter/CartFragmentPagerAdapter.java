/*
 * Pages a mutable list of lazy fragments and lets callers replace, remove or add pages at run
 * time. Each fragment's hashCode is its item id. Two maps from that id to the page index feed
 * getItemPosition: one for the layout before a change and one for after it. refreshPages rebuilds
 * the snapshot, notifies the pager, and only then rebuilds the map, so during the notify the two
 * maps hold the new and old layouts.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

import com.rennofen.mall.core.base.BaseLazyFragment;

import java.util.ArrayList;

public class CartFragmentPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<BaseLazyFragment> fragments;
	private FragmentManager fragmentManager;
	private boolean useAltTitles = false;
	private String[] titles;
	private String[] altTitles;

	/**
	 * Id-to-index map of the layout the pager last showed; rebuilt only after notifyDataSetChanged
	 * returns.
	 */
	private SparseArray<String> itemIndexMap;
	/**
	 * Id-to-index map of the current list, rebuilt before notifyDataSetChanged so getItemPosition
	 * can compare it with the old map.
	 */
	private SparseArray<String> itemIndexSnapshot;

	public CartFragmentPagerAdapter(FragmentManager fm, ArrayList<BaseLazyFragment> fragments, String[] titles, String[] mUseAltTitles) {
		super(fm);
		this.fragmentManager = fm;
		this.fragments = fragments;
		this.titles = titles;
		this.altTitles = mUseAltTitles;
		itemIndexMap = new SparseArray<String>();
		itemIndexSnapshot = new SparseArray<>();
		refreshIndexMap();
		refreshIndexSnapshot();

	}

	private void refreshIndexMap() {
		itemIndexMap.clear();
		for (int i = 0; i < fragments.size(); i++) {
			// hashCode is an int, so narrowing the long id loses nothing. Fragments with equal
			// hash codes share one key, and the later index wins.
			itemIndexMap.put(new Long(getItemId(i)).intValue(), String.valueOf(i));
		}

	}

	private void refreshIndexSnapshot() {
		itemIndexSnapshot.clear();
		for (int i = 0; i < fragments.size(); i++) {
			itemIndexSnapshot.put(new Long(getItemId(i)).intValue(), String.valueOf(i));
		}

	}

	/**
	 * Example: pages [A,B,C] with A removed. A is not in the snapshot, so it gives NONE. B's
	 * snapshot index "0" differs from its old index "1", so it also gives NONE and is
	 * repositioned. A page present only in the snapshot (newly added) falls through to UNCHANGED.
	 */
	@Override
	public int getItemPosition(Object object) {
		int objectHasCode = object.hashCode();
		final String savePosition = itemIndexSnapshot.get(objectHasCode);
		if (savePosition == null) {
			return POSITION_NONE;
		}

		int size = itemIndexMap.size();

		for (int i = 0; i < size; i++) {

			int key = itemIndexMap.keyAt(i);
			if (key == objectHasCode) {
				if (savePosition.equals(itemIndexMap.get(key))) {
					return POSITION_UNCHANGED;
				} else {
					return POSITION_NONE;
				}
			}
		}

		return POSITION_UNCHANGED;
	}

	public void replaceFragment(BaseLazyFragment oldFragment, BaseLazyFragment newFragment) {
		int position = fragments.indexOf(oldFragment);
		if (position == -1) {
			return;
		}
		// FragmentPagerAdapter tags fragments by item id; commitNow removes the old fragment
		// synchronously, so it is gone before the pager rebuilds its pages.
		detachFragment(oldFragment);
		fragments.set(position, newFragment);
		refreshPages();
	}

	public void replaceFragmentAt(int position, BaseLazyFragment newFragment) {
		// Throws IndexOutOfBoundsException for a position outside the list.
		detachFragment(fragments.get(position));
		fragments.set(position, newFragment);
		refreshPages();
	}

	public void removeFragment(BaseLazyFragment fragment) {
		fragments.remove(fragment);
		detachFragment(fragment);
		refreshPages();
	}

	public void removeFragmentAt(int position) {
		BaseLazyFragment className = fragments.get(position);
		// Removes by object, so a fragment listed twice loses only its first entry.
		fragments.remove(className);
		detachFragment(className);
		refreshPages();
	}

	public void addFragment(BaseLazyFragment fragment) {
		fragments.add(fragment);
		refreshPages();
	}

	public void addFragmentAt(int position, BaseLazyFragment fragment) {
		fragments.add(position, fragment);
		refreshPages();
	}

	/**
	 * Order matters: the snapshot must hold the new layout and the map the old one while
	 * notifyDataSetChanged queries getItemPosition.
	 */
	private void refreshPages() {
		refreshIndexSnapshot();
		notifyDataSetChanged();
		refreshIndexMap();
	}

	private void detachFragment(BaseLazyFragment fragment) {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.remove(fragment);
		ft.commitNow();
	}

	@Override
	public long getItemId(int position) {
		return fragments.get(position).hashCode();
	}

	/**
	 * Only switches which title array later getPageTitle calls read; it does not notify the pager.
	 */
	public void setUseAltTitles(boolean value) {
		useAltTitles = value;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The title arrays keep the length they were given, so a page added past their end gets
		// an empty title.
		String[] pageTitles = useAltTitles ? altTitles : titles;
		return position < pageTitles.length ? pageTitles[position] : "";
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);

	}

}
