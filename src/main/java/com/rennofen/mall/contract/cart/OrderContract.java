/*
 * Drives the order list and order detail screens: it pages order lists from the API, loads single
 * orders, and sets each order's status text, action buttons, coupon row and id-card row.
 * attachView builds the one shared click listener and the timer map, so it must run before
 * setStatusViewButtonClick, putTimers or startTimers, and detachView cancels every stored payment
 * countdown. Each bound action view carries its OrderItemModel as a view tag, and the listener
 * reads that tag to confirm with a dialog, call the matching request method or open another
 * screen. Request results reach the view through showContent, showError and the extra View
 * callbacks. Delete, cancel and confirm-receive report success on RxBus instead of updating the
 * view directly.
 */
package com.rennofen.mall.contract.cart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.CouponRefundInfoModel;
import com.rennofen.mall.model.cart.ExpressDetailModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.model.cart.OrderListModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.family.FamilyOrderShareModel;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.cart.activity.LogisticsDetailsActivity;
import com.rennofen.mall.ui.cart.activity.OrderDetailsActivity;
import com.rennofen.mall.ui.cart.activity.OrderEvaluateActivity;
import com.rennofen.mall.ui.cart.activity.OrderPayActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.rennofen.mall.ui.discovery.activity.NewReleaseActivity;
import com.rennofen.mall.ui.tim.ChatLauncher;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.cydavo.umeng.UAppUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Order
 */

public class OrderContract {

  /**
   * Callbacks the presenter needs beyond the generic loading, content and error ones. T is
   * whatever payload showContent receives: the page content for order lists, or a single
   * OrderItemModel for the detail loaders.
   */
  public interface View<T> extends BaseLceView<T> {

    /**
     * Receives the data of getExpressDetail's response exactly as returned, without a null check
     * first, so implementations must accept null.
     */
    void setExpressDetail(ExpressDetailModel infoBean);

    /**
     * The detail loaders call this only when the store record has a non-empty order code. The
     * pickup button on a detail screen passes the code without that check.
     */
    void showPickupQR(String goodsOrderNo, String orderCode);

    /**
     * Fired from a countdown's onFinish after the presenter has already set the shared order
     * model's status to 30, so a rebind through setStatusViewButtonClick shows the closed-order
     * text and the delete button.
     */
    void onTimersFinish();

    /**
     * Called only with non-null refund info, after getCouponRefundInfo's request returns data.
     */
    void showOrderReturnApply(String platformCode, int goodsSkuId, CouponRefundInfoModel model);
  }

  /**
   * One instance serves one attached view. The timer map and click listener exist only from
   * attachView on, while pageNo, the filter fields and isDetails persist across calls. The casts
   * to T in the callbacks are unchecked, so the view's type argument must match what each loader
   * delivers.
   */
  public static class Presenter<T> extends BasePresenter<OrderContract.View<T>> {

    /**
     * 倒计时组件
     */
    SparseArray<CountDownTimer> countDownMap;

    /**
     * 页码
     */
    int pageNo = 1;
    /**
     * 订单列表类型
     */
    int orderListType = -1;

    /**
     * 搜索Key
     */
    String searchKey;

    /**
     * Used by getMyOrderList only while orderListType is -1, the all-orders list, where it is sent
     * as goodsName. An empty or null key sends an empty JSON object instead.
     */
    public void setSearchKey(String searchKey) {
      this.searchKey = searchKey;
    }

    /**
     * 带评价订单
     */
    boolean isComment;
    /**
     * 带分享订单
     */
    boolean isShare;
    /**
     * True while a coupon refund info request is in flight, so repeated taps start no second
     * request. Only getCouponRefundInfo sets and clears it.
     */
    boolean isGetCouponRefundInfo = false;
    /**
     * One listener shared by every bound button and row, built in attachView. It decides the
     * action from the clicked view's id and takes the order from that view's tag.
     */
    OnClickListener onClickListener;

    /**
     * Reflects the page last requested, including the increment made before a load-more. A failed
     * load-more decrements it again.
     */
    public int getPageNo() {
      return pageNo;
    }

    /**
     * Cancels every timer still stored but leaves the entries in the map. Before attachView the
     * map is null and this returns at once, which keeps it usable from detachView in any state.
     */
    public void cancelAllTimers() {
      if (countDownMap == null) {
        return;
      }
      // The size is read once before the loop. This is fine because cancelling a timer does not
      // remove its entry.
      for (int i = 0, length = countDownMap.size(); i < length; i++) {
        CountDownTimer countDown = countDownMap.get(countDownMap.keyAt(i));
        if (countDown != null) {
          countDown.cancel();
        }
      }
    }

    /**
     * Requires attachView to have created the map, or this throws NullPointerException. A second
     * timer put under the same key replaces the first entry.
     */
    public void putTimers(int resId, CountDownTimer countDownTimer) {
      countDownMap.put(resId, countDownTimer);
    }

    /**
     * Accepts null so callers can pass a view holder's previous timer even when no timer was ever
     * started for it.
     */
    public void cancelTimers(CountDownTimer downTimer) {
      if (downTimer != null) {
        downTimer.cancel();
      }
    }

