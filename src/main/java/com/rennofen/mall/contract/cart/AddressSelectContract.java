/*
 * Walks the user through a three-level region picker: province, then city, then area. Each level's
 * list is fetched from the server once the previous level is chosen. The Presenter keeps the
 * current level in selType, the list shown at each level in allAddress, and the choice made at
 * each level in selectAddress. Both maps are keyed by level and created in attachView, so
 * attachView must run before any loading or selection call. Choosing at the area level, or getting
 * an empty list from the server, ends the flow through toFinish, after which the caller reads
 * getSelectAddress. resetSelectAddress steps back to an earlier level by trimming both maps.
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.Constant;
import com.rennofen.mall.R;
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

public class AddressSelectContract {

    public interface View extends BaseLceView<List<AddressSelectModel>> {
        void toFinish();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * These level values are the keys for selType and both maps. Their order matters, because
         * resetSelectAddress compares keys with greater-than tests.
         */
        public static final int TYPE_PROVINCE = 0;
        public static final int TYPE_CITY = 1;
        public static final int TYPE_AREA = 2;

        int selType = TYPE_PROVINCE; //默认选省
        /**
         * Holds the list already shown at each level, so stepping back can show that level again
         * without a new request.
         */
        Map<Integer, List<AddressSelectModel>> allAddress;
        /**
         * Holds the chosen entry at each level. The province and city entries supply the ids for
         * the next request.
         */
        Map<Integer, AddressSelectModel> selectAddress;

        /**
         * 是否只保留名称包含指定城市的地区
         */
        boolean isFilter = false;

        /**
         * Only getAddressById applies the filter, so this flag has no effect on the other two
         * loaders.
         */
        public void setFilter(boolean isFilter) {
            this.isFilter = isFilter;
        }

        public Map<Integer, AddressSelectModel> getSelectAddress() {
            return selectAddress;
        }

        public int getSelType() {
            return selType;
        }

        /**
         * Returns false at the area level, and callers treat that as the final choice.
         */
        public boolean setSelNext() {
            if (selType == TYPE_PROVINCE) {
                selType = TYPE_CITY;
            } else if (selType == TYPE_CITY) {
                selType = TYPE_AREA;
            } else {
                return false;
            }
            return true;
        }

        /**
         * Builds an "all" entry for the current level. Only that level's id is set to -1, and all
         * three name fields get the same "all" text.
         */
        public AddressSelectModel addAllType() {
            AddressSelectModel address = new AddressSelectModel();
            if (selType == TYPE_PROVINCE) {
                address.setProvinceId(-1);
            } else if (selType == TYPE_CITY) {
                address.setCityId(-1);
            } else {
                address.setAreaId(-1);
            }

            address.setProvinceName(getResourcesString(R.string.all));
            address.setCityName(getResourcesString(R.string.all));
            address.setAreaName(getResourcesString(R.string.all));
            return address;
        }

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // Both maps are recreated here, so attaching again discards earlier lists and choices.
            // LinkedHashMap keeps entries in the order they were added.
            allAddress = new LinkedHashMap<>();
            selectAddress = new LinkedHashMap<>();
        }

        /**
         * 省、市级别时只保留名称包含指定城市的地区
         */
        public List<AddressSelectModel> filter(List<AddressSelectModel> list) {
            // With filtering off, or at the area level, the list is returned unchanged.
            if (!isFilter)
                return list;

            if (selType != TYPE_PROVINCE && selType != TYPE_CITY) {
                return list;
            }
            List<AddressSelectModel> filterList = new ArrayList<>();
            for (AddressSelectModel model : list) {
                // An entry is kept when its area name contains any of the first seven CITY_NAMES
                // entries. The area name field is the one tested at every level.
                if (model.getAreaName().contains(Constant.CITY_NAMES[0])
                        || model.getAreaName().contains(Constant.CITY_NAMES[1])
                        || model.getAreaName().contains(Constant.CITY_NAMES[2])
                        || model.getAreaName().contains(Constant.CITY_NAMES[3])
                        || model.getAreaName().contains(Constant.CITY_NAMES[4])
                        || model.getAreaName().contains(Constant.CITY_NAMES[5])
                        || model.getAreaName().contains(Constant.CITY_NAMES[6])) {
                    filterList.add(model);
                }
            }
            return filterList;
        }

        /**
         * Filters the result, then caches it under the current selType. A null or empty list ends
         * the picker, since there is nothing left to choose.
         */
        public void getAddressById(int addressId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAddressByArea(addressId), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<AddressSelectModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<List<AddressSelectModel>> model) {
                            List<AddressSelectModel> list = model.getData();
                            if (list != null && list.size() > 0) {
                                list = filter(list);
                                allAddress.put(selType, list);
                                getView().showContent(false, list);
                            } else {
                                getView().toFinish();
                            }

                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        }
                    });
        }

        /**
         * Sends the chosen province and city ids, using 0 for a level not yet chosen. It runs
         * after selType has advanced, so the returned list belongs to the new level. For example,
         * after a province is picked it sends that province's id with city 0, and the result is
         * stored under TYPE_CITY.
         */
        public void getStoreAreaById() {
            int provinceId = 0;
            int cityId = 0;
            provinceId = selectAddress.get(TYPE_PROVINCE) != null ? selectAddress.get(TYPE_PROVINCE).getProvinceId() : 0;
            cityId = selectAddress.get(TYPE_CITY) != null ? selectAddress.get(TYPE_CITY).getCityId() : 0;

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreAreaById(ApiRequests.buildRegionBody(provinceId, cityId)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<AddressSelectModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<List<AddressSelectModel>> model) {
                            List<AddressSelectModel> list = model.getData();
                            if (list != null && list.size() > 0) {
                                allAddress.put(selType, list);
                                getView().showContent(false, list);
                            } else {
                                getView().toFinish();
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Step back to the level of the last choice so its list is shown again.
                            if (selType > TYPE_PROVINCE) resetSelectAddress(selType - 1);
                        }
                    });
        }

        /**
         * 预约获取地区数据
         */
        public void findAppUseArea(final int type) {
            // Works like getStoreAreaById, but the ids are longs and type is passed through into
            // the request body.
            long provinceId = 0l;
            long cityId = 0l;
            provinceId = selectAddress.get(TYPE_PROVINCE) != null ? selectAddress.get(TYPE_PROVINCE).getProvinceId() : 0l;
            cityId = selectAddress.get(TYPE_CITY) != null ? selectAddress.get(TYPE_CITY).getCityId() : 0l;

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findAppUseArea(ApiRequests.buildRegionActivityBody(provinceId, cityId, type)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<AddressSelectModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<List<AddressSelectModel>> model) {
                            List<AddressSelectModel> list = model.getData();
                            if (list != null && list.size() > 0) {
                                allAddress.put(selType, list);
                                getView().showContent(false, list);
                            } else {
                                getView().toFinish();
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Step back to the level of the last choice so its list is shown again.
                            if (selType > TYPE_PROVINCE) resetSelectAddress(selType - 1);
                        }
                    });
        }

        /**
         * Records the choice for the current level, then either loads the next level or finishes
         * at the area level. Example: at TYPE_CITY the choice is stored under key 1, selType
         * becomes 2, and the area list is requested.
         */
        public void setlectAddress(AddressSelectModel addressSelect) {
            selectAddress.put(selType, addressSelect);

            boolean isNext = setSelNext();
            if (isNext) {
                getStoreAreaById();
            } else {
                getView().toFinish();
            }
        }

        /**
         * Steps through the levels like setlectAddress, but the next level comes from
         * findAppUseArea with the given type.
         */
        public void setlectAddressAppointment(AddressSelectModel addressSelect, final int type) {
            selectAddress.put(selType, addressSelect);

            boolean isNext = setSelNext();
            if (isNext) {
                findAppUseArea(type);
            } else {
                getView().toFinish();
            }
        }

        /**
         * 记录选择后直接结束
         */
        public void setlectAddressFinish(AddressSelectModel addressSelect) {
            // The choice is stored under the current level, and selType does not advance.
            selectAddress.put(selType, addressSelect);
            getView().toFinish();
        }

        /**
         * Steps back to level index. Lists above index are dropped, but the list at index stays.
         * Choices at index and above are dropped, so the user picks again at that level. Example:
         * index 1 removes the area list, clears the chosen city and area, keeps the chosen
         * province, sets selType to TYPE_CITY and shows the cached city list.
         */
        public void resetSelectAddress(int index) {
            Iterator<Map.Entry<Integer, List<AddressSelectModel>>> iterator = allAddress.entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getKey() > index) {
                    iterator.remove();
                }
            }

            Iterator<Map.Entry<Integer, AddressSelectModel>> iterator2 = selectAddress.entrySet().iterator();
            while (iterator2.hasNext()) {
                if (iterator2.next().getKey() >= index) {
                    iterator2.remove();
                }
            }
            // An index outside 0 to 2 leaves selType as it was.
            if (index == 0) {
                selType = TYPE_PROVINCE;
            } else if (index == 1) {
                selType = TYPE_CITY;
            } else if (index == 2) {
                selType = TYPE_AREA;
            }
            // If no list was cached for this level, showContent receives null.
            getView().showContent(false, allAddress.get(selType));
        }
    }
}
