/*
 * Builds the live recommendation screen as a list of vlayout adapters: an optional banner adapter
 * kept at the front, then a two-column grid of live rooms. attachView creates the adapter list, so
 * it must run before initListAdapter. The room list is paged 20 at a time, and results and errors
 * go to the view's load, content and error methods. Tapping a banner routes its action through
 * ActionRouter, and tapping a room opens it through LiveUtils.
 */
package com.rennofen.mall.contract.live;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.NewBannerBean;
import com.rennofen.mall.model.live.LiveListModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.live.holder.LiveListHolder;
import com.rennofen.mall.ui.live.utils.LiveUtils;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveRecommendContract {

    public interface View extends BaseLceView {

        void setBanner(Banner banner, List<NewBannerBean> beanList);

    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * The ordered adapters handed to the view; the banner adapter, when present, is inserted
         * at index 0 so it stays above the live grid.
         */
        List<DelegateAdapter.Adapter> adapterList;

        BaseDelegateAdapter bannerAdapter;

        DelegateAdapter.Adapter liveListAdapter;
        /**
         * Created lazily in the first successful list response, so it is null until then.
         */
        ArrayList<LiveListModel> liveList;

        int pageNo = 1;

        public List<LiveListModel> getLiveList() {
            return liveList;
        }

        public List<DelegateAdapter.Adapter> getAdapterList() {
            return adapterList;
        }

        public boolean isListNoMoreData() {
            // Assumes every earlier page came back full: with pageNo 2 and 35 rooms loaded, 35 <
            // 40, so no more data is reported. It reads liveList, so it must only be called after
            // a successful response.
            return liveList.size() < (pageNo*20);
        }

        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            adapterList = new ArrayList<>();
        }

        //轮播
        public void initAD(List<NewBannerBean> beanList) {
            // Dropping the previous banner first keeps at most one banner adapter in the list
            // across refreshes; a null list then leaves no banner at all.
            if (bannerAdapter != null) {
                adapterList.remove(bannerAdapter);
            }

            if (beanList == null) return;
            LinearLayoutHelper g1 = new LinearLayoutHelper();
            g1.setAspectRatio(2.8846154F);
            g1.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            bannerAdapter = new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrass_ad, 1, 3) {
                @NonNull
                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
                    Banner banner = (Banner) viewHolder.getView(R.id.banner);
                    // An empty list still yields a holder, but with the banner hidden, so the
                    // adapter's slot stays in place without showing anything.
                    if (beanList == null || beanList.size() == 0) {
                        banner.setVisibility(android.view.View.GONE);
                        return viewHolder;
                    }

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                    // The height is derived from screen width minus 12dp padding on each side,
                    // divided by 2.7. Example: a 1080px screen at 3x density gives (1080 - 72) /
                    // 2.7 = 373px.
                    layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12.0F) * 2) / 2.7);
                    banner.setLayoutParams(layoutParams);
                    Presenter.this.getView().setBanner(banner, beanList);
                    // The click handler maps the clicked bean's type and text onto an action
                    // object, so banners use the same routing as other home items.
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            HomeItemsBean homeItemsBean = new HomeItemsBean();
                            homeItemsBean.setActionType(beanList.get(position).getType());
                            homeItemsBean.setActionValue(beanList.get(position).getText());
                            ActionRouter.dispatch(homeItemsBean);
                        }
                    });

                    return viewHolder;
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    Banner banner = (Banner) holder.getView(R.id.banner);
                    // Visibility is reset on every bind, so a reused holder that was hidden
                    // earlier is shown again once the list has entries.
                    if (beanList == null || beanList.size() == 0) {
                        banner.setVisibility(android.view.View.GONE);
                    } else {
                        banner.setVisibility(android.view.View.VISIBLE);
                    }
                }
            };
            adapterList.add(0, bannerAdapter);

        }

        public void initLiveAdapter(boolean refresh) {
            // The grid adapter is built only once; later calls re-add it if it was removed and ask
            // it to redraw from its current data.
            if (liveListAdapter != null) {
                if (!adapterList.contains(liveListAdapter)){
                    adapterList.add(liveListAdapter);
                }
                liveListAdapter.notifyDataSetChanged();
                return;
            }

            // Two columns with fixed gaps; auto-expand is off, so a lone last item keeps a single
            // column's width.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setHGap(SizeUtils.dp2px(9.0F));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(12.0F));
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(12.0F), 0);
            gridLayoutHelper.setMarginBottom(20);
            gridLayoutHelper.setAutoExpand(false);
            liveListAdapter = new VBaseAdapter<LiveListModel>(getView().getContextActivity(), 66)
                    .setLayout(R.layout.adp_live_list)
                    .setLayoutHelper(gridLayoutHelper)
                    .setHolder(LiveListHolder.class)
                    .setListener(new VBaseAdapter.OnItemClickListener<LiveListModel>() {
                        @Override
                        public void onItemClick(android.view.View view, int position, LiveListModel bean) {
                            LiveUtils.openLiveRoom(bean);

                        }
                    })
                    .setData(liveList);

            adapterList.add(liveListAdapter);
        }

        public List<DelegateAdapter.Adapter> initListAdapter(boolean refresh) {
            // On refresh the banner is rebuilt from one fixed URL-type entry, and it is inserted
            // ahead of the live grid.
            if (refresh) {
                NewBannerBean bean = new NewBannerBean();
                bean.setType("URL");
                bean.setBeforeImage("https://resource.mall.example/app/advModule/2020/08/21/XyBxwBAmzwSYjCzz.png");
                ArrayList<NewBannerBean> beanList = new ArrayList<>();
                beanList.add(bean);
                initAD(beanList);
            }
            initLiveAdapter(refresh);

            return adapterList;
        }

        public void requestLiveList(final boolean pullToRefresh) {
            // Refresh restarts at page 1, and load-more advances the page before the request, so
            // pageNo already names the page being fetched.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }

            HashMap pageParams = new HashMap();
            pageParams.put("pageNum", pageNo);
            pageParams.put("pageSize", 20);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getLiveList(ApiRequests.toJsonBody(pageParams)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<LiveListModel>>>>() {
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<LiveListModel>>> listBaseModel) {
                            if (liveList == null) {
                                liveList = new ArrayList<>();
                            } else {
                                // Refresh clears only once the response arrives, so the old rooms
                                // stay visible until new data replaces them.
                                if (pullToRefresh) {
                                    liveList.clear();
                                }
                            }

                            if (listBaseModel.getData() != null && CollectionUtils.isNotEmpty(listBaseModel.getData().getContent())) {
                                liveList.addAll(listBaseModel.getData().getContent());
                            }

                            getView().showContent(pullToRefresh, liveList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            if (!pullToRefresh) {
                                // A failed load-more rolls the page back, so the next attempt asks
                                // for the same page; a failed refresh leaves pageNo at 1.
                                pageNo--;
                            }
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

    }
}
