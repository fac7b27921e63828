/*
 * Drives a paged coupon list shown in a RecyclerView through vlayout's DelegateAdapter. The view
 * first calls initData, which installs the layout manager and an empty DelegateAdapter, and it may
 * call setStore to supply store details that a tap uses in dialog mode. getBeautyCouponList or
 * getStoreUserCoupon then fetches pages of 20 and appends the results to dataBeanList. Each
 * response then rebuilds the sub-adapters, which read that same list when binding rows. Both fetch
 * methods share pageNo and dataBeanList, and the flags set in initData decide whether a title row
 * appears, which coupon fields rows show and what a tap does.
 */
package com.rennofen.mall.contract.facial;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FacialCouponContract {


    /**
     * Besides BaseLceView's loading, content and error callbacks, gives the presenter the
     * RecyclerView to fill, the fragment manager used for a coupon's detail dialog, and
     * dimissDialog, which item clicks call after opening the booking screen in dialog mode.
     */
    public interface View extends BaseLceView<Boolean> {
        FragmentManager getFragManager();

        RecyclerView getRecyclerView();

        void dimissDialog();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Page most recently requested, starting at 1; both fetch methods read and change it, so a
         * refresh in either one resets it.
         */
        int pageNo = 1;
        /**
         * Coupons from every page loaded so far; created on the first response and handed by
         * reference to each new item adapter, whose rows read it directly.
         */
        List<BeautyCouponModel.ContentBean> dataBeanList;
        DelegateAdapter delegateAdapter;
        List<DelegateAdapter.Adapter> mAdapters;
        /**
         * True omits the title row and makes a coupon tap open the booking screen with the store
         * fields below; false makes a tap show the coupon's detail dialog instead.
         */
        boolean isDialog;
        /**
         * Selects which bean fields rows display: brand icon, ticket image, ticket money and
         * service name when true, and icon, image, money and title otherwise.
         */
        boolean isMy;
        int storeId;
        String startHours;
        String endHours;

        /**
         * These values are read only by item clicks in dialog mode; if this is never called they
         * go out as 0 and null.
         */
        public void setStore(int storeId, String startHours, String endHours) {
            this.storeId = storeId;
            this.startHours = startHours;
            this.endHours = endHours;
        }

        /**
         * Must run before either fetch, because the response handlers call setAdapters on the
         * DelegateAdapter that initRV creates.
         */
        public void initData(boolean isDialog, boolean isMy) {
            this.isDialog = isDialog;
            this.isMy = isMy;
            initRV();

        }

        private void initRV() {
            VirtualLayoutManager layoutManager = new VirtualLayoutManager(getView().getContextActivity());
            getView().getRecyclerView().setLayoutManager(layoutManager);
            RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
            getView().getRecyclerView().setRecycledViewPool(recycledViewPool);
            recycledViewPool.setMaxRecycledViews(0, 40);
            delegateAdapter = new DelegateAdapter(layoutManager, true);
            getView().getRecyclerView().setAdapter(delegateAdapter);
        }

        /**
         * A refresh resets to page 1; otherwise the page advances before the request, and a failed
         * load-more steps it back so the next call retries that page.
         */
        public void getBeautyCouponList(boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }
            final RequestCallback<BaseModel<BeautyCouponModel>> callback = new RequestCallback<BaseModel<BeautyCouponModel>>() {
                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    if (!pullToRefresh) {
                        pageNo -= 1;
                    }
                    getView().showToast(throwable.message);
                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(BaseModel<BeautyCouponModel> beautyCouponModelBaseModel) {
                    if (dataBeanList == null) {
                        dataBeanList = new ArrayList<>();
                    }
                    // Example: a refresh sets pageNo to 1, so earlier coupons are dropped before
                    // this page is added; on page 3 the new items are appended after those of
                    // pages 1 and 2.
                    if (pageNo == 1) {
                        dataBeanList.clear();
                    }
                    // An empty or missing page leaves the adapters untouched, except on page 1,
                    // where the adapters are rebuilt from the now cleared list.
                    if (beautyCouponModelBaseModel.getData() != null
                            && beautyCouponModelBaseModel.getData().getContent() != null
                            && beautyCouponModelBaseModel.getData().getContent().size() > 0) {
                        dataBeanList.addAll(beautyCouponModelBaseModel.getData().getContent());
                        initCouponData();
                    } else if (pageNo == 1) {
                        initCouponData();
                    }
                    // The empty flag is judged on the whole accumulated list, so an empty later
                    // page never shows the empty state once earlier pages had items.
                    getView().showContent(pullToRefresh, dataBeanList.size() == 0);
                }
            };
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBeautyCouponList(pageNo, 20),
                    getView().getLifecycleProvider(), callback);
        }

        /**
         * Builds fresh sub-adapters and swaps them in on each call, so every row is rebound, not
         * only the appended ones.
         */
        private void initCouponData() {
            mAdapters = initCouponAdapter(dataBeanList);
            delegateAdapter.setAdapters(mAdapters);
        }


        /**
         * The title adapter comes first unless in dialog mode, then the coupon rows; the order of
         * this list is the order in which the sections are laid out.
         */
        public List<DelegateAdapter.Adapter> initCouponAdapter(List<BeautyCouponModel.ContentBean> datas) {
            List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
            if (!isDialog) {
                mAdapters.add(initCouponTitle());
            }
            mAdapters.add(initCoupon(datas));

            return mAdapters;
        }

        /**
         * One title row whose height is set by the fixed aspect ratio, with view type 9; its click
         * opens the coupon explanation screen.
         */
        public BaseDelegateAdapter initCouponTitle() {
            //title
            SingleLayoutHelper titleLayoutHelper = new SingleLayoutHelper();
            titleLayoutHelper.setAspectRatio(11.71875f);
            BaseDelegateAdapter titleAdapter = new FacialCouponTitleAdapter(this, getView().getContextActivity(),
                    titleLayoutHelper, R.layout.adapter_choosecoupon_title, 1, 9);
            return titleAdapter;
        }

        /**
         * datas goes both to the base adapter and to the item adapter's own field, which its
         * binder reads by position; the white background applies to this whole section.
         */
        public BaseDelegateAdapter initCoupon(final List<BeautyCouponModel.ContentBean> datas) {
            LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper();
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            BaseDelegateAdapter adapter = new FacialCouponItemAdapter(this, getView().getContextActivity(),
                    gridLayoutHelper, R.layout.adapter_choosecoupon, datas, 1, datas);
            return adapter;
        }

        /**
         * Same paging, error rollback and list handling as getBeautyCouponList, but asks for the
         * coupons of the given storeId, which is separate from the field set by setStore.
         */
        public void getStoreUserCoupon(boolean pullToRefresh, int storeId) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }
            final RequestCallback<BaseModel<BeautyCouponModel>> callback = new RequestCallback<BaseModel<BeautyCouponModel>>() {
                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    if (!pullToRefresh) {
                        pageNo -= 1;
                    }
                    getView().showToast(throwable.message);
                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(BaseModel<BeautyCouponModel> beautyCouponModelBaseModel) {
                    if (dataBeanList == null) {
                        dataBeanList = new ArrayList<>();
                    }
                    if (pageNo == 1) {
                        dataBeanList.clear();
                    }
                    if (beautyCouponModelBaseModel.getData() != null
                            && beautyCouponModelBaseModel.getData().getContent() != null
                            && beautyCouponModelBaseModel.getData().getContent().size() > 0) {
                        dataBeanList.addAll(beautyCouponModelBaseModel.getData().getContent());
                        initCouponData();
                    } else if (pageNo == 1) {
                        initCouponData();
                    }
                    getView().showContent(pullToRefresh, dataBeanList.size() == 0);
                }
            };
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreUserCoupon(storeId, pageNo, 20),
                    getView().getLifecycleProvider(), callback);
        }


    }
}
