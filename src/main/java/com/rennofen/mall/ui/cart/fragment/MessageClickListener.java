/*
 * Opens the message center from the title bar's right icon through the host BaseActivity's
 * startActivityInterceptor, passing the target class name, an empty bundle, the login screen class
 * and the current login state.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.core.base.BaseActivity;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.util.UserSpHelper;

class MessageClickListener implements View.OnClickListener {
    final CartFragment fragment;

    MessageClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    // onClick is wrapped by an AspectJ around-advice at build time.
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        ((BaseActivity)fragment.getActivity()).startActivityInterceptor("com.rennofen.mall.merry.ui.message.activity.MessageCenterActivity",bundle, LoginMobileActivity.class,UserSpHelper.isLoggedIn());
    }
}
