/*
 * Defines the brand-hall view contract and its presenter. getBrandsList fetches brand groups, each
 * holding an initial and its brands, and passes them to the view's showContent. The view can then
 * call initAdapter, which turns the groups into alternating title and four-column grid adapters
 * for a vlayout DelegateAdapter. While doing so it records in listIndexMap the row where each
 * group starts. getListIndexByStr reads that map, so it needs initAdapter to have run first.
 */
package com.rennofen.mall.contract.main;

import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.main.BrandHallModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandHallContract {
    public interface View extends BaseLceView<List<BrandHallModel>> {}

    public static class Presenter extends BasePresenter<View> {

        /**
         * Maps an initial to the flat position of its title row across all adapters. It is null
         * until initAdapter runs and is rebuilt on each call.
         */
        Map<String,Integer> listIndexMap;
        public void getBrandsList(){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBrandsList(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<BrandHallModel>>>() {
                @Override
                public void start(Disposable disposable) {
                    getView().showLoading(true);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // A failure both shows a toast and switches the view to its error state,
                    // passing the error code and message.
                    getView().showToast(throwable.message);
                    getView().showError(true,throwable.code,throwable.message);
                }

                @Override
                public void onNext(BaseModel<List<BrandHallModel>> model) {
                    getView().showContent(true,model.getData());
                }
            });
        }

        public int getListIndexByStr(String initial) {
            // Unboxing throws NullPointerException when the initial is absent from the map or
            // initAdapter has not run yet.
            return listIndexMap.get(initial);
        }

        public List<DelegateAdapter.Adapter> initAdapter(List<BrandHallModel> list){
            listIndexMap = new HashMap<>();
            int index = 0;
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            for (BrandHallModel model:list){
                // If two groups share an initial, the later group's position overwrites the
                // earlier one.
                listIndexMap.put(model.getInitial(),index);
                // Each group takes one title row plus one row per brand. For groups A with 3
                // brands and B with 2 brands, A maps to 0 and B maps to 4.
                index += model.getBrandList().size()+1;
                adapters.add(initTitleAdapter(model.getInitial()));
                adapters.add(initGridAdapter(model.getBrandList()));
            }
            return adapters;
        }

        public BaseDelegateAdapter initTitleAdapter(String initial){
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // One title row with view type 9, so it is kept apart from the grid rows of type 2.
            // The initial is captured for binding.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_brandhall, 1, 9) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView)holder.getView(R.id.tv_title)).setText(initial);
                }
            };
        }

        public BaseDelegateAdapter initGridAdapter(List<BrandHallModel.BrandListBean> list){
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
            // Four equal weights of 25 split every grid row into equal columns.
            gridLayoutHelper.setWeights(new float[]{25,25,25,25});
            // The brand list is passed twice: once to the base adapter and once as the list the
            // grid adapter reads in onBindViewHolder.
            return new BrandHallGridAdapter(this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_brandhall_item, list, 2, list);
        }
    }
}
