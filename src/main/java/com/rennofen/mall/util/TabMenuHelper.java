/*
 * Ties a row of clickable tab views to one current selection and reports clicks to an optional
 * callback. The constructor counts the children of the tab_parent container and, for each index,
 * looks up the id resource named radio_maintab_ plus that index, so there must be one such id per
 * child. The selected id starts at the first tab; onClick and selectTab both clear every tab's
 * selected state and then mark one tab. Only clicks reach the callback; selectTab changes the
 * selection without notifying it.
 */
package com.rennofen.mall.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids and views are stored in the same order, so index i in tabIds and tabViews refers to the
 * same tab.
 */
public class TabMenuHelper implements View.OnClickListener {

    private int tabCount;
    private OnCheckedChangeListener listener;
    private List<View> tabViews = new ArrayList<>();
    private List<Integer> tabIds = new ArrayList<>();
    private int selectedId;

    public TabMenuHelper(Activity activity, OnCheckedChangeListener listener) {
        ViewGroup tabParent = (ViewGroup) activity.findViewById(R.id.tab_parent);
        this.listener = listener;

        Resources res = activity.getResources();
        this.tabCount = tabParent.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            int resId = res.getIdentifier("radio_maintab_" + i, "id", activity.getPackageName());
            tabIds.add(resId);
            View v = activity.findViewById(resId);
            v.setOnClickListener(this);
            tabViews.add(v);
        }

        selectTab(0);
    }

    /**
     * Out-of-range indexes, negative or at least tabCount, are ignored and leave the current
     * selection as it was.
     */
    public void selectTab(int index) {
        if (index < 0 || index >= tabCount) {
            return;
        }

        for (View v : tabViews) {
            v.setSelected(false);
        }

        selectedId = tabIds.get(index);
        tabViews.get(index).setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // This is true when the user taps the tab that is already selected, and then the selection
        // is not touched.
        boolean selected = selectedId == v.getId();
        if (!selected) {
            selectedId = v.getId();

            for (View tv : tabViews) {
                if (tv.getId() == selectedId) {
                    tv.setSelected(true);
                } else {
                    tv.setSelected(false);
                }
            }
        }

        // The callback receives that earlier comparison, not the new state, so it gets true for a
        // repeat tap and false when the tab has just changed.
        if (listener != null) {
            listener.onCheckedChanged(v, selected);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View v, boolean checked);
    }

}
