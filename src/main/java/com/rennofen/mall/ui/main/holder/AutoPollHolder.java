/*
 * Shows a list of home items as a horizontally auto-scrolling strip of pictures inside a nested
 * RecyclerView. The outer adapter gets the inner adapter through getRvAdapter, which creates it
 * together with the shared items list. loadItems later refills that list and announces the change
 * with notifyDataSetChanged. On the first bind the inner list is measured, and the size is kept in
 * itemWidth and itemHeight for picture cells bound after that. Scrolling starts only when the
 * bound list is long enough.
 */
package com.rennofen.mall.ui.main.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.RvAdapterHolder;
import com.rennofen.mall.weight.AutoPollAdapter;
import com.rennofen.mall.weight.AutoPollRecyclerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoPollHolder extends RvAdapterHolder {

    /**
     * This is the list the adapter was built with, so it is refilled in place rather than
     * replaced.
     */
    List<HomeItemsBean> items;
    AutoPollAdapter<HomeItemsBean> adapter;

    /**
     * Both sizes are zero until the inner list has been measured; while either is zero, cells keep
     * the size from the layout file.
     */
    int itemWidth;
    int itemHeight;

    @Override
    public void setData(int position, Object data) {
        loadItems(position, (List<HomeItemsBean>) data);
    }

    public AutoPollHolder(View itemView) {
        super(itemView);
    }

    public void loadItems(int position, List<HomeItemsBean> dataList) {
        super.setData(position, dataList);
        // Measurement is requested only while a size is still unknown, so later binds skip it.
        if (itemWidth == 0 || itemHeight == 0) {
            SizeUtils.forceGetViewSize(getView(R.id.recyclerView),
                    new SizeUtils.OnGetSizeListener() {
                        @Override
                        public void onGetSize(View view) {
                            // Both values come from the list's height, so each picture is a square
                            // whose side is the list height; for example, a list 300 px tall gives
                            // 300 x 300 cells.
                            itemHeight = view.getHeight();
                            itemWidth = view.getHeight();
                            // ensureAdapter returns at once when the adapter already exists, so
                            // the measured size affects only cells bound after this point.
                            ensureAdapter();
                        }
                    });
        }
        // The list is cleared in place so the adapter keeps reading the same object; an empty
        // dataList leaves the strip empty.
        items.clear();
        if (CollectionUtils.isNotEmpty(dataList)) {
            items.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
        final AutoPollRecyclerView recyclerView = (AutoPollRecyclerView) getView(R.id.recyclerView);
        // auto scrolling only starts with more than five items
        if (dataList.size() > 5) {
            recyclerView.start();
        }
    }

    @Override
    public RecyclerView.Adapter getRvAdapter() {
        ensureAdapter();
        return adapter;
    }

    /**
     * Creates the items list and the inner adapter together, and only once; later calls return
     * without refreshing anything.
     */
    private void ensureAdapter() {
        if (adapter != null) return;
        items = new ArrayList<>();
        adapter = new AutoPollAdapter<HomeItemsBean>(items) {
            @Override
            protected void convert(BaseHolder holder, final HomeItemsBean data) {
                if (itemWidth != 0 && itemHeight != 0) {
                    LinearLayout.LayoutParams ivPicParams = (LinearLayout.LayoutParams) holder.getView(R.id.iv_pic).getLayoutParams();
                    ivPicParams.width = itemWidth;
                    ivPicParams.height = itemHeight;
                    holder.getView(R.id.iv_pic).setLayoutParams(ivPicParams);
                }
                ImageLoaderUtil.loadImageWithPlaceholder(data.getSrc(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                ImageLoaderUtil.loadBackground(data.getBackSrc(), holder.getView(R.id.iv_pic));
                holder.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AutoPollHolder.this.getItemChildClickListener() != null) {
                            // The click always reports position 0 and passes the tapped item
                            // itself, so listeners must tell items apart by the data.
                            AutoPollHolder.this.getItemChildClickListener().onItemClick(v, 0, data);
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.adapter_horizontal;
            }

            @Override
            public int getItemViewType(int position) {
                // Every cell returns the same fixed view type, so all cells share the single
                // layout below.
                return 60;
            }
        };
    }

}
