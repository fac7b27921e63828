package com.rennofen.mall.ui.life.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.main.adpater.RvAdapterHolder;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class LifeAHolder extends RvAdapterHolder {

    /**
     * Created together with items in initAdapter; it holds the same list instance, so changes to
     * items show after the notify call.
     */
    RecyclerBaseAdapter<HomeItemsBean> adapter;
    List<HomeItemsBean> items;

    public LifeAHolder(View view) {
        super(view);
    }

    @Override
    protected RecyclerView.Adapter getRvAdapter() {
        initAdapter();
        return adapter;
    }

    @Override
    public void setData(int i, Object o) {
        bindModule(i, (HomeModulesBean) o);
    }

    /**
     * Sets the list background, then sets the left and right margins from the module and a bottom
     * margin of 12 dp converted to pixels. The layout params object is changed in place.
     */
    public void bindModule(int position, HomeModulesBean module) {
        super.setData(position, module);
        getView(R.id.recyclerView).setBackgroundResource(R.drawable.bg_life_a);
        ((LinearLayout.LayoutParams) getView(R.id.recyclerView).getLayoutParams()).setMargins(module.getMarginLeft(), 0, module.getMarginRight(), SizeUtils.dp2px(12));

        List<HomeItemsBean> data = module.getItems();
        // With an empty module the header keeps whatever image it showed before, while the nested
        // list below is still emptied.
        if (data.size() > 0) {
            HomeItemsBean mainItem = data.get(0);
            ImageLoaderUtil.loadImage(mainItem.getSrc(), (ImageView) getView(R.id.iv_pic), R.mipmap.default_load);
            ImageLoaderUtil.loadBackground(mainItem.getBackSrc(), (View) getView(R.id.iv_pic));
        }
        // The first item fills the header picture, the rest go into the list
        items.clear();
        // For 4 module items, item 0 fills the header and items 1 to 3 fill the list. For a single
        // item the list stays empty.
        if (data.size() > 1) {
            items.addAll(data.subList(1, data.size()));
        }
        // A full data-set change is signalled because the list contents are replaced wholesale.
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs at most once; the null check keeps the same list and adapter across later calls.
     */
    private void initAdapter() {
        if (adapter != null) return;
        items = new ArrayList();
        adapter = new LifeAItemAdapter(this, itemView.getContext(), items);
    }

}
