/*
 * Binds chat messages into RecyclerView rows, using a right-hand layout for messages the signed-in
 * user sent and a left-hand one for everyone else. getItemViewType makes that choice per position
 * and getLayoutId turns it into a layout resource. convertMessage fills each reused row: it sets
 * avatar, read and send state and a timestamp, hides every optional view, then shows only the
 * views for the message type (text, image, voice, goods card, a goods card offered for sending, or
 * an automatic question list). Resending, audio playback and sending goods or questions are passed
 * to the ChatContract.Presenter, while image and goods taps start activities directly.
 */
package com.rennofen.mall.ui.message.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.message.ChatContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.message.MessageBodyModel;
import com.rennofen.mall.model.message.MessageModel;
import com.rennofen.mall.model.message.QuestionMsgModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.rennofen.mall.ui.message.activity.ChatActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.BubbleImageView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.common.SimpleCommonUtils;

/**
 * Adapter over the conversation's MessageBodyModel list; mInfos is read by position here both to
 * compare timestamps and to pick the row layout.
 */
public class ChatMsgAdapter extends BaseAdapter<MessageBodyModel> {

    /**
     * Row view types returned by getItemViewType: TYPE_LEFT for received messages, TYPE_RIGHT for
     * the user's own.
     */
    public static final int TYPE_LEFT = 0;
    public static final int TYPE_RIGHT = 1;

    ChatActivity activity;
    ChatContract.Presenter presenter;
    /**
     * Supplies the other side's avatar, relationship type and group id; it is not refreshed after
     * construction.
     */
    private MessageModel conversation;

