/*
 * Presenter for the paged one-card record list of a given type and time range, plus the total for
 * the same range. getCommentList keeps the records gathered so far in commentList across calls and
 * manages the page number. The view turns that list into a vlayout adapter through
 * initModuleAdapter, which binds each record's time, cause, signed credit and a type-specific
 * color and icon.
 */
package com.rennofen.mall.contract.mine;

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
import com.rennofen.mall.model.mine.OneCardRecordListModel;
import com.rennofen.mall.model.mine.OneCardRecordModel;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralModelContract {

    public interface View extends BaseLceView<OneCardRecordListModel> {
        void getTotalMoney(OneCardTotalReordModel data);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Records gathered from every page loaded since the last refresh; it stays null until the
         * first successful response.
         */
        OneCardRecordListModel commentList;
        /**
         * Next page to request, counted from 1; it moves forward before a load-more request and
         * moves back if that request fails.
         */
        int pageNo=1;

        /**
         * Pages start at 1 with 20 items per page. A refresh, or an empty or missing list, resets
         * to page 1; otherwise the page number advances before the request and steps back if that
         * request fails.
         */
        public void getCommentList(int type,String startTime,String endTime,final boolean pullToRefresh) {
            // Example: after page 1 returned 20 records, a load-more sets pageNo to 2; if that
            // request fails, onError sets it back to 1, so the next attempt asks for page 2 again.
            if (pullToRefresh || commentList == null || commentList.getContent() == null || commentList.getContent().size() == 0) {
                pageNo = 1;
            }else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().oneCardRecordList(ApiRequests.buildTypePagedBody(pageNo,20,type,startTime,endTime)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OneCardRecordListModel>>() {
                @Override
                public void onNext(BaseModel<OneCardRecordListModel> model) {
                    if (commentList == null) {
                        commentList = new OneCardRecordListModel();
                        commentList.setContent(new ArrayList<OneCardRecordModel>());
                    }
                    // The old items are cleared only when the refresh response arrives, so the
                    // previous list stays visible until then and is untouched if the refresh
                    // fails.
                    if (pullToRefresh) {
                        commentList.getContent().clear();
                    }
                    // Paging fields are copied only from a non-empty page. An empty page leaves
                    // the items and metadata of the last good page, yet the view is still told to
                    // show the list.
                    if (model.getData()!=null &&model.getData().getContent() != null && model.getData().getContent().size() != 0) {
                        commentList.getContent().addAll(model.getData().getContent());
                        commentList.setFirst(model.getData().isFirst());
                        commentList.setLast(model.getData().isLast());
                        commentList.setNumber(model.getData().getNumber());
                        commentList.setSize(model.getData().getSize());
                        commentList.setTotalElements(model.getData().getTotalElements());
                        commentList.setNumberOfElements(model.getData().getNumberOfElements());
                        commentList.setTotalPages(model.getData().getTotalPages());
                    }
                    getView().showContent(pullToRefresh, commentList);
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // The pageNo > 1 guard keeps the page at 1 or above; a refresh had already set
                    // it to 1, so only a load-more is rolled back.
                    if (!pullToRefresh && pageNo > 1) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
                }
            });
        }

        /**
         * Fetches the total for the range: the data goes to getTotalMoney even when null, and
         * errors are dropped without a view call.
         */
        public void getOneCardTotalReord(String startTime, String endTime) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().oneCardTotalRecord(ApiRequests.buildMemberMonthBody(startTime, endTime)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OneCardTotalReordModel>>() {

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                }

                @Override
                public void onNext(BaseModel<OneCardTotalReordModel> data) {
                    getView().getTotalMoney(data.getData());

                }
            });
        }

        /**
         * Builds the adapter list for the records: empty for null or empty input, otherwise a
         * single adapter holding every record.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<OneCardRecordModel> data) {
            List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
            if (data != null && data.size() != 0) {
                adapterList.add(initGrowgrassComment(data));
            }
            return adapterList;
        }

        public BaseDelegateAdapter initGrowgrassComment(List<OneCardRecordModel> dataBean) {
            // The size passed here is read from dataBean once, when the adapter is built, and each
            // bound position indexes straight into dataBean.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_onecard_record, dataBean.size(), 8) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    OneCardRecordModel bean = dataBean.get(position);

                    ((TextView) holder.getView(R.id.tv_time)).setText(bean.getCreateTime());
                    ((TextView) holder.getView(R.id.tv_money_text)).setText(bean.getCause());
                    // The sign comes only from action: 1 shows a plus, anything else a minus. For
                    // example, action 1 with credit 50 shows "+50".
                    if (bean.getAction()==1){
                        ((TextView) holder.getView(R.id.tv_money)).setText("+"+bean.getCredit());
                    }else {
                        ((TextView) holder.getView(R.id.tv_money)).setText("-"+bean.getCredit());
                    }

                    // Color and icon are picked by type first (4, 5, 8, 10). Only records of other
                    // types fall back to action, using the cz_icon style for action 1 and the same
                    // style as type 4 otherwise. So a type 4 record with action 1 shows "+" but
                    // the type 4 color and icon.
                    if (bean.getType()==4){
                        ((TextView) holder.getView(R.id.tv_money)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                        ((CircleImageView)holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.gwxf_iocn);
                    }else if (bean.getType()==5){
                        ((TextView) holder.getView(R.id.tv_money)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FFEF8935));
                        ((CircleImageView)holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.ddtk_icon);
                    }else if (bean.getType()==8){
                        ((TextView) holder.getView(R.id.tv_money)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                        ((CircleImageView)holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.md_icon);
                    }else if (bean.getType()==10){
                        ((TextView) holder.getView(R.id.tv_money)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                        ((CircleImageView)holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.qd_icon);
                    }else if (bean.getAction()==1){
                        ((TextView) holder.getView(R.id.tv_money)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                        ((CircleImageView)holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.cz_icon);
                    }else {
                        ((TextView) holder.getView(R.id.tv_money)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                        ((CircleImageView)holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.gwxf_iocn);
                    }

                }
            };
        }

    }
}
