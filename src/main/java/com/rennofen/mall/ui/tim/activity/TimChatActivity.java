/*
 * Runs a one-to-one chat screen on top of a TimChatContract presenter, which loads, sends and
 * receives messages and reports back through the View callbacks here. The activity owns the
 * messages list that TimChatMsgAdapter renders, and it changes that list in place on add, resend,
 * update, delete and read-receipt callbacks. The input bar has four modes, and setInputMode keeps
 * the icons, the text field or voice button, and the bottom panel from switchInputPanel in step.
 * Touches on the voice button drive AudioRecordManager, whose callback shows a popup and hands
 * finished recordings to the presenter.
 */
package com.rennofen.mall.ui.tim.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.SoftInputAdjuster;
import com.rennofen.mall.contract.audio.AudioRecordCallback;
import com.rennofen.mall.contract.audio.AudioRecordManager;
import com.rennofen.mall.contract.tim.TUIKit;
import com.rennofen.mall.contract.tim.TimChatContract;
import com.rennofen.mall.contract.tim.base.IMEventListener;
import com.rennofen.mall.contract.tim.message.MessageInfo;
import com.rennofen.mall.contract.tim.utils.AudioPlayer;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.message.MessageBodyModel;
import com.rennofen.mall.ui.message.adapter.MessagePagerAdapter;
import com.rennofen.mall.ui.message.fragment.ChatEmotionFragment;
import com.rennofen.mall.ui.message.fragment.ChatInputOtherFragment;
import com.rennofen.mall.ui.tim.adapter.TimChatMsgAdapter;
import com.rennofen.mall.weight.NoScrollViewPager;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sj.keyboard.widget.EmoticonsEditText;

/**
 * Acts as the presenter's view; the presenter instance comes from createPresenter.
 */
public class TimChatActivity extends BaseTopActivity<TimChatContract.View, TimChatContract.Presenter> implements TimChatContract.View{


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Built in initMessageList together with messages; the adapter gets this same list instance,
     * so every in-place change below must be followed by a notify call.
     */
    private TimChatMsgAdapter msgAdapter;
    private List<MessageInfo> messages;

    //emotion
    @BindView(R.id.chat_add_other)
    ImageView chatAddOther;
    @BindView(R.id.chat_text_send_btn)
    Button chatTextSendBtn;
    @BindView(R.id.chat_voice)
    ImageView chatVoice;
    @BindView(R.id.chat_input_text)
    EmoticonsEditText chatInputText;
    @BindView(R.id.chat_emotion)
    ImageView chatEmotion;
    @BindView(R.id.chat_send_voice)
    Button chatSendVoice;

    @BindView(R.id.chat_msg_input_other_back)
    RelativeLayout chatMsgInputOtherBack;
    @BindView(R.id.chat_msg_input_viewpager)
    NoScrollViewPager chatMsgInputViewpager;
    /**
     * Anchor for the recording popup in showVoicePopup; if it is not bound, no popup is shown.
     */
    @BindView(R.id.root)
    LinearLayout rootView;
    @BindView(R.id.tv_not_connection)
    TextView tvNotConnection;


    /**
     * A non-null popup means voiceTipImage and voiceTipText are valid, because showVoicePopup
     * creates all three together and destroyTipView clears all three.
     */
    private PopupWindow voicePopup;
    // 显示语音图标按钮
    private ImageView voiceTipImage;
    // 语音布局
    private TextView voiceTipText;

    /**
     * Assigned in initView; every scroll in this class goes through it.
     */
    private LinearLayoutManager layoutManager;
    private ChatEmotionFragment emotionFragment;//表情Fragment
    private MessagePagerAdapter inputPagerAdapter;

    //输入模式 0 键盘 1 语音 2 表情 3 更多
    private int inputMode = 0;


    /*im im*/
    private IMEventListener imListener = new IMEventListener() {
        // Messages that TUIKit.isLiveGroupMsg accepts are dropped here and never reach the
        // presenter or the list.
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            super.onNewMessage(msg);
            if (TUIKit.isLiveGroupMsg(msg)) {
                return;
            }
            getPresenter().receivedMessage(msg);
        }

