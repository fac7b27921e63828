/*
 * Runs the product search screen in two modes. Entry mode shows the search title bar, the history
 * and hot keyword tags and a suggestion list. List mode shows a second title bar and a
 * CommodityListFragment in the fragment container. The presenter fills entry mode through
 * initHistoryView, initHotView and initSuggestView, which are requested from initData and while
 * the user types. Every way of choosing a keyword (intent extras, the enter key, or a history, hot
 * or suggestion tap) sets keyword, calls showListMode, then hands the keyword to the fragment
 * through showCommodityFragment and logs an analytics event. Focus on either search box, the back
 * key or resetSearch returns to entry mode, and the click listener classes in this package read
 * and write the package-visible fields directly.
 */
package com.rennofen.mall.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.main.SearchContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.main.SearchHistoryModel;
import com.rennofen.mall.model.main.SearchKeyModel;
import com.rennofen.mall.ui.cart.activity.CommodityListFragment;
import com.rennofen.mall.ui.main.adpater.SearchAdapter;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cydavo.umeng.UAppUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
@Route(path = "/app/SearchActivity", extras = 200)
public class SearchActivity extends BaseTopActivity<SearchContract.View, SearchContract.Presenter> implements SearchContract.View {

    /**
     * Rebuilt each time the presenter delivers suggestions; stays null until the first delivery.
     */
    private SearchAdapter suggestAdapter;
    private FragmentManager fragmentManager;
    /**
     * Null until initHistoryView runs, which is why onClick checks it before refreshing.
     */
    private TagAdapter historyAdapter;
    /**
     * When true, history tags show their delete badge and a tap deletes that entry instead of
     * searching; onClick flips it.
     */
    private boolean historyDeleteMode;

    @BindView(R.id.titlebar)
    MyCommonTitleBar     titlebar;
    @BindView(R.id.titlebar_list)
    MyCommonTitleBar     titlebarList;
    @BindView(R.id.ll_history_hot)
    LinearLayout         llHistoryHot;
    @BindView(R.id.ll_title)
    LinearLayout         llTitle;
    @BindView(R.id.iv_history_del)
    ImageView            ivHistoryDel;
    @BindView(R.id.tv_history_finish)
    TextView             tvHistoryFinish;
    @BindView(R.id.flowlayout_history)
    TagFlowLayout        flowlayoutHistory;
    @BindView(R.id.flowlayout_hot)
    TagFlowLayout        flowlayoutHot;
    @BindView(R.id.recyclerView)
    RecyclerView         recyclerView;
    @BindView(R.id.ll_search)
    LinearLayout         llSearch;
    @BindView(R.id.fragment_container)
    FrameLayout          fragmentContainer;
    /**
     * These four views are looked up inside the custom center views of the two title bars in
     * initListTitleBar and initTitleBar rather than bound, and the clear listeners use them.
     */
    EditText listSearchEdit;
    ImageView listClearButton;
    EditText titleSearchEdit;
    ImageView titleClearButton;
    /**
     * Created lazily by showCommodityFragment on the first search and reused afterwards; the
     * toggle listener does nothing while it is null.
     */
    CommodityListFragment commodityFragment;

    /**
     * Current search term; null or empty counts as no keyword for isSearchEmpty and onKeyDown.
     */
    String keyword;
    private boolean integralGoods;
    private String filterStr;
    /**
     * Zero when the extra is absent; showCommodityFragment resets it to zero after the first
     * search when category2Search is set.
     */
    private int categoryId;
    private boolean beautyCard;
    /**
     * One-shot flag: showCommodityFragment passes it once and then clears it together with
     * categoryId.
     */
    private boolean category2Search;
    private String category2Name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    @NonNull
    public SearchContract.Presenter createPresenter() {
        return newPresenter();
    }
    
