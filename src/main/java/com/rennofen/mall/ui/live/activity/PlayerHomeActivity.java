/*
 * Anchor profile page. initData hands the intent to the presenter and requests the anchor, and the
 * presenter then calls showLivePlayer, which refreshes the header and builds the tabs if they are
 * not built yet. The follow button chooses between following and unfollowing from the presenter's
 * current model, and does nothing until an anchor has loaded.
 */
package com.rennofen.mall.ui.live.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.live.PlayerHomeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.live.LivePlayerModel;
import com.rennofen.mall.ui.live.fragment.PlayerGoodsFragment;
import com.rennofen.mall.ui.live.fragment.PlayerOpusFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * description：主播主页。Shows the anchor "anchorCode": profile and follow button on top, the
 * anchor's recorded lives and the shop's goods in tabs.
 */
@Route(path = "/live/LivePlayerHome", extras = 200)
public class PlayerHomeActivity extends BaseTopActivity<PlayerHomeContract.View, PlayerHomeContract.Presenter>
        implements PlayerHomeContract.View {

    CommonTitleBar titlebar;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvShop;
    TextView tvFollow;
    TextView tvAttention;
    TabLayout tabLayout;
    ViewPager viewPager;

    @NonNull
    @Override
    public PlayerHomeContract.Presenter createPresenter() {
        return new PlayerHomeContract.Presenter();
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
        // The ids differ from the field names: tvShop is bound to the tv_job view and tvFollow to
        // the tv_collect view.
        tvShop = (TextView) findViewById(R.id.tv_job);
        tvFollow = (TextView) findViewById(R.id.tv_collect);
        tvAttention = (TextView) findViewById(R.id.tv_attention);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("主播主页");
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before the anchor has loaded are ignored, because the follow state is
                // still unknown.
                if (!getPresenter().hasPlayer()) {
                    return;
                }
                // The current state picks the call: if already followed it cancels, otherwise it
                // follows. The label changes only when showLivePlayer runs again.
                if (getPresenter().getPlayerModel().isAttention()) {
                    getPresenter().getLiveAnchorAttentionCancel();
                } else {
                    getPresenter().getLiveAnchorAttention();
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The intent is handed over before requestLiveAnchor, and the anchor code given to the
        // works tab is later read back from the presenter.
        getPresenter().getPageParams(getIntent());
        getPresenter().requestLiveAnchor();
    }

    /**
     * The anchor loaded or the follow state changed; the tabs are set up once.
     */
    @Override
    public void showLivePlayer() {
        LivePlayerModel player = getPresenter().getPlayerModel();
        // The placeholder image shows until the avatar has loaded.
        ImageLoaderUtil.loadImageWithPlaceholder(player.getAnchorAvatar(), ivAvatar, R.drawable.default_loading);
        tvName.setText(player.getAnchorNickName());
        tvShop.setText(player.getShopName());
        // The follower count follows a fixed prefix, so a count of 12 reads "粉丝 12".
        tvFollow.setText("粉丝 " + player.getFollowCount());
        tvAttention.setText(player.isAttention() ? "已关注" : "关注");
        // Using the existing adapter as the marker means a follow toggle updates only the header
        // and does not create new tab fragments.
        if (viewPager.getAdapter() == null) {
            ArrayList<Fragment> fragments = new ArrayList<>();
            // The works tab is keyed by the anchor code from the presenter, and the goods tab by
            // the loaded shop id.
            fragments.add(PlayerOpusFragment.newInstance(getPresenter().getAnchorCode()));
            fragments.add(PlayerGoodsFragment.newInstance(player.getShopId()));
            // Titles and fragments match by index: 作品 is the works tab at 0 and 商品 is the goods
            // tab at 1.
            viewPager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), new String[]{"作品", "商品"}, fragments));
            // setupWithViewPager creates the tabs and takes their titles from the pager adapter.
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
