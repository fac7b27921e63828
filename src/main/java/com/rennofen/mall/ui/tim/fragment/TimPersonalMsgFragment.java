/*
 * Shows the user's IM conversations in a pull-to-refresh list and keeps that list current. Every
 * load goes through loadData to the presenter's findChatList. The presenter answers with
 * showContent, which forwards to showConversations, or with showError, and these refill the shared
 * conversations list and switch the load-state page. Reloads are triggered by pull-down, retry,
 * onResume, two RxBus tags and IM conversation-refresh events. The IM listener is added in
 * initData and removed in onDestroyView, and the isAll flag from newInstance reaches the presenter
 * in initData.
 */
package com.rennofen.mall.ui.tim.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.tim.TUIKit;
import com.rennofen.mall.contract.tim.TimMsgContract;
import com.rennofen.mall.contract.tim.base.IMEventListener;
import com.rennofen.mall.contract.tim.conversation.ConversationInfo;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.message.MessageBodyModel;
import com.rennofen.mall.ui.tim.ChatLauncher;
import com.rennofen.mall.ui.tim.adapter.ConversationAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.ArrayList;
import java.util.List;

public class TimPersonalMsgFragment extends BaseTopFragment implements TimMsgContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter receives this same list instance. The list is only cleared and refilled, never
     * replaced, so the adapter always shows its current contents.
     */
    private List<ConversationInfo> conversations;
    private ConversationAdapter conversationAdapter;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean isAll, List<ConversationInfo> value) {
        showConversations(isAll, (List<ConversationInfo>) value);
    }


    /**
     * isAll travels through the arguments Bundle. initData reads it with a default of true, so a
     * fragment created without this factory behaves as if isAll were true.
     */
    public static TimPersonalMsgFragment newInstance(boolean isAll) {
        TimPersonalMsgFragment fragment = new TimPersonalMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAll", isAll);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isMultiFragment() {
        // Wraps refreshLayout in the load-state service. Tapping retry on a state page starts a
        // full reload.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            //点击重试调用的方法
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override

    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        // Only pull-down refresh is enabled, because the conversation list is always loaded as a
        // whole.
        setEnableLoadMore(false);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        conversations = new ArrayList<>();
        recyclerView.setAdapter(conversationAdapter = new ConversationAdapter(conversations));
        conversationAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int viewType, Object data, int position) {
                // The item is read from the fragment's list by position rather than from the data
                // argument. After the chat opens, its unread count is set to 0 locally and the
                // list is redrawn, so the badge clears before the next load arrives.
                ConversationInfo conversationInfo = conversations.get(position);
                ChatLauncher.openConversation(conversationInfo);
                conversationInfo.setUnRead(0);
                conversationAdapter.notifyDataSetChanged();
            }
        });
        // Adds a 1dp vertical-list divider in color_e2e2e2.
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, SizeUtils.dp2px(1.0F), getResources().getColor(R.color.color_e2e2e2)));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TimMsgContract.Presenter) getPresenter()).setAll(getArguments().getBoolean("isAll", true));
        showLoadWithConvertor(1);
        loadData(true);
        // This listener is removed again in onDestroyView.
        TUIKit.addIMEventListener(imEventListener);
    }

    @Override
    public void showLoading(boolean isAll) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @NonNull
    public TimMsgContract.Presenter newPresenter() {
        return new TimMsgContract.Presenter();
    }

    public void showConversations(boolean isAll, List<ConversationInfo> values) {
        // A null or empty result does not clear the list: the old items stay in it and only the
        // load state changes, to 2.
        if (values == null || values.size() == 0){
           showLoadWithConvertor(2);
        }else {
            conversations.clear();
            conversations.addAll(values);
            conversationAdapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        }
        // finishRefresh runs in both branches, so the pull-down indicator stops whether or not
        // conversations arrived.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(boolean isAll, int statusCode, String msg) {
        // The page changes only when isAll is true. This method never calls finishRefresh.
        if (isAll) {
            showLoadWithConvertor(3);
        }
    }

    /**
     * The isAll parameter is not used here. Which conversations are fetched depends on the flag
     * passed to the presenter in initData.
     */
    @Override
    public void loadData(boolean isAll) {
        ((TimMsgContract.Presenter) getPresenter()).findChatList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the foreground, for example after returning
        // from a chat opened from this list, so unread counts are refreshed.
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the view is torn down, so later IM events no longer start
        // loads that update refreshLayout.
        TUIKit.removeIMEventListener(imEventListener);
        super.onDestroyView();
    }

    /**
     * Both handlers ignore the message payload. Any chat received or sent under these tags causes
     * a full reload on the main thread.
     */
    @Subscribe(tags = {@Tag("TAG_CHAT_RECEIVED")}, thread = EventThread.MAIN_THREAD)
    public void receivedMessage(MessageBodyModel messageBodyVoModel) {
        loadData(true);
    }

    @Subscribe(tags = {@Tag("TAG_CHAT_SEND")}, thread = EventThread.MAIN_THREAD)
    public void sendMessage(MessageBodyModel messageBodyVoModel) {
        loadData(true);
    }

    /**
     * Created in a field initializer, so the instance already exists when initData registers it.
     * The same instance is then unregistered in onDestroyView.
     */
    private IMEventListener imEventListener = new IMEventListener() {
        @Override
        public void onRefreshConversation(List<V2TIMConversation> conversations) {
            super.onRefreshConversation(conversations);
            loadData(true);
        }
    };
}
