/*
 * Presenter for the self-delivery tab of the e-store home, which reuses the shared home list
 * presenter and adds a request for a top theme image. getTopImage fetches the home theme for the
 * given module codes. It passes the theme to the view only when the response holds data with
 * modules and the attached view implements SelfDeliveryView.
 */
package com.rennofen.mall.contract.estore;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.model.main.HomeThemeModel;
import com.blankj.utilcode.util.CollectionUtils;

public class EstoreHomeSelfDeliveryContract {

    public interface SelfDeliveryView extends EStoreHomeFragmentListsContract.View {

        /**
         * 显示顶部图
         *
         * @param topImageModel
         */
        void showTopImage(HomeThemeModel topImageModel);
    }

    public static class Presenter extends EStoreHomeFragmentListsContract.Presenter<SelfDeliveryView> {

        /**
         * moduleCodes is forwarded unchanged to getHomeTheme; this callback overrides no start or
         * error hook, so no loading state is shown.
         */
        public void getTopImage(String moduleCodes) {

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getHomeTheme(moduleCodes),
                    getView().getLifecycleProvider(), new SimpleCallback<HomeThemeModel>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(HomeThemeModel homeThemeModel) {
                            // A response without data is ignored, which leaves any image already
                            // shown in place.
                            if (homeThemeModel.getData() == null)
                                return;

                            // The theme is passed on only when CollectionUtils.isNotEmpty returns true for
                            // its modules; otherwise it is dropped without notice.
                            if (!CollectionUtils.isNotEmpty(homeThemeModel.getData().getModules()))
                                return;

                            // getView() is typed as the base list view, so the cast is guarded; a
                            // null view fails instanceof and nothing is shown.
                            EStoreHomeFragmentListsContract.View view = getView();
                            if (view instanceof EstoreHomeSelfDeliveryContract.SelfDeliveryView)
                                ((EstoreHomeSelfDeliveryContract.SelfDeliveryView) view).showTopImage(homeThemeModel);
                        }
                    });

        }
    }
}
