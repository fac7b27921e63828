/*
 * Holds the views of a store header layout, assigned in one step when the constructor hands the
 * root view to ButterKnife.
 */
package com.rennofen.mall.model.estore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennofen.mall.R;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HeadViewHolder {
    /**
     * Fields stay public and non-static because ButterKnife's generated binder assigns them
     * directly.
     */
    @BindView(R.id.tv_estore_service_num)
    public TextView tvServiceNum;//售后数量

    @BindView(R.id.tv_estore_sterilize_record)
    public TextView tvSterilizeRecord;//消杀记录

    @BindView(R.id.tv_title)
    public TextView tvStoreName;//店铺名称

    @BindView(R.id.rb_store)
    public BaseRatingBar rbStore;//店铺星级

    @BindView(R.id.tv_store_time)
    public TextView tvStoreTime;//营业时间

    @BindView(R.id.tv_store_location)
    public TextView llStoreLocation;//营业地址

    @BindView(R.id.flowlayout_project_tag)
    public TagFlowLayout flowlayoutProTag;//服务设施

    @BindView(R.id.flowlayout_store_tag)
    public TagFlowLayout flowlayoutStoreTag;//行业标签

    @BindView(R.id.tv_store_address)
    public TextView tvStoreAddress;//详细地址

    @BindView(R.id.tv_store_distance)
    public TextView tvStoreDistance;//距离

    @BindView(R.id.tv_call_phone)
    public TextView tvCallPhone;

    @BindView(R.id.tv_store_introduction_detail)
    public TextView tvStoreIntroduction;

    @BindView(R.id.iv_pic)
    public ImageView ivPic;

    public HeadViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
