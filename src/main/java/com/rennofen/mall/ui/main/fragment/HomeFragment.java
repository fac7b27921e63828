/*
 * Runs the home screen as two paged layers. vp holds one ModuleFragment per home page, and vpBg
 * holds a matching BgFragment behind it; vp is given vpBg as its follow pager. When the presenter
 * delivers the home index, showHomePages rebuilds both fragment lists together with the parallel
 * tabTitles, categoryIds and pageReady arrays, all indexed by page position. It then binds the
 * tabs and colours the header from the selected module's bgColor. The fragment also shows the red
 * packet entry, the packet and result dialogs, and the home page dialogs, driven by presenter
 * callbacks and RxBus tags; hiddenFlag decides which dialog jumpType is shown.
 */
package com.rennofen.mall.ui.main.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.main.BannerCallback;
import com.rennofen.mall.contract.main.HomeContract;
import com.rennofen.mall.contract.main.PayResultListener;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.amguest.HomePageDialogResultModel;
import com.rennofen.mall.model.main.GrabRedPacketResultModel;
import com.rennofen.mall.model.main.HomePageModel;
import com.rennofen.mall.model.main.RedPacketModel;
import com.rennofen.mall.ui.main.activity.SearchActivity;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.weight.FollowViewPager;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.cydavo.umeng.UAppUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseTopFragment implements HomeContract.View, BannerCallback, PayResultListener {
  /**
   * Same length and order as moduleFragments; rebuilt in showHomePages and read by the tab
   * selection listener.
   */
  private String[] tabTitles;
  private FragmentTabPagerAdapter moduleAdapter;
  private ArrayList<Fragment> moduleFragments;

  private FragmentTabPagerAdapter bgAdapter;
  /**
   * bgFragments.get(i) is the background for moduleFragments.get(i), so one position indexes both
   * lists in onBannerData.
   */
  private ArrayList<Fragment> bgFragments;

  @BindView(R.id.tabLayout_top)
  SlidingTabLayout tabLayoutTop;
  @BindView(R.id.vp)
  FollowViewPager vp;
  @BindView(R.id.vp_bg)
  FollowViewPager vpBg;
  @BindView(R.id.titlebar)
  MyCommonTitleBar titlebar;
  @BindView(R.id.iv_scan_code)
  ImageView ivScanCode;
  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.tv_search)
  TextView tvSearch;

  @BindView(R.id.rl)
  RelativeLayout rl;

  @BindView(R.id.lottieAnimationView)
  LottieAnimationView lottieAnimationView;

  @BindView(R.id.iv_msg)
  ImageView ivMsg;
  @BindView(R.id.tv_unreadnum)
  TextView tvUnreadnum;

  @BindView(R.id.rl_home)
  RelativeLayout rlHome;
  @BindView(R.id.iv_bg_top)
  ImageView ivBgTop;

  /**
   * Last value given to setUnreadCount; initHeader reapplies it to the badge.
   */
  private int unreadCount = 0;
  private int[] categoryIds;
  /**
   * One flag per page, all false when the pages are built, set by onPayStatus and read when a page
   * is selected.
   */
  private boolean[] pageReady;

  private NewRedPacketPrizeDialog redPacketPrizeDialog;
  private NewRedPacketDialog redPacketDialog;
  private NewRedPacketDialog newRedPacketDialog;
  /**
   * Kept so that onLoadDialog can show a later entry of the list by its index.
   */
  private List<HomePageDialogResultModel> homePageDialogs;
  /**
   * Dialog last opened by HomePageDialogSuccess; it is dismissed before a new list is handled.
   */
  private SpringTourFragment springTourFragment;
  /**
   * False after initData and set true the first time the fragment is hidden; nothing in this class
   * sets it back. While false, dialogs with jumpType 0 are picked; once true, jumpType 1.
   */
  private boolean hiddenFlag;

  @Override
  public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
    return createHomePresenter();
  }

  public HomeContract.Presenter createHomePresenter() {
    return new HomeContract.Presenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    setTitleBar(titlebar);
    setLoadService(vp, new Callback.OnReloadListener() {
      @Override
      public void onReload(View v) {
        // Retrying from the load service's screen reloads the home index as a pull load.
        loadData(true);
      }
    }, App.getInstance().getLoadConvertor());
    initHeader();
    // The listener reads pageReady and moduleFragments. showHomePages fills both before the pager
    // has any pages to select.
    setupPageListener();
    // Neutral grey defaults that stay until updateBackground colours the header for a page.
    rlHome.setBackgroundResource(R.color.color_f3f3f3);
    ivBgTop.setBackgroundResource(R.drawable.bg_main_top_f3f3f3);
  }

  private void initHeader() {
    setUnreadCount(unreadCount);
    // The red packet entry stays hidden until the presenter calls showRedPacket(true).
    showRedPacket(false);
  }

  private void setupPageListener() {
    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // position indexes both pageReady and moduleFragments, which have the same length.
        updateStatus(pageReady[position]);
        updateBackground(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    vp.setFollowViewPager(vpBg);
  }

  private void updateStatus(boolean ready) {
  }

  public void updateBackground(int position) {
    // Every entry must be a ModuleFragment. Its bgColor fills rlHome, and ivBgTop gets a
    // top-to-bottom gradient from transparent to that colour, so the top image fades into the
    // solid background.
    ModuleFragment moduleFragment = (ModuleFragment) moduleFragments.get(position);
    int bgColor = moduleFragment.bgColor;
    rlHome.setBackgroundColor(bgColor);
    int[] colors = new int[]{getResources().getColor(R.color.transparent), bgColor};
    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    ivBgTop.setBackground(gradientDrawable);
  }

  @OnClick({R.id.iv_scan_code, R.id.rl, R.id.lottieAnimationView, R.id.iv_msg})
  public void onClick(View view) {
    // Ignores a repeat click on the same view as decided by ClickUtils.isFastDoubleClick, so a
    // double tap does not open a screen twice.
    if (ClickUtils.isFastDoubleClick(view.getId())) {
      return;
    }
    switch (view.getId()) {
      case R.id.iv_scan_code:
        //扫一扫
        ARouter.getInstance().build("/app/ScanerCodeActivity").greenChannel().navigation();
        break;
      case R.id.rl:
        com.blankj.utilcode.util.ActivityUtils
            .startActivity(getContextActivity(), SearchActivity.class);
        break;
      case R.id.lottieAnimationView:
        //红包
        ((HomeContract.Presenter) getPresenter()).getRedPacketList(true, false, true);
        break;
      case R.id.iv_msg:
        //消息中心
        ARouter.getInstance().build("/message/MessageCenterActivity").navigation();
        break;
    }
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Resets the dialog selection to jumpType 0 whenever the fragment loads its data.
    hiddenFlag = false;
    loadData(true);
  }

  @Override
  public void showLoading(boolean pullToRefresh) {
    // Only pull loads change the load service's screen; other loads leave the current content in
    // place.
    if (pullToRefresh) {
      showLoadWithConvertor(1);
    }
  }

  @Override
  public void showContent(boolean pullToRefresh, List<HomePageModel> data) {
    showHomePages(pullToRefresh, data);
  }

  /**
   * Null data returns at once and keeps the current pages. Otherwise old fragments are cleared and
   * both lists are rebuilt. For example, 3 pages give arrays of length 3, ModuleFragments with
   * index 0 to 2, and 3 BgFragments.
   */
  public void showHomePages(boolean pullToRefresh, List<HomePageModel> data) {
    if (data == null) {
      return;
    }

    if (moduleFragments != null) {
      // Removes the old pages' views and tells the old adapter its list is now empty before new
      // adapters replace it.
      vp.removeAllViews();
      vp.removeAllViewsInLayout();
      moduleFragments.clear();
      moduleAdapter.notifyDataSetChanged();
    }

    // The background pager is cleared in the same way, so both layers stay the same length.
    if (bgFragments != null) {
      vpBg.removeAllViews();
      vpBg.removeAllViewsInLayout();
      bgFragments.clear();
      bgAdapter.notifyDataSetChanged();
    }

    tabTitles = new String[data.size()];
    categoryIds = new int[data.size()];
    pageReady = new boolean[data.size()];
    moduleFragments = new ArrayList<Fragment>();
    bgFragments = new ArrayList<Fragment>();

    for (int i = 0; i < data.size(); i++) {
      HomePageModel pageModel = data.get(i);
      tabTitles[i] = pageModel.getName();
      categoryIds[i] = pageModel.getCategoryId();
      // The same index i ties this module to bgFragments.get(i) and to slot i of each array.
      moduleFragments.add(ModuleFragment.newInstance(pageModel, i));
      bgFragments.add(BgFragment.newInstance());
      pageReady[i] = false;
    }

    // Both setups need the arrays and lists built above, so they run after the loop.
    setupTabs();
    setupBgPager();

    // Colours the header for the first page. An empty data list makes moduleFragments empty, so
    // the header is left as it is.
    if (!moduleFragments.isEmpty()) {
      updateBackground(0);
    }

    // Code 4 is sent only after the pages have been rebuilt.
    if (pullToRefresh) {
      showLoadWithConvertor(4);
    }
  }

  @Override
  public void showError(boolean pullToRefresh, int errorCode, String msg) {
    if (pullToRefresh) {
      showLoadWithConvertor(3);
    }
  }

  @Override
  public void loadData(boolean isFromPull) {
    ((HomeContract.Presenter) getPresenter()).getHomeIndex(isFromPull);
  }

  public void setupTabs() {
    // After showHomePages the lengths always match; the check keeps the adapter and tabs from
    // using arrays of different sizes.
    if (tabTitles != null && moduleFragments != null && tabTitles.length == moduleFragments.size()) {
      moduleAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), tabTitles, moduleFragments);
      vp.setAdapter(moduleAdapter);
      // A limit equal to the page count keeps every module page alive while the user swipes.
      vp.setOffscreenPageLimit(moduleFragments.size());
      tabLayoutTop.setViewPager(vp, tabTitles);
      tabLayoutTop.setOnTabSelectListener(new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
          Map<String, Object> map = new HashMap<String, Object>();
          // Reports the page's categoryId under the key themeId, along with its title, as
          // analytics event "002".
          map.put("themeId", String.valueOf(categoryIds[position]));
          map.put("title", tabTitles[position]);
          UAppUtil.logEvent(HomeFragment.this.getActivity(), "002", map);
        }

        @Override
        public void onTabReselect(int position) {
        }
      });
    }
  }

  public void setupBgPager() {
    if (bgFragments == null) {
      return;
    }
    // Reuses tabTitles for the background pager, which has no tab layout of its own.
    bgAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), tabTitles, bgFragments);
    vpBg.setAdapter(bgAdapter);
    vpBg.setOffscreenPageLimit(bgFragments.size());
  }

  @Override
  protected void onVisible() {
    super.onVisible();
  }

  @Override
  public void onBannerData(int position, Banner banner, List datas) {
    if (bgFragments == null) {
      return;
    }

    BgFragment fragment = (BgFragment) bgFragments.get(position);
    fragment.showBanners(banner, datas);
  }

  @Override
  public void onPayStatus(int position, int finishNum, boolean isReach) {
    if (pageReady == null) {
      return;
    }

    if (isReach) {
      if (finishNum > 0) {
        pageReady[position] = true;
      } else {
        pageReady[position] = false;
      }
    } else {
      pageReady[position] = true;
    }

    // Passes the state of the page that reported, which may not be the page on screen.
    updateStatus(pageReady[position]);
  }

  //弹框开启的回调
  @Override
  public void HomePageDialogSuccess(List<HomePageDialogResultModel> homePageDialogs) {
    if (homePageDialogs == null) {
      return;
    } else if (homePageDialogs.size() == 0) {
      return;
    }
    this.homePageDialogs = homePageDialogs;
    if (springTourFragment != null)
      springTourFragment.dismiss();
    for (int i = 0; i < homePageDialogs.size(); i++) {
      HomePageDialogResultModel homePageDialogResultModel = homePageDialogs.get(i);
      if ((hiddenFlag && homePageDialogResultModel.getJumpType() == 1)
          || (!hiddenFlag && homePageDialogResultModel.getJumpType() == 0)
          ) {
        springTourFragment = SpringTourFragment.newInstance(homePageDialogResultModel, i);
        springTourFragment.show(getActivity().getSupportFragmentManager());
        break;
      }
    }
  }

  //加载弹框 -loadDialog
  @Subscribe(
      tags = {
          @Tag("TAG_DIALOG")
      },
      thread = EventThread.MAIN_THREAD)
  public void onLoadDialog(Integer integer) {
    // integer is the index of the dialog to show; it is used only when it is in range and its
    // jumpType matches hiddenFlag in the same way as above.
    if (homePageDialogs.size() > integer) {
      if ((hiddenFlag && homePageDialogs.get(integer).getJumpType() == 1)
          || (!hiddenFlag && homePageDialogs.get(integer).getJumpType() == 0)
          ) {
        //根据position加载弹框
        SpringTourFragment springTourFragment = SpringTourFragment.newInstance(homePageDialogs.get(integer), integer);
        // This dialog is held in a local variable, so the springTourFragment field still points to
        // the dialog opened by HomePageDialogSuccess.
        springTourFragment.show(getActivity().getSupportFragmentManager());
      }
    }
  }

  public void selectFirstTab() {
    // tabLayoutTop is null before binding and after unbind; an empty tab layout has no tab 0 to
    // select.
    if (tabLayoutTop != null) {
      if (tabLayoutTop.getTabCount() > 0) {
        tabLayoutTop.setCurrentTab(0);
      }
    }
  }

  public void setUnreadCount(int count) {
    // The count is stored even if the badge is not bound, so initHeader can show it later. A count
    // of 0 or less hides the badge.
    unreadCount = count;
    if (tvUnreadnum != null) {
      tvUnreadnum.setText(String.valueOf(count));
      if (count > 0) {
        tvUnreadnum.setVisibility(View.VISIBLE);
      } else {
        tvUnreadnum.setVisibility(View.GONE);
      }
    }
    LogUtils.e("onMsgUnReadCount = " + count);
  }

  //控制红包是否出现
  @Override
  public void showRedPacket(boolean isShow) {
    if (isShow) {
      lottieAnimationView.setVisibility(View.VISIBLE);
    } else {
      lottieAnimationView.setVisibility(View.GONE);
    }

  }

  //抢红包成功结果弹框
  @Override
  public void redOacketRecord(GrabRedPacketResultModel grabRedPacketResult) {
    if (grabRedPacketResult == null) {
      return;
    }
    int type = grabRedPacketResult.getType();
    if (type == 0) {
      return;
    }
    RxBus.get().post("TAG_RED_PACKET_DIALOG", grabRedPacketResult);
  }

  //显示主界面的新红包Dialog
  public void showNewRedPacket(String remainTime, RedPacketModel redPacket, RedPacketModel nextRedPacket,
                               boolean isFullRedEn, RedPacketModel lastRedPacket) {
    // Dismisses the previous new-packet dialog so only one is open at a time.
    if (newRedPacketDialog != null) {
      newRedPacketDialog.dismiss();
    }
    newRedPacketDialog = NewRedPacketDialog.newInstance(remainTime, redPacket,
        nextRedPacket, isFullRedEn, lastRedPacket);
    newRedPacketDialog.show(getFragmentManager());
  }

  //是否显示红包弹框
  @Override
  public void showRedPacketDialog(String remainTime, RedPacketModel redPacket, RedPacketModel nextRedPacket, boolean isFullRedPacket, RedPacketModel lastRedPacket, boolean isShow) {
    // redPacket must not be null. If not joined and not yet claimed, the dialog opens on its own
    // when DateUtils places now between the start and end times and App.isShowRedPacketDialog is
    // set; the flag is cleared so this path fires only once until it is set again. In every other
    // branch, something is shown only when isShow is true.
    if (redPacket.getHasJoin() == 0) {
      if (redPacket.getRedPacketActivityRecord() == null) {
        //未加入该活动,未领取
        if (DateUtils.isDateOnOrAfter(TimeUtils.getNowString(), redPacket.getStartTime()) &&
            DateUtils.isDateTimeAfter(redPacket.getEndTime(),TimeUtils.getNowString())
            && App.isShowRedPacketDialog) {
          App.isShowRedPacketDialog = false;
          showNewRedPacket(remainTime, redPacket, nextRedPacket, isFullRedPacket, lastRedPacket);
        } else if (isShow){
          showNewRedPacket(remainTime, redPacket, nextRedPacket, isFullRedPacket, lastRedPacket);
        }
      } else if(isShow){
        //未加入该活动,已领取
        ((HomeContract.Presenter) getPresenter()).getRobRedPacket(redPacket.getId() + "");
      }
    } else if(isShow){
      //已加入该活动，显示miss弹框
      NewRedPacketMissDialog missRedPacketDialog = NewRedPacketMissDialog.newInstance(null, lastRedPacket);
      missRedPacketDialog.show(getFragmentManager());
    }
  }

  //刷新红包数据
  @Subscribe(
      tags = {
          @Tag("TAG_RED_PACKET_REFRESH")
      },
      thread = EventThread.MAIN_THREAD)
  public void onRedPacketListEvent(Boolean isFromPull) {
    ((HomeContract.Presenter) getPresenter()).getRedPacketList(isFromPull, false, false);
  }

  //显示红包结果弹框
  @Subscribe(
          tags = {
                  @Tag("TAG_RED_PACKET_DIALOG")
          },
          thread = EventThread.MAIN_THREAD)
  public void onRedPacketDialog(GrabRedPacketResultModel grabRedPacketResult) {
    // Closes both the new-packet dialog and any earlier result dialog, so only the new result is
    // on screen.
    if (newRedPacketDialog != null) {
      newRedPacketDialog.dismiss();
    }
    if (redPacketPrizeDialog != null) {
      redPacketPrizeDialog.dismiss();
    }
    //弹框
    redPacketPrizeDialog = NewRedPacketPrizeDialog.newInstance(grabRedPacketResult);
    redPacketPrizeDialog.show(getFragmentManager());
  }

  @Override
  public void onResume() {
    super.onResume();
    // isVisible is false while the fragment is hidden or has no attached view, so a hidden home
    // tab does not refresh.
    if (isVisible()) {
      ((HomeContract.Presenter) getPresenter()).getRedPacketList(true, true, false);
    }

  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Coming back into view reloads the activity list and the red packets; being hidden sets
    // hiddenFlag for good.
    if (!hidden) {
      ((HomeContract.Presenter) getPresenter()).findActivityIndexList();
      ((HomeContract.Presenter) getPresenter()).getRedPacketList(true, true, false);
    } else {
      hiddenFlag = true;
    }
  }

  @Subscribe(
      tags = {
          @Tag("TAG_HOME_THEME")
      },
      thread = EventThread.MAIN_THREAD)
  public void onHomeTheme(String themeId) {
    // themeId must not be null. The first page whose pageId equals it becomes the current tab. For
    // example, pageIds [a, b, c] with "b" give i = 1. With no match, the loop ends at i = size,
    // which turns into -1 and leaves the tab unchanged.
    if (CollectionUtils.isEmpty(moduleFragments)) {
      return;
    }
    int i;
    for (i = 0; i < moduleFragments.size(); i++) {
      ModuleFragment fragment = (ModuleFragment) moduleFragments.get(i);
      if (fragment.getPageModel() != null && themeId.equals(fragment.getPageModel().getPageId())) {
        break;
      }
    }
    // no matching page
    if (i >= moduleFragments.size()) {
      i = -1;
    }
    if (i != -1) {
      tabLayoutTop.setCurrentTab(i);
    }
  }
}
