/*
 * Loads a team sales list page by page and keeps every page fetched so far in one shared
 * TeamSaleModel, which is handed to the view after each response. Paging depends on that
 * accumulated list: a load-more advances only when items are already held, and otherwise the
 * request starts over at page 1. The view then turns the item list into a single row adapter
 * through initModuleAdapter.
 */
package com.rennofen.mall.contract.amguest;

import android.widget.ImageView;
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
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.TeamSaleModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AMGuestTeamModelContract {
    public interface View extends BaseLceView<TeamSaleModel> {

    }
     public static class Presenter extends BasePresenter<View> {
         /**
          * Accumulated result across pages. It is created on the first response and passed to the
          * view by reference each time, so the view sees the same object grow.
          */
         TeamSaleModel commentList;
         /**
          * The page to request next; it changes only inside findTeamSale.
          */
         int pageNo = 1;

         public void findTeamSale(int type, String status, String orderNo,  boolean pullToRefresh) {
             // Example: with 20 items already held, a load-more raises pageNo from 1 to 2. With no
             // items held, even a load-more resets pageNo to 1, so a first load-more requests the
             // same page a refresh would.
             if (!pullToRefresh && commentList != null && commentList.getContent() != null && commentList.getContent().size() != 0) {
                 pageNo++;
             } else {
                 pageNo = 1;
             }
             // Sends the page number, a page size of 20, and the type, status and order number
             // filters.
             ApiRequests.getHttpManager().request(ApiRequests.getApiService().findTeamSale(ApiRequests.buildTypeStatusPagedBody(pageNo, 20, type, status, orderNo)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<TeamSaleModel>>() {
                 @Override
                 public void start(Disposable disposable) {
                 }

                 @Override
                 public void onNext(BaseModel<TeamSaleModel> gradeModel) {
                     if (commentList == null) {
                         commentList = new TeamSaleModel();
                         commentList.setContent(new ArrayList<TeamSaleModel.TeamSaleBean>());
                     }
                     if (pullToRefresh) {
                         // A refresh empties the held items before the new page is added, keeping
                         // the same list object.
                         commentList.getContent().clear();
                     }
                     // A missing or empty page leaves the items and paging fields unchanged, but
                     // the view is still called. pageNo stays advanced, so the next load-more asks
                     // for the page after it.
                     if (gradeModel.getData() != null && gradeModel.getData().getContent() != null && gradeModel.getData().getContent().size() != 0) {
                         commentList.getContent().addAll(gradeModel.getData().getContent());
                         commentList.setFirst(gradeModel.getData().isFirst());
                         commentList.setLast(gradeModel.getData().isLast());
                         commentList.setNumber(gradeModel.getData().getNumber());
                         commentList.setSize(gradeModel.getData().getSize());
                         commentList.setTotalElements(gradeModel.getData().getTotalElements());
                         commentList.setNumberOfElements(gradeModel.getData().getNumberOfElements());
                         commentList.setTotalPages(gradeModel.getData().getTotalPages());
                     }
                     // The view receives the accumulated list, not just this page.
                     getView().showContent(pullToRefresh, commentList);
                 }

                 @Override
                 public void onError(ExceptionHandle.ResponeThrowable e) {
                     // A failed load-more steps pageNo back so a retry asks for the same page; the
                     // check keeps pageNo from going below 1.
                     if (!pullToRefresh && pageNo > 1) {
                         pageNo--;
                     }
                     getView().showError(pullToRefresh, e.code, e.message);
                 }

                 @Override
                 public void onCompleted() {

                 }
             });
         }

         /**
          * Returns an empty list for null or empty input, and otherwise one adapter covering every
          * item.
          */
         public List<DelegateAdapter.Adapter> initModuleAdapter(List<TeamSaleModel.TeamSaleBean> list) {
             List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
             if (list != null && list.size() != 0) {
                 adapters.add(initGrowgrassComment(list));
             }
             return adapters;
         }
        public BaseDelegateAdapter initGrowgrassComment(List<TeamSaleModel.TeamSaleBean> dataBean) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

            // The item count is fixed to the list size when the adapter is created, and binding
            // reads each position from that same list.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_amguest_team, dataBean.size(), 8) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    TeamSaleModel.TeamSaleBean dataBeans = dataBean.get(position);
                    ImageLoaderUtil.loadImage(dataBeans.getGoodsUrl(), (ImageView) holder.getView(R.id.iv_url), R.mipmap.default_head);
                    // An 11-character mobile value keeps characters 0–2 and 7–10 with four
                    // asterisks between them, so it shows as 3 characters, 4 stars and 4
                    // characters. A value of any other length is shown unchanged.
                    if(dataBeans.getMobile().length() == 11) {
                        ((TextView) holder.getView(R.id.tv_mobile)).setText(dataBeans.getMobile().substring(0, 3) + "****" + dataBeans.getMobile().substring(7, 11));
                    }else{
                        ((TextView) holder.getView(R.id.tv_mobile)).setText(dataBeans.getMobile());

                    }
                    ((TextView) holder.getView(R.id.tv_orderMoney)).setText(Presenter.this.getView().getContextActivity().getString(R.string.withdrawal_amount, ViewUtils.formatTwoDecimalsDown(dataBeans.getOrderMoney())));
                    ((TextView) holder.getView(R.id.balance)).setText(Presenter.this.getView().getContextActivity().getString(R.string.withdrawal_amount, ViewUtils.formatTwoDecimalsDown(dataBeans.getBalance())));
                    // Status 0 and status 1 each set both the text and the colour. Any other
                    // status leaves the status view as it was.
                    if(dataBeans.getStatus()==0){
                        ((TextView) holder.getView(R.id.tv_status)).setText(Presenter.this.getView().getContextActivity().getString(R.string.arrival_account));
                        ((TextView) holder.getView(R.id.tv_status)).setTextColor(Presenter.this.getView().getContextActivity().getResources().getColor(R.color.color_333333));
                    }else if(dataBeans.getStatus()==1){
                        ((TextView) holder.getView(R.id.tv_status)).setText(Presenter.this.getView().getContextActivity().getString(R.string.wait_account));
                        ((TextView) holder.getView(R.id.tv_status)).setTextColor(Presenter.this.getView().getContextActivity().getResources().getColor(R.color.color_999999));
                    }

                }
            };

        }
    }
}