        @Override
        public void onRecvC2CReadReceipt(java.util.List<V2TIMMessageReceipt> receiptList) {
            super.onRecvC2CReadReceipt(receiptList);
            // Read receipts go to the presenter, which can then call updateReadReceipt.
            getPresenter().onReadReceipt(receiptList);
        }
    };


    /**
     * An intent without extras ends the screen at once, because the presenter needs the extras
     * bundle to know which chat to open.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        Bundle extras = intent.getExtras();
        if (null == extras) {
            finish();
            return;
        }
        initMessageList(extras);
        // The IM listener is registered only after the list and adapter exist, and onDestroy
        // removes it.
        TUIKit.addIMEventListener(imListener);
    }


    /**
     * Toggles the emoticon panel; opening it also scrolls to the newest item so the latest message
     * stays in view above the panel.
     */
    @OnClick(R.id.chat_emotion) void emotionClick() {
        if (inputMode != 2) {
            setInputMode(2);
            layoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, 0);
        } else {
            setInputMode(0);
        }
    }

    @OnClick(R.id.chat_add_other) void addOtherClick() {
        if (inputMode != 3) {
            setInputMode(3);
            layoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, 0);
        } else {
            setInputMode(0);
        }
    }

    /**
     * Only stops playback and asks for permission; the voice-mode toggle itself is in
     * getAudioPermissions.
     */
    @OnClick(R.id.chat_voice) void voiceClick() {
        AudioPlayer.getInstance().stopPlay();
        getPresenter().requestAudioPermissions();
    }

    @OnClick(R.id.chat_text_send_btn) void sendTextMsg() {
        // Whitespace-only input is ignored, and the trimmed text is what gets sent.
        if (chatInputText.getText().toString().trim().length() == 0) {
            return;
        }
        getPresenter().sendTxtMsg(chatInputText.getText().toString().trim());
        // Clearing the field fires the TextWatcher, which swaps the send button back to the
        // add-other icon.
        chatInputText.setText("");
    }

    @Override
    public void getAudioPermissions() {
        if (inputMode != 1) {
            setInputMode(1);
        } else {
            setInputMode(0);
        }
    }

    /**
     * Resets all three icons first, then gives only the active mode's icon the keyboard image, so
     * tapping that icon again toggles back to mode 0. Modes 2 and 3 open the bottom panel and
     * modes 0 and 1 close it; any other value only resets the icons and shows the text field.
     */
    private void setInputMode(int mode) {
        inputMode = mode;

        chatVoice.setImageResource(R.mipmap.chat_yy);
        chatEmotion.setImageResource(R.mipmap.chat_wx);
        chatAddOther.setImageResource(R.mipmap.chat_tj_icon);
        if (mode == 1) {
            chatInputText.setVisibility(View.GONE);
            chatSendVoice.setVisibility(View.VISIBLE);
        } else {
            chatInputText.setVisibility(View.VISIBLE);
            chatSendVoice.setVisibility(View.GONE);
        }

        switch (mode) {
            case 0:
                switchInputPanel(mode, false);
                break;
            case 1:
                chatVoice.setImageResource(R.mipmap.chat_keybord);
                switchInputPanel(mode, false);
                KeyboardUtils.hideSoftInput(this);
                break;
            case 2:
                chatEmotion.setImageResource(R.mipmap.chat_keybord);
                switchInputPanel(mode, true);
                KeyboardUtils.hideSoftInput(this);
                break;
            case 3:
                chatAddOther.setImageResource(R.mipmap.chat_keybord);
                switchInputPanel(mode, true);
                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }

    /**
     * Panel height is set per mode: the emoticon fragment's own height, or 150dp converted to
     * pixels for the extra panel. Pager pages 0 and 1 match the order in which initInputPanels
     * adds the emotion and other fragments. Hiding just sets GONE and keeps the last height.
     */
    private void switchInputPanel(int mode, boolean isShow) {
        if (isShow) {
            KeyboardUtils.hideSoftInput(this);
            chatMsgInputOtherBack.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatMsgInputOtherBack.getLayoutParams();
            switch (mode) {
                case 2://表情
                    params.height = emotionFragment.getEmoticonHeight();
                    chatMsgInputViewpager.setCurrentItem(0);
                    break;
                case 3: //更多
                    params.height = SizeUtils.dp2px(150f);
                    chatMsgInputViewpager.setCurrentItem(1);
                    break;
                default:
                    break;
            }
            chatMsgInputOtherBack.setLayoutParams(params);
        } else {
            chatMsgInputOtherBack.setVisibility(View.GONE);
        }
    }


    private void initInputListeners() {
        //输入法
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A keyboard that opens (height above zero) forces mode 0, which closes any panel;
                // a keyboard that closes leaves the mode as it is.
                if (height > 0) {
                    setInputMode(0);
                    layoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, 0);
                }
            }
        });
        chatInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The send button and the add-other icon share one slot: non-empty text shows
                // send, empty text shows add-other.
                if (charSequence.length() > 0) {
                    chatAddOther.setVisibility(View.GONE);
                    chatTextSendBtn.setVisibility(View.VISIBLE);
                } else {
                    chatAddOther.setVisibility(View.VISIBLE);
                    chatTextSendBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

        chatInputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch itself, for the cursor
                // and the keyboard.
                if (!chatInputText.isFocused()) {
                    chatInputText.setFocusable(true);
                    chatInputText.setFocusableInTouchMode(true);
                }
                return false;
            }
        });

        //触摸消息列表时收起输入面板和键盘
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list closes only the emoticon and extra panels, not voice mode;
                // returning false keeps the list scrollable.
                if (inputMode == 2 || inputMode == 3) {
                    setInputMode(0);
                }
                KeyboardUtils.hideSoftInput(TimChatActivity.this);
                return false;
            }
        });


        //语音录制module
        chatSendVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press starts recording, release or cancel closes the tip popup and then stops
                // and releases the recorder, and a drag switches between the cancel and continue
                // states. Returning false leaves the Button's own touch handling in place, which
                // keeps the rest of the gesture coming to this listener.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //开始录音
                        AudioRecordManager.getInstance(getContextActivity()).startRecord();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        AudioRecordManager.getInstance(getContextActivity()).getAudioRecordCallback().destroyTipView();
                        AudioRecordManager.getInstance(getContextActivity()).stopRecord();
                        AudioRecordManager.getInstance(getContextActivity()).destroyRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isOutsideVoiceButton(v, event)) {
                            AudioRecordManager.getInstance(getContextActivity()).willCancelRecord();
                        } else {
                            AudioRecordManager.getInstance(getContextActivity()).continueRecord();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Sets up the two pager pages and registers the recording callback on the AudioRecordManager
     * instance for this activity; initView calls this before the first setInputMode.
     */
    private void initInputPanels() {
        //init input panel
        ArrayList<Fragment> fragments = new ArrayList<>();
        emotionFragment = new ChatEmotionFragment();
        // Emoticons picked in the fragment are written straight into chatInputText.
        emotionFragment.setInputEditText(chatInputText);
        ChatInputOtherFragment otherFragment = new ChatInputOtherFragment();
        otherFragment.setCallBack(new ChatInputOtherFragment.AddItemClickCallBack() {
            @Override
            public void clickItemIndex(int index) {
                // Closes the panel and keyboard before the camera or photo picker opens. Indices 2
                // and 3 only show the no_open toast, and any other index does nothing.
                setInputMode(0);
                KeyboardUtils.hideSoftInput(chatInputText);
                switch (index) {
                    case 0:
                        getPresenter().takeCamera();
                        break;
                    case 1:
                        //相册
                        getPresenter().pickPhoto();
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
        fragments.add(emotionFragment);
        fragments.add(otherFragment);
        inputPagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(), fragments);
        chatMsgInputViewpager.setAdapter(inputPagerAdapter);
        chatMsgInputViewpager.setCurrentItem(0);


        // Each tip-view method checks voicePopup, because the tip views are null after
        // destroyTipView.
        AudioRecordManager.getInstance(this).setAudioRecordCallback(new AudioRecordCallback() {
            @Override
            public void initTipView() { //初始化录音样式
                showVoicePopup();
            }

            @Override
            public void setTimeoutTipView(int currentTime) {
                if (voicePopup != null) {
                    voiceTipText.setVisibility(View.VISIBLE);
                    voiceTipText.setText(R.string.voice_rec);
                    voiceTipText.setBackgroundResource(R.color.transparent);
                }
            }

            @Override
            public void setRecordingTipView() { //显示普通录制的布局
                LogUtils.e("setRecordingTipView  ");
                if (voicePopup != null) {
                    voiceTipImage.setImageResource(R.mipmap.ic_volume_1);
                    voiceTipText.setVisibility(View.VISIBLE);
                    voiceTipText.setText(R.string.voice_rec);
                    voiceTipText.setBackgroundResource(R.color.transparent);
                }
            }

            @Override
            public void setAudioShortTipView() {//短语音的布局
                if (voicePopup != null) {
                    voiceTipImage.setImageResource(R.mipmap.ic_volume_wraning);
                    voiceTipText.setText(R.string.voice_short);
                }
            }

            @Override
            public void setCancelTipView() {//显示取消发送的布局
                if (voicePopup != null) {
                    voiceTipImage.setImageResource(R.mipmap.ic_volume_cancel);
                    voiceTipText.setText(R.string.voice_cancel);
                    voiceTipText.setBackgroundResource(R.drawable.corner_voice_style);
                }
            }


            @Override
            public void destroyTipView() { //释放View
                if (voicePopup != null) {
                    voicePopup.dismiss();
                    // Clearing all three fields makes the next showVoicePopup inflate a fresh
                    // layout.
                    voicePopup = null;
                    voiceTipImage = null;
                    voiceTipText = null;
                }
            }

            @Override
            public void onStartRecord() {
                //开始录音
            }

            @Override
            public void onFinish(Uri audioPath, int time) {//录制结束
                // The recording is sent only if a file exists at the Uri's path; the time value
                // goes to the presenter unchanged.
                File file = new File(audioPath.getPath());
                if (file.exists()) {
                    getPresenter().sendVoiceMsg(file.getPath(), time);
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                // Integer division puts the level in buckets of 5; for example db 12 gives 2 and
                // ic_volume_3, and db 35 or more gives 7 or more and falls to ic_volume_8.
                int voice = db / 5;
                LogUtils.e("onAudioDBChanged db = " + db + " v = " + voice);
                // Levels can arrive after the popup is gone, so nothing is drawn then.
                if (voiceTipImage == null) return;
                switch (voice) {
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
     * 判断手指是否滑出按钮范围
     */
    private boolean isOutsideVoiceButton(View v, MotionEvent event) {
        // Uses screen coordinates so it can be compared with getRawX and getRawY. The finger
        // counts as outside when it is past the left or right edge or more than 40px above the
        // top. Example: with top at 1000, y 960 is inside and y 959 is outside; there is no bottom
        // bound.
        int[] locations = new int[2];
        v.getLocationOnScreen(locations);
        int left = locations[0];
        int top = locations[1];
        int right = left + v.getWidth();
        return event.getRawX() < left || event.getRawX() > right || event.getRawY() < top - 40;
    }

    private void showVoicePopup() {
        if (rootView == null) return;
        // Builds the popup only when none exists, so repeated initTipView calls reuse the open
        // one. A size of -1 by -1 means MATCH_PARENT, so it covers the whole screen.
        if (voicePopup == null) {
            View contentView = View.inflate(getContextActivity(), R.layout.pop_chat_voice, null);
            voiceTipImage = contentView.findViewById(R.id.rc_audio_state_image);
            voiceTipText = contentView.findViewById(R.id.rc_audio_state_text);
            voicePopup = new PopupWindow(contentView, -1, -1);
            voicePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            voicePopup.setFocusable(true);
            voicePopup.setOutsideTouchable(false);
            voicePopup.setTouchable(false);
        }
    }



    /**
     * Creates a fresh list and adapter on every call, so a new intent drops the messages on screen
     * before the presenter gets the new bundle.
     */
    private void initMessageList(Bundle bundle) {
        messages = new ArrayList<>();
        msgAdapter = new TimChatMsgAdapter(this, messages, getPresenter());
        recyclerView.setAdapter(msgAdapter);
        getPresenter().setParams(bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without extras are ignored, which keeps the current chat open.
        if (null == intent) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (null == extras) {
            return;
        }
        initMessageList(extras);
    }

    @NonNull
    @Override
    public TimChatContract.Presenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public TimChatContract.Presenter newPresenter() {
        return new TimChatContract.Presenter();
    }

    /**
     * Stops any voice message that is playing when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        // The IM and keyboard listeners are removed before super.onDestroy, so neither can call
        // back into a destroyed activity.
        TUIKit.removeIMEventListener(imListener);
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the emoticon or extra panel open, Back only closes the panel. super is skipped, so
        // the activity does not treat this press as a back press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && (inputMode == 2 || inputMode == 3)) {
            setInputMode(0);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Shows the input bar and jumps to the newest message.
     */
    @Override
    public void showBottomEdit() {
        llChart.setVisibility(View.VISIBLE);
        layoutManager.scrollToPosition(msgAdapter.getItemCount() - 1);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, List<MessageInfo> data) {
        onMessagesLoaded(pullToRefresh, data);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The right title-bar view holds the shop button set in initView; it is shown only when
        // the presenter reports a shop chat. Platform and shop chats also make the presenter send
        // its question messages, and shop chats also send the local goods message.
        titlebar.getCenterTextView().setText(getPresenter().getChatInfo().getChatName());
        if (getPresenter().isPlatform()) {
            titlebar.getRightCustomView().setVisibility(View.INVISIBLE);
            getPresenter().sendPlatformChatQuestionsMsg();
        } else if (getPresenter().isShop()) {
            chatInputText.setHint(getResources().getString(R.string.chat_hint));
            titlebar.getRightCustomView().setVisibility(View.VISIBLE);
            getPresenter().sendChatQuestionsMsg();
            getPresenter().sendLocalGoodsMsg();
        } else {
            titlebar.getRightCustomView().setVisibility(View.INVISIBLE);
        }
        // The first adapter item, or null for an empty list, is the anchor the presenter loads
        // from.
        getPresenter().loadChatMessages(pullToRefresh,
                msgAdapter.getItemCount() > 0 ? msgAdapter.getItem(0) : null);
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        SoftInputAdjuster.attach(this);
        setTitleBar(titlebar);
        // ChatShopClickListener keeps this activity to reach the presenter's chat info when the
        // shop button is tapped.
        setTitleBarRightCustomClick(R.id.bt, new ChatShopClickListener(this));


        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down refresh calls loadData with pullToRefresh false, so the loaded batch
                // keeps the reading position in onMessagesLoaded instead of jumping to the bottom.
                loadData(false);
            }
        });
        // Only pull-down loading is used; there is no load-more at the bottom.
        setEnableLoadMore(false);

        // Listeners and panels must exist before setInputMode runs below. The right view stays
        // hidden until loadData decides the chat type.
        initInputListeners();
        initInputPanels();

        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        setInputMode(inputMode); //显示键盘
        titlebar.getRightCustomView().setVisibility(View.INVISIBLE);
    }


    /**
     * The parameter hides the field of the same name, so this.messages is the adapter's list and
     * messages is the new batch.
     */
    public void onMessagesLoaded(boolean pullToRefresh, List<MessageInfo> messages) {
        if (CollectionUtils.isNotEmpty(messages)) {
            // New batches are put in front of the existing ones, at index 0.
            this.messages.addAll(0, messages);
            msgAdapter.notifyDataSetChanged();
            if (pullToRefresh) {
                msgAdapter.notifyDataSetChanged();
                layoutManager.scrollToPosition(msgAdapter.getItemCount() - 1);
            } else {
                // This reduces to the batch size. For example, 20 shown plus 10 loaded gives a
                // count of 30 and position 30 - 20 = 10, which is the message that was at the top
                // before the load, so the view does not jump.
                int position = msgAdapter.getItemCount() - (msgAdapter.getItemCount() - messages.size());
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        } else {
            //没有更多
            setEnableRefresh(false);
            msgAdapter.notifyDataSetChanged();
        }
        // The refresh spinner is stopped in every case, including an empty batch.
        refreshLayout.finishRefresh();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        // Only the first selected path is sent.
        if (requestCode == 101) { //选择照片回来
            ArrayList<String> select = data.getStringArrayListExtra("extra_result_selection_path");
            if (select == null) {
                return;
            }
            getPresenter().sendImgMsg(select.get(0));
        }
    }

    @Override
    public void addMessageInfo(MessageInfo messageInfo) {
        // Appends at the end, opposite to loaded history, and scrolls to it.
        messages.add(messageInfo);
        msgAdapter.notifyDataSetChanged();
        layoutManager.scrollToPosition(msgAdapter.getItemCount() - 1);
    }

    @Override
    public void resendMessageInfo(MessageInfo messageInfo) {
        // Only the first entry with the same id is removed, and the message is then appended at
        // the end, so a resent message moves to the bottom. If no id matches, nothing is added.
        boolean ishava = false;
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId().equals(messageInfo.getId())) {
                messages.remove(i);
                ishava = true;
                break;
            }
        }
        if (!ishava) return;
        addMessageInfo(messageInfo);
    }

    @Override
    public void updateMessageInfo(MessageInfo messageInfo) {
        for (int i = 0; i < messages.size(); i++) {
            // Replaces only the first match at the same index and refreshes just that row; if
            // nothing matches, the list is left unchanged.
            if (TextUtils.equals(messageInfo.getId(), messages.get(i).getId())) {
                messages.remove(i);
                messages.add(i, messageInfo);
                msgAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void deleteMessageInfo(MessageInfo messageInfo) {
        for (int i = 0; i < messages.size(); i++) {
            // Removes only the first entry with a matching id and redraws the whole list.
            if (TextUtils.equals(messageInfo.getId(), messages.get(i).getId())) {
                messages.remove(i);
                msgAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateReadReceipt(long time) {
        for (int i = 0; i < messages.size(); i++) {
            MessageInfo messageInfo = messages.get(i);
            // Every message's flag is recomputed against the receipt time. For example, with time
            // 100, a message at 100 is marked read and one at 101 is marked unread.
            if (messageInfo.getMsgTime() > time) {
                messageInfo.setPeerRead(false);
            } else {
                messageInfo.setPeerRead(true);
            }
        }
        msgAdapter.notifyDataSetChanged();
    }


    /**
     * 接收到新消息
     */
    @Subscribe(tags = {@Tag("TAG_CHAT_RECEIVED")}, thread = EventThread.MAIN_THREAD)
    public void receivedMessage(MessageBodyModel event) {
    }

    /**
     * 已连接
     */
    @Subscribe(tags = {@Tag("TAG_CHAT_CONNECTION")}, thread = EventThread.MAIN_THREAD)
    public void chatConnection(String event) {

    }

    /**
     * 发送消息回执
     */
    @Subscribe(tags = {@Tag("TAG_CHAT_SEND_RECEIPT")}, thread = EventThread.MAIN_THREAD)
    public void sendMsgReceipt(MessageBodyModel event) {
    }

    /**
     * 断开连接
     */
    @Subscribe(tags = {@Tag("TAG_CHAT_DISCONNECTION")}, thread = EventThread.MAIN_THREAD)
    public void chatDisconnection(String event) {

    }

    /**
     * 已读
     */
    @Subscribe(tags = {@Tag("TAG_CHAT_READMSG")}, thread = EventThread.MAIN_THREAD)
    public void readMsg(String event) {
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }
}
