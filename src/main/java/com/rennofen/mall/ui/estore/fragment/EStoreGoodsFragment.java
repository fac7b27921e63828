/*
 * Runs the store's goods management screen in one of two modes, putting goods on sale or taking
 * them off, chosen by the isGoodsOn argument. The presenter loads goods categories, and each one
 * becomes a tab page backed by an on-sale or off-sale child list. Child pages report check changes
 * over RxBus. This fragment keeps per-category id lists plus a flat list rebuilt from them, and
 * exposes both to the children through named IFragmentManager functions. The submit button sends
 * the per-category map to the presenter, and the success callback offers to share one product or
 * the whole store.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EstoreGoodsContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.base.fragmentManager.FunctionNoParamWithResult;
import com.rennofen.mall.core.base.fragmentManager.FunctionWithParamWithResult;
import com.rennofen.mall.core.base.fragmentManager.IFragmentManager;
import com.rennofen.mall.model.cart.GoodsCategoryModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.cart.fragment.ProductShareFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class EStoreGoodsFragment extends BaseTopFragment implements EstoreGoodsContract.View {
    @BindView(R.id.tabLayout_top)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Mode flag read from the arguments; it stays false when no arguments were given, which
     * selects off-sale mode. It is package-visible because the submit listener reads it.
     */
    boolean goodsOn;
    /**
     * Latest on-sale total, posted as a string. The selected-count function parses it and falls
     * back to 1000 when it is empty.
     */
    private String onGoodsTotal;

    @BindView(R.id.tv_selected_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private String shopCode;
    private String shopName;
    /**
     * Goods used by the QR-code share. Each on-sale check event sets it, whether the goods was
     * checked or unchecked, and so does a single-item sale success.
     */
    private GoodsListModel lastCheckedGoods;
    /**
     * Checked on-sale goods keyed by goods id, so the sale success callback can recover the full
     * model when only one id was sold.
     */
    private Map<Integer, GoodsListModel> checkedOnGoodsById=new HashMap<>();

    /**
     * Flat union of every per-category on-sale selection, rebuilt after each check event. The
     * submit listener tests it for emptiness.
     */
    List<Integer> selectedOnIds=new ArrayList<>();
    List<Integer> selectedOffIds=new ArrayList<>();
    /**
     * updateSelection removes a category once its last id is unchecked, so these maps never hold
     * an empty list.
     */
    Map<String, List<Integer>> selectedOnIdsByCategory=new HashMap<>();//key:类目/value:商品id
    Map<String, List<Integer>> selectedOffIdsByCategory=new HashMap<>();//key:类目/value:商品id


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showContent(boolean isPull, List<GoodsCategoryModel> data) {
        showGoodsCategories(isPull, data);
    }

    public static EStoreGoodsFragment newInstance(boolean isGoodsOn, String shopCode, String shopName) {
        EStoreGoodsFragment fragment = new EStoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGoodsOn", isGoodsOn);
        bundle.putString("shopCode", shopCode);
        bundle.putString("shopName", shopName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isMultiFragment() {
        // Registers the load-state service before reporting multi-fragment mode. Its reload action
        // fetches the category list again as a pull refresh.
        setLoadService(new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_ongoods;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        readArguments();
        // readArguments must run first because goodsOn picks both the label and the button text;
        // the selected count starts at zero.
        tvSelectNum.setText(getString(goodsOn?R.string.selected_on_goods_num:R.string.selected_off_goods_num, 0));
        btnSubmit.setText(goodsOn?R.string.on_sales:R.string.off_market_sales);
        btnSubmit.setOnClickListener(new GoodsSaleSubmitClickListener(this));
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        goodsOn = arguments.getBoolean("isGoodsOn");
        shopCode = arguments.getString("shopCode");
        shopName = arguments.getString("shopName");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
        // Registers the lookups that child pages invoke by name when they show their lists.
        registerFunctions();
    }


    @NonNull
    public EstoreGoodsContract.Presenter buildPresenter() {
        return new EstoreGoodsContract.Presenter();
    }


    @Override
    public void showLoading(boolean isPull) {
        if (isPull){
            showLoadWithConvertor(1);
        }
    }


    /**
     * Builds one tab per category, with a leading tab inserted before the loaded ones; a null list
     * produces only that leading tab. Example: categories A and B in on-sale mode give the tabs
     * "hot products", A and B, backed by three on-sale child pages, each created with its
     * category's id.
     */
    public void showGoodsCategories(boolean isRefresh, List<GoodsCategoryModel> categories) {
        showLoadWithConvertor(4);
        if (categories==null){
            categories=new ArrayList<>();
        }
        if (goodsOn){
            // Inserting at index 0 changes the caller's list as well as the tabs built here.
            categories.add(0, new GoodsCategoryModel(getString(R.string.hot_products)));
        }else {
            categories.add(0, new GoodsCategoryModel(getString(R.string.all_goods)));
        }
        int size = categories.size();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        String[] titles = new String[size];
        for (int i = 0; i < size; i++) {
            GoodsCategoryModel categoryInfo = categories.get(i);
            if (goodsOn){
                fragmentList.add(EStoreGoodsOnChildFragment.newInstance(categoryInfo.getId()));
            }else {
                fragmentList.add(EStoreGoodsOffChildFragment.newInstance(categoryInfo.getId()));
            }
            titles[i] = categoryInfo.getCategoryName();
        }
        FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(getChildFragmentManager(),titles,fragmentList);
        vp.setAdapter(adapter);
        // A limit equal to the page count keeps every page's view retained instead of destroyed
        // when it goes off screen, so tab switches do not rebuild the lists.
        vp.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(vp, titles);
    }


    @Override
    public void showError(boolean isPull, int code, String errorMsg) {
        showLoadWithConvertor(3);
    }


    /**
     * 刷新列表数据
     * @param isPull 是否下拉刷新
     */
    @Override
    public void loadData(boolean isPull){
        ((EstoreGoodsContract.Presenter)getPresenter()).getGoodsCategoryList(isPull);
    }

    @Override
    public void upSaleShopGoodsSuccess(List<Integer> goodsIds) {
        // One id means a single product was put on sale, so sharing uses that checked goods;
        // several ids share the whole store instead.
        if (goodsIds.size()==1){
            // A null lookup means no check event recorded this id, so no dialog is shown.
            final GoodsListModel onSaleGoods = checkedOnGoodsById.get(goodsIds.get(0));
            if (onSaleGoods==null) return;
            // The share board's QR code then shows the same goods.
            lastCheckedGoods = onSaleGoods;
            com.kongzue.dialog.v2.SelectDialog.show(getContextActivity(), getString(R.string.pickup_success_title), getString(R.string.estore_up_goods_success_hint), getString(R.string.share_good), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The shared product link is built from the goods id and this
                            // fragment's shop code.
                            String productDetailUrl = H5Urls.getProductDetailUrlWithShopCode(onSaleGoods.getGoodsId(),shopCode,false);
                            ShareGeneralFragment.newInstanceWithTitle(ShareActions.buildWebLinkThumb(getContextActivity(), productDetailUrl, onSaleGoods.getGoodsName(), getResources().getString(R.string.goods_share_info), onSaleGoods.getImgUrl(),null), "",true).show(getFragmentManager());
                        }
                    }, getString(R.string.share_close),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCanCancel(false);
        }else {
            com.kongzue.dialog.v2.SelectDialog.show(getContextActivity(),getString(R.string.pickup_success_title), getString(R.string.estore_up_goods_success_hint), getString(R.string.share_store), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Store sharing needs a shop name; without one, the button only closes
                            // the dialog.
                            if (!TextUtils.isEmpty(shopName)){
                                EStoreShareFragment.newInstance(shopCode, shopName, UserSpHelper.getUser().getAvatarUrl()).show(getFragmentManager());
                            }
                        }
                    }, getString(R.string.share_close),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCanCancel(false);
        }
    }


    /**
     * On-sale mode registers two functions, one returning the selected ids for a category key and
     * one returning a selected count. Off-sale mode registers only the id lookup.
     */
    public void registerFunctions(){
        /** 获取选择不同商品类目的商品id*/
        if (goodsOn){
            IFragmentManager.getInstance().addFunction(new FunctionWithParamWithResult<List<Integer>, Object>("type_estore_on_selected") {
                @Override
                protected List<Integer> function(Object arg) {
                    // Key "0" returns the flat list across all categories. Any other key returns
                    // that category's list, or null when nothing in it is checked.
                    return TextUtils.equals((String) arg, "0") ? selectedOnIds : selectedOnIdsByCategory.get(arg);
                }
            })
                    .addFunction(new FunctionNoParamWithResult<Object>("type_estore_on_selected_count") {
                        @Override
                        protected Object function() {
                            // Returns -1 while fewer goods are selected than the on-sale total,
                            // otherwise the selected count. Example: with a total of "20", 5
                            // selected gives -1 and 20 selected gives 20; with no total posted,
                            // the limit is 1000.
                            return selectedOnIds.size()<Integer.parseInt(StringUtils.isEmpty(onGoodsTotal)
                                    ?"1000": onGoodsTotal)?-1:selectedOnIds.size();
                        }
                    });
        }else {
            IFragmentManager.getInstance().addFunction(new FunctionWithParamWithResult<List<Integer>, Object>("type_estore_off_selected") {
                @Override
                protected List<Integer> function(Object arg) {
                    return TextUtils.equals((String) arg, "0") ? selectedOffIds : selectedOffIdsByCategory.get(arg);
                }});
        }

    }


    /**
     * Applies one goods' check state to a category-keyed map, using String.valueOf(appCategory1)
     * as the key. A checked goods is added only if it is absent, so ids are never duplicated; an
     * unchecked goods is removed only if it is present.
     */
    private void updateSelection(GoodsListModel recommendDetail, Map<String,List<Integer>> selectedGoodsIds){
        String appCategory1 = String.valueOf(recommendDetail.getAppCategory1());
        int goodsId = recommendDetail.getGoodsId();
        try {
            if (selectedGoodsIds.containsKey(appCategory1)){
                List<Integer> goodsIds = selectedGoodsIds.get(appCategory1);
                boolean isContains = Objects.requireNonNull(goodsIds).contains(recommendDetail.getGoodsId());
                if (recommendDetail.isCheck()) {
                    if (!isContains) {
                        goodsIds.add(goodsId);
                    }
                } else {
                    if (isContains) {
                        goodsIds.remove((Integer) recommendDetail.getGoodsId());
                        // Dropping an emptied category keeps both the rebuilt flat list and the
                        // submitted map free of empty entries.
                        if (goodsIds.size()==0){
                            selectedGoodsIds.remove(appCategory1);
                        }
                    }
                }
            }else {
                // A new list is stored only for a checked goods, so unchecking a goods in an
                // unknown category changes nothing.
                List<Integer> list = new ArrayList<>();
                if (recommendDetail.isCheck()) {
                    list.add(goodsId);
                    selectedGoodsIds.put(appCategory1, list);
                }
            }
        }catch (Exception e){
            // Failures are printed and swallowed; steps that already ran stay applied.
            e.printStackTrace();
        }
    }


    @Subscribe(tags = {@Tag("TAG_ESTORE_GOODS_ON_CHECKED")},thread = EventThread.MAIN_THREAD)
    public void onGoodsIdUpdate(GoodsListModel recommendDetail) {
        // Events are ignored while this fragment is not visible, so a hidden instance records no
        // checks.
        if (!isSupportVisible())return;
        if (recommendDetail==null)return;
        lastCheckedGoods = recommendDetail;
        if (recommendDetail.isCheck()) {
            checkedOnGoodsById.put(recommendDetail.getGoodsId(), recommendDetail);
        } else {
            checkedOnGoodsById.remove(recommendDetail.getGoodsId());
        }
        updateSelection(recommendDetail, selectedOnIdsByCategory);
        // The flat list is rebuilt from scratch after each change, and its order follows the
        // HashMap's iteration over categories. Example: {"3": [10, 11], "5": [20]} yields three
        // ids and a counter of 3.
        selectedOnIds.clear();
        Set<String> categoryIds = selectedOnIdsByCategory.keySet();
        for (String categoryId : categoryIds) {
            selectedOnIds.addAll(Objects.requireNonNull(selectedOnIdsByCategory.get(categoryId)));
        }
        tvSelectNum.setText(getString(R.string.selected_on_goods_num, selectedOnIds.size()));
    }

    @Subscribe(tags = {@Tag("TAG_ESTORE_GOODS_ON_TOTAL")},thread = EventThread.MAIN_THREAD)
    public void updateTotalSaleGoodsNum(String goodsNum) {
        if (goodsOn){
            // Only on-sale mode stores the total, because only the on-sale count function reads
            // it.
            onGoodsTotal = goodsNum;
            tvTotalNum.setText(getString(R.string.on_goods_total, goodsNum));
        }
    }

    @Subscribe(tags = {@Tag("TAG_ESTORE_CHANGE_REFRESH")},thread = EventThread.MAIN_THREAD)
    public void refreshData(String ids) {
        // Runs after goods were changed; it clears the current mode's selections and resets the
        // counter to zero.
        if (!isSupportVisible())return;
        if (goodsOn){
            selectedOnIdsByCategory.clear();
            selectedOnIds.clear();
            tvSelectNum.setText(getString(R.string.selected_on_goods_num, 0));
        }else {
            selectedOffIdsByCategory.clear();
            selectedOffIds.clear();
            tvSelectNum.setText(getString(R.string.selected_off_goods_num, 0));
        }
    }

    @Subscribe(tags = {@Tag("TAG_ESTORE_GOODS_OFF_CHECKED")},thread = EventThread.MAIN_THREAD)
    public void offGoodsIdUpdate(GoodsListModel recommendDetail) {
        if (!isSupportVisible())return;
        if (recommendDetail==null)return;
        // Same flow as onGoodsIdUpdate, but for the off-sale maps and without recording goods
        // models for sharing.
        updateSelection(recommendDetail, selectedOffIdsByCategory);
        selectedOffIds.clear();
        Set<String> categoryIds = selectedOffIdsByCategory.keySet();
        for (String categoryId : categoryIds) {
            selectedOffIds.addAll(Objects.requireNonNull(selectedOffIdsByCategory.get(categoryId)));
        }
        tvSelectNum.setText(getString(R.string.selected_off_goods_num, selectedOffIds.size()));
    }

    @Subscribe(tags = {@Tag("TAG_ESTORE_GOODS_OFF_TOTAL")},thread = EventThread.MAIN_THREAD)
    public void updateTotalOffGoodsNum(String goodsNum) {
        // Off-sale mode shows the off-sale total; on-sale mode ignores this event.
        if (goodsOn)return;
        tvTotalNum.setText(getString(R.string.off_goods_total, goodsNum));
    }

    @Subscribe(tags = {@Tag("TAG_QRCODE_SHARE")},thread = EventThread.MAIN_THREAD)
    public void onQRCodeShare(String goods) {
        // Opens the product share board for lastCheckedGoods, including its price and market
        // price. Nothing happens until some goods has been checked or sold on its own.
        if (lastCheckedGoods == null) return;
        ProductShareFragment.newGoodsInstance(H5Urls.getProductDetailUrlWithShopCode(lastCheckedGoods.getGoodsId(),shopCode,false),
                lastCheckedGoods.getGoodsName(), lastCheckedGoods.getImgUrl(),
                lastCheckedGoods.getPrice(), lastCheckedGoods.getMarketPrice()).show(getChildFragmentManager());
    }
}