    /**
     * Counts down getPayRemainingSecond seconds in one-second ticks. With 90 seconds left, the
     * timer runs for 90000 ms and ticks about 90 times. The timer is stored under the hash code of
     * btPay, or of tvTime when there is no pay button, so cancelAllTimers can stop it. With both
     * views null, it runs without being stored.
     */
    public CountDownTimer startTimers(final Button btPay, final TextView tvTime, final
    OrderItemModel model) {
      final CountDownTimer timer = new CountDownTimer(model.getPayRemainingSecond() * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
          // tvTime takes precedence for the tick text. It becomes visible only with the first
          // tick, after setCountDownTimer hid it.
          if (tvTime != null) {
            tvTime.setVisibility(android.view.View.VISIBLE);
            tvTime.setText(getView().getContextActivity().getResources()
                .getString(R.string.order_time, TimeUtils.p(millisUntilFinished)));
          } else if (btPay != null) {
            // The countdown goes into the pay button's label only when there is no time line,
            // using a different string and formatter.
            btPay.setText(getView().getContextActivity().getResources()
                .getString(R.string.order_topay_time, TimeUtils.o(millisUntilFinished)));
          }
        }

        @Override
        public void onFinish() {
          // Marks the order closed in the shared model before notifying the view, so whatever the
          // view rebinds in onTimersFinish already sees status 30.
          model.setStatus(30);
          getView().onTimersFinish();
        }
      }.start();
      if (btPay != null) {
        putTimers(btPay.hashCode(), timer);
      } else if (tvTime != null) {
        putTimers(tvTime.hashCode(), timer);
      }
      return timer;
    }

    /**
     * 使用倒计时组件
     */
    public CountDownTimer setCountDownTimer(OrderItemModel model, TextView tvStatus, Button
        btnPay, TextView tvTime, CountDownTimer countDownTimer) {
      // First resets the views to their idle state and cancels the holder's previous timer, so a
      // recycled row never keeps a countdown from an earlier order. Returns the new timer for the
      // caller to keep and pass back on the next bind, or null when none was started.
      if (tvTime != null) {
        tvTime.setVisibility(android.view.View.GONE);
      }
      if (btnPay != null) {
        btnPay.setText(R.string.order_topay);
      }
      cancelTimers(countDownTimer);
      // Only status 0 orders get a countdown; any other status returns null after the reset above.
      // Example: a status 0 order with 0 seconds left skips the timer, shows the timeout text and
      // hides the time line and pay button.
      if (model.getStatus() == 0) {
        //待支付订单
        if (model.getPayRemainingSecond() > 0) {
          //启动订单支付倒计时组件
          return startTimers(btnPay, tvTime, model);
        } else {
          //支付倒计时结束
          if (tvStatus != null) {
            // This only changes the text. The model's status stays 0, unlike the onFinish path,
            // which sets it to 30.
            tvStatus.setText(R.string.order_timeout_CLOSE);
          }
          if (tvTime != null) {
            tvTime.setVisibility(android.view.View.GONE);
          }
          if (btnPay != null) {
            btnPay.setVisibility(android.view.View.GONE);
          }
        }
      }
      return null;
    }

