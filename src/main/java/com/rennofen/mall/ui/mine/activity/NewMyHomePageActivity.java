/*
 * Shows a member's profile page: a header with avatar, name, counts and labels, and a tabbed pager
 * of that member's posts. initView wires the collapsing app bar, falls back to the logged-in
 * user's id when none was passed, blanks the header and puts the page into a loading state.
 * initData then asks the presenter for the member info, and the reply arrives in showContent. When
 * isFamous() is true, showContent redirects to another route and finishes; otherwise it builds the
 * tabs and fills the header. The tab fragments report their counts back through countUpdate, which
 * rewrites the tab titles.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyHomePageContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.mine.MemberInfo;
import com.rennofen.mall.ui.coupon.AppBarStateChangeListener;
import com.rennofen.mall.ui.discovery.activity.GrowgrassCollectActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassLikeActivity;
import com.rennofen.mall.ui.discovery.fragment.MyGrowgrassFragment;
import com.rennofen.mall.ui.famousteacher.adapter.LabelTagAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

@Route(path = "/mine/MyHomePageActivity")
public class NewMyHomePageActivity extends BaseTopActivity<MyHomePageContract.View, MyHomePageContract.Presenter>
    implements MyHomePageContract.View
    , MyGrowgrassFragment.CountListener
{
    @BindView(R.id.titlebar_bg)
    ImageView titlebarBg;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_gz)
    TextView ivGz;
    @BindView(R.id.civ_menberUrl)
    CircleImageView civMenberUrl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gz_num)
    TextView tvGzNum;
    @BindView(R.id.ll_gz_num)
    LinearLayout llGzNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.ll_fans_num)
    LinearLayout llFansNum;
    @BindView(R.id.tv_beliked_num)
    TextView tvBelikedNum;
    @BindView(R.id.ll_beliked_num)
    LinearLayout llBelikedNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_comment_num)
    LinearLayout llCommentNum;
    @BindView(R.id.rl_gz)
    RelativeLayout rlGz;
    @BindView(R.id.rl_ygz)
    RelativeLayout rlYgz;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_notice_num)
    TextView tvNoticeNum;
    @BindView(R.id.ll_notice_num)
    LinearLayout llNoticeNum;
    @BindView(R.id.ll_myteam)
    LinearLayout llMyteam;
    @BindView(R.id.cl_main)
    CoordinatorLayout clMain;

    /**
     * Member whose page is shown. A value of 0 means none was supplied, and initView then swaps in
     * the logged-in user's id.
     */
    @Autowired
    int memberId = 0;
    /**
     * Created in initView and filled in setupContent. countUpdate returns early while it is still
     * null.
     */
    CommonTabAdapter tabAdapter;

    @NonNull
    @Override
    public MyHomePageContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, MemberInfo data) {
        setupContent(isRefresh, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_myhomepage;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Both callbacks recolor the title bar. onStateChanged switches at fully expanded or
        // collapsed, while onOffsetChanged fades the title bar background and switches at 80% of
        // the scroll range.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            // minDistance is measured on the first offset callback, because view heights are only
            // known after layout. A value of 0 means it has not been measured yet.
            int minDistance;
            int deltaDistance;
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(state == State.EXPANDED){
                    titlebar.getLeftImageButton().setImageResource(R.mipmap.back_while);
                    titlebar.getCenterTextView().setTextColor(getResources().getColor(R.color.white));

                }else if(state == State.COLLAPSED){
                    titlebar.getLeftImageButton().setImageResource(R.mipmap.back_black);
                    titlebar.getCenterTextView().setTextColor(getResources().getColor(R.color.color_666666));
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout) {
                if(minDistance==0){
                    // minDistance is the height of the title bar plus the tabs. deltaDistance is
                    // the rest of the app bar height above that.
                    minDistance=titlebar.getHeight()+tabLayout.getHeight();
                    deltaDistance=appbar.getHeight()-minDistance;
                }
                // percent falls from 1 toward 0 as the pager's top moves up to minDistance. For
                // example, minDistance 200, deltaDistance 400 and a pager top of 400 give 0.5: the
                // background alpha is 0.5 and, since 0.5 is not above 0.8, the back icon is dark.
                float percent= (float)(vp.getTop()-minDistance)/deltaDistance;
                titlebarBg.setAlpha(1-percent);
                if(percent>0.8F){
                    titlebar.getLeftImageButton().setImageResource(R.mipmap.back_while);
                    titlebar.getCenterTextView().setTextColor(getResources().getColor(R.color.white));

                }else {
                    titlebar.getLeftImageButton().setImageResource(R.mipmap.back_black);
                    titlebar.getCenterTextView().setTextColor(getResources().getColor(R.color.color_666666));
                }

            }
        });
        // Starts fully transparent, which matches the expanded look until the first offset
        // callback arrives.
        titlebarBg.setAlpha(0f);

        if (memberId == 0) {
            // With no member id passed in, the page shows the logged-in user's own profile.
            memberId = UserSpHelper.getUser().getId();
        }
        tabAdapter = new CommonTabAdapter(getSupportFragmentManager());
        // Blanks the header, with an empty name and zero counts, until the member info arrives.
        bindMemberInfo(null);
        // Wraps the coordinator layout in a load service. A reload tap calls loadData, which
        // requests the member info again.
        setLoadService(clMain,new Callback.OnReloadListener(){
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        // The load state set here stays until setupContent or showError switches it to 4.
        showLoadWithConvertor(1);
    }

    /**
     * Both follow buttons are hidden first, so each branch below only has to reveal the one it
     * needs. With null info the comment and notice rows are hidden. With data, the comment row
     * always shows and the notice row shows only on one's own page. For other members, exactly one
     * of rl_gz and rl_ygz shows, chosen by isAttentionMember().
     */
    private void bindMemberInfo(MemberInfo info) {
        rlGz.setVisibility(View.GONE);
        rlYgz.setVisibility(View.GONE);
        if (info == null) {
            tvName.setText("");
            tvGzNum.setText("0");
            tvFansNum.setText("0");
            tvBelikedNum.setText("0");
            tvCommentNum.setText("0");
            tvNoticeNum.setText("0");
            llCommentNum.setVisibility(View.GONE);
            llNoticeNum.setVisibility(View.GONE);

        } else {
            llCommentNum.setVisibility(View.VISIBLE);
            llNoticeNum.setVisibility(View.GONE);
            //自己
            if (UserSpHelper.isCurrentUser(memberId)) {
                rlGz.setVisibility(View.GONE);
                rlYgz.setVisibility(View.GONE);
                llNoticeNum.setVisibility(View.VISIBLE);
            } else {
                if (info.isAttentionMember()) {
                    rlGz.setVisibility(View.GONE);
                    rlYgz.setVisibility(View.VISIBLE);
                } else {
                    rlGz.setVisibility(View.VISIBLE);
                    rlYgz.setVisibility(View.GONE);
                }
            }

            ImageLoaderUtil.displayImage(info.getAvatarUrl(), civMenberUrl, R.drawable.default_loading);
            tvName.setText(info.getNikeName());
            tvGzNum.setText(String.valueOf(info.getAttentionAmount()));
            tvFansNum.setText(String.valueOf(info.getFanAmount()));
            // The liked, comment and notice counts all come from the community notice block, not
            // from top-level fields of the info.
            tvBelikedNum.setText(String.valueOf(info.getCommunityNotice().getLiveTotal()));
            tvCommentNum.setText(String.valueOf(info.getCommunityNotice().getCommentTotal()));
            tvNoticeNum.setText(String.valueOf(info.getCommunityNotice().getNoticeTotal()));

            // A new tag adapter replaces the labels on every bind.
            flowlayout.setAdapter(new LabelTagAdapter(info.getLabelsList()));
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    /**
     * Each id pair covers the number text and its surrounding row, so tapping either one opens the
     * same screen.
     */
    @OnClick({R.id.tv_gz_num, R.id.ll_gz_num, R.id.tv_fans_num, R.id.ll_fans_num, R.id.rl_ygz, R.id.rl_gz
            , R.id.tv_comment_num, R.id.ll_comment_num
            , R.id.ll_beliked_num, R.id.tv_beliked_num, R.id.ll_notice_num, R.id.tv_notice_num,
            R.id.civ_menberUrl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_menberUrl:
                // The avatar opens the profile editor only on one's own page. On another member's
                // page the tap does nothing.
                if(UserSpHelper.isCurrentUser(memberId)){
                    startActivity(new Intent(this,MyInformationActivity.class));
                }
                break;
            //关注
            case R.id.tv_gz_num:
            case R.id.ll_gz_num: {
                Intent intent = new Intent(this, FollowListActivity.class);
                intent.putExtra("memberId", memberId);
                // Type 0 goes with the follow-count row and type 1 with the fans row. Both pass
                // the shown member's id.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            }
            //粉丝
            case R.id.tv_fans_num:
            case R.id.ll_fans_num: {
                Intent intent = new Intent(this, FollowListActivity.class);
                intent.putExtra("memberId", memberId);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            }
            //获赞
            case R.id.ll_fabulous_num:
            case R.id.tv_fabulous_num: {
                Intent intent = new Intent(this, GrowgrassCollectActivity.class);
                startActivity(intent);
                break;
            }

            //评论
            case R.id.tv_comment_num:
            case R.id.ll_comment_num: {
                // The comment list (type 2) and the liked list (type 1) open only on one's own
                // page and carry no member id.
                if (UserSpHelper.isCurrentUser(memberId)) {
                    Intent intent = new Intent(this, GrowgrassLikeActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
                break;
            }

            case R.id.ll_beliked_num:
            case R.id.tv_beliked_num: {
                if (UserSpHelper.isCurrentUser(memberId)) {
                    Intent intent = new Intent(this, GrowgrassLikeActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            }
            case R.id.ll_notice_num:
            case R.id.tv_notice_num: {
                // The notice tap (type 0) has no own-page check, but bindMemberInfo makes its row
                // visible only on one's own page.
                Intent intent = new Intent(this, GrowgrassLikeActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            }
            case R.id.rl_gz:
            case R.id.rl_ygz: {
                // Both buttons send the same setAttention call with the shown member's id. This
                // activity does not choose between follow and unfollow.
                getPresenter().setAttention(memberId);
                break;
            }
        }
    }

    @NonNull
    public MyHomePageContract.Presenter newPresenter() {
        return new MyHomePageContract.Presenter();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is ignored. Every load fetches the member info for the current memberId again.
        getPresenter().getMemberInfo(memberId);
    }

    @Override
    public void updateAdapter(List<GrowgrassPageModel> data) {

    }

    public void setupContent(boolean isRefresh, MemberInfo info) {
        //是达人跳转至达人主页
        if (getPresenter().isFamous()) {
            // The route gets the id from the returned info rather than from memberId. finish()
            // then removes this page from the back stack.
            ARouter.getInstance().build("/famous/FTeacherHomePage").withInt("memberId",info.getId()).navigation();
            finish();
        } else {
            // Tabs are added in the order growgrass, like, collection, with fragment types 0, 1
            // and 9. countUpdate's title indexes rely on this order.
            tabAdapter.addFragment(MyGrowgrassFragment.newInstance(memberId, 0, this), StringUtils.getString(R.string.growgrass));
            if (getPresenter().isFamous()) {
                tabAdapter.addFragment(MyGrowgrassFragment.newInstance(memberId, 6, this), StringUtils.getString(R.string.special_explain));

            }
            tabAdapter.addFragment(MyGrowgrassFragment.newInstance(memberId, 1, this), StringUtils.getString(R.string.like));
            tabAdapter.addFragment(MyGrowgrassFragment.newInstance(memberId, 9, this), StringUtils.getString(R.string.collection));
            vp.setAdapter(tabAdapter);
            tabLayout.setupWithViewPager(vp);
            bindMemberInfo(info);
            // The pager and header are set before the loading state ends, so the content is ready
            // when it appears.
            showLoadWithConvertor(4);
        }
    }

    @Override
    public void showListError(boolean isRefresh, int code, String message) {

    }

    @Override
    public void showError(boolean isRefresh, int code, String message) {
        // An error ends the loading state the same way success does, then shows the message as a
        // toast.
        showLoadWithConvertor(4);
        showToast(message);
    }

    @Override
    public void showLoading(boolean isRefresh) {

    }

    @Override
    public void showListContent(boolean isRefresh, List<GrowgrassPageModel> models) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all Jzvd video players when the page is paused, so no video keeps playing in
        // the background.
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when a player consumed the back press, and then the
        // activity stays open.
        if (Jzvd.backPress()) return;

        super.onBackPressed();
    }

    @Override
    public FragmentManager getManager() {
        return getSupportFragmentManager();
    }

    /**
     * Titles are set by tab position, so the isFamous() branch assumes four tabs and the other
     * branch assumes three. Each count is appended in full-width brackets: for example, like = 12
     * gives the like string followed by （12）. film is only used in the four-tab layout.
     */
    @Override
    public void countUpdate(int art, int like, int film, int photo) {
        //动态 点赞 收藏
        if(tabAdapter==null){
            // Guards against counts arriving before initView has created the adapter.
            return;
        }
        if (getPresenter().isFamous()) {
            tabAdapter.addTitle(0, StringUtils.getString(R.string.growgrass) + "（" + art + "）");
            tabAdapter.addTitle(1, StringUtils.getString(R.string.special_explain) + "（" + film + "）");

            tabAdapter.addTitle(2, StringUtils.getString(R.string.like) + "（" + like + "）");
            tabAdapter.addTitle(3, StringUtils.getString(R.string.collection) + "（" + photo + "）");
        } else {
            tabAdapter.addTitle(0, StringUtils.getString(R.string.growgrass) + "（" + art + "）");

            tabAdapter.addTitle(1, StringUtils.getString(R.string.like) + "（" + like + "）");
            tabAdapter.addTitle(2, StringUtils.getString(R.string.collection) + "（" + photo + "）");
        }
        // Notifies the adapter so the tab layout picks up the new titles.
        tabAdapter.notifyDataSetChanged();
    }
}
