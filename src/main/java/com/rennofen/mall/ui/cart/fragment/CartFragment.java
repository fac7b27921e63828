/*
 * Shows the shopping cart as a grid list and hands all cart logic (loading, checking, quantity and
 * spec changes, deletion, totals, checkout) to CartContract.Presenter, which reports back through
 * the CartContract.View methods here. The fragment owns one list, cartItems, which the adapter
 * renders and which is passed to most presenter calls. showContent fills that list, and the
 * adapter callbacks set up in initRecyclerView turn row clicks, checks and number changes into
 * presenter calls. EditClickListener flips edit mode, which swaps the checkout bar for the delete
 * bar. RxBus login and cart-refresh events reload the cart, and each reload posts a cart-count
 * event.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.CartContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.CartGoodsListModelNew;
import com.rennofen.mall.model.cart.CartItemModel;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.StandardsModel;
import com.rennofen.mall.model.coupon.GoodsCouponEntity;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.cart.activity.OrderConfirmActivity;
import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.rennofen.mall.ui.cart.adapter.CartAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 购物车页面
 */
public class CartFragment extends BaseTopFragment<CartContract.View, CartContract.Presenter>
        implements CartContract.View, StandardsFragment.StandardsSelectListener {
    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    /**
     * Found in initView inside the title bar's left custom view; setEditMode switches its text
     * between "finish" and "edit".
     */
    TextView editView;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.bt_balance)
    Button btBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read by EditClickListener to toggle; changed through setEditMode, and showContent resets it
     * to false after every load.
     */
    boolean editMode = false;
    /**
     * Created once in initRecyclerView and given to CartAdapter, so showContent clears and refills
     * this same instance rather than replacing it; a new list would not be seen by the adapter.
     */
    private List<CartItemModel> cartItems;
    /**
     * Kept so the item decoration can compare each item's span size with the grid's full span
     * count.
     */
    private GridLayoutManager gridLayoutManager;
    private CartAdapter cartAdapter;
    @BindView(R.id.bt_delete)
    Button btDelete;
    @BindView(R.id.ll_beauty)
    LinearLayout llBeauty;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.tv_beauty_info)
    TextView tvBeautyInfo;
    /**
     * RxBus routes events by these tag strings, so they must match the strings used by the
     * matching posters and subscribers.
     */
    private static final String TAG_CART_REFRESH = "TAG_CART_REFRESH";
    private static final String TAG_LOGIN_SUCCESS= "TAG_LOGIN_SUCCESS";
    private static final String TAG_CART_COUNT = "TAG_CART_COUNT";
    /**
     * Cart goods ids chosen on another screen; null until onOtherCartGoodsSel runs, and applied by
     * the presenter after each showContent.
     */
    ArrayList<Integer> otherCartGoodsIds;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }


    @NonNull
    @Override
    public CartContract.Presenter createPresenter() {
        return new CartContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        editView = (TextView) titlebar.getLeftCustomView().findViewById(R.id.tv_edit);
        // Assigned before setUnreadCount below, so a count stored while this view was still null
        // is shown now.
        unreadView = (TextView) titlebar.getRightCustomView().findViewById(R.id.tv_unreadnum);
        setTitleBarLeftCustomClick(R.id.tv_edit,new EditClickListener(this));
        setTitleBarRightCustomClick(R.id.iv_new, new MessageClickListener(this));
        // Reloading from the load-service state views runs the same full refresh as
        // pull-to-refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(0, true), new ErrorViewCallback());
        setRefreshLayout(refreshLayout);
        setEnableLoadMore(false);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page of browse goods (isRefresh false); it can only fire while
                // load-more is enabled.
                getPresenter().getBrowseGoods(false);
            }
        });
        setUnreadCount(unreadCount);
        // Zero totals shown until the presenter reports real ones through showTotalPrice.
        tvMoney.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(0)));
        btBalance.setText(getString(R.string.cart_balance, 0));
        titlebar.setStatusBarMode(1);
        titlebar.toggleStatusBarMode();
        // The bottom bar stays hidden until showCartList(true).
        llBottom.setVisibility(View.GONE);
        //初始化列表
        initRecyclerView();

    }

    /**
     * Only view state changes here; selection and list contents are untouched, so deleting in edit
     * mode works on whatever is already checked.
     */
    void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (this.editMode) {
            editView.setText(getString(R.string.finish));
            llBalance.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
        } else {
            editView.setText(getString(R.string.edit));
            llBalance.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化recycler
     */
    private void initRecyclerView() {
        setEnableRefresh(true);
        setEnableLoadMore(false);
        cartItems = new ArrayList<>();
        cartAdapter = new CartAdapter(cartItems);
        //换用网格布局
        recyclerView.setLayoutManager(gridLayoutManager = new GridLayoutManager(getContextActivity(), cartAdapter.getSpanCount()
                , RecyclerView.VERTICAL, false));
        //添加分割线
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Items narrower than the full span get a 5dp bottom gap; column 0 gets 5dp left
                // and 2.5dp right, column 1 gets 2.5dp left and 5dp right, so both outer edges are
                // 5dp and the middle gap is 2.5 + 2.5 = 5dp. Full-width rows get no offset, and
                // span indexes above 1 get only the bottom gap.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanSize = layoutParams.getSpanSize();
                int spanIndex = layoutParams.getSpanIndex();
                if (spanSize != gridLayoutManager.getSpanCount()) {
                    outRect.bottom = SizeUtils.dp2px(5);
                    switch (spanIndex) {
                        case 0:
                            outRect.left = SizeUtils.dp2px(5);
                            outRect.right = SizeUtils.dp2px(2.5f);
                            break;
                        case 1:
                            outRect.left = SizeUtils.dp2px(2.5f);
                            outRect.right = SizeUtils.dp2px(5);
                            break;
                    }
                }
            }
        });
        recyclerView.setAdapter(cartAdapter);
        cartAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<CartItemModel>() {
            @Override
            public void onItemClick(View view, int viewType, CartItemModel model, int position) {
                // Types 1 and 3 open goods details with goodsId and shopCode, but only for
                // CartGoodsListModelNew rows. Type 0 opens the store with the row's itemId as
                // shopId. Type 5 opens MainActivity at position 0. Other types do nothing.
                if (model.getItemType() == 1 || model.getItemType() == 3) {
                    if (model instanceof CartGoodsListModelNew) {
                        CartGoodsListModelNew item = (CartGoodsListModelNew) model;
                        Bundle bundle = new Bundle();
                        bundle.putInt("goodsId", item.getGoodsId());
                        bundle.putString("shopCode", item.getShopCode());
                        ActivityUtils.startActivity(bundle, getContextActivity(), GoodsDetailsActivity.class);
                    }
                } else if (model.getItemType() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shopId", model.getItemId());
                    ActivityUtils.startActivity(bundle, getContextActivity(), StoreActivity.class);
                } else if (model.getItemType() == 5) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 0);
                    ActivityUtils.startActivity(bundle, MainActivity.class);
                }

            }
        });
        cartAdapter.setOnCheckChangeListener(new CartAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckedChanged(List<CartItemModel> items, int position, boolean isChecked, int type) {
                // The change is handled only while the list is idle and not computing layout; at
                // other times it is dropped, not queued.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
                    switch (type) {
                        case 0:
                            getPresenter().groupCheckChange(items, position, isChecked);
                            break;
                        case 1:
                            getPresenter().childCheckChange(items, position, isChecked);
                            break;
                        default:
                            break;
                    }
                    // Totals are recomputed after every handled change, including types other than
                    // 0 and 1.
                    getPresenter().getCommonGoodsMoney(items);
                }
            }
        });
        cartAdapter.setOnNumChangeListener(new CartAdapter.OnNumChangeListener() {
            @Override
            public void onNumChange(List<CartItemModel> items, int position, int num) {
                // Only type 1 rows react. An unchanged number returns early, so no modify request
                // is sent for it.
                if (items.get(position).getItemType() == 1) {
                    CartGoodsListModelNew cartGoodsListModelNew = (CartGoodsListModelNew) items.get(position);
                    if (num == cartGoodsListModelNew.getNum()) {
                        return;
                    }
                    //设置商品数量
                    cartGoodsListModelNew.setNum(num);
                    //修改购物车
                    StandardsModel standardsModel = new StandardsModel();
                    standardsModel.setShopId(cartGoodsListModelNew.getShopId());
                    standardsModel.setGoodsId(cartGoodsListModelNew.getGoodsId());
                    standardsModel.setSkuId(cartGoodsListModelNew.getSkuId());
                    standardsModel.setNum(num);
                    standardsModel.setPosition(position);
                    standardsModel.setDesc(cartGoodsListModelNew.getGoodsSpec());
                    standardsModel.setPrice(cartGoodsListModelNew.getPrice());
                    getPresenter().modifyCartGoods(cartItems,standardsModel);
                }
            }
        });
        cartAdapter.setOnStandardsClickListener(new CartAdapter.OnStandardsClickListener() {
            @Override
            public void onStandardsClick(List<CartItemModel> items, int position) {
                if (items.get(position).getItemType() == 1) {
                    getPresenter().getGoodsStandards(items, position);
                }
            }
        });
        cartAdapter.setOnDeleteClickListener(new CartAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(List<CartItemModel> items, int position) {
                // Types 1 and 3 delete one row. For type 2, every type-3 row from this position to
                // the end of the list is marked checked, and the whole list then goes to the batch
                // delete, as with the delete button.
                if (items.get(position).getItemType() == 1 || items.get(position).getItemType() == 3) {
                    getPresenter().delCartGoods(items, position);
                } else if (items.get(position).getItemType() == 2) {
                    for (int i = position; i < cartItems.size(); i++) {
                        if (items.get(i).getItemType() == 3) {
                            ((CartGoodsListModelNew) items.get(i)).setChecked(true);
                        }
                    }
                    getPresenter().delCartGoodsList(cartItems);
                }

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // A refresh over an empty list shows the loading state; a pull-to-refresh over existing
        // items keeps the list visible.
        if (isRefresh && CollectionUtils.isEmpty(cartItems))
            showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean isRefresh, int code, String msg) {
        // Both indicators are finished because either may be running; only a failed refresh
        // switches to the error state, so a failed load-more keeps the list.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isRefresh)
            showLoadWithConvertor(3);
    }

    @Override
    public void showContent(boolean isRefresh, List<CartItemModel> items) {
        // The shared list is refilled in place, then edit mode is reset and the empty or content
        // state is chosen from the new size.
        cartItems.clear();
        if (CollectionUtils.isNotEmpty(items))
            cartItems.addAll(items);
        cartAdapter.notifyDataSetChanged();
        setEditMode(false);
        refreshLayout.finishRefresh();
        if (CollectionUtils.isEmpty(cartItems)) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
        //其他页面传过来的购物车商品id
        getPresenter().setTempCheck(cartItems,otherCartGoodsIds);
    }

    @Override
    public void showCartList(boolean show) {
        // The edit button and the bottom bar are shown and hidden together.
        if (show) {
            editView.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            editView.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyItemChanged(int position) {
        cartAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyDataSetChanged() {
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckAll(boolean isChecked) {
        cbAll.setChecked(isChecked);
    }

    @Override
    public void showTotalPrice(double totalPrice, int totalNum) {
        tvMoney.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(totalPrice)));
        btBalance.setText(getString(R.string.cart_balance, totalNum));
        // A total of exactly 0 hides the coupon bar; otherwise its visibility is left to
        // showGoodsCoupon.
        if (totalPrice == 0) {

            llBeauty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDiscourPrice(double totalPrice, double discoutPrice) {
        // The discount line appears only for a positive discount; zero or negative hides it.
        if (discoutPrice > 0) {
            tvDiscount.setText(getResources().getString(R.string.cart_discount, ViewUtils.formatTwoDecimalsDown(totalPrice), ViewUtils.formatTwoDecimalsDown(discoutPrice)));
            tvDiscount.setVisibility(View.VISIBLE);
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateAdapterRemoved(int position) {
        // Redraws the whole list instead of a single removal, so positions after the removed row
        // stay consistent.
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void toOrderConfirmActivity(List<CartGoodsListModelNew> items) {
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the list implementation is Serializable;
        // "cardList" is the key the order screen reads.
        bundle.putSerializable("cardList",  (Serializable) items);
        ActivityUtils.startActivity(bundle, getContextActivity(), OrderConfirmActivity.class);
    }

    @Override
    public void showStandards(CartGoodsListModelNew goods, GoodsDetailsModel detailsModel, int position) {

        // The current row's shop, goods, image, price, number, sku and position are copied so that
        // the StandardsModel returned to onStandardsSelect identifies the same row.
        StandardsModel standardsModel = new StandardsModel();
        standardsModel.setShopId(goods.getShopId());
        standardsModel.setGoodsId(goods.getGoodsId());
        standardsModel.setImg(goods.getImageUrl());
        standardsModel.setPrice(goods.getPrice());
        standardsModel.setNum(goods.getNum());
        standardsModel.setSkuId(goods.getSkuId());
        standardsModel.setPosition(position);
        StandardsFragment fragment = StandardsFragment.newInstanceWithSpecs(detailsModel.getSpec(), detailsModel.getSku(), standardsModel, this);
        fragment.show(getChildFragmentManager());
    }

    @OnClick({R.id.bt_delete, R.id.bt_balance, R.id.ll_check_all, R.id.cb_all,R.id.tv_shopping})
    public void onWidgtClick(View v) {
        // Repeated fast clicks on the same view id are ignored. The row and the checkbox both
        // toggle select-all.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.bt_delete:
                getPresenter().delCartGoodsList(cartItems);
                break;
            case R.id.bt_balance:
                getPresenter().getSelectGoods(cartItems);
                break;
            case R.id.ll_check_all:
            case R.id.cb_all:
                getPresenter().allCheckChange(cartItems);
                break;
            case R.id.tv_shopping:
                // Without coupon data there is nothing to pass on, so the route is skipped;
                // otherwise it receives the second ticket's title, money and action money.
                if (getPresenter().getGoodsCouponEntity()==null) return;
                ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity")
                        .withString("couponTitle", getPresenter().getGoodsCouponEntity().getTwoTicketByMoney().getTitle())
                        .withDouble("couponMoney",getPresenter().getGoodsCouponEntity().getTwoTicketByMoney().getMoney())
                        .withDouble("activityMoney",getPresenter().getGoodsCouponEntity().getTwoTicketByMoney().getActionMoney())
                        .navigation();
                break;
        }
    }

    @Override
    public void onStandardsSelect(StandardsModel standardsModel) {
        // A null selection is ignored; a real one goes through the same modify path as a quantity
        // change.
        if (standardsModel == null) return;
        getPresenter().modifyCartGoods(cartItems,standardsModel);
    }

    @Subscribe(
            tags = {
                    @Tag(TAG_LOGIN_SUCCESS)
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onLoginSuccess(String tag) {
        loadData(true);
    }

    @Subscribe(
            tags = {
                    @Tag(TAG_CART_REFRESH)
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onCartRefresh(Boolean isRefresh){
        loadData(true);
    }

    @Override
    public void loadData(boolean isRefresh) {
           // Every load is requested as a refresh, whatever isRefresh says, and a cart-count event
           // with an empty payload is posted each time.
           getPresenter().getCartListNew(isRefresh);
           RxBus.get().post(TAG_CART_COUNT,"");
    }

    /**
     * Null until initView finds it in the title bar's right custom view.
     */
    TextView unreadView;
    int unreadCount = 0;

    /**
     * The count is always stored, but the view is updated only once it exists; zero or a negative
     * count hides the badge.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        if (unreadView != null) {
            unreadView.setText(String.valueOf(this.unreadCount));
            if (this.unreadCount > 0) {
                unreadView.setVisibility(View.VISIBLE);
            } else {
                unreadView.setVisibility(View.GONE);
            }
        }
        LogUtils.e("onMsgUnReadCount = " + unreadCount);

    }


    @Override
    public void onOtherCartGoodsSel(ArrayList<Integer> cartGoodsIds) {
        // Only stored here; it takes effect at the next showContent.
        this.otherCartGoodsIds = cartGoodsIds;
    }

    @Override
    public void showGoodsCoupon(double totalMoeny,GoodsCouponEntity goodsCouponEntity) {
        llBeauty.setVisibility(View.VISIBLE);
        SpanUtils spanUtils = SpanUtils.with(tvBeautyInfo);
        boolean showTip = false;
        // A user with a guest type above 0, an enabled guest activity and a total below payMoney
        // sees only the activity tip; otherwise the ticket lines below are built.
        if (UserSpHelper.getUser().getAmGuestTypes()>0&&goodsCouponEntity.isEnabledAmGuestAct()&&totalMoeny<goodsCouponEntity.getPayMoney()){
            spanUtils.append(goodsCouponEntity.getAmGuestActTip());
        } else{
            if (goodsCouponEntity.getFirstTicketByMoney()!=null&&goodsCouponEntity.getFirstTicketByMoney().getMoney()>0){
                // Records that the first line was written, so the second line can start on a new
                // line.
                showTip = showTip || true;
                spanUtils.append(tvBeautyInfo.getResources().getString(R.string.cart_beauty_info1));
                spanUtils.append(tvBeautyInfo.getResources().getString(R.string.withdrawal_amount,ViewUtils.formatTwoDecimalsDown(goodsCouponEntity.getFirstTicketByMoney().getMoney())));
                // SpanUtils applies the color to the last appended text, so only the amount is
                // highlighted.
                spanUtils.setForegroundColor(tvBeautyInfo.getResources().getColor(R.color.color_DB6801));
                spanUtils.append(tvBeautyInfo.getResources().getString(R.string.cart_beauty_info2));
            }
            // The shopping link stays hidden unless the second-ticket line is written below.
            tvShopping.setVisibility(View.INVISIBLE);
            // With a first ticket of money 10 and a second ticket of addBuyMoney 50 and money 20,
            // both lines appear, separated by a newline, and the shopping link becomes visible.
            if (goodsCouponEntity.getTwoTicketByMoney()!=null&&goodsCouponEntity.getTwoTicketByMoney().getMoney()>0&&goodsCouponEntity.getTwoTicketByMoney().getAddBuyMoney()>0){
                if(showTip) {
                    spanUtils.append("\n");
                }
                spanUtils.append(tvBeautyInfo.getResources().getString(R.string.cart_beauty_info3,ViewUtils.formatTwoDecimalsDown(goodsCouponEntity.getTwoTicketByMoney().getAddBuyMoney())));
                spanUtils.append(tvBeautyInfo.getResources().getString(R.string.withdrawal_amount,ViewUtils.formatTwoDecimalsDown(goodsCouponEntity.getTwoTicketByMoney().getMoney())));
                spanUtils.setForegroundColor(tvBeautyInfo.getResources().getColor(R.color.color_DB6801));
                spanUtils.append(tvBeautyInfo.getResources().getString(R.string.cart_beauty_info4));
                tvShopping.setVisibility(View.VISIBLE);
            }
        }
        // create writes the built spans into tvBeautyInfo; nothing appears until this call.
        spanUtils.create();
    }
}