    @Override
    public void attachView(OrderContract.View<T> view) {
      super.attachView(view);
      // A fresh map here drops references to timers from any earlier attach, which is why
      // detachView cancels them before the view goes away.
      countDownMap = new SparseArray<>();
      onClickListener = new OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          // Clicks that ClickUtils reports as too quick for the same view id are dropped. This
          // keeps a double tap from opening two pay screens or sending two requests.
          if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
          }
          // Every view bound to this listener gets an OrderItemModel tag in
          // setStatusViewButtonClick. A view with any other tag would fail this cast.
          OrderItemModel model = (OrderItemModel) view.getTag();
          switch (view.getId()) {
            //去付款
            case R.id.bt_pay:
              // Hands the payment screen the order number, pay price, order type, freight price
              // and the credits-goods flag.
              Bundle bundle = new Bundle();
              bundle.putString("orderNo", model.getGoodsOrderNo());
              bundle.putDouble("totalPrice", model.getPayPrice());
              bundle.putInt("orderType", model.getOrderType());
              bundle.putDouble("freightPrice", model.getFreightPrice());
              bundle.putBoolean("isIntegralGoods", model.isCreditsGoods());
              ActivityUtils.startActivity(bundle, getView().getContextActivity(), OrderPayActivity.class);
              break;
            //删除
            case R.id.bt_del:
              // Deletion runs only after the user confirms. The cancel button does nothing, and
              // the dialog can also be dismissed without deleting.
              SelectDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R
                  .string.tips), getView().getContextActivity().getString(R.string.delete_order),
                  getView().getContextActivity().getString(R.string.sure),
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      // The model captured here is the one tagged at click time, so the delete
                      // targets that order even if the row is rebound while the dialog is open.
                      Presenter.this.delGoodsOrder(model);
                    }
                  }, getView().getContextActivity().getString(R.string.cancel),
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                  }).setCanCancel(true);
              break;
            //取消订单
            case R.id.bt_cancel:
              // Order type 5 gets a different cancel message and a dialog configured with
              // info.setGravity(Gravity.LEFT). All other types get the standard tips dialog. Both confirm paths cancel
              // the order and log the same "040" analytics event.
              if (model.getOrderType() == 5) {
                com.kongzue.dialog.util.TextInfo info = new com.kongzue.dialog.util.TextInfo();
                info.setGravity(Gravity.LEFT);
                SelectDialog.build(getView().getContextActivity(), getView().getContextActivity()
                        .getString(R.string.cancel_order), getView().getContextActivity().getString
                        (R
                            .string.cancel_order_qg), getView().getContextActivity().getString(R
                        .string.sure),
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        Presenter.this.cancelGoodsOrder(model);
                        Map<String, Object> map = new HashMap<>();
                        // UserSpHelper.getUser() must return a user here, because getMobile() is
                        // called on it to attach the phone to analytics event "040".
                        map.put("phone", UserSpHelper.getUser().getMobile());
                        UAppUtil.logEvent(getView().getContextActivity(), "040", map);
                      }
                    }, getView().getContextActivity().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {

                      }
                    }).setCanCancel(true).setContentTextInfo(info).showDialog();
              } else {
                SelectDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R
                    .string.tips), getView().getContextActivity().getString(R.string.cancel_order),
                    getView().getContextActivity().getString(R.string.sure),
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        Presenter.this.cancelGoodsOrder(model);
                        Map<String, Object> map = new HashMap<>();
                        map.put("phone", UserSpHelper.getUser().getMobile());
                        UAppUtil.logEvent(getView().getContextActivity(), "040", map);
                      }
                    }, getView().getContextActivity().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {

                      }
                    }).setCanCancel(true);
              }
              break;
            //确认收货
            case R.id.bt_confim_received:
              SelectDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R
                  .string.tips), getView().getContextActivity().getString(R.string.comfirm_revicer),
                  getView().getContextActivity().getString(R.string.sure),
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      // Only the order number is sent. The list learns of the result through the
                      // refresh event that confirmOrderReceive posts.
                      Presenter.this.confirmOrderReceive(model.getGoodsOrderNo());
                    }
                  }, getView().getContextActivity().getString(R.string.cancel),
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                  }).setCanCancel(true);
              break;
            //领取优惠券
            case R.id.bt_tocoupon:
            case R.id.bt_coupon:
            case R.id.ll_coupon:
            case R.id.ll_tocoupon:
              // Any item flagged isReturnX blocks every coupon action with a toast, and the return
              // leaves the listener before any navigation.
              boolean isHasRefund = false;
              for (OrderItemModel.GoodsOrderItemListBean bean : model.getGoodsOrderItemList()) {
                if (bean.isReturnX()) {
                  isHasRefund = true;
                  break;
                }
              }
              if (isHasRefund) {
                getView().showToast("亲，该订单已申请退款，该券无法继续使用");
                return;
              }
              // The order must carry a coupon record, because its status is read before the later
              // null check. Claiming happens for status 1 with coupon id "-1", or when isStatus is
              // true. In both cases a non-empty shop code opens the transfer route with that shop
              // and the claim flag.
              if (model.getGoodsOrderCoupon().getStatus() == 1 && model.getGoodsOrderCoupon()
                  .getCouponId().equals("-1")) {
                //去领取优惠券
                if (model.getGoodsOrderCoupon() != null && !StringUtils.isEmpty(model.getGoodsOrderCoupon()
                    .getShopCode())) {
                  //去小程序领取
                  ARouter.getInstance().build("/estore/transfer")
                      .withString("KEY_SHOP_CODE",
                          model.getGoodsOrderCoupon().getShopCode())
                      .withBoolean("KEY_IS_GETCOUPON", true)
                      .navigation();
                } else {
                  //去首页
                  Bundle b = new Bundle();
                  b.putInt("position", 2);
                  // Without a shop code the claim path opens MainActivity with position 2 in its
                  // bundle.
                  ActivityUtils.startActivity(b, MainActivity.class);
                }
              } else if (model.getGoodsOrderCoupon().isStatus()) {
                //去领取优惠券
                if (model.getGoodsOrderCoupon() != null && !StringUtils.isEmpty(model.getGoodsOrderCoupon()
                    .getShopCode())) {
                  //去小程序领取
                  ARouter.getInstance().build("/estore/transfer")
                      .withString("KEY_SHOP_CODE",
                          model.getGoodsOrderCoupon().getShopCode())
                      .withBoolean("KEY_IS_GETCOUPON", true)
                      .navigation();
                } else {
                  //去首页
                  Bundle b = new Bundle();
                  b.putInt("position", 2);
                  ActivityUtils.startActivity(b, MainActivity.class);
                }
              } else {
                //去使用优惠券
                RouteNavigator.navigate("/coupon/MyCoupon");
              }
              break;
            //退货退款
            case R.id.bt_returns_money:
              // Returns, refund, after-sales, comment and share buttons only show the not-open
              // toast through this listener.
              getView().showToast(getResourcesString(R.string.no_open));
              break;
            //退货
            case R.id.bt_returns:
              getView().showToast(getResourcesString(R.string.no_open));
              break;
            //查看物流
            case R.id.bt_logistics:
              // Reuses the bundle variable declared in the pay case. The image and goods order
              // number come from the first goods item, so the order needs at least one item or
              // get(0) throws.
              bundle = new Bundle();
              bundle.putString("LogisticsOrderNo", model.getLogisticsOrderNo());
              bundle.putString("LogisticsCompanyName", model.getLogisticsCompanyName());
              bundle.putString("GoodsImg", model.getGoodsOrderItemList().get(0).getImageUrl());
              bundle.putString("goodsOrderNo", model.getGoodsOrderItemList().get(0)
                  .getGoodsOrderNo());
              ActivityUtils.startActivity(bundle, getView().getContextActivity(), LogisticsDetailsActivity.class);
              break;
            //申请售后
            case R.id.bt_after_sales:
              getView().showToast(getResourcesString(R.string.no_open));
              break;
            //去评价
            case R.id.bt_gocomment:
              getView().showToast(getResourcesString(R.string.no_open));
              break;
            //催发货
            case R.id.bt_toshipped:
              // Sends the urge request and logs event "039" straight away. The event is logged
              // whether or not the request later succeeds.
              Presenter.this.orderUrgeSend(model.getGoodsOrderNo());
              Map<String, Object> map = new HashMap<>();
              map.put("phone", UserSpHelper.getUser().getMobile());
              UAppUtil.logEvent(getView().getContextActivity(), "039", map);
              break;
            //立即分享
            case R.id.bt_share:
              getView().showToast(getResourcesString(R.string.no_open));
              break;
            //订单详情
            case R.id.bt_topickup:
              // isDetails is whatever the most recent setStatusViewButtonClick call stored, read
              // at click time. In list mode the button opens the order details. On a detail screen
              // it shows the pickup QR code for order type 9 and does nothing for other types.
              if (!Presenter.this.isDetails) {
                bundle = new Bundle();
                bundle.putString("goodsOrderNo", model.getGoodsOrderNo());
                ActivityUtils.startActivity(bundle, getView().getContextActivity(), OrderDetailsActivity.class);
              } else {
                if (model.getOrderType() == 9) {
                  //订单详情页可以取货
                  Presenter.this.getView().showPickupQR(model.getGoodsOrderNo(), model
                      .getGoodsOrderStore().getOrderCode());
                }
              }
              break;
            case R.id.bt_service:
              //联系客服
              ChatLauncher.openShopChat(model.getShopId(), model.getShopName
                  ());
              map = new HashMap<>();
              map.put("phone", UserSpHelper.getUser().getMobile());
              // The map variable is the one declared in the urge case, reassigned here to a new
              // map.
              map.put("shopId", String.valueOf(model.getShopId()));
              UAppUtil.logEvent(getView().getContextActivity(), "035",
                  map);
              break;
            case R.id.ll_idcard:
              // An overseas order that already has an id card opens the upload screen with
              // uploadType 2 and that card attached. Any other order opens the id card manager in
              // choose mode. Both routes pass the receiver's name, mobile and address, plus both
              // order numbers.
              if (model.isOverseaPurchase() && model.getGoodsOrderIdCard() != null) {
                ARouter.getInstance()
                    .build("/cart/UploadIdCardActivity").withInt("uploadType", 2)
                    .withString("name", model.getReceiveUserName()).withString("mobile", model
                    .getReceiveUserMobile()).withString("address", model.getReceiveGoodsAddress())
                    .withString("platformOrderNo", model.getPlatformOrderNo())
                    .withString("goodsOrderNo", model.getGoodsOrderNo())
                    .withSerializable("goodsOrderIdCard", model
                        .getGoodsOrderIdCard())
                    .navigation();
              } else {
                ARouter.getInstance()
                    .build("/mine/IdCardManagerActivity").withBoolean("isChoose", true)
                    .withString("name", model.getReceiveUserName()).withString("mobile", model
                    .getReceiveUserMobile()).withString("address", model.getReceiveGoodsAddress())
                    .withString("platformOrderNo", model.getPlatformOrderNo())
                    .withString("goodsOrderNo", model.getGoodsOrderNo())
                    .navigation();
              }
              break;
          }
        }
      };
    }

    @Override
    public void detachView() {
      // Timers are cancelled while the view is still attached. A timer left running would call
      // getView() from onTick or onFinish after detach.
      cancelAllTimers();
      super.detachView();
    }

    public void setOrderListType(int orderListType) {
      // Maps a tab position to the server's status filter: 0 gives -1 (all orders), 1 to 4 give 0
      // to 3, and 5 gives 100 and turns on isComment. Example: tab 3 stores 2. Other values leave
      // the previous filter in place, and nothing in this class sets isComment back to false.
      switch (orderListType) {
        /**
         * 全部
         */
        case 0:
          this.orderListType = -1;
          break;
        case 1:
          /**
           * 待支付
           */
          this.orderListType = 0;
          break;
        /**
         * 待发货
         */
        case 2:
          this.orderListType = 1;
          break;
        /**
         * 待收货
         */
        case 3:
          this.orderListType = 2;
          break;
        /**
         * 待晒单
         */
        case 4:
          this.orderListType = 3;
          break;
        /**
         * 待评价
         */
        case 5:
          this.orderListType = 100;
          isComment = true;
          break;
      }
    }

    /**
     * 获取订单列表
     */
    public void getMyOrderList(final boolean isRefresh) {
      // pageNo is incremented before the request, and a failed load-more rolls it back, so the
      // next load-more asks for that page again.
      if (isRefresh) {
        pageNo = 1;
      } else {
        pageNo++;
      }
      // Type -1 posts either a goodsName search body or an empty JSON object. Every other type
      // posts the filter built from orderListType, isShare and isComment and ignores searchKey.
      // Both request pages of 20.
      Observable<BaseModel<OrderListModel>> observable = null;
      if (this.orderListType == -1) {
        RequestBody requestBody = null;
        if (!StringUtils.isEmpty(searchKey)) {
          Map<String, String> param = new HashMap<>();
          param.put("goodsName", searchKey);
          requestBody = ApiRequests.toJsonBody(param);
        } else {
          // A null media type is passed, so the body goes out with no content type of its own.
          requestBody = RequestBody.create(null, "{}");
        }
        observable = ApiRequests.getApiService().getOrderList(pageNo, 20, requestBody);
      } else {
        observable = ApiRequests.getApiService().getOrderList(pageNo, 20, ApiRequests.buildFilterBody
            (orderListType, isShare, isComment));
      }

      ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new
          RequestCallback<BaseModel<OrderListModel>>() {

            @Override
            public void start(Disposable d) {
              // isRefresh tells the view whether this is a first page or a load-more. The same
              // flag is passed on to showContent and showError.
              getView().showLoading(isRefresh);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(BaseModel<OrderListModel> model) {
              OrderListModel data = model.getData();
              if (data != null) {
                // Unchecked cast: a list screen must be declared with T matching the page content
                // type, or the error surfaces only where the view uses the value.
                getView().showContent(isRefresh, (T) data.getContent());
              } else {
                // A response without data is reported as an error. Its code must be numeric text,
                // or parseInt throws NumberFormatException.
                getView().showError(isRefresh, Integer.parseInt(model.getCode()), model.getMsg());
              }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
              if (!isRefresh) {
                pageNo--;
              }
              getView().showError(isRefresh, throwable.code, throwable.message);
            }
          });
    }

    /**
     * 删除订单
     */
    public void delGoodsOrder(final OrderItemModel model) {
      // Failures are dropped without feedback. On success the lists learn of the change only
      // through the TAG_ORDER_DELETE RxBus event, not through this view.
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteGoodsOrder(model
          .getGoodsOrderNo()), getView().getLifecycleProvider(), new RequestCallback<BaseModel>
          () {

        @Override
        public void start(Disposable d) {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(BaseModel baseModel) {
          // The event carries an empty string, so subscribers get no order number and must reload
          // rather than remove a single row.
          RxBus.get().post("TAG_ORDER_DELETE", "");
        }

        @Override
        public void onError(ExceptionHandle.ResponeThrowable throwable) {
        }
      });
    }

    /**
     * 通过eStore购物订单单号获取订单详情
     */
    public void getEStoreOrderDetails(String goodsOrderNo) {
      // Unlike getOrderDetails, this shows the view's own loading state instead of a wait dialog,
      // and always as a non-refresh.
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().getEStoreOrderDetail(goodsOrderNo),
          getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderItemModel>>() {
            @Override
            public void start(Disposable d) {
              getView().showLoading(false);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseModel<OrderItemModel> model) {
              OrderItemModel data = model.getData();
              if (data != null) {
                // Content is shown first. The pickup QR code follows only for order type 9 in
                // status 1 or 2 with a non-empty store order code, so an order without a store
                // record still shows its details.
                getView().showContent(false, (T) data);
                if (data.getOrderType() == 9 && (data
                    .getStatus() == 1 || data.getStatus() ==
                    2)) {
                  if (data.getGoodsOrderStore() == null || StringUtils.isEmpty(data.getGoodsOrderStore()
                      .getOrderCode())) {
                    return;
                  }
                  getView().showPickupQR(data.getGoodsOrderNo(), data.getGoodsOrderStore()
                      .getOrderCode());
                }
              }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
              getView().showToast(throwable.message);
            }
          });
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetails(final boolean isShowDialog, String goodsOrderNo) {
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOrderDetails(goodsOrderNo),
          getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderItemModel>>() {
            @Override
            public void start(Disposable d) {
              // The loading dialog opens only when requested, but onCompleted always calls WaitDialog.dismiss()
              // to dismiss it.
              if (isShowDialog) {
                WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getResources
                    ().getString(
                    R.string.loading));
              }
            }

            @Override
            public void onCompleted() {
              // Dismissing when no dialog was shown is part of the normal flow here, since
              // isShowDialog false skips the show but not this call.
              WaitDialog.dismiss();
            }

            @Override
            public void onNext(BaseModel<OrderItemModel> model) {
              OrderItemModel data = model.getData();
              if (data != null) {
                // Same rule as getEStoreOrderDetails: the QR code is requested only after the
                // details are displayed, and only for order type 9 in status 1 or 2.
                getView().showContent(false, (T) data);
                if (data.getOrderType() == 9 && (data
                    .getStatus() == 1 || data.getStatus() ==
                    2)) {
                  if (data.getGoodsOrderStore() == null || StringUtils.isEmpty(data.getGoodsOrderStore()
                      .getOrderCode())) {
                    return;
                  }
                  getView().showPickupQR(data.getGoodsOrderNo(), data.getGoodsOrderStore()
                      .getOrderCode());
                }
              }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
              // Failures only toast. The view gets no showError call, so any loading state it set
              // itself stays as it was.
              getView().showToast(throwable.message);
            }
          });
    }

    /**
     * Set by every setStatusViewButtonClick call and read by the shared listener when the pickup
     * button is tapped.
     */
    boolean isDetails;

    /**
     * Binds one order to a row or a detail header. Each action view is tagged with the model,
     * every action is hidden, and then the status text and allowed buttons are set. With isAll
     * false only the status text changes; with isAll true the matching buttons appear too. The
     * closed flag from the status switch gates the id-card and coupon sections. Requires
     * attachView first, because that is where onClickListener is built.
     */
    public void setStatusViewButtonClick(final OrderItemModel model, TextView tvStatus, Button
        btnPay, Button btnDel, Button btnReturns, Button btnReturnsMoney, Button btnGocomment,
        Button btnConfirmReceived, Button btnShare, Button btnCancel, Button btnToshipped, Button
        btnLogistics, Button btnAfterSales, Button btnService, Button btnToPickUp, boolean
        isDetails, LinearLayout llCoupon, Button btnCoupon, TextView tv7d, LinearLayout llIdCard,
        LinearLayout ll_upload, LinearLayout ll_done, boolean isAll, LinearLayout
        llCouponDetail, Button btnToCoupon) {
      // Stored for the shared listener, so the last bound order decides list or detail behaviour
      // for every button of this presenter.
      this.isDetails = isDetails;
      boolean isClose = false;
      //去付款
      btnPay.setTag(model);
      btnPay.setOnClickListener(onClickListener);
      //删除
      btnDel.setTag(model);
      btnDel.setOnClickListener(onClickListener);
      //确认收货
      btnConfirmReceived.setTag(model);
      btnConfirmReceived.setOnClickListener(onClickListener);
      //立即分享
      btnShare.setTag(model);
      btnShare.setOnClickListener(onClickListener);
      //取消订单
      btnCancel.setTag(model);
      btnCancel.setOnClickListener(onClickListener);
      //催发货
      btnToshipped.setTag(model);
      btnToshipped.setOnClickListener(onClickListener);
      //查看物流
      btnLogistics.setTag(model);
      btnLogistics.setOnClickListener(onClickListener);
      //申请售后
      btnAfterSales.setTag(model);
      btnAfterSales.setOnClickListener(onClickListener);
      //订单详情
      btnToPickUp.setTag(model);
      btnToPickUp.setOnClickListener(onClickListener);
      llCoupon.setTag(model);
      llCoupon.setOnClickListener(onClickListener);
      btnCoupon.setTag(model);
      btnCoupon.setOnClickListener(onClickListener);
      llIdCard.setTag(model);
      llIdCard.setOnClickListener(onClickListener);

      // Everything starts hidden so views reused from another order keep no stale visibility. The
      // switch below turns back on only what this status needs.
      btnPay.setVisibility(android.view.View.GONE);
      btnDel.setVisibility(android.view.View.GONE);
      btnReturns.setVisibility(android.view.View.GONE);
      btnReturnsMoney.setVisibility(android.view.View.GONE);
      btnGocomment.setVisibility(android.view.View.GONE);
      btnConfirmReceived.setVisibility(android.view.View.GONE);
      btnShare.setVisibility(android.view.View.GONE);
      btnCancel.setVisibility(android.view.View.GONE);
      btnToshipped.setVisibility(android.view.View.GONE);
      btnLogistics.setVisibility(android.view.View.GONE);
      btnAfterSales.setVisibility(android.view.View.GONE);
      btnToPickUp.setVisibility(android.view.View.GONE);
      // btnService may be null. When it is present, it is always shown and bound, whatever the
      // status.
      if (btnService != null) {
        //联系客服
        btnService.setTag(model);
        btnService.setOnClickListener(onClickListener);
        btnService.setVisibility(android.view.View.VISIBLE);
      }

      // The id-card row and both coupon rows start hidden too. Only the checks after the status
      // switch can show them again.
      llCoupon.setVisibility(android.view.View.GONE);
      llIdCard.setVisibility(android.view.View.GONE);
      llCouponDetail.setVisibility(android.view.View.GONE);

      //去使用优惠券
      btnToCoupon.setTag(model);
      btnToCoupon.setOnClickListener(onClickListener);

      // Example: status 1, an order type other than 9, and one item flagged isReturnX. The text
      // becomes to-be-shipped, and the urge button is shown and then hidden again by the refund
      // loop.
      if (isAll) {
        //显示订单操作按钮
        switch (model.getStatus()) {
          case 30:
            tvStatus.setText(R.string.order_close_tran);
            btnDel.setVisibility(android.view.View.VISIBLE);
            // isClose is set only by status 30, and it is the only thing that suppresses the
            // id-card and coupon sections below.
            isClose = true;
            break;
          /**
           * 已成交
           */
          case 10:
            tvStatus.setText(R.string.order_deal);
            // Completed orders of type 9 get no delete button.
            if (model.getOrderType() != 9) {
              btnDel.setVisibility(android.view.View.VISIBLE);
            }
            break;
          /**
           * 待支付
           */
          case 0:
            tvStatus.setText(R.string.order_pendingpay);
            btnPay.setVisibility(android.view.View.VISIBLE);
            btnCancel.setVisibility(android.view.View.VISIBLE);
            break;
          /**
           * 待发货
           */
          case 1:
            if (model.getOrderType() == 9) {
              tvStatus.setText(R.string.order_tostore_pickup);
              btnToPickUp.setVisibility(android.view.View.VISIBLE);
            } else {
              tvStatus.setText(R.string.order_tobeshipped);
              btnToshipped.setVisibility(android.view.View.VISIBLE);
              //如果该订单里面有商品申请退款，则不能进行催发货
              boolean isHasRefund = false;
              for (OrderItemModel.GoodsOrderItemListBean bean : model.getGoodsOrderItemList()) {
                if (bean.isReturnX()) {
                  isHasRefund = true;
                  break;
                }
              }
              if (isHasRefund) {
                btnToshipped.setVisibility(android.view.View.GONE);
              }
            }
            break;
          /**
           * 待收货
           */
          case 2:
            if (model.getOrderType() == 9) {
              tvStatus.setText(R.string.order_tostore_pickup);
              btnToPickUp.setVisibility(android.view.View.VISIBLE);
            } else {
              tvStatus.setText(R.string.order_tobereceived);
              btnConfirmReceived.setVisibility(android.view.View.VISIBLE);
              btnLogistics.setVisibility(android.view.View.VISIBLE);
            }
            break;
          /**
           * 待评价
           */
          case 3:
            // Only in the isAll branch does order type 8 show the received-goods text instead of
            // the to-comment text.
            if (model.getOrderType() == 8) {
              tvStatus.setText(getResourcesString(R.string.received_goods));
            } else {
              tvStatus.setText(R.string.order_tocomment);
            }
            break;
          /**
           * 退款中
           */
          case 20:
            tvStatus.setText(R.string.order_returning);
            break;
          /**
           * 退款已完成
           */
          case 21:
            tvStatus.setText(R.string.order_returned);
            break;
          /**
           * 退款失败
           */
          case 22:
            tvStatus.setText(R.string.order_rerundfailed);
            break;
        }
        // A shared order overrides whatever status text the switch chose and also shows the share
        // button.
        if (model.isShare()) {
          tvStatus.setText(R.string.order_shareing);
          btnShare.setVisibility(android.view.View.VISIBLE);
        }
      } else {
        // Same status texts without any buttons. Type 8 gets no special text here, and the share
        // flag changes only the text.
        switch (model.getStatus()) {
          case 30:
            tvStatus.setText(R.string.order_close_tran);
            isClose = true;
            break;
          /**
           * 已成交
           */
          case 10:
            tvStatus.setText(R.string.order_deal);
            break;
          /**
           * 待支付
           */
          case 0:
            tvStatus.setText(R.string.order_pendingpay);
            break;
          /**
           * 待发货
           */
          case 1:
            if (model.getOrderType() == 9) {
              tvStatus.setText(R.string.order_tostore_pickup);
            } else {
              tvStatus.setText(R.string.order_tobeshipped);
            }
            break;
          /**
           * 待收货
           */
          case 2:
            if (model.getOrderType() == 9) {
              tvStatus.setText(R.string.order_tostore_pickup);
            } else {
              tvStatus.setText(R.string.order_tobereceived);
            }
            break;
          /**
           * 待评价
           */
          case 3:
            tvStatus.setText(R.string.order_tocomment);
            break;
          /**
           * 退款中
           */
          case 20:
            tvStatus.setText(R.string.order_returning);
            break;
          /**
           * 退款已完成
           */
          case 21:
            tvStatus.setText(R.string.order_returned);
            break;
          /**
           * 退款失败
           */
          case 22:
            tvStatus.setText(R.string.order_rerundfailed);
            break;
        }
        if (model.isShare()) {
          tvStatus.setText(R.string.order_shareing);
        }
      }
      //只要订单状态不是交易关闭,都可以使用优惠券
      if (!isClose) {
        // An overseas order with an id card shows the done state. Without one, the upload prompt
        // appears only in status 1. All other orders leave the id-card row hidden.
        if (model.isOverseaPurchase() && model.getGoodsOrderIdCard() != null) {
          ll_upload.setVisibility(android.view.View.GONE);
          ll_done.setVisibility(android.view.View.VISIBLE);
          llIdCard.setVisibility(android.view.View.VISIBLE);
        } else if (model.isOverseaPurchase() && model.getGoodsOrderIdCard() == null && model
            .getStatus() == 1) {
          ll_upload.setVisibility(android.view.View.VISIBLE);
          ll_done.setVisibility(android.view.View.GONE);
          llIdCard.setVisibility(android.view.View.VISIBLE);
        }
      }
      if (!isClose && model.getGoodsOrderCoupon() != null) {
        // getTimeSpanByNow with a one-day unit gives the whole days until the coupon end time,
        // truncated. Example: 2.5 days left gives 2, shown as 3; 10 days gives 11, capped at 7;
        // under one day or past the end gives 0 or less, and the row is hidden.
        long diff = TimeUtils.getTimeSpanByNow(model.getGoodsOrderCoupon().getEndTime(), 86400000);
        // List rows show the expiry badge only for coupons with isStatus true. Detail screens show
        // the coupon detail row for any coupon that has not yet reached its end time.
        if (!isDetails && model.getGoodsOrderCoupon().isStatus()) {
          if (diff <= 0) {
            llCoupon.setVisibility(android.view.View.GONE);
          } else {
            llCoupon.setVisibility(android.view.View.VISIBLE);
            diff += 1;
            if (diff > 7) {
              diff = 7;
            }
            tv7d.setText(tv7d.getResources().getString(R.string.coupon_7d, diff));
            if (diff == 0) {
              llCoupon.setVisibility(android.view.View.GONE);
            }
          }
        } else if (isDetails) {
          if (diff <= 0) {
            llCoupon.setVisibility(android.view.View.GONE);
          } else {
            llCouponDetail.setVisibility(android.view.View.VISIBLE);
            //去使用优惠券
            btnToCoupon.setOnClickListener(onClickListener);
            // The button text follows the same rule as the listener's coupon case: claim text for
            // status 1 with id "-1" or for isStatus true, and use text otherwise.
            if (model.getGoodsOrderCoupon().getStatus() == 1 && model.getGoodsOrderCoupon()
                .getCouponId().equals("-1")) {
              //去领取优惠券
              btnToCoupon.setText(btnCoupon.getResources().getString(R.string.order_to_coupon));
            } else if (model.getGoodsOrderCoupon().isStatus()) {
              //去领取优惠券
              btnToCoupon.setText(btnCoupon.getResources().getString(R.string.order_to_coupon));
            } else {
              //去使用优惠券
              btnToCoupon.setText(btnCoupon.getResources().getString(R.string.order_to_beauty));
            }
          }
        }
      }
    }

    /**
     * 取消订单
     */
    public void cancelGoodsOrder(final OrderItemModel model) {
      // Same silent-failure handling as delGoodsOrder, and the same TAG_ORDER_DELETE event on
      // success.
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().cancelGoodsOrder(model
          .getGoodsOrderNo()), getView().getLifecycleProvider(), new RequestCallback<BaseModel>
          () {

        @Override
        public void start(Disposable d) {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(BaseModel baseModel) {
          RxBus.get().post("TAG_ORDER_DELETE", "");
        }

        @Override
        public void onError(ExceptionHandle.ResponeThrowable throwable) {
        }
      });
    }

    /**
     * 获取物流详情
     */
    public void getExpressDetail(String logisticsOrderNo) {
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().getExpressNotify
          (logisticsOrderNo), getView().getLifecycleProvider(), new RequestCallback<BaseModel<ExpressDetailModel>>() {

        @Override
        public void start(Disposable d) {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(BaseModel<ExpressDetailModel> baseModel) {
          // Errors are dropped, so the view hears nothing when the logistics lookup fails and gets
          // only successful data, possibly null.
          getView().setExpressDetail(baseModel.getData());
        }

        @Override
        public void onError(ExceptionHandle.ResponeThrowable throwable) {
        }
      });
    }

    /**
     * 确认收货
     */
    public void confirmOrderReceive(String goodsOrderNo) {
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().confirmOrderReceive(goodsOrderNo),
          getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {

            @Override
            public void start(Disposable d) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseModel baseModel) {
              // Success is broadcast as TAG_ORDER_LIST_REFRESH instead of updating this view.
              // Failures toast the server message.
              RxBus.get().post("TAG_ORDER_LIST_REFRESH", "");
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
              getView().showToast(throwable.message);
            }
          });
    }

    /**
     * 去评论
     */
    public void goComment(TextView tvGocomment, final OrderItemModel.GoodsOrderItemListBean
        goodsItem) {
      // Two item flags decide both the label and the action. Not commented leads to the evaluation
      // screen. Commented but not posted leads to the release screen. Both done loads the existing
      // post.
      if (!goodsItem.isComment()) {
        //未评价、未发布晒图
        tvGocomment.setText(R.string.gocommunity);
      } else {
        if (!goodsItem.isReleaseCommunity()) {
          //已评价未发布晒图
          tvGocomment.setText(R.string.gocomment);
        } else {
          //评价、晒图都已经完成
          tvGocomment.setText(R.string.seecommunity);
        }
      }

      tvGocomment.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          // The flags are read again at click time, so a change to the item after binding changes
          // the action but not the label.
          if (!goodsItem.isComment()) {
            //未评价、未发布晒图,去评价
            Bundle bundle = new Bundle();
            bundle.putSerializable("goodsItem", goodsItem);
            bundle.putString("goodsOrderNo", goodsItem
                .getGoodsOrderNo());
            bundle.putInt("goodsOrderItemId", goodsItem.getId());
            ActivityUtils.startActivity(bundle, getView().getContextActivity(),
                OrderEvaluateActivity.class);
          } else {
            if (!goodsItem.isReleaseCommunity()) {
              //已评价未发布晒图,发布晒图
              ArrayList<GoodsListModel> goodsList = new ArrayList<>();
              // Builds a one-item goods list from the order item, so the release screen opens with
              // that product attached. The type 2 and isAddGoods false values are fixed.
              GoodsListModel model = new GoodsListModel();
              model.setGoodsId(goodsItem.getGoodsId());
              model.setShopId(goodsItem.getShopId());
              model.setImgUrl(goodsItem.getImageUrl());
              model.setGoodsName(goodsItem.getGoodsName());
              goodsList.add(model);
              Bundle bundle = new Bundle();
              bundle.putInt("type", 2);
              bundle.putSerializable("goodsList", goodsList);
              bundle.putBoolean("isAddGoods", false);
              bundle.putString("goodsOrderNo", goodsItem
                  .getGoodsOrderNo());
              bundle.putInt("goodsOrderItemId", goodsItem.getId());
              ActivityUtils.startActivity(bundle, getView().getContextActivity(),
                  NewReleaseActivity.class);
            } else {
              // Only the community id is needed. The screen to open is decided once the post has
              // loaded.
              getGrowgrassById(goodsItem.getCommunityId());
            }
          }
        }
      });
    }

    public void getGrowgrassById(int id) {
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassById(id),
          getView().getLifecycleProvider(), new RequestCallback<BaseModel<GrowgrassPageModel>>() {
            @Override
            public void start(Disposable d) {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(BaseModel<GrowgrassPageModel> model) {
              if (model.getData() != null) {
                // The first file of the post decides the screen: file type 0 opens the picture
                // details and any other type opens the video details. The post must have at least
                // one file, or get(0) throws.
                if (model.getData().getCommunityFileList().get(0).getCommunityFileType() == 0) {
                  Intent intent = new Intent(getView().getContextActivity(),
                      GrowgrassDetailsActivity.class);
                  intent.putExtra("growgrassBean", model.getData());
                  getView().getContextActivity().startActivity(intent);
                } else {
                  Intent intent = new Intent(getView().getContextActivity(),
                      GrowgrassDetailsVideoActivity.class);
                  intent.putExtra("growgrassBean", model.getData());
                  getView().getContextActivity().startActivity(intent);
                }
              }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
            }
          });
    }

    /**
     * 催发货
     */
    public void orderUrgeSend(String goodsOrderNo) {
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().orderUrgeSend(goodsOrderNo),
          getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {

            @Override
            public void start(Disposable d) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseModel baseModel) {
              // Success toasts a fixed confirmation string. Failure toasts the server message.
              getView().showToast(getView().getContextActivity().getString(R.string.order_urgeSend));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
              getView().showToast(throwable.message);
            }
          });
    }

    /**
     * 催付款
     */
    public void orderUrgePay(String goodsOrderNo) {
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().orderUrgePay(goodsOrderNo),
          getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {

            @Override
            public void start(Disposable d) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseModel baseModel) {
              // Follows the same toast-on-result pattern as orderUrgeSend, with the pay
              // confirmation string.
              getView().showToast(getView().getContextActivity().getString(R.string.order_urgePay));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
              getView().showToast(throwable.message);
            }
          });
    }

    public void getCouponRefundInfo(String platformCode, String orderNo, int skuId) {
      // This guard allows only one request at a time. It is cleared in onCompleted, which also
      // follows an error.
      if (isGetCouponRefundInfo) {
        return;
      } else {
        isGetCouponRefundInfo = true;
      }
      // The request sends only platformCode. orderNo and skuId are captured for the callback.
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCouponRefundInfo(platformCode),
          getView().getLifecycleProvider(), new RequestCallback<BaseModel<CouponRefundInfoModel>>() {

            @Override
            public void start(Disposable d) {
              // The wait dialog opened here is closed in onCompleted, together with the guard
              // flag.
              WaitDialog.show(getView().getContextActivity(), "载入中...");
            }

            @Override
            public void onCompleted() {
              WaitDialog.dismiss();
              isGetCouponRefundInfo = false;
            }

            @Override
            public void onNext(BaseModel<CouponRefundInfoModel> model) {
              // A response without data ends quietly. No return form is shown, and no message is
              // given.
              if (model.getData() == null) {
                return;
              }
              // The goods order number goes in the slot the view declares as platformCode; the
              // views take it as the order number of the return form.
              getView().showOrderReturnApply(orderNo, skuId, model.getData());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
              getView().showToast(throwable.message);
            }
          });
    }

    public void getOrderListByFamilyShare(int customerId) {
      // Requests a single page of up to 1000 orders for the given customer, using the current
      // filter fields. pageNo is neither read nor changed, and the view is always told this is a
      // refresh.
      Observable<BaseModel<BaseModel2<List<FamilyOrderShareModel>>>> observable = ApiRequests
          .getApiService().getFamilyShareOrders(1, 1000, customerId, ApiRequests.buildFilterBody
              (orderListType, isShare, isComment));

      ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new
          RequestCallback<BaseModel<BaseModel2<List<FamilyOrderShareModel>>>>() {

            @Override
            public void start(Disposable d) {
              getView().showLoading(true);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(BaseModel<BaseModel2<List<FamilyOrderShareModel>>> model) {
              if (model.getData() != null) {
                getView().showContent(true, (T) model.getData().getContent());
              } else {
                // As in getMyOrderList, the response code must parse as an integer, or parseInt
                // throws NumberFormatException.
                getView().showError(true, Integer.parseInt(model.getCode()), model.getMsg());
              }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
              // Failures reach the view as refresh errors, matching the refresh flag used in start
              // and onNext.
              getView().showError(true, throwable.code, throwable.message);
            }
          });
    }
  }
}
