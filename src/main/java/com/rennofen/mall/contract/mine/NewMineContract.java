/*
 * Defines the view contract for the personal-center screen and a presenter that fills it from the
 * shared HTTP manager. Each request is bound to the view's lifecycle provider, and its callback
 * either hands the data to a view method or opens another screen. The presenter also builds
 * vlayout grid adapters for the recommendation list and the browse-history list, binding goods
 * images, prices, tags and click-through to the goods detail page. Paging state in pageNo is
 * shared by getCommodityList and getBrowseGoods, and the history adapter and its list are kept and
 * reused across refreshes. attachView must run before getCommodityList, and initBrowerGoodsList
 * before initGoodsHome.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.amguest.ExaminationModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.mine.NewBehavoirDataModel;
import com.rennofen.mall.model.mine.UserBalanceModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.amguest.activity.MyAMGuestActivity;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMineContract {
    /**
     * The list type given to BaseLceView is the goods list, so showContent and showError receive
     * the pages built by getCommodityList and the browse-history error path.
     */
    public interface View extends BaseLceView<List<GoodsListModel>> {
        /**
         * 设置个人信息
         */
        void setUserInfo(UserInfoModel model);

        /**
         * 设置个人余额
         */
        void setUserBalance(UserBalanceModel model);

        /**
         * 显示升级弹窗
         */
        void showUpgradeDialog(ExaminationModel model);

        /**
         * Called by getBrowseGoods with one page of browse history; the list is the raw response
         * data and may be null.
         */
        void showEmptyGoods(boolean pulltorefresh, List<GoodsListModel> listModels);
        /**
         * Receives the behavior-analysis data from getBehaviorData as it comes from the response,
         * without any checks.
         */
        void showBehaviorData(NewBehavoirDataModel newBehavoirDataModel);
    }

    public static class Presenter extends BasePresenterNull<NewMineContract.View> {

        /**
         * Replaced by each successful getUserInfo response, including with null when the response
         * carries no data.
         */
        UserInfoModel userInfoModel;
        /**
         * One page counter written by both getCommodityList and getBrowseGoods, so a call to one
         * moves the page the other will request next.
         */
        int pageNo = 1;
        /**
         * Used only by getCommodityList, as the page number at which load-more is switched off; it
         * is not the size of a page.
         */
        int pageCount = 10;
        /**
         * Created in attachView and reused, so each getCommodityList call overwrites its paging
         * fields before building the request body.
         */
        GoodsSearchModel goodsSearchModel;
        /**
         * Created on the first response and kept, so load-more pages are appended to the same list
         * object that the view already holds.
         */
        List<GoodsListModel> goodsModelList;

        public UserInfoModel getUserInfoModel() {
            // Creating the model lazily means callers get an empty model instead of null before
            // the first response, or after a response whose data was null.
            if (userInfoModel == null) {
                userInfoModel = new UserInfoModel();
            }
            return userInfoModel;
        }


        @Override
        public void attachView(NewMineContract.View view) {
            // The search model is created here and nowhere else, so getCommodityList has no model
            // to fill if it runs before the view is attached.
            super.attachView(view);
            goodsSearchModel = new GoodsSearchModel();
        }

        public void getUserInfo() {
            // When no user is logged in neither request is sent and the view keeps whatever it
            // already shows.
            if (!UserSpHelper.isLoggedIn()) {
                return;
            }
            //获取个人信息
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getUserInfo(),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserInfoModel>>() {
                        @Override
                        public void onNext(BaseModel<UserInfoModel> userInfoModelBaseModel) {
                            // The model is cached before the view is updated so that
                            // getUserInfoModel returns the fresh data to any code the view runs
                            // from setUserInfo.
                            userInfoModel = userInfoModelBaseModel.getData();
                            getView().setUserInfo(userInfoModelBaseModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
            //获取余额
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getUserBalance(),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserBalanceModel>>() {
                        @Override
                        public void onNext(BaseModel<UserBalanceModel> balanceModelBaseModel) {
                            getView().setUserBalance(balanceModelBaseModel.getData());
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }


        /**
         * 获取商品列表
         *
         * @param pulltorefresh true 下拉刷新， false 上啦添加数据
         * @param smartRefreshLayout
         */
        public void getCommodityList(boolean pulltorefresh, SmartRefreshLayout smartRefreshLayout) {
            // The page number is changed before the request is sent, so a load-more moves the
            // counter even if that request later fails.
            if (pulltorefresh) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }

            // With pageCount 10, a refresh sets pageNo to 1 and enables load-more; after nine
            // load-mores pageNo reaches 10 and load-more is disabled, so page 10 is the last page
            // requested this way.
            if (pageNo >= pageCount) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else  {
                smartRefreshLayout.setEnableLoadMore(true);
            }
            goodsSearchModel.setPageNo(pageNo);
            // Each page asks for six goods, independent of pageCount; the sort type value is
            // passed on as it is.
            goodsSearchModel.setPageSize(6);
            goodsSearchModel.setSortType(7);
            // The search model is turned into a map and then a JSON body, so the three setters
            // above must run before this line.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getModuleGoodsSearchMap())), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                @Override
                public void onNext(BaseModel<List<GoodsListModel>> listBaseModel) {
                    if (goodsModelList == null) {
                        goodsModelList = new ArrayList<>();
                    }
                    // A refresh empties the list only when the response arrives, so the old items
                    // stay visible until new data is ready.
                    if (pulltorefresh) {
                        goodsModelList.clear();
                    }
                    // A null data field adds nothing, but showContent still runs so the view can
                    // end its refresh or load-more state.
                    if (listBaseModel.getData() != null) {
                        goodsModelList.addAll(listBaseModel.getData());
                    }

                    getView().showContent(pulltorefresh, goodsModelList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // pageNo is not changed here, so after a failed load-more the next load-more
                    // asks for the page after the one that failed.
                    getView().showError(pulltorefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

        /**
         * 获取审核信息并显示升级弹窗
         */
        public void getExamination() {
            // The user id is read from the stored user at call time and goes into the request, and
            // the dialog is shown with whatever data the response returns.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getExamination(UserSpHelper.getUser().getId()), getView().getLifecycleProvider(), new RequestCallback<BaseModel<ExaminationModel>>() {
                @Override
                public void onNext(BaseModel<ExaminationModel> listBaseModel) {
                    getView().showUpgradeDialog(listBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

        /**
         * Returns a list holding only the recommendation grid, ready to hand to a DelegateAdapter.
         */
        public List<DelegateAdapter.Adapter> initAdapter(List<GoodsListModel> goodsListModels ) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initRecommend(goodsListModels));
            return adapters;
        }

        public BaseDelegateAdapter initRecommend(final List<GoodsListModel> list) {
            // Three equal columns, each weighted 33.3, with 4 dp gaps, 12 dp side padding and a
            // fixed aspect ratio given to the helper.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setAspectRatio(1.5806452f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});
            // The adapter keeps this list reference, so changes to the same list appear after a
            // notify call without building a new adapter.
            return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_recommend, list, 14) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // The item is read by position from the captured list, so the position must be
                    // within that list's current size.
                    final GoodsListModel model = list.get(position);
                    ImageView ivPic = holder.getView(R.id.iv_pic);
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    TextView tvPrice = holder.getView(R.id.tv_price);
                    TextView tvPriceOld = holder.getView(R.id.tv_price_old);
                    ImageLoaderUtil.loadImageWithPlaceholder(model.getImgUrl(), ivPic, R.drawable.default_loading);
                    tvTitle.setText(model.getGoodsName());
                    // Both prices are formatted to two decimals rounded down, then placed into the
                    // cart money string; the old price is also struck through.
                    tvPrice.setText(getView().getContextActivity().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(model.getPrice())));
                    tvPriceOld.setText(getView().getContextActivity().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(model.getMarketPrice())));
                    ViewUtils.applyStrikeThrough(tvPriceOld);
                    holder.getView(R.id.rl).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            Bundle bundle = new Bundle();
                            // The goods id is read from the list when the click happens, not when
                            // the row was bound, so it follows any change to the list in between.
                            bundle.putInt("goodsId", list.get(position).getGoodsId());
                            ActivityUtils.startActivity(bundle,getView().getContextActivity(), GoodsDetailsActivity.class);
                        }
                    });
                }
            };
        }

        /**
         * 请求后跳转余额页面
         */
        public void redUseBalance() {
            // The balance screen opens whether this request succeeds or fails; the response body
            // is not read.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().redUseBalance(),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<String>>() {
                        @Override
                        public void onNext(BaseModel<String> stringBaseModel) {
                            ARouter.getInstance().build("/mine/MyBalanceActivity").navigation();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            ARouter.getInstance().build("/mine/MyBalanceActivity").navigation();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

        /**
         * 我的积分
         */
        public void redCredit() {
            // As with redUseBalance, the points screen is opened after the request on both success
            // and error, and the response is ignored.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().redCredit(),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<String>>() {
                        @Override
                        public void onNext(BaseModel<String> stringBaseModel) {

                            ARouter.getInstance().build("/mine/MyIntegralActivity").navigation();

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            ARouter.getInstance().build("/mine/MyIntegralActivity").navigation();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

        /**
         * A null model returns early, before any request is sent and before any screen opens.
         */
        public void redAmGuestNum(final UserInfoModel dataBean ) {
            if (dataBean == null) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().redAmGuestNum(),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<String>>() {
                        @Override
                        public void onNext(BaseModel<String> stringBaseModel) {
                            // The counts come from the model passed in when the method was called,
                            // not from the response, so both success and error open the screen
                            // with the same extras.
                            Intent intent = new Intent(getView().getContextActivity(), MyAMGuestActivity.class);
                            intent.putExtra("straightNum",dataBean.getAmGuestStraightNum());
                            intent.putExtra("indirectNum",dataBean.getAmGuestIndirectNum());
                            getView().getContextActivity().startActivity(intent);

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            Intent intent = new Intent(getView().getContextActivity(), MyAMGuestActivity.class);
                            intent.putExtra("straightNum",dataBean.getAmGuestStraightNum());
                            intent.putExtra("indirectNum",dataBean.getAmGuestIndirectNum());
                            getView().getContextActivity().startActivity(intent);

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

        /**
         * 获取行为分析数据
         * */
        public void getBehaviorData() {
            // Only onNext is overridden here; the view is called only when a response arrives.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBehaviorData(),
                    getView().getLifecycleProvider(), new SimpleCallback<BaseModel<NewBehavoirDataModel>>() {
                        @Override
                        public void onNext(BaseModel<NewBehavoirDataModel> baseModel) {
                            getView().showBehaviorData(baseModel.getData());
                        }
                    });
        }

        /**
         * 获取浏览历史数据
         * */
        public void getBrowseGoods(final boolean isPulltorefresh) {
            // A refresh starts again from page 1; otherwise the shared counter moves one page
            // ahead before the request is sent.
            if(isPulltorefresh){
                pageNo = 1;
            }else {
                pageNo++;
            }

            Map<String,Object> params = new HashMap<>();
            params.put("pageNo",pageNo);
            // Each history page asks for 30 items; the category type value is passed on as it is.
            params.put("pageSize",30);
            params.put("categoryTypes",2);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBrowseGoods(ApiRequests.toJsonBody(params)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                @Override
                public void onNext(BaseModel<List<GoodsListModel>> baseModel) {
                    // A null response makes no view call at all, while a response with null data
                    // still reaches showEmptyGoods.
                    if(baseModel != null){
                        getView().showEmptyGoods(isPulltorefresh,baseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // On error the view gets an empty list through showContent rather than
                    // showEmptyGoods, so a failed request takes a different view path from an
                    // empty result. A failed load-more gives its page back for the next try.
                    if (!isPulltorefresh) {
                        pageNo--;
                    }
                    getView().showContent(isPulltorefresh,new ArrayList<GoodsListModel>());
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

        /**
         * Kept across calls so the vlayout root can hold on to the same list object while it is
         * cleared and filled again.
         */
        List<DelegateAdapter.Adapter> adapterList;
        /**
         * Built once on the first call to initGoodsHome and reused after that, together with the
         * list it was given at that time.
         */
        BaseDelegateAdapter goodsModeAdapter;
        /**
         * Refresh clears the kept list before initGoodsHome adds to it, and load-more keeps it;
         * the same list object is returned each time.
         */
        public  List<DelegateAdapter.Adapter> initBrowerGoodsList(boolean isPulltorefresh ,final List<GoodsListModel> list){
            if (adapterList == null) {
                adapterList = new ArrayList<>();
            }
            if(isPulltorefresh){
                adapterList.clear();
            }
            initGoodsHome(isPulltorefresh,list);
            return adapterList;
        }

        public void initGoodsHome(boolean isPulltorefresh,final List<GoodsListModel> list) {
            // Once the adapter exists, the list argument is not used here; the adapter keeps
            // binding its first list, so new data reaches the screen only if the caller changes
            // that same list object.
            if(goodsModeAdapter !=null){
                if(isPulltorefresh){
                    // After a refresh the list was just cleared, so the kept adapter is added
                    // back; on load-more it is already there and is only notified.
                    adapterList.add(goodsModeAdapter);
                }
                goodsModeAdapter.notifyDataSetChanged();

                // Every adapter in the kept list is notified, which includes goodsModeAdapter a
                // second time.
                for (int i = 0; i < adapterList.size(); i++) {
                    adapterList.get(i).notifyDataSetChanged();
                }
                return;
            }
            // Two equal columns with 5 dp gaps on the shared background color; this method expects
            // adapterList to exist already, as created by initBrowerGoodsList.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(5));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(5));
            gridLayoutHelper.setWeights(new float[]{50f, 50f});
            goodsModeAdapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_recommend_new_mine, list, 25) {

                // Holds one measured width for the whole adapter, so the measuring below happens
                // on the first bind only.
                int width = 0;
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);

                    GoodsListModel model = list.get(position);
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    TextView tvPrice = holder.getView(R.id.tv_price);
                    TextView tvPriceOld = holder.getView(R.id.tv_price_old);
                    ImageView image = holder.getView(R.id.iv_pic);
                    ImageLoaderUtil.loadImageWithPlaceholder(model.getImgUrl(), image, R.drawable.default_loading);

                    // 首次绑定时测量条目宽度，之后复用
                    if (width == 0) {
                        int[] measureArr = SizeUtils.measureView(holder.getView(R.id.rl));
                        // The measured row width plus 120 px is kept; for example, a 300 px
                        // measure gives 420 px, which px2dp on a 3x density screen turns into 140.
                        width = measureArr[0]+ 120;

                        LogUtils.e("zh width="+width + "measureArr="+ measureArr[0]);
                    }

                    // The same converted value is passed for both sizes, so the picture in every
                    // row gets the size worked out on the first bind.
                    ViewLayoutUtil.setRelativeSize(holder.getView(R.id.iv_pic), SizeUtils.px2dp(width), SizeUtils.px2dp(width), true);
                    // The current price is shown as a bare two-decimal number, rounded down, while
                    // the old price below is wrapped in the cart money string.
                    tvPrice.setText(ViewUtils.formatTwoDecimalsDown(model.getPrice()));
                    tvPriceOld.setText(getView().getContextActivity().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(model.getMarketPrice())));
                    ViewUtils.applyStrikeThrough(tvPriceOld);

                    holder.getView(R.id.rl).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId", list.get(position).getGoodsId());
                            ActivityUtils.startActivity(bundle,getView().getContextActivity(), GoodsDetailsActivity.class);
                        }
                    });
                    TagFlowLayout tagFlowLayout = holder.getView(R.id.goodsTaglayout);
                    if (!StringUtils.isEmpty(model.getGoodsTag())) {
                        // A tag string such as "a,b" becomes two tags; a null or empty string
                        // hides the layout below.
                        final String[] strings = model.getGoodsTag().split(",");
                        tagFlowLayout.setVisibility(android.view.View.VISIBLE);
                        tagFlowLayout.setAdapter(new TagAdapter<String>(strings) {
                            @Override
                            public android.view.View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(tagFlowLayout.getContext()).inflate(R.layout.adapter_flow_recommend_tags, tagFlowLayout, false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                    }else{
                        // INVISIBLE rather than GONE keeps the tag row's space, so rows with and
                        // without tags keep the same height.
                        tagFlowLayout.setVisibility(android.view.View.INVISIBLE);
                    }
                    TagFlowLayout flowLayout = holder.getView(R.id.flowlayout);
                    if (model.getActTag() != null && model.getActTag().size() > 0) {
                        flowLayout.setVisibility(android.view.View.VISIBLE);
                        flowLayout.setAdapter(new TagAdapter<String>(model.getActTag()) {
                            @Override
                            public android.view.View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.adapter_flow_recommend_goods, flowLayout, false);
                                tv.setText(s);
                                // The 包税 tag gets the F72E2E background and text color; every
                                // other activity tag gets the EB8715 pair.
                                if("包税".equals(s)){
                                    tv.setBackgroundResource(R.drawable.bg_discount_f72e2e_ffffff);
                                    tv.setTextColor(tv.getResources().getColor(R.color.color_F72E2E));
                                }else{
                                    tv.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
                                    tv.setTextColor(tv.getResources().getColor(R.color.color_EB8715));
                                }
                                return tv;
                            }
                        });
                    } else {
                        flowLayout.setVisibility(android.view.View.INVISIBLE);
                    }
                    // Overseas purchase is checked first, so a goods item that is also self-pickup
                    // shows only the overseas badge.
                    if(model.isOverseasPurchase()){
                        // Builds the title as a padded badge label with a colored background,
                        // white 10-size text and d(10), followed by the goods name.
                        SpanUtils.with(tvTitle)
                                .append( "  "+tvTitle.getResources().getString(R.string.overseas_purchase) + "  ")
                                .setBackgroundColor(tvTitle.getResources().getColor(R.color.color_F72E2E))
                                .d(10)
                                .setForegroundColor(tvTitle.getResources().getColor(R.color.color_ffffff))
                                .setFontSize(10, true)
                                .append( "  " +model.getGoodsName()).create();
                    } else if(model.isSelfPickup()){
                        SpanUtils.with(tvTitle)
                                .append( "  "+tvTitle.getResources().getString(R.string.store_self) + "  ")
                                .setBackgroundColor(tvTitle.getResources().getColor(R.color.color_FF0D86))
                                .d(10)
                                .setForegroundColor(tvTitle.getResources().getColor(R.color.color_ffffff))
                                .setFontSize(10, true)
                                .append( "  " +model.getGoodsName()).create();
                    } else {
                        tvTitle.setText(model.getGoodsName());
                    }
                    TextView tvShare = holder.getView(R.id.tv_share);
                    // The share text takes the start and end reward, each formatted to two
                    // decimals using formatTwoDecimalsFloor.
                    tvShare.setText(tvShare.getResources().getString(R.string.qg_amk_up2, ViewUtils.formatTwoDecimalsFloor(model.getShareRewardStart()), ViewUtils.formatTwoDecimalsFloor(model.getShareRewardEnd())));

                }
            };
            // Only reached on the first call, which puts the new adapter into the list that
            // initBrowerGoodsList returns.
            adapterList.add(goodsModeAdapter);
        }
    }
}
