/*
 * Connects CommentListActivity to its layout with ButterKnife. The constructor looks up each
 * annotated view by id, casts it and stores it in the activity's field. It also wires the emoji
 * button and the send button to emotionClick and sendTextMsg. unbind reverses this by clearing the
 * fields and detaching both click listeners, and it may run only once per binding.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import sj.keyboard.widget.EmoticonsEditText;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View viewChatEmotion;

  private View viewChatTextSendBtn;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.chatInputText = Utils.findRequiredViewAsType(source, R.id.chat_input_text, "field 'chatInputText'", EmoticonsEditText.class);
    // The emoji button is looked up once and used both as the field and as the click target, so
    // its description names the field and the method.
    View view = Utils.findRequiredView(source, R.id.chat_emotion, "field 'chatEmotion' and method 'emotionClick'");
    target.chatEmotion = Utils.castView(view, R.id.chat_emotion, "field 'chatEmotion'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    viewChatEmotion = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach emotionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emotionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_text_send_btn, "field 'chatTextSendBtn' and method 'sendTextMsg'");
    target.chatTextSendBtn = Utils.castView(view, R.id.chat_text_send_btn, "field 'chatTextSendBtn'", Button.class);
    viewChatTextSendBtn = view;
    // Send taps go to sendTextMsg through the same debouncing, which keeps a double tap from
    // posting the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendTextMsg();
      }
    });
    target.chatMsgInputViewpager = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_viewpager, "field 'chatMsgInputViewpager'", NoScrollViewPager.class);
    target.chatMsgInputOtherBack = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_other_back, "field 'chatMsgInputOtherBack'", RelativeLayout.class);
    target.llChart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.chatInputText = null;
    target.chatEmotion = null;
    target.chatTextSendBtn = null;
    target.chatMsgInputViewpager = null;
    target.chatMsgInputOtherBack = null;
    target.llChart = null;
    target.root = null;

    // The stored views lose their click listeners, which would otherwise keep a reference to the
    // activity.
    viewChatEmotion.setOnClickListener(null);
    viewChatEmotion = null;
    viewChatTextSendBtn.setOnClickListener(null);
    viewChatTextSendBtn = null;
  }
}
