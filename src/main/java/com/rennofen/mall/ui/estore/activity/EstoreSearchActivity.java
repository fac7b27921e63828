/*
 * A search screen with a search box in the title bar, a tag cloud of past searches, and three tab
 * pages in a ViewPager. initView reads the shop code and starting tab from the intent and wires
 * the box, history and listeners. initData then adds the tabs, builds the fragments and loads
 * saved history, so bindSearchViews must already have created historyList and historyAdapter. The
 * keyword field is written by the text watcher, editor action, history tags and clear listener,
 * and performSearch sends it to the fragment that currentTab names.
 */
package com.rennofen.mall.ui.estore.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.estore.adapter.TabFragmentPagerAdapter;
import com.rennofen.mall.ui.estore.fragment.EStoreHomeOfflineStoreFragment;
import com.rennofen.mall.ui.estore.fragment.EStoreHomeSelectFragment;
import com.rennofen.mall.ui.estore.fragment.EstoreSearchGoodsListsFragment;
import com.rennofen.mall.util.SearchHistory;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/estore/search")
public class EstoreSearchActivity extends BaseTopActivity {


    /**
     * Intent extra keys read in initView; a missing position gives tab 0, and a missing shop code
     * gives null.
     */
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_SHOP_CODE = "shopCode";

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.iv_delete_histroy)
    ImageView ivDeleteHistroy;
    @BindView(R.id.flowlayout_history)
    TagFlowLayout flowlayoutHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    /**
     * Index of the selected page, 0 to 2; the pager listener keeps it current and performSearch
     * reads it.
     */
    private int currentTab = 0;
    /**
     * This order sets the tab order and must match the fragment order in setupFragments and the
     * branches in performSearch.
     */
    private String[] tabTitles = {"商品", "398严选", "门店"};
    private List<Fragment> fragments;
    private TabFragmentPagerAdapter pagerAdapter;

    private EStoreHomeSelectFragment selectFragment;
    private EStoreHomeOfflineStoreFragment offlineStoreFragment;

    private EstoreSearchGoodsListsFragment goodsListFragment;


    /**
     * Package-private so ClearClickListener can reach searchEditText and keyword.
     */
    EditText searchEditText;
    ImageView clearButton;
    /**
     * Last trimmed search text; null until some input path sets it.
     */
    String keyword;
    private List<String> historyList;
    private TagAdapter historyAdapter;
    private String shopCode;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_estore_search;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        shopCode = getIntent().getStringExtra(EXTRA_SHOP_CODE);
        currentTab = getIntent().getIntExtra(EXTRA_POSITION, 0);
        setTitleBar(titlebar);
        setTitleBarClick(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // title bar action 3 starts the search
                if (action == 3) {
                    performSearch();
                }
            }
        });
        // Must run before initData, which uses the historyList and historyAdapter created there.
        bindSearchViews();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        for (String title : tabTitles) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        fragments = new ArrayList<>();
        setupFragments();
        // EXTRA_POSITION must be 0 to 2, because getTabAt returns null outside the tab count.
        tabs.getTabAt(currentTab).select();

        // Saved history is loaded only once the adapter exists, and notifyDataChanged redraws the
        // tags.
        historyList.addAll(SearchHistory.getAll());
        historyAdapter.notifyDataChanged();
    }


    private void bindSearchViews() {
        // The box and clear icon sit in the title bar's custom centre view, so they are looked up
        // here rather than bound by ButterKnife.
        searchEditText = (EditText) titlebar.getCenterCustomView().findViewById(R.id.et_search_keywords);
        clearButton = (ImageView) titlebar.getCenterCustomView().findViewById(R.id.iv_del);
        titlebar.getLeftTextView().setOnClickListener(new BackClickListener(this));
        titlebar.getRightTextView().setOnClickListener(new SearchClickListener(this));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text sets a trimmed keyword, so "  ab " becomes "ab"; empty text only
                // hides the clear button and leaves keyword unchanged.
                if (s.length() > 0) {
                    keyword = s.toString().trim();
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 处理搜索按键
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    // Key down is consumed but ignored, so one Enter press searches once, on key
                    // up.
                    if (KeyEvent.ACTION_UP != event.getAction()) {
                        return true;
                    }
                    keyword = searchEditText.getText().toString().trim();
                    hideHistory();
                    performSearch();
                    return true;
                }
                // A null event or any other key falls through to default handling.
                return false;
            }
        });
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus matters; the panel is hidden again by performSearch.
                if (hasFocus) {
                    showHistory();
                }
            }
        });
        clearButton.setOnClickListener(new ClearClickListener(this));
        // It starts invisible, becomes visible on the first typed character, and is set to GONE
        // when the text is emptied.
        clearButton.setVisibility(View.INVISIBLE);

        historyList = new ArrayList<>();
        // Built over historyList; every change to that list in this class is followed by
        // notifyDataChanged.
        historyAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Passing the flow layout with attach false gives layout params without adding the
                // view.
                View view = getLayoutInflater().inflate(R.layout.adapter_estore_search_flow,
                        flowlayoutHistory, false);
                TextView textView = view.findViewById(R.id.tv_tag);
                textView.setText(s);
                return view;
            }
        };
        flowlayoutHistory.setAdapter(historyAdapter);
        flowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag position indexes historyList, the same list the adapter shows.
                keyword = historyList.get(position);
                // setText fires the watcher, which sets keyword again to the same text trimmed.
                searchEditText.setText(keyword);
                performSearch();
                return true;
            }
        });
    }


    private boolean isHistoryVisible() {
        return llHistory.getVisibility() != View.GONE;
    }

    private void showHistory() {
        llHistory.setVisibility(View.VISIBLE);
    }

    private void hideHistory() {
        llHistory.setVisibility(View.GONE);
    }

    final void performSearch() {
        // Dropping focus means the next tap on the box is a focus gain and shows history again.
        searchEditText.clearFocus();
        // Saves keyword as it stands, which is null if no input path has set it yet.
        SearchHistory.save(keyword);

        hideKeyboard();//点击完毕之后，自动隐藏键盘
        hideHistory();//隐藏历史记录

        //搜索处理
        if (currentTab == 0) {
            // Goods page at index 0; the other two pages take the text through their own setters,
            // and other values of currentTab send nothing.
            goodsListFragment.setKeyword(keyword);
        } else if (currentTab == 1) {
            selectFragment.setSearchText(keyword);
        } else if (currentTab == 2) {
            offlineStoreFragment.setSearchText2(keyword);
        }
    }

    /**
     * Wired through EstoreSearchActivity_ViewBinding, which calls this from debounced listeners on
     * both views.
     */
    @OnClick({R.id.iv_delete_histroy, R.id.ll_history})
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_histroy:
                // Clears stored history first, then the shown list, then redraws, so the tag cloud
                // empties at once.
                SearchHistory.clear();
                historyList.clear();
                historyAdapter.notifyDataChanged();
                break;
            // A tap on the history panel itself is caught here and does nothing.
            case R.id.ll_history:

                break;
        }
    }

    public void setupFragments() {
        // initData creates the list empty just before calling this, so the body runs once; a later
        // call does not rebuild the pager.
        if (fragments.size() == 0) {

            // Each page gets the intent's shop code, which may be null.
            goodsListFragment = EstoreSearchGoodsListsFragment.newInstance(shopCode, 1);
            fragments.add(goodsListFragment);
            selectFragment = EStoreHomeSelectFragment.newInstance(shopCode, true);
            fragments.add(selectFragment);
            offlineStoreFragment = EStoreHomeOfflineStoreFragment.newInstance(shopCode, true);
            fragments.add(offlineStoreFragment);

            pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
            viewpager.setAdapter(pagerAdapter);
            // A limit equal to the page count keeps all three pages alive while the user swipes.
            viewpager.setOffscreenPageLimit(fragments.size());
            if (tabs != null) {
                // Tab taps and swipes now move each other, and tab titles come from the pager
                // adapter.
                tabs.setupWithViewPager(viewpager);
            }

            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // A tab tap reaches here too through setupWithViewPager, so currentTab tracks
                    // both tabs and swipes.
                    currentTab = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContextActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search box's window token; flag 0 adds no conditions.
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }


}
