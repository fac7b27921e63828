/*
 * Loads the O2O shop list in pages of 20 and shows it through one vertical vlayout adapter whose
 * rows route to a transfer screen with the tapped shop's code. attachView creates the presenter's
 * shop list and adapter list, so it must run before initAdatper or getO2OShopList. getO2OShopList
 * clears or extends that one shop list and passes it to the view. It then tells the view whether
 * more pages may exist.
 */
package com.rennofen.mall.contract.estore;

import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.estore.EStoreListModel;
import com.rennofen.mall.ui.estore.holder.EStoreListHolder;
import com.rennofen.mall.ui.main.adpater.VBaseAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EStoreListContract {

    public interface View extends BaseLceView<List<EStoreListModel>> {
        /**
         * Receives true when another page may exist, judged only from the count of shops held.
         */
        void loadMoreNoData(boolean isCanLoad);
    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * One-based number of the last requested page.
         */
        int page = 1;
        List<EStoreListModel> eStoreListModels;

        List<DelegateAdapter.Adapter> adapterList;

        @Override
        public void attachView(@NonNull EStoreListContract.View mView) {
            super.attachView(mView);
            // Fresh lists on each attach drop any entries from an earlier view.
            eStoreListModels = new ArrayList<>();
            adapterList = new ArrayList<>();
        }

        public List<DelegateAdapter.Adapter> initAdatper() {
            // Clearing first means repeated calls return exactly one adapter instead of stacking
            // duplicates.
            adapterList.clear();
            adapterList.add(initList());
            return adapterList;
        }

        /**
         * 门店列表
         */
        private DelegateAdapter.Adapter initList() {
            LinearLayoutHelper layout = new LinearLayoutHelper();
            layout.setMargin(SizeUtils.dp2px(12), SizeUtils.dp2px(8), SizeUtils.dp2px(12), SizeUtils.dp2px(8));
            layout.setDividerHeight(SizeUtils.dp2px(8));
            VBaseAdapter<EStoreListModel> adpEStoreList = new VBaseAdapter<EStoreListModel>(getView().getContextActivity(), 1)
                    .setLayout(R.layout.adp_estore_list)
                    .setLayoutHelper(layout)
                    .setHolder(EStoreListHolder.class)
                    .setListener(new VBaseAdapter.OnItemClickListener<EStoreListModel>() {
                        @Override
                        public void onItemClick(android.view.View view, int position, EStoreListModel item) {
                            ARouter.getInstance().build("/estore/transfer").withString("KEY_SHOP_CODE", item.getShopCode()).navigation();
                        }
                    });
            // The adapter is given the presenter's own list instance, which getO2OShopList later
            // clears and appends to rather than replacing.
            adpEStoreList.setData(eStoreListModels);
            return adpEStoreList;
        }

        /**
         * 获取门店列表
         */
        public void getO2OShopList(boolean pullToRefresh) {
            if (pullToRefresh) {
                page = 1;
            } else {
                // The page is advanced before the request and restored on error, so a failed
                // load-more retries that page on the next attempt.
                page++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getO2OShopList(ApiRequests.buildPagedBody(page, 20)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<EStoreListModel>>>() {
                @Override
                public void start(Disposable disposable) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<List<EStoreListModel>> baseModel) {
                    if (pullToRefresh) {
                        // Cleared only once a refresh succeeds, so a failed refresh keeps the old
                        // shops in the list.
                        eStoreListModels.clear();
                    }
                    if (baseModel != null && CollectionUtils.isNotEmpty(baseModel.getData())) {
                        eStoreListModels.addAll(baseModel.getData());
                    }
                    getView().showContent(pullToRefresh, eStoreListModels);
                    // More pages are assumed whenever the total is a multiple of 20. For example,
                    // 40 shops gives true and 35 gives false. An empty list also gives true, as
                    // does a full final page.
                    getView().loadMoreNoData(eStoreListModels.size() % 20 == 0);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    if (!pullToRefresh) {
                        // Undoes the increment of a failed load-more. A failed refresh leaves page
                        // at 1.
                        page--;
                    }
                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }
    }
}
