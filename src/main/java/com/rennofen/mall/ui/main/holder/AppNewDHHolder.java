/*
 * Binds a home module as a background image over a TransformersLayout of item cells. bindData
 * loads the background on every bind, then loads the layout from the module's items only when the
 * list object differs from the one it last loaded. It registers an item-click listener that routes
 * the clicked item through ActionRouter. Each cell is built by TransformersAdapterViewHolder from
 * adp_app_new_dh_child.
 */
package com.rennofen.mall.ui.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.blankj.utilcode.util.CollectionUtils;
import com.ran.transformerslayout.TransformersLayout;

import java.util.List;

/**
 * Home module holder showing a background image plus a TransformersLayout of items, configured
 * again whenever a bind brings other items.
 */
public class AppNewDHHolder extends VBaseHolder<HomeModulesBean> {

    public AppNewDHHolder( View itemView) {
        super(itemView);
    }


    /**
     * Null until the first bind that has items; once set, it is half of the skip test in bindData.
     */
    TransformersLayout<HomeItemsBean> layout;
    /**
     * Compared by reference, so a new list object with equal contents still reloads the layout,
     * while the same object passed again does not.
     */
    private List<HomeItemsBean> boundItems;
    @Override
    public void setData(int position, HomeModulesBean data) {
        bindData(position, data);
    }

    public void bindData(final int position, final HomeModulesBean data) {
        super.setData(position, data);

        // Runs before the empty check, so a module with no items still shows its background.
        ImageLoaderUtil.loadImage(data.getExpandBackSrc(), (ImageView) getView(R.id.iv_bg));

        // With no items the method stops here, and layout and boundItems keep whatever an earlier
        // bind set.
        if (CollectionUtils.isEmpty(data.getItems())) {
            return;
        }

        // The layout is configured on the first bind with items and again when the items change;
        // a rebind with the same items keeps it, and its scroll position, as they are.
        if (layout != null && boundItems == data.getItems()) {
            return;
        }
        boundItems = data.getItems();
        layout = getView(R.id.layout_transformer);
        // The listener is added first, and load then fills the layout from the module's items,
        // creating one TransformersAdapterViewHolder per cell.
        layout.addOnTransformersItemClickListener(new com.ran.transformerslayout.listener.OnTransformersItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The click resolves index i against the items the layout was last set up with.
                ActionRouter.dispatch(data.getItems().get(i));
            }
        })
                .load(data.getItems(), new com.ran.transformerslayout.holder.TransformersHolderCreator<HomeItemsBean>() {
                    @Override
                    public com.ran.transformerslayout.holder.Holder<HomeItemsBean> createHolder(View view) {
                        return new TransformersAdapterViewHolder(view);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.adp_app_new_dh_child;
                    }
                });

    }

    /**
     * Holder for one cell: initView looks up its three views once, and onBind fills them for each
     * item shown.
     */
    static class TransformersAdapterViewHolder extends com.ran.transformerslayout.holder.Holder<HomeItemsBean> {
        private ImageView iv_pic;
        private ImageView iv_tag;
        private TextView tv_title;


        public TransformersAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_tag = itemView.findViewById(R.id.iv_tag);
            tv_title = itemView.findViewById(R.id.tv_title);

        }

        @Override
        public void onBind(Context context, List<HomeItemsBean> data, @Nullable HomeItemsBean model, int position) {
            // A null model returns before any view is touched, so the cell keeps what it showed
            // before.
            if (model == null) {
                return;
            }


            // iv_pic gets src as its content with a loading placeholder, and backSrc as its
            // background; the small mark image goes to iv_tag.
            ImageLoaderUtil.loadImageWithPlaceholder(model.getSrc(), iv_pic, R.drawable.default_loading);
            ImageLoaderUtil.loadBackground(model.getBackSrc(), iv_pic);
            ImageLoaderUtil.loadImage(model.getImgSmallMarkUrl(), iv_tag);
            tv_title.setText(model.getSubTitle());
        }
    }
}
