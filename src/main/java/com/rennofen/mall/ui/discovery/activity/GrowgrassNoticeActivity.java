/*
 * Notice hub screen, routed at /discovery/GrowgrassNotice, with comment, like and system notice
 * rows and a new-message marker for each. Every onResume asks the presenter for the notice count
 * of types 0, 1 and 2 in turn. setNoticeStutas shows the marker for a type, and showError hides
 * it, reading the type from its error argument. A tap on a row passes through LimitClickAspectJ
 * via GrowgrassNoticeOnClickClosure, and handleClick then opens GrowgrassLikeActivity with that
 * row's type.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.GrowgrassNoticeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.discovery.NoticeModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/discovery/GrowgrassNotice")
public class GrowgrassNoticeActivity extends BaseTopActivity
    implements View.OnClickListener, GrowgrassNoticeContract.View {

  /**
   * Static part for the woven onClick, set by the static block when the class loads.
   */
  private static JoinPoint.StaticPart onClickJoinPoint = null;

  @BindView(R.id.titlebar)
  CommonTitleBar titlebar;
  @BindView(R.id.new_msg_like)
  ImageView new_msg_like;
  @BindView(R.id.new_msg_commont)
  ImageView new_msg_commont;
  @BindView(R.id.new_msg_system)
  ImageView new_msg_system;

  static {
    ajc$preClinit();
  }

  // Join point for onClick, used by the click aspect.
  private static void ajc$preClinit() {
    Factory factory = new Factory("GrowgrassNoticeActivity.java", GrowgrassNoticeActivity.class);
    onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.activity.GrowgrassNoticeActivity", "android.view.View", "v", "", "void"), 68);
  }

  @NonNull
  @Override
  public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
    return newPresenter();
  }

  @NonNull
  public GrowgrassNoticeContract.Presenter newPresenter() {
    return new GrowgrassNoticeContract.Presenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_growgrass_notice;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    setTitleBar(titlebar);
  }

  /**
   * Loads on every resume rather than once, so the markers are refreshed each time the user comes
   * back from a list screen.
   */
  @Override
  protected void onResume() {
    super.onResume();
    loadData(false);
  }

  @Override
  public void loadData(boolean isRefresh) {
    ((GrowgrassNoticeContract.Presenter) getPresenter()).getNoticeNum(0);
    ((GrowgrassNoticeContract.Presenter) getPresenter()).getNoticeNum(1);
    ((GrowgrassNoticeContract.Presenter) getPresenter()).getNoticeNum(2);
  }

  @Override
  public void showLoading(boolean loading) {
  }

  // Woven click entry: routes the call through the click aspect.
  @Override
  @OnClick({R.id.ll_commont, R.id.ll_like, R.id.ll_notice})
  public void onClick(View v) {
    // Packs activity, view and join point into a closure so the aspect decides whether handleClick
    // runs for this click.
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] args = {this, v, joinPoint};
      aspect.aroundClick(new GrowgrassNoticeOnClickClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Maps each row to a list type: comment row 2, like row 1, notice row 0; any other id does
   * nothing. Example: tapping ll_like starts GrowgrassLikeActivity with type 1, whose title is the
   * like string.
   */
  static final void handleClick(GrowgrassNoticeActivity activity, View v, JoinPoint joinPoint) {
    switch (v.getId()) {
      case R.id.ll_commont:
        Intent intent = new Intent(activity, GrowgrassLikeActivity.class);
        intent.putExtra("type", 2);
        activity.startActivity(intent);
        break;
      case R.id.ll_like:
        intent = new Intent(activity, GrowgrassLikeActivity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
        break;
      case R.id.ll_notice:
        intent = new Intent(activity, GrowgrassLikeActivity.class);
        intent.putExtra("type", 0);
        activity.startActivity(intent);
        break;
    }
  }

  public void showNotices(boolean isRefreshing, List<NoticeModel.NoticeBean> list) {

  }

  @Override
  public void showError(boolean isRefreshing, int error, String errorMsg) {
    // error is read as a notice type here: 0 hides the system marker, 1 the like marker, 2 the
    // comment marker; any other value changes nothing.
    if (error == 0) {
      new_msg_system.setVisibility(View.GONE);
    } else if (error == 1) {
      new_msg_like.setVisibility(View.GONE);
    } else if (error == 2) {
      new_msg_commont.setVisibility(View.GONE);
    }
  }

  @Override
  public void setNoticeStutas(int notice_type) {
    // Uses the same 0, 1, 2 mapping as showError but makes the marker visible.
    if (notice_type == 0) {
      new_msg_system.setVisibility(View.VISIBLE);
    } else if (notice_type == 1) {
      new_msg_like.setVisibility(View.VISIBLE);
    } else if (notice_type == 2) {
      new_msg_commont.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showContent(boolean isRefresh, List<NoticeModel.NoticeBean> data) {
    showNotices(isRefresh, data);
  }

  /**
   * Rethrows any Throwable unchanged, checked ones included; the return type only lets onClick
   * write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
