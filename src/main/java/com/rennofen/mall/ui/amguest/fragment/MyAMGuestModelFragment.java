/*
 * Shows a paged, pull-to-refresh list of team entries fetched by the presenter. The list is
 * filtered by a list type, a search keyword and an optional month range. newInstance stores the
 * list type in the arguments, and initData reads it and loads the first page. Every load passes
 * the current searchKeyword, startTime, endTime and listType to findTeamAmGuest. Results arrive
 * through showContent and showError, which finish the refresh or load-more gesture, switch the
 * load-status view and rebuild the adapters. The search box, its clear icon and the month picker
 * each change a filter field and reload page one. The helper listener classes reach back through
 * package-visible fields.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.MyAMGuestModelContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.amguest.MyTeamModel;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.IconTextView;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyAMGuestModelFragment extends BaseTopFragment<MyAMGuestModelContract.View, MyAMGuestModelContract.Presenter> implements
        MyAMGuestModelContract.View {
    /**
     * Bound by MyAMGuestModelFragment_ViewBinding, which assigns these fields directly and so
     * needs them non-private.
     */
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_search_keywords) public EditText mSearchEt;
    @BindView(R.id.ic_et_del) public IconTextView mIcEtDel;
    @BindView(R.id.iv_select_time) ImageView iv_select_time;

    /**
     * Read from the arguments in initData. It stays 0 when the fragment has no arguments.
     */
    private int listType;
    /**
     * The three filter fields start empty and are sent unchanged with every load, so a keyword and
     * a month range apply together.
     */
    private String searchKeyword = "";
    private String startTime = "";
    private String endTime = "";

    /**
     * Holds the page most recently passed to bindTeamContent. After that call it is never null.
     */
    List<MyTeamModel.MyTeamBean> teamBeans;
    DelegateAdapter adapter;
    List<DelegateAdapter.Adapter> adapters;

    @NonNull @Override
    public MyAMGuestModelContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, MyTeamModel model) {
        bindTeamContent(isRefresh, model);
    }

    public static MyAMGuestModelFragment newInstance(int listType) {
        MyAMGuestModelFragment fragment = new MyAMGuestModelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        setRefreshLayout(refreshLayout);
        setupRecyclerView();
        // Builds timePicker here, so it exists before the select-time icon's listener can show it.
        setupTimePicker();
        setLoadService(refreshLayout, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                // Reloading from the status view shows the loading state first, then fetches page
                // one.
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(R.mipmap.tz_icon, R.string.empty), new ErrorViewCallback());

        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes false to ask for the next page. Refresh and every filter change
                // pass true.
                loadData(false);
            }
        });

        iv_select_time.setOnClickListener(new TimeSelectClickListener(this));

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility uses the trimmed text, so input that is only whitespace hides the
                // clear icon.
                mIcEtDel.setVisibility((TextUtils.isEmpty(mSearchEt.getText().toString().trim())) ? View.GONE :
                        View.VISIBLE);
                // The trimmed text decides the branch, but the untrimmed text is stored. So "  ab
                // " is searched as typed, while "   " becomes an empty keyword. Either way, each
                // edit reloads page one.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    searchKeyword = mSearchEt.getText().toString();
                    loadData(true);
                } else {
                    searchKeyword = "";
                    loadData(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // keyEvent can be null for IME actions, so it is checked before its key code is
                // read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent
                                .KEYCODE_SEARCH)) {

                    if (!TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                                .INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mSearchEt.getWindowToken(), InputMethodManager
                                .HIDE_NOT_ALWAYS);

                        searchKeyword = mSearchEt.getText().toString();
                        loadData(true);
                    }
                    // Any search action is consumed, even with empty text. Only non-empty text
                    // hides the keyboard and starts a search.
                    return true;
                }
                return false;
            }
        });
        mIcEtDel.setOnClickListener(new ClearSearchClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded, and listType keeps its default.
        if (bundle == null) {
            return;
        }
        listType = bundle.getInt("listType");
        showLoading(true);
        loadData(true);
    }

    @NonNull
    public MyAMGuestModelContract.Presenter newPresenter() {
        return new MyAMGuestModelContract.Presenter();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myamguest;
    }

    public void bindTeamContent(boolean isRefresh, MyTeamModel data) {
        teamBeans = data.getContent();
        // A null or empty page is replaced by an empty list, so the size check and updateAdapters
        // below always get a list. Status 2 is shown in that case, and 4 otherwise.
        if (teamBeans == null || teamBeans.size() == 0) {
            teamBeans = new ArrayList<>();
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
        // Ends whichever gesture started this load.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // only a full page of 20 can have more to load
        if (teamBeans.size() % 20 == 0) {
            // With 20 or 40 items load-more stays on. With 7 it is turned off.
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        updateAdapters(teamBeans);
    }

    @Override
    public void showError(boolean isRefresh, int errorMode, String msg) {
        // A failed refresh switches the status view to 3. A failed load-more only shows a toast
        // and leaves the rows already shown.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(msg);
        }
    }

    private void setupRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of view type 0 in the shared pool.
        viewPool.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }

    private void updateAdapters(List<MyTeamModel.MyTeamBean> datas) {
        // The presenter builds a fresh adapter list from datas. setAdapters replaces the previous
        // list before the full redraw.
        adapters = getPresenter().initModuleAdapter(datas);
        adapter.setAdapters(adapters);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().findTeamAmGuest(isRefresh, searchKeyword, startTime, endTime, listType);

    }

    /**
     * Package-visible so the picker's layout callback and click listeners can reach the picker and
     * its option state.
     */
    TimePickerView timePicker;
    /**
     * Holds two entries added in setupTimePicker. Index 0 selects a month range and index 1 clears
     * it. They are shown on the picker's hour_custom wheel.
     */
    List<String> timeOptions = new ArrayList<>();
    /**
     * Set by HourSelectedListener when the wheel moves. It starts at 0, so confirming without
     * touching the wheel filters by month.
     */
    int timeOptionIndex = 0;

    private void setupTimePicker() {
        // Options are added before the builder runs, so the list is already filled when
        // TimePickerLayoutCallback gives it to the wheel adapter.
        timeOptions.add(getResourceString(R.string.select_year_mouth));
        timeOptions.add(getResourceString(R.string.select_all));
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Index 0 turns the picked date into a whole-month range: the formatted first day
                // plus " 00:00:00" up to the formatted last day plus " 23:59:59". Any other index
                // removes the range. Both branches reload page one.
                if (timeOptionIndex == 0) {

                    startTime = formatDate(DateUtils.getFirstDayOfMonth(date)) + " 00:00:00";
                    endTime = formatDate(DateUtils.getLastDayOfMonth(date)) + " 23:59:59";
                    loadData(true);
                } else {
                    startTime = "";
                    endTime = "";
                    loadData(true);
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.color_FF0D86))
                .setCancelColor(R.color.color_FF0D86)
                .setLineSpacingMultiplier(1.6f)
                .setLayoutRes(R.layout.pickerview_time_subscribe, new TimePickerLayoutCallback(this))
                .build();

        // Only when a dialog exists is its content pinned to the bottom at full width, with a
        // slide animation.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            android.view.Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private String formatDate(Date date) {
        // A new formatter is made for each call, using the pattern yyyy-MM-dd in the default
        // locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
