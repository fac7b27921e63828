/*
 * Defines the address-management view contract and its presenter. getAddressList shows loading
 * when the request subscribes and hands the returned list to showContent. It reports error code
 * 500 as the no-address case through hasNoAddress and sends any other error to showError.
 * initAddressList wraps a loaded list in an AddressListAdapter with a linear layout. The
 * presenter's mPosition records the selected row for ItemClickListener, and both methods need an
 * attached view because they call getView().
 */
package com.rennofen.mall.contract.amguest;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressManagmentContract {

    public interface View extends BaseLceView<List<AddressModel>> {
        void hasNoAddress();

        /**
         * Receives the model of the row the user tapped, after the selection flags have been
         * updated.
         */
        void selectAddress(AddressModel addressModel);
    }

    public static class Presenter extends BasePresenter<View> {
        private AddressModel mAddressModel;
        /**
         * Index of the selected row in the adapter's list, or -1 when nothing is selected;
         * ItemClickListener reads it to unselect the previous row and then overwrites it.
         */
        int mPosition = -1;

        public void setAddressModel(AddressModel addressModel) {
            mAddressModel = addressModel;
        }

        public void getAddressList() {
            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().getAddressList(),
                            getView().getLifecycleProvider(),
                            new RequestCallback<BaseModel<List<AddressModel>>>() {

                                @Override
                                public void start(Disposable d) {
                                    // The loading indicator is requested with pullToRefresh false,
                                    // so this load always uses the non-refresh form.
                                    getView().showLoading(false);
                                }

                                @Override
                                public void onNext(BaseModel<List<AddressModel>> model) {
                                    List<AddressModel> list = model.getData();
                                    getView().showContent(true, list);
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    //没有地址
                                    if (e.code == 500){
                                        getView().hasNoAddress();
                                    }
                                    else {
                                        getView().showError(false, e.code, e.message);
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }
                            });
        }

        public BaseDelegateAdapter initAddressList(List<AddressModel> list) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // The same list is passed as the base data and as beanList, so the row count and the
            // listeners' lookups use one list.
            return new AddressListAdapter(this, getView().getContextActivity()
                    , layoutHelper, R.layout.adapter_address_list, list, 28, list);
        }
    }
}
