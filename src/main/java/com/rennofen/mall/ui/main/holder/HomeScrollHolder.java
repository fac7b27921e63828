package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.model.main.HomeScrollModel;
import com.rennofen.mall.ui.main.adpater.ScrollAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.weight.VerticalScrollLayout;

import java.util.List;

/**
 * A vertically scrolling strip of content. Its adapter is set up the first time this holder binds;
 * its click listener follows every bind and its content every bind that brings other content.
 */
public class HomeScrollHolder extends VBaseHolder<HomeModulesBean> {
    ScrollAdapter scrollAdapter;
    private List<HomeScrollModel> boundScrolls;


    public HomeScrollHolder(View itemView) {
        super(itemView);
    }

    public void bindData(int position, HomeModulesBean data) {
        super.setData(position, data);
        VerticalScrollLayout scrollLayout = getView(R.id.scroll_layout);
        if (scrollAdapter == null) {
            scrollLayout.setAdapter(scrollAdapter = new ScrollAdapter());
        }
        scrollLayout.setOnClickListener(new ScrollHolderClickListener(this, data));
        // The scroll content is bound again only when it changes
        if (boundScrolls != data.getScrolls()) {
            boundScrolls = data.getScrolls();
            scrollAdapter.a(boundScrolls);
        }
    }

    @Override
    public void setData(int position, HomeModulesBean data) {
        bindData(position, data);
    }
}
