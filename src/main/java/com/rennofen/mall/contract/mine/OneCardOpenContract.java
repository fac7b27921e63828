/*
 * Loads the card types for the one-card screen and builds the vlayout adapters that render them.
 * findTypeOneByPage hands the whole response to the view's showContent. updateIsBinding shows a
 * success toast and asks the view to reload through loadData(false). initModuleAdapter turns a
 * list of OneCardModel into a single OneCardAdapter, which calls back into this presenter for the
 * activity used by its rows and click listeners.
 */
package com.rennofen.mall.contract.mine;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.model.mine.OneCardThemeModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 一卡联盟Contract
 */
public class OneCardOpenContract {

    /**
     * The content type is the BaseModel wrapper, so showContent receives the whole response rather
     * than its data.
     */
    public interface View extends BaseLceView<BaseModel<OneCardThemeModel>> {
    }

    public static class Presenter extends BasePresenter<OneCardOpenContract.View> {
        //获取一卡联盟
        public void findTypeOneByPage() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findTypeOneCards(),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<OneCardThemeModel>>() {
                        @Override
                        public void onNext(BaseModel<OneCardThemeModel> model) {
                            // Passes false as the refresh flag on success, the same flag the error
                            // path gives showError.
                            getView().showContent(false,model);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(false,e.code,e.message);
                        }
                    });
        }

        public void updateIsBinding(int cardId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updateIsBinding(cardId),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel model) {
                            getView().showToast(getView().getContextActivity().getString(R.string.binding_dialog_success));
                            // The list redraws through the view's own loadData path instead of
                            // being updated here.
                            getView().loadData(false);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(false,e.code,e.message);
                        }
                    });
        }


        public List<DelegateAdapter.Adapter> initModuleAdapter(List<OneCardModel> oneCardModelList ) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            // A null list yields an empty adapter list and never reaches initOneCard; an empty
            // list still yields one adapter with zero items.
            if (null != oneCardModelList) {
                adapters.add(initOneCard(oneCardModelList));
            }
            return adapters;
        }

        public BaseDelegateAdapter initOneCard(List<OneCardModel> oneCardModelList){
            // The list's size becomes the item count and the same list becomes the adapter's
            // modules, so positions bound later index into this instance.
            return new OneCardAdapter(this, getView().getContextActivity(),new LinearLayoutHelper(),
                    R.layout.adapter_onecard_item, oneCardModelList.size(), 9, oneCardModelList);
        }
    }
}
