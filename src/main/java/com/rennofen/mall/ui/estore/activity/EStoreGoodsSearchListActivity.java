/*
 * Lets the user search a shop's goods by keyword, tick goods in a grid, submit the ticked goods in
 * one request and then share the result. Text typed in the title bar's search field goes through
 * doSearch into loadData, which hands the trimmed keyword to the presenter. The presenter answers
 * through showLoading, showContent or showError, and showGoodsList rebuilds the grid over the
 * accumulated goodsList. Ticks arrive through notifyItemChanged and update selectedGoodsMap;
 * selectedGoodsIds is then rebuilt from that map, so the map is what the submit request sends and
 * the list is a flat view of it. A successful submit clears both, reloads and opens a dialog that
 * shares either one product or the whole shop.
 */
package com.rennofen.mall.ui.estore.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EstoreOnGoodsSearchContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.estore.fragment.EStoreShareFragment;
import com.rennofen.mall.util.SearchHistoryUtil;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Route(path = "/estore/search_goodslist")
public class EStoreGoodsSearchListActivity extends BaseTopActivity<EstoreOnGoodsSearchContract.View, EstoreOnGoodsSearchContract.Presenter>
        implements EstoreOnGoodsSearchContract.View {


    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.flowlayout_history)
    TagFlowLayout flowlayoutHistory;
    @BindView(R.id.iv_delete_histroy)
    ImageView ivDeleteHistroy;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectNum;

    /**
     * Injected from the launching Intent's "shopCode" extra; used in the product share link and in
     * the shop share sheet.
     */
    @Autowired
    String shopCode;

    /**
     * Injected from the "shopName" extra and passed to the shop share sheet.
     */
    @Autowired
    String shopName;

    /**
     * Built over historyKeywords; after that list changes, notifyDataChanged must be called for
     * the tags to redraw, as the history-delete click does.
     */
    private TagAdapter historyTagAdapter;
    /**
     * Loaded once from SearchHistoryUtil in initSearchBar; searches saved later are not added
     * here, so the tags show the history as it stood when the screen opened.
     */
    private List<String> historyKeywords = new ArrayList<>();
    /**
     * Every goods item loaded since the last refresh: a refresh clears it, a load-more appends to
     * it, and the grid adapter is rebuilt over the whole list each time.
     */
    private List<GoodsListModel> goodsList = new ArrayList<>();

    /**
     * 当前选中的商品
     */
    private GoodsListModel currentGoodsModel;

    /**
     * Rebuilt in place from selectedGoodsMap by onGoodsChecked, so its order follows the HashMap's
     * key order, not the order of ticking.
     */
    List<Integer> selectedGoodsIds = new ArrayList<>();// 被选中的商品ID

    /***
     * 商品所在类别
     * @key appCateory1
     * @value goodsId
     */
    Map<String, List<Integer>> selectedGoodsMap = new HashMap<>();// 以商品所在类别的id为key，该类别下选中的所有商品ID为value

    @NonNull
    @Override
    public EstoreOnGoodsSearchContract.Presenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public EstoreOnGoodsSearchContract.Presenter newPresenter() {
        return new EstoreOnGoodsSearchContract.Presenter();
    }

    /**
     * Looked up inside the title bar's custom center view by initSearchBar and null until then;
     * loadData reads it, so no load may start before initView has run.
     */
    EditText searchEditText;
    private ImageView clearSearchIcon;

    /**
     * Wires the search field, clear icon, back and search buttons, then fills the history tags;
     * every view here is found through titlebar, so it must run after the views are bound.
     */
    private void initSearchBar() {
        searchEditText = titlebar.getCenterCustomView().findViewById(R.id.et_search_keywords);
        clearSearchIcon = titlebar.getCenterCustomView().findViewById(R.id.iv_del);
        titlebar.getLeftTextView().setOnClickListener(new GoodsSearchBackClickListener(this));

        titlebar.getRightTextView().setOnClickListener(new GoodsSearchClickListener(this));

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearSearchIcon.setVisibility(View.VISIBLE);
                } else {
                    clearSearchIcon.setVisibility(View.GONE);
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An Enter press arrives as a DOWN event and then an UP event; both are consumed
                // by returning true, but only the UP runs doSearch, so one press searches once.
                // Editor actions with no key event return false and keep the default handling.
                if ((event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        doSearch();
                        return true;
                    }
                    return true;
                }
                return false;
            }
        });
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Regaining focus brings back the history panel that doSearch hid.
                if (hasFocus) {
                    showHistory();
                }
            }
        });

        clearSearchIcon.setOnClickListener(new GoodsSearchClearClickListener(this));
        // Starts INVISIBLE rather than GONE, so it keeps its space until the first text change
        // sets it to VISIBLE or GONE.
        clearSearchIcon.setVisibility(View.INVISIBLE);

        historyKeywords.addAll(SearchHistoryUtil.getSearchHistory());
        flowlayoutHistory.setAdapter(historyTagAdapter = new TagAdapter<String>(historyKeywords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = getLayoutInflater().inflate(R.layout.adapter_estore_search_flow, flowlayoutHistory, false);
                TextView titleTV = view.findViewById(R.id.tv_tag);
                titleTV.setText(s);
                return view;
            }
        });
        flowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tapped tag is put in the field and searched exactly as if it had been typed.
                String text = historyKeywords.get(position);
                searchEditText.setText(text);
                doSearch();
                return true;
            }
        });
    }

    /**
     * 执行搜索
     */
    final void doSearch() {
        // Clearing focus after hiding the keyboard means the next tap on the field gains focus
        // again and fires the focus listener, which reopens the history panel.
        KeyboardUtils.hideSoftInput(searchEditText);
        searchEditText.clearFocus();
        // The trimmed keyword is saved even when empty; whether an empty entry is kept depends on
        // SearchHistoryUtil.
        SearchHistoryUtil.saveSearchHistory(searchEditText.getText().toString().trim());
        loadData(true);
        hideHistory();
    }

    @OnClick({R.id.iv_delete_histroy})
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_histroy: {
                // Clears the stored history and the in-memory list, then notifies the adapter so
                // the tags disappear.
                SearchHistoryUtil.clearSearchHistory();
                historyKeywords.clear();
                historyTagAdapter.notifyDataChanged();
                break;
            }
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setTitleBarClick(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action code 3 also starts a search; every other action is ignored
                // here.
                if (action == 3) {
                    doSearch();
                }
            }
        });
        initSearchBar();
        // The load service wraps refreshLayout, and its reload callback repeats a refresh load.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        setRefreshLayout(refreshLayout);
        // Pull-to-refresh reloads from scratch, while load-more appends the next batch.
        setRefreshListener(this::onRefresh);
        setLoadMoreListener(this::onLoadMore);
        initRecyclerView();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        // With no item animator, the notifyItemChanged that follows a tick redraws the cell
        // without the default change animation.
        recyclerView.setItemAnimator(null);

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 4);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showLoadWithConvertor(4);
        // The counter starts at 0 because both selection collections start empty.
        tvSelectNum.setText(getString(R.string.selected_on_goods_num, 0));
        // The submit listener reads selectedGoodsIds and selectedGoodsMap straight from this
        // activity.
        btnSubmit.setOnClickListener(new UpSaleSubmitClickListener(this));
    }


    private void hideHistory() {
        llHistory.setVisibility(View.GONE);
    }

    private void showHistory() {
        llHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Applies one item's checked state to result, keyed by the string form of its appCategory1.
     * Checking adds the goods ID once; unchecking removes it and drops the category when its list
     * becomes empty, so no key maps to an empty list. Example: from {"5":[11,12]}, unchecking 12
     * gives {"5":[11]}, and then unchecking 11 removes key "5".
     */
    private void updateSelectedMap(final GoodsListModel goodsModel, final @NonNull Map<String, List<Integer>> result) {
        String categoryId = String.valueOf(goodsModel.getAppCategory1());
        int goodsId = goodsModel.getGoodsId();

        try {
            if (result.containsKey(categoryId)) {
                List<Integer> idList = result.get(categoryId);
                // requireNonNull throws if a key maps to null; the catch below then leaves result
                // unchanged.
                boolean contains = Objects.requireNonNull(idList).contains(goodsModel.getGoodsId());
                if (goodsModel.isCheck()) {
                    if (!contains)
                        idList.add(goodsId);
                } else {
                    if (contains) {
                        // The cast to Integer selects remove(Object), so the ID is removed by
                        // value; remove(int) would treat it as an index.
                        idList.remove((Integer) goodsModel.getGoodsId());
                        if (idList.size() == 0) {
                            // 如果该栏目下已经没有选中的商品，那么连栏目ID也要删除掉
                            result.remove(categoryId);
                        }
                    }
                }
            } else {
                // A new list is stored only when the item is checked, so unchecking an item whose
                // category is absent changes nothing.
                List<Integer> idList = new ArrayList<>();
                if (goodsModel.isCheck()) {
                    idList.add(goodsId);
                    result.put(categoryId, idList);
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so onGoodsChecked still rebuilds the ID list
            // from whatever the map holds.
            e.printStackTrace();
        }
    }

    @Override
    public void notifyItemChanged(int position, GoodsListModel goodsModel) {
        delegateAdapter.notifyItemChanged(position);
        onGoodsChecked(goodsModel);
    }

    @Override
    public void upSaleShopSuccess(List<Integer> data) {
        // Picks the goods to share before the selection is cleared. If exactly one ID is selected
        // and it differs from the last ticked item, goodsList is searched for that ID; the last
        // match wins, and the result stays null if none matches. Example: tick 7, tick 9, untick 9
        // leaves selectedGoodsIds [7] with currentGoodsModel at 9, so the loop finds 7.
        GoodsListModel sharedGoods = currentGoodsModel;
        if (selectedGoodsIds.size() == 1 && (sharedGoods == null || sharedGoods.getGoodsId() != selectedGoodsIds.get(0))) {
            sharedGoods = null;
            for (GoodsListModel model : goodsList) {
                // The int from getGoodsId is compared with an unboxed Integer, so IDs compare by
                // value.
                if (model.getGoodsId() == selectedGoodsIds.get(0))
                    sharedGoods = model;
            }
        }
        // Held in a final local so the dialog callbacks keep this item after the fields below are
        // cleared.
        final GoodsListModel goodsToShare = sharedGoods;
        selectedGoodsMap.clear();
        selectedGoodsIds.clear();
        tvSelectNum.setText(getString(R.string.selected_on_goods_num, 0));
        // Reloads with a refresh, so the rebuilt grid adapter receives the now empty
        // selectedGoodsIds.
        loadData(true);
        // One item shared as a product page using goodsToShare, the item that was selected. With
        // several items, the whole store is shared.
        if (data.size() == 1) {
            // With one listed item but no goods found to share, the method returns without showing
            // any dialog.
            if (goodsToShare == null)
                return;
            // setCanCancel(false) keeps the dialog open until one of its two buttons is pressed.
            com.kongzue.dialog.v2.SelectDialog.show(getContextActivity(), getString(R.string.pickup_success_title),
                    getString(R.string.estore_up_goods_success_hint),
                    getString(R.string.share_good)
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The product link carries this shop's code together with the goods
                            // ID.
                            String shareUrl = H5Urls.getProductDetailUrlWithShopCode(goodsToShare.getGoodsId(), shopCode, false);
                            ShareGeneralFragment.newInstanceWithTitle(ShareActions.buildWebLinkThumb(getContextActivity(),
                                    shareUrl, goodsToShare.getGoodsName(),
                                    getResources().getString(R.string.goods_share_info),
                                    goodsToShare.getImgUrl(), null), "", true)
                                    .show(getSupportFragmentManager());
                        }
                    }
                    , getString(R.string.share_close), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCanCancel(false);
        } else {
            com.kongzue.dialog.v2.SelectDialog.show(getContextActivity(), getString(R.string.pickup_success_title),
                    getString(R.string.estore_up_goods_success_hint),
                    getString(R.string.share_store)
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // An empty or null shopName skips the share sheet, so the share button
                            // then only closes the dialog.
                            if (!TextUtils.isEmpty(shopName))
                                EStoreShareFragment.
                                        newInstance(shopCode,
                                                shopName,
                                                UserSpHelper.getUser().getAvatarUrl())
                                        .show(getSupportFragmentManager());
                        }
                    }
                    , getString(R.string.share_close), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCanCancel(false);
        }
    }

    @Override
    public void showEstoreGoodsTotal(int goodsTotal) {
        // The total is turned into text before formatting, so the resource placeholder receives a
        // string.
        tvTotalNum.setText(getString(R.string.on_goods_total, goodsTotal + ""));
    }

    @Override
    public int getSelectedSize() {
        // Reflects the list as last rebuilt by onGoodsChecked.
        return selectedGoodsIds.size();
    }

    /**
     * Ignores null. Otherwise it remembers the item as the last ticked one, applies it to
     * selectedGoodsMap and rebuilds selectedGoodsIds in place, keeping the same list object that
     * showGoodsList passes to initGridAdapter. Example: the map {"2":[4],"8":[6]} yields the IDs 4
     * and 6 in key order, and the counter shows 2.
     */
    public void onGoodsChecked(GoodsListModel goodsModel) {
        if (goodsModel == null)
            return;
        currentGoodsModel = goodsModel;
        updateSelectedMap(goodsModel, selectedGoodsMap);
        selectedGoodsIds.clear();
        for (String categoryId : selectedGoodsMap.keySet()) {
            // requireNonNull holds because updateSelectedMap never stores a null list.
            selectedGoodsIds.addAll(Objects.requireNonNull(selectedGoodsMap.get(categoryId)));
        }
        tvSelectNum.setText(getString(R.string.selected_on_goods_num, selectedGoodsIds.size()));
    }

    @Override
    public void showContent(boolean isRefresh, List<GoodsListModel> data) {
        showGoodsList(isRefresh, data);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Only a refresh shows the full-screen loading state; a load-more relies on the refresh
        // layout's footer.
        if (isRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * A refresh empties the adapter and goodsList and ends the refresh animation. A load-more ends
     * the footer and marks no more data when fewer than 20 items came back, for example 12 items
     * or a null list. The new items are then appended, and the empty state or the grid is shown
     * depending on whether goodsList is empty.
     */
    public void showGoodsList(boolean isRefresh, List<GoodsListModel> data) {
        if (isRefresh) {
            delegateAdapter.clear();
            goodsList.clear();
            refreshLayout.finishRefresh();
        } else {
            int count = CollectionUtils.isEmpty(data) ? 0 : data.size();
            refreshLayout.finishLoadMore(0, true, count < 20);
        }
        // A null data list adds nothing, as the count above counts it as empty.
        if (data != null) goodsList.addAll(data);
        if (goodsList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            // Rebuilding a single grid adapter over the whole list keeps earlier batches visible
            // after a load-more.
            delegateAdapter.setAdapters(Collections.singletonList(getPresenter().initGridAdapter(this.selectedGoodsIds, goodsList)));
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String errorMsg) {
        // A refresh failure shows the error state. A load-more failure only closes the footer and
        // steps the search model's page number back by one, leaving the loaded list as it was.
        if (isRefresh) {
            showLoadWithConvertor(3);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            getPresenter().getGoodsSearchModel().setPageNo(getPresenter().getGoodsSearchModel().getPageNo() - 1);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The keyword is read at call time, so refresh, load-more and reload all reuse whatever
        // the field holds, trimmed; an empty field sends an empty keyword.
        getPresenter().setGoodsSearchText(searchEditText.getText().toString().trim());
        getPresenter().getMyEstoreSelectGoodsList(isRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_estore_search_goodslist;
    }
}
