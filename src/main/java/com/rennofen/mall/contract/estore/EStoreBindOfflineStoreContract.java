/*
 * Presenter and view contract for a screen listing offline stores found by store code. attachView
 * creates the request object and starts location; a successful fix writes longitude and latitude
 * into that object, and each getStoreListByStoreCode call overwrites only the store code before
 * posting it as JSON, so coordinates are sent only if location succeeded first. findByAmShopCount
 * fetches a bound-count model independently, and initStoreListView builds the vlayout adapter that
 * renders each StoreDetailsEntity as a card. attachView must run before either list method, since
 * the request object does not exist until then.
 */
package com.rennofen.mall.contract.estore;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.AmShopCodeModel;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.estore.EStoreOfflineStoreReq;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.HtmlUtils;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.WaitDialog;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * description：门店列表搜索
 */
public class EStoreBindOfflineStoreContract {

    /**
     * Content type is a single StoreDetailsEntity, handed over as is from the list request's data.
     */
    public interface View extends BaseLceView<StoreDetailsEntity> {

        /**
         * Receives the count model; called only when the response data is non-null.
         */
        void showAmShopCodeCount(AmShopCodeModel model);
    }


    public static class Presenter extends LocationPresenter<View> {

        /**
         * One request object reused for every search: the store code is replaced per call while
         * the coordinates persist from the last successful location fix.
         */
        private EStoreOfflineStoreReq mEStoreOfflineStoreReq;

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // Created before startLocation because localSuccess writes into it; a search before
            // this point would dereference null.
            mEStoreOfflineStoreReq = new EStoreOfflineStoreReq();
            startLocation();
        }

        @Override
        public void localSuccess() {
            // Coordinates are stored as strings via String.valueOf, for example a longitude of
            // 120.5 becomes "120.5".
            mEStoreOfflineStoreReq.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
            mEStoreOfflineStoreReq.setLatitude(String.valueOf(getLocationInfo().getLatitude()));
        }

        /**
         * Failure is ignored: no message is shown and the request keeps whatever coordinates it
         * already had, none on a first failure.
         */
        @Override
        public void localFail(int errCode, String errInfo) {

        }

