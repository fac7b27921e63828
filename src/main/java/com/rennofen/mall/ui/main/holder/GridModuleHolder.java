/*
 * Binds a home module whose items are shown in a paged grid. The container is padded by the
 * module's itemPadding and gets the module's expanded background once that bitmap is delivered.
 * Grid spacing comes from itemSpace in both directions. The items are fed to the PageGridView, and
 * a tapped cell is dispatched through ActionRouter with its item.
 */
package com.rennofen.mall.ui.main.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.weight.PageGridView;

import java.util.List;

/**
 * 可翻页 有指示器的 九宫格
 */
public class GridModuleHolder extends VBaseHolder<Object> {

    public GridModuleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(int position, Object data) {
        bind(position, (HomeModulesBean) data);
    }

    public void bind(int position, HomeModulesBean bean) {
        super.setData(position, bean);
        List<HomeItemsBean> beanList = bean.getItems();
        // Left, right and bottom use the module's itemPadding, while the top is always 124.
        ViewLayoutUtil.setPaddingScaled(getView(R.id.ll),
                bean.getItemPadding(),
                124,
                bean.getItemPadding(),
                bean.getItemPadding());
        //背景图
        ImageLoaderUtil.loadBitmapCallback(itemView.getContext(), bean.getExpandBackSrc(), new ImageLoaderUtil.ImageRequestListener<Bitmap>() {
            @Override
            public void onImageRequestFinish(Bitmap resource) {
                // The delivered bitmap replaces the container's current background.
                BitmapDrawable drawable = new BitmapDrawable(resource);
                getView(R.id.ll).setBackground(drawable);
            }
        });


        PageGridView viewPaggerGridView = getView(R.id.vp_grid_view);
        viewPaggerGridView.setVSpacing(bean.getItemSpace());
        viewPaggerGridView.setHSpacing(bean.getItemSpace());
        viewPaggerGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is the tapped cell's index in the grid's data, so it indexes the
                // same beanList passed to setData below.
                ActionRouter.dispatch(beanList.get(position));
            }
        });
        viewPaggerGridView.setData(beanList);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPaggerGridView.getViewPager().getLayoutParams();
        // The pager keeps its current width, and its height is set to itemSpace plus 600; for
        // example, an itemSpace of 20 gives 620.
        ViewLayoutUtil.setRelativeSize(viewPaggerGridView.getViewPager(), layoutParams.width, bean.getItemSpace() + 600, true);
    }
}
