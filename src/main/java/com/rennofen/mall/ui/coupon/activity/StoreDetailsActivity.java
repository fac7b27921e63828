/*
 * Displays one store's details: a collapsing header with store info, a tab strip and a
 * multi-section list filled by the presenter. initView sets up the toolbar, app-bar colour
 * switching, the list and the loading state; initData then asks the presenter to load via
 * loadData. The presenter reports back through showContent or showError, and showContent lazily
 * inflates the header, fills it through setStoreInfo and installs the presenter's section
 * adapters. The like button reads the isCollect flag from the last shown data and the store id
 * taken from it, so it relies on showContent having run first.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.rennofen.mall.contract.coupon.StoreDetailsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.rennofen.mall.ui.coupon.AppBarStateChangeListener;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kingja.loadsir.callback.Callback;
import com.cydavo.umeng.UAppUtil;
import com.cydavo.umeng.ShareGate;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opened by route path; the routing library injects storeId from the extras under the key
 * "storeId".
 */
@Route(path = "/coupon/StoreDetails")
public class StoreDetailsActivity extends BaseTopActivity<StoreDetailsContract.View, StoreDetailsContract.Presenter> implements StoreDetailsContract.View {
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.base_project_head_content_view)
    ViewStub mVsProjectHead;

    /**
     * Copied from the entity in setStoreInfo and decides whether the like button submits or
     * deletes a collect; it is not flipped after those requests here.
     */
    private boolean isCollect;
    private DelegateAdapter delegateAdapter;

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until the first showContent call inflates the ViewStub; setStoreInfo dereferences it,
     * so it must run after that inflation.
     */
    HeadViewHolder headViewHolder;
    /**
     * Taken from the loaded entity's store info id rather than the routed storeId, and used for
     * the collect requests; it stays 0 before any data has been shown.
     */
    private int mStoreId;

    @Autowired(name = "storeId")
    int storeId;


    @Override
    public void showStoreCollectStatus(boolean isCollect) {
        //暂时用不上
    }

    /**
     * One handler for the three toolbar buttons, dispatching on the clicked view's id.
     */
    @OnClick({R.id.iv_return, R.id.iv_like, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_like:
                // A click before any data is shown sends mStoreId 0 with isCollect false.
                if (!isCollect) {//不是收藏状态
                    getPresenter().submitStoreCollect(mStoreId);
                } else {
                    getPresenter().deleteStoreCollect(mStoreId);
                }
                break;
            case R.id.iv_share:
                ShareGate.shareDefault(this);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public StoreDetailsContract.Presenter createPresenter() {
        return new StoreDetailsContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent first, so the padding below keeps toolbar content out
        // from under it.
        BarUtils.transparentStatusBar(this);
        // Pads the toolbar top by the value BarUtils.getStatusBarHeight() returns, so the toolbar
        // sits below the system bar area.
        toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        setAppBarLayoutListener();
        initRecyclerView();


        // The reload callback is empty, so tapping the error or empty view does not retry loading.
        setLoadService(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());
        // Shows state 1 straight away, the same state showLoading uses, until the presenter
        // reports content or an error.
        showLoadWithConvertor(1);
    }

    /**
     * Builds one tab per title resource id the presenter supplies, and maps a tab tap to a list
     * position through the presenter.
     */
    private void initTab() {
        List<CustomTabEntity> contents = new ArrayList<>();
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // The presenter's list is fetched again on each pass, so its size and order must stay
        // fixed during this loop.
        for (int i = 0; i < getPresenter().getTitleIdArr().size(); i++) {
            int title = getPresenter().getTitleIdArr().get(i);
            mTabEntities.add(new CommonTabEntity(getString(title), 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Scrolls smoothly to the list position the presenter maps to the tab, so the tab
                // order must match the presenter's section order.
                recyclerView.smoothScrollToPosition(getPresenter().getListPosition(position));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void showTabPosition(int position) {
    }

    private void setAppBarLayoutListener() {
        //监听appbarlayout是展开还是收起
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The listener can fire after the views are unbound, when ivReturn is null;
                // returning early avoids touching them.
                if (ivReturn == null) {
                    return;
                }
                // Only the fully expanded and fully collapsed states change the icon and title
                // colour; intermediate states keep whatever was set last.
                if (state == State.EXPANDED) {

                    ivReturn.setImageResource(R.mipmap.back_black);
                    tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
                } else if (state == State.COLLAPSED) {
                    ivReturn.setImageResource(R.mipmap.back_while);
                    tvTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
                }
            }
        });
    }

    /**
     * Sets up the list with a virtual layout manager, its own recycled view pool and a
     * DelegateAdapter that later receives the presenter's section adapters.
     */
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Up to 10 views of type 0 are kept for reuse in this pool, which getViewPool hands out.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        //设置监听，查看当前list执行的位置
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // Position tracking happens only when the layout manager is a LinearLayoutManager;
                // otherwise scrolling updates nothing.
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                    //第一个完全可见的位置
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    //最后一个完全可见的位置
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    //第一个可见的位置
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    //最后一个可见的位置
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Only the first partly visible position is passed on; the three other
                    // positions computed above are read but not used.
                    getPresenter().setListPosition(firstVisibleItemPosition);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load is marked as a pull-to-refresh, though loadData does not look at the
        // flag.
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_store_details;
    }


    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, StoreDetailsEntity data) {
        // A ViewStub can be inflated only once, so the header is inflated on the first content
        // result and its holder reused for later ones.
        if (headViewHolder == null) {
            mVsProjectHead.setLayoutResource(R.layout.item_store_head);
            View inflate = mVsProjectHead.inflate();
            headViewHolder = new HeadViewHolder(inflate);
        }
        //店铺信息
        setStoreInfo(data);
        //赋值storeId，收藏门店标识
        mStoreId = data.getStoreInfoId();
        // The presenter supplies the section adapters after the header is filled; setAdapters
        // replaces any sections from a previous result.
        List<DelegateAdapter.Adapter> adapters = getPresenter().initAdapter();
        delegateAdapter.setAdapters(adapters);

        // Switches the load view to state 4 once header and sections are in place.
        showLoadWithConvertor(4);

        Map<String, Object> logMaps = new HashMap<>();
        // The analytics event "015" carries the store id as a string and the store name.
        logMaps.put("beautifyShopId", String.valueOf(data.getStoreInfoId())); //门店id
        logMaps.put("name", data.getStoreName());//门店名称
        UAppUtil.logEvent(this, "015", logMaps);
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String message) {
        // Any error, whatever its code or message, switches to state 3 with no retry hooked up.
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The routed storeId is handed to the presenter before location starts, so whatever the
        // presenter does after locating already has the id.
        getPresenter().setStoreId(storeId);
        getPresenter().startLocation();
    }


    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        // Returns the pool installed in initRecyclerView, whose type 0 limit is 10.
        return recyclerView.getRecycledViewPool();
    }

    @Override
    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    /**
     * Holds the views of the inflated store header; the constructor binds every annotated field to
     * the view with that id under the inflated root.
     */
    static class HeadViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.rb_store)
        BaseRatingBar rbStore;
        @BindView(R.id.tv_evaluation)
        TextView tvEvaluation;
        @BindView(R.id.tv_service_score)
        TextView tvServiceScore;
        @BindView(R.id.tv_store_major)
        TextView tvStoreMajor;
        @BindView(R.id.tv_store_environmental)
        TextView tvStoreEnvironmental;
        @BindView(R.id.tv_service_time)
        TextView tvServiceTime;
        @BindView(R.id.ll_store_distance)
        LinearLayout llStoreDistance;
        @BindView(R.id.tv_store_location)
        TextView tvStoreLocation;
        @BindView(R.id.tv_store_distance)
        TextView tvStoreDistance;
        @BindView(R.id.tv_store_time)
        TextView tvStoreTime;
        @BindView(R.id.tv_store_phone)
        TextView tvStorePhone;
        @BindView(R.id.tv_call_phone)
        TextView tvCallPhone;
        @BindView(R.id.ll_call_phone)
        LinearLayout llCallPhone;
        @BindView(R.id.flowlayout_tag)
        TagFlowLayout flowlayoutTag;

        HeadViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 店铺详情数据
     *
     * @param data
     */
    public void setStoreInfo(StoreDetailsEntity data) {
        // Only the first certificate image is shown, with corner radius 10 and a default
        // placeholder; with a null or empty list the image view is left untouched.
        if (data.getImageStoreCertificateList() != null && data.getImageStoreCertificateList().size() > 0) {
            ImageLoaderUtil.loadRoundImage(data.getImageStoreCertificateList().get(0).getImgUrl(),
                    headViewHolder.ivPic, 10, R.mipmap.default_load);
        }
        // Refreshes the collect flag that the like button reads.
        isCollect = data.isCollect();
        tvTitle.setText(data.getStoreName());
        headViewHolder.tvStoreName.setText(data.getStoreName());
        headViewHolder.rbStore.setRating((float) data.getStar());
        // The three address parts are joined with no separator between them.
        headViewHolder.tvStoreLocation.setText(data.getStoreAddress() + data.getStoreAddressDetails() + data.getStoreAddressTwoDetails());
        headViewHolder.tvStoreDistance.setText(getResources().getString(R.string.store_distance, ViewUtils.formatTwoDecimalsFloor(data.getRangeKm())));
        headViewHolder.tvStorePhone.setText(data.getStoreTelephone());
        headViewHolder.tvServiceScore.setText(String.valueOf(data.getServiceStar()));
        headViewHolder.tvStoreMajor.setText(String.valueOf(data.getSpecialityStar()));
        headViewHolder.tvStoreEnvironmental.setText(String.valueOf(data.getEnvironStar()));
        headViewHolder.tvServiceTime.setText(getString(R.string.store_service_time, data.getWaiterNum()));
        // The open and close hours are passed straight into the business-time format string.
        headViewHolder.tvStoreTime.setText(getString(R.string.store_business_time,
                data.getBusinessHoursOpen(), data.getBusinessHoursClose()));

        //店铺标签
        headViewHolder.flowlayoutTag.setAdapter(new TagAdapter<StoreDetailsEntity.StoreTagEntity>(data.getStoreTagList()) {
            int[] colors = {R.color.color_FE5F2F, R.color.color_fe8100, R.color.color_50C041};
            int[] bgs = {R.color.color_FFECE6, R.color.color_FDFAE2, R.color.color_EFFFE0};

            @Override
            public View getView(FlowLayout parent, int position, StoreDetailsEntity.StoreTagEntity o) {
                TextView tv = (TextView) LayoutInflater.from(StoreDetailsActivity.this).inflate(R.layout.adp_store_tag,
                        parent, false);
                tv.setText(o.getName());
                // Colours cycle through the three pairs starting at the second: position 0 gives
                // index 1, position 1 gives 2, position 2 gives 0, and position 3 gives 1 again.
                int i = (position + 1) % colors.length;
                tv.setTextColor(getResources().getColor(colors[i]));
                // bgs is indexed with the same i as colors, so both arrays must keep the same
                // length and order.
                tv.setBackgroundColor(getResources().getColor(bgs[i]));
                return tv;
            }
        });

        // New listeners are created on each call, each capturing this call's entity, so later
        // calls replace the earlier ones.
        headViewHolder.tvCallPhone.setOnClickListener(new CallPhoneClickListener(this, data));
        headViewHolder.llCallPhone.setOnClickListener(new CallPhoneLayoutClickListener(this, data));
        headViewHolder.llStoreDistance.setOnClickListener(new StoreDistanceClickListener(this, data));
    }
}