        /**
         * 获取当前绑定数<P>
         */
        public void findByAmShopCount(String searchKey){
            // No loading dialog here; a null data payload is skipped silently and errors are shown
            // as a toast with the server message.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findByAmShopCount(searchKey),getView().getLifecycleProvider(), new RequestCallback<BaseModel<AmShopCodeModel>>() {
                @Override
                public void start(Disposable d) {
                }
                @Override
                public void onNext(BaseModel<AmShopCodeModel> model) {
                    AmShopCodeModel resultBeans = model.getData();
                    if(resultBeans != null){
                        getView().showAmShopCodeCount(resultBeans);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showToast(throwable.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }



        /**
         * 获取门店列表
         */
        public void getStoreListByStoreCode(boolean pullToRefresh, String searchKey) {
            // Mutates the shared request, so the store code from the latest search is what the
            // next request carries.
            mEStoreOfflineStoreReq.setStoreCode(searchKey);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreListByStoreCode(ApiRequests.toJsonBody(mEStoreOfflineStoreReq)),getView().getLifecycleProvider(), new RequestCallback<BaseModel<StoreDetailsEntity>>() {
                @Override
                public void start(Disposable d) {
                    // Shows a blocking wait dialog with an empty message for the duration of the
                    // request; it is dismissed in onCompleted.
                    WaitDialog.show(getView().getContextActivity(),"");
                }

                @Override
                public void onNext(BaseModel<StoreDetailsEntity> model) {
                    // pullToRefresh is forwarded so the view can decide between replacing and
                    // appending content.
                    getView().showContent(pullToRefresh, model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Passes the error code and message with the refresh flag so the view can pick
                    // its error display.
                    getView().showError(pullToRefresh,throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * Builds a linear vlayout adapter whose rows bind directly from resultBeans by position,
         * so the list passed in is the one read on every bind.
         */
        public BaseDelegateAdapter initStoreListView(final List<StoreDetailsEntity> resultBeans) {
            com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            // Image height is computed once per adapter from screen width minus 24dp, times 3/7
            // with integer math; for a 1080px screen and 72px padding, (1080 - 72) * 3 / 7 =
            // 432px. Multiplying before dividing keeps the result from truncating early.
            final int itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24))*3/7;
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(),layoutHelper, R.layout.item_estore_offline_store_list, resultBeans,1){
                @Override
                public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    // A null entry returns after the base bind, leaving this row's views as they
                    // already were.
                    final StoreDetailsEntity entity = resultBeans.get(position);
                    if (null == entity){
                        return;
                    }
                    ImageView img = holder.getView(R.id.iv_store_logo);
                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                    // Height is reapplied on every bind so recycled views keep the fixed image
                    // size.
                    layoutParams.height = itemWidth;
                    img.setLayoutParams(layoutParams);
                    List<StoreDetailsEntity.ImageStoreCertificateBean> imageStoreCertificateList = entity.getImageStoreCertificateList();
                    // Only the first certificate image is shown; with none, the image view shows
                    // the default image.
                    if (!CollectionUtils.isEmpty(imageStoreCertificateList)){
                        ImageLoaderUtil.loadRoundImage(imageStoreCertificateList.get(0).getImgUrl(), img, 10, R.mipmap.default_load);
                    } else {
                        img.setImageResource(R.mipmap.default_load);
                    }
                    //选择
                    CheckBox cb_select = holder.getView(R.id.cb_select);
                    // The checkbox is forced visible, checked and disabled, so every listed store
                    // shows as selected and the user cannot toggle it.
                    cb_select.setVisibility(android.view.View.VISIBLE);
                    cb_select.setChecked(true);
                    cb_select.setEnabled(false);
                    // Fills the business-hours string resource with the opening and closing times
                    // as format arguments.
                    holder.setText(R.id.tv_store_time,StringUtils.getString(R.string.store_business_time,entity.getBusinessHoursOpen(),entity.getBusinessHoursClose()));
                    //标题
                    holder.setText(R.id.tv_title, entity.getStoreName());
                    //品牌
                    if (entity.getBrandId() == 1){
                        holder.setText(R.id.tv_brand, "青禾丽舍");
                    }else  if (entity.getBrandId() == 2){
                        holder.setText(R.id.tv_brand, "云朵");
                    }else  if (entity.getBrandId() == 3){
                        holder.setText(R.id.tv_brand, "清悦");
                    }else  if (entity.getBrandId() == 4){
                        holder.setText(R.id.tv_brand, "皇冠店长");
                    }
                    holder.setText(R.id.tv_estore_service_num,StringUtils.getString(R.string.store_service_time,entity.getWaiterNum()));
                    BaseRatingBar ratingBar = holder.getView(R.id.ratingBar);
                    ratingBar.setRating(((float) entity.getStar()));
                    // Address and details are concatenated with no separator.
                    holder.setText(R.id.tv_store_address,entity.getStoreAddress() + entity.getStoreAddressDetails());
                    // Distance is formatted by ViewUtils.formatTwoDecimalsFloor and suffixed with
                    // km.
                    holder.setText(R.id.tv_store_distance,ViewUtils.formatTwoDecimalsFloor(entity.getRangeKm())+"km");
                    // The intro is rendered as HTML and the view is hidden when the intro is null
                    // or empty.
                    if (!TextUtils.isEmpty(entity.getIntro())){
                        holder.setText(R.id.tv_store_introduce, HtmlUtils.fromHtml(entity.getIntro()));
                        holder.setVisible(R.id.tv_store_introduce, true);
                    }else {
                        holder.setVisible(R.id.tv_store_introduce,false);
                    }
                    holder.setVisible(R.id.tv_store_code,true);
                    holder.setText(R.id.tv_store_code, StringUtils.getString(R.string.store_code, entity.getStoreSn()));
                    TagFlowLayout flowlayout = holder.getView(R.id.storeTaglayout);
                    List<StoreDetailsEntity.StoreCategoryListBean> storeCategoryList = entity.getStoreCategoryList();
                    // Collects category names for the tag layout, skipping null beans; a bean with
                    // a null name still contributes an entry.
                    List<String> storeCategoryListName = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(storeCategoryList)){
                        for (StoreDetailsEntity.StoreCategoryListBean storeCategoryListBean : storeCategoryList) {
                            if (null == storeCategoryListBean){
                                continue;
                            }
                            storeCategoryListName.add(storeCategoryListBean.getName());
                        }
                    }
                    if (!CollectionUtils.isEmpty(storeCategoryListName)){
                        // With names the tag layout is shown; otherwise it becomes INVISIBLE,
                        // which hides it but keeps its space in the row.
                        flowlayout.setVisibility(android.view.View.VISIBLE);
                        flowlayout.setAdapter(new TagAdapter<String>(storeCategoryListName) {
                            @Override
                            public android.view.View getView(FlowLayout parent, int position, String tag) {
                                // Inflating against the flow layout with attachToRoot false gives
                                // the tag proper layout params while leaving the flow layout to
                                // add it itself.
                                TextView tv_tag = (TextView) LayoutInflater.from(flowlayout.getContext())
                                        .inflate(R.layout.adapter_flow_recommend_goods, flowlayout, false);
                                tv_tag.setText(tag);
                                tv_tag.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
                                tv_tag.setTextColor(tv_tag.getResources().getColor(R.color.color_EB8715));
                                return tv_tag;
                            }
                        });
                    }else {
                        flowlayout.setVisibility(android.view.View.INVISIBLE);
                    }
                    // Tapping the row opens the store details route with this row's store ID,
                    // captured from the entity bound here.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            ARouter.getInstance().build("/coupon/StoreDetailsNew").withInt("storeId",entity.getStoreInfoId()).navigation();
                        }
                    });
                }
            };
            return adapter;
        }
    }
}
