/*
 * Binds ChatEmotionFragment's three ButterKnife fields to views in the inflated layout and clears
 * them again on unbind. The fragment's view fields are usable only between construction of this
 * binding and unbind.
 */
package com.rennofen.mall.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;

public class ChatEmotionFragment_ViewBinding implements Unbinder {
    private ChatEmotionFragment target;

    @UiThread
    public ChatEmotionFragment_ViewBinding(ChatEmotionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view has another type, so the
        // layout must contain all three ids.
        target.mEmoticonsFuncView = Utils.findRequiredViewAsType(source, R.id.view_epv, "field 'mEmoticonsFuncView'", EmoticonsFuncView.class);
        target.mEmoticonsIndicatorView = Utils.findRequiredViewAsType(source, R.id.view_eiv, "field 'mEmoticonsIndicatorView'", EmoticonsIndicatorView.class);
        target.mEmoticonsToolBarView = Utils.findRequiredViewAsType(source, R.id.view_etv, "field 'mEmoticonsToolBarView'", EmoticonsToolBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatEmotionFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmoticonsFuncView = null;
        target.mEmoticonsIndicatorView = null;
        target.mEmoticonsToolBarView = null;
    }
}
