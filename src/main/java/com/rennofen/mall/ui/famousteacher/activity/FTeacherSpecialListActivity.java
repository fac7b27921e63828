/*
 * The screen is the view side of FTeacherSpecialListContract, and the presenter keeps the search
 * key and the list. The adapter is made in initData from getSpecialList, and showContent only
 * notifies it, never passing new data. A search, from the keyboard or the clear icon, stores the
 * trimmed keyword in the presenter and reloads from the first page. Tapping a special routes to
 * its details with the special's id.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.famousteacher.FTeacherSpecialListContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.famousteacher.FTSpecialModel;
import com.rennofen.mall.ui.famousteacher.adapter.SpecialListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：名师专题列表。Pages through the specials (20 a page), searchable by title; a special
 * opens its details.
 */
@Route(path = "/famous/FTeacherSpecialList", extras = 200)
public class FTeacherSpecialListActivity extends BaseTopActivity<FTeacherSpecialListContract.View, FTeacherSpecialListContract.Presenter>
        implements FTeacherSpecialListContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_search_keywords)
    EditText etSearchKeywords;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Null until initData, so no load may reach showContent before then.
     */
    SpecialListAdapter adapter;

    @NonNull
    @Override
    public FTeacherSpecialListContract.Presenter createPresenter() {
        return new FTeacherSpecialListContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_fteacher_special_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        titleBar.getCenterTextView().setText("名师专题");
        // A plain vertical list, one special per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Refresh reloads the first page under the current keyword; load-more fetches the next
        // one.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadData(false);
            }
        });
        // Any editor action counts as a submit, whatever its actionId, and returning true consumes
        // it.
        etSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
        etSearchKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while text is present; deleting the last character
                // hides it.
                ivDel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box also hides the icon through the watcher before the search runs
                // with an empty keyword.
                etSearchKeywords.setText("");
                search();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the screen rather than clearing the search.
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new SpecialListAdapter(getPresenter().getSpecialList());
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<FTSpecialModel>() {
            @Override
            public void onItemClick(View view, int viewType, FTSpecialModel data, int position) {
                // The id goes out as a long under "communityId", so the details screen has to read
                // a long under that key.
                ARouter.getInstance().build("/famous/FTeacherSpecialDetails")
                        .withLong("communityId", data.getId())
                        .navigation();
            }
        });
        recyclerView.setAdapter(adapter);
        // The first load comes after the adapter is set, because showContent calls
        // adapter.notifyDataSetChanged.
        loadData(true);
    }

    private void search() {
        // Trimming turns "  serum " into "serum"; a blank box stores an empty string.
        getPresenter().setSearchKey(etSearchKeywords.getText().toString().trim());
        // A search always restarts at the first page instead of appending.
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getFTSpecialList(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Once the presenter reports no more data, load-more is switched off; a later refresh sets
        // it again.
        refreshLayout.setEnableLoadMore(!getPresenter().isListNoMoreData());
        // The whole list is redrawn, since the adapter is never told which rows changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // A failure only stops the indicator, and the rows already shown stay.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
