/*
 * Shows one chat conversation, with a friend or with a group, and handles sending text, emoji,
 * voice, camera and gallery messages. The conversation arrives as a serialized MessageModel in the
 * intent extras; loadConversation builds the shared messages list and ChatMsgAdapter, then asks
 * the ChatContract.Presenter for history and extra setup. Results come back through showContent,
 * sendMsgAfter, showAutoReplyQuestions and the RxBus subscribers, all of which change the same
 * messages list before notifying the adapter. The inputMode field decides which input panel is
 * visible, and the AudioRecordManager singleton drives the voice popup through the callback
 * registered in initInputPanel.
 */
package com.rennofen.mall.ui.message.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.audio.AudioPlayManager;
import com.rennofen.mall.contract.audio.AudioRecordCallback;
import com.rennofen.mall.contract.audio.AudioRecordManager;
import com.rennofen.mall.contract.SoftInputAdjuster;
import com.rennofen.mall.contract.message.ChatContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.message.MessageBodyModel;
import com.rennofen.mall.model.message.MessageModel;
import com.rennofen.mall.model.message.QuestionMsgModel;
import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.rennofen.mall.ui.message.adapter.ChatMsgAdapter;
import com.rennofen.mall.ui.message.adapter.MessagePagerAdapter;
import com.rennofen.mall.ui.message.fragment.ChatEmotionFragment;
import com.rennofen.mall.ui.message.fragment.ChatInputOtherFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.NoScrollViewPager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sj.keyboard.widget.EmoticonsEditText;

