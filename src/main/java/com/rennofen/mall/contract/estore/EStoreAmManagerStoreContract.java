/*
 * Manages the stores bound to a shop code. The presenter loads the whole store list in one request
 * and passes it to the view, which builds rows through initList. Each row shows the store's first
 * certificate image, name, project count and categories, plus a check box whose
 * StoreSelectClickListener flips the row's check flag and reports it through onSelectStore.
 * Tapping elsewhere on a row opens the store's project screen, and deleteAmShopStore unbinds a
 * list of store ids. setShopCode must be called first, since every request sends shopCode.
 */
package com.rennofen.mall.contract.estore;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.AmShopCodeModel;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.model.estore.EStoreOfflineStoreReq;
import com.rennofen.mall.ui.estore.activity.EStoreAmStoreProjectActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EStoreAmManagerStoreContract {

    public interface View extends BaseLceView<List<EStoreOfflineStoreModel.ContentBean>> {
        /**
         * Called after a row's check box has flipped the entity's check flag, with the row
         * position and the updated entity.
         */
        void onSelectStore(int position, EStoreOfflineStoreModel.ContentBean entity);

        void onSubmitSuccess();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Shop whose stores are listed and unbound; also forwarded to the project screen when a
         * row is tapped.
         */
        String shopCode;
        /**
         * Store ids that, when non-empty, decide each row's check flag as rows are built in
         * initStoreListView.
         */
        private List<Integer> mStoreBindIds = new ArrayList<>();

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        /**
         * 获取门店列表
         */
        public void getEStoreManagerStoreList() {
            EStoreOfflineStoreReq offlineStoreReq = new EStoreOfflineStoreReq();
            // Page 1 with a page size of Integer.MAX_VALUE asks for every store in a single
            // response, so this list has no load-more.
            offlineStoreReq.setPage(1);
            offlineStoreReq.setPageSize(Integer.MAX_VALUE);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getShopStoreList(shopCode, true, ApiRequests.toJsonBody(offlineStoreReq)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<EStoreOfflineStoreModel>>() {
                        @Override
                        public void start(Disposable d) {
                            // Each load is treated as a refresh, matching the true passed to
                            // showContent and showError.
                            getView().showLoading(true);
                        }

                        @Override
                        public void onNext(BaseModel<EStoreOfflineStoreModel> model) {
                            EStoreOfflineStoreModel offlineStoreModel = model.getData();
                            if (offlineStoreModel != null) {
                                getView().showContent(true, offlineStoreModel.getContent());
                            } else {
                                getView().showContent(true, new ArrayList<>());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showError(true, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }


        /**
         * 解绑门店
         */
        public void deleteAmShopStore(List<Integer> storeIds) {
            // Joins the ids by stripping the brackets from List.toString, e.g. [3, 7] becomes "3,
            // 7" with the space kept; an empty list gives an empty string.
            String ids = storeIds.toString().replace("[", "").replace("]", "");
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteShopStores(shopCode, ids),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<AmShopCodeModel>>() {
                        @Override
                        public void start(Disposable d) {
                            // The wait dialog opens when the request starts and is closed in
                            // onCompleted.
                            WaitDialog.show(getView().getContextActivity(), "解绑中...");
                        }

                        @Override
                        public void onNext(BaseModel<AmShopCodeModel> model) {
                            getView().showToast("解绑成功");
                            // The view is told only on success; a failure just shows the server
                            // message as a toast.
                            getView().onSubmitSuccess();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        public List<DelegateAdapter.Adapter> initList(List<EStoreOfflineStoreModel.ContentBean> recordBeans) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            // A null list yields no adapters, so the view gets an empty adapter list instead of a
            // row adapter.
            if (recordBeans != null) {
                adapters.add(initStoreListView(recordBeans));
            }
            return adapters;
        }

        private BaseDelegateAdapter initStoreListView(List<EStoreOfflineStoreModel.ContentBean> mDatas) {
            Presenter presenter = this;
            // Overwrites each non-null entry's check flag with whether its store id is in
            // mStoreBindIds; when the id list is empty the flags stay as the server sent them.
            if (!CollectionUtils.isEmpty(mStoreBindIds)) {
                for (EStoreOfflineStoreModel.ContentBean recordBean : mDatas) {
                    if (recordBean == null) continue;
                    recordBean.setCheck(mStoreBindIds.contains(recordBean.getStoreInfoId()));
                }
            }

            com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            // Rows sit on the color_f3f3f3 background with 12dp side margins, 10dp top and bottom
            // margins and a 10dp gap between rows.
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            layoutHelper.setMargin(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(10.0F));
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10.0F));
            // Logo height is 3/7 of ScreenUtils.getScreenWidth() minus 44dp, computed once for all rows; e.g. 1080 px
            // and 132 px give (948 * 3) / 7 = 406 px, with integer division.
            int height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(44.0F)) * 3 / 7;
            BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    R.layout.item_estore_store_list, mDatas, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    EStoreOfflineStoreModel.ContentBean recordBean = mDatas.get(position);
                    // Null entries get only the base binding and none of the store fields below.
                    if (recordBean == null) {
                        return;
                    }
                    ImageView iv_store_logo = (ImageView) holder.getView(R.id.iv_store_logo);
                    ViewGroup.LayoutParams layoutParams = iv_store_logo.getLayoutParams();
                    // The shared height is set on every bind so each row's logo is the same height
                    // whatever its layout declares.
                    layoutParams.height = height;
                    iv_store_logo.setLayoutParams(layoutParams);
                    List<EStoreOfflineStoreModel.ContentBean.ImageStoreCertificateListBean> imageStoreCertificateList = recordBean.getImageStoreCertificateList();
                    // Only the first certificate image is shown; with none, the view shows the
                    // default image.
                    if (!CollectionUtils.isEmpty(imageStoreCertificateList)) {
                        ImageLoaderUtil.loadRoundImage(imageStoreCertificateList.get(0).getImgUrl(), iv_store_logo, 4, R.mipmap.default_load);
                    } else {
                        iv_store_logo.setImageResource(R.mipmap.default_load);
                    }
                    holder.setText(R.id.tv_title, recordBean.getStoreName());

                    List projectTicketList = recordBean.getProjectTicketList();
                    // The project count falls back to 0 when the store has no ticket list.
                    holder.setText(R.id.tv_project_num, getView().getContextActivity().getString(R.string.estore_project_total,
                            !CollectionUtils.isEmpty(projectTicketList) ? projectTicketList.size() : 0));
                    if (!CollectionUtils.isEmpty(recordBean.getStoreCategoryList())) {
                        StringBuilder type = new StringBuilder();
                        // Category names each get a trailing space after the business_category
                        // label, e.g. names A and B give "A B "; null entries are skipped.
                        for (EStoreOfflineStoreModel.ContentBean.StoreCategoryListBean storeCategoryListBean : recordBean.getStoreCategoryList()) {
                            if (storeCategoryListBean == null) continue;
                            type.append(storeCategoryListBean.getName()).append(" ");
                        }

                        holder.setText(R.id.tv_store_category, getView().getContextActivity().getString(R.string.business_category)
                                + type);
                        holder.setVisible(R.id.tv_store_category, true);
                    } else {
                        // With no categories the label is hidden so a recycled row does not keep
                        // another store's text.
                        holder.setVisible(R.id.tv_store_category, false);
                    }

                    CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_select);
                    // The listener is set before setChecked, and since setChecked does not fire an
                    // OnClickListener, restoring the state from recordBean does not count as a
                    // tap.
                    checkBox.setOnClickListener(new StoreSelectClickListener(presenter, recordBean, position));
                    checkBox.setChecked(recordBean.isCheck());

                    // Tapping the row opens the project screen with the bind flag, shop code,
                    // store id, store name and the store's ticket list in the bundle.
                    holder.setOnItemClickListener((itemView, pos) -> {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBind", true);
                        bundle.putString("shopCode", shopCode);
                        bundle.putInt("storeId", recordBean.getStoreInfoId());
                        bundle.putString("storeName", recordBean.getStoreName());
                        bundle.putParcelableArrayList("projectTicket", (ArrayList) projectTicketList);
                        ActivityUtils.startActivity(bundle, EStoreAmStoreProjectActivity.class);
                    });
                }
            };
            return baseDelegateAdapter;
        }
    }
}
