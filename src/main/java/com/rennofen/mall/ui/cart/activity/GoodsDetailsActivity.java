/*
 * initData passes the launch extras to the presenter and then either loads the details at once or
 * starts location first. The presenter answers with showContent, which stores the model, sets the
 * collect icon, builds the list sections and asks for comments; their arrival rebuilds the list
 * again. All bottom bar clicks and list row clicks go through one double-click-filtered listener.
 * Adding to the cart and buying open StandardsFragment, whose pick goes either to the presenter's
 * cart call or to buyNow. Lifecycle callbacks are forwarded to the presenter.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.GoodsDetailsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.CartGoodsListModelNew;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.StandardsModel;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.cart.fragment.StandardsFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：商品详情界面。Opened with "goodsId" (and optionally "skuId", "communityId", "shopCode",
 * "isIntegralGoods", "isAmkGoods", "showComment", "actCode" or "receiveCode"). The page is one
 * vlayout list built by the presenter: goods block, comments, details; the bottom bar collects,
 * opens the cart and picks a spec to add to the cart or to buy at once.
 */
@Route(path = "/goods/GoodsDetailsActivity", extras = 200)
public class GoodsDetailsActivity extends BaseTopActivity<GoodsDetailsContract.View, GoodsDetailsContract.Presenter>
        implements GoodsDetailsContract.View {

    CommonTitleBar titlebar;
    RecyclerView recyclerView;
    ImageView ivCollect;
    TextView tvCollect;
    TextView tvCart;
    TextView tvLive;
    Button btAddcart;
    Button btBuynow;
    DelegateAdapter delegateAdapter;
    VirtualLayoutManager layoutManager;

    /**
     * Null until the first showContent; until then every click handler except the reminder, and
     * every list rebuild, returns early.
     */
    GoodsDetailsModel goodsDetailsModel;
    private int goodsId;
    private int communityId;
    private String actCode;
    private String receiveCode;
    private boolean isIntegralGoods;
    /**
     * Cleared after the first scroll, so later rebuilds of the list do not jump back to the
     * comments.
     */
    private boolean showComment;
    /**
     * Flash sale goods whose sale stock is used up take no orders.
     */
    private boolean qgSoldOut;

    /**
     * Also handed to the presenter through getClickListener, so clicks on rows inside the list
     * (shop, spec row, reminder) reach onWidgetClick too.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onWidgetClick(v);
        }
    };

    @NonNull
    @Override
    public GoodsDetailsContract.Presenter createPresenter() {
        return new GoodsDetailsContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_details;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ivCollect = (ImageView) findViewById(R.id.iv_collect);
        tvCollect = (TextView) findViewById(R.id.tv_collect);
        tvCart = (TextView) findViewById(R.id.tv_cart);
        tvLive = (TextView) findViewById(R.id.tv_live);
        btAddcart = (Button) findViewById(R.id.bt_addcart);
        btBuynow = (Button) findViewById(R.id.bt_buynow);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("商品详情");

        layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The list gets its own pool that keeps up to 20 spare views of view type 0; other view
        // types keep the RecyclerView default limit.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        // With true, the delegate uses the sub-adapters' own view types, so sections that share a
        // type can reuse each other's views from the pool.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        findViewById(R.id.tv_store).setOnClickListener(clickListener);
        findViewById(R.id.ll_collect).setOnClickListener(clickListener);
        tvCart.setOnClickListener(clickListener);
        btAddcart.setOnClickListener(clickListener);
        btBuynow.setOnClickListener(clickListener);
        // Starts as not collected until the loaded details say otherwise.
        changeCollect(false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is loaded and the page stays empty.
        if (extras == null) {
            return;
        }
        // Missing int extras read as 0, so a goodsId, communityId or skuId of 0 means none was
        // given.
        goodsId = extras.getInt("goodsId");
        communityId = extras.getInt("communityId");
        actCode = extras.getString("actCode");
        receiveCode = extras.getString("receiveCode");
        isIntegralGoods = extras.getBoolean("isIntegralGoods", false);
        showComment = extras.getBoolean("showComment", false);
        getPresenter().setGoodsId(goodsId);
        getPresenter().setSkuId(extras.getInt("skuId"));
        getPresenter().setShopCode(extras.getString("shopCode"));
        getPresenter().setAmkGoods(extras.getBoolean("isAmkGoods", false));
        getPresenter().setIntegralGoods(isIntegralGoods);
        // Reports the post the goods was reached from; needs the goods id set first.
        getPresenter().setCommunityId(communityId);
        // Sets the buttons before any details arrive, so points goods never show the add-to-cart
        // button.
        setIntegralGoods(isIntegralGoods);
        // Activity prices come with their code; other goods are priced for the user's location,
        // which reloads the page once it is known.
        if (actCode != null || receiveCode != null) {
            loadData(true);
        } else {
            getPresenter().startLocation();
        }
        // The cart count is requested alongside the details and does not wait for them.
        getPresenter().getCartGoodsCount();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        if (actCode != null || receiveCode != null) {
            // The SKU is read again from the intent, and a missing extra gives 0.
            getPresenter().getGoodsDetails(getIntent().getIntExtra("skuId", 0), actCode, receiveCode);
        } else {
            getPresenter().getGoodsDetails();
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, GoodsDetailsModel data) {
        goodsDetailsModel = data;
        changeCollect(data.isCollect());
        bindAdapters();
        // Comments are requested only after the details arrive, using the goods id from the
        // response.
        getPresenter().findGoodsComments(data.getGoodsId());
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Every call replaces all sections and notifies the whole list, so each change redraws the
     * full page.
     */
    private void bindAdapters() {
        List<DelegateAdapter.Adapter> adapters = getPresenter().initAdapter();
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * The comments arrived (or a flash sale reminder changed): the list is rebuilt, and a page
     * opened with "showComment" scrolls to the comments once.
     */
    @Override
    public void showGoodsComments() {
        // Comments arriving before the details have nothing to attach to and are dropped.
        if (goodsDetailsModel == null) {
            return;
        }
        bindAdapters();
        if (showComment) {
            showComment = false;
            // commentPosition is worked out by the presenter while it builds the adapters, so it
            // is read only after bindAdapters.
            recyclerView.scrollToPosition(getPresenter().commentPosition);
        }
    }

    /**
     * A spec chosen in the picker: the page shows it with its price, and the picker opens on it
     * again. A SKU of other goods (a picker in the cart) leaves the page as it is.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_STANDARDS_SELECT")})
    public void onStandardsSelect(GoodsDetailsModel.SkuBean skuBean) {
        if (goodsDetailsModel == null || goodsDetailsModel.getSku() == null) {
            return;
        }
        for (GoodsDetailsModel.SkuBean sku : goodsDetailsModel.getSku()) {
            // The matching entry from this page's own model is stored, not the event object, so
            // the presenter keeps the model's instance.
            if (sku.getId() == skuBean.getId()) {
                getPresenter().setSelSkuBean(sku);
                bindAdapters();
                return;
            }
        }
    }

    @Override
    public void changeCollect(boolean isCollect) {
        ivCollect.setImageResource(isCollect ? R.mipmap.goods_top_collect_s : R.mipmap.goods_top_collect_n);
        tvCollect.setTextColor(getResources().getColor(isCollect ? R.color.color_FF0D86 : R.color.color_999999));
    }

    /**
     * Points goods are exchanged at once and never go to the cart.
     */
    @Override
    public void setIntegralGoods(boolean isIntegral) {
        this.isIntegralGoods = isIntegral;
        btAddcart.setVisibility(isIntegral ? View.GONE : View.VISIBLE);
        // Points goods show the exchange label instead of the buy label; setQGView may replace
        // this text later.
        btBuynow.setText(isIntegral ? getString(R.string.exchange_now) : "立即购买");
    }

    @Override
    public void setCartCount(int cartCount) {
        // For example, a count of 3 shows the cart label followed by "(3)"; 0 or less shows the
        // plain label.
        tvCart.setText(cartCount > 0 ? getString(R.string.cart) + "(" + cartCount + ")" : getString(R.string.cart));
    }

    @Override
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    /**
     * isNormalPrice true, for flash sale goods, means the sale stock is gone (the presenter passes
     * actStock == 0), so the goods take no orders.
     */
    @Override
    public void setQGView(boolean isQGGoods, boolean isNormalPrice) {
        // For example, flash sale goods with sale stock 0 arrive as (true, true) and disable both
        // buttons. Goods that are not flash sale goods are never marked sold out here.
        qgSoldOut = isQGGoods && isNormalPrice;
        btBuynow.setEnabled(!qgSoldOut);
        btAddcart.setEnabled(!qgSoldOut);
        if (isQGGoods) {
            btBuynow.setText(R.string.buy_now_qg);
        }
    }

    @Override
    public void setLiveGoods(boolean isLive) {
        tvLive.setVisibility(isLive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initLive() {
        tvLive.setVisibility(View.GONE);
    }

    private void onWidgetClick(View v) {
        // The double-click check is kept per view id, so quick taps on different buttons are not
        // blocked by each other.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        int id = v.getId();
        // Handled before the model check, so the reminder works even when no details are loaded.
        if (id == R.id.tv_yg_remind) {
            // Flash sale reminder on or off.
            if (checkLogin()) {
                getPresenter().tips();
            }
            return;
        }
        if (goodsDetailsModel == null) {
            return;
        }
        // The shop row, its enter button and the bottom store button all open the same store page.
        if (id == R.id.rl_shop || id == R.id.tv_enterstore || id == R.id.tv_store) {
            Bundle bundle = new Bundle();
            bundle.putInt("shopId", goodsDetailsModel.getShopId());
            ActivityUtils.startActivity(bundle, StoreActivity.class);
        } else if (id == R.id.ll_collect) {
            if (checkLogin()) {
                getPresenter().collect(goodsDetailsModel);
            }
        } else if (id == R.id.tv_cart) {
            Bundle bundle = new Bundle();
            // The cart is a tab of MainActivity, so the app opens on that tab instead of a
            // separate screen.
            bundle.putInt("position", MainActivity.TAB_CART);
            ActivityUtils.startActivity(bundle, MainActivity.class);
        } else if (id == R.id.bt_addcart) {
            showStandards(0);
        } else if (id == R.id.bt_buynow) {
            showStandards(1);
        } else if (id == R.id.ll_sku) {
            // The spec row on points goods goes straight to exchange (type 1), since they cannot
            // be carted; other goods let the picker decide (type 2).
            showStandards(isIntegralGoods ? 1 : 2);
        }
    }

    /**
     * When logged out it opens the login screen and returns false, so the caller drops the action
     * and the user has to tap again after logging in.
     */
    private boolean checkLogin() {
        if (UserSpHelper.isLoggedIn()) {
            return true;
        }
        ActivityUtils.startActivity(LoginMobileActivity.class);
        return false;
    }

    /**
     * Opens the spec picker; addType 0 adds to the cart, 1 buys at once and 2 lets the picker's
     * own buttons decide.
     */
    private void showStandards(int addType) {
        // Sold-out flash sale goods are refused here as well, because the spec row in the list
        // stays clickable while the buttons are disabled.
        if (qgSoldOut || !checkLogin()) {
            return;
        }
        StandardsModel standardsModel = new StandardsModel();
        standardsModel.setGoodsId(goodsDetailsModel.getGoodsId());
        standardsModel.setShopId(goodsDetailsModel.getShopId());
        standardsModel.setImg(goodsDetailsModel.getImgUrl());
        standardsModel.setPrice(goodsDetailsModel.getPrice());
        // The picker starts at a quantity of 1.
        standardsModel.setNum(1);
        standardsModel.setAddType(addType);
        standardsModel.setNeedLoad(true);
        standardsModel.setShowActivity(true);
        standardsModel.setIntegralGoods(isIntegralGoods);
        standardsModel.setCommunityId(communityId);
        standardsModel.setLiveId(getPresenter().getLiveId());
        // A spec already chosen on the page is passed on, so the picker opens on it.
        if (getPresenter().getSelSkuBean() != null) {
            standardsModel.setSkuId(getPresenter().getSelSkuBean().getId());
        }
        getPresenter().setStandardsCredit(standardsModel);
        StandardsFragment.newInstanceWithListener(standardsModel, new StandardsFragment.StandardsSelectListener() {
            @Override
            public void onStandardsSelect(StandardsModel model) {
                // the picker keeps a preselected SKU id and gives a new pick as newSkuId
                if (model.getNewSkuId() != 0) {
                    model.setSkuId(model.getNewSkuId());
                }
                // Any addType other than 0 goes to buyNow, so for type 2 the addType returned by
                // the picker decides.
                if (model.getAddType() == 0) {
                    getPresenter().goodsAddCart(model);
                } else {
                    buyNow(model);
                }
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Buying at once skips the cart: a one-line list goes straight to the order confirmation.
     */
    private void buyNow(StandardsModel model) {
        // The single chosen line is wrapped as a cart list, so order confirmation gets the same
        // input as a checkout from the cart.
        List<CartGoodsListModelNew> list = new ArrayList<>();
        CartGoodsListModelNew goods = new CartGoodsListModelNew();
        goods.setShopId(model.getShopId());
        goods.setGoodsId(model.getGoodsId());
        goods.setSkuId(model.getSkuId());
        goods.setNum(model.getNum());
        goods.setCommunityId(communityId);
        goods.setLiveId(getPresenter().getLiveId());
        list.add(goods);
        Bundle bundle = new Bundle();
        // The cast works because ArrayList is Serializable.
        bundle.putSerializable("cardList", (Serializable) list);
        bundle.putInt("communityId", communityId);
        bundle.putLong("liveId", getPresenter().getLiveId());
        bundle.putBoolean("isIntegralGoods", isIntegralGoods);
        bundle.putBoolean("isAmkIntegral", getPresenter().isAmkIntegral());
        bundle.putBoolean("isQgGoods", getPresenter().isQgGoods());
        // An activity code from the intent takes priority over the presenter's flash sale code.
        bundle.putString("actCode", actCode != null ? actCode : getPresenter().getQgActCode());
        bundle.putString("receiveCode", receiveCode);
        ActivityUtils.startActivity(bundle, OrderConfirmActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is resumed after the activity itself.
        getPresenter().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, before super.onDestroy runs the base class teardown.
        getPresenter().onDestroy();
        super.onDestroy();
    }
}
