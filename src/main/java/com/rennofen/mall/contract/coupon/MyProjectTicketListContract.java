/*
 * Drives the "my project coupon" list screen. It pages through the server's ticket list, deletes
 * single tickets, and builds the vlayout adapter that draws the rows. attachView must run first,
 * because it creates apiBaseAttr, which holds the page counter, and simpleDateFormat, which
 * ProjectTicketListAdapter reads. Results go to the View through showContent or showError, and a
 * finished delete through deleteProTicketSuccess. The adapter keeps this presenter, and the row
 * click listeners reach the View and deleteProTicketById through it.
 */
package com.rennofen.mall.contract.coupon;

import android.support.v4.app.FragmentManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseAttr;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyProjectTicketListContract {

  /**
   * Adds a fragment manager, which the share listener uses to show its dialog, and a callback
   * fired after a ticket is deleted.
   */
  public interface View extends BaseLceView<List<MyProjectCouponEntity>> {

    FragmentManager getFragManager();

    void deleteProTicketSuccess();

  }

  public static class Presenter extends BasePresenter<MyProjectTicketListContract.View> {

    /**
     * Holds the current page number and page size; null until attachView runs.
     */
    BaseAttr apiBaseAttr;

    /**
     * Shared with the adapter, which parses and reprints start and end times in this pattern.
     */
    SimpleDateFormat simpleDateFormat;

    @Override
    public void attachView(MyProjectTicketListContract.View view) {
      super.attachView(view);
      // A new BaseAttr replaces any earlier one, so paging state from a previous attach is
      // dropped.
      apiBaseAttr = new BaseAttr();
      simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    public BaseAttr getApiBaseAttr() {
      return apiBaseAttr;
    }

    /**
     * 分页我的美容券列表
     * @param pullToRefresh 是否从第一页重新加载
     * @param status 预约状态（0待预约，1待服务，2已使用，3已超时，4已转赠，5待付款，6已退款，7已取消，8冻结，9失效）
     */
    public void findReservationCoupon(boolean pullToRefresh, int status) {
      // The page moves before the request is sent: a refresh asks for page 1, otherwise the next
      // page, so after page 2 the next call asks for page 3.
      if (pullToRefresh) {
        apiBaseAttr.setPage(1);
      } else {
        apiBaseAttr.setPage(apiBaseAttr.getPage() + 1);
      }
      Map<String, Object> map = new HashMap<>();
      // Passing -1 leaves the status key out of the body, so no status filter is sent.
      if (status != -1) {
        map.put("status", status);
      }
      map.put("pageNo", apiBaseAttr.getPage());
      map.put("pageSize", apiBaseAttr.getPageSize());
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().findMyReservationTicket(ApiRequests.toJsonBody(map)),
          getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<MyProjectCouponEntity>>>>() {
            @Override
            public void start(Disposable d) {
            }

            @Override
            public void onNext(BaseModel<BaseModel2<List<MyProjectCouponEntity>>> model) {
              // A response with null data changes nothing on screen.
              if (model.getData() != null) {
                getView().showContent(pullToRefresh, model.getData().getContent());
              }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
              getView().showError(pullToRefresh, e.code, e.message);
            }

            @Override
            public void onCompleted() {
              // Closes the WaitDialog when the request completes; start opens none for this call.
              WaitDialog.dismiss();
            }
          });
    }

    /**
     * 删除项目券
     * @param ticketId 项目券id
     */
    public void deleteProTicketById(int ticketId) {
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteProTicket(ticketId), getView().getLifecycleProvider(),
          new RequestCallback<BaseModel>() {
            @Override
            public void start(Disposable d) {
              // The deleting dialog appears as soon as the request is subscribed.
              WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.delete_ing));
            }

            @Override
            public void onNext(BaseModel baseModel) {
              getView().showToast(getView().getContextActivity().getString(R.string.delete_success));
              // Runs after the success toast so the View can react to the removal.
              getView().deleteProTicketSuccess();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
              getView().showToast(e.message);
              WaitDialog.dismiss();
            }

            @Override
            public void onCompleted() {

            }
          });
    }

    /**
     * Returns an empty list for null or empty data, otherwise one adapter covering all rows.
     */
    public List<DelegateAdapter.Adapter> initList(List<MyProjectCouponEntity> datas) {
      List<DelegateAdapter.Adapter> list = new ArrayList<>();
      if (!CollectionUtils.isEmpty(datas)) {
        list.add(initAdapterView(datas));
      }
      return list;
    }

    private BaseDelegateAdapter initAdapterView(List<MyProjectCouponEntity> datas) {
      // 透明背景及间距
      com.alibaba.android.vlayout.layout.LinearLayoutHelper gridLayoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
      gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
      gridLayoutHelper.setDividerHeight(SizeUtils.dp2px(10.0F));
      // The bottom margin passes an already converted pixel value through SizeUtils.dp2px a second
      // time, so it can differ from the 10dp top margin.
      gridLayoutHelper.setMargin(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(SizeUtils.dp2px(10.0F)));
      // Passing this presenter lets the adapter and its click listeners reach the View, the date
      // format and deleteProTicketById.
      return new ProjectTicketListAdapter(this, getView().getContextActivity(), gridLayoutHelper,
          R.layout.item_project_coupon, datas, 0);
    }
  }
}
