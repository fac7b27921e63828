/*
 * Binds the single order-form section from the presenter's fields: package name and quantity,
 * pickup time, style header, remark, the first found store and the price block. The presenter's
 * listNotifyDataSetChanged call leads to a rebind, so the views show presenter state as of the
 * last bind, except where listeners change views directly through the holder. Each tappable view
 * gets a new listener on every bind. Each listener holds this adapter so it can reach the
 * presenter when tapped, and some also hold the holder to update views in place. The store rows
 * and price rows are hidden while their data is still null.
 */
package com.rennofen.mall.contract.life;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.BaseRecyclerDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.MyRecyclerView;

/**
 * The BaseAdapter passed in is the package-chip adapter the presenter builds in initView.
 */
class BreakfastOrderAdapter extends BaseRecyclerDelegateAdapter {
    /**
     * Shared presenter. All state read here and by the listeners lives in its fields.
     */
    final BreakfastOrderContract.Presenter presenter;

    BreakfastOrderAdapter(BreakfastOrderContract.Presenter presenter, Context context, LayoutHelper layoutHelper,
            BaseAdapter adapter, int titleLayoutId, int recyclerId, RecyclerView.RecycledViewPool viewPool,
            int preLayoutCount, int viewTypeForRecyclerScan) {
        super(context, layoutHelper, adapter, titleLayoutId, recyclerId, viewPool, preLayoutCount, viewTypeForRecyclerScan);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyRecyclerView recyclerView = (MyRecyclerView) holder.getView(R.id.recyclerView);
        // A new horizontal layout manager is attached to the chip list on each bind, although both
        // branches below hide that list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(presenter.getView().getContextActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Both branches hide the make-type and free panels, show the package name instead of its
        // title, hide the chip list and show the time row. They differ only in quantity: free
        // orders hide plus and minus and show a fixed "1份", others show both buttons and
        // orderNumber.
        if (presenter.isFree) {
            holder.getView(R.id.ll_make).setVisibility(View.GONE);
            holder.getView(R.id.ll_free_no).setVisibility(View.GONE);
            holder.getView(R.id.ll_free).setVisibility(View.GONE);
            holder.getView(R.id.iv_Reduction).setVisibility(View.GONE);
            holder.getView(R.id.iv_add).setVisibility(View.GONE);
            holder.setText(R.id.tv_number, "1份");
            holder.getView(R.id.tv_package_title).setVisibility(View.GONE);
            holder.getView(R.id.tv_package_name).setVisibility(View.VISIBLE);
            // Needs setMealsBean to be set. initAdapter only creates this adapter once it is.
            holder.setText(R.id.tv_package_name, presenter.setMealsBean.getBreakfastAbbreviation());
            recyclerView.setVisibility(View.GONE);
            holder.getView(R.id.tv_select_time).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_package_time).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_make).setVisibility(View.GONE);
            holder.getView(R.id.ll_free_no).setVisibility(View.GONE);
            holder.getView(R.id.ll_free).setVisibility(View.GONE);
            holder.getView(R.id.iv_Reduction).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_add).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_number, presenter.orderNumber + "");
            holder.getView(R.id.tv_package_title).setVisibility(View.GONE);
            holder.getView(R.id.tv_package_name).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_package_name, presenter.setMealsBean.getBreakfastAbbreviation());
            recyclerView.setVisibility(View.GONE);
            holder.getView(R.id.tv_select_time).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_package_time).setVisibility(View.GONE);
        }

        // An empty shopTime means no pickup time has been chosen, so the prompt is shown instead
        // of a value.
        if (presenter.shopTime.equals("")) {
            holder.setText(R.id.tv_select_time, "请选择取餐时间");
        } else {
            holder.setText(R.id.tv_select_time, presenter.shopTime);
        }

        // type 1 selects the Chinese-style header image, title and one colour set for name, time
        // and remark. Any other value selects the Western-style set.
        if (presenter.type == 1) {
            holder.getView(R.id.ll_title).setBackgroundResource(R.mipmap.zszc_img);
            holder.setText(R.id.tv_name, "中式早餐");
            holder.setTextColor(R.id.tv_name, R.color.color_5AC174);
            holder.setTextColor(R.id.tv_time, R.color.color_5AC174);
            holder.setTextColor(R.id.tv_remark, R.color.color_5AC174);
        } else {
            holder.getView(R.id.ll_title).setBackgroundResource(R.mipmap.xszc_img);
            holder.setText(R.id.tv_name, "西式早餐");
            holder.setTextColor(R.id.tv_name, R.color.color_F77154);
            holder.setTextColor(R.id.tv_time, R.color.color_F77154);
            holder.setTextColor(R.id.tv_remark, R.color.color_F77154);
        }

        // The remark is parsed as HTML. A null remark leaves whatever text the view already had.
        if (presenter.breakfastDetailsModel.getCouponRemark() != null) {
            TextView view = (TextView) holder.getView(R.id.tv_remark);
            view.setText(Html.fromHtml(presenter.breakfastDetailsModel.getCouponRemark()));
        }

        // With no store yet, whether none was returned or findStore has not answered, both store
        // rows are hidden and no store listeners are attached.
        if (presenter.storeDetailsEntity == null) {
            holder.getView(R.id.ll_store).setVisibility(View.GONE);
            holder.getView(R.id.ll_store_title).setVisibility(View.GONE);

        } else {
            holder.getView(R.id.ll_store).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_store_title).setVisibility(View.VISIBLE);
            // Shows the total element count from the paged store result, not just the one store
            // shown below.
            holder.setText(R.id.tv_store, presenter.storeList.getTotalElements() + "家门店通用");
            holder.getView(R.id.tv_store).setOnClickListener(new BreakfastOrderSelectStoreClickListener(this));
            // The checkbox is set from isSelectStore on every bind, so a recycled view cannot keep
            // a stale tick.
            if (presenter.isSelectStore) {
                ((CheckBox) holder.getView(R.id.cb_sel)).setChecked(true);
            } else {
                ((CheckBox) holder.getView(R.id.cb_sel)).setChecked(false);
            }

            ImageLoaderUtil.loadCornerImage(presenter.storeDetailsEntity.getStoreLogo(), (ImageView) holder.getView(R.id.iv_pic),
                    4, R.drawable.default_loading);
            holder.setText(R.id.tv_store_name, presenter.storeDetailsEntity.getStoreName());
            holder.setText(R.id.tv_address, presenter.storeDetailsEntity.getStoreAddressDetails());

            // Discount 0 gives "免费". A value below 1 is shown as tenths: 0.85 × 10 = 8.5, cast to
            // 8, gives "8折".
            if (presenter.storeDetailsEntity.getDiscount() == 0) {
                holder.setText(R.id.btn_store_discount, "免费");
                holder.getView(R.id.btn_store_discount).setVisibility(View.GONE);
            } else if (presenter.storeDetailsEntity.getDiscount() < 1) {
                holder.setText(R.id.btn_store_discount,
                        (int) (presenter.storeDetailsEntity.getDiscount() * 10) + "折");
                holder.getView(R.id.btn_store_discount).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.btn_store_discount).setVisibility(View.GONE);
            }
            // Distances over 1 km stay in km. Anything up to and including 1 is multiplied by
            // 1000, so 0.35 becomes 350 before formatting with an "m" suffix.
            if (presenter.storeDetailsEntity.getRangeKm() > 1) {
                holder.setText(R.id.tv_distance,
                        ViewUtils.formatTwoDecimalsDown(presenter.storeDetailsEntity.getRangeKm()) + "km");
            } else {
                holder.setText(R.id.tv_distance,
                        ViewUtils.formatTwoDecimalsDown(presenter.storeDetailsEntity.getRangeKm() * 1000)
                                + "m");
            }

            // The phone, address, checkbox, row and detail listeners are only attached in this
            // branch, because each one reads storeDetailsEntity when tapped.
            holder.getView(R.id.ll_store_phone).setOnClickListener(new BreakfastOrderStorePhoneClickListener(this));

            holder.getView(R.id.tv_address).setOnClickListener(new BreakfastOrderStoreMapClickListener(this));

            holder.getView(R.id.cb_sel).setOnClickListener(new BreakfastOrderStoreCheckClickListener(this, holder));

            holder.getView(R.id.ll_store).setOnClickListener(new BreakfastOrderStoreClickListener(this, holder));

            holder.getView(R.id.tv_store_detail).setOnClickListener(new BreakfastOrderStoreDetailClickListener(this));
        }

        // The price block needs the result of lifeOrderConfirm. It also passes the same model to
        // the view through setPrice, so the page's own price area matches these rows.
        if (presenter.breakfastCouponModel != null) {
            holder.setText(R.id.tv_totalPrice,
                    "¥ " + ViewUtils.formatTwoDecimalsDown(presenter.breakfastCouponModel.getTotalPrice()));
            holder.setText(R.id.tv_discountPrice,
                    "-¥ " + ViewUtils.formatTwoDecimalsDown(presenter.breakfastCouponModel.getDiscountPrice()));
            holder.setText(R.id.tv_payPrice,
                    "¥ " + ViewUtils.formatTwoDecimalsDown(presenter.breakfastCouponModel.getPayPrice()));
            presenter.getView().setPrice(presenter.breakfastCouponModel);

            holder.getView(R.id.ll_package).setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadCornerImage(presenter.setMealsBean.getImgUrl(), (ImageView) holder.getView(R.id.iv_img), 4,
                    R.drawable.default_loading);
            holder.setText(R.id.tv_breakfastName, presenter.setMealsBean.getBreakfastName());
            holder.setText(R.id.tv_content, presenter.setMealsBean.getContent());
            holder.setText(R.id.tv_package_payPrice,
                    "¥ " + ViewUtils.formatTwoDecimalsDown(presenter.breakfastCouponModel.getPayPrice()));
            holder.setText(R.id.tv_package_totalPrice,
                    "¥ " + ViewUtils.formatTwoDecimalsDown(presenter.setMealsBean.getOriginalPrice()));
            ((TextView) holder.getView(R.id.tv_package_totalPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Example with pay price 12 and original price 15: when the store is ticked, 12 is
            // shown with 15 struck through; when it is not, 15 is shown as the pay price and the
            // struck line is hidden.
            if (presenter.isSelectStore) {
                holder.setText(R.id.tv_package_payPrice,
                        "¥ " + ViewUtils.formatTwoDecimalsDown(presenter.breakfastCouponModel.getPayPrice()));
                holder.setText(R.id.tv_package_totalPrice,
                        "¥ " + ViewUtils.formatTwoDecimalsDown(presenter.setMealsBean.getOriginalPrice()));
                ((TextView) holder.getView(R.id.tv_package_totalPrice)).getPaint().setFlags(
                        Paint.STRIKE_THRU_TEXT_FLAG);
                holder.getView(R.id.tv_package_totalPrice).setVisibility(View.VISIBLE);
            } else {
                holder.setText(R.id.tv_package_payPrice,
                        "¥ " + ViewUtils.formatTwoDecimalsDown(presenter.setMealsBean.getOriginalPrice()));
                holder.getView(R.id.tv_package_totalPrice).setVisibility(View.GONE);
            }

        } else {
            holder.getView(R.id.ll_package).setVisibility(View.GONE);
        }
        // These listeners are attached on every bind, whatever the branches above showed or hid.
        holder.getView(R.id.ll_package).setOnClickListener(new BreakfastOrderPackageClickListener(this));

        // The time-picker listener checks for a ticked store itself before opening anything.
        holder.getView(R.id.ll_select_time).setOnClickListener(new BreakfastOrderSelectTimeClickListener(this, holder));

        holder.getView(R.id.iv_make).setOnClickListener(new BreakfastOrderMakeClickListener(this, holder));

        // Add and reduce write the new count into this holder straight away. The prices follow
        // later, when pricing answers and the list rebinds.
        holder.getView(R.id.iv_add).setOnClickListener(new BreakfastOrderAddClickListener(this, holder));

        holder.getView(R.id.iv_Reduction).setOnClickListener(new BreakfastOrderReduceClickListener(this, holder));
    }

}
