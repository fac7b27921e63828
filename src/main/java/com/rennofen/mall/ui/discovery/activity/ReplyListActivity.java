/*
 * Shows the replies under one comment and lets the user post a reply, either to that comment or to
 * a reply picked from the list. initData reads the list model from the intent, sets the title and
 * reply target, and asks the presenter to fetch the list; results come back through showContent,
 * which rebuilds the list from adapters the presenter creates from the model. The input bar
 * switches between the soft keyboard and an emoticon panel held in a one-page view pager, with the
 * current mode kept in inputMode. Sending builds a CommentModel from replyTarget and the stored
 * list model, and setComment then clears the input, resets the target and reloads.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.SoftInputAdjuster;
import com.rennofen.mall.contract.discovery.ReplyListContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.discovery.CommentAtModel;
import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.model.discovery.CommentModel;
import com.rennofen.mall.ui.message.adapter.MessagePagerAdapter;
import com.rennofen.mall.ui.message.fragment.ChatEmotionFragment;
import com.rennofen.mall.util.EmojiInputFilter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.rennofen.mall.weight.NoScrollViewPager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.common.SimpleCommonUtils;
import sj.keyboard.widget.EmoticonsEditText;

public class ReplyListActivity extends BaseTopActivity implements ReplyListContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.chat_input_text)
    EmoticonsEditText chatInputText;
    @BindView(R.id.chat_emotion)
    ImageView chatEmotion;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.chat_msg_input_viewpager)
    NoScrollViewPager chatMsgInputViewpager;
    @BindView(R.id.chat_text_send_btn)
    Button chatTextSendBtn;
    @BindView(R.id.chat_msg_input_other_back)
    RelativeLayout chatMsgInputOtherBack;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Current input mode: 0 for the text box with the keyboard, 2 for the emoticon panel; no other
     * value is set by this class.
     */
    private int inputMode = 0;


    List<DelegateAdapter.Adapter> adapters;
    DelegateAdapter delegateAdapter;

    private MessagePagerAdapter pagerAdapter;
    private ChatEmotionFragment emotionFragment;


    /**
     * Comment a new reply is addressed to; it starts as the list's top comment, setReplyBean
     * changes it, and each bind or send resets it.
     */
    CommentModel replyTarget;
    /**
     * Set from the intent extra, then replaced by each non-null result; loadData and sendComment
     * read it directly, so it must be set before either runs.
     */
    CommentListModel commentListModel;
    /**
     * Hint read from the layout once, so it can be restored after setReplyBean replaces it with a
     * "reply @ name" hint.
     */
    private CharSequence defaultHint;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, CommentListModel data) {
        bindCommentList(pullToRefresh, data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {//键盘监听，跟随键盘动
        SoftInputAdjuster.attach(this);

        setTitleBar(titlebar);

        setRefreshLayout(refreshLayout);

        initRecyclerView();

        initChatInput();

        // Reloading from the load-state view shows the loading state and fetches again with
        // pullToRefresh set to true.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        // Only pull-to-refresh is used; each refresh calls loadData(true) for the same top
        // comment.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    /**
     * Ends every loading indicator first, so they close on both fresh and null data. On non-null
     * data it stores the model, resets the reply target and hint, and retitles with the reply
     * count. Adapters are rebuilt either way, so null data redraws from the previous model.
     */
    public void bindCommentList(boolean pullToRefresh, CommentListModel data) {
        LoadingDialog.dismissLoadDialog();


        showLoadWithConvertor(4);

        refreshLayout.finishRefresh();

        if (data != null) {
            commentListModel = data;
            replyTarget = commentListModel.getCommunityComment();
            chatInputText.setHint(defaultHint);
            // reply_title is a format string filled with getReplyTotal(); the same formatting is
            // done in initData.
            String s = String.format(getResources().getString(R.string.reply_title), commentListModel.getReplyTotal());
            titlebar.getCenterTextView().setText(s);


        }
        updateAdapters();


    }

    /**
     * The presenter builds a new adapter list from commentListModel each time, and setAdapters
     * replaces every section, so a full notifyDataSetChanged follows.
     */
    private void updateAdapters() {
        adapters = ((ReplyListContract.Presenter) getPresenter()).initModuleAdapter(commentListModel);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int resId, String errorMsg) {
        LoadingDialog.dismissLoadDialog();
        // A failed refresh changes the load-state view; any other failure keeps the page as is and
        // only shows the message as a toast.
        if (pullToRefresh) {
            showLoadWithConvertor(3);

        } else {
            ToastUtils.showShort(errorMsg);
            LoadingDialog.dismissLoadDialog();
        }
    }

    /**
     * pullToRefresh is not passed on: every load fetches by the top comment's id, whether from the
     * first load, a refresh or a send.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

        ((ReplyListContract.Presenter) getPresenter()).getCommentList(commentListModel.getCommunityComment().getId());
    }

    private void initChatInput() {
        //表情管理器
        SimpleCommonUtils.initEmoticonsEditText(chatInputText);
        // Read after the emoticon setup, so the saved hint is whatever the box shows at that
        // point.
        defaultHint = chatInputText.getHint();
        //为编辑框设置表情过滤
        chatInputText.setFilters(new InputFilter[]{new EmojiInputFilter()});
        //表情布局的滚动条 点击其他部分 收起键盘则不显示
        chatInputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //如果触摸输入框，获取焦点，借此屏蔽滚动条获取焦点问题
                if (!chatInputText.isFocused()) {
                    chatInputText.setFocusable(true);
                    chatInputText.setFocusableInTouchMode(true);
                }
                // Returning false lets the EditText still handle the touch itself, placing the
                // cursor and opening the keyboard.
                return false;
            }
        });

        // The pager holds a single emoticon page; the fragment is given the input box so picked
        // emoticons go straight into it.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        emotionFragment = new ChatEmotionFragment();
        emotionFragment.setInputEditText(chatInputText);
        fragmentList.add(emotionFragment);

        pagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(), fragmentList);
        chatMsgInputViewpager.setAdapter(pagerAdapter);
        chatMsgInputViewpager.setCurrentItem(0);

        // When the keyboard opens (height above 0), the mode goes back to text and the emoticon
        // panel hides; a closing keyboard leaves the mode unchanged.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    switchInputMode(0);
                }
            }
        });
    }

    /**
     * Shows a loading dialog, then builds the new comment. replyCommentId is always the top
     * comment's id, while replyMemberId is the target's member. So a reply to a nested reply still
     * hangs under the top comment and names the nested author.
     */
    private void sendComment(String content) {
        LoadingDialog.showLoadDialog(this);

        CommentModel parentComment = new CommentModel();
        parentComment.setCommentText(content);
        parentComment.setCommentType(1);

        parentComment.setCommunityId(replyTarget.getCommunityId());
        parentComment.setMemberId(UserSpHelper.getUser().getId());

        parentComment.setReplyCommentId(commentListModel.getCommunityComment().getId());

        parentComment.setReplyMemberId(replyTarget.getMemberId());

        // Right after a bind or a send, replyTarget is the top comment object itself, so no
        // at-list is added; only a target picked with setReplyBean produces one entry for its
        // member.
        if (!replyTarget.equals(commentListModel.getCommunityComment())) {

            List<CommentAtModel> commentAtList = new ArrayList<>();

            CommentAtModel commentAtModel = new CommentAtModel();
            commentAtModel.setAtMemberId(replyTarget.getMemberId());

            commentAtList.add(commentAtModel);

            parentComment.setCommentAtList(commentAtList);
        }
        ((ReplyListContract.Presenter) getPresenter()).setComment(parentComment);
    }

    @Override
    public void setComment() {
        LoadingDialog.dismissLoadDialog();
        chatInputText.setText("");

        replyTarget = commentListModel.getCommunityComment();
        chatInputText.setHint(defaultHint);
        loadData(false);
    }

    @Override
    public void setReplyBean(CommentModel replyBean) {

        replyTarget = replyBean;

        chatInputText.setHint(getResources().getString(R.string.reply) + " @ " + replyBean.getMemberName());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read under the key "dataBean"; when it is absent, nothing is titled or loaded and
        // commentListModel stays null.
        commentListModel = (CommentListModel) getIntent().getSerializableExtra("dataBean");

        if (commentListModel != null) {
            String format = String.format(getResources().getString(R.string.reply_title), commentListModel.getReplyTotal());
            titlebar.getCenterTextView().setText(format);
            replyTarget = commentListModel.getCommunityComment();
            loadData(false);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply;
    }

    @NonNull
    public ReplyListContract.Presenter newPresenter() {
        return new ReplyListContract.Presenter();
    }

    private void initRecyclerView() {


        // VirtualLayoutManager with a DelegateAdapter lets each module adapter from the presenter
        // lay out its own section of one list.
        VirtualLayoutManager mLayoutManager = new VirtualLayoutManager(getContextActivity());
        this.recyclerView.setLayoutManager(mLayoutManager);

        //设置复用
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of view type 0 in a pool set on this list alone.
        viewPool.setMaxRecycledViews(0, 40);


        // true marks item view types as shared across sub-adapters, so recycled views can move
        // between sections.
        delegateAdapter = new DelegateAdapter(mLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

    }


    @OnClick(R.id.chat_emotion)
    void emotionClick() {
        if (inputMode != 2) {
            switchInputMode(2);
        } else {

            switchInputMode(0);
        }
    }

    @OnClick(R.id.chat_text_send_btn)
    void sendTextMsg() {
        if (chatInputText.getText().toString().trim().equals("")) {
            showToast(getResourceString(R.string.content_is_not_null));
        } else if (chatInputText.getText().length() > 300) {
            showToast(getResourceString(R.string.content_is_not_more_300));
        } else {

            sendComment(chatInputText.getText().toString());

        }
    }

    // 切换输入模式，文本、表情
    private void switchInputMode(int newMode) {
        // The icon and box visibility are reset on every switch, so only mode 2 needs to change
        // them.
        inputMode = newMode;
        chatEmotion.setImageResource(R.mipmap.chat_wx);
        chatInputText.setVisibility(View.VISIBLE);
        switch (newMode) {
            case 0://显示文字输入框
                setInputPanelVisible(newMode, false);
                break;
            case 2://显示表情输入框
                chatEmotion.setImageResource(R.mipmap.chat_keybord);

                setInputPanelVisible(newMode, true);
                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }


    /**
     * Showing the panel hides the keyboard first, then sizes the panel to the emoticon fragment's
     * height in mode 2. Hiding sets it to GONE without opening the keyboard.
     */
    private void setInputPanelVisible(int newMode, boolean visible) {
        if (visible) {
            KeyboardUtils.hideSoftInput(this);
            chatMsgInputOtherBack.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams chatMsgInputOtherBackParams = (LinearLayout.LayoutParams) chatMsgInputOtherBack.getLayoutParams();
            if (newMode == 2) {
                chatMsgInputOtherBackParams.height = emotionFragment.getEmoticonHeight();
                chatMsgInputViewpager.setCurrentItem(0);
            }
            chatMsgInputOtherBack.setLayoutParams(chatMsgInputOtherBackParams);

        } else {
            chatMsgInputOtherBack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {

        // Removes the soft-input listener registered in initChatInput before the activity goes
        // away.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());

        super.onDestroy();
    }
}
