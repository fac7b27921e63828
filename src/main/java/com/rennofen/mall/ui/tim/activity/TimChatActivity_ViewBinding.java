/*
 * Binds the views of the chat screen's layout into fields of TimChatActivity and connects four of
 * them to its click handlers, then undoes both in unbind. The constructor looks up each id in the
 * source view, casts it to the field's type and assigns it. For each of the four clickable views
 * it also keeps the View in a private field so that unbind can detach its listener later. unbind
 * clears the activity reference first, so calling it a second time throws IllegalStateException.
 */
package com.rennofen.mall.ui.tim.activity;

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

public class TimChatActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TimChatActivity activity;

  /**
   * This field and the next three keep the clickable views only so that unbind can remove their
   * listeners.
   */
  private View voiceView;

  private View emotionView;

  private View addOtherView;

  private View sendTextBtnView;

  @UiThread
  public TimChatActivity_ViewBinding(TimChatActivity target) {
    // By default the views are looked up in the window's decor view, so any id in the activity's
    // window can be found, including content added with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimChatActivity_ViewBinding(final TimChatActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or has the wrong type,
    // and the quoted text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Clickable views are first found as a plain View so that the same object can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.chat_voice, "field 'chatVoice' and method 'voiceClick'");
    target.chatVoice = Utils.castView(view, R.id.chat_voice, "field 'chatVoice'", ImageView.class);
    voiceView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap calls voiceClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voiceClick();
      }
    });
    target.chatInputText = Utils.findRequiredViewAsType(source, R.id.chat_input_text, "field 'chatInputText'", EmoticonsEditText.class);
    target.chatSendVoice = Utils.findRequiredViewAsType(source, R.id.chat_send_voice, "field 'chatSendVoice'", Button.class);
    // The emotion button follows the same pattern: find, cast, keep, listen.
    view = Utils.findRequiredView(source, R.id.chat_emotion, "field 'chatEmotion' and method 'emotionClick'");
    target.chatEmotion = Utils.castView(view, R.id.chat_emotion, "field 'chatEmotion'", ImageView.class);
    emotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emotionClick();
      }
    });
    // The add-other button follows the same pattern and calls addOtherClick.
    view = Utils.findRequiredView(source, R.id.chat_add_other, "field 'chatAddOther' and method 'addOtherClick'");
    target.chatAddOther = Utils.castView(view, R.id.chat_add_other, "field 'chatAddOther'", ImageView.class);
    addOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOtherClick();
      }
    });
    // The send button follows the same pattern and calls sendTextMsg.
    view = Utils.findRequiredView(source, R.id.chat_text_send_btn, "field 'chatTextSendBtn' and method 'sendTextMsg'");
    target.chatTextSendBtn = Utils.castView(view, R.id.chat_text_send_btn, "field 'chatTextSendBtn'", Button.class);
    sendTextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendTextMsg();
      }
    });
    // The remaining views have no handlers, so they are only looked up and assigned.
    target.chatMsgInputViewpager = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_viewpager, "field 'chatMsgInputViewpager'", NoScrollViewPager.class);
    target.chatMsgInputOtherBack = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_other_back, "field 'chatMsgInputOtherBack'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", LinearLayout.class);
    target.tvNotConnection = Utils.findRequiredViewAsType(source, R.id.tv_not_connection, "field 'tvNotConnection'", TextView.class);
    target.llChart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimChatActivity target = this.activity;
    // A second unbind reaches this check with a null reference and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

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

    // The listeners are detached because each anonymous listener holds target. Without this, the
    // views would keep the activity reachable after unbind.
    voiceView.setOnClickListener(null);
    voiceView = null;
    emotionView.setOnClickListener(null);
    emotionView = null;
    addOtherView.setOnClickListener(null);
    addOtherView = null;
    sendTextBtnView.setOnClickListener(null);
    sendTextBtnView = null;
  }
}
