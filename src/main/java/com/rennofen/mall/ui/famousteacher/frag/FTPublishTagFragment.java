/*
 * Shows the presenter's history of topic tags in a flow layout. A tapped history tag or a newly
 * typed one becomes a DragTagModel of type 1, posted on RxBus under TAG_FT_TAG_SEL. initData and
 * setKeyword ask the presenter for history filtered by keyword, and the presenter calls
 * showContent, which builds the tag adapter from the list it holds. The delete icon clears the
 * history through a confirmation dialog, and the add row opens FTTagEditFragment for a custom tag.
 * Unlike the goods and combination fragments, this one registers no load-state service.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.famousteacher.FTPublishLabelContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.famousteacher.DragTagModel;
import com.rennofen.mall.model.famousteacher.PublishLabelHistoryModel;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 描述： 话题标签
 */
public class FTPublishTagFragment extends BaseTopFragment
        implements FTPublishLabelContract.View {


    /**
     * Filter for history lookups; it stays empty until setKeyword changes it.
     */
    String keyword = "";
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;


    @Override
    public void initView(@Nullable Bundle bundle) {

    }

    @OnClick({R.id.iv_del, R.id.ll_add})
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // History is removed only inside the listener handed to the dialog, not on the tap
            // itself.
            case R.id.iv_del:    //点击删除全部

                //展示对话框
                com.kongzue.dialog.v2.SelectDialog.show(getContext(), "请确认是否删除", " ",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((FTPublishLabelContract.Presenter) getPresenter()).removeAllCommunityContetHistory();

                            }
                        });

                break;

            // The typed tag comes back through TagEditListener. The editor is shown with the child
            // fragment manager, so it belongs to this fragment rather than to the activity.
            case R.id.ll_add:

                //添加自定义标签

                FTTagEditFragment.newInstance(new FTTagEditFragment.TagEditListener() {
                    @Override
                    public void onTagEdit(String tag) {

                        // A typed tag carries only its text and type 1, the same shape as a tapped
                        // history tag.
                        DragTagModel model = new DragTagModel();
                        model.tagName = tag;
                        model.tagType = 1;

                        RxBus.get().post("TAG_FT_TAG_SEL", model);

                    }
                }).show(getChildFragmentManager());


                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_ft_publish_label;
    }

    /**
     * Sends the initial history request with the current keyword, which is empty unless setKeyword
     * already ran.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        ((FTPublishLabelContract.Presenter) getPresenter()).findContentHistorylimit10(keyword);
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }


    /**
     * Calls the presenter directly, with no loadData step, so each call sends one history request
     * with the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        ((FTPublishLabelContract.Presenter) getPresenter()).findContentHistorylimit10(keyword);
    }

    public static FTPublishTagFragment newInstance() {
        return new FTPublishTagFragment();
    }


    public FTPublishLabelContract.Presenter newPresenter() {
        return new FTPublishLabelContract.Presenter();
    }

    /**
     * 展示历史标签
     *
     */
    @Override
    public void showContent() {


        // Rebuilt on every showContent call over the presenter's current history list. Each tag
        // inflates adapter_flow_estoretags and shows the item's tag name.
        TagAdapter tagAdapter = new TagAdapter<PublishLabelHistoryModel>(((FTPublishLabelContract.Presenter) getPresenter()).getHistoryList()) {

            @Override
            public View getView(FlowLayout parent, int position, PublishLabelHistoryModel s) {
                View view = getLayoutInflater().inflate(R.layout.adapter_flow_estoretags,
                        tagFlowLayout, false);
                TextView tv = view.findViewById(R.id.tv_tag);
                tv.setText(s.getTagName());
                return view;
            }
        };

        tagFlowLayout.setAdapter(tagAdapter);


        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                DragTagModel model = new DragTagModel();
                // The tapped position indexes the presenter's list at click time, so that list
                // must still match the one the adapter was built from.
                model.tagName = ((FTPublishLabelContract.Presenter) getPresenter()).getHistoryList().get(position).getTagName();
                model.tagType = 1;

                RxBus.get().post("TAG_FT_TAG_SEL", model);

                // Returning true reports the tap as handled by this listener.
                return true;
            }
        });


    }
}
