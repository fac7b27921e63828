/*
 * Builds and feeds a vlayout page of modules (floors) with a switchable bottom list underneath it.
 * The presenter gets the page's modules from a HomePageModel it is given or from a theme request,
 * passes them to the view with showContent, and then asks the view for bottom-list data.
 * requestBottomListData picks the new-goods, goods, live or grass request from bottomListType.
 * Those requests share one pageNo, fill their own lists in pages of 20 and report success through
 * setBottomListView, while changeBottomListView maps the same type onto a builder that swaps the
 * bottom adapter inside adapterList. The title and bottom-list adapters are built once and
 * afterwards only re-added and notified. attachView must run before any goods request, because it
 * creates the shared goodsSearchModel.
 */
package com.rennofen.mall.contract.main;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.discovery.GrowgrassListModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.model.live.LiveListModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.model.main.HomePageModel;
import com.rennofen.mall.model.main.HomeScrollModel;
import com.rennofen.mall.model.main.HomeThemeModel;
import com.rennofen.mall.ui.live.holder.LiveListHolder;
import com.rennofen.mall.ui.live.utils.LiveUtils;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.ui.main.holder.EmptyHolder;
import com.rennofen.mall.weight.LoadingDialog;
import com.rennofen.mall.weight.VerticalScrollLayout;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.youth.banner.Banner;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the presenter and the view contract for a module page. The four constants below are the
 * values of Presenter.bottomListType; they choose both the request in requestBottomListData and
 * the adapter in changeBottomListView, where NEW_GOODS and GOODS share one goods adapter.
 */
public class ModuleContract {
    //底部列表分为4中样式
    public static final int BOTTOM_LIST_NEW_GOODS = 0;  //最新商品
    public static final int BOTTOM_LIST_GOODS = 1;  //普通商品
    public static final int BOTTOM_LIST_LIVE = 2;  //直播列表
    public static final int BOTTOM_LIST_GRASS = 3;  //种草列表

    /**
     * Keeps paging state, the data lists and the adapters for the bottom list, next to the module
     * adapters held in adapterList. A data list is created on its first successful response and
     * afterwards only cleared and appended, so an adapter built on it sees new rows after
     * notifyDataSetChanged.
     */
    public static class Presenter extends LayoutContract.Presenter<ModuleContract.View> {

        //底部列表适配器
        DelegateAdapter.Adapter emptyAdapter;
        /**
         * Built lazily and then reused. goodsModeAdapter is shared by four builders
         * (initGoodsAdapter, initGoodsThemeAdapter, initGoodsStoreSelfAdpter and
         * initGoodsAmkStrictSelectAdapter), so the first one that runs fixes the layout, item
         * layout and backing list for this presenter.
         */
        BaseDelegateAdapter grassListAdapter, goodsModeAdapter, bottomListTopAdapter;
        /**
         * Built through the VBaseAdapter builder in initLiveAdapter, so it is held as a plain
         * vlayout adapter rather than as a BaseDelegateAdapter.
         */
        DelegateAdapter.Adapter liveListAdapter;
        /**
         * One page counter for every list request. A refresh resets it to 1 and a load-more
         * increments it before the call, and a change of list type goes through a refresh, so each
         * new type restarts at page 1.
         */
        int pageNo = 1;

        /**
         * 底部列表填充方式类型
         */
        int bottomListType = BOTTOM_LIST_NEW_GOODS;

        public int getBottomListType() {
            return bottomListType;
        }

        /**
         * Column count set by setColumn; initGoodsThemeAdapter uses it as the grid's span count.
         */
        int column;
        /**
         * Equal percentage weights, one per column, filled by setColumn.
         */
        float[] columnWeights;
        /**
         * Chooses the title in initHomeTitle: 0 builds the switchable live/goods title, and any
         * other value builds the plain subtitle.
         */
        int modulePosition;

        /**
         * Query object reused by every goods search. Page number, page size and sort type are
         * rewritten on each request, while fields such as self pickup and category stay set until
         * attachView creates a new object.
         */
        GoodsSearchModel goodsSearchModel;
        /**
         * Rows for both goods bottom-list types and for the goods adapters built on it, shared by
         * getNormalGoodsList, getNewGoodsList and getGoodsList.
         */
        List<GoodsListModel> goodsModelList;
        /**
         * Rows for initGoodsAmkStrictSelectAdapter, filled by getGiftPackageList.
         */
        List<GiftPackageListModel> giftPackageListModelList;
        /**
         * Grass posts. The grass adapter renders them, and setUserAction reads and changes them by
         * position.
         */
        List<GrowgrassPageModel> commentList;
        /**
         * Live rooms shown by liveListAdapter, filled by requestLiveList.
         */
        ArrayList<LiveListModel> liveList;

        /**
         * 0:为首页,1:为模块,2:为专题
         */
        int themeType = 0;

        public void setThemeType(int type){
            this.themeType = type;
        }

        public void setModulePosition(int modulePosition) {
            this.modulePosition = modulePosition;
        }

        /**
         * Splits 100 evenly over the columns. For example, column 3 gives three weights of 33.333,
         * and column 2 gives two weights of 50. The column count must be set before
         * initGoodsThemeAdapter builds its grid.
         */
        public void setColumn(int column) {
            this.column = column;
            columnWeights = new float[column];
            float weight = 100.f / column;
            for (int i = 0; i < columnWeights.length; i++) {
                columnWeights[i] = weight;
            }
        }

