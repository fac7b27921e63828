/*
 * Shows a shop's goods categories in a list and lets the user search that shop's goods or open all
 * of them. initData reads shopId and a search flag from the launching Intent, sets the title and
 * calls loadData, which asks the presenter for the shop's classes. The presenter answers through
 * showLoading, showContent or showError; these switch the load-service state and, for non-empty
 * data, rebuild the adapters. Both the search key and the "all" tap open StorePromotionActivity
 * through toGoodsList with the stored shopId. showContent relies on initRecyclerView having
 * already created delegateAdapter.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.StoreClassifyContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.StoreClassifyModel;
import com.rennofen.mall.weight.HintPopupWindow;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

public class StoreClassifyActivity extends BaseTopActivity<StoreClassifyContract.View, StoreClassifyContract.Presenter> implements StoreClassifyContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_search_keywords)
    EditText etSearchKeywords;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_all)
    TextView tvAll;

    /**
     * layoutManager and delegateAdapter are created once in initRecyclerView; adapters is replaced
     * as a whole on each non-empty load.
     */
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    //搜索模式
    private boolean searchMode;
    /**
     * Read from the "shopId" extra (0 when absent) and used both for the class request and for
     * every goods-list launch.
     */
    private int shopId;


    @NonNull
    @Override
    public StoreClassifyContract.Presenter createPresenter() {
        return buildPresenter();
    }



    @Override
    protected void onTitleBarRightClick(View v, int action, String extra) {
        // Runs the base title-bar handling first, then shows the popup.
        super.onTitleBarRightClick(v, action, extra);
        showHintPopup();
    }

    public void showHintPopup(){
        // A new popup is built on each call and anchored to titlebar.
        HintPopupWindow hintPopup = new HintPopupWindow(this,1);
        hintPopup.showPopupWindow(titlebar);

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The load service's reload callback fetches again through loadData(true).
        setLoadService(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        },App.getInstance().getLoadConvertor());
        initRecyclerView();

        etSearchKeywords.setHint(R.string.search);
        etSearchKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon is shown only while the box holds text and becomes GONE when it
                // is empty.
                if (charSequence.length() > 0){
                    ivDel.setVisibility(View.VISIBLE);
                }else {
                    ivDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only key events for Enter count here; editor actions that arrive with a null
                // event return false and get the default handling.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    // The key-down event is consumed without acting, so the search fires once, on
                    // key up.
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }

                    // 完成搜索
                    toGoodsList(getString(R.string.all_goods),etSearchKeywords.getText().toString().trim(),0);
                    return true;
                }

                return false;
            }
        });

        // Clearing goes through StoreClassifyClearClickListener, which empties the text; the
        // watcher above then hides the icon.
        ivDel.setOnClickListener(new StoreClassifyClearClickListener(this));
        // Starts INVISIBLE, keeping its layout space, until the first text change sets it to
        // VISIBLE or GONE.
        ivDel.setVisibility(View.INVISIBLE);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        // Without an Intent or extras there is no shop to query, so the screen closes at once.
        if (intent == null){
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null){
            finish();
            return;
        }
        shopId = bundle.getInt("shopId");
        // isSearch defaults to false, so a missing flag shows the class title rather than the
        // search title.
        searchMode = bundle.getBoolean("isSearch",false);

        if (searchMode){
            titlebar.getCenterTextView().setText(R.string.search_goods);
        }else {
            titlebar.getCenterTextView().setText(R.string.commodity_class);
        }

        loadData(true);

    }



    private void initRecyclerView(){
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        //设置回收复用池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // The pool keeps up to 20 recycled holders of view type 0 and is set only on this
        // RecyclerView.
        viewPool.setMaxRecycledViews(0, 20);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    private void updateAdapter(List<StoreClassifyModel> list){
        // The presenter turns the class list into adapters, and setAdapters replaces all earlier
        // ones, so each load rebuilds the whole list.
        adapters = getPresenter().initAdapter(list);
        delegateAdapter.setAdapters(adapters);
    }

    @NonNull
    public StoreClassifyContract.Presenter buildPresenter() {
        return new StoreClassifyContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // State 1 is shown while fetching; renderClasses uses 2 for an empty result and 4 for
        // data, and showError uses 3.
        showLoadWithConvertor(1);
    }

    public void renderClasses(boolean pullToRefresh, List<StoreClassifyModel> list) {
        // An empty list shows state 2 and leaves the old adapters in place; only a non-empty list
        // rebuilds them.
        if (list.size() == 0){
            showLoadWithConvertor(2);
        }else {
            showLoadWithConvertor(4);
            updateAdapter(list);
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String error) {
        showLoadWithConvertor(3);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<StoreClassifyModel> data) {
        this.renderClasses(pullToRefresh, (List<StoreClassifyModel>) data);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored, so every load sends the same request for shopId.
        getPresenter().getShopGoodsClass(shopId);
    }
    @OnClick({
            R.id.tv_all
    })
    public void onWidgtClick(View view) {
        // Does nothing when ClickUtils reports a fast double click on this view id; otherwise it
        // opens the list with an empty search key and class id 0.
        if (!ClickUtils.isFastDoubleClick(view.getId())) {
            //全部商品
            toGoodsList(getString(R.string.all_goods), "", 0);
        }
    }

    @Override
    public void toGoodsList(String title,String searchKey,int goodsClassId) {
        // All four extras are always put, so an empty key or class 0 is sent explicitly rather
        // than left out.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("shopId", shopId);
        bundle.putInt("goodsClassId", goodsClassId);
        bundle.putString("searchKey", searchKey);
        ActivityUtils.startActivity(bundle, StorePromotionActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_classify;
    }

}
