/*
 * Adapts offline store entries for the auto-scrolling list in OfflineStoreHolder. Each row shows
 * the first certificate image, or the loading drawable when there is none, plus the store name.
 * Its description is built from a fixed label and the waiter count, and row taps go to
 * OfflineStoreClickListener.
 */
package com.rennofen.mall.ui.main.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.weight.AutoPollAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

class OfflineStoreAdapter extends AutoPollAdapter<EStoreOfflineStoreModel.ContentBean> {
    /**
     * OfflineStoreClickListener reads the holder's click listener through this field.
     */
    final OfflineStoreHolder owner;

    OfflineStoreAdapter(OfflineStoreHolder owner, List<EStoreOfflineStoreModel.ContentBean> datas) {
        super(datas);
        this.owner = owner;
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adp_offlinestore_list;
    }

    @Override
    protected void convert(BaseHolder holder, EStoreOfflineStoreModel.ContentBean bean) {
        ViewLayoutUtil.setLinearSize(holder.getView(R.id.iv_pic), 200, 114, true);
        // Only the first certificate image is used, and an empty or null list falls back to the
        // loading drawable.
        if (CollectionUtils.isNotEmpty(bean.getImageStoreCertificateList())) {
            ImageLoaderUtil.loadImageWithPlaceholder(bean.getImageStoreCertificateList().get(0).getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        } else {
            holder.setImageResource(R.id.iv_pic, R.drawable.default_loading);
        }
        holder.setText(R.id.tv_title, bean.getStoreName());
        // The text is the label, one space, then the count followed by a suffix; for example, a
        // waiter count of 12 gives the label, a space and "12人".
        SpanUtils.with((TextView) holder.getView(R.id.tv_desc))
                .append("已服务").appendSpace(1)
                .append(bean.getWaiterNum() + "人")
                .create();
        holder.getItemView().setOnClickListener(new OfflineStoreClickListener(this, bean));
    }

    @Override
    public int getItemViewType(int position) {
        // All rows report one constant type.
        return 0x47;
    }

}
