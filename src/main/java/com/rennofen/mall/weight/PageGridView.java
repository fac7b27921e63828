/*
 * Splits items into pages of six cells, three columns by two rows, held by an inner ViewPager with
 * a private adapter. setData copies the list, makes the adapter rebuild every page, and returns to
 * the first page. createPage lays out each page's rows and cells with LinearLayouts, hands each
 * cell view to its item for binding, and makes a click report the item's index in the whole list.
 * Spacing is read when a page is built, so changes reach only pages created afterwards; the click
 * listener is read at each click.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rennofen.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of items split into swipeable pages of ROWS x COLUMNS cells. Each cell is inflated from
 * item_page_grid and bound by its item; a tap on a cell reports the item's position in the list.
 */
public class PageGridView extends RelativeLayout {

    private static final int COLUMNS = 3;
    private static final int ROWS = 2;

    private final ViewPager viewPager;
    /**
     * Shared by setData, createPage and the adapter's page count.
     */
    private final List<ItemModel> items = new ArrayList<>();
    private int hSpacing;
    private int vSpacing;
    private OnItemClickListener onItemClickListener;

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new GridPagerAdapter());
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Gap in px between columns.
     */
    public void setHSpacing(int hSpacing) {
        this.hSpacing = hSpacing;
    }

    /**
     * Gap in px between rows.
     */
    public void setVSpacing(int vSpacing) {
        this.vSpacing = vSpacing;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<? extends ItemModel> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        // The adapter's getItemPosition returns POSITION_NONE, so this drops every existing page
        // and builds new ones from the new list.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    private View createPage(ViewGroup container, int page) {
        LinearLayout pageView = new LinearLayout(getContext());
        pageView.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Index of the page's first item; e.g. page 2 starts at 12.
        int start = page * COLUMNS * ROWS;
        // Rows stop once a row would start past the list: a page of four items gets two rows, and
        // a page of two items gets one.
        for (int row = 0; row < ROWS && start + row * COLUMNS < items.size(); row++) {
            LinearLayout rowView = new LinearLayout(getContext());
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Gap above every row but the first.
            rowParams.topMargin = row > 0 ? vSpacing : 0;
            pageView.addView(rowView, rowParams);
            for (int column = 0; column < COLUMNS; column++) {
                // Index in the whole list, captured by the click listener.
                final int position = start + row * COLUMNS + column;
                // Zero width with weight 1 splits the row equally among the three cells.
                LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                cellParams.leftMargin = column > 0 ? hSpacing : 0;
                if (position >= items.size()) {
                    // Keeps the columns of a short last row in place.
                    rowView.addView(new View(getContext()), cellParams);
                    continue;
                }
                // rowView supplies layout params but the cell is not attached here; the next line
                // attaches it with the cell params.
                View cell = inflater.inflate(R.layout.item_page_grid, rowView, false);
                rowView.addView(cell, cellParams);
                // The item binds its own cell; this view handles only layout and clicks.
                items.get(position).setItemView(cell);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
            }
        }
        container.addView(pageView);
        return pageView;
    }

    private class GridPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Ceiling division: 7 items need (7 + 5) / 6 = 2 pages, and an empty list gives 0.
            return (items.size() + COLUMNS * ROWS - 1) / (COLUMNS * ROWS);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page layout createPage added, so removing it undoes
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after setData.
            return POSITION_NONE;
        }
    }

    /**
     * An item that binds its own cell.
     */
    public interface ItemModel {

        void setItemView(View view);

        void setIcon(ImageView imageView);

        String getItemName();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
