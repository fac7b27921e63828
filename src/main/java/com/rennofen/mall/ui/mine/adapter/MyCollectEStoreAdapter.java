/*
 * Binds collected-store rows: each row shows the store avatar, the name, and an info line built
 * from the coupon and collect counts. The collect button gets an EStoreCollectClickListener, which
 * calls the presenter held here. A tap on the row navigates through ARouter to "/estore/transfer"
 * carrying the shop code. Every row uses the same layout whatever the view type.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.MyCollectEStoreContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.estore.EStoreInfoModel;

import java.util.List;

/**
 * 描述：我的收藏适配器
 */

public class MyCollectEStoreAdapter extends BaseAdapter {

    /**
     * Package-visible so EStoreCollectClickListener can reach it; collect clicks go through this
     * presenter.
     */
    MyCollectEStoreContract.Presenter presenter;

    public MyCollectEStoreAdapter(MyCollectEStoreContract.Presenter presenter,List<EStoreInfoModel> infos) {
        super(infos);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.act_mycollect_estore;
    }

    protected void fillItem(BaseHolder holder, final EStoreInfoModel data) {
        ImageLoaderUtil.loadImage(data.getAvatarUrl(),
                (ImageView) holder.getView(R.id.iv_pic), R.mipmap.default_head); // 头像
        TextView tv_name = (TextView) holder.getView(R.id.tv_name); // 名称
        tv_name.setText(data.getShopName());
        TextView tv_info = (TextView) holder.getView(R.id.tv_info); // 信息
        // The string resource is a format: the coupon count fills its first argument and the
        // collect count its second.
        tv_info.setText(holder.getItemView().getResources().getString(R.string.esore_collect_info,data.getCouponNum()
                ,data.getCollectNum()));
        holder.getView(R.id.tv_collect).setOnClickListener(new EStoreCollectClickListener(this, data)); // 收藏
        holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int realPosition) {
                // The shop code travels under the extra key "KEY_SHOP_CODE", which the route
                // target must read under the same key.
                ARouter.getInstance().build("/estore/transfer").withString("KEY_SHOP_CODE",data.getShopCode()).navigation();
            }
        });
    }


    @Override
    protected void convert(BaseHolder holder, Object data) {
        fillItem(holder, (EStoreInfoModel) data);
    }
}
