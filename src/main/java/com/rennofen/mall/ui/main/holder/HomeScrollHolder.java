package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.main.adpater.ScrollAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.weight.VerticalScrollLayout;

/**
 * A vertically scrolling strip of content. Its adapter, click listener and content are set up only
 * the first time this holder binds.
 */
public class HomeScrollHolder extends VBaseHolder<HomeModulesBean> {
    ScrollAdapter scrollAdapter;


    public HomeScrollHolder(View itemView) {
        super(itemView);
    }

    public void bindData(int position, HomeModulesBean data) {
        super.setData(position, data);
        VerticalScrollLayout scrollLayout = getView(R.id.scroll_layout);
        // The scroll content is bound only once
        if (scrollAdapter == null) {
            scrollLayout.setAdapter(scrollAdapter = new ScrollAdapter());
            scrollLayout.setOnClickListener(new ScrollHolderClickListener(this, data));
            scrollAdapter.a(data.getScrolls());
        }
    }

    @Override
    public void setData(int position, HomeModulesBean data) {
        bindData(position, data);
    }
}
