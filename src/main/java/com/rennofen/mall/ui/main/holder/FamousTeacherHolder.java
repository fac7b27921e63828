/*
 * Shows a module as a header picture over a background, followed by a nested list of entries, each
 * with a picture, a subtitle and a description. bindModule takes the header from the module's
 * first item. It copies the second item's own children into the items list that the inner adapter
 * shares. Both bindModule and getRvAdapter go through ensureAdapter, which builds the adapter on
 * first use and refreshes it on every later call.
 */
package com.rennofen.mall.ui.main.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.main.adpater.RvAdapterHolder;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class FamousTeacherHolder extends RvAdapterHolder {

    /**
     * This is the list the adapter was built with; each bind refills it in place.
     */
    List<HomeItemsBean> items;
    BaseAdapter<HomeItemsBean> adapter;

    @Override
    public void setData(int position, Object data) {
        bindModule(position, (HomeModulesBean) data);
    }


    public FamousTeacherHolder(View itemView) {
        super(itemView);
    }


    public void bindModule(int position, HomeModulesBean data) {
        super.setData(position, data);
        // A module without items returns before touching any view, so the header and the list keep
        // whatever an earlier bind left there.
        if (CollectionUtils.isEmpty(data.getItems())) return;
        // The first item supplies the header picture and its background, while the module itself
        // supplies the large background image.
        HomeItemsBean parent = data.getItems().get(0);
        ImageLoaderUtil.loadImage(data.getExpandBackSrc(), (ImageView) getView(R.id.iv_bg));
        ImageLoaderUtil.loadImage(parent.getSrc(), (ImageView) getView(R.id.iv_pic));
        ImageLoaderUtil.loadBackground(parent.getBackSrc(), getView(R.id.iv_pic));
        items.clear();
        // the second module item carries the list entries
        if (data.getItems().size() > 1) {
            // If the module has only one item, the list stays empty after the clear above.
            HomeItemsBean child = data.getItems().get(1);
            items.addAll(child.getItems());
        }
        // Runs after the refill so that the existing adapter redraws with the new entries.
        ensureAdapter();
    }


    @Override
    public RecyclerView.Adapter getRvAdapter() {
        ensureAdapter();
        return adapter;
    }

    /**
     * Builds the items list and the adapter only once; each later call only triggers
     * notifyDataSetChanged, so the same method serves both to fetch the adapter and to refresh it.
     */
    private void ensureAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        items = new ArrayList<>();
        adapter = new BaseAdapter<HomeItemsBean>(items) {
            @Override
            protected void convert(BaseHolder holder, final HomeItemsBean data) {
                // Cells are forced to a fixed 105 dp square whatever the list's size; for example,
                // at density 2 that is 210 px per side.
                ViewLayoutUtil.setLinearSize(holder.getView(R.id.iv_pic), SizeUtils.dp2px(105), SizeUtils.dp2px(105), true);
                ImageLoaderUtil.loadImageWithPlaceholder(data.getSrc(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                holder.setText(R.id.tv_title, data.getSubTitle());
                holder.setText(R.id.tv_desc, data.getDescr());
                holder.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FamousTeacherHolder.this.getItemChildClickListener() != null) {
                            // The click reports position 0 with the tapped entry itself, not the
                            // entry's index.
                            FamousTeacherHolder.this.getItemChildClickListener().onItemClick(v, 0, data);
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.adp_famousteacher_list;
            }

            @Override
            public int getItemViewType(int position) {
                return 69;
            }
        };
    }

}
