/*
 * Runs a keyword search screen with two layouts: an input mode (editable title bar, history and
 * hot keyword tags, a suggestion list) and a results mode (a second title bar above a result list
 * fragment). A keyword can come from typing, a history tag, a hot tag, a suggestion or the launch
 * extras. Each of these paths stores it in searchKeyWord, calls showSearchResults to switch
 * layouts, then calls showResultFragment to create or update the list fragment, and logs an
 * analytics event. The presenter supplies history, hot words and suggestions through the
 * initHistoryView, initHotView and initSuggestView callbacks. initData writes to titleSearchInput,
 * which initTitleBar finds, so it relies on initView having run first.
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
import com.rennofen.mall.contract.main.IntegralContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.main.SearchHistoryModel;
import com.rennofen.mall.model.main.SearchKeyModel;
import com.rennofen.mall.ui.cart.fragment.IntegralListFragment;
import com.rennofen.mall.ui.main.adpater.IntegralAdapter;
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
 * Registered under this router path, so callers open it through the router and may pass the
 * searchKeyWords, filterStr and categoryId extras read in initData.
 */
@Route(path = "/goods/integral")
public class IntegralActivity extends BaseTopActivity<IntegralContract.View, IntegralContract.Presenter> implements IntegralContract.View {

    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.titlebar_list)
    MyCommonTitleBar titlebarList;


    /**
     * Looked up inside each title bar's custom centre view by initTitleBar and initListTitleBar
     * rather than bound by annotation; typing in the title field copies its text into the list
     * field.
     */
    EditText titleSearchInput, listSearchInput;

    /**
     * Clear buttons in the two search fields; both start invisible, and only the title one is
     * shown again while its field has text.
     */
    ImageView titleSearchClear, listSearchClear;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Suggestion panel, shown only while the title input holds text and hidden whenever the
     * results layout is shown.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Kept so edit-mode toggles and tag deletions can redraw the history tags; null until the
     * presenter first calls initHistoryView.
     */
    private TagAdapter historyTagAdapter;

    /**
     * Container for the history and hot tag sections, visible only in input mode.
     */
    @BindView(R.id.ll_history_hot)
    LinearLayout llHistoryHot;
    @BindView(R.id.flowlayout_history)
    TagFlowLayout flowlayoutHistory;

    @BindView(R.id.iv_history_del)
    ImageView ivHistoryDel;

    @BindView(R.id.tv_history_finish)
    TextView tvHistoryFinish;

    @BindView(R.id.flowlayout_hot)
    TagFlowLayout flowlayoutHot;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    private FragmentManager fragmentManager;
    /**
     * When true, history tags draw a delete icon and tapping a tag deletes it instead of
     * searching.
     */
    private boolean isEditMode;

    private IntegralAdapter suggestAdapter;
    /**
     * Never changed in this class, so the result fragment always receives true here.
     */
    private boolean isFilterEnabled = true;
    /**
     * Read from the launch extras; it stays 0 when absent, and isEmptySearch treats only positive
     * values as a category.
     */
    private int categoryId;
    private String filterStr;
    /**
     * Current search keyword, shared by every search path; set to null by the clear buttons and
     * resetSearch.
     */
    String searchKeyWord;
    /**
     * Created by the first showResultFragment call and reused afterwards; the list title bar's
     * mode button calls it directly.
     */
    IntegralListFragment integralListFragment;

    @NonNull
    @Override
    public IntegralContract.Presenter createPresenter() {
        // Delegates to newPresenter, which builds a fresh presenter each time.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Opens in input mode; initData switches to results mode if launch extras are present.
        titlebar.setVisibility(View.VISIBLE);
        titlebarList.setVisibility(View.GONE);

        initTitleBar();

        initListTitleBar();

        initRecyclerView();

        // showResultFragment needs this manager, and initData may call it as soon as
        // initialization ends.
        fragmentManager = getSupportFragmentManager();
    }

    @OnClick({R.id.iv_history_del, R.id.tv_history_finish})
    public void onClick(View view) {
        // Ignores a repeat click on the same view that comes too soon after the previous one.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            // Both views toggle the same flag; only one of them is visible at a time, so the pair
            // swaps on each toggle.
            case R.id.iv_history_del:
            case R.id.tv_history_finish:
                isEditMode = !isEditMode;
                if (historyTagAdapter != null) {
                    // Tags read isEditMode only when they are drawn, so they must be redrawn for
                    // the delete icons to appear or disappear.
                    historyTagAdapter.notifyDataChanged();
                }

                if (isEditMode) {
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
        listSearchInput = (EditText) titlebarList.getCenterCustomView().findViewById(R.id.et_search_keywords);
        listSearchClear = (ImageView) titlebarList.getCenterCustomView().findViewById(R.id.iv_del);
        titlebarList.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralActivity.this.finish();
            }
        });

        titlebarList.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the fragment's layout, then sets the icon from the mode the fragment now
                // reports.
                integralListFragment.toggleListMode();
                if (integralListFragment.isListMode()) {
                    titlebarList.getRightImageButton().setImageResource(R.mipmap.list_icon);
                } else {
                    titlebarList.getRightImageButton().setImageResource(R.mipmap.qh_icon);
                }
            }
        });

        listSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Hides the results while this field has text; once the field is empty again, the
                // results come back and the clear button and suggestions are hidden.
                if (text.length() > 0) {
                    IntegralActivity.this.fragmentContainer.setVisibility(View.GONE);
                } else {
                    IntegralActivity.this.fragmentContainer.setVisibility(View.VISIBLE);
                    IntegralActivity.this.listSearchClear.setVisibility(View.GONE);
                    IntegralActivity.this.llSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For Enter, the key-down is consumed but ignored and the search runs on key-up
                // only, so one press searches once; a null event returns false and leaves the
                // action to the system.
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() != KeyEvent.ACTION_UP) return true;
                    searchKeyWord = IntegralActivity.this.listSearchInput.getText().toString().trim();
                    showSearchResults();
                    showResultFragment();
                    Map<String, Object> map = new HashMap<>();
                    map.put("searchKey", searchKeyWord);
                    // Sends the analytics event with the keyword under searchKey, the same way
                    // every search path in this class does.
                    UAppUtil.logEvent(IntegralActivity.this, "042", map);
                    return true;
                }
                return false;
            }
        });

        /**
         * 获取焦点
         * */
        listSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing either search field switches back to input mode.
                if (hasFocus) {
                    showSearchInput();
                }
            }
        });

        listSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher above with length 0, which shows the results
                // container again.
                IntegralActivity.this.listSearchInput.getText().clear();
                IntegralActivity.this.searchKeyWord = null;
            }
        });
        listSearchClear.setVisibility(View.INVISIBLE);
    }

    private void initTitleBar() {
        titleSearchInput = (EditText) titlebar.getCenterCustomView().findViewById(R.id.et_search_keywords);
        titleSearchClear = (ImageView) titlebar.getCenterCustomView().findViewById(R.id.iv_del);
        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no keyword, category or filter, this button closes the screen; otherwise it
                // returns to the results layout without starting a new search.
                if (isEmptySearch()) {
                    IntegralActivity.this.finish();
                } else {
                    showSearchResults();
                }
            }
        });

        titleSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (text.length() > 0) {
                    // Setting the list field here also fires its watcher, which hides the results
                    // container, so results stay hidden while the user types.
                    IntegralActivity.this.listSearchInput.setText(IntegralActivity.this.titleSearchInput.getText());
                    IntegralActivity.this.titleSearchClear.setVisibility(View.VISIBLE);
                    IntegralActivity.this.llSearch.setVisibility(View.VISIBLE);
                    // Requests suggestions for the trimmed text; they arrive later through
                    // initSuggestView.
                    IntegralActivity.this.getPresenter().getSearchSuggest(IntegralActivity.this.titleSearchInput.getText().toString().trim());
                } else {
                    // Empty text hides the clear button and the suggestion panel, but the results
                    // layout stays as it is.
                    IntegralActivity.this.titleSearchClear.setVisibility(View.GONE);
                    IntegralActivity.this.llSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        titleSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    // Same key-up-only handling as the list field, reading the keyword from the
                    // title field instead.
                    if (event.getAction() != KeyEvent.ACTION_UP) return true;
                    searchKeyWord = IntegralActivity.this.titleSearchInput.getText().toString().trim();
                    showSearchResults();
                    showResultFragment();
                    Map<String, Object> map = new HashMap<>();
                    map.put("searchKey", searchKeyWord);
                    UAppUtil.logEvent(IntegralActivity.this, "042", map);
                    return true;
                }
                return false;
            }
        });

        /**
         * 获取焦点
         * */
        titleSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSearchInput();
                }
            }
        });

        titleSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntegralActivity.this.titleSearchInput.getText().clear();
                IntegralActivity.this.searchKeyWord = null;
            }
        });
        titleSearchClear.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initHistoryView(final List<SearchHistoryModel> data) {
        // The tag adapter and the click listener below share the same data list, so removing an
        // entry from it keeps the tags matched to the list after a redraw.
        flowlayoutHistory.setAdapter(historyTagAdapter = new TagAdapter<SearchHistoryModel>(data) {

            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryModel s) {
                View itemView = getLayoutInflater().inflate(R.layout.adapter_integral_flow, flowlayoutHistory, false);
                TextView tv = (TextView) itemView.findViewById(R.id.tv_tag);
                tv.setText(s.getLabelHistory());

                ImageView del = (ImageView) itemView.findViewById(R.id.iv_del);
                // The delete icon follows isEditMode at the moment the tag is drawn.
                if (isEditMode) {
                    del.setVisibility(View.VISIBLE);
                } else {
                    del.setVisibility(View.GONE);
                }
                return itemView;
            }

        });

        flowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // In edit mode the tag is removed from the list by position, for example index 2
                // for the third tag, deleted through the presenter by its id, and the tags are
                // redrawn.
                if (isEditMode) {
                    SearchHistoryModel model = data.remove(position);
                    getPresenter().delHistoryById(model.getId());
                    historyTagAdapter.notifyDataChanged();
                } else {
                    searchKeyWord = data.get(position).getLabelHistory();
                    // Setting the title text fires its watcher, which shows the suggestion panel
                    // and requests suggestions; showSearchResults runs after it and hides that
                    // panel again, so this order matters.
                    titleSearchInput.setText(searchKeyWord);
                    showSearchResults();
                    showResultFragment();

                    Map<String, Object> map = new HashMap<>();
                    map.put("searchKey", searchKeyWord);
                    UAppUtil.logEvent(IntegralActivity.this, "042", map);
                }

                // Returning true marks the tap as handled in both modes.
                return true;
            }

        });
    }

    @Override
    public void initHotView(final List<SearchKeyModel> data) {
        // Hot tags are read-only: they have no edit mode, and a tap always starts a search.
        flowlayoutHot.setAdapter(new TagAdapter<SearchKeyModel>(data) {


            @Override
            public View getView(FlowLayout parent, int position, SearchKeyModel s) {
                View itemView = getLayoutInflater().inflate(R.layout.adapter_integral_flow, flowlayoutHistory, false);
                TextView tv = (TextView) itemView.findViewById(R.id.tv_tag);
                tv.setText(s.getLabelFadName());
                return itemView;
            }
        });

        flowlayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Searches with the tapped label through the same steps as a history tag.
                searchKeyWord = data.get(position).getLabelFadName();
                titleSearchInput.setText(searchKeyWord);
                showSearchResults();
                showResultFragment();

                Map<String, Object> map = new HashMap<>();
                map.put("searchKey", searchKeyWord);
                UAppUtil.logEvent(IntegralActivity.this, "042", map);

                return true;
            }

        });
    }

    @Override
    public void initSuggestView(final List<String> list) {
        // Each callback replaces the adapter, so only the latest suggestions are shown, and a
        // click reads from the list passed to that call.
        recyclerView.setAdapter(suggestAdapter = new IntegralAdapter(list));
        suggestAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The clicked position indexes the same list the adapter was built from.
                searchKeyWord = list.get(position);
                titleSearchInput.setText(searchKeyWord);
                showSearchResults();
                showResultFragment();

                Map<String, Object> map = new HashMap<>();
                map.put("searchKey", searchKeyWord);
                UAppUtil.logEvent(IntegralActivity.this, "042", map);
            }
        });
    }

    private void initRecyclerView() {
        // The default LinearLayoutManager lays the suggestions out vertically.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if(intent != null) {
            Bundle extras = intent.getExtras();
            if(extras != null) {
                // Missing keys give null strings and categoryId 0; if any extras bundle is
                // present, a search starts even when the keyword is empty.
                searchKeyWord = extras.getString("searchKeyWords");
                filterStr = extras.getString("filterStr");
                categoryId = extras.getInt("categoryId");

                titleSearchInput.setText(searchKeyWord);
                showSearchResults();
                showResultFragment();

                Map<String, Object> map = new HashMap<>();
                map.put("searchKey", searchKeyWord);
                UAppUtil.logEvent(IntegralActivity.this, "042", map);
            }
        }
        // Hot words and history are requested on every start, with or without extras; they arrive
        // through initHotView and initHistoryView.
        getPresenter().getSearchHotKeyWords();
        getPresenter().getSearchHistoryKeyWords();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }


    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {

    }


    @NonNull
    public IntegralContract.Presenter newPresenter() {
        return new IntegralContract.Presenter();
    }

    public void showSearchResults() {
        // Hides the keyboard, shows the results container and the list title bar, and hides both
        // the tag sections and the suggestion panel.
        KeyboardUtils.hideSoftInput(this);
        fragmentContainer.setVisibility(View.VISIBLE);

        titlebar.setVisibility(View.GONE);
        titlebarList.setVisibility(View.VISIBLE);

        llHistoryHot.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
    }

    public void showSearchInput() {
        // Reverses showSearchResults: the results container is hidden, the editable title bar
        // returns, and the history and hot tags end up visible.
        fragmentContainer.setVisibility(View.GONE);

        titlebar.setVisibility(View.VISIBLE);
        titlebarList.setVisibility(View.GONE);

        llHistoryHot.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);

        llHistoryHot.setVisibility(View.VISIBLE);
    }

    public void resetSearch() {
        // Clears the keyword first, so the next back press falls through to the default handling.
        searchKeyWord = null;
        showSearchInput();
    }

    public void showResultFragment() {
        // The first call creates the fragment with the keyword, filter flag, filterStr and
        // categoryId and adds it to the container; later calls pass the new keyword and
        // categoryId, with null in the filter position.
        if (integralListFragment == null) {
            integralListFragment = IntegralListFragment.newInstance(searchKeyWord, isFilterEnabled, filterStr, categoryId);
            fragmentManager.beginTransaction().add(R.id.fragment_container, integralListFragment).commit();
        } else {
            integralListFragment.applyArguments(searchKeyWord, isFilterEnabled, null, categoryId);
        }

        fragmentManager.beginTransaction().show(integralListFragment);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with a keyword set returns to input mode and skips the superclass handling; with no
        // keyword, the default back handling runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!StringUtils.isEmpty(searchKeyWord)) {
                resetSearch();
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns false as soon as a keyword, a positive categoryId or a filter is present; for
     * example, no keyword with categoryId 5 gives false, so the title bar's right button shows
     * results instead of closing.
     */
    final boolean isEmptySearch() {
        if (!StringUtils.isEmpty(searchKeyWord)) return false;
        if (categoryId > 0) return false;
        if (!StringUtils.isEmpty(filterStr)) return false;

        return true;
    }
}
