/*
 * Shows a chat conversation in a RecyclerView, one row per MessageInfo, with a left layout for the
 * other side and a right layout for the user's own messages. For each row, bindMessage first
 * resets every sub-view to a default state, because rows are recycled. It then shows only the part
 * that fits the message type: text, goods card, temporary goods card or auto-reply question list,
 * voice, image, placeholder text, or a centred tip. Voice and image files are fetched through the
 * V2TIM download callbacks, which write the local path back into the MessageInfo, and taps read
 * that path later. Taps on goods cards open GoodsDetailsActivity, while taps on questions and on
 * the send-service button go to the presenter.
 */
package com.rennofen.mall.ui.tim.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.tim.CustomMessageInfo;
import com.rennofen.mall.contract.tim.TUIKitConstants;
import com.rennofen.mall.contract.tim.TimChatContract;
import com.rennofen.mall.contract.tim.message.MessageInfo;
import com.rennofen.mall.contract.tim.utils.AudioPlayer;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.message.QuestionMsgModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.rennofen.mall.ui.message.adapter.QuestionMsgAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.BubbleImageView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sj.keyboard.common.SimpleCommonUtils;

/**
 * 聊天主界面消息适配器
 */
public class TimChatMsgAdapter extends BaseAdapter<MessageInfo> {
    /**
     * getLayoutId compares against these, but getItemViewType returns the ITEM_TYPE_* values, so
     * each LAYOUT_* must keep the same number as its ITEM_TYPE_* twin (0 for other, 1 for self).
     */
    private static final int LAYOUT_OTHER = 0;  // 对方左边的信息
    private static final int LAYOUT_SELF = 1;   // 自己右边的信息
    public static final int ITEM_TYPE_OTHER = 0;  // 对方左边的信息
    public static final int ITEM_TYPE_SELF = 1;   // 自己右边的信息
    private Context context;
    /**
     * UUIDs of images whose download has started but not finished; binds check and add under a
     * lock, and the download callback removes the entry on success or error, so a failed image is
     * fetched again on a later bind.
     */
    private final List<String> downloadingUuids = new ArrayList<>();
    /**
     * Tells bindMessage whether the chat is a group, which decides read marks and nicknames, and
     * receives the goods and question messages sent from taps.
     */
    TimChatContract.Presenter presenter;

    public static class ViewHolder extends BaseHolder {
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list goes to BaseAdapter, and getItemViewType and getItem read rows from it by position.
     */
    public TimChatMsgAdapter(Context context, List<MessageInfo> datas, TimChatContract.Presenter presenter) {
        super(datas);
        this.context = context;
        this.presenter = presenter;

    }

    @Override
    protected void convert(BaseHolder holder, MessageInfo info) {
        // BaseAdapter calls convert for each row it binds; all of the per-row work happens in
        // bindMessage.
        bindMessage(holder, (MessageInfo) info);
    }

    /**
     * 获取对应位置的item类型
     */
    @Override
    public int getItemViewType(int position) {
        //position可以获取对应的数据
        if (mInfos.get(position).isSelf()) {
            // Own messages get type 1, which getLayoutId maps to the right-hand layout; everything
            // else is type 0 and uses the left-hand layout.
            return ITEM_TYPE_SELF;
        }

        else {
            return ITEM_TYPE_OTHER;
        }
    }

    /**
     * 获取布局ID
     */
    @Override
    public int getLayoutId(int viewType) {
        // 0 gives the left layout and 1 the right one; any other value also falls back to the
        // right layout.
        int layoutId = 0;
        if (viewType == LAYOUT_OTHER) {
            layoutId = R.layout.adapter_chat_item_left;
        }
        else if (viewType == LAYOUT_SELF) {
            layoutId = R.layout.adapter_chat_item_right;
        }
        else {
            layoutId = R.layout.adapter_chat_item_right;
        }
        return layoutId;
    }

