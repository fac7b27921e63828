/*
 * Requests the discovery label categories for a type and builds a four-column grid adapter from a
 * list of DiscoveryModel. getCategoryModel ties the request to the view's lifecycle provider and
 * forwards either the loaded model or the error code and message to the view. initModuleAdapter
 * wraps the grid adapter in a list for a DelegateAdapter. A tap on a grid cell later sends that
 * model's id back through View.setType.
 */
package com.rennofen.mall.contract.discovery;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.DiscoveryLabelModel;
import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * description:发布内容分类
 *
 */

public class ReleaseCategoryContract {


    public interface View extends BaseLceView<DiscoveryLabelModel> {

        void setType(int type);

        RecyclerView.RecycledViewPool getViewPool();

    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * 获取类别名称
         */
        public void getCategoryModel(int type) {
            // Only onNext and onError reach the view, each passing false as the first argument;
            // onCompleted and start leave the view untouched.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getDiscoveryLabel(type), getView().getLifecycleProvider(), new RequestCallback<DiscoveryLabelModel>() {
                @Override
                public void onNext(DiscoveryLabelModel discoveryLabelModel) {
                    getView().showContent(false, discoveryLabelModel);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * 分类列表的适配器
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<DiscoveryModel> modules) {
            final List<DelegateAdapter.Adapter> delegateAdapters = new ArrayList<>();
            // A null list gives an empty adapter list, because initCategoryItem reads
            // modules.size() and would throw on null.
            if (modules != null) {
                delegateAdapters.add(initCategoryItem(modules));
            }
            return delegateAdapters;
        }

        /**
         * layout：gridLayout
         */
        public BaseDelegateAdapter initCategoryItem(List<DiscoveryModel> modules) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
            gridLayoutHelper.setAspectRatio(10f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4f));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4f));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0);
            // Four equal weights of 25 split the row width evenly across the four columns set in
            // the constructor.
            gridLayoutHelper.setWeights(new float[]{25f, 25f, 25f, 25f});
            // 将数据和布局绑定
            BaseDelegateAdapter category = new ReleaseCategoryAdapter(this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_category, modules.size(), 3, modules);
            return category;
        }
    }

}
