/*
 * Message centre screen with a three-tab bar (logistics, notice, personal, following the icon
 * order) above a pager that holds one embedded personal message fragment. Tapping a tab opens a
 * MessageListActivity for that type. Each resume asks the message presenter for unread counts, and
 * showContent turns the returned MsgNotityModel into per-tab badges. The title bar's right button
 * opens platform chat, and opening the screen logs an analytics event carrying the user's mobile
 * number.
 */
package com.rennofen.mall.ui.message.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.message.MsgContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.rennofen.mall.model.message.MsgNotityModel;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.ui.tim.ChatLauncher;
import com.rennofen.mall.ui.tim.fragment.TimPersonalMsgFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registered with ARouter under this path so other screens can open it by route string.
 */
@Route(path = "/message/MessageCenterActivity")
public class MessageCenterActivity extends BaseTopActivity implements MsgContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tabLayout_top)
    CommonTabLayout tabLayoutTop;
    @BindView(R.id.vp)
    ViewPager vp;

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Indexed by tab position; it needs at least as many entries as message_center_title, or the
     * loop in initView runs past its end.
     */
    private int[] tabIcons = {R.mipmap.msg_logistics, R.mipmap.msg_notice, R.mipmap.msg_person};
    private String[] tabTitles;
    private ArrayList<Fragment> fragments;
    private FragmentTabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_messagecenter;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to createMsgPresenter so the presenter is a MsgContract.Presenter, the type
        // that onResume casts getPresenter() to.
        return createMsgPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        tabTitles = getResources().getStringArray(R.array.message_center_title);
        for (int i = 0; i < tabTitles.length; i++) {
            // The same icon fills both icon arguments; for example, position 0 pairs title 0 with
            // msg_logistics.
            tabEntities.add(new CommonTabEntity(tabTitles[i], tabIcons[i], tabIcons[i]));
        }
        tabLayoutTop.setTabData(tabEntities);
        // Select and reselect both open the list, so tapping the current tab still navigates; the
        // tab bar is not linked to the pager.
        tabLayoutTop.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                openMessageList(position);
            }

            @Override
            public void onTabReselect(int position) {
                openMessageList(position);
            }
        });

        // 初始化Fragment
        fragments = new ArrayList<>();
        // The pager holds only this one fragment, so tab positions do not correspond to pager
        // pages.
        fragments.add(TimPersonalMsgFragment.newInstance(true));
        // 设置适配器
        pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), null, fragments);
        vp.setAdapter(pagerAdapter);
        // The limit equals the page count (1), which keeps every page alive.
        vp.setOffscreenPageLimit(fragments.size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        Map<String,Object> map = new HashMap<>();
        // getUser() is dereferenced directly, so a stored user must exist when this screen opens.
        map.put("phone",  UserSpHelper.getUser().getMobile());
        UAppUtil.logEvent(this,"022", map);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onTitleBarRightClick(View v, int type, String btnText) {
        super.onTitleBarRightClick(v, type, btnText);
        // Opens platform chat after the base class's handling, whatever the button type or text.
        ChatLauncher.openPlatformChat();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        // The presenter's data is cast to MsgNotityModel, so any other type throws
        // ClassCastException.
        showMsgBadges(pullToRefresh, (MsgNotityModel) data);

    }

    private void openMessageList(int position){
        // Position maps to list type: 0 to 2 (logistics), 1 to 3 (notice), anything else to 1
        // (personal). These match the codes MessageListActivity reads from listType; for example,
        // tab 2 opens type 1.
        int type = 1;
        if (position == 0) { // 物流
            type = 2;
        } else if (position == 1) { // 公告
            type = 3;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("listType", type);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, MessageListActivity.class);
    }

    /**
     * Refreshes the unread counts on every resume, so the badges update after returning from a
     * list screen; the result arrives through showContent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MsgContract.Presenter) getPresenter()).getMsgNotify();
    }

    @NonNull
    public MsgContract.Presenter createMsgPresenter() {
        return new MsgContract.Presenter();
    }

    public void showMsgBadges(boolean pullToRefresh, MsgNotityModel data) {
        if (data != null) {
            // Each count above zero shows a badge on its tab with margins -15 and 5 (express on 0,
            // system on 1, custom on 2), and zero or less hides it. A null model leaves the badges
            // unchanged.
            if (data.getExpress() > 0) {
                tabLayoutTop.showMsg(0, data.getExpress());
                tabLayoutTop.setMsgMargin(0, -15, 5);
            } else {
                tabLayoutTop.hideMsg(0);
            }
            if (data.getSystem() > 0) {
                tabLayoutTop.showMsg(1, data.getSystem());
                tabLayoutTop.setMsgMargin(1, -15, 5);
            } else {
                tabLayoutTop.hideMsg(1);
            }
            if (data.getCustom() > 0) {
                tabLayoutTop.showMsg(2, data.getCustom());
                tabLayoutTop.setMsgMargin(2, -15, 5);
            } else {
                tabLayoutTop.hideMsg(2);
            }
        }
    }
}
