/*
 * Acts as a pass-through screen at route "/estore/transfer". It reads the shop code and share flag
 * from the intent and has the presenter load the shop's info. With info loaded it routes to
 * "/estore/o2ohome" when shopType is 2, otherwise to "/estore/home", forwarding all of its own
 * extras, and then closes itself. On error it closes without forwarding, and the other contract
 * callbacks do nothing.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreHomeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.estore.EStoreInfoModel;
import com.rennofen.mall.model.estore.EStoreO2OModel;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.kingja.loadsir.callback.Callback;

import java.util.List;

@Route(path = "/estore/transfer")
public class EstoreHomeTransferActivity extends BaseTopActivity<EStoreHomeContract.View, EStoreHomeContract.Presenter> implements EStoreHomeContract.View  {
    @BindView(R.id.ll)
    LinearLayout ll;
    private boolean isShare;
    private String shopCode;
    /**
     * Stored from initData and not read anywhere in this class.
     */
    private Bundle savedArguments;
    @NonNull
    @Override
    public EStoreHomeContract.Presenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public EStoreHomeContract.Presenter newPresenter() {
        return new EStoreHomeContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_estore_home_transfer;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Unlike the unbind screen, this passes its own loading, empty and error views to the load
        // service.
        setLoadService(ll, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        loadData(true);
                    }
                }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(),
                new EmptyViewCallback(), new ErrorViewCallback());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        savedArguments = savedInstanceState;
        shopCode = getIntent().getStringExtra("KEY_SHOP_CODE");
        isShare = getIntent().getBooleanExtra("KEY_IS_SHARE", false);
        loadData(true);
    }

    @Override
    public void loadData(boolean firstLoad) {
        // Always passes true, whatever firstLoad is, including reloads from the load-service view.
        presenter.loadData(true, shopCode, isShare);
    }

    @Override
    public void showContent(boolean pullToRefresh, EStoreInfoModel dataInfo) {
        // A null dataInfo skips routing, but the screen still finishes below. Example: shopType 2
        // opens "/estore/o2ohome", while 1 or any other value opens "/estore/home".
        if (dataInfo != null) {
            ARouter.getInstance().build(dataInfo.getShopType() == 2 ? "/estore/o2ohome" : "/estore/home").with(getIntent().getExtras()).navigation();
        }
        finish();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        // Closes without forwarding anywhere.
        finish();
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {}

    @Override
    public void showEStoreO2OList(List<EStoreO2OModel> list) {}

    @Override
    public void showLoading(boolean pullToRefresh) {}

    @Override
    public void updateCollection(boolean isCollected) {}
}
