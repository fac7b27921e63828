/*
 * Shows a list of home items as a horizontal row of pictures inside a nested RecyclerView whose
 * adapter is obtained through getRvAdapter. On the first bind the inner list is measured. Its
 * height becomes each picture's height, and a fixed fraction of that height becomes the width.
 * loadItems refills the shared items list in place. ensureAdapter creates the adapter once and
 * refreshes it afterwards, which is also how the measured size reaches rows that were bound
 * earlier.
 */
package com.rennofen.mall.ui.main.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.RvAdapterHolder;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class GHolder extends RvAdapterHolder {

    /**
     * This list is created together with the adapter and refilled in place, so the adapter always
     * reads the same instance.
     */
    List<HomeItemsBean> items;
    BaseAdapter<HomeItemsBean> adapter;


    /**
     * Both sizes are zero until measurement finishes; while either is zero, cells keep the sizes
     * from the layout file.
     */
    int itemWidth;
    int itemHeight;

    @Override
    public void setData(int position, Object data) {
        loadItems(position, (List<HomeItemsBean>) data);
    }

    public GHolder(View itemView) {
        super(itemView);
    }

    public void loadItems(int position, List<HomeItemsBean> dataList) {
        super.setData(position, dataList);
        // Measurement is requested only while a size is still unknown.
        if (itemWidth == 0 || itemHeight == 0) {
            SizeUtils.forceGetViewSize(getView(R.id.recyclerView),
                    new SizeUtils.OnGetSizeListener() {
                        @Override
                        public void onGetSize(View view) {
                            // For example, a list 200 px tall gives cells 200 px high and
                            // (int)(200 * 0.6390532) = 127 px wide, because the cast drops the
                            // fraction.
                            itemHeight = view.getHeight();
                            // item width keeps a fixed ratio to the list height
                            itemWidth = (int) (itemHeight * 0.6390532F);
                            // ensureAdapter refreshes an adapter that already exists, so rows
                            // bound before the size was known are rebound with the measured size.
                            ensureAdapter();
                        }
                    });
        }

        // An empty dataList leaves the row empty after the clear.
        items.clear();
        if (CollectionUtils.isNotEmpty(dataList)) {
            items.addAll(dataList);
        }
        // Refreshes the adapter so that the new items are drawn.
        ensureAdapter();
    }

    @Override
    public RecyclerView.Adapter getRvAdapter() {
        ensureAdapter();
        return adapter;
    }

    /**
     * Creates the items list and the adapter only once; every later call just triggers
     * notifyDataSetChanged.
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
                        if (GHolder.this.getItemChildClickListener() != null) {
                            // The click always reports position 0 and passes the tapped item
                            // itself, not its index.
                            GHolder.this.getItemChildClickListener().onItemClick(v, 0, data);
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.adapter_horizontal_g;
            }

            @Override
            public int getItemViewType(int position) {
                // All cells share this one view type and therefore the single layout above.
                return 49;
            }
        };
    }
}
