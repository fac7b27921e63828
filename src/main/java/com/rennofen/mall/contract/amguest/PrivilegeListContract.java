/*
 * Presenter for a paged privilege list. findEcardAmGuest requests 20 entries per page through
 * buildEcardPageParams, merges each page into the PrivilegeListModel held in commentList, and
 * passes the whole accumulation to the View. pageNo and commentList persist between calls, so a
 * refresh resets to page 1 and a load-more appends. initModuleAdapter turns a list of MyInfoModel
 * rows into one linear vlayout adapter that shows nickname, mobile and a yes/no type label, grey
 * for type 0 and dark otherwise.
 */
package com.rennofen.mall.contract.amguest;

import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.PrivilegeListModel;
import com.rennofen.mall.model.mine.MyInfoModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeListContract {

    public interface View extends BaseLceView<PrivilegeListModel> {

    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Page last requested: 1 after a refresh, incremented before a load-more, and decremented
         * when that load-more fails, never below 1.
         */
        int pageNo = 1;

        /**
         * Holds all rows loaded since the last refresh, together with the paging fields of the
         * latest non-empty page.
         */
        PrivilegeListModel commentList;

        public void findEcardAmGuest(final boolean pullToRefresh) {
            // Example: with 40 rows loaded from pages 1 and 2, a load-more requests page 3; a
            // refresh, or an empty holder, requests page 1.
            if (pullToRefresh || commentList == null || commentList.getContent() == null || commentList.getContent().size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().findEcardAmGuest(ApiRequests.buildEcardPageParams(pageNo, 20)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<PrivilegeListModel>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<PrivilegeListModel> data) {
                            if (commentList == null) {
                                commentList = new PrivilegeListModel();
                                // Created on the first response so that clear and addAll below
                                // never see a null list.
                                commentList.setContent(new ArrayList<>());
                            }
                            if (pullToRefresh) {
                                commentList.getContent().clear();
                            }
                            // Empty pages change nothing, so the paging fields keep describing the
                            // last page that held rows.
                            if (data.getData() != null && data.getData().getContent() != null && data.getData().getContent().size() != 0) {
                                commentList.getContent().addAll(data.getData().getContent());
                                commentList.setFirst(data.getData().isFirst());
                                commentList.setLast(data.getData().isLast());
                                commentList.setNumber(data.getData().getNumber());
                                commentList.setSize(data.getData().getSize());
                                commentList.setTotalElements(data.getData().getTotalElements());
                                commentList.setNumberOfElements(data.getData().getNumberOfElements());
                                commentList.setTotalPages(data.getData().getTotalPages());
                            }

                            // Sent even when the page was empty, with the unchanged accumulated
                            // model.
                            getView().showContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Only a failed load-more rolls pageNo back, e.g. from 3 to 2, so a
                            // retry asks for the same page; after a failed refresh it stays at 1.
                            if (!pullToRefresh && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Null input yields an empty adapter list; otherwise one linear adapter over MyInfoModel
         * rows.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(final List<MyInfoModel> array) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (array == null) return adapters;
            adapters.add(initList(array));
            return adapters;
        }

        public BaseDelegateAdapter initList(final List<MyInfoModel> array) {
            return new BaseDelegateAdapter(
                    getView().getContextActivity(),
                    new LinearLayoutHelper(),
                    R.layout.adapter_privilegelist,
                    array.size(),
                    5) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Each row reads array.get(position) at bind time.
                    MyInfoModel bean = array.get(position);
                    ((TextView) holder.getView(R.id.tv_nikeName)).setText(bean.getNikeName());
                    ((TextView) holder.getView(R.id.tv_mobile)).setText(bean.getMobile());
                    // Type 0 shows the no string with color_888888 on all three text views; any
                    // other type shows yes with color_333333. Both branches set every color, so a
                    // recycled row never keeps the previous row's styling.
                    if (bean.getAmGuestTypes() == 0) {
                        ((TextView) holder.getView(R.id.tv_amguest_type)).setText(getView().getContextActivity().getString(R.string.no));
                        ((TextView) holder.getView(R.id.tv_nikeName)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_888888));
                        ((TextView) holder.getView(R.id.tv_mobile)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_888888));
                        ((TextView) holder.getView(R.id.tv_amguest_type)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_888888));
                    } else {
                        ((TextView) holder.getView(R.id.tv_amguest_type)).setText(getView().getContextActivity().getString(R.string.yes));
                        ((TextView) holder.getView(R.id.tv_nikeName)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                        ((TextView) holder.getView(R.id.tv_mobile)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                        ((TextView) holder.getView(R.id.tv_amguest_type)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                    }
                }
            };
        }
    }
}
