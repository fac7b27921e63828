/*
 * Search screen that switches between an entry mode and a results mode. Entry mode shows the first
 * title bar with history and hot keyword tags; results mode shows the second title bar over a
 * fragment container that holds the result list. A keyword can come from the launch extras, the
 * Enter key in either input, a history tag, a hot tag or a suggestion row; each of these sets
 * searchKeyword, calls switchToResults and then showSkuFragment. The presenter fills the tags and
 * the suggestion list through the SearchContract.View callbacks. Whether searchKeyword is empty
 * decides if Back and the right title button close the screen or go back to entry mode.
 */
package com.rennofen.mall.ui.amguest.activity;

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
import com.rennofen.mall.ui.amguest.fragment.AMGuestSkuFragment;
import com.rennofen.mall.ui.main.adpater.SearchAdapter;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class AMGuestSkuSearchActivity extends BaseTopActivity<SearchContract.View, SearchContract.Presenter> implements SearchContract.View {


    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.titlebar_list)
    MyCommonTitleBar titlebarList;
    @BindView(R.id.flowlayout_history)
    TagFlowLayout flowlayoutHistory;
    @BindView(R.id.flowlayout_hot)
    TagFlowLayout flowlayoutHot;
    @BindView(R.id.iv_history_del)
    ImageView ivHistoryDel;
    @BindView(R.id.tv_history_finish)
    TextView tvHistoryFinish;
    @BindView(R.id.ll_history_hot)
    LinearLayout llHistoryHot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Input in the results-mode bar. Its watcher drives the suggestion requests, and the title
     * input copies its own text into it.
     */
    EditText listSearchInput;
    EditText titleSearchInput;
    private TagAdapter historyAdapter;
    private SearchAdapter suggestAdapter;
    /**
     * Read by each history tag's getView and click listener, and toggled by onClick, so a toggle
     * only shows up after the adapter is notified.
     */
    private boolean editingHistory;//是否正在编辑历史记录
    ImageView titleDeleteButton;
    ImageView listDeleteButton;
    private FragmentManager fragmentManager;
    private AMGuestSkuFragment skuFragment;
    /**
     * Current search term. Null or empty means no search is active, which Back and the right title
     * button check.
     */
    String searchKeyword;

    @Override
    public void loadData(boolean pullToRefresh) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @NonNull
    @Override
    public SearchContract.Presenter createPresenter() {
        return new SearchContract.Presenter();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Starts in entry mode: first bar visible, results bar hidden.
        titlebar.setVisibility(View.VISIBLE);
        titlebarList.setVisibility(View.GONE);
        initTitleSearchBar();
        initListSearchBar();
        initRecyclerLayout();
        // Must be assigned before showSkuFragment runs, since that method uses it without a null
        // check.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent != null) {
            // Any non-null extras bundle jumps straight to results mode; searchKeyword stays null
            // if the key is absent.
            Bundle b = intent.getExtras();
            if (b != null) {
                searchKeyword = b.getString("searchKeyWords");
                // Setting the text first sets off the watchers, which hide the results container
                // and show suggestions; switchToResults right after undoes that, so this order
                // matters.
                titleSearchInput.setText(searchKeyword);
                switchToResults();
                showSkuFragment();
            }

        }

        // Both lists are requested even when launched with a keyword, so entry mode already has
        // content if the user resets.
        getPresenter().getSearchHotKeyWords();
        getPresenter().getSearchHistoryKeyWords();

    }

    @OnClick({R.id.iv_history_del, R.id.tv_history_finish})
    public void onClick(View view) {
        // Returns early when ClickUtils reports a fast repeat click on the same view id, so one
        // tap cannot toggle edit mode twice.
        if (ClickUtils.isFastDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_history_del:
            case R.id.tv_history_finish:
                // The delete icon and the finish text share one toggle. Only one of them is
                // visible at a time, so a tap always flips the mode.
                editingHistory = !editingHistory;
                // Null until initHistoryView has run; notifying redraws each tag so its delete
                // icon follows the new mode.
                if (historyAdapter != null)
                    historyAdapter.notifyDataChanged();
                if (editingHistory) {
                    ivHistoryDel.setVisibility(View.GONE);
                    tvHistoryFinish.setVisibility(View.VISIBLE);
                } else {
                    ivHistoryDel.setVisibility(View.VISIBLE);
                    tvHistoryFinish.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * 初始化title栏的搜索输入框
     */
    private void initListSearchBar() {
        listSearchInput = titlebarList.getCenterCustomView().findViewById(R.id.et_search_keywords);
        listDeleteButton = titlebarList.getCenterCustomView().findViewById(R.id.iv_del);

        // Left text returns to entry mode. The typed text and the fragment are left as they are.
        titlebarList.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSearch();
            }
        });
        titlebarList.getRightImageButton().setVisibility(View.INVISIBLE);

        listSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text hides the results and shows the suggestion panel. For example,
                // typing "tea" sends separate requests for "t", "te" and "tea", and each reply
                // reaches initSuggestView.
                if (s.length() > 0) {
                    fragmentContainer.setVisibility(View.GONE);
                    listDeleteButton.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.VISIBLE);
                    getPresenter().getSearchSuggest(listSearchInput.getText().toString().trim());
                } else {
                    // Clearing the text, for example with the delete button, brings the existing
                    // results back into view.
                    fragmentContainer.setVisibility(View.VISIBLE);
                    listDeleteButton.setVisibility(View.GONE);
                    llSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        listSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a hardware key event with KEYCODE_ENTER is handled. An IME action with a
                // null event returns false and gets the default handling.
                if (event != null) {
                    //回车键
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                        // ACTION_DOWN is consumed without searching, so one key press runs the
                        // search once, on ACTION_UP.
                        if (event.getAction() != KeyEvent.ACTION_UP) {
                            return true;
                        }
                        // Trimmed, so "  tea " searches "tea". The fragment is created on the
                        // first search and reused after that.
                        searchKeyword = listSearchInput.getText().toString().trim();
                        switchToResults();
                        showSkuFragment();

                        return true;
                    }
                }
                return false;
            }
        });
        listDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listSearchInput.getText().clear();
            }
        });
        // Hidden at first; the watcher shows it once text is entered.
        listDeleteButton.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化title栏的搜索输入框
     */
    private void initTitleSearchBar() {
        titleSearchInput = titlebar.getCenterCustomView().findViewById(R.id.et_search_keywords);
        titleDeleteButton = titlebar.getCenterCustomView().findViewById(R.id.iv_del);


        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no active search the right text closes the screen. Otherwise it returns to
                // the results already shown, without a new search.
                if (StringUtils.isEmpty(searchKeyword))
                    finish();
                else {
                    switchToResults();
                }
            }
        });

        titleSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text is copied into the results-mode input, and that input's watcher
                // then requests suggestions.
                if (s.length() > 0) {
                    listSearchInput.setText(titleSearchInput.getText());
                } else {
                    // Empty text hides the delete button and any open suggestion panel.
                    titleDeleteButton.setVisibility(View.GONE);
                    llSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        titleSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null) {
                    //回车键
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                        if (event.getAction() != KeyEvent.ACTION_UP) {
                            return true;
                        }
                        // Same key handling as the results-mode input: DOWN is consumed, and UP
                        // takes the trimmed text as the keyword.
                        searchKeyword = titleSearchInput.getText().toString().trim();
                        switchToResults();
                        showSkuFragment();
                        return true;
                    }
                }
                return false;
            }
        });
        titleDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleSearchInput.getText().clear();
            }
        });
        titleDeleteButton.setVisibility(View.INVISIBLE);
    }


    @Override
    public void initHistoryView(List<SearchHistoryModel> data) {
        // The adapter is kept in a field so onClick can redraw the tags when edit mode changes.
        // Each tag is inflated again per position.
        flowlayoutHistory.setAdapter(historyAdapter = new TagAdapter<SearchHistoryModel>(data) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryModel model) {
                View tagView = getLayoutInflater().inflate(R.layout.adapter_search_flow, flowlayoutHistory,
                        false);
                ((TextView) tagView.findViewById(R.id.tv_tag))
                        .setText(model.getLabelHistory());
                ImageView deleteIcon = tagView.findViewById(R.id.iv_del);

                if (editingHistory) {
                    deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    deleteIcon.setVisibility(View.GONE);
                }
                return tagView;
            }
        });

        flowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (editingHistory) {
                    // Removes the entry from the presenter's list in place, asks the presenter to
                    // delete it by id, and then redraws the tags from the shortened list.
                    SearchHistoryModel model = data.remove(position);
                    getPresenter().delHistoryById(model.getId());
                    historyAdapter.notifyDataChanged();
                } else {
                    // Outside edit mode, a tap on a tag searches its label. The title text is set
                    // before switchToResults so the watcher side effects end up overridden.
                    searchKeyword = data.get(position).getLabelHistory();
                    titleSearchInput.setText(searchKeyword);
                    switchToResults();
                    showSkuFragment();
                }
                return true;
            }
        });
    }

    @Override
    public void initHotView(List<SearchKeyModel> data) {
        // Hot tags have no edit mode; a tap always runs a search with the tag's label.
        flowlayoutHot.setAdapter(new TagAdapter<SearchKeyModel>(data) {
            @Override
            public View getView(FlowLayout parent, int position, SearchKeyModel model) {
                View tagView = getLayoutInflater().inflate(R.layout.adapter_search_flow, flowlayoutHistory,
                        false);
                ((TextView) tagView.findViewById(R.id.tv_tag))
                        .setText(model.getLabelFadName());
                return tagView;
            }
        });
        flowlayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchKeyword = data.get(position).getLabelFadName();
                titleSearchInput.setText(searchKeyword);
                switchToResults();
                showSkuFragment();
                return true;
            }
        });
    }

    @Override
    public void initSuggestView(List<String> list) {
        // Each reply replaces the adapter, so the rows always belong to the latest request.
        recyclerView.setAdapter(suggestAdapter = new SearchAdapter(list));
        suggestAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The clicked string becomes the keyword, following the same path as tag clicks.
                searchKeyword = list.get(position);
                titleSearchInput.setText(searchKeyword);
                switchToResults();
                showSkuFragment();
            }
        });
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


    private void initRecyclerLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);


    }


    public void switchToResults() {
        // Only changes visibility and hides the keyboard. Callers that choose a new keyword follow
        // this with showSkuFragment.
        KeyboardUtils.hideSoftInput(this);
        fragmentContainer.setVisibility(View.VISIBLE);
        titlebar.setVisibility(View.GONE);
        titlebarList.setVisibility(View.VISIBLE);
        llHistoryHot.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
    }

    /**
     * 重置搜索条件
     */
    public void resetSearch() {
        // Clearing the keyword makes the next Back or right-button tap close the screen.
        searchKeyword = null;
        showHistoryHot();
    }

    /**
     * 显示历史记录/热搜的页面
     */
    public void showHistoryHot() {
        fragmentContainer.setVisibility(View.GONE);
        titlebar.setVisibility(View.VISIBLE);
        titlebarList.setVisibility(View.GONE);
        llHistoryHot.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        llHistoryHot.setVisibility(View.VISIBLE);
    }


    /**
     * 显示购物页面
     */
    public void showSkuFragment() {
        // Created once with the first keyword and added to the container. Later searches pass the
        // new keyword to that same instance instead of adding another.
        if (skuFragment == null) {
            skuFragment = AMGuestSkuFragment.newInstance(searchKeyword);
            fragmentManager.beginTransaction().add(R.id.fragment_container, skuFragment).commit();
        } else {
            skuFragment.setSearchKeyWords(searchKeyword);
        }
        fragmentManager.beginTransaction().show(skuFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with an active search returns to entry mode. Without one, the event goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (StringUtils.isEmpty(searchKeyword))
                return super.onKeyDown(keyCode, event);
            else {
                resetSearch();
                // Returns false without passing the event to super.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (skuFragment != null) {
            fragmentManager.beginTransaction().remove(skuFragment);
        }
        super.onDestroy();
    }

}
