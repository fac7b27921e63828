/*
 * Presenter for a paged team list. findStraight and findIndirect each request a 20-item page,
 * merge it into one MyTeamModel held in commentList, and pass the accumulated result to the View's
 * showContent or showError. Both loaders read and write the same pageNo and commentList, so the
 * list holds whichever endpoint's pages were fetched since the last refresh. initModuleAdapter
 * wraps the loaded beans in a single vlayout linear adapter whose rows show a masked mobile,
 * nickname, level label and creation time. Every step calls getView(), so the View must be
 * attached.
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
import com.rennofen.mall.model.amguest.MyTeamModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyTeamModelContract {
    public interface View extends BaseLceView<MyTeamModel> {
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Page number of the last requested page, starting at 1; reset to 1 on refresh or when
         * nothing is loaded yet.
         */
        int pageNo = 1;
        /**
         * Accumulated result across pages. It is created lazily on the first response, and its
         * content list keeps growing until a refresh clears it.
         */
        MyTeamModel commentList;

        public void findStraight(final boolean pullToRefresh) {
            // A refresh, or a list with nothing in it yet, restarts at page 1; otherwise the next
            // page is requested. Example: after pages 1 and 2 have loaded, pageNo is 2, so a
            // load-more asks for page 3.
            if (pullToRefresh || commentList == null || commentList.getContent() == null || commentList.getContent().size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }

            // Pages are requested 20 at a time; pageNo is advanced before the request and stepped
            // back when a load-more fails.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().findStraight(ApiRequests.buildPagedBody(pageNo, 20)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<MyTeamModel>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<MyTeamModel> data) {
                            // The first response creates the holder with an empty list, so the
                            // clear and addAll below always have a list to work on.
                            if (commentList == null) {
                                commentList = new MyTeamModel();
                                commentList.setContent(new ArrayList<MyTeamModel.MyTeamBean>());
                            }
                            // Clearing waits until the response arrives, so the old rows stay in
                            // place while the refresh is in flight.
                            if (pullToRefresh) {
                                commentList.getContent().clear();
                            }
                            // An empty or missing page leaves both the rows and the paging fields
                            // as they were. A non-empty page is appended and its paging fields
                            // replace the old ones; for example, 20 existing rows plus 20 new ones
                            // give 40.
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

                            // The View always receives the whole accumulated model, not only the
                            // new page.
                            getView().showContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Example: a load-more for page 3 fails, pageNo goes back to 2, and
                            // the next attempt asks for page 3 again. The pageNo > 1 guard keeps
                            // it from dropping below 1.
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
         * Same paging and merge flow as findStraight, but against the findIndirect endpoint,
         * writing into the same pageNo and commentList.
         */
        public void findIndirect(final boolean pullToRefresh) {
            if (pullToRefresh || commentList == null || commentList.getContent() == null || commentList.getContent().size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }

            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().findIndirect(ApiRequests.buildPagedBody(pageNo, 20)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<MyTeamModel>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<MyTeamModel> data) {
                            if (commentList == null) {
                                commentList = new MyTeamModel();
                                commentList.setContent(new ArrayList<MyTeamModel.MyTeamBean>());
                            }
                            if (pullToRefresh) {
                                commentList.getContent().clear();
                            }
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

                            getView().showContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Returns an empty list for null input; otherwise exactly one linear adapter over the
         * given beans.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(final List<MyTeamModel.MyTeamBean> array) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (array == null) return adapters;
            adapters.add(initList(array));

            return adapters;
        }

        /**
         * Builds a single-column vlayout adapter over adapter_myteam_model. Each row reads
         * array.get(position) at bind time, so array is the data source for every row.
         */
        public BaseDelegateAdapter initList(final List<MyTeamModel.MyTeamBean> array) {
            return new BaseDelegateAdapter(
                    getView().getContextActivity(),
                    new LinearLayoutHelper(),
                    R.layout.adapter_myteam_model,
                    array.size(),
                    5) {


                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    MyTeamModel.MyTeamBean bean = array.get(position);
                    // An 11-character mobile keeps its first 3 and last 4 characters with four
                    // asterisks between, e.g. 12345678901 becomes 123****8901. Any other length is
                    // shown unchanged.
                    if (bean.getMobile().length() == 11)
                        ((TextView) holder.getView(R.id.user_mobile)).setText(bean.getMobile().substring(0, 3) + "****" + bean.getMobile().substring(7, 11));
                    else
                        ((TextView) holder.getView(R.id.user_mobile)).setText(bean.getMobile());
                    ((TextView) holder.getView(R.id.user_name)).setText(bean.getNikeName());
                    // Levels 1, 2 and 3 map to the platinum, crystal and diamond strings; any
                    // other level leaves the level view's text as it already was.
                    if (bean.getLevel() == 1) {
                        ((TextView) holder.getView(R.id.user_level)).setText(getView().getContextActivity().getString(R.string.platinum));
                    } else if (bean.getLevel() == 2) {
                        ((TextView) holder.getView(R.id.user_level)).setText(getView().getContextActivity().getString(R.string.crystal));
                    } else if (bean.getLevel() == 3) {
                        ((TextView) holder.getView(R.id.user_level)).setText(getView().getContextActivity().getString(R.string.diamond));
                    }
                    ((TextView) holder.getView(R.id.buy_date)).setText(bean.getCreateTime());

                }
            };
        }

    }
}
