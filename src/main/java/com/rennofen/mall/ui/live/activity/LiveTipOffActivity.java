/*
 * Report screen that lists fixed reasons, lets one row be selected and submits that row through
 * the presenter. selectedIndex is shared by the adapter, which draws the selected icon, and by
 * TipOffSubmitClickListener, which reads it on submit. The value -1 means nothing is chosen yet.
 * initData needs the launching intent, hands it to the presenter first, and only then fills the
 * list and attaches the adapter.
 */
package com.rennofen.mall.ui.live.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.live.LiveTipOffContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class LiveTipOffActivity extends BaseTopActivity implements LiveTipOffContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * List positions match adapter positions, so the submit listener can read the chosen text with
     * reasons.get(selectedIndex).
     */
    List<String> reasons = new ArrayList<>();
    /**
     * Stays -1 until a row is tapped, and submit sends nothing while it is negative.
     */
    int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.act_live_tipoff;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public LiveTipOffContract.Presenter newPresenter() {
        return new LiveTipOffContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getLeftTextView().setOnClickListener(new TipOffBackClickListener(this));

        tvSubmit.setOnClickListener(new TipOffSubmitClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without an intent the screen closes before the presenter reads page parameters or the
        // list is built.
        if (null == getIntent()) {
            this.finish();
            return;
        }
        ((LiveTipOffContract.Presenter) getPresenter()).getPageParam(getIntent());

        // Eight fixed reasons, added in display order. Their indexes are the values sent on
        // submit.
        reasons.add("淫秽色情内容");
        reasons.add("非法政治内容");
        reasons.add("出售违禁品（保护野生动物/枪支弹药/危险武器/军警用品/假币假证等）");
        reasons.add("引导线下转账交易");
        reasons.add("多账号同时直播相同内容");
        reasons.add("主播头像、封面图使用明星");
        reasons.add("长时间空镜头挂机");
        reasons.add("出售假冒商品");

        final BaseAdapter listAdapter = new BaseAdapter<String>(reasons) {

            @Override
            protected void convert(BaseHolder holder, String info) {
                holder.setText(R.id.tv_context,info);
                // The row's index is found by value, so each row maps to its own position only
                // while the reason strings are distinct.
                int index = mInfos.indexOf(info);
                if(selectedIndex==index){
                    holder.setImageResource(R.id.iv,R.mipmap.feedback_sel);
                }else{
                    holder.setImageResource(R.id.iv,R.mipmap.feedback_del);
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.adp_live_tipoff;
            }
        };
        listAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int type, Object obj, int position) {
                // The whole list is redrawn so the previously selected row also gets its
                // unselected icon back. For example, tapping row 2 after row 0 redraws both rows.
                selectedIndex = position;
                listAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(listAdapter);



    }
}