        /**
         * No local data is used, so both local callbacks do nothing.
         */
        @Override
        public void localSuccess() {

        }

        @Override
        public void localFail(int code, String message) {

        }

        /**
         * Creates a new goodsSearchModel on every attach, so search settings made before a
         * re-attach, such as self pickup, are dropped.
         */
        @Override
        public void attachView(View iView) {
            super.attachView(iView);
            goodsSearchModel = new GoodsSearchModel();
        }


        //设置供应商自提
        public void setGoodsSelfPickup() {
            // Needs attachView to have run first. The flag then stays in every later goods search
            // map of this presenter.
            goodsSearchModel.setSelfPickup(1);
        }

        /**
         * 请求获取模块数据
         * @param pageId
         */
        public void setModuleByPageId(String pageId) {
            // Writes the id into the current homePageModel, so a model must already be set. That
            // model then goes through getModule, which loads the theme when it has no modules yet.
            homePageModel.setPageId(pageId);
            getModule();
        }

        /**
         * Replaces the whole page model; getModule then either renders its modules or fetches
         * them.
         */
        public void setModule(HomePageModel homePageModel) {
            this.homePageModel = homePageModel;
            getModule();
        }

        /**
         * There are two paths. With no modules, the page is fetched by getHomeTheme as a refresh.
         * With modules present, the page is drawn locally in the same order as a theme response:
         * setModulesList, the bottom-list request, the background colour, then showContent. Unlike
         * the network path, the local path does not run parseHomeThemeToRequest.
         */
        private void getModule() {
            if (homePageModel.getModules() == null) {
                getHomeTheme(true);
            } else {
                setModulesList(homePageModel.getModules());
                //获取底部商品列表
                getView().getBottomListData(true);
                if (!StringUtils.isEmpty(homePageModel.getColor())) {
                    getView().setBgColor(homePageModel.getColor());
                }
                getView().showContent(true, homePageModel.getModules());
            }
        }

        /**
         * 加载数据
         *
         * @param pullToRefresh
         */
        public void loadListData(boolean pullToRefresh) {
            // A refresh reloads the whole theme, whose response then asks for the bottom list
            // again. A load-more only asks the view for the next bottom-list page.
            if (pullToRefresh) {
                getHomeTheme(pullToRefresh);
            } else {
                getView().getBottomListData(pullToRefresh);
            }
        }

