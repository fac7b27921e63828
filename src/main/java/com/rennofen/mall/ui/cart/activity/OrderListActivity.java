/*
 * Shows the user's orders as five swipeable pages, each an OrderListFragment built with page index
 * 0 to 4 and titled from the order_list_title string array. initView wires the title bar, tab
 * strip, pager and search box; initData then reads the optional "orderListType" int extra and
 * selects that page, so it needs the adapter that initView set. Pressing Enter in the search box
 * opens OrderListSearchActivity with the trimmed text under "searchKey", while the clear icon
 * empties the box through OrderListClearListener. Closing the screen posts a refresh event on
 * RxBus.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.ui.cart.fragment.OrderListFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.ui.tim.ChatLauncher;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * ARouter can open this screen by this path string.
 */
@Route(path = "/cart/OrderListActivity")
public class OrderListActivity extends BaseTopActivity implements DefaultContract.View {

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
     * Tab labels, paired with fragments by index in both the adapter and the tab strip.
     */
    private String[] titles;
    private ArrayList<Fragment> fragments;
    private FragmentTabPagerAdapter adapter;

    /**
     * Index of the page to show first, taken from the "orderListType" extra, or 0 when there are
     * no extras.
     */
    private int orderListType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderlist;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        setTitleBar(titlebar);
        // Action 1 closes the screen and action 4 opens the platform chat; any other action is
        // ignored.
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


        titles = getResources().getStringArray(R.array.order_list_title);
        fragments = new ArrayList<>();

        // Page position n holds newInstance(n), so an orderListType of n selects the fragment
        // built with n.
        fragments.add(OrderListFragment.newInstance(0));
        fragments.add(OrderListFragment.newInstance(1));
        fragments.add(OrderListFragment.newInstance(2));
        fragments.add(OrderListFragment.newInstance(3));
        fragments.add(OrderListFragment.newInstance(4));

        adapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);
        // With the limit equal to the page count (5), every page stays alive off screen, so
        // switching tabs does not rebuild the other fragments.
        vp.setOffscreenPageLimit(fragments.size());
        tabLayoutTop.setViewPager(vp, titles);

        etSearchKeywords.setHint("搜索我的订单");
        etSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only Enter key events are taken; a null event or another key returns false and
                // leaves the editor's default handling.
                if (null != keyEvent && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()) {
                    switch (keyEvent.getAction()) {
                        // Searching only on key release opens the search screen once per press,
                        // while the matching down event is still consumed by the return true
                        // below.
                        case KeyEvent.ACTION_UP:
                            // The trimmed text may be empty; it is passed on unchanged.
                            String searchKey = etSearchKeywords.getText().toString().trim();
                            Bundle bd = new Bundle();
                            bd.putString("searchKey", searchKey);
                            ActivityUtils.startActivity(bd, OrderListSearchActivity.class);
                            break;
                        default:
                            break;
                    }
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
                // The icon shows only while there is text, e.g. deleting the last character makes
                // the length 0 and hides it.
                if (editable.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
            }
        });
        ivDel.setOnClickListener(new OrderListClearListener(OrderListActivity.this));
        // Starts hidden because the box starts empty.
        ivDel.setVisibility(View.GONE);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no launching intent there is nothing to select, so the screen closes.
        if (null == intent) {
            finish();
            return;
        }
        Bundle extras = intent.getExtras();
        if (null == extras) {
            // No extras means the first page.
            orderListType = 0;
        } else {
            orderListType = extras.getInt("orderListType", 0);
        }
        // Works only after initView has set the adapter; e.g. orderListType 2 shows the third
        // page.
        vp.setCurrentItem(orderListType);
    }


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter, which builds a new DefaultContract.Presenter on each call.
        return newPresenter();
    }

    @NonNull
    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    protected void onDestroy() {
        // Posted before the base class teardown, so subscribers to "TAG_ONECART_REFRESH" receive
        // true whenever this screen is destroyed.
        RxBus.get().post("TAG_ONECART_REFRESH", true);
        super.onDestroy();
    }
}
