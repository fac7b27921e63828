/* Stand-in for the XPopup library (not served for the support library): an attached popup listing texts
   (with optional icons); a tap closes it and reports the choice. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builds its rows as plain TextViews on the first show instead of from the library's list layout
 * and RecyclerView, and getImplLayoutId gives 0 in this stub, where the library returns its own
 * list layout.
 */
public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int[] icons;
    private final OnSelectListener listener;
    private int layoutId;

    public AttachListPopupView(Context context, String[] data, int[] icons, OnSelectListener listener) {
        super(context);
        this.data = data;
        this.icons = icons;
        this.listener = listener;
    }

    /** The list is built in the root (a ViewGroup) of this layout instead of a white card. */
    public AttachListPopupView bindLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    public AttachListPopupView show() {
        if (getChildCount() == 0) {
            float density = getResources().getDisplayMetrics().density;
            ViewGroup list;
            if (layoutId != 0) {
                list = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            } else {
                LinearLayout card = new LinearLayout(getContext());
                card.setOrientation(LinearLayout.VERTICAL);
                GradientDrawable background = new GradientDrawable();
                background.setColor(0xffffffff);
                background.setCornerRadius(6 * density);
                card.setBackground(background);
                list = card;
            }
            for (int i = 0; i < data.length; i++) {
                TextView item = new TextView(getContext());
                item.setText(data[i]);
                item.setTextSize(15);
                item.setTextColor(0xff333333);
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setPadding((int) (16 * density), (int) (10 * density), (int) (24 * density), (int) (10 * density));
                if (icons != null && i < icons.length && icons[i] != 0) {
                    item.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
                    item.setCompoundDrawablePadding((int) (8 * density));
                }
                final int position = i;
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (listener != null) {
                            listener.onSelect(position, data[position]);
                        }
                    }
                });
                list.addView(item);
            }
            addView(list);
        }
        super.show();
        return this;
    }
}
