/*
 * Shows the redeemable code for a project ticket or a cash coupon, built from the launching
 * intent's extras, and watches for it being redeemed. Type 10 or 11 marks a platform or store
 * project, and type 12 switches the layout to a coupon with a deduction amount. The code image
 * comes from the urlCode extra when present; otherwise a QR bitmap is generated from the
 * verificationCode extra. After display, loadData asks the presenter for the matching detail. A
 * verifyState of 2 in showContent opens a success dialog that leads to the order detail.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.VerificationServiceContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.coupon.fragment.VerificationSuccessFragment;
import com.rennofen.mall.util.QRUtils;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/coupon/verification_service")
public class VerificationServiceActivity extends BaseTopActivity<VerificationServiceContract.View, VerificationServiceContract.Presenter>
        implements VerificationServiceContract.View{
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_store_price)
    TextView tvStorePrice;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_price_name)
    TextView tvStorePriceName;
    @BindView(R.id.tv_past_time)
    TextView tvPastTime;
    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title_desc)
    TextView tvTitleDesc;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_coupon_reminder)
    TextView tvCouponReminder;
    @BindView(R.id.tv_price_hint)
    TextView tvPriceHint;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    /**
     * Read from the extras in initData and reused by loadData and by the order-detail navigation.
     * Both stay 0 when the intent has no extras.
     */
    private int mId;
    private int mType;

    @Override
    public int getLayoutId() {
        return R.layout.act_verification_service;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is filled in and no detail is requested.
        if (bundle != null) {
            // validNo holds the urlCode extra, pastTime holds the verificationCode extra, and time
            // holds the pastTime extra.
            mId = bundle.getInt("id");
            mType = bundle.getInt("type");
            double price = bundle.getDouble("money");
            String storeName = bundle.getString("storeName");
            String picUrl = bundle.getString("icon");
            String title = bundle.getString("name");
            String validNo = bundle.getString("urlCode");
            String pastTime = bundle.getString("verificationCode");
            String time = bundle.getString("pastTime");

            // Types other than 10, 11 and 12 skip this block but still get the store name, title,
            // price and validity line below.
            if (mType == 10) {
                tvType.setText(R.string.project_platform);
                ImageLoaderUtil.loadImage(picUrl, ivPic, R.mipmap.default_load);
            } else if (mType == 11) {
                tvType.setText(R.string.project_store);
                ImageLoaderUtil.loadImage(picUrl, ivPic, R.mipmap.default_load);
            } else if (mType == 12) { //12-消费券
                tvType.setVisibility(View.INVISIBLE);
                tvTitleDesc.setVisibility(View.VISIBLE);
                tvPriceHint.setVisibility(View.GONE);
                tvStorePriceName.setText(getResourceString(R.string.coupon_deduct) + "：¥");
                tvCouponMoney.setVisibility(View.VISIBLE);
                ivPic.setImageResource(R.mipmap.cash_list);
                // The cast truncates, so a price of 12.9 shows as 12 here, while tvStorePrice
                // shows the formatted full price.
                tvCouponMoney.setText(String.valueOf((int) price));
            }

            tvStoreName.setText(storeName);
            tvTitle.setText(title);
            tvStorePrice.setText(ViewUtils.formatPrice(price));
            // A missing pastTime extra makes time null, and string concatenation then shows the
            // text null.
            tvPastTime.setText(getResourceString(R.string.validation_service_valid_until) + time);

            //优先加载券码图片，否则用核销码生成二维码
            if (!StringUtils.isEmpty(validNo)) {
                // A non-empty urlCode extra is loaded as an image URL, and in that case no QR code
                // is generated.
                ImageLoaderUtil.loadImage(validNo, ivVerificationCode);
            } else if (!StringUtils.isEmpty(pastTime)) {
                // The QR content is JSON with a value entry set to the verification code and
                // codeFlag set to reservation_ticket. If both codes are empty, the image is left
                // unset.
                Map<String, String> params = new HashMap<>();
                params.put("value", pastTime);
                params.put("codeFlag", "reservation_ticket");
                String jsonResult = new Gson().toJson(params);
                Bitmap bitmap = getQR(jsonResult);
                ivVerificationCode.setImageBitmap(bitmap);
            }
            // The detail is requested once, after the extras are shown; nothing else in this class
            // triggers it.
            loadData(false);
        }
    }

    /**
     * 生成二维码图片
     *
     * @param value 二维码的value值（字符串）
     * @return bitmap
     */
    public Bitmap getQR(String value) {
        // Returns a 250 by 250 bitmap, or null if creation throws; setImageBitmap with null leaves
        // the view empty.
        Bitmap bitmap = null;
        try {
            bitmap = QRUtils.getInstance().createQRCode(value, 250, 250);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public void showLoading(boolean isRefresh) {

    }

    @Override
    public void showContent(boolean isLoadMore, Integer verifyState) {
        // Only state 2 acts. The dialog's callback opens the order detail with the same id and
        // type, then finishes this screen.
        if (verifyState == 2) { //核销成功
            VerificationSuccessFragment.newInstance(arg -> {
                ARouter.getInstance().build("/coupon/my_pro_ticket_order_detail") //跳转订单详情
                        .withInt("id", mId)
                        .withInt("type", mType)
                        .navigation();
                finish();
            }).show(getSupportFragmentManager());
        }
    }

    @Override
    public void showError(boolean isLoadMore, int status, String message) {

    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Type 12 loads a cash-coupon detail; every other type loads a project ticket order
        // detail.
        if (mType == 12) { //消费券
            getPresenter().findMyCouponCashDetail(mId);
        } else {
            getPresenter().findMyProjectTicketOrderDetail(mId);
        }
    }

    @NonNull
    @Override
    public VerificationServiceContract.Presenter createPresenter() {
        return new VerificationServiceContract.Presenter();
    }
}
