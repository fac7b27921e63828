/*
 * Drives a coupon project detail screen. The presenter first makes sure a location is known, then
 * requests the detail for projectId with those coordinates and hands the result to the view. It
 * then either loads the comments or delivers an empty list. initAdapter turns a detail into
 * vlayout rows in a fixed order: ticket summary, a sticky tab row, the description header, and one
 * row per image. The tab row scrolls the list through View.moveToPosition, using the image count
 * recorded while the image rows were built. Requests and row building use getView(), so the
 * presenter must be attached first.
 */
package com.rennofen.mall.contract.coupon;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.MineCommentEntity;
import com.rennofen.mall.model.coupon.ProjectDetailEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.HtmlUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectCouponDetailContract {

    /**
     * Besides the loading, content and error states of BaseLceView, the screen receives the
     * comment list and the scroll targets chosen by the tab row.
     */
    public interface View extends BaseLceView<ProjectDetailEntity> {

        void showCommentData(List<MineCommentEntity> list);

        void moveToPosition(int position);
    }

    public static class Presenter extends CommentListPresenter<View> {

        /**
         * Holds the last detail received and is replaced on every successful response, even with
         * null.
         */
        ProjectDetailEntity projectDetailEntity;
        int projectId;
        /**
         * Number of image rows from the latest detail that had images, read when a tab is clicked.
         * It starts at 0 and is left unchanged when a detail has no images.
         */
        private int imageCount;

        /**
         * A successful fix re-runs the detail request. A failed fix or a denied permission comes
         * through localSuccess as well, so localFail is never called.
         */
        LocationPresenter locationPresenter = new LocationPresenter() {
            @Override
            public void localSuccess() {
                getProjectDetailsData();
            }

            @Override
            public void localFail(int errorCode, String errorInfo) {

            }
        };

        /**
         * The same view is attached to the location presenter, and detachView mirrors this so
         * neither presenter keeps the view after teardown.
         */
        @Override
        public void attachView(View view) {
            super.attachView(view);
            locationPresenter.attachView(view);
        }

        @Override
        public void detachView() {
            super.detachView();
            locationPresenter.detachView();
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public ProjectDetailEntity getProjectDetailEntity() {
            return projectDetailEntity;
        }

        /**
         * Sends serviceId, findFlag and the current longitude and latitude in a JSON body. The
         * coordinates are turned into strings by concatenation.
         */
        public void getProjectDetailsData() {

            // Location is needed first; the request is retried from localSuccess
            if (locationPresenter.getLocationInfo() == null) {
                locationPresenter.startLocation();
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("serviceId", projectId);
            map.put("findFlag", 0);
            map.put("longitude", locationPresenter.getLocationInfo().getLongitude() + "");
            map.put("latitude", locationPresenter.getLocationInfo().getLatitude() + "");

            // The request is bound to the view's lifecycle provider. start shows the loading
            // state, and errors go to showError with the exception's code and message.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getProjectDetail(ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<ProjectDetailEntity>>() {

                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(true);
                        }

                        @Override
                        public void onNext(BaseModel<ProjectDetailEntity> projectDetailEntityBaseModel) {

                            // The view gets content even when the data is null. If the entity or
                            // its ticket is null, the comment handling below is skipped and the
                            // comment area is left as it was.
                            projectDetailEntity = projectDetailEntityBaseModel.getData();
                            getView().showContent(true, projectDetailEntity);

                            if (projectDetailEntity != null && projectDetailEntity.getProjectTicket() != null) {
                                int mCommentSize = projectDetailEntity.getProjectTicket().getCommentCount();
                                // A positive commentCount is passed as the second argument, so 7
                                // comments give getDetailCommentList(projectId, 7). A count of
                                // zero skips the request and shows an empty list.
                                if (mCommentSize > 0) {
                                    getDetailCommentList(projectId, mCommentSize);
                                } else {
                                    loadCommentDataSuccess(new ArrayList<>());
                                }
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(true, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Besides comment loads, this is also called directly from onNext with an empty list when
         * the ticket reports no comments.
         */
        @Override
        public void loadCommentDataSuccess(List<MineCommentEntity> mCommentList) {
            getView().showCommentData(mCommentList);
        }

        @Override
        public void loadCommentDataError(String errorInfo) {

        }

        /**
         * Row order matters because the tab listener relies on it. The image adapter is left out
         * when there are no images. data must not be null, but its ticket and store beans may be,
         * since every adapter built here checks them before use.
         */
        public List<DelegateAdapter.Adapter> initAdapter(ProjectDetailEntity data) {

            ProjectDetailEntity.ProjectTicketBean projectTicketBean = data.getProjectTicket();
            ProjectDetailEntity.StoreInfoBean storeInfoBean = data.getStoreInfo();

            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

            adapters.add(initProject(projectTicketBean, storeInfoBean));

            adapters.add(initProjectTab());

            adapters.add(initProjectDetailsHead(projectTicketBean));

            DelegateAdapter.Adapter detailAdapter = initProjectDetails(projectTicketBean);
            if (detailAdapter != null) {
                adapters.add(detailAdapter);
            }

            return adapters;
        }

        private DelegateAdapter.Adapter initProject(ProjectDetailEntity.ProjectTicketBean projectTicketBean, ProjectDetailEntity.StoreInfoBean storeInfoBean) {

            final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // One summary row with view type 10. The presenter is passed so the adapter can reach
            // the view's activity.
            return new ProjectTicketAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_coupon_project, 1, 10, projectTicketBean, storeInfoBean);
        }

        private DelegateAdapter.Adapter initProjectTab() {

            final StickyLayoutHelper layoutHelper = new StickyLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // One sticky row with view type 11, kept at the top while the list scrolls and painted
            // white.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_project_tab, 1, 11) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    TabLayout tabLayout = (TabLayout) holder.getView(R.id.tab_layout);
                    // Tabs and the listener are added only on the first bind of a tab row.
                    String[] items = {
                            getResourcesString(R.string.project_introduct),
                            getResourcesString(R.string.evaluate)
                    };

                    // Text colors are reapplied on every bind, before the early return below.
                    tabLayout.setTabTextColors(getView().getContextActivity().getResources().getColor(R.color.color_333333), getView().getContextActivity().getResources().getColor(R.color.color_fe8100));
                    if (tabLayout.getTabCount() > 0) {
                        return;
                    }

                    for (String item : items) {
                        tabLayout.addTab(tabLayout.newTab().setText(item));
                    }
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Positions follow initAdapter: ticket 0, tab 1, header 2, images from
                            // 3. With 4 images filling 3 to 6, the evaluation tab moves to
                            // position 7, the first row after them.
                            if (tab.getPosition() == 0) {
                                getView().moveToPosition(2);
                            } else {
                                getView().moveToPosition(imageCount + 3);
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                }
            };
        }

        private DelegateAdapter.Adapter initProjectDetailsHead(ProjectDetailEntity.ProjectTicketBean projectTicketBean) {

            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // A single row with view type 12 that shows the ticket remark rendered from HTML. With
            // a null ticket, the row binds with the layout's default text.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_project_details_head, 1, 12) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    if (projectTicketBean != null) {
                        TextView tvDesc = (TextView) holder.getView(R.id.tv_detailed_desc);
                        tvDesc.setText(HtmlUtils.fromHtml(projectTicketBean.getRemark()));
                    }
                }
            };
        }

        private DelegateAdapter.Adapter initProjectDetails(ProjectDetailEntity.ProjectTicketBean projectTicketBean) {

            // A missing ticket or an empty image string means no image rows, and imageCount keeps
            // its earlier value.
            if (projectTicketBean == null) {
                return null;
            }

            if (TextUtils.isEmpty(projectTicketBean.getImage())) {
                return null;
            }

            // The string holds comma-separated URLs, and String.split drops trailing empty parts,
            // so "a.jpg,b.jpg," gives 2 images. Each image gets its own row with view type 13.
            String[] images = projectTicketBean.getImage().split(",");

            imageCount = images.length;

            final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // Images are separated by 10dp and padded by 12dp on the sides and bottom, with none
            // on top.
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10));
            layoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), SizeUtils.dp2px(12));
            return new ProjectDetailsImageAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_project_details, images.length, 13, images);
        }

    }
}