    /**
     * Fills one recycled row. Each view is first put back to a default (hidden content, visible
     * main block) before the switch shows the views for this type, so nothing from the row's last
     * message leaks through. Early returns inside the switch, on unparsable custom data or a
     * missing goods model, leave the row in that reset state.
     */
    protected void bindMessage(BaseHolder holder, MessageInfo msg) {
        // Used only to find the previous message for the time header; an unattached holder yields
        // -1, which takes the branch that always shows the time.
        final int  position = holder.getAdapterPosition();
        ImageView head = holder.getView(R.id.msg_icon);  // 头像
        TextView nikeName = holder.getView(R.id.tv_nikeName);  // 昵称
        TextView message = holder.getView(R.id.message_text);
        TextView voiceTime = holder.getView(R.id.message_voice_duration);
        LinearLayout voiceGroup = holder.getView(R.id.message_voice);
        ImageView voiceImg = holder.getView(R.id.message_voice_icon);
        BubbleImageView image = holder.getView(R.id.message_img);
        TextView name = holder.getView(R.id.msg_time);  // 时间
        FrameLayout flContent = holder.getView(R.id.fl_content);
        RelativeLayout rlGoods = holder.getView(R.id.rl_goods);  // 商品卡
        ImageView goodsImg = holder.getView(R.id.iv_goods);
        TextView goodsName = holder.getView(R.id.tv_goods_name);
        TextView goodsPrice = holder.getView(R.id.tv_goods_price);
        RelativeLayout rlContent = holder.getView(R.id.rl_content);
        // 双向标记，对方不显示，自己显示
        TextView read = holder.getView(R.id.message_read_status);
        // 发送状态
        ProgressBar sendProgress = holder.getView(R.id.msg_send_progress);
        ImageView sendFail = holder.getView(R.id.msg_send_fail);

        // 自动化回复
        RelativeLayout rlTempGoods = holder.getView(R.id.rl_temp_goods);
        // rlTempGoods and rvTemp are null-checked when reset below, so the code allows for a
        // layout that lacks them.
        ImageView ivTempGoods = holder.getView(R.id.iv_temp_goods);
        TextView tvTempGoodsName = holder.getView(R.id.tv_temp_goods_name);
        TextView tvTempGoodsPrice = holder.getView(R.id.tv_temp_goods_price);
        TextView tvSendService = holder.getView(R.id.tv_send_service);
        RecyclerView rvTemp = holder.getView(R.id.rv_temp);

        LinearLayout llMain = holder.getView(R.id.ll_main);
        TextView tvTipsTv = holder.getView(R.id.chat_tips_tv);
        // The tip branch hides llMain and shows the tip view, so every bind restores the normal
        // state first.
        llMain.setVisibility(View.VISIBLE);
        tvTipsTv.setVisibility(View.GONE);


        V2TIMMessage timMessage = msg.getTimMessage();
        // Uses the sender face URL from the SDK message; the 144 case replaces it with
        // getFromUserAvatar.
        ImageLoaderUtil.loadImage(timMessage.getFaceUrl(), head, R.mipmap.default_head);

        // For own messages: statuses 2 and 3, or a message the peer has read, hide the spinner,
        // and only status 3 shows the fail icon. For example, status 1 and not peer-read gives a
        // spinner, no fail icon and, in a single chat, the unread text in pink; in a group chat
        // the read mark stays hidden.
        if (msg.isSelf()) {
            sendProgress.setVisibility(View.GONE);
            sendFail.setVisibility(View.GONE);
            read.setVisibility(View.GONE);

            if (msg.getStatus() == 3 || msg.getStatus() == 2 || msg.isPeerRead()) {
                sendProgress.setVisibility(View.GONE);
            }
            else {
                sendProgress.setVisibility(View.VISIBLE);
            }
            if (msg.getStatus() == 3) {
                sendFail.setVisibility(View.VISIBLE);
            }
            else {
                sendFail.setVisibility(View.GONE);
            }
            if (this.presenter.isImGroup()) {
                read.setVisibility(View.GONE);
            }
            else {
                read.setVisibility(View.VISIBLE);
                if (msg.isPeerRead()) {
                    read.setTextColor(read.getContext().getResources().getColor(R.color.color_999999));
                    read.setText(R.string.read_already);
                }
                else {
                    read.setTextColor(read.getContext().getResources().getColor(R.color.color_FF0D86));
                    read.setText(R.string.read_not);
                }
            }
        }
        else {
            // Only messages from others in a group chat show the sender nickname.
            if (this.presenter.isImGroup()) {
                nikeName.setText(timMessage.getNickName());
                nikeName.setVisibility(View.VISIBLE);
            }
        }

        // The content views start hidden, and the switch below turns on the one this type needs;
        // the time label is hidden here and set again just after.
        message.setVisibility(View.GONE);
        voiceGroup.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        name.setVisibility(View.GONE);

        // 展示消息时间
        if (position > 0) {
            // Message times are in seconds and become milliseconds here. getTimeSpan divides their
            // difference by 60000, giving whole minutes. The time shows only when more than one
            // minute separates this message from the previous one: 100 s and 250 s give 150000 /
            // 60000 = 2, so it shows, while 100 s and 200 s give 1, so it stays hidden.
            MessageInfo preMsg = getItem(position - 1);
            if (preMsg != null) {
                // 1分钟消息显示时间
                if (Math.abs(TimeUtils.getTimeSpan(preMsg.getMsgTime() * 1000L, msg.getMsgTime() * 1000L, 60000)) > 1) {
                    name.setVisibility(View.VISIBLE);
                    name.setText(TimeUtils.getFriendlyTimeSpanByNow(msg.getMsgTime() * 1000L));
                }
                else {
                    name.setVisibility(View.GONE);
                }
            }
        }
        else {
            // The first row always shows its time.
            name.setVisibility(View.VISIBLE);
            String time = TimeUtils.getFriendlyTimeSpanByNow(msg.getMsgTime() * 1000L);
            name.setText(time);
        }
        // The goods card hides flContent and the temporary card hides rlContent, so both are made
        // visible again and the cards hidden before the type decides.
        rlContent.setVisibility(View.VISIBLE);
        flContent.setVisibility(View.VISIBLE);
        rlGoods.setVisibility(View.GONE);
        if (rlTempGoods != null) {
            rlTempGoods.setVisibility(View.GONE);
        }
        if (rvTemp != null) {
            rvTemp.setVisibility(View.GONE);
        }

        // Message type codes, as labelled: 0 text, 128 goods card, 144 temporary card or auto
        // reply, 48 voice, 32 image, 80 file, 112 custom emoticon; 256 and above are tips.
        switch (msg.getMsgType()) {
            // 文本
            case 0:

                // Extra holds the text, which goes through the emoticon filter so emoticon codes
                // become spans. A long press copies the displayed text, and returning false leaves
                // the long press unconsumed.
                SimpleCommonUtils.spannableEmoticonFilter(message, msg.getExtra().toString());
                message.setVisibility(View.VISIBLE);
                message.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardUtils.copyText(message.getText());
                        ToastUtils.showShort(R.string.copy_success);
                        return false;
                    }
                });
                break;
            // 商品卡
            case 128:
                // The custom element's bytes are read as a JSON string into CustomMessageInfo; on
                // a parse error customInfo stays null and the row keeps its reset state. Only
                // customType 0 draws the card.
                V2TIMCustomElem customElem = timMessage.getCustomElem();
                CustomMessageInfo customInfo = null;
                try {
                    Gson gson = new Gson();
                    String s = new String(customElem.getData());
                    customInfo = gson.fromJson(s, CustomMessageInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (customInfo == null) {
                    return;
                }
                if (customInfo.customType == 0) {
                    if (customInfo.appGoodsModel == null) {
                        return;
                    }
                    flContent.setVisibility(View.GONE);
                    rlGoods.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.loadImage(customInfo.appGoodsModel.getImgUrl(), goodsImg, R.drawable.default_loading);
                    goodsName.setText(customInfo.appGoodsModel.getGoodsName());
                    goodsPrice.setText(goodsPrice.getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(customInfo.appGoodsModel.getPrice())));
                    rlGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // The goods id is read from the view tag at click time; the tag is set
                            // after the listener on every bind, so a recycled card opens the goods
                            // it now shows. The cast needs an Integer tag.
                            bundle.putInt("goodsId", (Integer) rlGoods.getTag());
                            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
                        }
                    });
                    rlGoods.setTag(customInfo.appGoodsModel.getGoodsId());
                }
                break;
            // 临时商品卡与自动回复
            case 144: {
                // Rows of this type take the avatar from getFromUserAvatar instead of the SDK face
                // URL.
                ImageLoaderUtil.loadImage(msg.getFromUserAvatar(), head, R.mipmap.default_head);
                V2TIMCustomElem tempElem = timMessage.getCustomElem();
                CustomMessageInfo tempInfo = null;
                try {
                    Gson gson = new Gson();
                    String s = new String(tempElem.getData());
                    tempInfo = gson.fromJson(s, CustomMessageInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (tempInfo == null) {
                    return;
                }
                // customType 1 replaces the whole rlContent bubble with the temporary goods card;
                // its send-service button hands this message to the presenter's sendGoodsMsg.
                if (tempInfo.customType == 1) {
                    if (tempInfo.appGoodsModel == null) {
                        return;
                    }
                    rlTempGoods.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.GONE);
                    ImageLoaderUtil.loadImage(tempInfo.appGoodsModel.getImgUrl(), ivTempGoods, R.drawable.default_loading);
                    tvTempGoodsName.setText(tempInfo.appGoodsModel.getGoodsName());
                    // The price is rounded down to two decimals by formatTwoDecimalsDown and put
                    // into the cart_money string; goodsPrice serves only as a source of Resources.
                    tvTempGoodsPrice.setText(goodsPrice.getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(tempInfo.appGoodsModel.getPrice())));
                    tvSendService.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TimChatMsgAdapter.this.presenter.sendGoodsMsg(msg);
                        }
                    });
                    rlTempGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId", (Integer) v.getTag());
                            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
                        }
                    });
                    rlTempGoods.setTag(tempInfo.appGoodsModel.getGoodsId());
                }
                // 自动化提示(自动回复常见问题的消息)
                else if (tempInfo.customType == 2) {
                    // customType 2 shows a fixed prompt text above a list of auto-reply questions;
                    // with no question array the row keeps its reset state.
                    if (tempInfo.autoReplyArray == null) {
                        return;
                    }
                    // Clears this adapter's item click listener and the row's own click listener,
                    // leaving taps on this row to the question list's listener.
                    setOnItemClickListener(null);
                    holder.getItemView().setOnClickListener(null);
                    message.setVisibility(View.VISIBLE);
                    rvTemp.setVisibility(View.VISIBLE);
                    message.setText(message.getResources().getString(R.string.chat_auto_question));
                    // A new layout manager is set on each bind, while the adapter is replaced only
                    // when the tag check below finds a different message.
                    rvTemp.setLayoutManager(new LinearLayoutManager(rvTemp.getContext()));
                    // The tag holds the message whose questions this RecyclerView shows. A view
                    // bound to another message gets a new QuestionMsgAdapter with that message's
                    // question list.
                    if (rvTemp.getTag() != msg) {
                        QuestionMsgAdapter questionMsgAdapter = new QuestionMsgAdapter(tempInfo.autoReplyArray);
                        questionMsgAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object data, int viewType) {
                                // A service entry asks the presenter for a service message; any
                                // other entry sends its question text through the presenter.
                                QuestionMsgModel questionMsgModel = (QuestionMsgModel) data;
                                if (questionMsgModel.isService()) {
                                    TimChatMsgAdapter.this.presenter.sendQuestionServiceMsg();
                                }
                                else {
                                    TimChatMsgAdapter.this.presenter.sendQuestionMsg(questionMsgModel.getQuestion());
                                }
                            }
                        });
                        rvTemp.setAdapter(questionMsgAdapter);
                        rvTemp.setTag(msg);
                    }
                }
                break;
            }
            // 语音
            case 48:
                // A reported duration of 0 is shown as 1", so the label never reads 0". A message
                // with no local path starts a download, which fills the path when it finishes.
                V2TIMSoundElem soundElem = timMessage.getSoundElem();
                int duration = soundElem.getDuration();
                if (duration == 0) {
                    duration = 1;
                }
                voiceGroup.setVisibility(View.VISIBLE);
                voiceTime.setText(duration + "\"");
                if (TextUtils.isEmpty(msg.getDataPath())) {
                    downloadVoice(msg, soundElem);
                }
                // A tap while any audio is playing only stops it, even if it belongs to another
                // row. Otherwise playback needs the local path, and until the download has filled
                // it a toast is shown instead.
                voiceGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AudioPlayer.getInstance().isPlaying()) {
                            AudioPlayer.getInstance().stopPlay();
                        }
                        else {
                            if (!TextUtils.isEmpty(msg.getDataPath())) {
                                // The icon's background must be an AnimationDrawable. On
                                // completion the stop is posted through voiceImg so it runs on the
                                // view's thread, and selectDrawable(0) puts the icon back to its
                                // first frame.
                                AnimationDrawable drawable = (AnimationDrawable) voiceImg.getBackground();
                                drawable.start();
                                msg.setCustomInt(1);
                                AudioPlayer.getInstance().startPlay(msg.getDataPath(), new AudioPlayer.Callback() {
                                    @Override
                                    public void onCompletion(Boolean success) {
                                        voiceImg.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                drawable.stop();
                                                drawable.selectDrawable(0);
                                            }
                                        });
                                    }
                                });
                            }
                            else {
                                ToastUtils.showShort("语音文件还未下载完成");
                            }
                        }
                    }
                });
                break;
            // 图片
            case 32:
                // Images replace the flContent bubble with the BubbleImageView.
                image.setVisibility(View.VISIBLE);
                flContent.setVisibility(View.GONE);

                V2TIMImageElem v2TIMImage = timMessage.getImageElem();
                List<V2TIMImageElem.V2TIMImage> images = v2TIMImage.getImageList();
                Iterator<V2TIMImageElem.V2TIMImage> it = images.iterator();
                // With no local path, only the first image entry of type 1 is downloaded, to
                // IMAGE_DOWNLOAD_DIR plus its UUID. If that UUID is already downloading, the loop
                // simply ends and no second download starts.
                if (TextUtils.isEmpty(msg.getDataPath())) {
                    while (it.hasNext()) {
                        V2TIMImageElem.V2TIMImage timImage = it.next();
                        if (timImage.getType() == 1) {
                            // Doing the contains check and the add under one lock stops two binds
                            // from both starting the same download.
                            synchronized (downloadingUuids) {
                                if (downloadingUuids.contains(timImage.getUUID())) {
                                    break;
                                }
                                else {
                                    downloadingUuids.add(timImage.getUUID());
                                }
                            }
                            final String path = TUIKitConstants.IMAGE_DOWNLOAD_DIR + timImage.getUUID();
                            timImage.downloadImage(path, new V2TIMDownloadCallback() {
                                @Override
                                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                                    LogUtils.i("downloadImage progress current:", progressInfo.getCurrentSize() + ", total:" + progressInfo.getTotalSize());
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    // Dropping the UUID after an error lets the next bind try
                                    // again.
                                    downloadingUuids.remove(timImage.getUUID());
                                    LogUtils.e("MessageListAdapter img getImage", code + ":" + desc);
                                }

                                @Override
                                public void onSuccess() {
                                    downloadingUuids.remove(timImage.getUUID());
                                    msg.setDataPath(path);
                                    int pos = holder.getAdapterPosition();
                                    // The holder may have been recycled for another message by the
                                    // time the download finishes, so the image is loaded only if
                                    // it still shows this same MessageInfo object.
                                    if (pos != RecyclerView.NO_POSITION && getItem(pos) == msg) {
                                        ImageLoaderUtil.loadImage(msg.getDataPath(), image, R.drawable.default_loading);
                                    }
                                }
                            });
                            break;
                        }
                    }
                }
                else {
                    // A known local path is loaded directly with no download.
                    ImageLoaderUtil.loadImage(msg.getDataPath(), image, R.drawable.default_loading);
                }
                // The list is refreshed with the current path on each tap, so a download that
                // finishes after the bind is seen without binding the row again.
                final ArrayList<String> list = new ArrayList<>();
                // At bind time this may hold an empty or null path if the download has not
                // finished.
                list.add(msg.getDataPath());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.set(0, msg.getDataPath());
                        Intent intent = new Intent(v.getContext(), PhotoActivity.class);
                        intent.putExtra("index", 0);
                        intent.putStringArrayListExtra("imgList", list);
                        v.getContext().startActivity(intent);
                    }
                });
                break;
            // 文件
            case 80:
                // Files show a text placeholder only.
                message.setText("[文件]");
                message.setVisibility(View.VISIBLE);
                break;
            // 自定义表情
            case 112:
                // Custom emoticons show a text placeholder only.
                message.setText("[自定义表情]");
                message.setVisibility(View.VISIBLE);
                break;
            default:
                // 提示类消息
                if (msg.getMsgType() >= 256) {
                    // Tip messages hide the whole bubble block and use the centred tip text. For
                    // status 275 the text is written into the message extra: own recall, a group
                    // member's name card (falling back to the sender) turned into HTML, or the
                    // peer. Because the message itself is changed, later binds keep that text.
                    llMain.setVisibility(View.GONE);
                    tvTipsTv.setVisibility(View.VISIBLE);
                    // 撤回
                    if (msg.getStatus() == 275) {
                        if (msg.isSelf()) {
                            msg.setExtra("您撤回了一条消息");
                        }
                        else {
                            if (msg.isGroup()) {
                                msg.setExtra(
                                    TUIKitConstants.covert2HTMLString(TextUtils.isEmpty(msg.getGroupNameCard()) ? msg.getFromUser() : msg.getGroupNameCard()) + "撤回了一条消息");
                            }
                            else {
                                msg.setExtra("对方撤回了一条消息");
                            }
                        }
                    }
                    // Only a status 275 message or one of types 257 to 264 with a non-null extra
                    // sets the tip text, which is parsed as HTML.
                    if (msg.getStatus() == 275 || (msg.getMsgType() >= 257 && msg.getMsgType() <= 264)) {
                        if (msg.getExtra() != null) {
                            tvTipsTv.setText(Html.fromHtml(msg.getExtra().toString()));
                        }
                    }
                }
                break;
        }
    }

    /**
     * The local file path is RECORD_DOWNLOAD_DIR plus the sound UUID. If the file already exists,
     * the path is set right away; otherwise it is set only when the download succeeds. No row is
     * refreshed either way, since the voice tap reads the path when it happens. On error the path
     * stays empty, so the next bind of this message calls this method again.
     */
    private void downloadVoice(MessageInfo msg, V2TIMSoundElem soundElem) {
        final String path = TUIKitConstants.RECORD_DOWNLOAD_DIR + soundElem.getUUID();
        File file = new File(path);
        if (!file.exists()) {
            soundElem.downloadSound(path, new V2TIMDownloadCallback() {
                @Override
                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                    LogUtils.i("downloadSound progress current:", progressInfo.getCurrentSize() + ", total:" + progressInfo.getTotalSize());
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.e("getSoundToFile failed code = ", code + ", info = " + desc);
                }

                @Override
                public void onSuccess() {
                    msg.setDataPath(path);
                }
            });
        }
        else {
            msg.setDataPath(path);
        }
    }

}
