/*
 * Shows one message list chosen by the listType extra: 1 personal, 2 logistics, 3 notice, with 1
 * as the default when the extra is absent. initData sets the title bar text from
 * message_center_title and adds the matching fragment into fragment_container. The presenter is a
 * plain BasePresenter.
 */
package com.rennofen.mall.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.message.fragment.LogisticsMsgFragment;
import com.rennofen.mall.ui.message.fragment.NoticeMsgFragment;
import com.rennofen.mall.ui.tim.fragment.TimPersonalMsgFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 个人：1，物流：2，通知：3
 *
 */
public class MessageListActivity extends BaseTopActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Values other than 1 to 3 leave the title unchanged and the container empty.
     */
    int listType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_fragment;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A null intent finishes the screen before any title or fragment is set.
        if(intent == null){
            finish();
            return;
        }
        listType = intent.getIntExtra("listType", 1);
        // The titles are indexed in the message centre's tab order, so type 1 uses index 2, type 2
        // uses index 0 and type 3 uses index 1. The array therefore needs at least three entries.
        String[] strings = getResources().getStringArray(R.array.message_center_title);
        switch (listType){
            case 1:
                titlebar.getCenterTextView().setText(strings[2]);
                // The fragment is added, not replaced, so it is only added on a fresh start;
                // a recreated activity keeps the restored one.
                if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, TimPersonalMsgFragment.newInstance(false)).commit();
                break;
            case 2:
                titlebar.getCenterTextView().setText(strings[0]);
                if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, LogisticsMsgFragment.newInstance()).commit();
                break;
            case 3:
                titlebar.getCenterTextView().setText(strings[1]);
                if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, NoticeMsgFragment.newInstance()).commit();
                break;
            default:
                break;
        }
    }
}
