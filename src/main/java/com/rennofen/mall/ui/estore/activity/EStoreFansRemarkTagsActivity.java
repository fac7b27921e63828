/*
 * Edits the remark and tag for one member, identified by the "subId" extra. initData asks the
 * presenter for the member's current remark and for the list of available labels. The presenter
 * answers through showRemark and showLabels, which fill the two text fields and a tag cloud.
 * Tapping a tag copies it into the tag field. The title bar's right text saves both fields through
 * RemarkTagsSaveClickListener.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreFansRemarkTagsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.estore.ESotreFansRemarkModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class EStoreFansRemarkTagsActivity extends BaseTopActivity implements EStoreFansRemarkTagsContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_tags)
    EditText etTags;
    @BindView(R.id.tagflowlayout)
    TagFlowLayout tagflowlayout;

    /**
     * Taken from "subId"; 0 means the extra was missing. The save listener reads it directly.
     */
    int memberId;

    @Override
    public int getLayoutId() {
        return R.layout.act_estore_fans_remarktags;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The title bar's right text acts as the save button.
        titlebar.getRightTextView().setOnClickListener(new RemarkTagsSaveClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.memberId = getIntent().getIntExtra("subId", 0);
        // getIntExtra returns the default 0 when "subId" is absent, so the screen closes before
        // any presenter request.
        if (this.memberId == 0) {
            finish();
            return;
        }
        ((EStoreFansRemarkTagsContract.Presenter) getPresenter()).getAmguestRemark(this.memberId);
        ((EStoreFansRemarkTagsContract.Presenter) getPresenter()).getAmguestRemarkLabel();
    }

    @NonNull
    public EStoreFansRemarkTagsContract.Presenter newPresenter() {
        return new EStoreFansRemarkTagsContract.Presenter();
    }

    @Override
    public void showRemark(ESotreFansRemarkModel object) {
        // A null result leaves both fields as they are.
        if (object == null) {
            return;
        }
        etRemark.setText(object.getRemark());
        etTags.setText(object.getLabel());
    }

    @Override
    public void showLabels(ArrayList<String> list) {
        if (list == null) {
            return;
        }

        // Each tag view is inflated against tagflowlayout without attaching, so it gets the
        // parent's layout params and the adapter adds it.
        tagflowlayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = getLayoutInflater().inflate(R.layout.adapter_flow_estoretags,
                        tagflowlayout, false);
                ((TextView) view.findViewById(R.id.tv_tag)).setText(s);
                return view;
            }
        });
        tagflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Replaces the whole field rather than appending: tapping the tag at position 2 of
                // ["a","b","c"] sets the text to "c".
                etTags.setText(list.get(position));
                return true;
            }
        });
    }
}
