/*
 * Shows order search results on one OrderListFragment page, reusing the order list layout with its
 * tab strip hidden. initData takes the keyword from the "searchKey" extra, puts it in the search
 * box and builds the fragment with it; a later Enter in the box trims the text and passes it to
 * that same fragment's searchOrders. The clear icon empties the box through
 * OrderListSearchClearListener, and closing the screen posts the same RxBus refresh event as the
 * order list.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.ui.cart.fragment.OrderListFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.ui.tim.ChatLauncher;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class OrderListSearchActivity extends BaseTopActivity implements DefaultContract.View {

    @BindView(R.id.tabLayout_top)
    SlidingTabLayout tabLayoutTop;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;

    @BindView(R.id.et_search_keywords)
    EditText etSearchKeywords;
    @BindView(R.id.iv_del)
    ImageView ivDel;

    /**
     * The only page, set in initData; it stays null until then, so the Enter handler checks it.
     */
    OrderListFragment fragment;
    /**
     * Text of the most recent search, trimmed when it comes from the Enter key.
     */
    private String keyword;

    private ArrayList<Fragment> fragments;
    private FragmentTabPagerAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_orderlist;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.setListener1(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 1:   // 左侧返回
                        finish();
                        break;
                    case 4:   // 右侧按钮
                        ChatLauncher.openPlatformChat();
                        break;
                }
            }
        });

        // With a single page, the tab strip is hidden.
        tabLayoutTop.setVisibility(View.GONE);

        etSearchKeywords.setHint("搜索我的订单");
        etSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only Enter key events are taken; others, and a null event, return false.
                if (null != keyEvent && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()) {
                    switch (keyEvent.getAction()) {
                        case KeyEvent.ACTION_UP:
                            keyword = etSearchKeywords.getText().toString().trim();
                            // Writes the trimmed text back so the box shows what is searched, e.g.
                            // "  abc " becomes "abc".
                            etSearchKeywords.setText(keyword);
                            // Null before initData has built the page.
                            if (fragment != null) {
                                fragment.searchOrders(keyword);
                            }
                            break;
                        default:
                            break;
                    }
                    // Both the down and up events of Enter are consumed, but only the up event
                    // searches, once per press.
                    return true;
                }
                return false;
            }
        });
        etSearchKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The icon shows only while the box has text.
                if (editable.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
            }
        });
        ivDel.setOnClickListener(new OrderListSearchClearListener(OrderListSearchActivity.this));
        ivDel.setVisibility(View.GONE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        Bundle extras = intent.getExtras();
        // The keyword arrives from OrderListActivity's Enter handler, already trimmed there.
        keyword = extras.getString("searchKey");
        // This also runs the text watcher set in initView, so the clear icon shows when the
        // keyword is not empty.
        etSearchKeywords.setText(keyword);

        fragments = new ArrayList<>();
        // Keeps the reference, so later searches reach the fragment that the pager shows: page
        // index 0, built with the keyword.
        fragments.add(fragment = OrderListFragment.newInstanceWithSearchKey(0,keyword));

        // No titles are passed because no tabs are shown.
        adapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), null, fragments);
        vp.setAdapter(adapter);
        vp.setOffscreenPageLimit(fragments.size());
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    protected void onDestroy() {
        // Same refresh event the order list posts, sent before the base class teardown.
        RxBus.get().post("TAG_ONECART_REFRESH", true);
        super.onDestroy();
    }
}
