/*
 * Binds each coupon card in the two-column coupon grid. For a position it reads the matching
 * ContentBean from contentBeanList, fills in the title, the two money lines and the background
 * image, and attaches a BeautyCouponClickListener that opens the coupon goods screen. The
 * presenter's view supplies the activity for string resources and navigation, and it is read again
 * on every bind.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class BeautyCouponAdapter extends BaseDelegateAdapter {

    /**
     * The presenter passes this same list as the base adapter's dataList (see
     * initBeautyCouponView), so a bind position indexes it directly.
     */
    final List contentBeanList;

    BeautyCouponAdapter(BeautyCouponContract.Presenter presenter, Context context, LayoutHelper adapterHelper, int layoutId, List dataList, int viewType, List contentBeanList) {
        super(context, adapterHelper, layoutId, dataList, viewType);
        this.presenter = presenter;
        this.contentBeanList = contentBeanList;
    }

    final BeautyCouponContract.Presenter presenter;


    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.onBindViewHolder(holder, position);
        // The list is raw, so each element is cast here; an element that is not a ContentBean
        // would throw ClassCastException.
        final BeautyCouponModel.ContentBean contentBean = (BeautyCouponModel.ContentBean) contentBeanList.get(position);
        RelativeLayout reLayout = (RelativeLayout) holder.getView(R.id.rl_beauty_coupon);
        TextView typeText = (TextView) holder.getView(R.id.tv_coupon_type);
        TextView moneyText = (TextView) holder.getView(R.id.tv_coupon_money);
        TextView activityText = (TextView) holder.getView(R.id.tv_activity_money);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_bg);
        typeText.setText(contentBean.getTitle());
        // Both amounts go through formatTwoDecimalsDown before they are inserted into the
        // localized format strings.
        moneyText.setText(String.format(presenter.getView().getContextActivity().getString(R.string.tv_coupon_money), ViewUtils.formatTwoDecimalsDown(contentBean.getMoney())));
        activityText.setText(String.format(presenter.getView().getContextActivity().getString(R.string.tv_activity_money), ViewUtils.formatTwoDecimalsDown(contentBean.getActivityMoney())));
        ImageLoaderUtil.loadImage(contentBean.getImage(), imageView, R.drawable.default_loading);
        // A new listener is created on each bind and holds this row's bean, so a recycled holder
        // always opens the coupon it currently shows.
        reLayout.setOnClickListener(new BeautyCouponClickListener(BeautyCouponAdapter.this, contentBean));

    }

}
