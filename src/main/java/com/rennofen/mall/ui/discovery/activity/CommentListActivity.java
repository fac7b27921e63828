/*
 * Shows the paginated comments on one community post and lets the user post a new comment from an
 * input bar with an emoji panel. The post arrives in the launching intent, and its community id
 * keys every request. Pages go through the presenter's getCommentList and come back through
 * showContent or showError. showCommentPage then ends the refresh or load-more, updates the title
 * and rebuilds the whole list. A sent comment comes back through setComment, which clears the
 * input and reloads the first page. inputMode is shared by the emoji button, the list touch
 * handler and the keyboard listener, which together switch between the soft keyboard and the emoji
 * panel.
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
import com.rennofen.mall.contract.discovery.CommentListContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.model.discovery.CommentPageModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.message.adapter.MessagePagerAdapter;
import com.rennofen.mall.ui.message.fragment.ChatEmotionFragment;
import com.rennofen.mall.util.EmojiInputFilter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.rennofen.mall.weight.NoScrollViewPager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.common.SimpleCommonUtils;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

public class CommentListActivity extends BaseTopActivity<CommentListContract.View, CommentListContract.Presenter> implements CommentListContract.View, FuncLayout.OnFuncKeyBoardListener {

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
    @BindView(R.id.chat_text_send_btn)
    Button chatTextSendBtn;
    @BindView(R.id.chat_msg_input_viewpager)
    NoScrollViewPager chatMsgInputViewpager;
    @BindView(R.id.chat_msg_input_other_back)
    RelativeLayout chatMsgInputOtherBack;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Created in setupRecyclerView; setModuleData replaces its whole set of child adapters every
     * time a page arrives, so it must exist before the first result comes back.
     */
    DelegateAdapter adapter;
    List<DelegateAdapter.Adapter> moduleAdapters;

    /**
     * Set only in initData; loadData and sendComment both read its community id, so it must be set
     * before either runs.
     */
    private GrowgrassPageModel growgrassPage;


    // 当前输入模式，2 为表情面板展开
    private int inputMode = 0;
    /**
     * The only page of the input pager; it also writes into chatInputText and supplies the height
     * the emoji panel is given.
     */
    private ChatEmotionFragment emotionFragment;
    private MessagePagerAdapter pagerAdapter;

    @NonNull
    @Override
    public CommentListContract.Presenter createPresenter() {
        return providePresenter();
    }

    @NonNull
    public CommentListContract.Presenter providePresenter() {
        return new CommentListContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commentlist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getSerializableExtra returns null when the intent has no "dataBean" extra, and the next
        // line would then fail, so the launching screen must pass a GrowgrassPageModel under that
        // key.
        growgrassPage = (GrowgrassPageModel) getIntent().getSerializableExtra("dataBean");
        // The title first shows the post's own comment count; every loaded page later overwrites
        // it with the server total.
        String title = String.format(getResources().getString(R.string.comment_title), growgrassPage.getCommunity().getCommentAmount());
        titlebar.getCenterTextView().setText(title);
        loadData(true);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        SoftInputAdjuster.attach(this);
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        setupRecyclerView();
        setupInputView();
        // A tap on the load-state view retries from the first page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        // Pull-to-refresh is off, so the list only grows through load-more; the first page comes
        // from initData, the reload tap or a successful post.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
    }

    @Override
    public void showContent(boolean refreshOrLoad, CommentPageModel data) {
        showCommentPage(refreshOrLoad, data);
    }


    @Override
    public void showLoading(boolean pullToRefresh) {
        // pullToRefresh is ignored; every load shows state 1.
        showLoadWithConvertor(1);
    }

    /**
     * refrshOrLoad chooses which refresh-layout animation to end. The load-more switch, the title
     * and the rows are then all taken from the returned page.
     */
    public void showCommentPage(boolean refrshOrLoad, CommentPageModel pageList) {
        if (refrshOrLoad) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        // A full page of 20 suggests more may follow. For example, 40 items keep load-more on and
        // 35 turn it off, while an empty page (0 % 20 == 0) leaves it on.
        if (pageList.getData().size() % 20 != 0) {
            refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        } else {
            refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        }
        String title = String.format(getResources().getString(R.string.comment_title), pageList.getTotal());
        titlebar.getCenterTextView().setText(title);
        // The adapters are rebuilt from this list alone, so the rows shown are exactly what the
        // page model holds.
        setModuleData(pageList.getData());
        showLoadWithConvertor(4);
    }

    private void setModuleData(List<CommentListModel> pageList) {
        moduleAdapters = getPresenter().initModuleAdapter(pageList);
        adapter.setAdapters(moduleAdapters);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean refreshOrLoad, int errorCode, String errorMessage) {
        // A failed first-page load switches the screen to state 3. A failed load-more keeps the
        // rows, shows the message and dismisses any loading dialog, such as the one sendComment
        // opens.
        if (refreshOrLoad) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            ToastUtils.showShort(errorMessage);
            LoadingDialog.dismissLoadDialog();
        }
    }

    @Override
    public void loadData(boolean refreshOrLoad) {
        // true asks the presenter for the first page and false for the next one; the community id
        // comes from the post passed in the intent.
        getPresenter().getCommentList(growgrassPage.getCommunity().getId(), refreshOrLoad);
    }


    private void setupInputView() {
        SimpleCommonUtils.initEmoticonsEditText(chatInputText);
        chatInputText.setFilters(new InputFilter[]{new EmojiInputFilter()});
        // If the field has lost focus, it is made focusable again on touch. Returning false lets
        // the normal touch handling still place the cursor and open the keyboard.
        chatInputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!chatInputText.isFocused()) {
                    chatInputText.setFocusable(true);
                    chatInputText.setFocusableInTouchMode(true);
                }
                return false;
            }
        });
        ArrayList<Fragment> otherFragments = new ArrayList<>();
        emotionFragment = new ChatEmotionFragment();
        emotionFragment.setInputEditText(chatInputText);
        otherFragments.add(emotionFragment);

        // The pager holds the single emotion fragment at index 0, which toggleInputPanel selects
        // again each time it opens the panel.
        pagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(), otherFragments);
        chatMsgInputViewpager.setAdapter(pagerAdapter);
        chatMsgInputViewpager.setCurrentItem(0);
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // When the soft keyboard opens, any open emoji panel is collapsed, so the two
                // never take space at the same time.
                if (height > 0) {
                    setInputMode(0);
                }
            }
        });
    }

    /**
     * Opens a loading dialog, which setComment closes on success, then builds a comment with type
     * 0 for this post's community and the stored user's id.
     */
    private void sendComment(String commentText) {
        LoadingDialog.showLoadDialog(this);
        com.rennofen.mall.model.discovery.CommentModel data = new com.rennofen.mall.model.discovery.CommentModel();
        data.setCommentText(commentText);
        data.setCommentType(0);
        data.setCommunityId(growgrassPage.getCommunity().getId());
        // UserSpHelper.getUser() must return a user here, or building the request fails.
        data.setMemberId(UserSpHelper.getUser().getId());
        getPresenter().setComment(data);
    }

    @Override
    public void setComment() {
        // A successful post closes the dialog, clears the input and reloads from the first page,
        // so the new comment and the new total show up.
        LoadingDialog.dismissLoadDialog();
        chatInputText.setText("");
        loadData(true);
    }

    private void setupRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of item type 0 in the list's own pool.
        viewPool.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list closes the emoji panel and hides the keyboard. Returning false
                // keeps scrolling working.
                if (inputMode == 2 || inputMode == 3) {
                    setInputMode(0);
                }
                KeyboardUtils.hideSoftInput(CommentListActivity.this);
                return false;
            }
        });
    }

    @OnClick(R.id.chat_emotion)
    void emotionClick() {
        // The emoji button switches between the panel (mode 2) and the plain input (mode 0).
        if (inputMode != 2) {
            setInputMode(2);
        } else {
            setInputMode(0);
        }
    }

    @OnClick(R.id.chat_text_send_btn)
    void sendTextMsg() {
        // Whitespace-only text counts as empty, but the length check below counts the untrimmed
        // text. For example, 301 characters are rejected even if some are spaces, and the text is
        // sent untrimmed.
        if (chatInputText.getText().toString().trim().equals("")) {
            showToast(getResourceString(R.string.content_is_not_null));
        } else if (chatInputText.getText().length() > 300) {
            showToast(getResourceString(R.string.content_is_not_more_300));
        } else {
            sendComment(chatInputText.getText().toString());
        }
    }

    /**
     * All mode changes go through here, so the stored mode and the visible views stay in step.
     */
    private void setInputMode(int msgMode) {
        inputMode = msgMode;
        updateInputView();
    }

    private void updateInputView() {
        switch (inputMode) {
            case 0:
                // Mode 0 shows the emoji icon and hides the panel. Mode 2 shows the keyboard icon,
                // opens the panel and hides the soft keyboard.
                chatEmotion.setImageResource(R.mipmap.chat_wx);
                chatInputText.setVisibility(View.VISIBLE);
                toggleInputPanel(inputMode, false);
                break;
            case 2:
                chatEmotion.setImageResource(R.mipmap.chat_keybord);
                chatInputText.setVisibility(View.VISIBLE);
                toggleInputPanel(inputMode, true);
                KeyboardUtils.hideSoftInput(CommentListActivity.this);
                break;
            default:
                // Any other mode only resets the icon and leaves the panel as it is.
                chatEmotion.setImageResource(R.mipmap.chat_wx);
                chatInputText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The inputMode parameter hides the field of the same name. The panel gets the emoticon height
     * only when the mode is 2; otherwise it keeps its current layout height.
     */
    private void toggleInputPanel(int inputMode, boolean show) {
        if (show) {
            KeyboardUtils.hideSoftInput(CommentListActivity.this);
            chatMsgInputOtherBack.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams other = (LinearLayout.LayoutParams) chatMsgInputOtherBack.getLayoutParams();
            if (inputMode == 2) {
                other.height = emotionFragment.getEmoticonHeight();
                chatMsgInputViewpager.setCurrentItem(0);
            }
            chatMsgInputOtherBack.setLayoutParams(other);
        } else {
            chatMsgInputOtherBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnFuncPop(int height) {

    }

    @Override
    public void OnFuncClose() {

    }

    @Override
    protected void onDestroy() {
        // Removes the keyboard listener registered in setupInputView before the activity is torn
        // down, so the callback no longer reaches this screen.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
    }
}
