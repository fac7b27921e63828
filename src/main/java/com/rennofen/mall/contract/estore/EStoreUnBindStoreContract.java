/*
 * Lists nearby offline stores tied to a shop code and unbinds the ones the user picks. Attaching
 * the view creates the request body and starts location. A successful fix copies longitude and
 * latitude into that body and only then fetches the list, so setShopCode must be called before the
 * fix arrives. The view turns the fetched beans into adapters through initList, and the row
 * adapter reports checkbox taps back through onSelectStore. deleteAmShopStore sends the chosen
 * store ids as one comma-joined string and calls onSubmitSuccess when the server accepts.
 */
package com.rennofen.mall.contract.estore;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.AmShopCodeModel;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.model.estore.EStoreOfflineStoreReq;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EStoreUnBindStoreContract {

    /**
     * Receives the store list through the inherited loading, content and error calls.
     * onSelectStore fires after a row's check flag has already been flipped, and passes the
     * position that row had when it was bound.
     */
    public interface View extends BaseLceView<List<EStoreOfflineStoreModel.ContentBean>> {
        void onSubmitSuccess();

        void onSelectStore(int position, EStoreOfflineStoreModel.ContentBean contentBean);
    }

    public static class Presenter extends LocationPresenter<View> {

        /**
         * Created in attachView. It holds the coordinates and is serialised to JSON for every list
         * request, so it must exist before localSuccess runs.
         */
        private EStoreOfflineStoreReq mEStoreOfflineStoreReq;
        private String shopCode;
        /**
         * Store ids to preselect when rows are built. It starts empty, and while it is empty the
         * check flags from the server beans are left as they are.
         */
        private List<Integer> mStoreBindIds = new ArrayList<>();

        @Override
        public void attachView(View view) {
            super.attachView(view);
            mEStoreOfflineStoreReq = new EStoreOfflineStoreReq();
            // Location starts only after the request body exists, because localSuccess writes into
            // it.
            startLocation();
        }

        @Override
        public void localSuccess() {
            mEStoreOfflineStoreReq.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
            mEStoreOfflineStoreReq.setLatitude(String.valueOf(getLocationInfo().getLatitude()));
            getEStoreManagerStoreList();
        }

        @Override
        public void localFail(int code, String msg) {

        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        /**
         * Posts the request body with the current shopCode. A response without data becomes an
         * empty list rather than null, so on success the view always gets a list.
         */
        public void getEStoreManagerStoreList() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getShopStoreList(shopCode, true, ApiRequests
                            .toJsonBody(mEStoreOfflineStoreReq)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<EStoreOfflineStoreModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(true);
                        }

                        @Override
                        public void onNext(BaseModel<EStoreOfflineStoreModel> eStoreOfflineStoreModelBaseModel) {
                            EStoreOfflineStoreModel data = eStoreOfflineStoreModelBaseModel.getData();
                            if (data != null) {
                                getView().showContent(true, data.getContent());
                            } else {
                                getView().showContent(true, new ArrayList<>());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(true, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public void deleteAmShopStore(List<Integer> integers) {
            // Turns the id list into the form the endpoint takes: [3, 7] gives "3, 7", keeping the
            // space that List.toString puts after each comma. An empty list gives an empty string,
            // and a null list throws NullPointerException.
            String storeIds = integers.toString().replace("[", "").replace("]", "");
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteShopStores(shopCode, storeIds),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<AmShopCodeModel>>() {

                        @Override
                        public void start(Disposable disposable) {
                            // The wait dialog shown here is dismissed in onCompleted.
                            WaitDialog.show(getView().getContextActivity(), "");

                        }

                        @Override
                        public void onNext(BaseModel<AmShopCodeModel> shopCodeModelBaseModel) {
                            getView().showToast("解绑成功");
                            // The view is told after the toast. The list is not reloaded here.
                            getView().onSubmitSuccess();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);

                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();

                        }
                    });
        }

        /**
         * 初始化适配器
         *
         * @return 适配器列表
         */
        public List<DelegateAdapter.Adapter> initList(List<EStoreOfflineStoreModel.ContentBean> resultBeans) {
            List<DelegateAdapter.Adapter> list = new ArrayList<>();
            // A null list yields no adapters at all. An empty list still yields one row adapter
            // with zero rows.
            if (resultBeans != null) {
                list.add(initStoreListView(resultBeans));
            }

            return list;
        }

        /**
         * Builds the single row adapter. It first syncs each bean's check flag with mStoreBindIds
         * so preselected stores show as ticked. Null beans are skipped here and again when bound.
         */
        private BaseDelegateAdapter initStoreListView(List<EStoreOfflineStoreModel.ContentBean> resultBeans) {
            if (!CollectionUtils.isEmpty(mStoreBindIds)) {
                for (EStoreOfflineStoreModel.ContentBean resultBean : resultBeans) {
                    if (resultBean == null) {
                        continue;
                    }
                    resultBean.setCheck(mStoreBindIds.contains(resultBean.getStoreInfoId()));
                }
            }
            com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            // logo height derived from the screen width
            int height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(44)) * 3 / 7;
            // Worked height example: a 1080 px screen at density 3 gives (1080 - 132) * 3 / 7 =
            // 2844 / 7 = 406 after integer division, and multiplying before dividing keeps the
            // fraction from being lost early. The bean list is passed twice, as the base data and
            // as the list the rows read from.
            BaseDelegateAdapter baseDelegateAdapter = new UnBindStoreAdapter(this,
                    getView().getContextActivity(), layoutHelper, R.layout.item_estore_offline_store_list,
                    resultBeans, 1, resultBeans, height);
            return baseDelegateAdapter;
        }

    }
}