        /**
         * 获取楼层列表数据
         *
         * @param pullToRefresh
         */
        public void getHomeTheme(final boolean pullToRefresh) {
            dispose();
            // The request runs under the view's lifecycle provider and looks up the theme by the
            // current homePageModel's page id.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getHomeTheme(homePageModel.getPageId()), getView().getLifecycleProvider(), new RequestCallback<HomeThemeModel>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(HomeThemeModel rs) {
                    // With data, the response replaces homePageModel, including its page id and
                    // category, and the page is redrawn from it. Without data, showContent
                    // receives null modules.
                    if (rs.getData() != null) {
                        homePageModel = rs.getData();
                        setModulesList(homePageModel.getModules());
                        //获取底部商品列表
                        getView().getBottomListData(pullToRefresh);
                        if (!StringUtils.isEmpty(homePageModel.getColor())) {
                            getView().setBgColor(homePageModel.getColor());
                        }
                        // The modules are shown before parseHomeThemeToRequest runs on the new
                        // model.
                        getView().showContent(pullToRefresh, homePageModel.getModules());
                        //解析专题数据
                        parseHomeThemeToRequest(pullToRefresh);
                    } else {
                        getView().showContent(pullToRefresh, null);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    // Passes false as the first argument whatever pullToRefresh was.
                    getView().showError(false, ex.code, ex.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 请求获取种草列表
         *
         * @param pullToRefresh
         */
        public void getGrowgrassTheme(final boolean pullToRefresh) {
            // Same paging rule as the other lists: a refresh sets page 1, and a load-more moves to
            // the next page before the call.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Asks for 20 posts of page pageNo; the text-type body is built from an empty string
            // and 1.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassList(ApiRequests.buildTextTypeBody("", 1), pageNo, 20), getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(GrowgrassListModel model) {
                    // The list is cleared only when a refresh response arrives, so the old posts
                    // stay on screen until then.
                    if (commentList == null) {
                        commentList = new ArrayList<>();
                    } else if (pullToRefresh) {
                        commentList.clear();
                    }
                    // The second argument to setBottomListView is true when the page came back
                    // empty or the total is short of a full set of pages. For example, on page 2 a
                    // total of 40 gives false, so more may follow, while 33 gives true.
                    if (CollectionUtils.isEmpty(model.getData())) {
                        getView().setBottomListView(pullToRefresh, true);
                    } else {
                        commentList.addAll(model.getData());
                        getView().setBottomListView(pullToRefresh, !(commentList.size() >= (pageNo * 20)));
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    getView().showError(pullToRefresh, ex.code, ex.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        //不区分type，获取常规商品列表
        public void getNormalGoodsList(final boolean pullToRefresh){
            // Loads plain goods with sort type 2 through the module search map.
            // requestBottomListData does not route to it, so it must be called directly.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Page fields are written into the shared goodsSearchModel before its map is built, so
            // the map carries this page.
            goodsSearchModel.setPageNo(pageNo);
            goodsSearchModel.setPageSize(20);
            goodsSearchModel.setSortType(2);

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getModuleGoodsSearchMap())), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<List<GoodsListModel>> model) {
                    if (goodsModelList == null) {
                        goodsModelList = new ArrayList<>();
                    } else if (pullToRefresh) {
                        goodsModelList.clear();
                    }
                    // Fills goodsModelList, the same list the new-goods and category requests use.
                    if (CollectionUtils.isEmpty(model.getData())) {
                        getView().setBottomListView(pullToRefresh, true);
                    } else {
                        goodsModelList.addAll(model.getData());
                        getView().setBottomListView(pullToRefresh, !(goodsModelList.size() >= (pageNo * 20)));
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    getView().showError(pullToRefresh, ex.code, ex.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        //请求新商品
        public void getNewGoodsList(final boolean pullToRefresh) {
            // Loads the newest goods (sort type 6) for BOTTOM_LIST_NEW_GOODS, with the same module
            // search map and page size of 20.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            goodsSearchModel.setPageNo(pageNo);
            goodsSearchModel.setPageSize(20);
            goodsSearchModel.setSortType(6);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getModuleGoodsSearchMap())), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<List<GoodsListModel>> model) {
                    // On a refresh the shared goods list is emptied here, after the response
                    // arrives, and then refilled.
                    if (goodsModelList == null) {
                        goodsModelList = new ArrayList<>();
                    } else if (pullToRefresh) {
                        goodsModelList.clear();
                    }
                    if (CollectionUtils.isEmpty(model.getData())) {
                        getView().setBottomListView(pullToRefresh, true);
                    } else {
                        goodsModelList.addAll(model.getData());
                        getView().setBottomListView(pullToRefresh, !(goodsModelList.size() >= (pageNo * 20)));
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    // A failed load-more steps pageNo back, so the next try asks for the same page
                    // again. For example, 3 fails and becomes 2, and the next load-more asks for 3
                    // again.
                    if (!pullToRefresh) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh, ex.code, ex.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }


        /**
         * 请求获取商品列表
         *
         * @param pullToRefresh
         */
        public void getGoodsList(final boolean pullToRefresh) {
            // Loads the goods of the page's category for BOTTOM_LIST_GOODS. The category comes
            // from homePageModel, so the page model must be loaded first.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            goodsSearchModel.setPageNo(pageNo);
            goodsSearchModel.setPageSize(20);
            goodsSearchModel.setAppCategory1(homePageModel.getCategoryId());
            // Home pages sort with type 9 and every other theme type sorts with type 1.
            if(themeType==0){   //首页
                goodsSearchModel.setSortType(9);
            }else{
                goodsSearchModel.setSortType(1);
            }
            // Module and home pages use the module search map and self-pickup pages use the pickup
            // map. The map is chosen after the page, category and sort fields are set, so both
            // maps can carry them.
            Map<String, Object> map = new HashMap<>();
            if(themeType==0||themeType==1){   //首页,模块
                map = goodsSearchModel.getModuleGoodsSearchMap();
            }else if(themeType==3){  //自提点
                map=goodsSearchModel.getPickupGoodsSearchMap();
            }

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(map)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<List<GoodsListModel>> model) {
                    if (goodsModelList == null) {
                        goodsModelList = new ArrayList<>();
                    } else if (pullToRefresh) {
                        goodsModelList.clear();
                    }
                    if (CollectionUtils.isEmpty(model.getData())) {
                        getView().setBottomListView(pullToRefresh, true);
                    } else {
                        goodsModelList.addAll(model.getData());
                        getView().setBottomListView(pullToRefresh, !(goodsModelList.size() >= (pageNo * 20)));
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    // Rolls the page back on a failed load-more, as getNewGoodsList does.
                    if (!pullToRefresh) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh, ex.code, ex.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 请求获取礼包列表
         * @param pullToRefresh
         */
        public void getGiftPackageList(final boolean pullToRefresh) {
            // Loads gift packages 20 per page into giftPackageListModelList, which backs
            // initGoodsAmkStrictSelectAdapter. requestBottomListData does not route to it.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // The paged body carries pageNo and the page size of 20.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGiftPackageList(ApiRequests.buildPagedBody(pageNo,20)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GiftPackageListModel>>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<List<GiftPackageListModel>> model) {
                    if (giftPackageListModelList == null) {
                        giftPackageListModelList = new ArrayList<>();
                    } else if (pullToRefresh) {
                        giftPackageListModelList.clear();
                    }
                    if (CollectionUtils.isEmpty(model.getData())) {
                        getView().setBottomListView(pullToRefresh, true);
                    } else {
                        giftPackageListModelList.addAll(model.getData());
                        getView().setBottomListView(pullToRefresh, !(giftPackageListModelList.size() >= (pageNo * 20)));
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    getView().showError(pullToRefresh, ex.code, ex.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 初始化适配器
         * @return
         */
        public List<DelegateAdapter.Adapter> initAdatper() {
            // Stores false under the SP_SPIKE_ACTIVITY preference key each time the adapters are
            // rebuilt.
            SPUtils.getInstance().put("SP_SPIKE_ACTIVITY", false);
            // adapterList becomes the list of module adapters. The title and bottom-list builders
            // later add to and remove from this same list.
            adapterList = initLayoutAdatper();
            // The ad adapter, when there is one, is inserted at index 0, so it comes before every
            // module adapter.
            BaseDelegateAdapter adapterAB = initADAB();
            if (adapterAB != null) {
                adapterList.add(0, adapterAB);
            }
            return adapterList;
        }



        /**
         * 初始化AB广告适配器
         *
         * @return
         */
        public BaseDelegateAdapter initADAB() {
            // Returns null when neither ad module exists, or when both item lists are empty, so
            // initAdatper adds nothing.
            if (adAModules == null && adBModules == null) {
                return null;
            }
            List<HomeItemsBean> itemsA;
            if (adAModules != null) {
                itemsA = adAModules.getItems();
            } else {
                itemsA = null;
            }
            List<HomeItemsBean> itemsB;
            if (adBModules != null) {
                itemsB = adBModules.getItems();
            } else {
                itemsB = null;
            }
            if (CollectionUtils.isEmpty(itemsA) && CollectionUtils.isEmpty(itemsB)) {
                return null;
            }
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            // With both lists filled, one fixed ratio is used. With A null, another fixed ratio is
            // used. With B null, A's own width and height are used, and when either is not
            // positive the ratio falls back to 25/14, about 1.786.
            if (CollectionUtils.isNotEmpty(itemsA) && CollectionUtils.isNotEmpty(itemsB)) {
                linearLayoutHelper.setAspectRatio(1.0273973f);
            } else if (itemsA == null) {
                linearLayoutHelper.setAspectRatio(1.9132653f);
            } else if (itemsB == null) {           //B不存在的情况，则按图片的宽跟高比例来显示
                if (adAModules.getWidth() > 0 && adAModules.getHeight() > 0) {
                    linearLayoutHelper.setAspectRatio(adAModules.getWidth() / adAModules.getHeight());
                } else {
                    linearLayoutHelper.setAspectRatio(25 / 14f);
                }
            }
            // Margins are read from adAModules, or from adBModules when A is missing.
            if (adAModules != null) {
                linearLayoutHelper.setMargin(adAModules.getMarginLeft(), adAModules.getMarginTop(),
                        adAModules.getMarginRight(), adAModules.getMarginBottom());
            } else {
                linearLayoutHelper.setMargin(adBModules.getMarginLeft(), adBModules.getMarginTop(),
                        adBModules.getMarginRight(), adBModules.getMarginBottom());
            }
            // The banner of list A and the single ad of list B, each tap opening its item's action.
            return new ModuleBannerAdAdapter(this, getView().getContextActivity(), linearLayoutHelper,
                    R.layout.adapter_ad_ab, 1, 14, itemsA, itemsB);
        }





        /**
         * 初始化楼层标题栏
         */
        public void initHomeTitle(boolean pullToRefresh) {
            // Once built, the title adapter is only put back into adapterList if it is missing and
            // then rebound, so the branch chosen by modulePosition at first build stays.
            if (bottomListTopAdapter != null) {
                LogUtils.e("initHomeTitle notifyDataSetChanged");
                if (!adapterList.contains(bottomListTopAdapter)) {
                    adapterList.add(bottomListTopAdapter);
                }
                bottomListTopAdapter.notifyDataSetChanged();
                return;
            }
            SingleLayoutHelper linearLayoutHelper = new SingleLayoutHelper();

            // Position 0 gets the switchable title; its text and icon follow bottomListType each
            // time it is bound.
            if (modulePosition == 0) {
                LogUtils.e("initHomeTitle modulePosition == 0");
                linearLayoutHelper.setAspectRatio(5.357143f);
                linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
                bottomListTopAdapter = new BaseDelegateAdapter(getView().getContextActivity(), linearLayoutHelper,
                        R.layout.adapter_recommend_title, 1, 57) {

                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                        super.onBindViewHolder(holder, position);
                        LogUtils.e("initHomeTitle 0 onBindViewHolder");
                        if (bottomListType == BOTTOM_LIST_LIVE) {
                            holder.setText(R.id.tv_hot_live, "正在直播").setImageResource(R.id.iv_hot_down, R.mipmap.switch_icon);
                        } else {
                            holder.setText(R.id.tv_hot_live, "商品推荐").setImageResource(R.id.iv_hot_down, R.mipmap.switch_icon2);
                        }
                        // A tap toggles between the live list and the new-goods list.
                        // changeBottomList starts the refresh request, and initHomeTitle(true)
                        // then rebinds the title at once so its label matches the new type before
                        // the data arrives.
                        holder.setOnclickListener(R.id.cl_hot_live, v -> {
                            changeBottomList(bottomListType == (BOTTOM_LIST_LIVE) ? BOTTOM_LIST_NEW_GOODS : BOTTOM_LIST_LIVE);
                            initHomeTitle(true);
                        });
                    }
                };

            } else {
                // Any other position gets a static subtitle with no click handling.
                LogUtils.e("initHomeTitle modulePosition == 1");
                linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));

                linearLayoutHelper.setAspectRatio(6.25f);
                bottomListTopAdapter = new BaseDelegateAdapter(getView().getContextActivity(), linearLayoutHelper,
                        R.layout.adapter_subtitle,1, 50) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                        super.onBindViewHolder(holder, position);
                        LogUtils.e("initHomeTitle 1 onBindViewHolder");
                    }
                };
            }

            // Appended at the end. The bottom-list builders also append, so building the title
            // first keeps it ahead of the list in adapterList.
            adapterList.add(bottomListTopAdapter);
        }

        /**
         * 初始化热门商品适配器
         */
        public void initGoodsAdapter(boolean pullToRefresh) {
            // Removes every bottom-list adapter first, so at most one is in adapterList. An empty
            // goods list shows the empty-state adapter instead.
            removeHomeListAdapter();
            if (CollectionUtils.isEmpty(goodsModelList)) {
                initEmptyAdapter(pullToRefresh);
                return;
            }
            // A goods adapter built earlier is reused. Being backed by goodsModelList, it only
            // needs notifying after the list changes.
            if (goodsModeAdapter != null) {
                if (!adapterList.contains(goodsModeAdapter)) {
                    adapterList.add(goodsModeAdapter);
                }
                goodsModeAdapter.notifyDataSetChanged();
                return;
            }
            // Two equal columns (50/50) with a 12 dp side padding and 5 dp gaps.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12),  0);
            gridLayoutHelper.setVGap(SizeUtils.dp2px(5));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(5));
            gridLayoutHelper.setWeights(new float[]{50.f, 50.f});
            goodsModeAdapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper,
                    R.layout.adapter_recommend_new_mine, goodsModelList, 25) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    // The price is split at the dot into its whole and fractional parts. For
                    // example, 12.5 gives "12" in tv_price and ".5" in tv_price_minor. tv_sort
                    // shows the 1-based position.
                    GoodsListModel goodsListModel = (GoodsListModel) holder.getData();

                    if(!StringUtils.isEmpty(String.valueOf(goodsListModel.getPrice()))){
                        String[] price = StringUtils.split(String.valueOf(goodsListModel.getPrice()),".");
                        holder.setText(R.id.tv_price, price[0])
                                .setText(R.id.tv_price_minor, "." + price[1])
                                .setText(R.id.tv_distribution_price, "赚" + goodsListModel.getDistributionPrice())
                                .setText(R.id.tv_name, goodsListModel.getName())
                                .setText(R.id.tv_goods_title, ModuleContract.Presenter.this.goodsSearchModel.getSearchText())
                                .setImageUrl(R.id.iv_img, goodsListModel.getPicture())
                                .setText(R.id.tv_sales_amount, goodsListModel.getSalesAmount() + "成交").setText(R.id.tv_sort,(position + 1)+"");
                    }
                }
            };
            // A tap on a goods opens its details, as the grid's click listener (ModuleRecommendGoodsClickListener) does.
            goodsModeAdapter.setOnItemClickLitener(new BaseDelegateAdapter.OnItemClickLitener<GoodsListModel>() {
                @Override
                public void onItemClick(android.view.View view, GoodsListModel item, int position) {
                    // The goods id is passed under the goodsId key to GoodsDetailsActivity.
                    android.os.Bundle bundle = new android.os.Bundle();
                    bundle.putInt("goodsId", item.getGoodsId());
                    com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, getView().getContextActivity(),
                            com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity.class);
                }
            });

            adapterList.add(goodsModeAdapter);
        }


        /**
         * @param pullToRefresh 是否刷新，商品推荐，一二三列，竖排排列
         */
        public void initGoodsThemeAdapter(boolean pullToRefresh) {

            // Reuse path: on a refresh the existing adapter is added to adapterList again, and
            // then every adapter in the list is notified, not just this one.
            if (goodsModeAdapter != null) {
                if (pullToRefresh) {
                    adapterList.add(goodsModeAdapter);
                }
                goodsModeAdapter.notifyDataSetChanged();
                for (int i = 0; i < adapterList.size(); i++) {
                    adapterList.get(i).notifyDataSetChanged();
                }

                return;
            }

            // The span count and weights come from setColumn. Two columns use a 115:81 item ratio
            // and any other count uses 115:61.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(column);
            if (column == 2) {
                gridLayoutHelper.setAspectRatio(115 / 81f);  //两两展示宽高比
            } else {
                gridLayoutHelper.setAspectRatio(115 / 61f);
            }
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            gridLayoutHelper.setVGap(SizeUtils.dp2px(6));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(6));
            gridLayoutHelper.setWeights(columnWeights);

            goodsModeAdapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper,
                    R.layout.adapter_recommend_new_3, goodsModelList, 25) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    // The price is split at the dot, like the hot goods grid. The supplier label
                    // is set only when a name is present.
                    super.onBindViewHolder(holder, position);
                    GoodsListModel goodsListModel = (GoodsListModel) holder.getData();
                    String[] price=StringUtils.split(String.valueOf(goodsListModel.getPrice()),".");
                    holder.setText(R.id.tv_price, price[0])
                            .setText(R.id.tv_price_minor, "." + price[1])
                            .setText(R.id.tv_name, goodsListModel.getName())
                            .setImageUrl(R.id.iv_img, goodsListModel.getPicture());
                    if (!StringUtils.isEmpty(goodsListModel.getSuppliesName())) {
                        holder.setText(R.id.tv_local_supplies, goodsListModel.getSuppliesName());
                    }
                }
            };
            adapterList.add(goodsModeAdapter);
        }

        /**
         * 供应商自提点专用
         *
         * @param pullToRefresh
         */
        public void initGoodsStoreSelfAdpter(boolean pullToRefresh) {
            // Same reuse path as initGoodsThemeAdapter: re-add on refresh, then notify every
            // adapter in adapterList.
            if (goodsModeAdapter != null) {
                if (pullToRefresh) {
                    adapterList.add(goodsModeAdapter);
                }
                goodsModeAdapter.notifyDataSetChanged();
                for (int i = 0; i < adapterList.size(); i++) {
                    adapterList.get(i).notifyDataSetChanged();
                }

                return;
            }
            // A single linear column with 12 dp side margins and 7 dp dividers, backed by
            // goodsModelList.
            LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper(column);

            gridLayoutHelper.setMargin(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            gridLayoutHelper.setDividerHeight(SizeUtils.dp2px(7));

            goodsModeAdapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper,
                    R.layout.adp_store_self_list, goodsModelList, 25) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    GoodsListModel goodsListModel = (GoodsListModel) holder.getData();
                    String[] price=StringUtils.split(String.valueOf(goodsListModel.getPrice()),".");
                    holder.setText(R.id.tv_content, goodsListModel.getName())
                            .setText(R.id.tv_price, price[0])
                            .setText(R.id.tv_price_minor, "." + price[1])
                            .setImageUrl(R.id.riv_pic, goodsListModel.getPicture());
                }
            };
            adapterList.add(goodsModeAdapter);
        }

        /**
         * amk专用
         */
        public void initGoodsAmkStrictSelectAdapter(boolean pullToRefresh) {
            // Same reuse path as the other goods builders.
            if (goodsModeAdapter != null) {
                if (pullToRefresh) {
                    adapterList.add(goodsModeAdapter);
                }
                goodsModeAdapter.notifyDataSetChanged();
                for (int i = 0; i < adapterList.size(); i++) {
                    adapterList.get(i).notifyDataSetChanged();
                }

                return;
            }
            LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper(column);

            gridLayoutHelper.setMargin(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            gridLayoutHelper.setDividerHeight(SizeUtils.dp2px(7));

            // Although stored in goodsModeAdapter, this adapter is backed by
            // giftPackageListModelList and binds GiftPackageListModel rows.
            goodsModeAdapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper,
                    R.layout.adp_strict_select_list, giftPackageListModelList, 25) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    GiftPackageListModel model = (GiftPackageListModel) holder.getData();
                    String[] price=StringUtils.split(String.valueOf(model.getPrice()),".");
                    holder.setText(R.id.tv_content, model.getName())
                            .setText(R.id.tv_price, price[0])
                            .setText(R.id.tv_price_minor, "." + price[1])
                            .setImageUrl(R.id.riv_pic, model.getPicture());
                }
            };
            adapterList.add(goodsModeAdapter);
        }

        /**
         * 初始化种草列表适配器
         */
        public void initGrassAdapter(boolean pullToRefresh) {
            // Follows the same order as initGoodsAdapter: clear the bottom adapters, fall back to
            // the empty state, reuse the built adapter, or build a new one.
            removeHomeListAdapter();
            if (CollectionUtils.isEmpty(commentList)) {
                initEmptyAdapter(pullToRefresh);
                return;
            }
            if (grassListAdapter != null) {
                if (!adapterList.contains(grassListAdapter)) {
                    adapterList.add(grassListAdapter);
                }
                grassListAdapter.notifyDataSetChanged();
                return;
            }
            // Two staggered lanes. The gap of 20 and bottom margin of 20 are raw pixels, while the
            // side padding is converted from dp.
            StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
            staggeredGridLayoutHelper.setLane(2);             //设置纵向模式展示两列
            staggeredGridLayoutHelper.setHGap(20);
            staggeredGridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            staggeredGridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12),  0);
            staggeredGridLayoutHelper.setMarginBottom(20);
            grassListAdapter = new BaseDelegateAdapter(getView().getContextActivity(), staggeredGridLayoutHelper,
                    R.layout.adapter_knowledge_new, commentList, 65) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    GrowgrassPageModel homeModulesBean = (GrowgrassPageModel) holder.getData();
                    ImageView gweidu1 = holder.getView(R.id.gweidu1);
                    ImageView gweidu2 = holder.getView(R.id.gweidu2);
                    TextView tvGoodsName = holder.getView(R.id.tv_goodsName);
                    TextView tvhome = holder.getView(R.id.tv_homeName);
                    TextView tvPrice = holder.getView(R.id.tv_price);
                    TextView tv_price_minor = holder.getView(R.id.tv_price_minor);
                    // Each step needs the post, its community and its image list to be present,
                    // and otherwise leaves the views as they are.
                    if (homeModulesBean != null) {
                        if (homeModulesBean.getCommunity() != null) {
                            if (homeModulesBean.getCommunity().getImgUrls() != null ) {
                                // The goods overlay is hidden only when the post has fewer than
                                // three images and no linked goods. In every other case all six
                                // overlay views are shown.
                                if (homeModulesBean.getCommunity().getImgUrls().size() < 3 && CollectionUtils.isEmpty(homeModulesBean.getCommodities())) {
                                    gweidu1.setVisibility(android.view.View.GONE);
                                    gweidu2.setVisibility(android.view.View.GONE);
                                    tvhome.setVisibility(android.view.View.GONE);
                                    tvGoodsName.setVisibility(android.view.View.GONE);
                                    tvPrice.setVisibility(android.view.View.GONE);
                                    tv_price_minor.setVisibility(android.view.View.GONE);
                                } else {
                                    gweidu1.setVisibility(android.view.View.VISIBLE);
                                    gweidu2.setVisibility(android.view.View.VISIBLE);
                                    tvhome.setVisibility(android.view.View.VISIBLE);
                                    tvGoodsName.setVisibility(android.view.View.VISIBLE);
                                    tvPrice.setVisibility(android.view.View.VISIBLE);
                                    tv_price_minor.setVisibility(android.view.View.VISIBLE);
                                }
                                if (!CollectionUtils.isEmpty(homeModulesBean.getCommodities())) {
                                    // Only the first linked goods is shown. "19.90" splits into
                                    // "19" and ".90". A price with more than one dot, such as
                                    // "1.2.3", shows "1.2." in tvPrice and leaves tv_price_minor
                                    // as it was.
                                    String[] str_price = StringUtils.split(homeModulesBean.getCommodities().get(0).getPrice(), ".");
                                    if (str_price.length > 2)
                                        tvPrice.setText(str_price[0] + "." + str_price[1] + ".");
                                    else {
                                        tvPrice.setText(str_price[0]);
                                        tv_price_minor.setText(str_price.length > 1 ? "." + str_price[1] : "");
                                    }
                                    tvGoodsName.setText(homeModulesBean.getCommodities().get(0).getName() + "");
                                    // The supplier label is shown only for a non-empty name, which
                                    // overrides the visibility set above.
                                    if(!StringUtils.isEmpty(homeModulesBean.getCommodities().get(0).getSuppliesName())) {
                                        tvhome.setVisibility(android.view.View.VISIBLE);
                                        tvhome.setText(homeModulesBean.getCommodities().get(0).getSuppliesName() + "");
                                    }else{
                                        tvhome.setVisibility(android.view.View.GONE);
                                    }
                                }
                                // The cover is the first image, set only when the list is not
                                // empty.
                                if (!homeModulesBean.getCommunity().getImgUrls().isEmpty())
                                    holder.setImageUrl(R.id.iv_img, homeModulesBean.getCommunity().getImgUrls().get(0));
                            }
                        }
                    }
                }
            };
            adapterList.add(grassListAdapter);
        }


        //收藏
        public void setUserAction(UserActionModel model, int position, TextView tv) {
            // Toggles the collect state of the post at position in commentList and updates tv, its
            // count view. The loading dialog is closed in both onNext and onError.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(model), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<Object> model) {
                    // On success the state is flipped locally without reading the response. 0
                    // becomes 1 with the count raised by one, so 5 becomes 6, and 1 becomes 0 with
                    // the count lowered by one.
                    if (commentList.get(position).getIsCollection() == 0) {
                        commentList.get(position).setIsCollection(1);
                        int num = commentList.get(position).getCommunity().getCollectionAmount();
                        commentList.get(position).getCommunity().setCollectionAmount(num + 1);
                    } else {
                        commentList.get(position).setIsCollection(0);
                        int num = commentList.get(position).getCommunity().getCollectionAmount();
                        commentList.get(position).getCommunity().setCollectionAmount(num - 1);
                    }
                    LoadingDialog.dismissLoadDialog();
                    tv.setText(commentList.get(position).getCommunity().getCollectionAmount() + "");
                    // The icon and text colour follow the new state: the plain icon in grey when
                    // not collected, the red icon in pink when collected.
                    if (commentList.get(position).getIsCollection() == 0) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                        tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                    } else {
                        tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                        tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                    }
                }


                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    LoadingDialog.dismissLoadDialog();
                    // A failure shows the message and leaves the post's state and count unchanged.
                    getView().showToast(ex.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * 初始化直播列表
         */
        public void initLiveAdapter(boolean pullToRefresh) {
            // Follows the same remove, empty, reuse or build order as the other bottom-list
            // builders.
            removeHomeListAdapter();
            if (CollectionUtils.isEmpty(liveList)) {
                initEmptyAdapter(pullToRefresh);
                return;
            }
            if (liveListAdapter != null) {
                if (!adapterList.contains(liveListAdapter)) {
                    adapterList.add(liveListAdapter);
                }
                liveListAdapter.notifyDataSetChanged();
                return;
            }
            // A two-column grid with 9 dp horizontal and 12 dp vertical gaps. Auto expand is
            // switched off.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setHGap(SizeUtils.dp2px(9));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(12));
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12),  0);
            gridLayoutHelper.setMarginBottom(20);
            gridLayoutHelper.setAutoExpand(false);


            // Each live room uses LiveListHolder, and a tap opens that room through LiveUtils with
            // the tapped item's data.
            liveListAdapter = new VBaseAdapter<LiveListModel>(getView().getContextActivity(),66)
                    .setLayout(R.layout.adp_live_list)
                    .setLayoutHelper(gridLayoutHelper)
                    .setHolder(LiveListHolder.class)
                    .setItemClickListener((view, position, data) -> LiveUtils.openLiveRoom(data))
                    .setData(liveList);

            adapterList.add(liveListAdapter);
        }

        /**
         * 初始化空列表适配器
         */
        public void initEmptyAdapter(boolean pullToRefresh) {
            // Clears the other bottom adapters first, so the empty state never sits beside a list.
            // A built empty adapter is only re-added and notified.
            removeHomeListAdapter();
            if (emptyAdapter != null) {
                if (!adapterList.contains(emptyAdapter)) {
                    adapterList.add(emptyAdapter);
                }
                emptyAdapter.notifyDataSetChanged();
                return;
            }
            SingleLayoutHelper linearLayoutHelper = new SingleLayoutHelper();

            // A single row whose item is an empty string. A child click asks the view to reload
            // the bottom list as a refresh.
            emptyAdapter=new VBaseAdapter<String>(getView().getContextActivity(),72)
                    .setLayout(R.layout.layout_empty)
                    .setLayoutHelper(linearLayoutHelper)
                    .setHolder(EmptyHolder.class)
                    .setChildClickListener(new VBaseHolder.OnItemChildClickListener() {
                        @Override
                        public void onItemClick(android.view.View view, int position, Object data) {
                            getView().getBottomListData(true);
                        }
                    })
                    .setItem("");

            adapterList.add(emptyAdapter);
        }


        /**
         * 移除底部列表适配器
         */
        private void removeHomeListAdapter() {
            // Removes only the four bottom-list adapters, each by reference, and skips any that
            // are not built yet. The title and module adapters stay.
            if (grassListAdapter != null) {
                adapterList.remove(grassListAdapter);
            }

            if (liveListAdapter != null) {
                adapterList.remove(liveListAdapter);
            }


            if (goodsModeAdapter != null) {
                adapterList.remove(goodsModeAdapter);
            }

            if (emptyAdapter != null) {
                adapterList.remove(emptyAdapter);
            }

        }

        /**
         * @param bottomListType 刷新底部列表类型
         */
        final void changeBottomList(int bottomListType) {
            // Picking the current type does nothing, so the list is not reloaded.
            if (this.bottomListType == bottomListType) {
                return;
            }
            this.bottomListType = bottomListType;
            // A new type is always loaded as a refresh, which resets pageNo to 1 and clears that
            // type's list when its response arrives.
            requestBottomListData(true);
        }

        public void requestBottomListData(boolean pullToRefresh) {
            // Only the four BOTTOM_LIST values start a request; any other type does nothing.
            switch (bottomListType) {
                case BOTTOM_LIST_NEW_GOODS:
                    getNewGoodsList(pullToRefresh);
                    break;
                case BOTTOM_LIST_GOODS:
                    getGoodsList(pullToRefresh);
                    break;
                case BOTTOM_LIST_LIVE:
                    requestLiveList(pullToRefresh);
                    break;
                case BOTTOM_LIST_GRASS:
                    getGrowgrassTheme(pullToRefresh);
                    break;

            }
        }

        /**
         * 底部列表切换时刷新列表UI
         */
        public void changeBottomListView(boolean pullToRefresh) {
            // New goods and goods share initGoodsAdapter, since both fill goodsModelList.
            switch (bottomListType) {
                case BOTTOM_LIST_NEW_GOODS:
                case BOTTOM_LIST_GOODS:
                    initGoodsAdapter(pullToRefresh);
                    break;
                case BOTTOM_LIST_LIVE:
                    initLiveAdapter(pullToRefresh);
                    break;
                case BOTTOM_LIST_GRASS:
                    initGrassAdapter(pullToRefresh);
                    break;
            }

        }

        /**
         * 请求获取直播列表
         *
         * @param pullToRefresh
         */
        private void requestLiveList(final boolean pullToRefresh) {
            // Pages are counted the same way as the other lists, but the body names them pageNum
            // and pageSize.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNo);
            map.put("pageSize", 20);

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getLiveList(ApiRequests.toJsonBody(map)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<LiveListModel>>>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<LiveListModel>>> model) {
                    if (liveList == null) {
                        liveList = new ArrayList<>();
                    } else if (pullToRefresh) {
                        liveList.clear();
                    }
                    // Either a missing data wrapper or an empty content list counts as an empty
                    // page.
                    if (model.getData() == null || CollectionUtils.isEmpty(model.getData().getContent())) {
                        getView().setBottomListView(pullToRefresh, true);
                    } else {
                        liveList.addAll(model.getData().getContent());
                        // The end of the list is checked the same way as the goods list: fewer
                        // than pageNo times 20 rooms in total means no more pages.
                        getView().setBottomListView(pullToRefresh, !(liveList.size() >= (pageNo * 20)));
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    // A failed load-more steps pageNo back, so the same page is asked for again.
                    if (!pullToRefresh) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh, ex.code, ex.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

    }

    /**
     * The view gets the module list through the generic showContent and does the bottom-list
     * plumbing: the presenter asks it to fetch the next data and tells it when a page has loaded.
     */
    public interface View extends LayoutContract.View<List<HomeModulesBean>> {
        /**
         * Called with homePageModel's colour, only when that colour is not empty.
         */
        void setBgColor(String color);

        /**
         * Called after the modules are shown and from the empty-state retry, with true for a
         * refresh. The presenter relies on the view to start the bottom-list request from here.
         */
        void getBottomListData(boolean pullToRefresh);

        /**
         * isEmpty is true when the page came back empty or the accumulated rows are fewer than
         * pageNo times 20.
         */
        void setBottomListView(boolean pullToRefresh, boolean isEmpty);

        void setBanner(Banner banner, List<HomeItemsBean> homeItemsBeans);

        void setHomeScrollList(List<HomeScrollModel> homeScrollList);

        void setTitleBarChanage(boolean b);

        void setTextScroll(VerticalScrollLayout textScroll);

    }
}