    @NonNull
    public SearchContract.Presenter newPresenter() {
        return new SearchContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Starts in entry mode; initData may switch straight to list mode.
        titlebar.setVisibility(View.VISIBLE);
        titlebarList.setVisibility(View.GONE);

        initTitleBar();
        initListTitleBar();
        initRecyclerLayout();
        // Must be assigned before showCommodityFragment first runs, which initData can trigger.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Without extras the screen stays in entry mode; with any extras it goes straight to a
            // result list, even when no keyword was passed.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                keyword = extras.getString("searchKeyWords");
                integralGoods = extras.getBoolean("isIntegralGoods", false);
                // The flag may also arrive as a string extra; for example "true" parses to true,
                // while null or any other text gives false.
                if (!integralGoods) {
                    String str = extras.getString("isIntegralGoods");
                    try {
                        integralGoods = Boolean.parseBoolean(str);
                    } catch (Exception e) {
                        integralGoods = false;
                    }
                }
                filterStr = extras.getString("filterStr");
                categoryId = extras.getInt("categoryId");
                beautyCard = extras.getBoolean("isBeautyCard", false);
                category2Search = extras.getBoolean("isCategory2Search", false);
                category2Name = extras.getString("category2Name");
                // A non-empty second-level category name replaces any searchKeyWords value as the
                // keyword.
                if (!StringUtils.isEmpty(category2Name)) {
                    keyword = category2Name;
                }
                // Setting the text fires the title watcher, which shows the suggestion panel and
                // asks for suggestions; showListMode must come after it so that panel is hidden
                // again.
                titleSearchEdit.setText(keyword);
                showListMode();
                showCommodityFragment();
                Map<String,Object> params = new HashMap<>();
                params.put("searchKey", keyword);
                UAppUtil.logEvent(this, "042", params);
            }
        }
        // Hot and history keywords are requested on every start; the results arrive through
        // initHotView and initHistoryView.
        getPresenter().getSearchHotKeyWords();
        getPresenter().getSearchHistoryKeyWords();
    }

    /**
     * Required by the view contract; this screen leaves these callbacks empty.
     */
    @Override public void loadData(boolean isPullToRefresh) {}
    @Override public void showLoading(boolean pullToRefresh) {}
    @Override public void showContent(boolean isPullToRefresh, Object data) {}
    @Override public void showError(boolean pullToRefresh, int errorCode, String msg) {}

    /**
     * Shows results for the current fields without changing keyword; the event is logged with an
     * empty searchKey.
     */
    public void search() {
        showListMode();
        showCommodityFragment();
        Map<String,Object> params = new HashMap<>();
        params.put("searchKey", "");
        UAppUtil.logEvent(this, "042", params);
    }

    @OnClick({R.id.iv_history_del, R.id.tv_history_finish})
    public void onClick(View view) {
        // Drops a repeat tap on the same view that ClickUtils counts as a fast double click.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_history_del:    // 编辑
            case R.id.tv_history_finish: // 完成
                // Both buttons flip the same flag, so each tap toggles edit mode and swaps which
                // of the two buttons is visible.
                historyDeleteMode = !historyDeleteMode;
                if(historyAdapter!=null){
                    // Rebuilds the tag views so that getView shows or hides each delete badge for
                    // the new mode.
                    historyAdapter.notifyDataChanged();
                }
                if (historyDeleteMode) {//编辑
                    ivHistoryDel.setVisibility(View.GONE);
                    tvHistoryFinish.setVisibility(View.VISIBLE);
                } else {
                    ivHistoryDel.setVisibility(View.VISIBLE);
                    tvHistoryFinish.setVisibility(View.GONE);
                }
                break;
        }
    }

    // 初始化搜索商品List页面顶部
    private void initListTitleBar() {
        listSearchEdit = titlebarList.getCenterCustomView().findViewById(R.id.et_search_keywords);
        listClearButton = titlebarList.getCenterCustomView().findViewById(R.id.iv_del);
        // Back finishes the activity; the right image button switches the fragment between its two
        // layouts.
        titlebarList.getLeftTextView().setOnClickListener(new SearchActivityBackListener(this));
        titlebarList.getRightImageButton().setOnClickListener(new SearchActivityToggleListener(this));
        listSearchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focusing the results search box returns to entry mode so the search can be
                // edited.
                if (hasFocus) {
                    showHomeMode();//展示热点搜索
                }
            }
        });
        // 清除输入框关键字
        listClearButton.setOnClickListener(new SearchActivityListClearListener(this));
        // Hidden at start; INVISIBLE keeps its space in the layout.
        listClearButton.setVisibility(View.INVISIBLE);
    }

    // 初始化搜索入口页面顶部
    private void initTitleBar() {
        titleSearchEdit = titlebar.getCenterCustomView().findViewById(R.id.et_search_keywords);
        titleClearButton = titlebar.getCenterCustomView().findViewById(R.id.iv_del);
        titlebar.getRightTextView().setOnClickListener(new SearchActivityCancelListener(this));
        titleSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

            // On every change a non-empty text is mirrored into the results box and suggestions
            // are fetched for the trimmed text; an empty box hides the clear button and the
            // suggestion panel and empties the results box.
            @Override
            public void afterTextChanged(Editable editable) {
                //输入字符清空按钮
                if (editable.length() > 0) {
                    listSearchEdit.setText(titleSearchEdit.getText().toString());
                    titleClearButton.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.VISIBLE);     //显示联想词
                    getPresenter().getSearchSuggest(titleSearchEdit.getText().toString().trim());
                } else {
                    titleClearButton.setVisibility(View.GONE);
                    llSearch.setVisibility(View.GONE); //隐藏联想词
                    listSearchEdit.setText("");
                }
            }
        });
        titleSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int action, KeyEvent event) {
                // Only an enter KeyEvent searches. Its key-down half is consumed without action so
                // the search runs once, on key-up. Editor actions that carry no KeyEvent return
                // false and are left to default handling.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    //搜索
                    keyword = titleSearchEdit.getText().toString().trim();
                    showListMode();
                    showCommodityFragment();
                    Map<String,Object> params = new HashMap<>();
                    params.put("searchKey", keyword);
                    UAppUtil.logEvent(SearchActivity.this, "042", params);
                    return true;
                }
                return false;
            }
        });
        titleSearchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Focus on the entry box also forces entry mode, which hides any results.
                    showHomeMode(); //展示热点搜索
                }
            }
        });
        // 清除输入框关键字
        titleClearButton.setOnClickListener(new SearchActivityTitleClearListener(this));
        titleClearButton.setVisibility(View.INVISIBLE);
    }

    // 历史关键字布局设置
    @Override
    public void initHistoryView(List<SearchHistoryModel> data) {
        // getView runs again whenever the adapter is notified, so each badge follows the current
        // historyDeleteMode.
        historyAdapter = new TagAdapter<SearchHistoryModel>(data) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryModel model) {
                View tagView = getLayoutInflater().inflate(R.layout.adapter_search_flow, flowlayoutHistory, false);
                ((TextView) tagView.findViewById(R.id.tv_tag)).setText(model.getLabelHistory());
                ImageView flagView = tagView.findViewById(R.id.iv_del);
                if (historyDeleteMode) {// 编辑状态
                    flagView.setVisibility(View.VISIBLE);
                } else {
                    flagView.setVisibility(View.GONE);
                }
                return tagView;
            }
        };
        flowlayoutHistory.setAdapter(historyAdapter);
        flowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // In edit mode a tap removes the entry from data, asks the presenter to delete it
                // by id, and refreshes. Otherwise the tapped label becomes the keyword and a
                // search runs.
                if (historyDeleteMode) {
                    SearchHistoryModel removeModel = data.remove(position);
                    getPresenter().delHistoryById(removeModel.getId());
                    historyAdapter.notifyDataChanged();
                } else {
                    keyword = data.get(position).getLabelHistory();
                    titleSearchEdit.setText(keyword);
                    showListMode();
                    showCommodityFragment();
                    Map<String,Object> params = new HashMap<>();
                    params.put("searchKey", keyword);
                    UAppUtil.logEvent(SearchActivity.this, "042", params);
                }
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    // 热点关键字设置
    @Override
    public void initHotView(List<SearchKeyModel> data) {
        // Hot tags have no edit mode, so a tap always searches for the tag's label.
        flowlayoutHot.setAdapter(new TagAdapter<SearchKeyModel>(data) {
            @Override
            public View getView(FlowLayout parent, int position, SearchKeyModel model) {
                View tagView = getLayoutInflater().inflate(R.layout.adapter_search_flow, flowlayoutHistory, false);
                ((TextView) tagView.findViewById(R.id.tv_tag)).setText(model.getLabelFadName());
                return tagView;
            }
        });
        flowlayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                keyword = data.get(position).getLabelFadName();
                titleSearchEdit.setText(keyword);
                showListMode();
                showCommodityFragment();
                Map<String,Object> params = new HashMap<>();
                params.put("searchKey", keyword);
                UAppUtil.logEvent(SearchActivity.this, "042", params);
                return true;
            }
        });
    }

    // 搜索联想词初始化
    @Override
    public void initSuggestView(List<String> list) {
        // The click handler indexes the same list the adapter was built with, so position picks
        // the suggestion that was shown.
        suggestAdapter = new SearchAdapter(list);
        recyclerView.setAdapter(suggestAdapter);
        suggestAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                keyword = list.get(position);
                titleSearchEdit.setText(keyword);
                showListMode();
                showCommodityFragment();
                Map<String,Object> params = new HashMap<>();
                params.put("searchKey", keyword);
                UAppUtil.logEvent(SearchActivity.this, "042", params);
            }
        });
    }

    // 设置提示列表样式
    private void initRecyclerLayout() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layout);
    }

    // 展示商品列表模式
    public void showListMode() {
        // Hides the keyboard, shows the fragment container and the results title bar, and hides
        // both the history and hot section and the suggestion panel.
        KeyboardUtils.hideSoftInput(this);
        // 显示Fragment
        fragmentContainer.setVisibility(View.VISIBLE);
        // 展示商品List模式
        titlebar.setVisibility(View.GONE);
        titlebarList.setVisibility(View.VISIBLE);

        llHistoryHot.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
    }

    // 展示初始模式
    public void showHomeMode() {
        // 隐藏Fragment
        fragmentContainer.setVisibility(View.GONE);
        // 展示热点搜索模式
        titlebar.setVisibility(View.VISIBLE);
        // Reverse of showListMode: the fragment is hidden, the entry title bar is shown,
        // suggestions are hidden and the history and hot section is made visible last.
        titlebarList.setVisibility(View.GONE);

        llHistoryHot.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        llHistoryHot.setVisibility(View.VISIBLE);
    }

    public void resetSearch() {
        // With keyword cleared, a later back press falls through to default handling.
        keyword = null;
        showHomeMode();
    }

    public void showCommodityFragment() {
        // The first call builds the fragment from every field, filterStr included, and adds it to
        // the container. Later calls reuse it and pass null in place of filterStr.
        if (commodityFragment == null) {
            commodityFragment = CommodityListFragment.newInstance(
                    keyword,
                    integralGoods,
                    filterStr,
                    categoryId,
                    beautyCard,
                    category2Search);
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, commodityFragment)
                    .commit();
        } else {
            commodityFragment.applyArguments(
                    keyword,
                    integralGoods,
                    null,
                    categoryId,
                    beautyCard,
                    category2Search);
        }
        fragmentManager.beginTransaction().show(commodityFragment);
        // After the first search with category2Search set, categoryId drops to 0 and the flag
        // clears, so later keyword searches are not tied to that category. Example: opened with
        // categoryId 12 and the flag set, the first call passes 12 and true, and later calls pass
        // 0 and false.
        if (this.category2Search) {this.categoryId = 0; this.category2Search = false;}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a keyword set, back returns to entry mode instead of leaving, and super is skipped
        // so the default back handling does not run for this press. With no keyword, back behaves
        // normally.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !StringUtils.isEmpty(keyword)) {
            resetSearch();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * True only when there is no keyword, categoryId is zero or less and filterStr is empty; the
     * cancel listener finishes the activity in that case.
     */
    final boolean isSearchEmpty() {
        if (!StringUtils.isEmpty(keyword))
            return false;
        else if (categoryId > 0)
            return false;
        else if (!StringUtils.isEmpty(filterStr))
            return false;
        
        return true;
    }
}
