/*
 * Shows the user's saved combination history as a list and turns a chosen combination into a tag
 * event for the publish screen. Loads go through the presenter with the current keyword. The
 * presenter reports back through showLoading and showContent, and showContent reads the list the
 * presenter holds and rebuilds the adapter. A combination can be picked from that list or from
 * CombinationGoodsActivity, and both paths post a DragTagModel built the same way, with tag type
 * 3, on the RxBus tag TAG_FT_TAG_SEL. The delete icon clears the whole history through a
 * confirmation dialog.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.famousteacher.FTPublishCombsContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.model.famousteacher.DragTagModel;
import com.rennofen.mall.ui.discovery.activity.CombinationGoodsActivity;
import com.rennofen.mall.ui.famousteacher.adapter.ComboListAdapter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;

/**
 * 描述： 组合商品标签
 */
public class FTPublishCombsFragment extends BaseTopFragment
        implements FTPublishCombsContract.View {


    /**
     * onActivityResult matches this request code to tell the combination picker's answer apart
     * from other results delivered to this fragment.
     */
    public static final int COMBINATION_REQUEST_CODE = 1000;
    @BindView(R.id.ll_goods_combination)
    LinearLayout llGoodsCombination;
    @BindView(R.id.iv_del)
    ImageView ivDel;


    /**
     * Search filter sent to the presenter on every load; it stays empty until setKeyword changes
     * it.
     */
    String keyword = "";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ComboListAdapter adapter;

    /**
     * Besides returning false, this registers the recycler view with the load-state service, so
     * the service's reload action calls loadData(true) and repeats the request with the current
     * keyword.
     */
    @Override
    protected boolean isMultiFragment() {

        setLoadService(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        return false;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


    }

    /**
     * The binding already wraps these views in a debouncing listener; isFastDoubleClick is a
     * second guard that drops rapid repeats before a dialog or activity is opened twice.
     */
    @OnClick({R.id.iv_del, R.id.ll_goods_combination})
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // The history is removed only inside the listener handed to the dialog, never on the
            // tap itself.
            case R.id.iv_del:    //点击删除全部

                //展示对话框
                com.kongzue.dialog.v2.SelectDialog.show(getContext(), "请确认是否删除", " ",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((FTPublishCombsContract.Presenter) getPresenter()).removeAllComboHistory();

                            }
                        });


                break;
            case R.id.ll_goods_combination:   //点击组合商品


                // The picker is started for a result, and its answer comes back in
                // onActivityResult under COMBINATION_REQUEST_CODE.
                Intent intent = new Intent(getContext(), CombinationGoodsActivity.class);
                startActivityForResult(intent, COMBINATION_REQUEST_CODE);

                break;

        }


    }

    /**
     * 选中组合
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker posts nothing.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case COMBINATION_REQUEST_CODE:

                    // The picker returns the chosen combination as a Serializable extra under the
                    // key CombinationGoods. A missing extra gives null, and the method returns
                    // without posting.
                    CombinationModel model = (CombinationModel) data.getSerializableExtra("CombinationGoods");

                    if (model == null) {
                        return;
                    }

                    // These fields match the list click in showContent: the combo name as the
                    // label, the whole model as communityComboTag, and type 3. Both sources
                    // therefore post tags built the same way.
                    DragTagModel dragTagModel = new DragTagModel();
                    dragTagModel.tagName = model.getComboName();
                    dragTagModel.communityComboTag = model;
                    dragTagModel.tagType = 3;

                    RxBus.get().post("TAG_FT_TAG_SEL", dragTagModel);
                    break;
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_ft_publish_combs;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The first load runs here. loadData sends only keyword to the presenter's
        // findComboHistorylimit10, whatever flag it receives.
        loadData(true);
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Each call stores the keyword and starts a new load at once, so calling it on every change
     * sends one presenter request per call.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadData(true);
    }

    public static FTPublishCombsFragment newInstance() {
        return new FTPublishCombsFragment();
    }

    /**
     * Returns a new presenter on each call and is used by createPresenter. getPresenter() is later
     * cast to this contract type in loadData, onClick and showContent.
     */
    public com.rennofen.mall.contract.famousteacher.FTPublishCombsContract.Presenter newPresenter() {
        return new com.rennofen.mall.contract.famousteacher.FTPublishCombsContract.Presenter();
    }

    /**
     * 加载数据
     *
     * @param isRefresh 是否为下拉刷新，是=true,否=false(load more)
     */
    @Override
    public void loadData(boolean isRefresh) {

        ((FTPublishCombsContract.Presenter) getPresenter()).findComboHistorylimit10(keyword);

    }

    /**
     * 展示加载主页面
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a refresh load switches the page to loader state 1; other loads leave the current
        // page as it is.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * 展示内容页面
     *
     * @param isCache     是否为缓存数据
     * @param cachingData 缓存数据
     */
    @Override
    public void showContent(boolean isCache, Object cachingData) {

        // The check reads the presenter's list, not the method arguments. An empty or null list
        // shows loader state 2 and leaves any adapter set by an earlier load attached.
        if (CollectionUtils.isEmpty(((FTPublishCombsContract.Presenter) getPresenter()).getHistoryList())) {
            showLoadWithConvertor(2);

        } else {
            // Each successful load builds a new adapter over the presenter's list, replacing the
            // previous adapter and its click listener.
            adapter = new ComboListAdapter(((FTPublishCombsContract.Presenter) getPresenter()).getHistoryList());

            adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<CombinationModel>() {
                @Override
                public void onItemClick(View view, int viewType, CombinationModel data, int position) {

                    DragTagModel model = new DragTagModel();
                    model.tagName = data.getComboName();
                    model.communityComboTag = data;
                    model.tagType = 3;

                    RxBus.get().post("TAG_FT_TAG_SEL", model);
                }
            });

            recyclerView.setAdapter(adapter);

            // Switches the loader to state 4 once the new adapter is attached.
            showLoadWithConvertor(4);
        }


    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {


    }
}
