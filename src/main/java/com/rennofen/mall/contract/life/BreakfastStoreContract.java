/*
 * Loads breakfast stores near the user one page at a time and turns them into a vlayout adapter
 * list. findStore sends the store type, the latitude and longitude from getLocationInfo, the page
 * number and a page size of 20. It merges each response into commentList and passes that
 * accumulated object to showContent; a failure goes to showError instead. initAdapter wraps a list
 * in one BaseDelegateAdapter whose rows show logo, name, address and distance, and attach the
 * store-detail and map click listeners. commentList and pageNo persist between calls, so each
 * load-more builds on what earlier calls left there.
 */
package com.rennofen.mall.contract.life;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationNullPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BreakfastStoreContract {

    public interface View extends BaseLceView<BaseModel2<List<StoreDetailsEntity>>> {
    }

    public static class Presenter extends LocationNullPresenter<View> {
        /**
         * Pages accumulated so far. It is created lazily in onNext, and findStore also checks it
         * to decide whether a load-more must start over at page 1.
         */
        BaseModel2<List<StoreDetailsEntity>> commentList;

        /**
         * Store type passed as the first argument of buildBreakfastListBody; it stays 0 unless
         * setType is called before findStore.
         */
        private int type = 0;
        int pageNo = 1;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Pull-to-refresh, or having nothing loaded yet, restarts at page 1; otherwise the next
         * page of 20 is requested. pageNo advances before the request and is stepped back if a
         * load-more fails.
         */
        public void findStore(final boolean pullToRefresh) {
            // Example: with 20 stores held and pullToRefresh false, pageNo goes from 1 to 2; with
            // nothing held, even a load-more resets it to 1 so the first page is not skipped.
            if (pullToRefresh || commentList == null || commentList.getContent() == null ||
                    commentList.getContent().size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                            .getBreakfastSuitableStores(ApiRequests.buildBreakfastListBody(type, 0, getLocationInfo().getLatitude() +
                                    "", getLocationInfo().getLongitude() + "",
                                    pageNo,20)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BaseModel2<List<StoreDetailsEntity>>>>() {
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreDetailsEntity>>> model) {
                            // On the first response the holder and its content list may both be
                            // null, so both are created before merging.
                            if (commentList == null) {
                                commentList = new BaseModel2<>();
                            }
                            if (commentList.getContent() == null) {
                                commentList.setContent(new ArrayList<>());
                            }
                            // Only a refresh drops earlier pages; a load-more appends, so existing
                            // rows keep their positions.
                            if (pullToRefresh) {
                                commentList.getContent().clear();
                            }
                            if (model.getData().getContent() != null) {
                                commentList.getContent().addAll(model.getData().getContent());
                            }
                            // last and totalElements always come from the newest page, while
                            // content is the running total of all pages.
                            commentList.setLast(model.getData().isLast());
                            commentList.setTotalElements(model.getData().getTotalElements());
                            getView().showContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // The pageNo > 1 check stops a load-more that was reset to page 1 from
                            // dropping to 0.
                            if (!pullToRefresh && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Returns an empty list when there is nothing to show, otherwise a list holding exactly
         * one store-list adapter.
         */
        public List<DelegateAdapter.Adapter> initAdapter(List<StoreDetailsEntity> list){
            List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
            if(list == null || list.size() == 0){
                return mAdapters;
            }
            mAdapters.add(initStoreList(list));
            return mAdapters;
        }

        /**
         * The row count passed in is list.size() at the time of this call; each row reads the list
         * by position when it is bound.
         */
        public BaseDelegateAdapter initStoreList(final List<StoreDetailsEntity> list){
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(),
                    R.layout.adapter_breakfast_storelist,
                    list.size(), 8){

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.displayImage(
                            list.get(position).getStoreLogo(),
                            holder.getView(R.id.iv_pic),R.mipmap.default_head);
                    holder.setText(R.id.tv_store_name, list.get(position).getStoreName());
                    holder.setText(R.id.tv_address, list.get(position).getStoreAddressDetails());

                    // Distances above 1 are labelled km; anything up to and including 1 is
                    // multiplied by 1000 and labelled m, e.g. 0.35 becomes 350 m and exactly 1
                    // becomes 1000 m.
                    if(list.get(position).getRangeKm() > 1){
                        holder.setText(R.id.tv_distance,
                                ViewUtils.formatTwoDecimalsDown(list.get(position).getRangeKm())+"km");
                    }else{
                        holder.setText(R.id.tv_distance,
                                ViewUtils.formatTwoDecimalsDown(list.get(position).getRangeKm()*1000)+"m");
                    }

                    // Tapping the row opens store details, while tapping the address opens the map
                    // instead.
                    holder.getItemView().setOnClickListener(new StoreDetailClickListener(list, position));
                    holder.getView(R.id.tv_address).setOnClickListener(new StoreMapClickListener(list, position));
                }
            };
        }

        /**
         * Neither location callback does anything here, so findStore reads whatever
         * getLocationInfo holds when it is called.
         */
        @Override
        public void localFail(int i, String s) {

        }

        @Override
        public void localSuccess() {

        }
    }
}
