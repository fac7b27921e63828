/*
 * Backs the store-editing screen: it loads and saves the store's name and banner, and shows
 * step-by-step highlight guides over page elements that the view supplies by number. loadData and
 * save treat a "0" code as success and otherwise show the server's message as a toast. Each show
 * method builds a new HighLight into mHighlight, replacing any earlier one, and hideHighlight and
 * nextHighlight act on whichever one was built last.
 */
package com.rennofen.mall.contract.estore;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.manager.HighLightManager;
import com.rennofen.mall.model.estore.EStoreInfoModel;
import com.rennofen.mall.weight.OnBottomMPosCallback;
import com.rennofen.mall.weight.OnTopMPosCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.interfaces.HighLightInterface;

public class TrimEStoreContract {

    public interface View extends BaseView{
        /**
         * 获取需要高亮显示的页面元素
         */
        android.view.View getViewToShow(int number);

        /**
         * 显示基本信息
         * */
        void showContent(boolean pullToRefresh, EStoreInfoModel data);

        /**
         * 显示保存成功
         * */
        void showSuccessDialog();
    }

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * Latest guide overlay; it stays null until a show method runs, which is why hideHighlight
         * and nextHighlight check for null.
         */
        private HighLight mHighlight;

        /**
         * Fetches the store info with no parameters; pullToRefresh is only passed on to
         * showContent.
         */
        public void loadData(final boolean pullToRefresh) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getEStoreInfo(), getView().getLifecycleProvider(),
                    new SimpleCallback<BaseModel<EStoreInfoModel>>() {
                        @Override
                        public void onNext(BaseModel<EStoreInfoModel> baseModel) {
                            if ("0".equals(baseModel.getCode()))
                                getView().showContent(pullToRefresh, baseModel.getData());
                            else
                                getView().showToast(baseModel.getMsg());
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        }
                    });
        }


        /**
         * name is sent as shopName and logo as shopBanner in the JSON body.
         */
        public void save(String name, String logo) {
            Map<String, Object> params = new HashMap<>();
            params.put("shopName", name);                               //名字
            params.put("shopBanner", logo);
            RequestBody body = ApiRequests.toJsonBody((Object) params);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().saveEStoreInfo(body), getView().getLifecycleProvider(), new SimpleCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel baseModel) {
                    if ("0".equals(baseModel.getCode())) {
                        getView().showSuccessDialog();
                    } else {
                        getView().showToast(baseModel.getMsg());
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                }
            });
        }

        //显示背景图片的高亮显示
        public void showUpdateBgHighlight() {
            // The guide is built and shown on the main thread after a 100 ms timer.
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mHighlight = HighLightManager.getInstance().newHighLight(getView().getContextActivity());
                            // Both show methods set enableNext and intercept(false) the same way.
                            mHighlight.enableNext(true);
                            mHighlight.intercept(false);
                            // A single step: element 12 with its guide layout placed below it,
                            // with 20 passed to the position callback.
                            mHighlight.addHighLight(getView().getViewToShow(12), R.layout.layout_estore_guide_1_2, new OnBottomPosCallback(20), new RectLightShape());
                            mHighlight.show();
                        }
                    });
        }

        //编辑logo和概要高亮显示
        public void showEditHighlight() {
            // Unlike showUpdateBgHighlight, this builds and shows the overlay at once, on the
            // calling thread.
            mHighlight = HighLightManager.getInstance().newHighLight(getView().getContextActivity());
            mHighlight.enableNext(true);
            mHighlight.intercept(false);
            // Two steps: element 14 with its guide below it, then element 15 with its guide above
            // it; next() moves from the first to the second.
            mHighlight.addHighLight(getView().getViewToShow(14), R.layout.layout_estore_guide_1_4, new OnBottomMPosCallback(20), new RectLightShape());
            mHighlight.addHighLight(getView().getViewToShow(15), R.layout.layout_estore_guide_1_5, new OnTopMPosCallback(20), new RectLightShape());
            // Clicking the overlay calls next(), the same call nextHighlight makes.
            mHighlight.setClickCallback(new HighLightInterface.OnClickCallback() {
                @Override
                public void onClick() {
                    // mHighlight is read when the click happens, so next() acts on whatever
                    // highlight the field holds at that moment.
                    mHighlight.next();
                }
            });
            mHighlight.show();
        }

        //隐藏遮罩
        public void hideHighlight() {
            // Does nothing when no highlight has been created yet or isShowing() returns false.
            if (mHighlight != null && mHighlight.isShowing())
                mHighlight.remove();
        }

        //换下一个遮罩提示
        public void nextHighlight() {
            // Same guard as hideHighlight: no highlight, or isShowing() false, means nothing happens.
            if (mHighlight != null && mHighlight.isShowing())
                mHighlight.next();
        }
    }
}
