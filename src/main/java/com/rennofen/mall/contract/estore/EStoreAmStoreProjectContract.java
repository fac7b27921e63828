/*
 * Backs one store's project list: it binds that store to a shop code, unbinds it, and builds the
 * adapter that shows each project ticket. Binding wraps the single request in a list and calls the
 * same save endpoint as the multi-store screen. Both submit calls show a wait dialog while running
 * and call onSubmitSuccess after a successful reply. Tapping a row opens the ticket's detail route
 * by id.
 */
package com.rennofen.mall.contract.estore;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.AmShopCodeModel;
import com.rennofen.mall.model.estore.AmStoreBindReq;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

// 项目列表
public class EStoreAmStoreProjectContract {

    public interface View extends BaseView {

        void onSubmitSuccess();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Adds nothing to the base attach, since this presenter keeps no request state of its own.
         */
        @Override
        public void attachView(View view) {
            super.attachView(view);
        }

        public void saveAmShopStore(AmStoreBindReq body) {

            // The save endpoint takes a JSON array, so the one binding is sent as a one-item list.
            List<AmStoreBindReq> param = new ArrayList<>();
            param.add(body);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().saveAmShopStore(ApiRequests.toJsonBody(param)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<AmShopCodeModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // The dialog opens on subscribe and is closed in onCompleted.
                            WaitDialog.show(getView().getContextActivity(), "申请中...");
                        }

                        @Override
                        public void onNext(BaseModel<AmShopCodeModel> model) {
                            getView().showToast("申请成功");
                            // Success is reported to the view only from onNext, after the toast.
                            getView().onSubmitSuccess();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * Unbinds a single store from shopCode; the int id is sent as a string to match the
         * endpoint's parameters.
         */
        public void deleteAmShopStore(final String shopCode, int storeId) {

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteShopStores(shopCode, String.valueOf(storeId)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<AmShopCodeModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // Same dialog flow as binding, with an unbind message.
                            WaitDialog.show(getView().getContextActivity(), "解绑中...");
                        }

                        @Override
                        public void onNext(BaseModel<AmShopCodeModel> baseModel) {
                            getView().showToast("解绑成功");
                            getView().onSubmitSuccess();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * A null list gives no adapters; otherwise there is one adapter for every ticket.
         */
        public List<DelegateAdapter.Adapter> initList(List<EStoreOfflineStoreModel.ContentBean.ProjectTicketListBean> resultBeans) {
            final List<DelegateAdapter.Adapter> mList = new ArrayList<>();

            if (null != resultBeans) {
                mList.add(initProjectListView(resultBeans));
            }

            return mList;
        }

        private BaseDelegateAdapter initProjectListView(final List<EStoreOfflineStoreModel.ContentBean.ProjectTicketListBean> resultBeans) {
            final com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            // Unlike the store list, this layout uses a transparent background so the screen
            // behind shows through.
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            layoutHelper.setMargin(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(10.0F));
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10.0F));
            BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adp_estore_store_project, resultBeans, 1) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);

                    // A null ticket leaves the recycled row as it was and returns early.
                    final EStoreOfflineStoreModel.ContentBean.ProjectTicketListBean bean = resultBeans.get(position);
                    if (bean == null) {
                        return;
                    }
                    ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
                    ImageLoaderUtil.loadCornerImage(bean.getIcon(),
                            iv_pic, 4, R.mipmap.default_load);

                    holder.setText(R.id.tv_project_title, bean.getTitle());

                    // Type 3 uses the store label, and every other type the platform label.
                    holder.setText(R.id.tv_pro_hint, bean.getType() == 3 ?
                            getResourcesString(R.string.project_store) : getResourcesString(R.string.project_platform));

                    // The reminder text is the ticket_reminder format filled with the ticket's
                    // action money.
                    holder.setText(R.id.tv_coupon_condition,
                            StringUtils.getString(R.string.ticket_reminder, bean.getActionMoney()));

                    holder.setText(R.id.tv_price, String.valueOf(bean.getMoney()));
                    // Each row opens the coupon project detail route, passing the ticket id as
                    // "id".
                    holder.setOnItemClickListener((view, itemPosition) ->
                            ARouter.getInstance().build("/coupon/couponProjectDetails")
                                    .withInt("id", bean.getId())
                                    .navigation()
                    );

                }
            };

            return mAdapter;
        }
    }
}
