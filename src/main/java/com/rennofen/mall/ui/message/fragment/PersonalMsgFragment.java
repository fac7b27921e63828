/*
 * Shows the list of chat conversations and opens a chat when one is tapped. newInstance stores an
 * isAll flag in the arguments, initData reads it and starts the first load, and loadData passes it
 * to the presenter's findChatList. showContent and showError take the outcome and update the list
 * and the load-state page. Pull-to-refresh, the load-state reload action and the RxBus chat
 * received and chat sent events all reload the whole list, and tapping a row clears its unread
 * count both locally and through the presenter.
 */
package com.rennofen.mall.ui.message.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.message.MsgContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.message.MessageBodyModel;
import com.rennofen.mall.model.message.MessageModel;
import com.rennofen.mall.ui.message.activity.ChatActivity;
import com.rennofen.mall.ui.message.adapter.PersonalMsgAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PersonalMsgFragment extends BaseTopFragment implements MsgContract.View {
    /**
     * isAll is kept in the arguments Bundle under "isAll" so it is still there when the fragment
     * is re-created; initData reads it back.
     */
    public static PersonalMsgFragment newInstance(boolean isAll) {
        PersonalMsgFragment fragment = new PersonalMsgFragment();
        Bundle args = new Bundle();
        args.putBoolean("isAll", isAll);
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<MessageModel> messages;
    private PersonalMsgAdapter adapter;
    /**
     * Stays false until initData reads the argument; loadData sends whatever value is current.
     */
    private boolean isAll;

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    protected boolean isMultiFragment() {
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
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
        // Load-more is off; each load replaces the whole list.
        setEnableLoadMore(false);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        messages = new ArrayList<>();
        adapter = new PersonalMsgAdapter(messages);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The item is taken from messages by position rather than from the data argument,
                // so it is the same object whose unread count is reset below.
                MessageModel msg = messages.get(position);
                Bundle bundle = new Bundle();
                // The whole MessageModel is passed to ChatActivity as a Serializable under the key
                // "MessageModel".
                bundle.putSerializable("MessageModel", msg);
                ActivityUtils.startActivity(bundle, ChatActivity.class);
                // Relationship type 2 clears the unread count through
                // updateFriendAddressUnreadCount; every other type goes through
                // updateUnreadGroupCount.
                if (msg.getRelationshipType() == 2) {
                    ((MsgContract.Presenter) getPresenter()).updateFriendAddressUnreadCount(msg.getId());
                } else {
                    ((MsgContract.Presenter) getPresenter()).updateUnreadGroupCount(msg.getId());
                }
                // The unread count is zeroed locally without waiting for the presenter, and
                // notifyDataSetChanged redraws every row.
                msg.setUnreadCount(0);
                adapter.notifyDataSetChanged();
            }
        });
        // A 1dp divider in color_e2e2e2 separates the rows of the vertical list.
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL
                , SizeUtils.dp2px(1.0F), getResources().getColor(R.color.color_e2e2e2));
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The fragment must come from newInstance, or getArguments returns null here; isAll must
        // be set before loadData, which reads it, and defaults to true when the key is absent.
        isAll = getArguments().getBoolean("isAll", true);
        // The loading state is shown here because showLoading does nothing in this fragment.
        showLoadWithConvertor(1);
        loadData(true);
    }

    @NonNull
    public MsgContract.Presenter newPresenter() {
        return new MsgContract.Presenter<>();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    /**
     * A non-empty result replaces the whole list; a null or empty one shows state 2 and leaves the
     * old rows in the list, whatever pullToRefresh is. Example: with 4 rows shown, a result of 2
     * leaves 2 rows, while an empty result shows state 2 and keeps all 4 in the list.
     */
    public void showMessages(boolean pullToRefresh, List<MessageModel> content) {
        if (content == null || content.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            messages.clear();
            messages.addAll(content);
            adapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        }
        // Only the refresh indicator is stopped, since load-more is disabled.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showContent(boolean refresh, Object data) {
        showMessages(refresh, (List<MessageModel>) data);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        }
    }

    /**
     * pullToRefresh is ignored: every call fetches the full conversation list for the current
     * isAll.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((MsgContract.Presenter) getPresenter()).findChatList(isAll);
    }

    /**
     * Runs on the main thread for each TAG_CHAT_RECEIVED event and reloads the whole list; the
     * message body itself is not used.
     */
    @Subscribe(tags = {@Tag("TAG_CHAT_RECEIVED")}, thread = EventThread.MAIN_THREAD)
    public void receivedMessage(MessageBodyModel msg) {
        loadData(true);
    }

    /**
     * Handles TAG_CHAT_SEND the same way, reloading the list on the main thread.
     */
    @Subscribe(tags = {@Tag("TAG_CHAT_SEND")}, thread = EventThread.MAIN_THREAD)
    public void sendMessage(MessageBodyModel msg) {
        loadData(true);
    }
}
