/*
 * Shows one breakfast store's details. The routed storeId is handed to the presenter, and the
 * StoreDetailsEntity that arrives through showContent fills the image, name, disinfection status,
 * address, hours, phones and intro. A load service wrapped around the scroll view switches between
 * numbered display states. Its reload callback repeats the same request. Tapping the landline,
 * mobile or address opens a dialer or the pickup map through three listener classes, built anew on
 * each fill.
 */
package com.rennofen.mall.ui.life.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.life.BreakfastLifeStoreDetailContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.util.HtmlUtils;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 早餐数字生活门店详情页面
 */

@Route(path = "/life/StoreDetails")
public class BreakfastLifeStoreDetailActivity
        extends BaseTopActivity<BreakfastLifeStoreDetailContract.View, BreakfastLifeStoreDetailContract.Presenter>
        implements BreakfastLifeStoreDetailContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sterilize_record)
    TextView tvSterilizeRecord;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;
    @BindView(R.id.tv_call_landline)
    TextView tvCallLandline;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.tv_intro)
    TextView tvIntro;

    /**
     * ARouter injection fills this from the intent's "storeId" extra, and loadData passes it to
     * the presenter unchanged.
     */
    @Autowired(name = "storeId")
    int storeId;

    @NonNull
    @Override
    public BreakfastLifeStoreDetailContract.Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakfast_lift_store_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);

        // Reloading from the load service runs the same request as initData.
        setLoadService(scrollView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(false);
            }
        }, App.getInstance().getLoadConvertor());
        // The view starts in state 1, the same state showLoading sets, until a result arrives.
        showLoadWithConvertor(1);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    public void showLoading(boolean toTipShow) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean toastShow, StoreDetailsEntity data) {
        showStoreDetails(toastShow, data);
    }

    public void showStoreDetails(boolean toastShow, StoreDetailsEntity data) {
        // A null entity switches to state 2 and leaves every text view untouched. Otherwise state
        // 4 is shown before the views are filled.
        if (null == data) {
            //没有数据
            showLoadWithConvertor(2);

            return;
        }
        showLoadWithConvertor(4);

        fillStoreDetails(data);
    }

    /**
     * Expects a non-null entity, which showStoreDetails guarantees. Only the first certificate
     * image is shown, and a null or empty list leaves the image view as the layout set it.
     */
    public void fillStoreDetails(final StoreDetailsEntity detailsEntity) {

        if (null != detailsEntity.getImageStoreCertificateList()
                && detailsEntity.getImageStoreCertificateList().size() > 0) {
            ImageLoaderUtil
                    .loadCornerImage(detailsEntity.getImageStoreCertificateList().get(0).getImgUrl(),
                            mIvPic, 8, R.mipmap.default_load);
        }

        tvTitle.setText(detailsEntity.getStoreName());
        StoreDetailsEntity.AmStoreSterilizeRecord amStoreSterilizeRecord = detailsEntity.getAmStoreSterilizeRecord();

        // A missing record gives the no-record text. A record whose id is null uses the
        // unsterilized format and any other record the sterilized one, both with the record date.
        if (null != amStoreSterilizeRecord) {
            if (amStoreSterilizeRecord.getId() == null) {
                //未消毒
                tvSterilizeRecord.setText(getString(R.string.life_store_unsterilize_record
                        , amStoreSterilizeRecord.getRecordDate()));
            } else {
                //已消毒
                tvSterilizeRecord.setText(getString(R.string.life_store_sterilize_record
                        , amStoreSterilizeRecord.getRecordDate()));
            }
        } else {
            tvSterilizeRecord.setText(getString(R.string.life_store_no_record));
        }

        // The address is the prefix followed by the three address parts joined with no separator.
        tvStoreAddress.setText("地址：" + detailsEntity.getStoreAddress() + detailsEntity.getStoreAddressDetails()
                + detailsEntity.getStoreAddressTwoDetails());
        tvCallLandline.setText(detailsEntity.getStoreTelephone());
        // setFlags replaces every paint flag with just the underline, so anti-aliasing is switched
        // back on right after.
        tvCallLandline.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCallLandline.getPaint().setAntiAlias(true);//抗锯齿
        tvCallPhone.setText(detailsEntity.getStoreMobile());
        tvCallPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCallPhone.getPaint().setAntiAlias(true);//抗锯齿
        tvStoreTime.setText(getString(R.string.store_business_time
                , detailsEntity.getBusinessHoursOpen(), detailsEntity.getBusinessHoursClose()));
        tvIntro.setText(HtmlUtils.fromHtml(detailsEntity.getIntro()));

        // Each fill attaches new listeners bound to this entity, replacing earlier ones, so a tap
        // always uses the latest details.
        tvCallLandline.setOnClickListener(new StoreLandlineClickListener(this, detailsEntity));

        tvCallPhone.setOnClickListener(new StoreMobileClickListener(this, detailsEntity));

        tvStoreAddress.setOnClickListener(new StoreAddressClickListener(this, detailsEntity));
    }

    @Override
    public void showError(boolean toastShow, int errorCode, String msg) {
        // Any error code or message leads to state 3, and both values are otherwise ignored.
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean toTipLoading) {
        // The id is set on the presenter before startLocation runs. The toTipLoading flag is not
        // read.
        getPresenter().setStoreId(storeId);
        getPresenter().startLocation();
    }


    @NonNull
    public BreakfastLifeStoreDetailContract.Presenter buildPresenter() {
        return new BreakfastLifeStoreDetailContract.Presenter();
    }
}
