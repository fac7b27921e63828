/*
 * Backs a feed screen that shows a banner carousel above a two-column staggered grid of posts. The
 * Presenter fetches banners and pages of posts through ApiRequests and reports the results to the
 * View. Posts from every successful page build up in commentList, and that same list object goes
 * to the View each time. initModuleAdapter turns the banners and posts into vlayout sections. The
 * grid adapters hold this presenter and call setUserAction when a collect counter is tapped, and
 * setUserAction changes the commentList entries in place. Every request is tied to the view's
 * lifecycle provider, and every callback reaches the View through getView().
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

public class LatestGrowgrassContract {



    /**
     * BaseLceView is typed with the banner list, so showContent and showError serve the banner
     * request. The extra methods serve the post list and the follow and delete actions.
     */
    public interface View extends BaseLceView<List<NewBannerBean>> {

        /**
         * Called after a deletion with the whole shared commentList, not only the changed item.
         */
        public void updateAdapter(List<GrowgrassPageModel> list);

        /**
         * Receives the presenter's cumulative commentList, not just the newest page. pullToRefresh
         * tells whether earlier content was replaced.
         */
        public void showListContent(boolean pullToRefresh, List<GrowgrassPageModel> list);

        public void showListError(boolean pullToRefresh, int code, String msg);

        /**
         * Called with the followed member's id after a successful follow request. Any matching of
         * that id to list items happens in the View.
         */
        public void updateAdapter(int id);

        /**
         * Called from the banner section's onCreateViewHolder, after its height is set, so the
         * View can fill the carousel.
         */
        public void setBanner(Banner banner, List<NewBannerBean> list);

        public void checkUserLoginToPage(int ids);
    }

    /**
     * Holds the paging state and the accumulated post list between calls, so one instance must
     * serve the whole feed.
     */
    public static class Presenter extends BasePresenterNull<View> {

        /**
         * The page number last requested, starting at 1. It moves forward before a load-more
         * request and back by one if that request fails.
         */
        int pageNo = 1;

        /**
         * Null until the first successful page arrives. The View receives this same object, so
         * later collect toggles and removals made here show through it.
         */
        List<GrowgrassPageModel> commentList;

        /**
         * Fetches the banners for a city. A server code of "0" goes to showContent. Any other
         * server code goes to showError with code 0 and the server's message. A transport failure
         * goes to showError with the throwable's own code and message.
         */
        public void getDiscoveryModel(final boolean pullToRefresh, int city) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getDiscoveryBanners(city), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<NewBannerBean>>>() {

                        @Override
                        public void start(Disposable d) {

                        }


                        @Override
                        public void onNext(BaseModel<List<NewBannerBean>> model) {
                            // Success is signalled only by the string code "0".
                            if (model.getCode().equals("0")) {
                                getView().showContent(pullToRefresh, model.getData());
                            } else {
                                getView().showError(pullToRefresh, 0, model.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                    });
        }


        /**
         * 获取种草主题
         */
        public void getGrowgrassTheme(String memberId, final boolean pullToRefresh, int communityType) {

            // A refresh, or a list that has no items yet, restarts at page 1. Any other call asks
            // for the next page. For example, after pages 1 and 2 have loaded, pageNo is 2, and a
            // load-more call makes it 3 before the request is sent.
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }

            // Asks for 20 posts per page. The request body is built from memberId and
            // communityType.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getGrowgrassList(ApiRequests.buildTextTypeBody(memberId, communityType), pageNo, 20),
                    getView().getLifecycleProvider(),
                    new RequestCallback<GrowgrassListModel>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(GrowgrassListModel model) {
                            // Created on the first response, which is why the paging check above
                            // also accepts a null list.
                            if (commentList == null)
                                commentList = new ArrayList<>();

                            // The clear happens only here, after a refresh succeeds, so a failed
                            // refresh keeps the old items. A load-more appends to them.
                            if (pullToRefresh)
                                commentList.clear();

                            // A page with null data leaves the list unchanged, but the View is
                            // still told, so it can end its loading state.
                            if (model.getData() != null) {
                                commentList.addAll(model.getData());
                            }
                            getView().showListContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Undoes the increment made before a failed load-more, so the next
                            // attempt asks for the same page again. For example, a failed page 3
                            // drops pageNo back to 2, and the next call retries page 3. A failed
                            // refresh keeps pageNo at 1.
                            if (!pullToRefresh && pageNo > 1)
                                pageNo -= 1;
                            getView().showListError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });

        }

        /**
         * Sends a user action with a loading dialog shown. On success it flips the post's collect
         * state in commentList, moves its count by one and restyles tv to match, without fetching
         * anything again. position indexes commentList, so it must match the index the adapter
         * used for the same post.
         */
        public void setUserAction(UserActionModel model, final int position, final TextView tv) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(model), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {

                            // The toggle follows the local flag, not the response body. For
                            // example, isCollection 0 with a count of 7 becomes isCollection 1
                            // with a count of 8. Tapping again returns it to 0 and 7.
                            if (commentList.get(position).getIsCollection() == 0) {
                                commentList.get(position).setIsCollection(1);
                                int count = commentList.get(position).getCommunity().getCollectionAmount();
                                commentList.get(position).getCommunity().setCollectionAmount(count + 1);
                            } else {
                                commentList.get(position).setIsCollection(0);
                                int count = commentList.get(position).getCommunity().getCollectionAmount();
                                commentList.get(position).getCommunity().setCollectionAmount(count - 1);
                            }
                            // The dialog is closed on the success path here and on the error path
                            // below, so both outcomes close it.
                            LoadingDialog.dismissLoadDialog();
                            tv.setText(commentList.get(
                                    position).getCommunity().getCollectionAmount() +
                                    "");
                            // Uses the same icon and color choice as the grid adapters' bind code,
                            // so the tapped cell looks as it would after a rebind.
                            if (commentList.get(position).getIsCollection() == 0) {
                                tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                                tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                            } else {
                                tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                                tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }


        /**
         * 关注
         */
        public void setAttention(final int beAttentionMemberId) {
            // Follows a member. On success, only the View's updateAdapter(int) is called; this
            // presenter's list is not changed here.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().setAttention(beAttentionMemberId),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {
                            LoadingDialog.dismissLoadDialog();
                            getView().updateAdapter(beAttentionMemberId);


                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        /**
         * 删除种草列表
         */
        public void deleteGrowgrass(int growgrassId, final int position) {
            // Deletes a post without showing a loading dialog. On success it removes the post at
            // position from commentList and hands the whole list to the View. On failure only a
            // toast is shown, and the list is left as it was.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteGrowgrass(growgrassId), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {
                            commentList.remove(position);
                            getView().updateAdapter(commentList);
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
         * 加载适配器
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(final List<NewBannerBean> list, List<GrowgrassPageModel> growgrassList) {
            // The banner section comes first and is added only when there is at least one banner.
            // The grid section is added whenever growgrassList is not null, so an empty list still
            // yields a grid adapter with a count of 0.
            final List<DelegateAdapter.Adapter> resultList = new ArrayList<>();

            if (list != null && list.size() != 0) {
                resultList.add(initAD(list));
            }

            if (growgrassList == null)
                return resultList;

            resultList.add(initStaggeredGridNew(growgrassList));

            return resultList;
        }


        /**
         * 广告
         */
        public BaseDelegateAdapter initAD(final List<NewBannerBean> beanList) {
            // Returns null for a null list. initModuleAdapter calls this only with a non-empty
            // list.
            if (beanList == null)
                return null;

            LinearLayoutHelper la = new LinearLayoutHelper();
            la.setAspectRatio(1.875F);
            // A single-item section using the ad layout, with view type 3.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrass_ad, 1, 3) {
                @NonNull
                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);

                    Banner banner = (Banner) baseViewHolder.getView(R.id.banner);
                    if (beanList != null && beanList.size() != 0) {
                        //动态设置banner的高度
                        RelativeLayout.LayoutParams linearParams =
                                (RelativeLayout.LayoutParams) banner.getLayoutParams();

                        // The banner height is the screen width minus 10dp on each side, divided
                        // by 1.75. For example, on a 1080px screen at density 3, 10dp is 30px, so
                        // the padding is 60 and the height is (int)(1020 / 1.75) = 582.
                        int padding = SizeUtils.dp2px(10) * 2;
                        linearParams.height = (int) ((ScreenUtils.getScreenWidth() - padding) / 1.75);
                        banner.setLayoutParams(linearParams);


                        getView().setBanner(banner, beanList);
                        // A banner tap builds a HomeItemsBean from the tapped banner's type and
                        // text, then lets ActionRouter dispatch it.
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // 点击事件
                                HomeItemsBean homeItemsBean = new HomeItemsBean();
                                homeItemsBean.setActionType(beanList.get(position).getType());
                                homeItemsBean.setActionValue(beanList.get(position).getText());
                                ActionRouter.dispatch(homeItemsBean);

                            }
                        });
                    } else {
                        banner.setVisibility(android.view.View.GONE);
                    }

                    return baseViewHolder;
                }

                // Sets the banner's visibility again on each bind.
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    Banner banner = (Banner) holder.getView(R.id.banner);
                    if (beanList != null && beanList.size() != 0) {
                        banner.setVisibility(android.view.View.VISIBLE);
                    } else {
                        banner.setVisibility(android.view.View.GONE);
                    }

                }
            };
        }


        /**
         * 种草tab
         */
        public BaseDelegateAdapter initStaggeredGridNew(final List<GrowgrassPageModel> growgrassList) {
            // Two lanes with a horizontal gap of 20, 12dp of padding on the left and right, a
            // bottom margin of 20 and a background color from color_f3f3f3.
            StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
            staggeredGridLayoutHelper.setLane(2);
            staggeredGridLayoutHelper.setHGap(20);
            staggeredGridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            staggeredGridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            staggeredGridLayoutHelper.setMarginBottom(20);
            // The item count is fixed to the list's size at the time the adapter is built, and the
            // view type is 12. The adapter keeps the list reference for binding.
            return new LatestGrowgrassNewGridAdapter(this, getView().getContextActivity(), staggeredGridLayoutHelper,
                    R.layout.adapter_knowledge_new, growgrassList.size(), 12, growgrassList);
        }


        /**
         * 种草列表
         */
        public BaseDelegateAdapter initStaggeredGrid(final List<GrowgrassPageModel> growgrassList) {

            // Reads the display width in pixels from the WindowManager. The older grid adapter
            // uses it to work out image heights.
            WindowManager wm = (WindowManager) getView().getContextActivity().getSystemService(Context.WINDOW_SERVICE);

            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);

            int width = outMetrics.widthPixels;
            int height = outMetrics.heightPixels;
            float density = outMetrics.density;
            int densityDpi = outMetrics.densityDpi;
            StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
            staggeredGridLayoutHelper.setLane(2);
            staggeredGridLayoutHelper.setHGap(20);
            staggeredGridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            staggeredGridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            staggeredGridLayoutHelper.setMarginBottom(20);
            return new LatestGrowgrassGridAdapter(this, getView().getContextActivity(), staggeredGridLayoutHelper,
                    R.layout.adapter_knowledge, growgrassList.size(), 12, growgrassList, width);
        }


        /**
         * Maps each file to its communityPath, keeping the list order. A null list throws a
         * NullPointerException in the for-each loop.
         */
        public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> list) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (GrowgrassPageModel.FileBean userImageBean : list) {
                arrayList.add(userImageBean.getCommunityPath());
            }
            return arrayList;
        }


    }
}
