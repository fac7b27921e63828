/*
 * Shows a member's profile page. The member id from the launching intent sets up three fragment
 * tabs in a ViewPager and a presenter request for the member's details. initData builds the tabs
 * and then calls loadData, and the presenter replies through showLoading, showContent or
 * showError. showContent passes the data to bindMemberInfo, which fills the header. Clicks on
 * rl_gz and the count views compare memberId with the stored user's id to choose between editing
 * one's own page and following, or they open the follow and fan lists. Jzvd video players are
 * released on pause and get the first chance to handle the back button.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MineHomePageContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.mine.MemberInfo;
import com.rennofen.mall.ui.discovery.fragment.GrowgrassModuleFragment;
import com.rennofen.mall.ui.discovery.fragment.KnowledgeMoudleFragment;
import com.rennofen.mall.ui.discovery.fragment.QuestionMoudleFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

@Deprecated
public class MineHomePageActivity extends BaseTopActivity<MineHomePageContract.View, MineHomePageContract.Presenter> implements View.OnClickListener, MineHomePageContract.View {

    @NonNull
    @Override
    public MineHomePageContract.Presenter createPresenter() {
        return createMemberPresenter();
    }

    /**
     * Passes the data to showMemberContent, which switches the load state before binding the
     * member.
     */
    @Override
    public void showContent(boolean pullToRefresh, MemberInfo Data) {
        showMemberContent(pullToRefresh, Data);
    }

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.civ_menberUrl)
    CircleImageView civ_menberUrl;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_autograph)
    TextView tv_autograph;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_gz)
    RelativeLayout rl_gz;
    @BindView(R.id.iv_gz)
    TextView iv_gz;
    @BindView(R.id.tv_gz_num)
    TextView tv_gz_num;
    @BindView(R.id.tv_fans_num)
    TextView tv_fans_num;
    @BindView(R.id.tv_fabulous_num)
    TextView tv_fabulous_num;
    /**
     * Read from the "memberId" extra in initData, with a default of 0. It is compared with the
     * stored user's id to tell the user's own page from another member's page.
     */
    int memberId;

    @NonNull
    public MineHomePageContract.Presenter createMemberPresenter() {
        return new MineHomePageContract.Presenter();
    }


    @Override
    public void showLoading(boolean pullToRefresh) {
        // pullToRefresh is ignored, so every load shows the same state.
        showLoadWithConvertor(1);
    }


    public void showMemberContent(boolean pullToRefresh, MemberInfo member) {
        showLoadWithConvertor(4);
        bindMemberInfo(member);
    }

    public void bindMemberInfo(MemberInfo member) {
        ImageLoaderUtil.loadImage(member.getAvatarUrl(), civ_menberUrl, R.drawable.default_loading);
        tv_name.setText(member.getNikeName());
        // A null or empty grade is replaced by "0" before the level string is formatted, so the
        // placeholder never shows blank.
        tv_level.setText(getString(R.string.level, StringUtils.isEmpty(member.getGrade()) ? "0" : member.getGrade()));
        tv_autograph.setText(member.getSignature());
        // Adding "" makes each count a String, so setText shows the number; an int passed directly
        // to setText would be treated as a resource id.
        tv_gz_num.setText("" + member.getAttentionAmount());
        tv_fans_num.setText("" + member.getFanAmount());
        tv_fabulous_num.setText("" + member.getUpvoteAmount());
        // On the user's own page the control shows edit. On another member's page,
        // getIsAttentionMember 0 shows gz_icon with follow, and any other value shows ygz_icon
        // with follow_on.
        if (memberId == UserSpHelper.getUser().getId()) {
            iv_gz.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.edit_icon), null, null, null);
            iv_gz.setText(getString(R.string.edit));
        } else {
            if (member.getIsAttentionMember() == 0) {
                iv_gz.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.gz_icon), null, null, null);
                iv_gz.setText(getString(R.string.follow));
            } else {
                iv_gz.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ygz_icon), null, null, null);
                iv_gz.setText(getString(R.string.follow_on));
            }
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errMsg) {
        showLoadWithConvertor(3);
        // errMsg is shown as it is given; errorCode is not used.
        showToast(errMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The result arrives later through showContent or showError, not as a return value.
        getPresenter().getMemberInfo(memberId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_homepage;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The right title-bar button only shows the no_open message.
        titlebar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast(getResourceString(R.string.no_open));
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no extra, memberId stays 0, and every tab and request is built for id 0.
        memberId = getIntent().getIntExtra("memberId", 0);
        CommonTabAdapter pageAdapter = new CommonTabAdapter(getSupportFragmentManager());
        // The tab order is growgrass, knowledge, then question_answer. Each fragment is created
        // for memberId with its own fixed second argument.
        pageAdapter.addFragment(GrowgrassModuleFragment.newInstance(memberId, 2),StringUtils.getString(R.string.growgrass));
        pageAdapter.addFragment(KnowledgeMoudleFragment.newMemberInstance(memberId, 0),
                StringUtils.getString(R.string.knowledge));
        pageAdapter.addFragment(
                QuestionMoudleFragment.newMemberInstance(memberId, 1), StringUtils.getString(R.string.question_answer));
        viewpager.setAdapter(pageAdapter);
        viewpager.setPageTransformer(true, ViewUtils.createDepthPageTransformer());
        // The tabs take their titles from the adapter set just above.
        tabLayout.setupWithViewPager(viewpager);
        // Shows the edit state before the data loads, so the user's own page never shows follow
        // first; bindMemberInfo makes the same choice again when the details arrive.
        if (memberId == UserSpHelper.getUser().getId()) {
            iv_gz.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.edit_icon), null, null, null);
            iv_gz.setText(getString(R.string.edit));
        }
        loadData(false);
    }

    @Override
    @OnClick({R.id.rl_gz, R.id.tv_gz, R.id.tv_gz_num, R.id.tv_fans, R.id.tv_fans_num})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.rl_gz:
                // a member cannot follow their own page
                if (memberId == UserSpHelper.getUser().getId()) {
                    showToast(getResourceString(R.string.please_go_to_info_update_info));
                } else {
                    // The follow request goes through the presenter only when the page belongs to
                    // another member.
                    getPresenter().setAttention(memberId);
                }
                break;
            // tv_gz and tv_gz_num open FollowListActivity with type 0, and tv_fans and tv_fans_num
            // open it with type 1, both for memberId.
            case R.id.tv_gz:
            case R.id.tv_gz_num:
                Intent intent = new Intent(this, FollowListActivity.class);
                intent.putExtra("memberId", memberId);
                intent.putExtra("type", 0);
                startActivity(intent);

                break;

            case R.id.tv_fans:
            case R.id.tv_fans_num:
                Intent fansIntent = new Intent(this, FollowListActivity.class);
                fansIntent.putExtra("memberId", memberId);
                fansIntent.putExtra("type", 1);
                startActivity(fansIntent);

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd video player when the activity is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the press itself, backPress returns true and the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
