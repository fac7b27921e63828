/*
 * Live-stream search screen that swaps two fragments in one container: a search page and a result
 * page. A keyword comes from the edit text, through the keyboard enter key or the title bar's
 * right button, or from setText. doSearch trims the keyword, ignores empty input and switches to
 * result mode. handleBackPress shares the inResultMode flag, so the first back press from results
 * only returns to the search fragment, and a press outside result mode closes the screen. Three
 * click listeners in this package call back into doSearch, handleBackPress and etSearchKeywords,
 * so those members are package-visible.
 */
package com.rennofen.mall.ui.live.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.live.LiveSearchContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.main.SearchHistoryModel;
import com.rennofen.mall.ui.live.fragment.LiveSearchFragment;
import com.rennofen.mall.ui.live.fragment.LiveSearchResultFragment;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.cydavo.umeng.UAppUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/live/LiveSearch", extras = 200)
public class LiveSearchActivity extends BaseTopActivity implements LiveSearchContract.View, LiveSearchFragment.CallBackListener {

    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.et_search_keywords)
    EditText etSearchKeywords;
    @BindView(R.id.iv_del)
    ImageView ivDel;

    /**
     * Last keyword taken from the field or from setText. It is given to the result fragment and
     * logged under "searchKey".
     */
    String keyword;
    /**
     * True while the result fragment is the one shown. Only switchFragment writes it, and
     * handleBackPress reads it.
     */
    boolean inResultMode = false;


    /**
     * Both fragments are created on first use and then kept. Switching hides and shows them rather
     * than replacing them.
     */
    LiveSearchFragment searchFragment;
    LiveSearchResultFragment resultFragment;

    @Override
    public int getLayoutId() {
        return R.layout.act_live_search;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public LiveSearchContract.Presenter newPresenter() {
        return new LiveSearchContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        setTitleBar(titlebar);
        titlebar.getLeftTextView().setOnClickListener(new LiveSearchBackClickListener(this));
        titlebar.getRightTextView().setOnClickListener(new LiveSearchClickListener(this));

        etSearchKeywords.setHint(R.string.live_search_hint);
        // The field starts empty, so the delete icon starts hidden. The watcher below keeps the
        // two in sync afterwards.
        ivDel.setVisibility(View.INVISIBLE);
        ivDel.setOnClickListener(new LiveSearchClearClickListener(this));

        etSearchKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows emptiness on every change. For example, clearing the field
                // through the delete icon fires this with length 0 and hides the icon again.
                if (s.length() == 0) {
                    ivDel.setVisibility(View.INVISIBLE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only when a key event with the enter key code is present. Editor actions
                // that arrive with a null event return false and fall through to default handling.
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    switch (event.getAction()) {
                        // ACTION_UP searches and logs, then falls into default. Down and up both
                        // return true, so the down event is consumed without searching and a
                        // single press searches once.
                        case KeyEvent.ACTION_UP:
                            doSearch();
                            // Built after doSearch, so the map holds the keyword doSearch just
                            // read from the field.
                            Map<String, Object> map = new HashMap<>();
                            map.put("searchKey",keyword);
                            // report the search event
                            UAppUtil.logEvent(LiveSearchActivity.this, "042", map);
                        default:
                            return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Adds the search fragment at startup so the container is not empty before the first
        // search.
        switchFragment(false);
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorType, String message) {

    }

    @Override
    public void setText(String keywords) {
        // Updates both the stored keyword and the field without searching. The text watcher then
        // shows the delete icon if the text is non-empty.
        this.keyword = keywords;
        etSearchKeywords.setText(this.keyword);
    }

    final void doSearch() {
        // The keyword is read from the field, not from the keyword field, so typed edits override
        // an earlier setText. Whitespace-only input trims to an empty string and is ignored.
        this.keyword = etSearchKeywords.getText().toString().trim();
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        switchFragment(true);
    }

    /**
     * Both fragments are hidden first so that only the chosen one ends up visible. For example,
     * going back from results hides the result fragment and shows the existing search fragment.
     */
    private void switchFragment(boolean inResultMode) {
        this.inResultMode = inResultMode;
        if (null != searchFragment) {
            FragmentUtils.hide(searchFragment);
        }
        if (null != resultFragment) {
            FragmentUtils.hide(resultFragment);
        }
        if (!inResultMode) {
            if (null == searchFragment) {
                searchFragment = new LiveSearchFragment();
                FragmentUtils.add(getSupportFragmentManager(), searchFragment, R.id.fragment_container);
            } else {
                FragmentUtils.show(searchFragment);
            }
        } else {
            if (null == resultFragment) {
                // The first search passes the keyword through newInstance. Later searches reuse
                // the fragment and apply the new keyword before showing it.
                resultFragment = LiveSearchResultFragment.newInstance(keyword);
                FragmentUtils.add(getSupportFragmentManager(), resultFragment, R.id.fragment_container);
            } else {
                resultFragment.applySearchKeyWords(keyword);
                FragmentUtils.show(resultFragment);
            }
        }
        // Runs on every switch, including the return from results through back.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void showLiveHotList() {

    }

    @Override
    public void onBackPressed() {
        if (handleBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true when the caller should close the screen. In result mode it switches back to the
     * search fragment and returns false, which consumes the press.
     */
    final boolean handleBackPress() {
        if (inResultMode) {
            switchFragment(false);
            return false;
        }
        return true;
    }

    @Override
    public void initHistoryView(List<SearchHistoryModel> histories) {

    }
}
