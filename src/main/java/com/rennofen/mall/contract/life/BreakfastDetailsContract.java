/*
 * Defines the breakfast details view contract and the presenter that loads the page's data and
 * builds its sections. Three requests, all keyed by type, fetch the package details, the suitable
 * stores near the current location and the comments. Each request stores its result in a field and
 * tells the view to show content. initAdapter then builds the vlayout adapter list, but only for
 * the sections whose data has arrived, in this order: package header, package title, package
 * content, rules, store title, store list, comment title, comments. The store and comment adapters
 * and listeners in this package read storeList and type straight from the presenter.
 */
package com.rennofen.mall.contract.life;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.widget.TextView;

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
import com.rennofen.mall.model.life.BreakfastLifePackageModel;
import com.rennofen.mall.model.life.LifeCommentModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BreakfastDetailsContract {

    /**
     * Adds nothing to BaseLceView. The presenter uses its showContent, showError, lifecycle
     * provider and context activity.
     */
    public interface View extends BaseLceView {

    }

    public static class Presenter extends LocationNullPresenter<BreakfastDetailsContract.View> {

        /**
         * Stays null until getCouponInfo succeeds. initAdapter adds the four package sections only
         * when it is set, and their bind code then reads it without checking.
         */
        private BreakfastLifePackageModel breakfastDetailsModel;
        /**
         * Package-private because the store adapters and click listeners read it directly.
         */
        BaseModel2<List<StoreDetailsEntity>> storeList;
        /**
         * Stays null until a comment response carries data. A non-null but empty list still adds
         * no comment sections.
         */
        List<LifeCommentModel> commentList;
        /**
         * Sent with every request and handed to the title and comment screens. A value of 1
         * selects the Chinese-style header texts, colors and background; any other value selects
         * the western-style ones.
         */
        int type = 0;


        /**
         * A successful location fix only stops further location updates. Nothing here starts
         * findStore.
         */
        @Override
        public void localSuccess() {
            stopLocation();
        }

        @Override
        public void localFail(int code, String msg) {

        }


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


        public void getCouponInfo() {
            // Requests the package for the current type. On success the model is kept for
            // initAdapter and the view is told to show content; on failure showError gets the
            // error code and message.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBreakfastPackage(type, 0), getView().getLifecycleProvider(), new RequestCallback<BaseModel<BreakfastLifePackageModel>>() {
                @Override
                public void onNext(BaseModel<BreakfastLifePackageModel> baseModel) {
                    breakfastDetailsModel = baseModel.getData();
                    getView().showContent(false,null);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false,e.code,e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }
        public void findStore() {
            // Reads latitude and longitude from getLocationInfo, so a location must be available
            // first. Each coordinate becomes a string by concatenation with "", e.g. 31.2 becomes
            // "31.2".
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBreakfastSuitableStores(ApiRequests.buildBreakfastListBody(type, 0,
                    getLocationInfo().getLatitude() + "", getLocationInfo().getLongitude() + "", 1, 3)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BaseModel2<List<StoreDetailsEntity>>>>() {
                @Override
                public void onNext(BaseModel<BaseModel2<List<StoreDetailsEntity>>> baseModel) {
                    // storeList is replaced only when content is non-null. A response with null
                    // content keeps any earlier store list, but content is still shown.
                    if (baseModel.getData().getContent()!=null){
                        storeList = baseModel.getData();
                    }
                    getView().showContent(false,null);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false,e.code,e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

        public void getCommentsList() {
            // The type is wrapped into a request body by buildCouponTypeBody, and the remaining
            // two arguments go to the service as they are.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getLifeCommentList(ApiRequests.buildCouponTypeBody(type), 1, 5), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<LifeCommentModel>>>() {
                @Override
                public void onNext(BaseModel<List<LifeCommentModel>> baseModel) {
                    if (baseModel.getData()!=null){
                        commentList = baseModel.getData();
                    }
                    // Unlike the other two requests, this one hands the raw list to showContent,
                    // even when it is null.
                    getView().showContent(false,baseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false,e.code,e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

        /**
         * Builds a new list with new adapter instances on each call, adding each group only when
         * its data exists. For example, after the store request fails it returns only the package
         * and comment groups.
         */
        public List<DelegateAdapter.Adapter> initAdapter() {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (breakfastDetailsModel!=null){
                adapters.add(initTitle());
                adapters.add(initPackageTitle());
                adapters.add(initPackageListNew());
                adapters.add(initPackageRemark());
            }
            if (storeList!=null){
                adapters.add(initStoreTitle());
                adapters.add(initStoreList());
            }
            // A comment group needs at least one comment; otherwise the title would show over an
            // empty list.
            if (commentList!=null && commentList.size()!=0){
                adapters.add(initCommentTitle());
                adapters.add(initCommentList());
            }
            return adapters;
        }

        public BaseDelegateAdapter initTitle() {
            // After the layout come the item count and the view type. The section builders here
            // use view types 1 to 8, and initPackageList and initPackageListNew share 3.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_breakfast_title, 1, 1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    if (type == 1){
                        holder.getView(R.id.ll_title).setBackgroundResource(R.mipmap.zszc_img);
                        holder.setText(R.id.tv_name,"中式早餐");
                        holder.setTextColor(R.id.tv_name,R.color.color_5AC174);
                        holder.setTextColor(R.id.tv_time,R.color.color_5AC174);
                        holder.setTextColor(R.id.tv_remark,R.color.color_5AC174);
                    }else {
                        holder.getView(R.id.ll_title).setBackgroundResource(R.mipmap.xszc_img);
                        holder.setText(R.id.tv_name,"西式早餐");
                        holder.setTextColor(R.id.tv_name,R.color.color_F77154);
                        holder.setTextColor(R.id.tv_time,R.color.color_F77154);
                        holder.setTextColor(R.id.tv_remark,R.color.color_F77154);
                    }
                    holder.setText(R.id.tv_remark,breakfastDetailsModel.getContent());
                    String s = breakfastDetailsModel.getWeek();
                    // getWeek is split on commas. More than one entry shows the first and last
                    // joined by 至, e.g. "Mon,Tue,Fri" becomes "Mon至Fri"; a single entry is shown
                    // as is.
                    String[] strings = s.split(",");
                    if (strings.length > 1){
                        s = strings[0]+"至"+strings[strings.length-1];
                    }else {
                        s = strings[0];
                    }
                    // substring(0,5) keeps the first five characters of each time, e.g. "07:30:00"
                    // becomes "07:30", giving "Mon至Fri07:30-09:00". A time shorter than five
                    // characters throws.
                    holder.setText(R.id.tv_time,s+ breakfastDetailsModel.getStartTime().substring(0,5)+"-"+ breakfastDetailsModel.getEndTime().substring(0,5));
                }
            };
        }

        public BaseDelegateAdapter initPackageTitle() {
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_breakfast_packagetitle, 1, 2) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                }


            };
        }

        public BaseDelegateAdapter initPackageList() {
            // The row count is fixed from getBreakfasts when the adapter is built. Each row shows
            // an item's abbreviation followed by a full-width colon and its content.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_breakfast_packageitem, breakfastDetailsModel.getBreakfasts().size(), 3) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setText(R.id.tv_name,breakfastDetailsModel.getBreakfasts().get(position).getBreakfastAbbreviation()+"：");
                    holder.setText(R.id.tv_content,breakfastDetailsModel.getBreakfasts().get(position).getContent());
                }
            };
        }

        public BaseDelegateAdapter initPackageListNew() {
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_breakfast_packageitem_new, 1, 3) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // A null remark leaves the row as the base adapter bound it. Otherwise the
                    // remark is parsed as HTML into styled text.
                    if (breakfastDetailsModel.getCouponRemark() == null){
                        return;
                    }
                    ((TextView)holder.getView(R.id.tv_content)).setText(Html.fromHtml(breakfastDetailsModel.getCouponRemark()));
                }
            };
        }
        public BaseDelegateAdapter initPackageRemark() {
            // A single row that shows the coupon rules, parsed from HTML markup into styled text.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_breakfast_packageremark, 1, 4) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView)holder.getView(R.id.tv_couponRules)).setText(Html.fromHtml(breakfastDetailsModel.getCouponRules()));
                }
            };
        }
        public BaseDelegateAdapter initStoreTitle() {
            // The store title and store list use named adapter classes that keep this presenter,
            // so their click listeners can read storeList and type later.
            return new BreakfastStoreTitleAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_breakfast_storetitle, 1, 5);
        }
        public BaseDelegateAdapter initStoreList() {
            // The row count is the store content size when the adapter is built. The item adapter
            // then indexes storeList content by row position.
            return new BreakfastStoreItemAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_breakfast_storeitem, storeList.getContent().size(), 6);
        }

        public BaseDelegateAdapter initCommentTitle() {
            // Uses a named adapter class that keeps this presenter, so the comments label can open
            // the list for the current type.
            return new BreakfastCommentTitleAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_breakfast_commenttitle, 1, 7);
        }

        public BaseDelegateAdapter initCommentList() {
            // The row count is the comment list size when this adapter is built, and each row
            // reads its comment by position.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_breakfast_commentitem, commentList.size(), 8) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.displayImage(commentList.get(position).getMemberUrl(),
                            (CircleImageView) holder.getView(R.id.iv_pic),R.mipmap.default_head);
                    holder.setText(R.id.tv_memberName,commentList.get(position).getMemberName());
                    holder.setText(R.id.tv_time,commentList.get(position).getCreateTime());
                    holder.setText(R.id.tv_text,commentList.get(position).getText());
                    // All five stars are first reset to mrdj_icon so a recycled row keeps no stars
                    // from an earlier comment. Then each star n gets dj_icon when the score is at
                    // least n. For example, a score of 3 marks stars 1 to 3, 0 marks none, and
                    // anything above 5 marks all five.
                    holder.getView(R.id.iv_star1).setBackgroundResource(R.mipmap.mrdj_icon);
                    holder.getView(R.id.iv_star2).setBackgroundResource(R.mipmap.mrdj_icon);
                    holder.getView(R.id.iv_star3).setBackgroundResource(R.mipmap.mrdj_icon);
                    holder.getView(R.id.iv_star4).setBackgroundResource(R.mipmap.mrdj_icon);
                    holder.getView(R.id.iv_star5).setBackgroundResource(R.mipmap.mrdj_icon);
                    if (commentList.get(position).getScore()>=1){
                        holder.getView(R.id.iv_star1).setBackgroundResource(R.mipmap.dj_icon);
                    }
                    if (commentList.get(position).getScore()>=2){
                        holder.getView(R.id.iv_star2).setBackgroundResource(R.mipmap.dj_icon);
                    }
                    if (commentList.get(position).getScore()>=3){
                        holder.getView(R.id.iv_star3).setBackgroundResource(R.mipmap.dj_icon);
                    }
                    if (commentList.get(position).getScore()>=4){
                        holder.getView(R.id.iv_star4).setBackgroundResource(R.mipmap.dj_icon);
                    }
                    if (commentList.get(position).getScore()>=5){
                        holder.getView(R.id.iv_star5).setBackgroundResource(R.mipmap.dj_icon);
                    }
                }
            };
        }

        public void callPhone(String phone) {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            // For example, "123" becomes the URI "tel:123".
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            getView().getContextActivity().startActivity(intent);
        }
    }
}
