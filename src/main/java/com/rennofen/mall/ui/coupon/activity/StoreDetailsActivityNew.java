/*
 * Shows a store's detail page: a collapsing app bar over a RecyclerView whose sections are
 * DelegateAdapter adapters built by the presenter. initView sets up the bar, the list and the load
 * states, then shows state 1. initData calls loadData, which passes storeId to the presenter and
 * starts location. The presenter answers through showContent, which inflates the header once,
 * fills it through setStoreInfo and installs the presenter's adapter list. The later show
 * callbacks replace index 1 or the last adapter, so they assume showContent's list is already in
 * place.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.StoreDetailsContractNew;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.CouponProjectEntity;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.coupon.StoreTicketEntity;
import com.rennofen.mall.ui.coupon.AppBarStateChangeListener;
import com.rennofen.mall.util.HtmlUtils;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.BarUtils;
import com.kingja.loadsir.callback.Callback;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/coupon/StoreDetailsNew")
public class StoreDetailsActivityNew extends BaseTopActivity<StoreDetailsContractNew.View,StoreDetailsContractNew.Presenter>
        implements StoreDetailsContractNew.View{
    /**
     * Filled from the "storeId" Intent extra during ARouter injection. It keeps its previous
     * value, 0 for a fresh field, when the extra is absent.
     */
    @Autowired(name = "storeId")
    int storeId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    /**
     * Inflated on demand in showContent. A ViewStub can inflate only once, which is why
     * showContent checks headViewHolder first.
     */
    @BindView(R.id.base_project_head_content_view)
    ViewStub mVsProjectHead;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Bound within the activity layout and shown as the toolbar title once the bar collapses. The
     * header has its own view with the same id.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in initRecyclerView. Every show callback changes it, so none of them may run before
     * initView.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Stays null until the first non-null showContent. setStoreInfo dereferences it without
     * checking, so it depends on that inflation having happened.
     */
    HeadViewHolder headViewHolder;


    @Override
    public int getLayoutId() {
        return R.layout.act_store_details_new;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent so the app bar draws behind it. The top padding then
        // pushes the toolbar's content below the status bar.
        BarUtils.transparentStatusBar(this);
        toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        setAppBarLayoutListener();
        initRecyclerView();
        // Wraps recyclerView with loading, empty and error callbacks using the app-wide convertor.
        // The numeric states passed to showLoadWithConvertor choose among these callbacks.
        setLoadService(recyclerView,new Callback.OnReloadListener(){
            @Override
            public void onReload(View v) {
            }
        }, App.getInstance().getLoadConvertor()
                , new LoadingViewCallback(),new EmptyViewCallback(),new ErrorViewCallback());
        // State 1 stays until showContent or showError replaces it.
        showLoadWithConvertor(1);
    }

    private void setAppBarLayoutListener(){
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanding restores only full opacity. The icon and the title keep whatever the
                // other branches last set.
                if (state == State.EXPANDED) {
                    ivReturn.setAlpha(1.0f);
                } else if (state == State.COLLAPSED) {
                    ivReturn.setImageResource(R.mipmap.back_black);
                    ivReturn.setAlpha(1.0f);
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    if(tvTitle.getVisibility()==View.VISIBLE){
                        ivReturn.setImageResource(R.mipmap.return_icon);
                        ivReturn.setAlpha(0.5f);
                        tvTitle.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initRecyclerView(){
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // A dedicated pool that keeps up to 10 recycled views of view type 0. getViewPool exposes
        // it so adapters built by the presenter can share it.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @OnClick({R.id.iv_return})
    public void onClick(View view) {
        // Only iv_return is wired through @OnClick, and it closes the page.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }


    @NonNull
    @Override
    public StoreDetailsContractNew.Presenter createPresenter() {
        return new StoreDetailsContractNew.Presenter();
    }

    @Override
    public void showLoading(boolean isLoading) {
        // isLoading is not read; every call shows state 1.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, StoreDetailsEntity storeDetailsEntity) {
        // A null entity shows state 2 and leaves the header and the list as they were.
        if(storeDetailsEntity==null){
            showLoadWithConvertor(2);
            return;
        }

        // The stub is inflated only on the first successful load. Later loads reuse
        // headViewHolder, because a ViewStub that has already inflated has no parent left and
        // cannot inflate again.
        if(headViewHolder==null){
            mVsProjectHead.setLayoutResource(R.layout.item_store_head_new);
            View mViewProjectHead = mVsProjectHead.inflate();
            headViewHolder=new HeadViewHolder(mViewProjectHead);
        }
        setStoreInfo(storeDetailsEntity);
        // setAdapters replaces the whole section list. Sections swapped in by the later show
        // callbacks are therefore reset on every showContent.
        List<DelegateAdapter.Adapter> adapter = getPresenter().initList();
        delegateAdapter.setAdapters(adapter);
        // State 4 is set only after both the header and the list are ready.
        showLoadWithConvertor(4);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // loadData is the only place that hands storeId to the presenter, so the value injected
        // from the Intent reaches the presenter on every load.
        getPresenter().getProjectCategory(0);
        getPresenter().setStoreId(storeId);
        getPresenter().startLocation();
    }

    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        return recyclerView.getRecycledViewPool();
    }

    @Override
    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void showStoreServiceProject(List<CouponProjectEntity> couponProjectEntityList) {
        // Relies on the list from initList holding the service-project section at index 1. That
        // section is rebuilt from the new list and put back at the same index.
        delegateAdapter.removeAdapter(1);
        delegateAdapter.addAdapter(1, getPresenter().initStoreProjectView(couponProjectEntityList));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStoreProjectCoupon(List<CouponProjectEntity> couponProjectEntityList) {
        // The list argument is not read. The presenter's initLastAdapter supplies the section that
        // replaces the last one, as in the two callbacks below.
        delegateAdapter.removeLastAdapter();
        delegateAdapter.addAdapter(getPresenter().initLastAdapter());
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStoreBrandTicket(List<StoreTicketEntity> voucherEntityList) {
        delegateAdapter.removeLastAdapter();
        delegateAdapter.addAdapter(getPresenter().initLastAdapter());
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStoreCouponCash() {
        delegateAdapter.removeLastAdapter();
        delegateAdapter.addAdapter(getPresenter().initLastAdapter());
        delegateAdapter.notifyDataSetChanged();
    }

    public void setStoreInfo(StoreDetailsEntity data) {
        final StoreDetailsEntity entity = data;
        // Only the first certificate image is loaded. When the list is null or empty, no image is
        // requested and ivPic keeps what it showed before.
        if (entity.getImageStoreCertificateList() != null && entity.getImageStoreCertificateList().size() > 0) {
            ImageLoaderUtil.loadImageWithPlaceholder(entity.getImageStoreCertificateList().get(0).getImgUrl(),
                    headViewHolder.ivPic, R.mipmap.default_load);
        }
        // The store name goes both to the toolbar title, visible when collapsed, and to the
        // header.
        tvTitle.setText(entity.getStoreName());

        StoreDetailsEntity.AmStoreSterilizeRecord record = entity.getAmStoreSterilizeRecord();
        if (record != null) {
            // A record with a null id gets the unsterilized wording. Both wordings show the record
            // date.
            if (record.getId() == null) {
                headViewHolder.tvSterilizeRecord.setText(getString(R.string.estore_unsterilize_record, record.getRecordDate()));
            } else {
                headViewHolder.tvSterilizeRecord.setText(getString(R.string.estore_sterilize_record, record.getRecordDate()));
            }
        } else {
            headViewHolder.tvSterilizeRecord.setVisibility(View.GONE);
        }

        headViewHolder.tvStoreName.setText(entity.getStoreName());
        headViewHolder.rbStore.setRating((float) entity.getStar());
        // The three address parts are joined with no separator. Under Java string concatenation, a
        // null part appears as the text "null".
        headViewHolder.tvStoreAddress.setText(entity.getStoreAddress() + entity.getStoreAddressDetails() + entity.getStoreAddressTwoDetails());
        headViewHolder.tvStoreDistance.setText(ViewUtils.formatTwoDecimalsFloor(entity.getRangeKm()) + "km");
        headViewHolder.tvCallPhone.setText(entity.getStoreTelephone());

        //下划线
        headViewHolder.tvCallPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 抗锯齿
        headViewHolder.tvCallPhone.getPaint().setAntiAlias(true);

        headViewHolder.tvServiceNum.setText(getString(R.string.estore_service_num, entity.getWaiterNum()));
        headViewHolder.tvStoreTime.setText(
                getString(R.string.store_business_time, entity.getBusinessHoursOpen(), entity.getBusinessHoursClose()));

        // The intro is set only when it is non-empty. Otherwise the view keeps its previous text,
        // such as the intro from an earlier load.
        if (!TextUtils.isEmpty(entity.getIntro())) {
            headViewHolder.tvStoreIntroduction.setText(HtmlUtils.fromHtml(entity.getIntro()));
        }

        //店铺标签
        headViewHolder.flowlayoutStoreTag.setAdapter(new TagAdapter<StoreDetailsEntity.StoreTagEntity>(entity.getStoreTagList()) {
            @Override
            public View getView(FlowLayout parent, int position, StoreDetailsEntity.StoreTagEntity tag) {
                View view = LayoutInflater.from(StoreDetailsActivityNew.this)
                        .inflate(R.layout.adp_store_detail_tag, parent, false);
                TextView tvTagName = view.findViewById(R.id.tv_name_tag);
                ImageView imgTag = view.findViewById(R.id.img_tag);

                tvTagName.setText(tag.getName());
                ImageLoaderUtil.loadImage(tag.getIcon(), imgTag);
                return view;
            }
        });

        // Null beans are skipped and the names are kept in order. For example, categories [A,
        // null, B] become ["A", "B"].
        List<StoreDetailsEntity.StoreCategoryListBean> storeCategoryList = entity.getStoreCategoryList();
        List<String> proCategoryList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(storeCategoryList)) {
            for (StoreDetailsEntity.StoreCategoryListBean bean : storeCategoryList) {
                if (bean == null) continue;
                proCategoryList.add(bean.getName());
            }
        }

        // 商品分类标签
        if (!CollectionUtils.isEmpty(proCategoryList)) {
            headViewHolder.flowlayoutProTag.setVisibility(View.VISIBLE);
            headViewHolder.flowlayoutProTag.setAdapter(new TagAdapter<String>(proCategoryList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(StoreDetailsActivityNew.this)
                            .inflate(R.layout.adp_store_detail_category_tag, parent, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
            headViewHolder.flowlayoutProTag.setVisibility(View.INVISIBLE);
        }


        // Both listeners capture this entity. New listeners replace the old ones on every load, so
        // a tap always uses the latest data.
        headViewHolder.tvCallPhone.setOnClickListener(new StoreDetailsNewPhoneClickListener(this, entity));

        headViewHolder.llStoreLocation.setOnClickListener(new StoreDetailsNewLocationClickListener(this, entity));

    }

    /**
     * Header views bound by ButterKnife to the view inflated from the stub. They are filled by
     * setStoreInfo.
     */
    static class HeadViewHolder{
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvStoreName;
        @BindView(R.id.rb_store)
        BaseRatingBar rbStore;
        @BindView(R.id.tv_estore_sterilize_record)
        TextView tvSterilizeRecord;
        @BindView(R.id.tv_estore_service_num)
        TextView tvServiceNum;
        @BindView(R.id.tv_store_location)
        TextView llStoreLocation;
        @BindView(R.id.tv_store_address)
        TextView tvStoreAddress;
        @BindView(R.id.tv_store_distance)
        TextView tvStoreDistance;
        @BindView(R.id.tv_store_time)
        TextView tvStoreTime;
        @BindView(R.id.tv_call_phone)
        TextView tvCallPhone;
        @BindView(R.id.flowlayout_store_tag)
        TagFlowLayout flowlayoutStoreTag;
        @BindView(R.id.flowlayout_project_tag)
        TagFlowLayout flowlayoutProTag;
        @BindView(R.id.tv_store_introduction_detail)
        TextView tvStoreIntroduction;

        HeadViewHolder(View view){
            ButterKnife.bind(this, view);
        }

    }

}
