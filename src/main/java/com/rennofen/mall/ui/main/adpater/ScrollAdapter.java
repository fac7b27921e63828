/*
 * ListView adapter for the home page ticker that holds its own copy of the scroll models; a()
 * replaces them and notifies. Each row is a plain TextView, reused when the recycled view is one,
 * kept to a single line and cut with an ellipsis at the end.
 */
package com.rennofen.mall.ui.main.adpater;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennofen.mall.model.main.HomeScrollModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the home page ticker: one single-line text per scroll model.
 */
public class ScrollAdapter extends BaseAdapter {
    /**
     * Owned copy, so later changes to the list passed to a() do not show.
     */
    private final List<HomeScrollModel> scrolls = new ArrayList<>();

    /**
     * Replaces the rows; a null list clears them.
     */
    public void a(List<HomeScrollModel> list) {
        scrolls.clear();
        if (list != null) {
            scrolls.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return scrolls.size();
    }

    @Override
    public HomeScrollModel getItem(int position) {
        return scrolls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across calls to a().
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The styling is set on every bind, so reused views and new views look the same.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(getItem(position).getText());
        return textView;
    }
}
