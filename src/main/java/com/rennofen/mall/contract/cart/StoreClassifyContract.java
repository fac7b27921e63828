/*
 * Loads a store's goods categories and builds a stacked vlayout list from them. getShopGoodsClass
 * shows loading on start, then the content or an error state. initAdapter turns a loaded list into
 * a header adapter plus a two-column grid of children for each category. Every adapter holds this
 * presenter, so its click listeners reach View.toGoodsList.
 */
package com.rennofen.mall.contract.cart;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.StoreClassifyModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StoreClassifyContract {

    public interface View extends BaseLceView<List<StoreClassifyModel>> {
        /**
         * Both click listeners pass an empty name, with the category's or child's label and id.
         */
        void toGoodsList(String label, String name, int classId);

    }

    public static class Presenter extends BasePresenter<View> {

        public void getShopGoodsClass(int storeId) {
            RequestCallback<BaseModel<List<StoreClassifyModel>>> callback = new RequestCallback<BaseModel<List<StoreClassifyModel>>>() {

                @Override
                public void start(Disposable d) {
                    getView().showLoading(true);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel<List<StoreClassifyModel>> model) {
                    getView().showContent(true, model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // A failure is both shown as a toast and passed to the error state with its
                    // code.
                    getView().showToast(throwable.message);
                    getView().showError(true, throwable.code, throwable.message);
                }

            };
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getShopGoodsClass(storeId), getView().getLifecycleProvider(), callback);
        }

        /**
         * 初始化Adapter
         */
        public List<DelegateAdapter.Adapter> initAdapter(List<StoreClassifyModel> datas) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            // For each category the header comes first, then its grid, in list order, so n
            // categories give 2n adapters (3 give 6); an empty list gives no adapters.
            for (StoreClassifyModel model : datas) {
                adapters.add(initGroupAdapter(model));
                adapters.add(initChildAdapter(model.getChildren()));
            }
            return adapters;
        }

        public BaseDelegateAdapter initGroupAdapter(StoreClassifyModel model) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // The header uses a linear layout and view type 9, which differs from the grid's 2.
            BaseDelegateAdapter groupAdapter = new GroupAdapter(this, getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_storeclassify_group, 1, 9, model);
            return groupAdapter;
        }


        public BaseDelegateAdapter initChildAdapter(List<StoreClassifyModel.ChildrenBean> childrenBeans) {
            // Two equal-weight columns with a 10dp horizontal gap, converted to pixels.
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            layoutHelper.setHGap(SizeUtils.dp2px(10f));
            layoutHelper.setWeights(new float[]{50.0f, 50.0f});
            // The same list is both the base data and ChildAdapter's children, so positions index
            // both in the same way.
            BaseDelegateAdapter childAdapter = new ChildAdapter(this, getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_storeclassify_child, childrenBeans, 2, childrenBeans);
            return childAdapter;
        }

    }
}
