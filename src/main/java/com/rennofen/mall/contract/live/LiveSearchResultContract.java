/*
 * Presenter for live search results: it pages search requests for a keyword, keeps the returned
 * anchors and live goods in two lists, and turns those lists into vlayout section adapters for the
 * View. A search response fills the lists and then calls showContent; initListAdapter builds the
 * sections from whatever the lists hold at the moment it is called. Follow and unfollow requests
 * flip the flag on the tapped anchor model and call showContent again. The lists are created in
 * attachView, so that must run before any request or getListSize.
 */
package com.rennofen.mall.contract.live;

import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.live.LiveGoodsModel;
import com.rennofen.mall.model.live.LivePlayerModel;
import com.rennofen.mall.model.live.LiveSearchResultModel;
import com.rennofen.mall.ui.live.holder.LiveGoodsHolder;
import com.rennofen.mall.ui.live.holder.LivePlayerHolder;
import com.rennofen.mall.ui.live.utils.LiveUtils;
import com.rennofen.mall.ui.main.adpater.VBaseAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.ui.main.holder.TitleHolder;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveSearchResultContract {

    public interface View extends BaseLceView {

    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Page sent with the next search; it starts at 1 and a refresh puts it back to 1.
         */
        int pageNo = 1;

        /**
         * Anchor results for the current search; filled on a refresh only and passed to the anchor
         * section through setData.
         */
        ArrayList<LivePlayerModel> playerList;
        /**
         * Goods broadcasts from every page loaded so far, passed to the grid section through
         * setData.
         */
        ArrayList<LiveGoodsModel> liveList;

        /**
         * Rebuilt by initListAdapter with two adapters, a title and its items, for each non-empty
         * list, so it holds 0, 2 or 4 entries.
         */
        List<DelegateAdapter.Adapter> adapterList;

        /**
         * Counts data items only, not the section titles; for example, 3 anchors and 20 goods give
         * 23.
         */
        public int getListSize() {
            return playerList.size() + liveList.size();
        }

        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            playerList = new ArrayList<>();
            liveList = new ArrayList<>();
            adapterList = new ArrayList<>();
        }

        /**
         * Builds a JSON body shaped like {pageNum: 2, pageSize: 20, entity: {searchGoodsName:
         * keyWords}}. For example, with pageNo at 1 a load-more sends page 2, and if that fails
         * pageNo drops back to 1, so the next attempt asks for page 2 again.
         */
        public void requestLiveSearchResult(final boolean pullToRefresh, String keyWords) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                // The counter moves before the request is sent and is restored on error.
                pageNo++;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNo);
            map.put("pageSize", 20);

            HashMap<String, String> keyWordMaps = new HashMap<>();
            keyWordMaps.put("searchGoodsName", keyWords);

            map.put("entity", keyWordMaps);

            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().searchLive(ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<LiveSearchResultModel>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<LiveSearchResultModel> data) {
                            // A refresh drops both lists before refilling, even when the response
                            // carries no data, so an empty refresh result empties the page.
                            if (pullToRefresh) {
                                playerList.clear();
                                liveList.clear();
                            }
                            LiveSearchResultModel result = data.getData();
                            if (result != null) {
                                // Anchors are taken only from a refreshed first page and ignored
                                // on later pages, while goods from every page are appended.
                                if (pullToRefresh) {
                                    playerList.addAll(result.getLiveBroadcastAnchors());
                                }
                                liveList.addAll(result.getActivityGoodsBroadcasts().getContent());
                            }
                            // Passes the refresh flag on with no error; both lists already hold
                            // the new data when the View is called.
                            getView().showContent(pullToRefresh, null);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            if (!pullToRefresh) {
                                pageNo--;
                            }
                            ToastUtils.showShort(responeThrowable.message);
                        }
                    });
        }

        /**
         * Sections are added in a fixed order: anchor title, anchors, goods title, goods grid. A
         * section whose list is empty is left out along with its title, and calling this again
         * discards the earlier adapters.
         */
        public List<DelegateAdapter.Adapter> initListAdapter() {
            adapterList.clear();
            initPlayerAdapter();
            initLiveAdapter();
            return adapterList;
        }

        private void initPlayerAdapter() {
            // With no anchors neither the title nor the list is added, so the goods section moves
            // to the top.
            if (CollectionUtils.isEmpty(playerList)) {
                return;
            }
            // 主播列表标题
            SingleLayoutHelper livePlayerTitleHelper = new SingleLayoutHelper();
            livePlayerTitleHelper.setMargin(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            VBaseAdapter livePlayerTitleAdapter = new VBaseAdapter<String>(getView().getContextActivity(), 20)
                    .setLayout(R.layout.adp_live_result_title)
                    .setLayoutHelper(livePlayerTitleHelper)
                    .setHolder(TitleHolder.class);
            // The title adapter shows only the single fixed string set here.
            livePlayerTitleAdapter.setItem("主播在吆喝");
            adapterList.add(livePlayerTitleAdapter);

            // 主播列表
            LinearLayoutHelper livePlayerHelper = new LinearLayoutHelper();
            livePlayerHelper.setMargin(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            VBaseAdapter livePlayerAdapter = new VBaseAdapter<LivePlayerModel>(getView().getContextActivity(), 64)
                    .setLayout(R.layout.adp_live_result_player)
                    .setLayoutHelper(livePlayerHelper)
                    .setHolder(LivePlayerHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<LivePlayerModel>() {
                        @Override
                        public void onItemClick(android.view.View v, int position, LivePlayerModel data) {
                            // Tapping an anchor row opens the anchor's home page through ARouter,
                            // passing its anchorCode as the only extra.
                            ARouter.getInstance().build("/live/LivePlayerHome")
                                    .withString("anchorCode", data.getAnchorCode())
                                    .navigation();
                        }
                    })
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<LivePlayerModel>() {
                        @Override
                        public void onItemClick(android.view.View v, int position, LivePlayerModel data) {
                            // A second tap inside the double-click window is ignored, which keeps
                            // a quick double tap from sending two follow or unfollow requests.
                            if (ClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            // tv_follow follows and tv_follow_on unfollows; taps on any other
                            // child view do nothing.
                            switch (v.getId()) {
                                case R.id.tv_follow:
                                    getLiveAnchorAttention(data);
                                    break;
                                case R.id.tv_follow_on:
                                    getLiveAnchorAttentionCancel(data);
                                    break;
                            }
                        }
                    })
                    .setData(playerList);
            adapterList.add(livePlayerAdapter);
        }

        private void initLiveAdapter() {
            // With no goods, both the title and the grid are skipped.
            if (CollectionUtils.isEmpty(liveList)) {
                return;
            }
            // 直播列表标题
            SingleLayoutHelper liveTitleHelper = new SingleLayoutHelper();
            liveTitleHelper.setMargin(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            VBaseAdapter liveTitleAdapter = new VBaseAdapter<String>(getView().getContextActivity(), 20)
                    .setLayout(R.layout.adp_live_result_title)
                    .setLayoutHelper(liveTitleHelper)
                    .setHolder(TitleHolder.class);
            liveTitleAdapter.setItem("好货正在播");
            adapterList.add(liveTitleAdapter);

            // 直播列表
            GridLayoutHelper liveHelper = new GridLayoutHelper(2);
            // The grid has two columns, and the ratio 1110/814, about 1.36, fixes each cell's
            // shape; cells are 6dp apart both across and down.
            liveHelper.setAspectRatio(1110 / 814f);
            liveHelper.setMargin(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            liveHelper.setHGap(SizeUtils.dp2px(6));
            liveHelper.setVGap(SizeUtils.dp2px(6));
            // With auto-expand off, a lone item in the last row keeps its single-column width
            // instead of stretching across the row.
            liveHelper.setAutoExpand(false);
            VBaseAdapter liveAdapter = new VBaseAdapter<LiveGoodsModel>(getView().getContextActivity(), 66)
                    .setLayout(R.layout.adp_live_result_live)
                    .setLayoutHelper(liveHelper)
                    .setHolder(LiveGoodsHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<LiveGoodsModel>() {
                        @Override
                        public void onItemClick(android.view.View v, int position, LiveGoodsModel data) {
                            // A goods tap opens the live room for that item's
                            // activityShopBroadcastId.
                            LiveUtils.openLiveRoomById(data.getActivityShopBroadcastId());
                        }
                    })
                    .setData(liveList);
            adapterList.add(liveAdapter);
        }

        /**
         * 主播关注
         */
        public void getLiveAnchorAttention(final LivePlayerModel data) {
            // Sends the anchor's anchorCode. On success the flag is set on the same model object
            // the anchor list holds, and the View is told to show content again with the changed
            // follow state.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().followLiveAnchor(data.getAnchorCode()),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            data.setAttention(true);
                            getView().showContent(true, null);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            ToastUtils.showShort(responeThrowable.message);
                        }
                    }
            );
        }

        /**
         * 取消关注:单个
         */
        public void getLiveAnchorAttentionCancel(final LivePlayerModel data) {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().cancelFollowLiveAnchor(data.getAnchorCode()),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel model) {
                            // Works like the follow case: only a successful response clears the
                            // flag, so a failed request leaves the flag unchanged and shows the
                            // error toast.
                            data.setAttention(false);
                            getView().showContent(true, null);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            ToastUtils.showShort(responeThrowable.message);
                        }
                    });
        }
    }
}
