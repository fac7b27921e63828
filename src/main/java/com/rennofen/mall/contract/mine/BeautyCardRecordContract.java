/*
 * Loads transaction records, each with an amount and a balance, page by page, and turns them into
 * a single vlayout adapter. getCommodityList keeps the accumulated list and the current page in
 * presenter fields. A refresh resets to page 1 and replaces the list; a load-more advances the
 * page and appends. The view receives the list through showContent. initModuleAdapter wraps a
 * given list in one adapter whose rows show a signed amount, a name, a time and the balance.
 */
package com.rennofen.mall.contract.mine;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.BeautyCardRecordModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BeautyCardRecordContract {

    public interface View extends BaseLceView<List<BeautyCardRecordModel>> {

    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Holds the records accumulated across pages. It is created lazily on the first response
         * and handed to the view itself, not a copy, so later pages change what the view holds.
         */
        List<BeautyCardRecordModel> goodsModelList;
        /**
         * Page requested last; 1 is the first page, and each load-more raises it by one before the
         * request.
         */
        int pageNo = 1;

        public void getCommodityList(final boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
                // The full loading state is shown only when nothing is displayed yet, so a refresh
                // over existing records keeps them on screen.
                if (goodsModelList == null || goodsModelList.size() == 0) {
                    getView().showLoading(pullToRefresh);
                }
            } else {
                pageNo++;
            }

            // Pages hold 20 records. For example, a refresh followed by two load-mores requests
            // pages 1, 2 and 3, and with full pages the list grows to 20, 40 and 60.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBeautyCardRecords(ApiRequests.buildTypesPagedBody(pageNo, 20)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<BeautyCardRecordModel>>>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<BeautyCardRecordModel>>> model) {
                    if (goodsModelList == null) {
                        goodsModelList = new ArrayList<>();
                    }
                    if (pullToRefresh) {
                        // The list is cleared only once the refreshed page has arrived, so on
                        // failure the old records stay.
                        goodsModelList.clear();
                    }
                    // A page with null content adds nothing, but the view is still given the
                    // current list.
                    if (model.getData().getContent() != null) {
                        goodsModelList.addAll(model.getData().getContent());
                    }
                    if (getView() != null) {
                        getView().showContent(pullToRefresh, goodsModelList);
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(@NonNull ExceptionHandle.ResponeThrowable e) {
                    getView().showError(pullToRefresh, e.code, e.message);
                }
            });
        }

        public List<DelegateAdapter.Adapter> initModuleAdapter(List<BeautyCardRecordModel> goodsListModelList) {
            List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
            adapterList.add(initRecord(goodsListModelList));
            return adapterList;
        }

        /**
         * Builds a white, unpadded linear section; each row reads its record from the captured
         * list by position when bound.
         */
        public BaseDelegateAdapter initRecord(final List<BeautyCardRecordModel> goodsListModelList) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setPadding(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0));

            BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_beautycard_record, goodsListModelList.size(), 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    BeautyCardRecordModel model = goodsListModelList.get(position);
                    TextView tvRecordName = holder.getView(R.id.tv_record_name);
                    TextView tvRecordMoney = holder.getView(R.id.tv_record_money);
                    TextView tvRecordTime = holder.getView(R.id.tv_record_time);
                    TextView tvRecordBalance = holder.getView(R.id.tv_record_balance);

                    // Action 1 shows the amount with a plus sign in color_EB8715, and action 2
                    // with a minus sign in color_333333. For any other value the amount text and
                    // color are left as they were set before.
                    if (model.getAction() == 1) {
                        tvRecordMoney.setText("+" + ViewUtils.formatMoney(model.getMoney()));
                        tvRecordMoney.setTextColor(Presenter.this.getView().getContextActivity().getResources().getColor(R.color.color_EB8715));
                    } else if (model.getAction() == 2) {
                        tvRecordMoney.setText("-" + ViewUtils.formatMoney(model.getMoney()));
                        tvRecordMoney.setTextColor(Presenter.this.getView().getContextActivity().getResources().getColor(R.color.color_333333));
                    }

                    tvRecordName.setText(model.getIo());
                    tvRecordTime.setText(model.getCreateTime());
                    // Balance after the transaction, prefixed with a fixed Chinese label.
                    tvRecordBalance.setText("卡内余额：" + ViewUtils.formatMoney(model.getAfterMoney()));
                }
            };
            return baseDelegateAdapter;
        }
    }
}
