/*
 * Defines the view contract and presenter for a flash-sale goods screen. The presenter loads the
 * sale's time data and a paged goods list through ApiRequests and reports the results back to the
 * SeckillView. page is the paging state shared by both loads: loadContent and refreshing loads
 * reset it to 1, and load-more advances it. The presenter also builds the two vlayout delegate
 * adapters for the recommended section and the goods list, and wires their clicks either to the
 * goods detail screen or, for state 2, to a reminder toggle in tips. Each request is tied to the
 * view's lifecycle provider.
 */
package com.rennofen.mall.contract.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.model.cart.SeckillGoodsModel;
import com.rennofen.mall.model.cart.SeckillTimeModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.cart.adapter.SeckillGoodsAdapter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cydavo.umeng.UAppUtil;
import com.cydavo.umeng.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SeckillGoodsFragmentContract {
    public interface SeckillView extends BaseView {

        void showContent(boolean refresh, SeckillTimeModel data);

        void showGoods(boolean refresh, List<SeckillGoodsModel> result);

        /**
         * Read when the goods adapter is built, together with getUserType.
         */
        public int getConutType();

        public int getUserType();
    }

    public static class Presenter extends BasePresenter<SeckillView> {
        /**
         * Next goods page to request; starts at 1.
         */
        int page = 1;

        public void loadContent(String flashSaleCode) {
            // After this reset, the next load-more asks for page 2.
            page = 1;
            Observable ob = ApiRequests.getApiService().getSeckillTime(flashSaleCode);
            ApiRequests.getHttpManager().request(ob, getView().getLifecycleProvider(), new SimpleCallback<BaseModel<SeckillTimeModel>>() {
                @Override
                public void onNext(BaseModel<SeckillTimeModel> model) {
                    // A null body is dropped without any view update.
                    if (model == null) {
                        return;
                    }
                    // Time data is always handed over with refresh set to true.
                    getView().showContent(true, model.getData());
                }
            });
        }

        public void loadGoodsData(final boolean refresh, String flashSaleCode) {
            if (refresh) {
                page = 1;
            } else {
                // The page is bumped before the request is sent and is rolled back on failure,
                // so a failed load-more requests the same page again next time.
                page++;
            }
            // Example: the third load-more after a refresh sends {"pageNo":4,"pageSize":10} as the
            // JSON body.
            Map<String, Object> params = new HashMap<>();
            params.put("pageNo", page);
            params.put("pageSize", 10);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtil.getInstance().toJson(params));
            Observable ob = ApiRequests.getApiService().getSeckillGoods(flashSaleCode, requestBody);
            ApiRequests.getHttpManager().request(ob, getView().getLifecycleProvider(), new SimpleCallback<BaseModel<List<SeckillGoodsModel>>>() {
                @Override
                public void onNext(BaseModel<List<SeckillGoodsModel>> model) {
                    if (model == null) {
                        return;
                    }
                    // refresh is captured from the call, so the view learns whether this page
                    // replaces or extends the list.
                    getView().showGoods(refresh, model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    super.onError(e);
                    // Example: a failed load-more of page 3 puts page back to 2; the page > 1
                    // guard keeps it from ever dropping below 1.
                    if (!refresh && page > 1) {
                        page--;
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            });
        }

        public DelegateAdapter.Adapter initRecommentGoodsAdapter(List<SeckillTimeModel.SaleTimeListBean.TopItemBean> topItem) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // data and timeItemList are both topItem, so each row index maps to one top item; 152
            // is the view type handed to the base adapter.
            return new RecommendDelegateAdapter(this, getView().getContextActivity(), layoutHelper,    //传递layoutHelper
                    R.layout.layout_must_seize_list, topItem,
                    152, topItem);   //传递数据
        }

        public SeckillGoodsAdapter initGoodsAdapter(String flashSaleCode, List<SeckillGoodsModel> data) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // View type 1 and the two int values from the view are copied in once here, so later
            // changes to getConutType or getUserType do not reach this adapter.
            SeckillGoodsAdapter delegateAdapter = new SeckillGoodsAdapter(getView().getContextActivity(), layoutHelper,    //传递layoutHelper
                    R.layout.adapter_commodity_list, data,
                    1, getView().getConutType(), getView().getUserType());   //传递数据

            delegateAdapter.setClickListener(new SeckillGoodsAdapter.SeckillGoodsAdapterClickListener() {
                @Override
                public void OnClick(SeckillGoodsModel data, Button btn, int state) {
                    // A logged-out user is sent to login before either branch, so neither the
                    // reminder call nor the detail screen runs.
                    if (!UserSpHelper.isLoggedIn()) {
                        UserSpHelper.logoutToLogin();
                        return;
                    }
                    // State 2 toggles the reminder through tips; any other state logs the event
                    // and opens the detail screen.
                    if (state == 2) {
                        tips(data, btn, flashSaleCode);
                    } else {
                        // The event records the goods name, the user's mobile and the goods id.
                        new UAppUtil.Build(getView().getContextActivity()).mapName(data.getGoodsName())
                            .mapPhone(UserSpHelper.getUser().getMobile()).mapSeckillGoodsId("" + data.getGoodsId()).onEvent("049");
                        Bundle bundle = new Bundle();
                        bundle.putInt("goodsId", data.getGoodsId());
                        bundle.putInt("skuId", data.getSkuId());
                        ActivityUtils.startActivity(bundle, getView().getContextActivity(), GoodsDetailsActivity.class);
                    }
                }
            });
            delegateAdapter.setOnItemClickLitener(new BaseDelegateAdapter.OnItemClickLitener<SeckillGoodsModel>() {
                @Override
                public void onItemClick(View view, SeckillGoodsModel data, int position) {

                    // Same event and detail navigation as the button listener's non-2 branch.
                    new UAppUtil.Build(getView().getContextActivity()).mapName(data.getGoodsName())
                        .mapPhone(UserSpHelper.getUser().getMobile()).mapSeckillGoodsId("" + data.getGoodsId()).onEvent("049");
                    Bundle bundle = new Bundle();
                    bundle.putInt("goodsId", data.getGoodsId());
                    bundle.putInt("skuId", data.getSkuId());
                    ActivityUtils.startActivity(bundle, getView().getContextActivity(), GoodsDetailsActivity.class);
                }
            });
            return delegateAdapter;
        }

        /**
         * tipsState 0 selects the add request, which posts skuId and flashSaleCode as JSON; any
         * other value selects the cancel request, which passes the sale code and sku id. The local
         * state and the button change only after a response with code "0", so a rejected or failed
         * call leaves them as they were.
         */
        public void tips(final SeckillGoodsModel data, final Button btn, String flashSaleCode) {
            Observable ob;
            if (data.getTipsState() == 0) {
                Map<String, Object> params = new HashMap<>();
                params.put("skuId", data.getSkuId());
                params.put("flashSaleCode", flashSaleCode);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtil.getInstance().toJson(params));
                ob = ApiRequests.getApiService().addSeckillRemind(requestBody);
            } else {
                ob = ApiRequests.getApiService().cancelSeckillRemind(flashSaleCode, "" + data.getSkuId());
            }
            ApiRequests.getHttpManager().request(ob, getView().getLifecycleProvider(), new SimpleCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {
                    super.start(d);
                    // The wait dialog opens when the request starts and is dismissed in
                    // onCompleted.
                    com.kongzue.dialog.v2.WaitDialog.show(getView().getContextActivity(), "加载中...");
                }

                @Override
                public void onNext(BaseModel model) {
                    if (model == null) {
                        return;
                    }
                    // A null button skips every update, including tipsState, even when the server
                    // reports success.
                    if (btn == null) {
                        return;
                    }
                    // Only code "0" counts as success; any other code shows the server's message
                    // instead.
                    if ("0".equals(model.getCode())) {
                        if (data.getTipsState() == 0) {
                            new UAppUtil.Build(getView().getContextActivity()).mapName(data.getGoodsName())
                                .mapPhone(UserSpHelper.getUser().getMobile()).mapSeckillGoodsId("" + data.getGoodsId()).onEvent("051");
                            // Setting tipsState to 1 makes the next tap on this button send the
                            // cancel request.
                            data.setTipsState(1);
                            btn.setClickable(true);
                            btn.setAlpha(1f);
                            btn.setBackgroundResource(R.drawable.shape_corners2_green);
                            btn.setText(getResourcesString(R.string.seckill_cancel_remind_me));
                        } else {
                            new UAppUtil.Build(getView().getContextActivity()).mapName(data.getGoodsName())
                                .mapPhone(UserSpHelper.getUser().getMobile()).mapSeckillGoodsId("" + data.getGoodsId()).onEvent("052");
                            // Back to 0, so the next tap adds the reminder again; only this cancel
                            // path also shows a toast.
                            data.setTipsState(0);
                            btn.setClickable(true);
                            btn.setAlpha(1f);
                            btn.setBackgroundResource(R.drawable.shape_corners2_green);
                            btn.setText(getResourcesString(R.string.seckill_remind_me));
                            ToastUtils.showShort(getResourcesString(R.string.seckill_cancel_remind_tips));
                        }
                    } else {
                        ToastUtils.showShort(model.getMsg());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    super.onError(e);
                    ToastUtils.showShort(e.getMessage());
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    com.kongzue.dialog.v2.WaitDialog.dismiss();
                }
            });
        }
    }
}
