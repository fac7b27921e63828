/*
 * Wires the chat screen's views into ChatActivity's fields and routes four clicks (voice, emotion,
 * add-other, text send) to its handler methods. The constructor looks up each view by id in a
 * source view and fails if a view is absent or has the wrong type. It keeps the four clickable
 * views so unbind can detach their listeners. unbind nulls the target's fields and those
 * listeners, and it may run only once.
 */
package com.rennofen.mall.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import sj.keyboard.widget.EmoticonsEditText;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners; the other bound
   * views are not retained here.
   */
  private View voiceView;
  private View emotionView;
  private View addOtherView;
  private View textSendView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Binds against the activity's decor view, so the layout must already be set on the window, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This local is reused for each clickable view: the view is looked up once, cast for the
    // field, saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.chat_voice, "field 'chatVoice' and method 'voiceClick'");
    target.chatVoice = Utils.castView(view, R.id.chat_voice, "field 'chatVoice'", ImageView.class);
    voiceView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap calls voiceClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voiceClick();
      }
    });
    target.chatInputText = Utils.findRequiredViewAsType(source, R.id.chat_input_text, "field 'chatInputText'", EmoticonsEditText.class);
    target.chatSendVoice = Utils.findRequiredViewAsType(source, R.id.chat_send_voice, "field 'chatSendVoice'", Button.class);
    view = Utils.findRequiredView(source, R.id.chat_emotion, "field 'chatEmotion' and method 'emotionClick'");
    target.chatEmotion = Utils.castView(view, R.id.chat_emotion, "field 'chatEmotion'", ImageView.class);
    emotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emotionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_add_other, "field 'chatAddOther' and method 'addOtherClick'");
    target.chatAddOther = Utils.castView(view, R.id.chat_add_other, "field 'chatAddOther'", ImageView.class);
    addOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOtherClick();
      }
    });
    // The send button is both a field and the trigger for sendTextMsg, so it is saved in
    // textSendView for unbinding.
    view = Utils.findRequiredView(source, R.id.chat_text_send_btn, "field 'chatTextSendBtn' and method 'sendTextMsg'");
    target.chatTextSendBtn = Utils.castView(view, R.id.chat_text_send_btn, "field 'chatTextSendBtn'", Button.class);
    textSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendTextMsg();
      }
    });
    target.chatMsgInputViewpager = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_viewpager, "field 'chatMsgInputViewpager'", NoScrollViewPager.class);
    target.chatMsgInputOtherBack = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_other_back, "field 'chatMsgInputOtherBack'", RelativeLayout.class);
    // The field rootView is bound to the id root; the names differ, so a rename of either must
    // keep this pairing.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", LinearLayout.class);
    target.tvNotConnection = Utils.findRequiredViewAsType(source, R.id.tv_not_connection, "field 'tvNotConnection'", TextView.class);
    target.llChart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.chatVoice = null;
    target.chatInputText = null;
    target.chatSendVoice = null;
    target.chatEmotion = null;
    target.chatAddOther = null;
    target.chatTextSendBtn = null;
    target.chatMsgInputViewpager = null;
    target.chatMsgInputOtherBack = null;
    target.rootView = null;
    target.tvNotConnection = null;
    target.llChart = null;

    // Each listener is removed before its saved view is dropped, because the anonymous listeners
    // hold the activity and would keep it reachable from the view tree.
    voiceView.setOnClickListener(null);
    voiceView = null;
    emotionView.setOnClickListener(null);
    emotionView = null;
    addOtherView.setOnClickListener(null);
    addOtherView = null;
    textSendView.setOnClickListener(null);
    textSendView = null;
  }
}
