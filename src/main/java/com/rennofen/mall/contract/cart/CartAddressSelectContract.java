/*
 * Drives a three-level region picker (province, city, area) by fetching each level's children from
 * the server by parent id. The Presenter keeps two maps keyed by level: allAddress holds the list
 * shown at each level and selectAddress holds the choice made there. Both maps are created in
 * attachView, so it must run before any other method. Picking an item records it, advances the
 * level and requests its children. An empty child list ends picking through View.toFinish, and
 * resetSelectAddress rolls back to an earlier level.
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.Constant;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.AddressSelectModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CartAddressSelectContract {
    /**
     * 区域选择
     */
    public static class Presenter extends BasePresenter<View> {
        /**
         * Holds each level's list so that resetSelectAddress can show it again without a new
         * request.
         */
        Map<Integer, List<AddressSelectModel>> allAddress;
        Map<Integer, AddressSelectModel> selectAddress;

        public static final int TYPE_PROVINCE = 0, TYPE_CITY = 1, TYPE_AREA = 2;

        /**
         * The level that the next fetched list belongs to. onNext reads it when the response
         * arrives, after setlectAddress has already advanced it.
         */
        int selType = TYPE_PROVINCE;

        boolean isFilter = false;

        public Presenter() {

        }

        public void setFilter(boolean filter) {
            isFilter = filter;
        }

        public Map<Integer, AddressSelectModel> getSelectAddress() {
            return selectAddress;
        }

        public int getSelType() {
            return selType;
        }

        /**
         * Area is the last level, so calling this at TYPE_AREA leaves selType unchanged.
         */
        public void setSelNext() {
            if (selType == TYPE_PROVINCE) {
                selType = TYPE_CITY;
            }else if(selType == TYPE_CITY){
                selType = TYPE_AREA;
            }
        }

        @Override
        public void attachView(View view) {
            super.attachView(view);
            allAddress = new LinkedHashMap<>();
            selectAddress = new LinkedHashMap<>();
        }

        /**
         * With filtering on, province and city lists keep only names containing one of
         * Constant.CITY_NAMES[0] to [6]. In every other case the same list object is returned.
         */
        public List<AddressSelectModel> filter(List<AddressSelectModel> addressSelectModels) {
            if (!isFilter) {
                return addressSelectModels;
            }
            if (selType != TYPE_PROVINCE && selType != TYPE_CITY) {
                return addressSelectModels;
            }
            List<AddressSelectModel> sels = new ArrayList<>();
            for (AddressSelectModel addressSelectModel:addressSelectModels) {
                if(addressSelectModel.getAreaName().contains(Constant.CITY_NAMES[0])
                    || addressSelectModel.getAreaName().contains(Constant.CITY_NAMES[1])
                    || addressSelectModel.getAreaName().contains(Constant.CITY_NAMES[2])
                    || addressSelectModel.getAreaName().contains(Constant.CITY_NAMES[3])
                    || addressSelectModel.getAreaName().contains(Constant.CITY_NAMES[4])
                    || addressSelectModel.getAreaName().contains(Constant.CITY_NAMES[5])
                    || addressSelectModel.getAreaName().contains(Constant.CITY_NAMES[6])){
                            sels.add(addressSelectModel);
                }
            }
            return sels;
        }

        public void getAddressById(int pid) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAddressByArea(pid), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<AddressSelectModel>>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<List<AddressSelectModel>> addressdBaseModel) {
                    List<AddressSelectModel> addressSelectModels = addressdBaseModel.getData();
                    // No children means the last choice has no deeper level. In that case nothing
                    // is stored or shown.
                    if (addressSelectModels == null || addressSelectModels.size() <= 0) {
                        getView().toFinish();
                        return;
                    }
                    List<AddressSelectModel> filteredModels = filter(addressSelectModels);
                    allAddress.put(selType, filteredModels);
                    getView().showContent(false, filteredModels);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Step back to the level of the last choice so its list is shown again.
                    Integer lastType = null;
                    for (Integer key : selectAddress.keySet()) {
                        if (lastType == null || key > lastType) {
                            lastType = key;
                        }
                    }
                    // With no choice yet, as when the first list fails, nothing is rolled back.
                    if (lastType != null) {
                        resetSelectAddress(lastType);
                    }
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * The choice is stored under the current level before setSelNext runs, so the fetched
         * children land one level deeper. Example: choosing a province stores it at key 0, and the
         * city list is then stored at key 1.
         */
        public void setlectAddress(AddressSelectModel addressSelectModel) {
            selectAddress.put(selType, addressSelectModel);
            setSelNext();
            getAddressById(addressSelectModel.getAreaId());
        }

        /**
         * Keeps the lists up to and including type, but drops the choices from type onward.
         * Example: with choices at 0 and 1 and selType at 2, reset(1) keeps only the province
         * choice, sets selType to 1 and shows the city list again. A type outside 0 to 2 leaves
         * selType unchanged.
         */
        public void resetSelectAddress(int type) {
            for (Iterator<Map.Entry<Integer, List<AddressSelectModel>>> it = allAddress.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Integer, List<AddressSelectModel>> item = it.next();
                if (item.getKey() > type) {
                    it.remove();
                }
            }
            for (Iterator<Map.Entry<Integer, AddressSelectModel>> it = selectAddress.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Integer, AddressSelectModel> item = it.next();
                if (item.getKey() >= type) {
                    it.remove();
                }
            }
            if(type == 0){
                selType = Presenter.TYPE_PROVINCE;
            }else if(type == 1){
                selType = Presenter.TYPE_CITY;
            }else if(type == 2){
                selType = Presenter.TYPE_AREA;
            }
            getView().showContent(false, allAddress.get(selType));

        }
    }

    public interface View extends BaseLceView<List<AddressSelectModel>> {
        void toFinish();
    }
}
