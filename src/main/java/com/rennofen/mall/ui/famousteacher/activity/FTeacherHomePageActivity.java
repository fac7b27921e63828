/*
 * The screen is the view side of FTeachHomePageContract. initData settles which member to show,
 * and loadData asks the presenter for that member. showContent fills the header, decides whether
 * the follow button appears, and builds the two tabs on its first call only. A tap on follow sends
 * setAttention; the presenter then calls attenTion, which flips the follow flag kept in
 * homePageModel and relabels the button. homePageModel is the state that showContent,
 * showAttention and attenTion share.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.famousteacher.FTeachHomePageContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.famousteacher.FTHomePageModel;
import com.rennofen.mall.ui.famousteacher.frag.FTeacherExplainFragment;
import com.rennofen.mall.ui.famousteacher.frag.FTeacherSynopsisFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：名师主页。Shows the beauty teacher "memberId" (the signed-in user when none is
 * given): the profile on top, then the synopsis and the teacher's explanations in tabs; another
 * member can be followed here.
 */
@Route(path = "/famous/FTeacherHomePage")
public class FTeacherHomePageActivity extends BaseTopActivity<FTeachHomePageContract.View, FTeachHomePageContract.Presenter>
        implements FTeachHomePageContract.View {

    /**
     * 0 means no member was passed in; initData may replace it with the signed-in user's id.
     */
    @Autowired
    int memberId;

    CommonTitleBar titlebar;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvJob;
    TextView tvCollect;
    TextView tvAttention;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * The last model shown; it stays null until the first successful showContent, and it holds the
     * follow flag that attenTion flips.
     */
    FTHomePageModel homePageModel;

    @NonNull
    @Override
    public FTeachHomePageContract.Presenter createPresenter() {
        return new FTeachHomePageContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_member_home_page;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvJob = (TextView) findViewById(R.id.tv_job);
        tvCollect = (TextView) findViewById(R.id.tv_collect);
        tvAttention = (TextView) findViewById(R.id.tv_attention);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("名师主页");
        // Hidden until showContent knows whether the member shown is the user.
        tvAttention.setVisibility(View.GONE);
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the memberId as resolved by initData; the button is only visible for
                // someone else's page.
                getPresenter().setAttention(memberId);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // For example, opened with no extra by signed-in user 57, memberId becomes 57, and
        // showContent then hides the follow button. Signed out, it stays 0 and 0 is requested.
        if (memberId == 0 && UserSpHelper.isLoggedIn()) {
            memberId = UserSpHelper.getUser().getId();
        }
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The pullToRefresh flag is not used, so every load sends the same request.
        getPresenter().findMemberFamousByMemberId(memberId);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, FTHomePageModel model) {
        // A null reply leaves whatever was already on screen.
        if (model == null) {
            return;
        }
        // Stored before showAttention runs, because that method reads the follow flag from this
        // field.
        homePageModel = model;
        ImageLoaderUtil.loadImageWithPlaceholder(model.getAvatarUrl(), ivAvatar, R.drawable.default_loading);
        tvName.setText(model.getNickName());
        tvJob.setText(model.getJobName());
        // A count of 12 shows as "粉丝 12".
        tvCollect.setText("粉丝 " + model.getCollectFamous());
        // Members follow other teachers, not themselves.
        boolean self = UserSpHelper.isLoggedIn() && UserSpHelper.getUser().getId() == memberId;
        tvAttention.setVisibility(self ? View.GONE : View.VISIBLE);
        showAttention();
        // Tabs are built only on the first reply. A later reload refreshes the header, but the
        // synopsis tab keeps the model it was created with.
        if (viewPager.getAdapter() == null) {
            ArrayList<Fragment> fragments = new ArrayList<>();
            fragments.add(FTeacherSynopsisFragment.newInstance(model));
            // The synopsis tab gets the whole model; the explanations tab gets only the id and
            // loads its own list.
            fragments.add(FTeacherExplainFragment.newInstance(memberId));
            viewPager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), new String[]{"简介", "讲解"}, fragments));
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    private void showAttention() {
        // Only 1 means followed; any other value shows "关注".
        tvAttention.setText(homePageModel.getIsAttentionMember() == 1 ? "已关注" : "关注");
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // Errors only show a toast; the header and tabs keep their previous content.
        showToast(errorMsg);
    }

    @Override
    public void showListError(boolean pullToRefresh, int errorCode, String msg) {

    }

    @Override
    public void showListContent(boolean pullToRefresh, List<GrowgrassPageModel> communityVoList) {

    }

    /**
     * The follow request went through: the follow state flips.
     */
    @Override
    public void attenTion() {
        // A reply that arrives before any content has been shown is ignored, since there is no
        // flag to flip.
        if (homePageModel == null) {
            return;
        }
        // The flag is flipped locally without refetching: 1 becomes 0, and any other value becomes
        // 1.
        homePageModel.setIsAttentionMember(homePageModel.getIsAttentionMember() == 1 ? 0 : 1);
        showAttention();
    }
}
