/*
 * Runs a search screen that switches between a history-and-hot tag panel, a live suggestion list
 * and a result fragment by changing which views are visible. initView wires two title bars whose
 * search boxes are linked: text typed into the top box is copied into the list box, and that box's
 * watcher asks the presenter for suggestions. initData reads Intent extras and then requests hot
 * and history keywords, which the presenter sends back through initHotView, initHistoryView and
 * initSuggestView. A keyword picked by Enter, a tag or a suggestion is stored in the shared
 * keyword field and passed to the list fragment through showSearchResult and showSearchList. Back,
 * when a keyword is set, and the list bar's left text clear the keyword and bring back the tag
 * panel.
 */
package com.rennofen.mall.ui.discovery.activity;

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

import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.GrowgrassSearchContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.main.SearchHistoryModel;
import com.rennofen.mall.model.main.SearchKeyModel;
import com.rennofen.mall.ui.discovery.fragment.GrowgrassSearchListFragment;
import com.rennofen.mall.ui.main.adpater.SearchAdapter;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 草社区搜索关键字界面
 */

public class GrowgrassSearchActivity extends BaseTopActivity<GrowgrassSearchContract.View, GrowgrassSearchContract.Presenter> implements GrowgrassSearchContract.View {
    /**
     * Top search bar, visible at start; its center custom view holds the edit box and clear icon
     * that initTitleBar looks up.
     */
    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    /**
     * Not bound by annotation; found inside the title bar's center custom view in initTitleBar and
     * null before that runs.
     */
    EditText titleSearchEdit;
    ImageView titleClearIcon;
    /**
     * Second search bar, set GONE in initView and showHistoryView; its left text resets the
     * search.
     */
    @BindView(R.id.titlebar_list)
    MyCommonTitleBar titlebarList;
    EditText listSearchEdit;
    ImageView listClearIcon;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.flowlayout_history)
    TagFlowLayout flowlayoutHistory;
    @BindView(R.id.flowlayout_hot)
    TagFlowLayout flowlayoutHot;
    @BindView(R.id.ll_history_hot)
    LinearLayout llHistoryHot;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.iv_history_del)
    ImageView ivHistoryDel;
    @BindView(R.id.tv_history_finish)
    TextView tvHistoryFinish;


    private SearchAdapter suggestAdapter;
    private TagAdapter historyAdapter;
    private FragmentManager fragmentManager;
    private GrowgrassSearchListFragment listFragment;
    /**
     * When true, history tags show a delete icon and tapping a tag deletes it instead of
     * searching; onClick flips it.
     */
    private boolean historyEditMode;
    /**
     * Filled from Intent extras in initData, together with filterStr and categoryId.
     */
    private boolean integralGoods;
    private String filterStr;
    private int categoryId;
    /**
     * Current search term shared by every entry path; null or empty means no active search, which
     * makes the top bar's right text finish the screen and lets Back reach super.
     */
    String keyword;

    @NonNull
    @Override
    public GrowgrassSearchContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar.setVisibility(View.VISIBLE);
        titlebarList.setVisibility(View.GONE);
        initTitleBar();
        initListTitleBar();
        initRecyclerView();
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * The delete icon and the finish text toggle the same mode; the fast-double-click guard drops
     * a repeated tap on the same view id.
     */
    @OnClick({R.id.iv_history_del, R.id.tv_history_finish})
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_history_del: // 编辑选项
            case R.id.tv_history_finish: // 编辑选项
                // Calling notifyDataChanged after the flip re-runs getView, so each history tag's
                // delete icon matches the new mode.
                historyEditMode = !historyEditMode;
                if (historyAdapter != null) {
                    historyAdapter.notifyDataChanged();
                }
                // Swapping the two controls keeps just one visible: the delete icon to enter edit
                // mode, the finish text to leave it.
                if (historyEditMode) {
                    ivHistoryDel.setVisibility(View.GONE);
                    tvHistoryFinish.setVisibility(View.VISIBLE);
                } else {
                    ivHistoryDel.setVisibility(View.VISIBLE);
                    tvHistoryFinish.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initListTitleBar() {
        listSearchEdit = titlebarList.getCenterCustomView().findViewById(R.id.et_search_keywords);
        listClearIcon = titlebarList.getCenterCustomView().findViewById(R.id.iv_del);

        titlebarList.getLeftTextView().setOnClickListener(new View.OnClickListener() {  // 重置搜索
            @Override
            public void onClick(View v) {
                resetSearch();
            }
        });
        listSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text hides the result fragment, shows the suggestion panel and asks
                // the presenter for suggestions on the trimmed text; the reply arrives in
                // initSuggestView. Empty text brings the fragment back.
                if (s.length() > 0) {
                    fragmentContainer.setVisibility(View.GONE);
                    listClearIcon.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.VISIBLE);
                    getPresenter().getSearchSuggest(listSearchEdit.getText().toString().trim());
                } else {
                    fragmentContainer.setVisibility(View.VISIBLE);
                    listClearIcon.setVisibility(View.GONE);
                    llSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Enter arrives as a down and an up event; the down is consumed with true so only
                // the up starts a search, giving one search per press. A null event, as from an
                // IME action button, returns false.
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // keyword must be set before showSearchList, which hands it to the fragment.
                    keyword = listSearchEdit.getText().toString().trim();
                    showSearchResult();
                    showSearchList();
                    return true;
                }
                return false;
            }
        });
        listClearIcon.setOnClickListener(new View.OnClickListener() {   // 清除关键字
            @Override
            public void onClick(View v) {
                listSearchEdit.getText().clear();
            }
        });
        // Starts INVISIBLE; the text watcher later switches it between VISIBLE and GONE.
        listClearIcon.setVisibility(View.INVISIBLE);
    }

    private void initTitleBar() {
        titleSearchEdit = titlebar.getCenterCustomView().findViewById(R.id.et_search_keywords);
        titleClearIcon = titlebar.getCenterCustomView().findViewById(R.id.iv_del);

        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no keyword this text closes the screen; with one, it returns to the result
                // view without starting a new search.
                if (StringUtils.isEmpty(keyword)) {
                    finish();
                } else {
                    showSearchResult();
                }
            }
        });
        titleSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Copying into listSearchEdit fires that box's watcher: typing "a" here makes
                    // the list box "a", hides the fragment, shows suggestions and requests
                    // suggestions for "a". Programmatic setText from tags, suggestions and
                    // initData also passes through here.
                    listSearchEdit.setText(titleSearchEdit.getText());
                } else {
                    titleClearIcon.setVisibility(View.GONE);
                    llSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        titleSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    keyword = titleSearchEdit.getText().toString().trim();
                    showSearchResult();
                    showSearchList();
                    return true;
                }
                return false;
            }
        });
        titleClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleSearchEdit.getText().clear();
            }
        });
        titleClearIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initHistoryView(final List<SearchHistoryModel> data) {
        // The adapter is built on the presenter's list itself, so removing from data in the click
        // listener changes what the adapter shows.
        flowlayoutHistory.setAdapter(historyAdapter = new TagAdapter<SearchHistoryModel>(data) {

            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryModel model) {
                // Inflated without attaching; the returned view is added by the flow layout.
                View view = getLayoutInflater().inflate(R.layout.adapter_search_flow, flowlayoutHistory, false);
                TextView tvTag = view.findViewById(R.id.tv_tag);
                tvTag.setText(model.getLabelHistory());
                ImageView ivDel = view.findViewById(R.id.iv_del);
                if (historyEditMode) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
                return view;
            }

        });
        flowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int positionInAdapter, FlowLayout parent) {
                if (historyEditMode) {
                    // The tag is removed from the shared list first, then the presenter deletes it
                    // by id and the layout redraws; positionInAdapter indexes data because tags
                    // are shown in list order.
                    SearchHistoryModel model = data.remove(positionInAdapter);
                    getPresenter().delHistoryById(model.getId());
                    historyAdapter.notifyDataChanged();
                } else {
                    keyword = data.get(positionInAdapter).getLabelHistory();
                    // setText runs first and its watcher shows suggestions and hides the fragment;
                    // showSearchResult then hides suggestions and shows the fragment again, so
                    // this order leaves the results on screen.
                    titleSearchEdit.setText(keyword);
                    showSearchResult();
                    showSearchList();
                }
                return true;
            }
        });
    }

    @Override
    public void initHotView(final List<SearchKeyModel> data) {
        flowlayoutHot.setAdapter(new TagAdapter<SearchKeyModel>(data) {
            @Override
            public View getView(FlowLayout parent, int position, SearchKeyModel model) {
                View view = getLayoutInflater().inflate(R.layout.adapter_search_flow, flowlayoutHistory, false);
                TextView tvTag = view.findViewById(R.id.tv_tag);
                tvTag.setText(model.getLabelFadName());
                return view;
            }
        });
        flowlayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same path as a history tag: keyword, then top box text, then the result view and
                // the fragment update.
                keyword = data.get(position).getLabelFadName();
                titleSearchEdit.setText(keyword);
                showSearchResult();
                showSearchList();
                return true;
            }
        });
    }

    @Override
    public void initSuggestView(final List<String> list) {
        // A new adapter is built for each suggestion reply, replacing the previous list.
        recyclerView.setAdapter(suggestAdapter = new SearchAdapter(list));
        suggestAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position indexes the list passed to this call, which is the one the adapter
                // shows.
                keyword = list.get(position);
                titleSearchEdit.setText(keyword);
                showSearchResult();
                showSearchList();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_growgrass;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 跳转前输入框已有内容处理
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A keyword handed over by the previous screen is put into the top box, which also
                // fires its watcher; a non-empty one opens the results straight away.
                keyword = bundle.getString("searchKeyWords");
                integralGoods = bundle.getBoolean("isIntegralGoods", false);
                filterStr = bundle.getString("filterStr");
                categoryId = bundle.getInt("categoryId");
                titleSearchEdit.setText(keyword);

                if (!StringUtils.isEmpty(keyword)) {
                    showSearchResult();
                    showSearchList();
                }

            }
        }
        // Hot and history keywords are requested whether or not extras were present.
        getPresenter().getSearchHotKeyWords();
        getPresenter().getSearchHistoryKeyWords();
    }

    @NonNull
    public GrowgrassSearchContract.Presenter newPresenter() {
        return new GrowgrassSearchContract.Presenter();
    }

    /**
     * Contract callbacks with empty bodies; this screen updates its views through the init*View
     * methods.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void showError(boolean pullToRefresh, int code, String errorMsg) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Hides the keyboard, shows the fragment container and hides the top bar, tag panel and
     * suggestions; it creates no fragment, so search paths follow it with showSearchList, while
     * the right-text path only returns to the existing results.
     */
    public void showSearchResult() {
        KeyboardUtils.hideSoftInput(this);
        fragmentContainer.setVisibility(View.VISIBLE);
        titlebar.setVisibility(View.GONE);
        llHistoryHot.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
    }

    /**
     * Brings back the starting layout: top bar and tag panel shown, result container, list bar and
     * suggestions hidden.
     */
    public void showHistoryView() {
        fragmentContainer.setVisibility(View.GONE);
        titlebar.setVisibility(View.VISIBLE);
        titlebarList.setVisibility(View.GONE);
        llHistoryHot.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        llHistoryHot.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing keyword first means a later Back goes to super and the top bar's right text
     * finishes the screen.
     */
    public void resetSearch() {
        keyword = null;
        showHistoryView();
    }

    /**
     * The first call creates the fragment with the keyword and adds it to the container; later
     * calls only pass the new keyword to it, so one fragment instance serves the whole screen.
     */
    public void showSearchList() {
        if (listFragment == null) {
            listFragment = GrowgrassSearchListFragment.newInstance(keyword);
            fragmentManager.beginTransaction().add(R.id.fragment_container, listFragment).commit();
        } else {
            listFragment.setSearchKeyWords(keyword);
        }
        fragmentManager.beginTransaction().show(listFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with an active search returns to the tag panel instead of leaving: with keyword
        // "shoes" the first Back resets, and a second Back, with keyword now null, reaches super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !StringUtils.isEmpty(keyword)) {
            resetSearch();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (listFragment != null) {
            fragmentManager.beginTransaction().remove(listFragment);
        }
        super.onDestroy();
    }
}
