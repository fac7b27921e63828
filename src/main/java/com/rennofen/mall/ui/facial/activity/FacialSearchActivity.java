/*
 * Drives a two-state search screen. The home state has its own title bar and the history and
 * hot-keyword tags. The result state has a second title bar over a result fragment in
 * fragment_container, plus a suggestion list that appears while the result bar's field holds text.
 * Each search entry point (the enter key in either field, a history, hot or suggestion tag, or a
 * keyword passed in the launching intent) stores the term in keyword and then calls
 * showSearchResult and showResultFragment in that order. The presenter returns tags and
 * suggestions through initHistoryView, initHotView and initSuggestView, while keyword also marks
 * the state: resetSearchState nulls it, and the back key and the home cancel text test it to
 * choose their action.
 */
package com.rennofen.mall.ui.facial.activity;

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
import com.rennofen.mall.contract.main.SearchContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.main.SearchHistoryModel;
import com.rennofen.mall.model.main.SearchKeyModel;
import com.rennofen.mall.ui.facial.fragment.BeautyStoreListFragment;
import com.rennofen.mall.ui.main.adpater.SearchAdapter;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 搜索页面
 */

public class FacialSearchActivity extends BaseTopActivity<SearchContract.View, SearchContract.Presenter> implements SearchContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * titlebar is the home bar and titlebarList the result bar; initView, showSearchResult and
     * showHomeView each leave exactly one of them visible.
     */
    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.titlebar_list)
    MyCommonTitleBar titlebarList;
    @BindView(R.id.iv_history_del)
    ImageView ivHistoryDel;
    @BindView(R.id.tv_history_finish)
    TextView tvHistoryFinish;
    @BindView(R.id.flowlayout_history)
    TagFlowLayout flowlayoutHistory;
    @BindView(R.id.flowlayout_hot)
    TagFlowLayout flowlayoutHot;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_history_hot)
    LinearLayout llHistoryHot;
    /**
     * llSearch is made visible only by the result bar field's watcher when that field holds text;
     * both state switches hide it again.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Hidden while the result bar field holds text so the suggestion area replaces it, and shown
     * again when that field is emptied or a search runs.
     */
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Assigned in initView; showResultFragment dereferences it, so no search may start before
     * initView has run.
     */
    private FragmentManager fragmentManager;
    /**
     * Created on the first search and reused afterwards; null means no result fragment has been
     * added yet.
     */
    private BeautyStoreListFragment beautyStoreFragment;


    /**
     * These edit and clear views are package-private, as is keyword, because
     * HomeClearClickListener and ListClearClickListener clear the two fields and
     * HomeCancelClickListener reads keyword.
     */
    EditText searchEditText;
    ImageView titlebarClearView;
    EditText listSearchEditText;
    ImageView listClearView;


    /**
     * Null until the presenter delivers history, which is why onClick checks it before refreshing.
     */
    private TagAdapter historyTagAdapter;//历史标签数据
    private SearchAdapter suggestAdapter;

    //Mode
    private boolean historyDeleteMode;//历史标签的编辑模式

    //Params
    String keyword;

    @Override
    @NonNull
    public SearchContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar.setVisibility(View.VISIBLE);
        titlebarList.setVisibility(View.GONE);
        // The home field's watcher writes into listSearchEditText, which initListTitleBar assigns;
        // both run here before any typing can fire that watcher.
        initTitleBar();
        initListTitleBar();
        initSuggestLayout();
        fragmentManager = getSupportFragmentManager();
    }

    @OnClick({R.id.tv_history_finish, R.id.iv_history_del})
    public void onClick(View view) {
        // Taps that ClickUtils.isFastDoubleClick rejects for this view id are dropped before the
        // mode is toggled.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_history_del:
            case R.id.tv_history_finish:
                // The trash icon and the finish text both flip the mode: false to true shows
                // delete marks and swaps the icon for the finish text, and a second tap flips
                // back. The flag is set before the refresh because each rebuilt tag view reads it.
                historyDeleteMode = !historyDeleteMode;
                if (historyTagAdapter != null)
                    historyTagAdapter.notifyDataChanged();
                if (historyDeleteMode) {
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
        // The result bar's center view uses the same child ids as the home bar's, so each lookup
        // is scoped to its own bar.
        listSearchEditText = titlebarList.getCenterCustomView()
                .findViewById(R.id.et_search_keywords);
        listClearView = titlebarList.getCenterCustomView()
                .findViewById(R.id.iv_del);

        titlebarList.getLeftTextView().setOnClickListener(new ListBackClickListener(this));
        // INVISIBLE rather than GONE, so the button still takes its space in the bar.
        titlebarList.getRightImageButton().setVisibility(View.INVISIBLE);
        listSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even whitespace, swaps the results for the suggestion area
                // and requests suggestions with the trimmed text, so "  lip " asks for "lip" and "
                // " asks for an empty string. Emptying the field brings the results back.
                if (s.length() > 0) {
                    fragmentContainer.setVisibility(View.GONE);
                    listClearView.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.VISIBLE);
                    getPresenter().getSearchSuggest(listSearchEditText.getText().toString().trim());
                } else {
                    fragmentContainer.setVisibility(View.VISIBLE);
                    listClearView.setVisibility(View.GONE);
                    llSearch.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event or any key other than enter returns false and leaves the action to
                // the default handling.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        keyword = listSearchEditText.getText().toString().trim();

                        showSearchResult();
                        showResultFragment();//请求结果数据
                    }
                    // Both the down and the up event of the enter key are consumed, but only the
                    // up event searches, so one press runs one search.
                    return true;
                }
                return false;
            }
        });
        listClearView.setOnClickListener(new ListClearClickListener(this));
        // Starts hidden with INVISIBLE; the watcher above later switches it between VISIBLE and
        // GONE.
        listClearView.setVisibility(View.INVISIBLE);
    }

    private void initTitleBar() {
        searchEditText = titlebar.getCenterCustomView()
                .findViewById(R.id.et_search_keywords);
        titlebarClearView = titlebar.getCenterCustomView()
                .findViewById(R.id.iv_del);

        // HomeCancelClickListener finishes the activity when keyword is empty and otherwise
        // returns to the result view for the current keyword.
        titlebar.getRightTextView().setOnClickListener(new HomeCancelClickListener(this));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text is mirrored into the result bar field, whose watcher then
                // fetches suggestions. Emptying the home field hides the suggestion area but
                // leaves the result bar field unchanged.
                if (s.length() > 0) {
                    listSearchEditText.setText(searchEditText.getText());
                } else {
                    titlebarClearView.setVisibility(View.GONE);
                    llSearch.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same enter handling as the result bar field: only the up event of an enter key
                // searches, and both events are consumed.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        keyword = searchEditText.getText().toString().trim();

                        showSearchResult();
                        showResultFragment();//请求结果数据
                    }
                    return true;
                }
                return false;
            }
        });
        titlebarClearView.setOnClickListener(new HomeClearClickListener(this));
        titlebarClearView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initHistoryView(final List<SearchHistoryModel> data) {
        // getView reads historyDeleteMode on every rebuild, so notifyDataChanged is what shows or
        // hides the per-tag delete marks.
        historyTagAdapter = new TagAdapter<SearchHistoryModel>(data) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryModel model) {
                View tagView = getLayoutInflater().inflate(R.layout.adapter_search_flow,
                        flowlayoutHistory, false);
                TextView tvTag = tagView.findViewById(R.id.tv_tag);
                tvTag.setText(model.getLabelHistory());
                ImageView ivDel = tagView.findViewById(R.id.iv_del);
                if (historyDeleteMode)
                    ivDel.setVisibility(View.VISIBLE);
                else ivDel.setVisibility(View.GONE);
                return tagView;
            }
        };
        flowlayoutHistory.setAdapter(historyTagAdapter);
        flowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!historyDeleteMode) {//通常模式下点击标签进入搜索
                    keyword = data.get(position).getLabelHistory();
                    // The text is set before showSearchResult because setting it fires the
                    // watchers, which hide the result container and show suggestions;
                    // showSearchResult then restores the result layout. The hot and suggestion
                    // clicks rely on the same order.
                    searchEditText.setText(keyword);
                    showSearchResult();
                    showResultFragment();//请求结果数据
                } else {//编辑模式下移除历史标签
                    // The tag is removed from data, the list this adapter was built from, before
                    // the presenter is asked to delete it by id. Later positions shift down by
                    // one: removing position 1 of three tags makes the old position 2 the new
                    // position 1.
                    SearchHistoryModel model = data.remove(position);
                    getPresenter().delHistoryById(model.getId());
                    historyTagAdapter.notifyDataChanged();
                }
                // Returning true marks every tag click as handled in both modes.
                return true;
            }
        });
    }

    @Override
    public void initHotView(final List<SearchKeyModel> data) {
        TagAdapter tagAdapter = new TagAdapter<SearchKeyModel>(data) {
            @Override
            public View getView(FlowLayout parent, int position, SearchKeyModel model) {
                View tagView = getLayoutInflater().inflate(R.layout.adapter_search_flow,
                        flowlayoutHistory, false);
                TextView tvTag = tagView.findViewById(R.id.tv_tag);
                tvTag.setText(model.getLabelFadName());
                return tagView;
            }
        };
        flowlayoutHot.setAdapter(tagAdapter);
        flowlayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Hot tags have no edit mode, so every click searches with the tag's label.
                keyword = data.get(position).getLabelFadName();
                searchEditText.setText(keyword);
                showSearchResult();//显示搜索结果页面
                showResultFragment();//请求结果数据
                return true;
            }
        });
    }

    @Override
    public void initSuggestView(final List<String> list) {
        // Each delivery replaces the adapter, and the click listener reads from the list passed in
        // this call.
        suggestAdapter = new SearchAdapter(list);
        recyclerView.setAdapter(suggestAdapter);
        suggestAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Same order as a history tag click: the text is set before showSearchResult
                // overrides the layout changes its watchers make.
                keyword = list.get(position);
                searchEditText.setText(keyword);
                showSearchResult();//显示搜索结果页面
                showResultFragment();//请求结果数据
            }
        });
    }

    private void initSuggestLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Does nothing, so a failed presenter call leaves the screen as it is.
     */
    @Override
    public void showError(boolean isReload, int errorCode, String msg) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        // A keyword from the launching intent starts a search at once; the hot and history
        // requests below run whether or not it is present.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Null when the extras lack this key.
                keyword = bundle.getString("searchKeyWords");//搜索关键字
                searchEditText.setText(keyword);
                showSearchResult();//显示搜索结果页面
                showResultFragment();//请求结果数据
            }
        }
        getPresenter().getSearchHotKeyWords();
        getPresenter().getSearchHistoryKeyWords();
    }

    @NonNull
    public SearchContract.Presenter newPresenter() {
        return new SearchContract.Presenter();
    }

    public void showSearchResult() {
        // The keyboard is hidden first, then the screen switches to the result bar and container
        // with both the tag area and the suggestion area hidden.
        KeyboardUtils.hideSoftInput(this);
        fragmentContainer.setVisibility(View.VISIBLE);
        titlebar.setVisibility(View.GONE);
        titlebarList.setVisibility(View.VISIBLE);
        llHistoryHot.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
    }

    public void showHomeView() {
        fragmentContainer.setVisibility(View.GONE);
        titlebar.setVisibility(View.VISIBLE);
        titlebarList.setVisibility(View.GONE);
        llHistoryHot.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        llHistoryHot.setVisibility(View.VISIBLE);
    }

    public void resetSearchState() {
        // Clearing keyword makes the back key and the home cancel text treat the screen as having
        // no active search.
        keyword = null;
        showHomeView();
    }

    public void showResultFragment() {
        // The first search creates the fragment with the keyword and commits adding it to the
        // container. Later searches pass the new keyword to that same instance through
        // setSearchKey, so this activity adds only one result fragment.
        if (beautyStoreFragment == null) {
            beautyStoreFragment = BeautyStoreListFragment.newInstance(keyword);
            fragmentManager.beginTransaction().add(R.id.fragment_container, beautyStoreFragment).commit();
        } else {
            beautyStoreFragment.setSearchKey(keyword);
        }
        fragmentManager.beginTransaction().show(beautyStoreFragment);

    }

    @Override
    public void loadData(boolean isCleanup) {

    }

    @Override
    public void showLoading(boolean isCleanup) {

    }

    @Override
    public void showContent(boolean isCleanup, Object data) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With an active keyword, back returns to the home view instead of leaving; with none, the
        // superclass handles the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!StringUtils.isEmpty(keyword)) {
                resetSearchState();
                // Returning false here skips the superclass handler for this press.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (beautyStoreFragment != null)
            fragmentManager.beginTransaction().remove(beautyStoreFragment);
        super.onDestroy();
    }

}
