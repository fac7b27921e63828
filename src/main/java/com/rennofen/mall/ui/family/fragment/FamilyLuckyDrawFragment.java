/*
 * Shows one family lucky draw: initData reads actCode from the arguments and asks the presenter to
 * load the draw, and the presenter calls back showFamilyLuckyDrawDetails and
 * showFamilyGoodsDetails. showFamilyLuckyDrawDetails takes no argument; it, like onClick, reads
 * the model the presenter holds. From that model it fills the header, the join bar or the result
 * area, and the two tab pages, and it hands the model to the listener. A TAG_FAMILY_RECEIVE bus
 * event with the same actCode reloads the draw, so the whole screen is rebuilt from fresh data.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyLuckyDrawContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.family.FamilyDrawPrizeModel;
import com.rennofen.mall.model.family.FamilyLuckyDrawDetailsModel;
import com.rennofen.mall.ui.family.adapter.FamilyDrawMemberAdapter;
import com.rennofen.mall.ui.family.adapter.FamilyJoinFlowAdapter;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.weight.AutoHeightViewPager;
import com.rennofen.mall.weight.AutoPollRecyclerView;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.willy.ratingbar.BaseRatingBar;

public class FamilyLuckyDrawFragment extends BaseTopFragment<FamilyLuckyDrawContract.View, FamilyLuckyDrawContract.Presenter> implements FamilyLuckyDrawContract.View {

    /**
     * Implemented by the host. Both methods are called after every successful details load, first
     * with the model's before-act code and then with the whole model.
     */
    public interface GetNextActCodeListener{
        void setNextActCode(String actCode);
        void setShareDate(FamilyLuckyDrawDetailsModel detailsModel);
    }

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.rb_store)
    BaseRatingBar rbStore;
    @BindView(R.id.tv_enterstore)
    TextView tvEnterstore;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    AutoHeightViewPager vp;
    @BindView(R.id.tv_need_integral)
    TextView tvNeedIntegral;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_join_num)
    TextView tvJoinNum;
    @BindView(R.id.join_auto_rv)
    AutoPollRecyclerView joinAutoRv;
    @BindView(R.id.ll_join)
    LinearLayout llJoin;
    @BindView(R.id.tv_get_result)
    TextView tvGetResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_prize)
    TextView tvPrize;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_prize_name)
    TextView tvPrizeName;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_platform_type)
    TextView tvPlatformType;

    /**
     * Copied from the arguments in initData. It is used for the join request and to filter receive
     * events in onReceive.
     */
    String actCode;
    /**
     * Both pages are created in initView. The intro page receives the draw description HTML and
     * the details page receives goods details.
     */
    FamilyLuckyDrawChildFragment introFragment;
    FamilyLuckyDrawChildFragment detailsFragment;
    /**
     * Set only by newInstance and not saved in the arguments, so a recreated fragment has a null
     * listener; the null check before use covers that.
     */
    GetNextActCodeListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.frag_family_lucky_draw;
    }

    @Override
    public FamilyLuckyDrawContract.Presenter createPresenter() {
        return new FamilyLuckyDrawContract.Presenter();
    }

    /**
     * actCode goes in the arguments so it survives recreation; the listener is only assigned to
     * the field.
     */
    public static FamilyLuckyDrawFragment newInstance(String actCode, GetNextActCodeListener listener){
        FamilyLuckyDrawFragment fragment = new FamilyLuckyDrawFragment();
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("actCode", actCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        CommonTabAdapter adapter = new CommonTabAdapter(getChildFragmentManager());
        // Each child page gets the pager and its own index (0 intro, 1 details), and the adapter's
        // order sets the tab order that setupWithViewPager shows.
        adapter.addFragment(introFragment = FamilyLuckyDrawChildFragment.newInstance(vp, 0), StringUtils.getString(R.string.family_lottery_introduce));
        adapter.addFragment(detailsFragment = FamilyLuckyDrawChildFragment.newInstance(vp, 1), StringUtils.getString(R.string.family_lottery_details));
        vp.setAdapter(adapter);
        tabLayout.setupWithViewPager(vp);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager is told its height again on each page change, because the two pages
                // hold different content.
                vp.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Both start hidden until details arrive; showFamilyLuckyDrawDetails and showResult decide
        // whether they appear.
        tvGetResult.setVisibility(View.GONE);
        llResult.setVisibility(View.GONE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        actCode = getArguments().getString("actCode");
        // The result arrives later through showFamilyLuckyDrawDetails, not as a return value.
        getPresenter().getFamilyLuckyDrawDetails(actCode);
    }

    @OnClick({R.id.tv_receiver, R.id.tv_enterstore, R.id.tv_get_result, R.id.tv_join})
    public void onClick(View view) {
        // The fragment's own double-click guard runs after the debounce in the view binding, so
        // rapid taps are filtered twice.
        if (ClickUtils.isFastDoubleClick())
            return;
        FamilyLuckyDrawDetailsModel detailsModel = getPresenter().getFamilyLuckyDrawDetailsModel();
        // The model is null until the first load finishes, so taps made before data arrives do
        // nothing.
        if (detailsModel == null)
            return;
        switch (view.getId()) {
            case R.id.tv_receiver:
                ARouter.getInstance().build("/family/FamilyReceivePrize").withParcelable("details", detailsModel).navigation();
                break;
            case R.id.tv_enterstore:
                ARouter.getInstance().build("/goods/StoreActivity").withInt("shopId",detailsModel.getShopId()).navigation();
                break;
            case R.id.tv_get_result:
                FamilyLuckyDrawResultFragment.newInstance(detailsModel).show(getChildFragmentManager());
                break;
            case R.id.tv_join:
                // Not yet joined: send a join request for this actCode. Already joined: the same
                // button reads as more draws, opens the draw list and finishes the host activity.
                if (!detailsModel.isJoin()) {
                    getPresenter().joinFamilyLuckyDraw(actCode);
                } else {
                    RouteNavigator.navigate("/family/FamilyLuckyDrawList");
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void showFamilyLuckyDrawDetails() {
        FamilyLuckyDrawDetailsModel detailsModel = getPresenter().getFamilyLuckyDrawDetailsModel();
        // Returning early leaves the views in the state initView set, with the result area hidden.
        if (detailsModel == null)
            return;
        //活动基本信息
        ImageLoaderUtil.loadImageWithPlaceholder(detailsModel.getDrawMainPicture(), ivPic, R.drawable.default_loading);
        // The first prize names the draw; a draw without prizes leaves the title empty.
        if (CollectionUtils.isNotEmpty(detailsModel.getFamilyDrawPrizeList())) {
            FamilyDrawPrizeModel fd = detailsModel.getFamilyDrawPrizeList().get(0);
            tvTitle.setText("奖品：" + detailsModel.getDrawName() + "X" + fd.getPrizeNum());//活动名称
        }
        // Exactly one badge is visible: platform when isPublishPlatformType is true, store
        // otherwise.
        if (detailsModel.isPublishPlatformType()) {
            tvPlatformType.setVisibility(View.VISIBLE);
            tvStoreType.setVisibility(View.GONE);
        } else {
            tvStoreType.setVisibility(View.VISIBLE);
            tvPlatformType.setVisibility(View.GONE);
        }
        ImageLoaderUtil.loadImageWithPlaceholder(detailsModel.getShopAvatar(), ivStore, R.drawable.default_loading);//店铺头像
        tvStorename.setText(detailsModel.getShopName());
        rbStore.setRating(detailsModel.getShopStar());

        // The credit cost is shown only before joining; after joining the button text switches,
        // matching the two branches in onClick.
        if (!detailsModel.isJoin()) {
            tvNeedIntegral.setVisibility(View.VISIBLE);
            tvNeedIntegral.setText("消耗" + detailsModel.getDrawNeedCredit() + "家庭积分");
            tvJoin.setText("参与抽奖");
        } else {
            tvNeedIntegral.setVisibility(View.GONE);
            tvJoin.setText("更多抽奖");
        }

        tvJoinNum.setText("已有" + detailsModel.getDrawMemberCount() + "人参与");
        //参与头像数量控制
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        joinAutoRv.setLayoutManager(layoutManager);
        joinAutoRv.setAdapter(new FamilyJoinFlowAdapter(detailsModel.getFamilyDrawMemberList()));
        // More than 7 members: fixed 210 dp width with auto scrolling. Otherwise 25 dp per avatar,
        // e.g. 4 members give 100 dp and 0 members give 0 width.
        if (detailsModel.getFamilyDrawMemberList().size() > 7) {
            joinAutoRv.start();
            joinAutoRv.getLayoutParams().width = SizeUtils.dp2px(210);
        } else {
            joinAutoRv.getLayoutParams().width = SizeUtils.dp2px(25f) * detailsModel.getFamilyDrawMemberList().size();
        }
        // isState false keeps the join bar. True hides it, shows the result button and then runs
        // showResult, which may hide that button again.
        if (!detailsModel.isState()) {
            llJoin.setVisibility(View.VISIBLE);
            tvGetResult.setVisibility(View.GONE);
        } else {
            llJoin.setVisibility(View.GONE);
            tvGetResult.setVisibility(View.VISIBLE);
            showResult(detailsModel);//已开奖展示开奖页
        }
        // The description is appended to the intro page on every load, including reloads.
        introFragment.appendHtml(detailsModel.getDrawDesc());
        if (listener != null) {
            // The host gets the before-act code so it can move to another draw.
            listener.setNextActCode(detailsModel.getBeforeActCode());
            listener.setShareDate(detailsModel);
        }
    }

    @Override
    public void showFamilyGoodsDetails(GoodsDetailsModel goodsDetailsModel) {
        // Goods details go straight to the second tab page.
        detailsFragment.bindGoodsDetails(goodsDetailsModel);
    }

    /**
     * Also opens the result dialog on each call. Every load of a finished draw, including a reload
     * after TAG_FAMILY_RECEIVE, shows the dialog again.
     */
    private void showResult(FamilyLuckyDrawDetailsModel detailsModel) {
        FamilyLuckyDrawResultFragment.newInstance(detailsModel).show(getChildFragmentManager());
        // A win hides the result button that showFamilyLuckyDrawDetails just made visible and
        // shows the inline result block instead.
        if (detailsModel.isWin()) {
            tvGetResult.setVisibility(View.GONE);
            llResult.setVisibility(View.VISIBLE);

            tvResult.setText("恭喜，您已中奖！");
            tvResult.setTextColor(getResources().getColor(R.color.color_DF313A));

            // The prize line uses the first prize, in the same drawName X prizeNum form as the
            // title.
            FamilyDrawPrizeModel fd = detailsModel.getFamilyDrawPrizeList().get(0);
            tvPrize.setText("奖品：" + detailsModel.getDrawName() + "X" + fd.getPrizeNum());
            tvPrize.setVisibility(View.VISIBLE);
            tvReceiver.setVisibility(View.VISIBLE);

            tvPrizeName.setText(detailsModel.getDrawName() + "X" + fd.getPrizeNum());
            // Draw records are laid out in a grid three columns wide.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(new FamilyDrawMemberAdapter(detailsModel.getFamilyDrawRecordList()));

            // Once the prize is received, the receive button is hidden again after being shown
            // just above.
            if (detailsModel.isReceive()) {
                tvReceiver.setVisibility(View.GONE);
            }

        } else {
            // A loss keeps the result button visible and hides the prize line and the receive
            // button.
            tvGetResult.setVisibility(View.VISIBLE);
            llResult.setVisibility(View.GONE);

            tvResult.setText("很遗憾，您未中奖，再接再厉！");
            tvResult.setTextColor(getResources().getColor(R.color.color_333333));

            tvPrize.setVisibility(View.GONE);
            tvReceiver.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread. Only an event whose string equals this fragment's actCode
     * reloads the draw, which refreshes isReceive after the prize is claimed elsewhere.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("TAG_FAMILY_RECEIVE")
    })
    public void onReceive(String actCode) {
        if (TextUtils.equals(this.actCode, actCode)) {
            getPresenter().getFamilyLuckyDrawDetails(this.actCode);
        }
    }
}