public class ChatActivity extends BaseTopActivity implements ChatContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.root)
    LinearLayout rootView;

    @BindView(R.id.chat_voice)
    ImageView chatVoice;
    @BindView(R.id.chat_input_text)
    EmoticonsEditText chatInputText;
    @BindView(R.id.chat_send_voice)
    Button chatSendVoice;
    @BindView(R.id.chat_emotion)
    ImageView chatEmotion;
    @BindView(R.id.chat_add_other)
    ImageView chatAddOther;
    @BindView(R.id.chat_text_send_btn)
    Button chatTextSendBtn;
    @BindView(R.id.chat_msg_input_viewpager)
    NoScrollViewPager chatMsgInputViewpager;
    @BindView(R.id.chat_msg_input_other_back)
    RelativeLayout chatMsgInputOtherBack;

    private MessagePagerAdapter inputPagerAdapter;
    private ChatEmotionFragment emotionFragment;
    /**
     * Kept so the soft-input listener, the panel toggles and the message callbacks can scroll to
     * the newest row at index getItemCount() - 1.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Non-null only while a recording tip is on screen; showVoicePopup builds it once and
     * destroyTipView dismisses it and clears it together with the two tip views below, so each
     * recording gets a fresh popup.
     */
    private PopupWindow voicePopup;
    private ImageView voiceTipImage;
    private TextView voiceTipText;

    /**
     * Set from the extras in loadConversation and read by the title bar, loadData and every bus
     * subscriber to decide whether data belongs to this chat.
     */
    MessageModel conversation;
    /**
     * Backing list handed to msgAdapter; every change here is followed by a notify call so the
     * RecyclerView stays in step.
     */
    private List<MessageBodyModel> messages;
    private ChatMsgAdapter msgAdapter;

    @BindView(R.id.tv_not_connection)
    TextView tvNotConnection;
    private GoodsDetailsModel goodsDetails;

    @BindView(R.id.ll_chart)
    LinearLayout llChart; // 底部编辑框

    @Override
    public void showError(boolean isProgress, int code, String errorCode) {

    }

    @Override
    public void showLoading(boolean isLoading) {
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Returns a concrete ChatContract.Presenter, which is what the many getPresenter() casts
        // in this class depend on.
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, List<MessageBodyModel> data) {
        // Pages from the presenter go through showMessages, which prepends them to the list.
        showMessages(pullToRefresh, data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        SoftInputAdjuster.attach(this);
        setTitleBar(titlebar);
        // The right title-bar button opens the store screen with the group id as "shopId"; it does
        // nothing until a conversation is loaded.
        setTitleBarRightCustomClick(R.id.bt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (conversation == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", conversation.getGroupId());
                ActivityUtils.startActivity(bundle, StoreActivity.class);
            }
        });
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down loads an older page; false here makes showMessages keep the scroll
                // position instead of jumping to the bottom.
                loadData(false);
            }
        });
        // Only pull-down is used, for older history; new messages come in through the bus instead
        // of load-more.
        setEnableLoadMore(false);
        initListeners();
        initInputPanel();
        // The layout manager is stored so later callbacks can scroll by position.
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        // Applies the field's starting value 0, so the screen opens with the text box shown and no
        // panel.
        setInputMode(inputMode);
    }

    private void initListeners() {
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Only a keyboard that opened (height above 0) matters: it closes any emotion or
                // other panel so the two never stack, and scrolls to the newest message.
                if (height > 0) {
                    setInputMode(0);
                    layoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, 0);
                }
            }
        });
        chatInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text swaps the add-other button for the send button; clearing the box
                // swaps them back.
                if (s.length() > 0) {
                    chatAddOther.setVisibility(View.GONE);
                    chatTextSendBtn.setVisibility(View.VISIBLE);
                } else {
                    chatAddOther.setVisibility(View.VISIBLE);
                    chatTextSendBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        chatInputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点输入框获取焦点
                if (!chatInputText.isFocused()) {
                    chatInputText.setFocusable(true);
                    chatInputText.setFocusableInTouchMode(true);
                }
                // Returning false lets the EditText go on to handle the touch itself, placing the
                // cursor and opening the keyboard.
                return false;
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the message list closes an open emotion (2) or other (3) panel; voice
                // mode 1 is kept.
                if (inputMode == 2 || inputMode == 3) {
                    setInputMode(0);
                }
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(ChatActivity.this);
                // Returning false leaves the touch to the RecyclerView so the list still scrolls.
                return false;
            }
        });

        chatSendVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing the hold-to-talk button starts recording; the manager then
                        // reports back through the callback set in initInputPanel.
                        AudioRecordManager.getInstance(getContextActivity()).startRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Dragging outside the button area switches the recorder into will-cancel
                        // state, and dragging back in resumes it; see isOutsideVoiceArea for the
                        // bounds.
                        if (isOutsideVoiceArea(v, event)) {
                            AudioRecordManager.getInstance(getContextActivity()).willCancelRecord();
                        } else {
                            AudioRecordManager.getInstance(getContextActivity()).continueRecord();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // ACTION_CANCEL is handled like ACTION_UP, so a gesture the system takes
                        // away also stops the recorder here.
                        AudioRecordManager.getInstance(getContextActivity()).getAudioRecordCallback().destroyTipView();
                        // The tip view is destroyed before the recorder is stopped and released,
                        // so the popup is gone whatever the recorder reports next.
                        AudioRecordManager.getInstance(getContextActivity()).stopRecord();
                        AudioRecordManager.getInstance(getContextActivity()).destroyRecord();
                        break;
                }
                // Returning false keeps the button's own press handling.
                return false;
            }
        });
    }

    private void initInputPanel() {
        ArrayList<Fragment> inputFragments = new ArrayList<>();
        // The emotion fragment writes picked emoticons straight into the shared input box.
        emotionFragment = new ChatEmotionFragment();
        emotionFragment.setInputEditText(chatInputText);
        ChatInputOtherFragment otherFragment = new ChatInputOtherFragment();
        otherFragment.setCallBack(new ChatInputOtherFragment.AddItemClickCallBack() {
            @Override
            public void clickItemIndex(int index) {
                // Any pick closes the other panel and the keyboard before the action starts.
                setInputMode(0);
                KeyboardUtils.hideSoftInput(chatInputText);
                switch (index) {
                    // Index 0 takes a photo with the camera and 1 picks one from the gallery; 2
                    // and 3 only show the no_open toast.
                    case 0:
                        ((ChatContract.Presenter) getPresenter()).takeCamera();
                        break;
                    case 1:
                        ((ChatContract.Presenter) getPresenter()).pickPhoto();
                        break;
                    case 2:
                        showToast(getResourceString(R.string.no_open));
                        break;
                    case 3:
                        showToast(getResourceString(R.string.no_open));
                        break;
                }
            }
        });
        // Order matters: showInputPanel selects page 0 for the emotion panel and page 1 for the
        // other panel.
        inputFragments.add(emotionFragment);
        inputFragments.add(otherFragment);
        inputPagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(), inputFragments);
        chatMsgInputViewpager.setAdapter(inputPagerAdapter);
        chatMsgInputViewpager.setCurrentItem(0);
        // The recorder is a singleton keyed to this activity, so this callback is the one its tip
        // and finish events reach.
        AudioRecordManager.getInstance(this).setAudioRecordCallback(new AudioRecordCallback() {
            @Override
            public void initTipView() {
                showVoicePopup();
            }

            @Override
            public void setTimeoutTipView(int counter) {
                // Each tip update checks voicePopup first, because the manager may report after
                // destroyTipView has already cleared the views.
                if (voicePopup != null) {
                    voiceTipText.setVisibility(View.VISIBLE);
                    voiceTipText.setText(R.string.voice_rec);
                    voiceTipText.setBackgroundResource(R.color.transparent);
                }
            }

            @Override
            public void setRecordingTipView() {
                LogUtils.e("setRecordingTipView  ");
                if (voicePopup != null) {
                    voiceTipImage.setImageResource(R.mipmap.ic_volume_1);
                    voiceTipText.setVisibility(View.VISIBLE);
                    voiceTipText.setText(R.string.voice_rec);
                    voiceTipText.setBackgroundResource(R.color.transparent);
                }
            }

            @Override
            public void setAudioShortTipView() {
                if (voicePopup != null) {
                    voiceTipImage.setImageResource(R.mipmap.ic_volume_wraning);
                    voiceTipText.setText(R.string.voice_short);
                }
            }

            @Override
            public void setCancelTipView() {
                if (voicePopup != null) {
                    voiceTipImage.setImageResource(R.mipmap.ic_volume_cancel);
                    voiceTipText.setText(R.string.voice_cancel);
                    voiceTipText.setBackgroundResource(R.drawable.corner_voice_style);
                }
            }

            @Override
            public void destroyTipView() {
                if (voicePopup != null) {
                    voicePopup.dismiss();
                    voicePopup = null;
                    voiceTipImage = null;
                    voiceTipText = null;
                }
            }

            @Override
            public void onStartRecord() {
            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // Only a file that exists at the Uri's path is sent, together with the duration
                // the recorder reported.
                File file = new File(audioPath.getPath());
                if (file.exists()) {
                    ((ChatContract.Presenter) getPresenter()).sendVoiceMsg(file.getPath(), duration);
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                // Integer division groups the level into steps of 5: db 0 to 4 gives level 0 and
                // ic_volume_1, db 17 gives level 3 and ic_volume_4, and db 35 or above reaches the
                // default ic_volume_8.
                int level = db / 5;
                LogUtils.e("onAudioDBChanged db = " + db + " v = " + level);
                // Level updates can arrive while no popup is shown, so nothing is drawn then.
                if (voiceTipImage == null) {
                    return;
                }
                switch (level) {
                    case 0:
                        voiceTipImage.setImageResource(R.mipmap.ic_volume_1);
                        break;
                    case 1:
                        voiceTipImage.setImageResource(R.mipmap.ic_volume_2);
                        break;
                    case 2:
                        voiceTipImage.setImageResource(R.mipmap.ic_volume_3);
                        break;
                    case 3:
                        voiceTipImage.setImageResource(R.mipmap.ic_volume_4);
                        break;
                    case 4:
                        voiceTipImage.setImageResource(R.mipmap.ic_volume_5);
                        break;
                    case 5:
                        voiceTipImage.setImageResource(R.mipmap.ic_volume_6);
                        break;
                    case 6:
                        voiceTipImage.setImageResource(R.mipmap.ic_volume_7);
                        break;
                    default:
                        voiceTipImage.setImageResource(R.mipmap.ic_volume_8);
                        break;
                }
            }
        });
    }

    /**
     * Outside means left of, right of, or more than 40 pixels above the button; moving below it
     * still counts as inside. Example: a button at x 100, width 200, top 1500 treats rawX 50 or
     * rawY 1450 (below 1460) as outside, but rawY 1700 as inside.
     */
    private boolean isOutsideVoiceArea(View v, MotionEvent event) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + v.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    private void showVoicePopup() {
        // Built only once per recording; later initTipView calls reuse the same popup until
        // destroyTipView clears it.
        if (voicePopup == null) {
            View voiceView = View.inflate(getContextActivity(), R.layout.pop_chat_voice, null);
            voiceTipImage = (ImageView) voiceView.findViewById(R.id.rc_audio_state_image);
            voiceTipText = (TextView) voiceView.findViewById(R.id.rc_audio_state_text);
            // A full-screen popup centred on the root view covers the chat while recording.
            voicePopup = new PopupWindow(voiceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            voicePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            voicePopup.setFocusable(true);
            voicePopup.setOutsideTouchable(false);
            // Not touchable, so the finger's moves and release still reach the hold-to-talk button
            // that controls the recording.
            voicePopup.setTouchable(false);
        }
    }

    @Override
    public void getAudioPermissions() {
        // Toggles voice mode: entering mode 1 swaps the text box for the hold-to-talk button, and
        // a second call returns to mode 0.
        if (inputMode != 1) {
            setInputMode(1);
        } else {
            setInputMode(0);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent or extras there is no conversation to show, so the screen closes at
        // once.
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        loadConversation(bundle);
    }

    private void loadConversation(Bundle bundle) {
        // Both models come from the extras; goodsDetails is passed on for group chats only.
        conversation = (MessageModel) bundle.getSerializable("MessageModel");
        goodsDetails = (GoodsDetailsModel) bundle.getSerializable("GoodsDetailsModel");
        // A fresh list and adapter are made on each call, so a conversation opened through
        // onNewIntent starts empty rather than mixing with the previous one.
        messages = new ArrayList<>();
        msgAdapter = new ChatMsgAdapter(this, messages, conversation, (ChatContract.Presenter) getPresenter());
        recyclerView.setAdapter(msgAdapter);
        ((ChatContract.Presenter) getPresenter()).setMessageModel(conversation);
        // Type 2 is a friend chat: the title shows the nickname, the store button is hidden and
        // the presenter joins the friendship by mobile number.
        if (conversation.getRelationshipType() == 2) {
            titlebar.getCenterTextView().setText(conversation.getNickname());
            titlebar.getRightCustomView().setVisibility(View.INVISIBLE);
            ((ChatContract.Presenter) getPresenter()).chatJoinFriendShip(conversation.getFriendMobile());
        } else {
            titlebar.getCenterTextView().setText(conversation.getGroupName());
            // A group id of 0 hides the store button and the bottom input bar; showBottomEdit is
            // what makes the bar visible again.
            if (conversation.getGroupId() == 0) {
                titlebar.getRightCustomView().setVisibility(View.INVISIBLE);
                llChart.setVisibility(View.GONE);
            }
            chatInputText.setHint(getResources().getString(R.string.chat_hint));
            ((ChatContract.Presenter) getPresenter()).setTempGoodsMsg(messages, goodsDetails);
            ((ChatContract.Presenter) getPresenter()).getChatQuestions(conversation.getGroupId());
        }
        // true marks this as the first load, which showMessages answers by scrolling to the newest
        // message.
        loadData(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // A new intent with extras replaces the whole conversation through the same path as
        // initData; one without extras keeps the current chat.
        loadConversation(bundle);
    }

    @NonNull
    public ChatContract.Presenter newPresenter() {
        return new ChatContract.Presenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any voice message that is playing stops when the screen leaves the foreground.
        AudioPlayManager.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the soft-input callback can't reach this activity
        // after it is gone.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back closes an open emotion or other panel first
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && (inputMode == 2 || inputMode == 3)) {
            setInputMode(0);
            // The super call is skipped, so the first back press only closes the panel and the
            // activity stays open.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @OnClick(R.id.chat_voice)
    void voiceClick() {
        // Playback stops before voice mode is requested; the presenter's permission request leads
        // to getAudioPermissions, which does the mode toggle.
        AudioPlayManager.getInstance().stopPlay();
        ((ChatContract.Presenter) getPresenter()).requestAudioPermissions();
    }

    @OnClick(R.id.chat_emotion)
    void emotionClick() {
        // Tapping the emotion button again while its panel is open closes it; opening it scrolls
        // to the newest message so it stays above the panel.
        if (inputMode != 2) {
            setInputMode(2);
            layoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, 0);
        } else {
            setInputMode(0);
        }
    }

    @OnClick(R.id.chat_add_other)
    void addOtherClick() {
        // Same toggle as emotionClick, for the camera and photo panel (mode 3).
        if (inputMode != 3) {
            setInputMode(3);
            layoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, 0);
        } else {
            setInputMode(0);
        }
    }

    @OnClick(R.id.chat_text_send_btn)
    void sendTextMsg() {
        // Text that is only whitespace is ignored.
        if (chatInputText.getText().toString().trim().length() == 0) {
            return;
        }
        // The box is cleared only when the presenter reports success, so unsent text stays for
        // another try.
        if (((ChatContract.Presenter) getPresenter()).sendTxtMsg(chatInputText.getText().toString().trim())) {
            chatInputText.setText("");
        }
    }

    private int inputMode = 0;// 0 不跳起任何页面 1 录音 2 表情 3 其他

    private void setInputMode(int inputMode) {
        this.inputMode = inputMode;
        // All three icons are reset first, then the active mode's icon alone is switched to the
        // keyboard icon, which shows the tap that returns to typing.
        chatVoice.setImageResource(R.mipmap.chat_yy);
        chatEmotion.setImageResource(R.mipmap.chat_wx);
        chatAddOther.setImageResource(R.mipmap.chat_tj_icon);
        // Only voice mode hides the text box; every other mode shows it again.
        if (inputMode == 1) {
            chatInputText.setVisibility(View.GONE);
            chatSendVoice.setVisibility(View.VISIBLE);
        } else {
            chatInputText.setVisibility(View.VISIBLE);
            chatSendVoice.setVisibility(View.GONE);
        }
        switch (inputMode) {
            // Modes 0 and 1 hide the bottom panel; 2 and 3 show it with their own page.
            case 0:
                showInputPanel(inputMode, false);
                break;
            case 1:
                chatVoice.setImageResource(R.mipmap.chat_keybord);
                showInputPanel(inputMode, false);
                KeyboardUtils.hideSoftInput(this);
                break;
            case 2:
                chatEmotion.setImageResource(R.mipmap.chat_keybord);
                showInputPanel(inputMode, true);
                KeyboardUtils.hideSoftInput(this);
                break;
            case 3:
                chatAddOther.setImageResource(R.mipmap.chat_keybord);
                showInputPanel(inputMode, true);
                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }

    private void showInputPanel(int inputMode, boolean show) {
        if (show) {
            KeyboardUtils.hideSoftInput(this);
            chatMsgInputOtherBack.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatMsgInputOtherBack.getLayoutParams();
            switch (inputMode) {
                case 2:
                    // The emotion panel takes the emoticon fragment's own height, while the other
                    // panel is a fixed 150dp; the page indexes follow the fragment order set in
                    // initInputPanel.
                    params.height = emotionFragment.getEmoticonHeight();
                    chatMsgInputViewpager.setCurrentItem(0);
                    break;
                case 3:
                    params.height = SizeUtils.dp2px(150);
                    chatMsgInputViewpager.setCurrentItem(1);
                    break;
            }
            // The edited params have to be set back for the new height to take effect.
            chatMsgInputOtherBack.setLayoutParams(params);
        } else {
            chatMsgInputOtherBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendMsgAfter(MessageBodyModel message) {
        // Appends to the end, refreshes the whole list and scrolls to the new last row; the bus
        // and auto-reply paths also add their messages through here.
        messages.add(message);
        msgAdapter.notifyDataSetChanged();
        layoutManager.scrollToPosition(msgAdapter.getItemCount() - 1);
    }

    @Override
    public void showAutoReplyQuestions(List<QuestionMsgModel> questions) {
        // The questions are stored as JSON in a type 11 message stamped with the current time, and
        // are only added to the local list, not sent.
        MessageBodyModel message = new MessageBodyModel();
        Gson gson = new Gson();
        message.setContent(gson.toJson(questions));
        message.setGroupId(conversation.getGroupId());
        message.setType(11);
        message.setCt(TimeUtils.getNowString());
        sendMsgAfter(message);
    }

    @Override
    public void showBottomEdit() {
        llChart.setVisibility(View.VISIBLE);
        // After the input bar appears the list scrolls to the newest row so the bar does not cover
        // it.
        layoutManager.scrollToPosition(msgAdapter.getItemCount() - 1);
    }

    @Subscribe(tags = @Tag("TAG_CHAT_RECEIVED"), thread = EventThread.MAIN_THREAD)
    public void receivedMessage(MessageBodyModel message) {
        // Relationship type 1 matches by group id; any other type matches the friend's uuid
        // against the sender, so messages for other chats are ignored.
        if (conversation.getRelationshipType() == 1 ? conversation.getGroupId().equals(message.getGroupId()) :
                conversation.getFriendUuid().equals(message.getSenderUuid())) {
            // A new incoming message in this chat marks every message already shown as read before
            // it is appended.
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).setReadStatus(1);
            }
            sendMsgAfter(message);
            // The unread count is reset by conversation id through the presenter, for friends or
            // groups according to the type.
            if (conversation.getRelationshipType() == 2) {
                ((ChatContract.Presenter) getPresenter()).updateFriendAddressUnreadCount(conversation.getId());
            } else {
                ((ChatContract.Presenter) getPresenter()).updateUnreadGroupCount(conversation.getId());
            }
        }
    }

    @Subscribe(tags = @Tag("TAG_CHAT_SEND_RECEIPT"), thread = EventThread.MAIN_THREAD)
    public void sendMsgReceipt(MessageBodyModel message) {
        // Receipts matter only for messages this user sent.
        if (UserSpHelper.getUser().getUuid().equals(message.getSenderUuid())) {
            for (int i = 0; i < messages.size(); i++) {
                MessageBodyModel messageBody = messages.get(i);
                // The first local message with the same non-empty uniqueNo takes the new send
                // status; only that row is redrawn and the search stops there.
                if (!StringUtils.isEmpty(messageBody.getUniqueNo())) {
                    if (messageBody.getUniqueNo().equals(message.getUniqueNo())) {
                        messageBody.setSendStatus(message.getSendStatus());
                        msgAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(tags = @Tag("TAG_CHAT_READMSG"), thread = EventThread.MAIN_THREAD)
    public void readMsg(String id) {
        // A read event for this conversation's id marks all loaded messages read and redraws the
        // list.
        if (id.equals(conversation.getId())) {
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).setReadStatus(1);
            }
            msgAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(tags = @Tag("TAG_CHAT_CONNECTION"), thread = EventThread.MAIN_THREAD)
    public void chatConnection(String event) {
        // Connection events only toggle the not-connected banner: hidden when connected, shown
        // when disconnected.
        tvNotConnection.setVisibility(View.GONE);
    }

    @Subscribe(tags = @Tag("TAG_CHAT_DISCONNECTION"), thread = EventThread.MAIN_THREAD)
    public void chatDisconnection(String event) {
        tvNotConnection.setVisibility(View.VISIBLE);
    }

    public void showMessages(boolean pullToRefresh, List<MessageBodyModel> data) {
        if (data != null && data.size() > 0) {
            // The page is reversed and inserted at index 0, so it sits above the messages already
            // shown and its last item lands next to them.
            Collections.reverse(data);
            messages.addAll(0, data);
            msgAdapter.notifyDataSetChanged();
            if (pullToRefresh) {
                msgAdapter.notifyDataSetChanged();
                layoutManager.scrollToPosition(msgAdapter.getItemCount() - 1);
            } else {
                // This reduces to data.size(): with 30 messages shown and a page of 20, the count
                // is 50 and 50 - (50 - 20) = 20, the index of the first previously shown message,
                // which keeps the reader's place.
                int position = msgAdapter.getItemCount() - (msgAdapter.getItemCount() - data.size());
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        } else {
            // An empty or null page means there is no older history, so pull-down is switched off.
            setEnableRefresh(false);
            msgAdapter.notifyDataSetChanged();
        }
        // 刷新完成
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Friend chats (type 2) load by the friend's uuid and all others by group id;
        // pullToRefresh is passed through and comes back in showContent.
        if (conversation.getRelationshipType() == 2) {
            ((ChatContract.Presenter) getPresenter()).findMyFriendMessageList(pullToRefresh, conversation.getFriendUuid());
        } else {
            ((ChatContract.Presenter) getPresenter()).findGroupMessageList(pullToRefresh, conversation.getGroupId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Request 101 returns the selected image paths; only the first path is sent as an
            // image message.
            case 101:
                List<String> photos = data.getStringArrayListExtra("extra_result_selection_path");
                if (photos == null) {
                    return;
                }
                ((ChatContract.Presenter) getPresenter()).sendImgMsg(photos.get(0));
                break;
        }
    }

}