    public ChatMsgAdapter(ChatActivity activity, List<MessageBodyModel> mInfos, MessageModel conversation, ChatContract.Presenter presenter) {
        super(mInfos);
        this.activity = activity;
        this.conversation = conversation;
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId(int type) {
        // Any type other than TYPE_LEFT gets the right-hand layout.
        switch (type) {
            case TYPE_LEFT:
                return R.layout.adapter_chat_item_left;
            default:
                return R.layout.adapter_chat_item_right;
        }
    }

    /**
     * Holder whose ButterKnife-annotated fields, if any, are bound to itemView when it is created.
     */
    public static class ViewHolder extends BaseHolder {

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void convert(BaseHolder holder, MessageBodyModel model) {
        convertMessage(holder, model);
    }

    /**
     * Every view is looked up per bind and every optional view is reset, because a recycled holder
     * still carries the previous message's visibility, text and listeners.
     */
    protected void convertMessage(BaseHolder holder, final MessageBodyModel model) {
        // The adapter position is used to look up the previous message for the timestamp decision.
        int position = holder.getAdapterPosition();
        final ImageView iconIv = holder.getView(R.id.msg_icon);
        final TextView contentTv = holder.getView(R.id.message_text);
        TextView audioTimeTv = holder.getView(R.id.message_voice_duration);
        LinearLayout audioLayout = holder.getView(R.id.message_voice);
        BubbleImageView imageView = holder.getView(R.id.message_img);
        TextView timeTv = holder.getView(R.id.msg_time);
        final FrameLayout contentFrame = holder.getView(R.id.fl_content);
        RelativeLayout goodsLayout = holder.getView(R.id.rl_goods);
        ImageView goodsImg = holder.getView(R.id.iv_goods);
        TextView goodsName = holder.getView(R.id.tv_goods_name);
        TextView goodsPrice = holder.getView(R.id.tv_goods_price);

        RelativeLayout rlContent = holder.getView(R.id.rl_content);
        TextView tvStatus = holder.getView(R.id.message_read_status);
        final ProgressBar pbSend = holder.getView(R.id.msg_send_progress);
        ImageView ivFail = holder.getView(R.id.msg_send_fail);

        RelativeLayout rlTempGoods = holder.getView(R.id.rl_temp_goods);
        ImageView ivTempGoods = holder.getView(R.id.iv_temp_goods);
        TextView tvTempGoodsName = holder.getView(R.id.tv_temp_goods_name);
        TextView tvTempGoodsPrice = holder.getView(R.id.tv_temp_goods_price);
        TextView tvSend = holder.getView(R.id.tv_send_service);

        RecyclerView rvAutoMsg = holder.getView(R.id.rv_temp);

        // Own messages show the user's avatar plus read and send status; received messages only
        // set the avatar.
        if (UserSpHelper.getUser().getUuid().equals(model.getSenderUuid())) {
            ImageLoaderUtil.loadImageWithPlaceholder(UserSpHelper.getUser().getAvatarUrl(), iconIv, R.mipmap.default_head);
            // Read status 0 shows the unread text in pink and 1 shows the read text in grey.
            switch (model.getReadStatus()) {
                case 0:
                    tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.color_FF0D86));
                    tvStatus.setText(R.string.read_not);
                    break;
                case 1:
                    tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.color_999999));
                    tvStatus.setText(R.string.read_already);
                    break;
            }
            //消息发送中
            ivFail.setVisibility(View.GONE);
            pbSend.setVisibility(View.GONE);
            switch (model.getSendStatus()) {
                case 1:
                    pbSend.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ivFail.setVisibility(View.VISIBLE);
                    ivFail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.repeatSendMsg(model);
                        }
                    });
                    break;
            }
        } else {
            // Relationship type 2 takes the conversation's head URL; every other type takes the
            // group head URL.
            if (conversation.getRelationshipType() == 2) {
                ImageLoaderUtil.loadImageWithPlaceholder(conversation.getHeadUrl(), iconIv, R.mipmap.default_head);
            } else {
                ImageLoaderUtil.loadImageWithPlaceholder(conversation.getGroupHeadUrl(), iconIv, R.mipmap.default_head);
            }
        }
        contentTv.setVisibility(View.GONE);
        audioLayout.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        timeTv.setVisibility(View.GONE);

        // A time header appears on the first row, when the previous message has no time, or when
        // the gap exceeds one minute. Example: previous 10:00:00 and this 10:02:30 gives a span of
        // 2, so it shows; 10:01:30 gives 1, so it stays hidden.
        if (position > 0) {
            String ct = mInfos.get(position - 1).getCt();
            // time span in minutes between this message and the previous one
            if (StringUtils.isEmpty(ct) || Math.abs(TimeUtils.getTimeSpan(ct, model.getCt(), 60000)) > 1) {
                timeTv.setVisibility(View.VISIBLE);
                timeTv.setText(TimeUtils.getFriendlyTimeSpanByNow(model.getCt()));
            }
        } else {
            timeTv.setVisibility(View.VISIBLE);
            timeTv.setText(TimeUtils.getFriendlyTimeSpanByNow(model.getCt()));
        }

        // Stored line-break markers are turned back into newlines; an empty content stays "".
        String content = "";
        if (!StringUtils.isEmpty(model.getContent())) {
            content = model.getContent().replace("AMEZ_LINE_SEPARATOR", "\n");
        }

        // Restore the default layout state before the type switch, because image, goods and
        // type-20 rows hide parts of it.
        rlContent.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.VISIBLE);
        goodsLayout.setVisibility(View.GONE);
        //销毁重用
        if (rlTempGoods != null) {
            rlTempGoods.setVisibility(View.GONE);
        }
        if (rvAutoMsg != null) {
            rvAutoMsg.setVisibility(View.GONE);
        }
        switch (model.getType()) {
            case 1:
                // Text is rendered with emoticon spans. The long-press copies the displayed text
                // and returns false, so the event is not consumed.
                SimpleCommonUtils.spannableEmoticonFilter(contentTv, content);
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardUtils.copyText(contentTv.getText());//复制
                        ToastUtils.showShort(R.string.copy_success);
                        return false;
                    }
                });
                break;
            // Image content arrives wrapped, e.g. "img[a.jpg]" becomes "a.jpg"; every "]" is
            // removed. With no content, the locally cached file path is used instead, e.g. while
            // the upload is still pending.
            case 3:
                if (!StringUtils.isEmpty(content)) {
                    content = content.replace("img[", "").replace("]", "");
                } else if (!StringUtils.isEmpty(model.getTempFilePath())) {//在消息中找不到地址的，就找缓存地址
                    content = model.getTempFilePath();
                }
                ImageLoaderUtil.loadImageWithPlaceholder(content, imageView, R.drawable.default_loading);
                imageView.setVisibility(View.VISIBLE);
                contentFrame.setVisibility(View.GONE);
                // The viewer receives a one-element list and starts at index 0, so only this image
                // can be browsed.
                final List<String> images = new ArrayList<>();
                images.add(content);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(view.getContext(), PhotoActivity.class);
                        intent.putExtra("index", 0);
                        intent.putStringArrayListExtra("imgList", (ArrayList<String>) images);
                        view.getContext().startActivity(intent);
                    }
                });
                break;
            // Goods card: the text frame is hidden and the card opens the goods detail screen
            // using the goods id.
            case 6:
                contentFrame.setVisibility(View.GONE);
                goodsLayout.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImageWithPlaceholder(model.getGoodsImgUrl(), goodsImg, R.drawable.default_loading);
                goodsName.setText(model.getGoodsName());
                // The price string goes through Double.parseDouble, so a null or non-numeric price
                // throws while the row is being bound.
                goodsPrice.setText(goodsPrice.getResources().getString(R.string.cart_money,
                        ViewUtils.formatTwoDecimalsDown(Double.parseDouble(model.getGoodsPriceStr()))));
                goodsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("goodsId", model.getGoodsId());
                        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, activity, GoodsDetailsActivity.class);
                    }
                });
                break;
            // Voice rows show the duration in seconds followed by a double quote, e.g. 5 shows as
            // 5".
            case 4:
                audioLayout.setVisibility(View.VISIBLE);
                audioTimeTv.setText(model.getVoiceSeconds() + "\"");
                audioLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The holder is passed along so the presenter can act on this row's views
                        // during playback.
                        presenter.playAudioMessage(holder, model);
                    }
                });
                break;
            // Type 20 replaces the whole content area with the goods-to-send card; unlike the
            // reset above, this branch does not null-check rlTempGoods, so its layout must contain
            // it.
            case 20:
                rlContent.setVisibility(View.GONE);
                rlTempGoods.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImageWithPlaceholder(model.getGoodsImgUrl(), ivTempGoods, R.drawable.default_loading);
                tvTempGoodsName.setText(model.getGoodsName());
                tvTempGoodsPrice.setText(goodsPrice.getResources().getString(R.string.cart_money,
                        ViewUtils.formatTwoDecimalsDown(Double.parseDouble(model.getGoodsPriceStr()))));
                tvSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The presenter gets the full message list together with this card's
                        // model.
                        presenter.sendGoodsMsg(mInfos, model);
                    }
                });
                rlTempGoods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("goodsId", model.getGoodsId());
                                com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, activity, GoodsDetailsActivity.class);
                            }
                        }
                );
                break;
            // Auto-question rows clear the adapter's item click listener and the row's own click
            // handler, so only the question entries react to taps.
            case 11:
                setOnItemClickListener(null);
                holder.getItemView().setOnClickListener(null);
                contentTv.setVisibility(View.VISIBLE);
                // rvAutoMsg is used without a null check here, so the layout for type 11 rows must
                // include it.
                rvAutoMsg.setVisibility(View.VISIBLE);
                contentTv.setText(contentTv.getResources().getString(R.string.chat_auto_question));
                rvAutoMsg.setLayoutManager(new LinearLayoutManager(rvAutoMsg.getContext()));
                // The question list is built once per bound message: the message is stored as
                // the tag, so a recycled row bound to a different message of type 11 rebuilds
                // its question list.
                if (rvAutoMsg.getTag() != model) {
                    // The content is expected to be a JSON array of QuestionMsgModel.
                    List<QuestionMsgModel> questionMsgModels = new Gson().fromJson(model.getContent(), new TypeToken<List<QuestionMsgModel>>() {
                    }.getType());
                    //表示是1对1的时候添加在线客服入口
                    if (conversation.getGroupId() == 0) {
                        // The extra entry is marked as a service entry so the click handler can
                        // tell it apart from ordinary questions.
                        QuestionMsgModel msgModel = new QuestionMsgModel();
                        msgModel.setQuestion(StringUtils.getString(R.string.person_service));
                        msgModel.setService(true);
                        questionMsgModels.add(msgModel);
                    }
                    QuestionMsgAdapter questionMsgAdapter = new QuestionMsgAdapter(questionMsgModels);
                    questionMsgAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int viewType, Object data, int position) {
                            QuestionMsgModel questionMsgModel = (QuestionMsgModel) data;
                            // A service entry asks the presenter to contact customer service; any
                            // other entry sends its question text.
                            if (questionMsgModel.isService()) {
                                presenter.sendQuestionServiceMsg();
                            } else {
                                presenter.sendQuestionMsg(questionMsgModel.getQuestion());
                            }
                        }
                    });
                    rvAutoMsg.setAdapter(questionMsgAdapter);
                    // Storing the model as the tag is what lets the check above skip rebuilding
                    // when the same message is bound again.
                    rvAutoMsg.setTag(model);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The current user is read on every call and compared with the sender, so the layout
        // always matches the ownership branch in convertMessage.
        if (UserSpHelper.getUser().getUuid().equals(mInfos.get(position).getSenderUuid())) {
            return TYPE_RIGHT;
        }
        return TYPE_LEFT;
    }

}
