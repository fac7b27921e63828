package com.rennofen.mall.ui.discovery.activity;

import android.app.Activity;
import android.os.Bundle;

import com.rennofen.mall.util.RouteNavigator;

/**
 * description：会员中心。Opened with the member's "uuid" (plus "isVisitor" and "pid", the member who
 * shared the post); it shows that member's home page and steps out of the back stack.
 */
public class MemberCenterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        // The home page reads "memberId", and a missing "uuid" passes 0. "isVisitor" and "pid" are
        // not forwarded.
        bundle.putInt("memberId", getIntent().getIntExtra("uuid", 0));
        RouteNavigator.navigate(this, "/mine/MyHomePageActivity", bundle);
        finish();
    }
}
