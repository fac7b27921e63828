/*
 * Shows the user's seckill reminders as a list of groups, each group holding its own nested list
 * of goods, and lets the user cancel a reminder in place. initData reads the activity code from
 * the launching intent, and loadRemindGoods fetches the groups. showRemindGoods copies them into
 * remindGoodsList, which the outer adapter reads directly. A click in a nested row goes to
 * cancelRemind with the outer row's position; once the server confirms, cancelRemind edits
 * remindGoodsList, refreshes the adapter and rechecks whether any goods are left. The load service
 * switches between loading, empty and content states around these requests.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.model.cart.RemindGoodsListModel;
import com.rennofen.mall.model.cart.SeckillGoodsModel;
import com.rennofen.mall.ui.cart.adapter.SeckillGoodsAdapter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;
import com.cydavo.umeng.UAppUtil;
import com.cydavo.umeng.utils.GsonUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyRemindActivity extends BaseTopActivity {

    @BindView(R.id.titlebar)
    MyCommonTitleBar mTitleBar;
    @BindView(R.id.rcv_remind)
    RecyclerView mRcvRemind;

    /**
     * Backing list shared with the outer adapter. It is cleared and refilled rather than replaced,
     * so the adapter created in showRemindGoods always reads the current data.
     */
    private List<RemindGoodsListModel> remindGoodsList = new ArrayList<>();
    /**
     * Created on the first successful load and reused afterwards.
     */
    private BaseAdapter<RemindGoodsListModel> adapter;

    /**
     * First argument of the reminder-list request; stays null when the intent carries no extras.
     */
    private String actCode;
    /**
     * Extra key under which callers pass actCode.
     */
    public static final String ACT_CODE_KEY	= "actCode";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_remind;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The reload action of the state views closes the screen instead of retrying the request.
        setLoadService(mRcvRemind, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                finish();
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(4, false), new ErrorViewCallback());

        mTitleBar.setListener1(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int i, String s) {
                // Only title bar action code 2 is handled, and it closes the screen.
                switch (i){
                    case 2:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing intent or missing extras leave actCode null, and the list is still requested.
        if (intent != null) {
            Bundle args = intent.getExtras();
            if (args != null) {
                actCode = args.getString(ACT_CODE_KEY);
            }
        }
        loadRemindGoods();
    }

    public void loadRemindGoods(){
        Map<String, Object> params = new HashMap<>();
        // Only the first page is requested; this class never fetches further pages.
        params.put("pageNo", 1);
        params.put("pageSize", 1);
        String jsonParams = GsonUtil.getInstance().toJson(params);
        // 创建 请求体
        RequestBody body = ApiRequests.toJsonBody(jsonParams);

        Observable<BaseModel<List<RemindGoodsListModel>>> observable = ApiRequests.getApiService().getRemindGoodsList(actCode, body);
        ApiRequests.getHttpManager().request(observable, getLifecycleProvider(), new RequestCallback<BaseModel<List<RemindGoodsListModel>>>() {
            @Override
            public void start(Disposable disposable) {
                // Loading state 1 is shown before the request runs.
                showLoadWithConvertor(1);
            }

            @Override
            public void onNext(BaseModel<List<RemindGoodsListModel>> o) {
                // A null response returns without changing the state, so the loading view from
                // start stays up.
                if (o == null){
                    return;
                }
                // An empty group list shows state 2, the same state used for a failed request;
                // getData() must be non-null here.
                if (o.getData().size() == 0){
                    showLoadWithConvertor(2);
                }else {
                    showRemindGoods(o.getData());
                    // Content state 4 is shown only after the list has been bound.
                    showLoadWithConvertor(4);
                }
            }
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                showLoadWithConvertor(2);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    public void showRemindGoods(List<RemindGoodsListModel> list){
        // The same list instance is refilled so the adapter's reference stays valid.
        remindGoodsList.clear();
        remindGoodsList.addAll(list);
        // The first call builds the outer adapter and attaches it; later calls only notify it of
        // the new contents.
        if (adapter == null){
            adapter = new  BaseAdapter<RemindGoodsListModel>(remindGoodsList,R.layout.layout_remind_head) {
                @Override
                protected void convert(BaseHolder helper, RemindGoodsListModel item) {
                    helper.setText(R.id.tv_title, item.getTitle());
                    // Every time an outer row is bound, it gets a fresh layout manager and a fresh
                    // nested adapter over that group's sku list, so the nested rows follow the
                    // current group.
                    RecyclerView rcv_goods = helper.getView(R.id.rcv_goods);
                    rcv_goods.setLayoutManager(new LinearLayoutManager(MyRemindActivity.this));
                    LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
                    // After the layout id, the arguments are the group's skus, a fixed 1 and the
                    // group's seckill status, passed to SeckillGoodsAdapter as given.
                    SeckillGoodsAdapter itemAdapter = new SeckillGoodsAdapter(MyRemindActivity.this, layoutHelper
                            , R.layout.adapter_commodity_list,item.getSkuList(), 1, item.getSeckillStatus());
                    itemAdapter.setClickListener(new SeckillGoodsAdapter.SeckillGoodsAdapterClickListener() {
                        @Override
                        public void OnClick(SeckillGoodsModel data, Button button, int type) {
                            // Only click type 2 is acted on. It sends the goods and the outer
                            // row's position, read at click time, to cancelRemind.
                            switch (type){
                                case 2:
                                    cancelRemind(data,helper.getAdapterPosition());
                                    break;
                            }
                        }
                    });
                    itemAdapter.setOnItemClickLitener(new BaseDelegateAdapter.OnItemClickLitener<SeckillGoodsModel>() {
                        @Override
                        public void onItemClick(View view, SeckillGoodsModel o, int position) {
                            super.onItemClick(view, o, position);
                            // Logs an analytics event with the goods name, the user's mobile and
                            // the goods id, then opens GoodsDetailsActivity with goodsId and
                            // skuId.
                            new UAppUtil.Build(getContextActivity()).mapName(o.getGoodsName()).mapPhone(UserSpHelper.getUser().getMobile()).mapSeckillGoodsId(o.getGoodsId() + "").onEvent("049");
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId", o.getGoodsId());
                            bundle.putInt("skuId", o.getSkuId());
                            ActivityUtils.startActivity(bundle, getContextActivity(), GoodsDetailsActivity.class);
                        }
                    });
                    rcv_goods.setAdapter(itemAdapter);
                }
            };
            mRcvRemind.setLayoutManager(new LinearLayoutManager(this));
            mRcvRemind.setAdapter(adapter);
        }else {
            // The adapter already exists, so a full refresh is enough because the list contents
            // were replaced above.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置或取消秒杀提醒
     */
    public void cancelRemind(final SeckillGoodsModel data,final int adapterPosition){
        Observable<BaseModel> observable;
        // tipsState 0 sends a JSON body with skuId and flashSaleCode to the add call. Any other
        // value uses the cancel call with flashSaleCode and the skuId as a string.
        if (data.getTipsState() == 0){
            Map<String, Object> params = new HashMap<>();
            params.put("skuId", data.getSkuId());
            params.put("flashSaleCode", data.getFlashSaleCode());
            String jsonParams = GsonUtil.getInstance().toJson(params);
            // 创建 请求体
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams);
            observable = ApiRequests.getApiService().addSeckillRemind(body);
        }else {
            observable = ApiRequests.getApiService().cancelSeckillRemind(data.getFlashSaleCode(), data.getSkuId() + "");
        }

        ApiRequests.getHttpManager().request(observable, getLifecycleProvider(), new SimpleCallback<BaseModel>(){
            @Override
            public void start(Disposable disposable) {
                super.start(disposable);
                // A blocking wait dialog is shown while the request runs and is closed in
                // onCompleted.
                com.kongzue.dialog.v2.WaitDialog.show(MyRemindActivity.this, "取消中...");
            }

            @Override
            public void onNext(BaseModel o) {
                if (o == null){
                    return;
                }
                // Only response code "0" counts as success. Any other code shows a failure toast
                // and leaves the list unchanged.
                if ("0".equals(o.getCode())){
                  //成功
                    if (remindGoodsList != null){
                        new UAppUtil.Build(getContextActivity()).mapName(data.getGoodsName()).mapPhone(UserSpHelper.getUser().getMobile()).map("seckillGoodsId", data.getGoodsId()).onEvent("052");
                        // tipsState still holds its value from before the request here. Adding a
                        // reminder only flips it to 1 and keeps the row. Cancelling flips it to 0
                        // and removes the goods from the group at adapterPosition. For example, a
                        // group with skus [A, B] becomes [B] after A is cancelled, and cancelling
                        // B as well removes the whole group.
                        if (data.getTipsState() == 0){
                            //预约->取消提醒
                            data.setTipsState(1);
                        }else {
                            //提醒->取消提醒
                            ToastUtils.showShort(getResourceString(R.string.seckill_cancel_remind_tips));
                            data.setTipsState(0);

                            // adapterPosition must still point at the same group in
                            // remindGoodsList when the response arrives.
                            remindGoodsList.get(adapterPosition).getSkuList().remove(data);
                            if (remindGoodsList.get(adapterPosition).getSkuList().size() == 0){
                                remindGoodsList.remove(adapterPosition);
                            }
                        }
                        // Posts the updated goods under this RxBus tag so that subscribers
                        // elsewhere receive the new tipsState.
                        RxBus.get().post("TAG_UPDATA_REMIND_STATUS",data);

                        adapter.notifyDataSetChanged();
                        // Switches to the empty state once no group has any goods left.
                        updateEmptyState();
                    }
                }else {
                    ToastUtils.showShort("操作失败");
                }
            }
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                super.onError(e);
                // A failed request only shows a toast, and the list is left as it was.
                ToastUtils.showShort("取消失败");
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                com.kongzue.dialog.v2.WaitDialog.dismiss();
            }
        });
    }

    /**
     * 判断是否为空
     */
    private void updateEmptyState(){
        if (remindGoodsList != null){
            // Starts as true and becomes false at any group that has goods, so an empty
            // remindGoodsList also counts as empty. When goods remain, the current state is left
            // unchanged.
            boolean isEmpty = true;
            for (RemindGoodsListModel remindGoodsListModel : remindGoodsList) {
                if (remindGoodsListModel.getSkuList().size() != 0){
                    isEmpty = false;
                }
            }
            if (isEmpty){
                showLoadWithConvertor(2);
            }
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A plain BasePresenter is used because this activity makes its requests directly.
        return new BasePresenter();
    }
}
