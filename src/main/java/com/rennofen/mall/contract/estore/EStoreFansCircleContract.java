/*
 * Presenter and view contract for the fans circle screen, which shows the user's superior and a
 * paged list of directly referred e-stores. findSuperiorEStore loads the superior into superModel
 * on refresh, and findStraightEStore pages results into teamList; both report through showContent.
 * The view then either builds vlayout adapters with initListAdapter or adds a header to an
 * ExpandableListView with addTopView. superModel, teamList and pageNo are shared state read by the
 * adapters, header and dial listener, so these must be built after the data they show has loaded.
 */
package com.rennofen.mall.contract.estore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.MyTeamModel;
import com.rennofen.mall.ui.estore.activity.EStoreFansInfoActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝圈
 */
public class EStoreFansCircleContract {

    /**
     * Content is a Boolean; both callers pass the refresh flag as the content value.
     */
    public interface View extends BaseLceView<Boolean> {
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * 1-based page index, requested 20 items per page.
         */
        int pageNo = 1;

        /**
         * Accumulates every loaded page; the list adapter holds this same list and reads it by
         * position.
         */
        List<MyTeamModel.MyTeamBean> teamList = new ArrayList<>();

        public List<MyTeamModel.MyTeamBean> getTeamList() {
            return teamList;
        }

        /**
         * Set only by a successful non-null superior response and never cleared here, so it keeps
         * an earlier value across later refreshes.
         */
        MyTeamModel.MyTeamBean superModel;

        /**
         * True only when there is neither a superior nor any team member.
         */
        public boolean isEmpty() {
            return superModel == null && teamList.size() == 0;
        }

        /**
         * 获取直推网店
         */
        public void findStraightEStore(final boolean pullToRefresh) {
            // A refresh always restarts at page 1. For example, after page 1 a load-more requests
            // page 2; if that fails pageNo returns to 1, so the next load-more asks for page 2
            // again.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                // The page is advanced before the request and is rolled back if a load-more
                // fails, so the same page is requested again next time.
                pageNo++;
            }

            // Builds the paged body from the current pageNo with a page size of 20.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().findStraightEStore(ApiRequests.buildPagedBody(pageNo, 20)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<MyTeamModel>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<MyTeamModel> model) {
                            // The list is cleared only once a refresh succeeds, so a failed
                            // refresh leaves the old items in place.
                            if (pullToRefresh) {
                                teamList.clear();
                            }
                            // Null data or content appends nothing, but showContent is still
                            // called.
                            if (model.getData() != null && model.getData().getContent() != null) {
                                teamList.addAll(model.getData().getContent());
                            }
                            getView().showContent(pullToRefresh, pullToRefresh);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {
                            if (!pullToRefresh) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, error.code, error.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        /**
         * 获取上级
         */
        public void findSuperiorEStore(final boolean pullToRefresh) {
            // Load-more calls do nothing, so the superior is fetched only on refresh.
            if (!pullToRefresh) {
                return;
            }
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().findSuperiorEStore(),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<MyTeamModel.MyTeamBean>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<MyTeamModel.MyTeamBean> model) {
                            // A null payload keeps the previous superModel rather than clearing
                            // it.
                            if (model.getData() != null) {
                                superModel = model.getData();
                            }
                            getView().showContent(pullToRefresh, pullToRefresh);
                        }

                        // Errors are swallowed: superModel stays unchanged and the view is not
                        // notified.
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }


        /**
         * adapter
         */
        public List<DelegateAdapter.Adapter> initListAdapter() {
            // Returns the superior card adapter first, only when superModel exists, followed by
            // the team list adapter, giving one or two adapters.
            List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
            if (superModel != null) {
                mAdapters.add(initTopAdapter());
            }
            mAdapters.add(initAdapter());
            return mAdapters;
        }

