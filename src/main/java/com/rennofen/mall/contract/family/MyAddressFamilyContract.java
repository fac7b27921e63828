/*
 * Pages through the addresses shared within the family, 20 per page. The view is given only each
 * page's items, so any accumulation across pages happens outside this presenter.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyAddressShareModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * <pre>
 *     remark : 家庭共享地址
 * </pre>
 */
public class MyAddressFamilyContract {

    public interface View extends BaseLceView<List<FamilyAddressShareModel>> {
    }

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * The page number of the most recent request, reset to 1 on refresh.
         */
        int pageNo = 1;
        public void getFamilyShareAddress(final boolean pullToRefresh) {
            if(pullToRefresh) {
                pageNo = 1;
            }else {
                // Load-more requests the page after the last one requested.
                ++pageNo;
            }
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getFamilyShareAddress(pageNo, 20)
                    , getView().getLifecycleProvider()
                    ,new RequestCallback<BaseModel<BaseModel2<List<FamilyAddressShareModel>>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<FamilyAddressShareModel>>> result) {
                            // A response without data is reported as an error, using the
                            // response's own code and message.
                            if(result.getData()!=null) {
                                getView().showContent(pullToRefresh, result.getData().getContent());
                            }else {
                                // The code arrives as a string. Integer.parseInt throws
                                // NumberFormatException if the code is null or not numeric.
                                getView().showError(pullToRefresh,Integer.parseInt(result.getCode()),result.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(pullToRefresh,e.code,e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }
}
