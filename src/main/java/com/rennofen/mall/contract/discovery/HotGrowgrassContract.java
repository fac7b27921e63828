/*
 * Holds the view contract and presenter for a screen with a banner strip above a two-lane
 * staggered grid of community posts. The presenter loads banners through getDiscoveryModel and
 * paged posts through getGrowgrassTheme. It keeps the accumulated posts in commentList and the
 * last requested page in pageNo. setUserAction and deleteGrowgrass index into that same list, so a
 * post load must have succeeded before either runs. initModuleAdapter builds the vlayout adapters,
 * and the grid adapters hold a reference back to the presenter for their click listeners. Results
 * reach the screen through the View's methods.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.GrowgrassListModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.NewBannerBean;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HotGrowgrassContract {
    /**
     * Screen side of the contract. Banner content and errors from getDiscoveryModel arrive through
     * the BaseLceView methods, while post paging reports through showListContent and
     * showListError, so the two loads fail separately.
     */
    public interface View extends BaseLceView<List<NewBannerBean>> {

        /**
         * Called after a delete with the presenter's shortened commentList.
         */
        void updateAdapter(List<GrowgrassPageModel> list);

        /**
         * Called after a successful follow with the followed member's id.
         */
        void updateAdapter(int memberId);

        /**
         * Called from the banner adapter when its view holder is created, to fill the banner with
         * the given items.
         */
        void setBanner(Banner banner, List<NewBannerBean> beanList);

        void checkUserLoginToPage(int which);

        void showListError(boolean pullToRefresh, int e, String message);

        void showListContent(boolean pullToRefresh, List<GrowgrassPageModel> commentList);
    }

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * Last requested page, starting at 1. Only getGrowgrassTheme changes it.
         */
        int pageNo = 1;
        /**
         * Posts accumulated over all loaded pages. It stays null until the first successful load;
         * after that the same list object is reused and handed to the view each time.
         */
        List<GrowgrassPageModel> commentList;

        /**
         * 发现页面
         */
        public void getDiscoveryModel(final boolean pullToRefresh, int sourceType) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getDiscoveryBanners(sourceType), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<NewBannerBean>>>() {
                @Override
                public void onNext(BaseModel<List<NewBannerBean>> listBaseModel) {
                    // Code "0" means success and shows the banner list. Any other code shows the
                    // server message with error code 0.
                    if (listBaseModel.getCode().equals("0")) {
                        getView().showContent(pullToRefresh, listBaseModel.getData());
                    } else {
                        getView().showError(pullToRefresh, 0, listBaseModel.getMsg());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Network or parsing failures carry their own code and message through to the
                    // view.
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * 获取成长草列表
         */
        public void getGrowgrassTheme(String search, final boolean pullToRefresh, int sort) {
            // A refresh, or an empty/unloaded list, restarts at page 1; otherwise the next page is
            // requested. pageNo is advanced before the request and stepped back if a load-more
            // fails.
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Requests 20 posts per page. Search and sort go into the body built by
            // buildTextTypeBody; page and size are passed as separate arguments.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassList(ApiRequests.buildTextTypeBody
                            (search, sort), pageNo, 20), getView().getLifecycleProvider(),
                    new RequestCallback<GrowgrassListModel>() {
                        @Override
                        public void onNext(GrowgrassListModel listBaseModel) {
                            // Created on first success, so a failed first load leaves it null and
                            // the next call starts again at page 1.
                            if (commentList == null) {
                                commentList = new ArrayList<>();
                            }
                            // A refresh replaces earlier pages; a load-more appends to them.
                            if (pullToRefresh) {
                                commentList.clear();
                            }
                            // A null data field adds nothing, yet the view is still given the
                            // current list.
                            if (listBaseModel.getData() != null) {
                                commentList.addAll(listBaseModel.getData());
                            }
                            getView().showListContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // A refresh is already at page 1 and needs no step back. Example: with
                            // pages 1 and 2 loaded, a load-more asks for page 3. If it fails,
                            // pageNo returns to 2, so the next load-more asks for page 3 again.
                            if (!pullToRefresh && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showListError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**
         * 点赞和收藏
         */
        public void setUserAction(UserActionModel userActionModel, int position, TextView tv) {
            // The loading dialog is closed in onNext and in onError.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(userActionModel), getView()
                            .getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> objectBaseModel) {
                            // Any response that reaches onNext flips the local state of the post
                            // at position in commentList. 0 becomes 1 with the count raised by
                            // one; any other value becomes 0 with the count lowered by one.
                            // Example: an uncollected post with count 5 becomes collected with
                            // count 6. position must index the same item here as in the adapter
                            // list that was clicked.
                            if (commentList.get(position).getIsCollection() == 0) {
                                commentList.get(position).setIsCollection(1);
                                int collectionAmount = commentList.get(position).getCommunity()
                                        .getCollectionAmount();
                                commentList.get(position).getCommunity().setCollectionAmount
                                        (collectionAmount + 1);
                            } else {
                                commentList.get(position).setIsCollection(0);
                                int collectionAmount = commentList.get(position).getCommunity()
                                        .getCollectionAmount();
                                commentList.get(position).getCommunity().setCollectionAmount
                                        (collectionAmount - 1);
                            }
                            LoadingDialog.dismissLoadDialog();
                            // Only the passed TextView is updated, so the card is restyled without
                            // rebinding it.
                            tv.setText("" + commentList.get(position).getCommunity().getCollectionAmount());

                            // Applies the same icon and color mapping the grid adapters use when
                            // binding, so the restyled view matches a fresh bind.
                            if (commentList.get(position).getIsCollection() == 0) {
                                tv.setCompoundDrawablesWithIntrinsicBounds(getView()
                                                .getContextActivity().getResources().getDrawable(R.mipmap.dz_icon),
                                        null, null, null);
                                tv.setTextColor(getView().getContextActivity().getResources().getColor
                                        (R.color.color_333333));
                            } else {
                                tv.setCompoundDrawablesWithIntrinsicBounds(getView()
                                                .getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red),
                                        null, null, null);
                                tv.setTextColor(getView().getContextActivity().getResources().getColor
                                        (R.color
                                                .color_FF0D86));
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // On failure the local collection state is left untouched and the
                            // message is shown as a toast.
                            LoadingDialog.dismissLoadDialog();
                            getView().showToast(e.message);

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**
         * 设置关注的人
         */
        public void setAttention(final int attentionMemberId) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAttention(attentionMemberId),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {

                        @Override
                        public void onNext(BaseModel<Object> objectBaseModel) {
                            LoadingDialog.dismissLoadDialog();
                            // Only the view is told which member was followed; commentList is not
                            // changed here.
                            getView().updateAdapter(attentionMemberId);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**
         * 删除草
         */
        public void deleteGrowgrass(int growgrassId, final int position) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteGrowgrass(growgrassId), getView()
                            .getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> objectBaseModel) {
                            // position indexes commentList, and no loading dialog is shown for
                            // this call. After removal the view receives the shortened list
                            // without a new fetch.
                            commentList.remove(position);
                            getView().updateAdapter(commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**
         * Builds the vlayout adapters in list order. The banner adapter comes first, added only
         * for a non-empty banner list. The post grid follows whenever the post list is non-null,
         * even if it is empty. When both inputs are missing, the result is an empty list.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<NewBannerBean> recommendBeanList, List<GrowgrassPageModel> knowledgeBeanList) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (recommendBeanList != null && recommendBeanList.size() != 0) {
                BaseDelegateAdapter adapterAdItem = initAD(recommendBeanList);
                adapters.add(adapterAdItem);
            }
            if (knowledgeBeanList == null) {
                return adapters;
            }
            // Uses the grid whose picture heights come from the layout. initStaggeredGrid is the
            // ratio-sized alternative with the same helper settings.
            adapters.add(initStaggeredGridNew(knowledgeBeanList));
            return adapters;
        }

        /**
         * 瀑布流列表（图片高度不按比例调整）
         */
        public BaseDelegateAdapter initStaggeredGridNew(List<GrowgrassPageModel> knowledgeBeanList) {

            // Two lanes with a 20 px horizontal gap, a light grey background, 12 dp side padding
            // and a 20 px bottom margin.
            StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
            staggeredGridLayoutHelper.setLane(2);
            staggeredGridLayoutHelper.setHGap(20);
            staggeredGridLayoutHelper.setBgColor(getView().getContextActivity().getResources().
                    getColor(R.color.color_f3f3f3));
            staggeredGridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            List<GrowgrassPageModel> list = knowledgeBeanList;

            staggeredGridLayoutHelper.setMarginBottom(20);
            // The item count is list.size() taken at this moment, 12 is the view type, and the
            // adapter keeps the list object itself.
            GrowgrassGridAdapter adapter = new GrowgrassGridAdapter(this, getView().getContextActivity(), staggeredGridLayoutHelper,
                    R.layout.adapter_knowledge_new, list.size(), 12, list);
            return adapter;
        }

        /**
         * 瀑布流列表（图片高度按图片宽高比计算）
         */
        public BaseDelegateAdapter initStaggeredGrid(List<GrowgrassPageModel> knowledgeBeanList) {

            DisplayMetrics dm;
            // Reads the full display metrics. Only widthPixels is passed on, so that
            // GrowgrassImageGridAdapter can size picture heights.
            WindowManager WM = (WindowManager) getView().getContextActivity().getSystemService(Context.WINDOW_SERVICE);
            dm = new DisplayMetrics();
            WM.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            float density = dm.density;
            int densityDpi = dm.densityDpi;

            StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
            staggeredGridLayoutHelper.setLane(2);
            staggeredGridLayoutHelper.setHGap(20);
            staggeredGridLayoutHelper.setBgColor(getView().getContextActivity().getResources().
                    getColor(R.color.color_f3f3f3));
            staggeredGridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            List<GrowgrassPageModel> list = knowledgeBeanList;

            staggeredGridLayoutHelper.setMarginBottom(20);
            // Same helper setup as initStaggeredGridNew, but with the adapter_knowledge layout and
            // the screen width.
            GrowgrassImageGridAdapter adapter = new GrowgrassImageGridAdapter(this, getView().getContextActivity(), staggeredGridLayoutHelper,
                    R.layout.adapter_knowledge, list.size(), 12, list, width);
            return adapter;
        }

        /**
         * @return 广告位
         */
        public BaseDelegateAdapter initAD(final List<NewBannerBean> beanList) {
            // A null list yields null, so a caller adding the result to an adapter list must check
            // first. initModuleAdapter does this by requiring a non-empty list.
            if (beanList == null) {
                return null;
            }
            LinearLayoutHelper dsLayoutHelper = new LinearLayoutHelper();
            dsLayoutHelper.setAspectRatio(2.8846154f);
            // A single item of view type 3 using the adapter_growgrass_ad layout.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout
                    .adapter_growgrass_ad, 1, 3) {

                @Override
                @NonNull
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Banner setup happens here, once per created holder, rather than in
                    // onBindViewHolder. This way setBanner and the click listener are not repeated
                    // on every bind.
                    BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
                    final Banner banner = (Banner) holder.getView(R.id.banner);
                    if (beanList == null || beanList.size() == 0) {
                        banner.setVisibility(android.view.View.GONE);
                    } else {
                        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) banner
                                .getLayoutParams();
                        // Height is the screen width minus 12 dp on each side, divided by 2.7.
                        // Example: a 1080 px screen at density 3 gives (1080 - 72) / 2.7 = 373.3,
                        // stored as 373 px.
                        linearParams.height = (int) ((ScreenUtils.getScreenWidth() - (SizeUtils.dp2px(12) * 2)) / 2.7);
                        banner.setLayoutParams(linearParams);
                        getView().setBanner(banner, beanList);
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                HomeItemsBean bean = new HomeItemsBean();
                                bean.setActionType(beanList.get(position).getType());
                                bean.setActionValue(beanList.get(position).getText());
                                ActionRouter.dispatch(bean);
                            }
                        });
                    }
                    return holder;
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final Banner banner = (Banner) holder.getView(R.id.banner);

                    // Visibility is set on every bind, so a reused holder shows or hides the
                    // banner to match the current list.
                    if (beanList == null || beanList.size() == 0) {
                        banner.setVisibility(android.view.View.GONE);
                    } else {
                        banner.setVisibility(android.view.View.VISIBLE);
                    }
                }
            };
            return adapter;
        }

        /**
         * Collects each file's communityPath in list order. An empty list gives an empty result,
         * and a null list throws NullPointerException from the for-each.
         */
        public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> list) {
            ArrayList<String> imagelist = new ArrayList<>();
            for (GrowgrassPageModel.FileBean bean : list) {
                imagelist.add(bean.getCommunityPath());
            }
            return imagelist;
        }
    }
}