        public DelegateAdapter.Adapter initTopAdapter() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setAspectRatio(2.9761906f);
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    R.layout.adp_estore_fanscircle_top, 1, 2) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    // Guards against a bind before the superior has loaded.
                    if (superModel == null) {
                        return;
                    }
                    ImageLoaderUtil.loadImage(superModel.getAvatarUrl(),
                            (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);

                    // Falls back to the user name when the nickname is empty.
                    holder.setText(R.id.tv_nikeName, StringUtils.isEmpty(superModel.getNikeName()) ? superModel.getUserName() : superModel.getNikeName());

                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            // Reads superModel at tap time; without a shop code it shows a toast
                            // and does not navigate.
                            if (StringUtils.isEmpty(superModel.getAmShopCode())) {
                                ToastUtils.showShort("对方还未开通网店");
                                return;
                            }
                            ARouter.getInstance().build("/estore/transfer")
                                    .withString("KEY_SHOP_CODE", superModel.getAmShopCode())
                                    .navigation();
                        }
                    });
                }
            };
        }

        public DelegateAdapter.Adapter initAdapter() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setAspectRatio(4.1666665f);
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    R.layout.adp_estore_fanscircle, teamList, 1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    // Binds from the shared teamList by position, so the row reflects the list's
                    // current contents.
                    final MyTeamModel.MyTeamBean bean = teamList.get(position);
                    ImageLoaderUtil.loadImage(bean.getAvatarUrl(),
                            (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);

                    // Display name precedence is the remark set for this fan, then nickname, then
                    // user name.
                    if (!StringUtils.isEmpty(bean.getAmGuestRemark())) {
                        holder.setText(R.id.tv_nikeName, bean.getAmGuestRemark());
                    } else {
                        holder.setText(R.id.tv_nikeName, StringUtils.isEmpty(bean.getNikeName()) ? bean.getUserName() : bean.getNikeName());
                    }

                    // An empty shop name is replaced by a fixed placeholder label.
                    holder.setText(R.id.tv_estore, "网店名称：" + (StringUtils.isEmpty(bean.getAmShopName()) ? "网店未开张" : bean.getAmShopName()));
                    holder.setText(R.id.tv_num, "分店数：" + bean.getStraightNum() + "个");

                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("MyTeamBean", bean);
                            // The whole bean is passed as a Serializable extra under "MyTeamBean"
                            // to the fan info screen.
                            ActivityUtils.startActivity(bundle, EStoreFansInfoActivity.class);
                        }
                    });
                }
            };
        }

        /**
         * Adds at most one header: it returns early with no superior or when the list already has
         * any header, so a header added earlier is not refreshed with newer data.
         */
        public void addTopView(ExpandableListView view) {
            if (superModel == null) {
                return;
            }
            if (view.getHeaderViewsCount() > 0) {
                return;
            }
            android.view.View headView = LayoutInflater.from(
                    getView().getContextActivity())
                    .inflate(R.layout.adp_estore_fanscircle_top, null);
            BaseHolder holder = new BaseHolder(headView);

            ImageLoaderUtil.loadImage(superModel.getAvatarUrl(),
                    (ImageView) holder.getView(R.id.iv_sup_pic), R.drawable.default_loading);
            // Unlike the top adapter, this label prefers the shop name and falls back to the user
            // name.
            holder.setText(R.id.tv_sup_nikeName, StringUtils.isEmpty(superModel.getAmShopName()) ? superModel.getUserName() : superModel.getAmShopName());

            holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                @Override
                public void onViewClick(android.view.View view, int position) {
                    if (StringUtils.isEmpty(superModel.getAmShopCode())) {
                        ToastUtils.showShort("对方还未开通网店");
                        return;
                    }
                    ARouter.getInstance().build("/estore/transfer")
                            .withString("KEY_SHOP_CODE", superModel.getAmShopCode())
                            .navigation();
                }
            });

            // The mobile view dials through DialSuperiorClickListener, which reads this
            // presenter's superModel at click time.
            holder.getView(R.id.tv_sup_mobile).setOnClickListener(new DialSuperiorClickListener(this));

            view.addHeaderView(headView);
        }
    }

}
