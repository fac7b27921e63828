/*
 * Backs the gift package list screen by paging gift packages from the API, 20 per request, and
 * passing each page to a loading/content/error view. It also builds the two vlayout delegate
 * adapters the screen stacks: a one-row title section and a two-column grid of package cards.
 * Every method reads getView(), so the view must be attached before any call. The only state kept
 * between calls is the current page number.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AMGuestGiftsContract {

    public interface View extends BaseLceView<List<GiftPackageListModel>> {


    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Last page requested. It starts at 0, so a first call with pullToRefresh false asks for
         * page 1, the same page a refresh asks for.
         */
        private int pageNo;

        public void setIsWatch(boolean isWatch) {
            mIsWatch = isWatch;
        }

        boolean mIsWatch;

        /**
         * The page number changes before the request is sent; a failed load-more steps it back.
         * After a failed load-more, the next call asks for the same page again; a refresh resets it.
         * Example: pages 1, 2, then a failing 3, so the next load-more asks for 3 again.
         */
        public void getGiftPackageList(final boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }
            // Requests page pageNo with a page size of 20 and passes the view's lifecycle provider
            // to the HTTP manager along with the callback.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getGiftPackageList(ApiRequests.buildPagedBody(pageNo, 20)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<GiftPackageListModel>>>() {
                        @Override
                        public void start(Disposable d) {
                            // The refresh flag is passed through so the view can show a
                            // pull-to-refresh indicator or a load-more footer.
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<List<GiftPackageListModel>> holdCardEntity) {
                            // The page's data goes to the view unchanged. A null or empty page is
                            // left for the view to handle.
                            getView().showContent(pullToRefresh, holdCardEntity.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            if (!pullToRefresh) {
                                pageNo -= 1;
                            }
                            // The view receives the server code and message with the refresh flag,
                            // after any page rollback above.
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }


        public BaseDelegateAdapter initGiftPackageTitle() {
            LinearLayoutHelper subLayoutHelper = new LinearLayoutHelper();
            // Single-column linear section that holds the title row above the package grid.
            return new BaseDelegateAdapter(getView().getContextActivity(), subLayoutHelper, R.layout.amguest_gift_package_title, 1,
                    9) {
                @SuppressLint("RecyclerView")
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    // The base binding runs first, and the title text is then set to a fixed
                    // string on every bind.
                    super.onBindViewHolder(holder, position);
                    ((TextView) holder.getView(R.id.tv_gift_package)).setText(("严选12款大礼包"));
                }
            };
        }


        public BaseDelegateAdapter initGiftPackage(List<GiftPackageListModel> list) {
            // Two equal columns at 50/50 weight, with 20dp padding on the sides and bottom and
            // 10dp gaps between cells, on a fixed background colour.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setPadding(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20), SizeUtils.dp2px(20));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(10));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(10));
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_0F1014));
            gridLayoutHelper.setWeights(new float[]{50f, 50f});
            // The same list is passed as both the adapter data and beanList, because the adapter
            // reads each card's model from beanList by position.
            return new GiftPackageAdapter(this, getView().getContextActivity(), gridLayoutHelper,
                    R.layout.adapter_gift_package, list, 27, list);
        }


    }

}
