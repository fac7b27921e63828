/*
 * Binds one store row per bean for the unbind list: logo, hours, name, brand label, staff count,
 * rating, address, distance, intro, store code, category tags and a selection checkbox. Rows read
 * from resultBeans, which is the same list the presenter passes as the base data. Checkbox taps go
 * to UnBindStoreCheckClickListener, which flips the bean's flag and tells the view through the
 * presenter. Taps on the row open that store's details page.
 */
package com.rennofen.mall.contract.estore;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.HtmlUtils;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

class UnBindStoreAdapter extends BaseDelegateAdapter {
    /**
     * Kept so the checkbox listener can reach the presenter's view.
     */
    final EStoreUnBindStoreContract.Presenter presenter;
    final List resultBeans;
    /**
     * Logo height in pixels, computed once by the presenter from the screen width.
     */
    final int val$height;

    UnBindStoreAdapter(EStoreUnBindStoreContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List data, int viewType, List resultBeans, int height) {
        super(context, layoutHelper, layoutId, data, viewType);
        this.presenter = presenter;
        this.resultBeans = resultBeans;
        this.val$height = height;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        // A null bean binds nothing, so that row keeps whatever a recycled view last showed.
        EStoreOfflineStoreModel.ContentBean contentBean = (EStoreOfflineStoreModel.ContentBean) this.resultBeans.get(position);
        if (contentBean != null) {
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_store_logo);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The height is set again on every bind, so recycled rows keep the same logo size.
            layoutParams.height = this.val$height;
            imageView.setLayoutParams(layoutParams);
            List imageStoreCertificateList = contentBean.getImageStoreCertificateList();
            // Only the first certificate image is shown. With none, the logo view shows the
            // default image.
            if (!CollectionUtils.isEmpty(imageStoreCertificateList)) {
                ImageLoaderUtil.loadRoundImage(((EStoreOfflineStoreModel.ContentBean.ImageStoreCertificateListBean) imageStoreCertificateList.get(0)).getImgUrl(), imageView, 10, R.mipmap.default_load);
            } else {
                imageView.setImageResource(R.mipmap.default_load);
            }
            baseViewHolder.setText(R.id.tv_store_time, StringUtils.getString(R.string.store_business_time, contentBean.getBusinessHoursOpen(), contentBean.getBusinessHoursClose()));
            baseViewHolder.setText(R.id.tv_title, contentBean.getStoreName());
            // Brand ids 1 to 4 map to fixed labels. Any other id leaves tv_brand with the text it
            // already had.
            if (contentBean.getBrandId() == 1) {
                baseViewHolder.setText(R.id.tv_brand, "品牌一");
            } else if (contentBean.getBrandId() == 2) {
                baseViewHolder.setText(R.id.tv_brand, "品牌二");
            } else if (contentBean.getBrandId() == 3) {
                baseViewHolder.setText(R.id.tv_brand, "品牌三");
            } else if (contentBean.getBrandId() == 4) {
                baseViewHolder.setText(R.id.tv_brand, "品牌四");
            }
            baseViewHolder.setText(R.id.tv_estore_service_num, StringUtils.getString(R.string.store_service_time, Integer.valueOf(contentBean.getWaiterNum())));
            ((BaseRatingBar) baseViewHolder.getView(R.id.ratingBar)).setRating((float) contentBean.getStar());
            // The address and its details are joined with no separator.
            baseViewHolder.setText(R.id.tv_store_address, contentBean.getStoreAddress() + contentBean.getStoreAddressDetails());
            // The distance text comes from ViewUtils.formatTwoDecimalsFloor with km appended.
            baseViewHolder.setText(R.id.tv_store_distance, ViewUtils.formatTwoDecimalsFloor(contentBean.getRangeKm()) + "km");
            // An empty or null intro hides the view. Otherwise the intro is parsed as HTML.
            if (TextUtils.isEmpty(contentBean.getIntro())) {
                baseViewHolder.setVisible(R.id.tv_store_introduce, false);
            } else {
                baseViewHolder.setText(R.id.tv_store_introduce, HtmlUtils.fromHtml(contentBean.getIntro()));
                baseViewHolder.setVisible(R.id.tv_store_introduce, true);
            }
            baseViewHolder.setVisible(R.id.tv_store_code, true);
            baseViewHolder.setText(R.id.tv_store_code, StringUtils.getString(R.string.store_code, contentBean.getStoreSn()));
            TagFlowLayout tagFlowLayout = (TagFlowLayout) baseViewHolder.getView(R.id.storeTaglayout);
            List<EStoreOfflineStoreModel.ContentBean.StoreCategoryListBean> storeCategoryList = contentBean.getStoreCategoryList();
            List<String> arrayList = new ArrayList();
            // Null category entries are skipped, so the tag list holds only names.
            if (!CollectionUtils.isEmpty(storeCategoryList)) {
                for (EStoreOfflineStoreModel.ContentBean.StoreCategoryListBean storeCategoryListBean : storeCategoryList) {
                    if (storeCategoryListBean != null) {
                        arrayList.add(storeCategoryListBean.getName());
                    }
                }
            }
            if (CollectionUtils.isEmpty(arrayList)) {
                // INVISIBLE keeps the tag area's layout space, unlike GONE.
                tagFlowLayout.setVisibility(View.INVISIBLE);
            } else {
                tagFlowLayout.setVisibility(View.VISIBLE);
                // A new tag adapter is built on every bind.
                tagFlowLayout.setAdapter(new UnBindStoreTagAdapter(this, arrayList, tagFlowLayout));
            }
            CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.cb_select);
            checkBox.setVisibility(View.VISIBLE);
            // The listener keeps the position this row had at bind time. It is set before
            // setChecked, which does not fire click listeners, so restoring the state never counts
            // as a tap.
            checkBox.setOnClickListener(new UnBindStoreCheckClickListener(this, contentBean, position));
            // The box shows the bean's flag, so ticks survive recycling. A tap flips the box
            // through its own click handling and flips the bean in the listener, so both stay in
            // step.
            checkBox.setChecked(contentBean.isCheck());
            baseViewHolder.setOnItemClickListener(new UnBindStoreItemClickListener(this, contentBean));
        }
    }
}
