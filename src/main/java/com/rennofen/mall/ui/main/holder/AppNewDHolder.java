/*
 * Binds a home module that shows its first item's images above a vertical scroller of text lines.
 * bindData loads both images from item 0 and gives the background and the scroller click listeners
 * that capture the current module. It feeds the module's scroll list into one ScrollAdapter that
 * is kept for the holder's life. The adapter inflates one text row per scroll entry.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.model.main.HomeScrollModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.weight.VerticalScrollLayout;

import java.util.ArrayList;
import java.util.List;

public class AppNewDHolder extends VBaseHolder<HomeModulesBean> {

    public AppNewDHolder( View itemView) {
        super(itemView);
    }


    ScrollAdapter scrollAdapter;
    @Override
    public void setData(int position, HomeModulesBean data) {
        bindData(position, data);
    }

    public void bindData(final int position, final HomeModulesBean data) {
        super.setData(position, data);

        // Requires at least one item: get(0) on an empty list throws before any view is bound.
        ImageLoaderUtil.loadImage(data.getItems().get(0).getSrc(), (ImageView) getView(R.id.iv_bg));

        // The first item's back image becomes the background of iv_pic, not its content.
        ImageLoaderUtil.loadBackground(data.getItems().get(0).getBackSrc(), (View) getView(R.id.iv_pic));
        // A new listener on each bind means a recycled holder routes clicks to the module it now
        // shows.
        getView(R.id.iv_bg).setOnClickListener(new AppNewDHolderBgClickListener(this, data));

        VerticalScrollLayout scrollLayout = getView(R.id.scroll_layout);

        // The adapter is set only once; the click target follows every bind, and the list is set
        // again when a bind brings another scroll list.
        if (scrollAdapter == null) {
            scrollAdapter = new ScrollAdapter();
            scrollLayout.setAdapter(scrollAdapter);
        }
        scrollLayout.setOnClickListener(new AppNewDHolderScrollClickListener(this, data));
        // This is a reference check. If the same list object is passed again, setList and its
        // notifyDataSetChanged are skipped, but a new list with equal entries still resets the
        // scroller.
        if (scrollAdapter.modelList != data.getScrolls()) {
            scrollAdapter.setList(data.getScrolls());
        }

    }

    static class ScrollAdapter extends BaseAdapter {
        /**
         * Starts empty, so getCount is 0 before the first setList; setList may later store null,
         * which getCount also maps to 0.
         */
        List<HomeScrollModel> modelList = new ArrayList<>();

        public ScrollAdapter() {}

        public void setList(List<HomeScrollModel> modelList) {
            this.modelList = modelList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (modelList == null) {
                return 0;
            } else {
                return modelList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they do not stay with an entry across setList calls.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused and only a missing one is inflated; either way, its text is
            // set again from the entry at position.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_app_new_d_child, parent, false);
            }

            HomeScrollModel model = (HomeScrollModel) getItem(position);

            TextView tv_text = convertView.findViewById(R.id.tv_text);
            tv_text.setText(model.getText());
            return convertView;
        }
    }

}
