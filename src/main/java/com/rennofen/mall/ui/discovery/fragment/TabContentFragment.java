/*
 * Shows a single centered text view holding the title passed to newInstance, built in code with no
 * layout file and no other state.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A tab page showing its title.
 */
public class TabContentFragment extends Fragment {

    public static TabContentFragment newInstance(String title) {
        TabContentFragment fragment = new TabContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is made from the inflater's context and is not attached to the container here.
        TextView textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        // A fragment with no arguments shows empty text instead of failing on null.
        textView.setText(getArguments() == null ? "" : getArguments().getString("title"));
        return textView;
    }
}
