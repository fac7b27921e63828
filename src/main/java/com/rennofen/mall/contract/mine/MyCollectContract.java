/*
 * Contract for a collections screen. View adds an updateAdapter hook to the base loading view.
 * Presenter loads paged lists of collected goods and of collected notes, deletes a collected goods
 * item, follows a user, toggles a like, and builds the vlayout sub-adapters that render notes.
 * Results accumulate in beanList or commentList and are pushed to the view with showContent, and
 * failures go to showError. One pageNo counter is shared by the goods and note loaders, and each
 * request is bound to the view's lifecycle provider.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.GrowgrassListModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.model.mine.CollectGoodsModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyCollectContract {

    public interface View extends BaseLceView {
        /**
         * setAttention calls this with the followed member's id after the server accepts the
         * follow.
         */
        void updateAdapter(int userid);
    }

    public static class Presenter extends BasePresenter<MyCollectContract.View> {
        /**
         * Page counter shared by getCollectGoods and getCollectList. It starts at 1 and goes back
         * to 1 on a refresh or when the list being loaded is empty.
         */
        int pageNo = 1;
        /**
         * Collected goods across all loaded pages: a refresh clears it and each later page appends
         * to it.
         */
        List<CollectGoodsModel.ListBean> beanList = new ArrayList<>();

        public List<CollectGoodsModel.ListBean> getBeanList() {
            return beanList;
        }

        public void getCollectGoods(boolean pullToRefresh) {
            // The previous page is kept so a failed request can roll pageNo back, and the next
            // load then asks for the same page again.
            final int prevPageNo = pageNo;
            // Example with 20 items per page: after pages 1 and 2 are loaded, a non-refresh call
            // asks for page 3, while a refresh or an empty list asks for page 1.
            if (pullToRefresh || beanList == null || beanList.size() == 0) {
                pageNo =1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCollectGoodsList(ApiRequests.buildPagedBody(pageNo, 20)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<CollectGoodsModel>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<CollectGoodsModel> collectGoodsModelBaseModel) {
                            // The old list is cleared only once the response arrives, so it stays
                            // in place while a refresh is in flight.
                            if (pullToRefresh) {
                                beanList.clear();
                            }
                            beanList.addAll(collectGoodsModelBaseModel.getData().getList());
                            // The whole accumulated list is passed, not just the page that just
                            // arrived.
                            getView().showContent(pullToRefresh, beanList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Example: pageNo went from 2 to 3 for this request, so a failure sets
                            // it back to 2 and the next scroll asks for page 3 again.
                            pageNo = prevPageNo;
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public void delCollect(CollectGoodsModel.ListBean data) {
            // The request body carries a one-element id list built from the goods id.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteCollect(ApiRequests.buildSingleIdListBody(data.getGoodsId())),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            // remove(Object) drops the first element equal to data, and the list
                            // is then shown again without the refresh flag.
                            beanList.remove(data);
                            getView().showContent(false, beanList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Collected notes of the type loaded most recently, created on the first response.
         * setUserAction indexes into this list by position.
         */
        List<GrowgrassPageModel> commentList;

        /**
         * @param pullToRefresh 是否下拉刷新
         * @param type          0，成长笔记 ；1，致知；2，问答
         */
        public void getCollectList(boolean pullToRefresh, int type) {
            // The page is chosen from commentList before dispatch, so each type loader reads the
            // pageNo set here. Example: with one page of notes loaded, a non-refresh call moves
            // pageNo from 1 to 2.
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }

            // Only types 0, 1 and 2 send a request.
            if (type == 0) {
                getCollectGrowgraassList(pullToRefresh);
            } else if (type == 1) {
                getCollectKnowledgeList(pullToRefresh);
            } else if (type == 2) {
                getCollectQuestionList(pullToRefresh);
            }

        }

        public void getCollectGrowgraassList(boolean pullToRefresh) {
            // Asks for page pageNo with 20 items, so pageNo must already have been set by
            // getCollectList.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCollectGrowgrassList(pageNo, 20),
                    getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(GrowgrassListModel growgrassPageModels) {
                            // A null data field in the response adds nothing, but the current list
                            // is still shown again.
                            if (commentList == null) {
                                commentList = new ArrayList<>();
                            }
                            // A refresh replaces the list with this page, and any other load
                            // appends the page to it.
                            if (pullToRefresh) {
                                commentList.clear();
                            }
                            if (growgrassPageModels.getData() != null) {
                                commentList.addAll(growgrassPageModels.getData());
                            }

                            getView().showContent(pullToRefresh, commentList);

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

        public void getCollectKnowledgeList(boolean pullToRefresh) {
            // Same flow as getCollectGrowgraassList but against the knowledge endpoint, and the
            // results land in the same shared commentList.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCollectKnowledgeList(pageNo, 20),
                    getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(GrowgrassListModel growgrassPageModels) {
                            if (commentList == null) {
                                commentList = new ArrayList<>();
                            }
                            if (pullToRefresh) {
                                commentList.clear();
                            }
                            if (growgrassPageModels.getData() != null) {
                                commentList.addAll(growgrassPageModels.getData());
                            }

                            getView().showContent(pullToRefresh, commentList);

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

        public void getCollectQuestionList(boolean pullToRefresh) {
            // Same flow again against the question endpoint, also filling commentList.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCollectQuestionList(pageNo, 20),
                    getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(GrowgrassListModel growgrassPageModels) {
                            if (commentList == null) {
                                commentList = new ArrayList<>();
                            }
                            if (pullToRefresh) {
                                commentList.clear();
                            }
                            if (growgrassPageModels.getData() != null) {
                                commentList.addAll(growgrassPageModels.getData());
                            }

                            getView().showContent(pullToRefresh, commentList);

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
         * 关注某用户
         */
        public void setAttention(final int attentionMemberId) {
            // The loading dialog opened here is dismissed in both onNext and onError.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAttention(attentionMemberId),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> baseModel) {
                            LoadingDialog.dismissLoadDialog();
                            getView().updateAdapter(attentionMemberId);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showError(false, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 设置用户对笔记的操作，如点赞
         */
        public void setUserAction(final UserActionModel model, final int position, final TextView tv) {
            // The like state is changed locally only after the server accepts the action, and the
            // dialog is dismissed before the TextView is updated.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(model),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> baseModel) {
                            // Example: isUpvote 0 with 5 upvotes becomes isUpvote 1 with 6, and
                            // isUpvote 1 with 6 becomes 0 with 5. Any value other than 0 is
                            // treated as liked.
                            if (commentList.get(position).getIsUpvote() == 0) {
                                commentList.get(position).setIsUpvote(1);
                                int count = commentList.get(position).getCommunity().getUpvoteAmount();
                                commentList.get(position).getCommunity().setUpvoteAmount(count + 1);
                            } else {
                                commentList.get(position).setIsUpvote(0);
                                int count = commentList.get(position).getCommunity().getUpvoteAmount();
                                commentList.get(position).getCommunity().setUpvoteAmount(count - 1);
                            }
                            LoadingDialog.dismissLoadDialog();

                            // Concatenating with an empty string turns the int count into text.
                            // The TextView is the one the caller passed in, so it must belong to
                            // the note at this position.
                            tv.setText("" + commentList.get(position).getCommunity().getUpvoteAmount());
                            // The icon and text colour follow the new like state: 0 gets dz_icon
                            // with color_333333, anything else gets gz_icon_red with color_FF0D86.
                            if (commentList.get(position).getIsUpvote() == 0) {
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
                            getView().showError(false, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Type 0 adds four adapters per note, type 1 adds one staggered-grid adapter for the whole
         * list, and type 2 adds three or four per note depending on linked goods. A null list or
         * any other type returns an empty list.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<GrowgrassPageModel> commentList, int type) {
            List<DelegateAdapter.Adapter> modules = new ArrayList<>();
            if (commentList == null) {
                return modules;
            }
            if (type == 0) {
                for (int i = 0; i < commentList.size(); i++) {
                    GrowgrassPageModel model = commentList.get(i);
                    // The loop index is handed on so the bottom adapter can later refer to this
                    // note by its position in the list.
                    initGrowgrass(model, modules, i);
                }

            } else if (type == 1) {
                DelegateAdapter.Adapter adapter = initStaggeredGrid(commentList);
                modules.add(adapter);
            } else if (type == 2) {
                for (int i = 0; i < commentList.size(); i++) {
                    GrowgrassPageModel model = commentList.get(i);
                    initQuestion(model, modules, i);
                }
            }
            return modules;
        }

        /**
         * Adapters are appended as head, body, goods, bottom, so each note's sections stay
         * adjacent and in that order within modules.
         */
        public void initGrowgrass(GrowgrassPageModel model, List<DelegateAdapter.Adapter> modules, int index) {

            DelegateAdapter.Adapter headAdapter = initGrowgrassHead(model);
            modules.add(headAdapter);
            DelegateAdapter.Adapter bodyAdapter = initGrowgrassBody(model);
            modules.add(bodyAdapter);
            DelegateAdapter.Adapter goodsAdapter = initGrowgrassGoods(model);
            modules.add(goodsAdapter);
            DelegateAdapter.Adapter bottomAdapter = initGrowgrassBottom(model, index);
            modules.add(bottomAdapter);

        }

        public BaseDelegateAdapter initGrowgrassHead(GrowgrassPageModel model) {
            // Item count 1 and view type 3. The other note sections use types 4, 5 and 6, and the
            // knowledge grid uses 12.
            BaseDelegateAdapter adapter = new CollectGrowgrassHeadAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrass_head, 1, 3, model);
            return adapter;
        }

        public BaseDelegateAdapter initGrowgrassBody(GrowgrassPageModel model) {
            // Three equal-weight columns with 4dp gaps in both directions and 12dp side padding on
            // a white background.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setAspectRatio(3.4f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            gridLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});

            // One grid cell per entry in the note's community file list, so the item count is that
            // list's size.
            BaseDelegateAdapter adapter = new CollectGrowgrassBodyAdapter(this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_growgrass_body, model.getCommunityFileList().size(), 4, model);
            return adapter;
        }

        /**
         * 关联商品
         */
        public BaseDelegateAdapter initGrowgrassGoods(GrowgrassPageModel model) {
            // Item count 1 with view type 5, so the goods adapter binds only position 0 of the
            // community goods list.
            BaseDelegateAdapter adapter = new CollectGrowgrassGoodsAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrass_goods, 1, 5, model);
            return adapter;
        }

        public BaseDelegateAdapter initGrowgrassBottom(GrowgrassPageModel model, int position) {
            // The position is stored in the bottom adapter, and its like listener later passes it
            // to setUserAction as val$index.
            BaseDelegateAdapter adapter = new CollectGrowgrassBottomAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrass_bottom, 1, 6, model, position);
            return adapter;
        }

        public BaseDelegateAdapter initStaggeredGrid(List<GrowgrassPageModel> commentList) {

            // The default display's metrics are read here, and widthPixels is what gets passed on
            // to CollectKnowledgeAdapter.
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) getView().getContextActivity().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            //宽度
            int widthPixels = dm.widthPixels;
            //高度
            int heightPixels = dm.heightPixels;
            //密度
            float density = dm.density;
            //密度Dpi
            int densityDpi = dm.densityDpi;

            StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
            // Two lanes with a 20 px horizontal gap and a 20 px bottom margin. These are raw pixel
            // values, while the side padding goes through dp2px.
            staggeredGridLayoutHelper.setLane(2);
            staggeredGridLayoutHelper.setHGap(20);
            staggeredGridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            staggeredGridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            staggeredGridLayoutHelper.setMarginBottom(20);

            // A single adapter covers the whole list, with item count equal to the list size and
            // view type 12.
            BaseDelegateAdapter adapter = new CollectKnowledgeAdapter(this, getView().getContextActivity(), staggeredGridLayoutHelper, R.layout.adapter_knowledge,
                    commentList.size(), 12, commentList, widthPixels);
            return adapter;
        }

        public void initQuestion(GrowgrassPageModel model, List<DelegateAdapter.Adapter> modules, int index) {

            DelegateAdapter.Adapter headAdapter = initQuestionHead(model);
            modules.add(headAdapter);
            DelegateAdapter.Adapter bodyAdapter = initQuestionBody(model);
            modules.add(bodyAdapter);

            // The goods section is added only when the note has at least one linked goods, so a
            // question yields three adapters without goods and four with them.
            if (model.getCommunityGoodsList() != null && model.getCommunityGoodsList().size() != 0) {
                DelegateAdapter.Adapter goodsAdapter = initQuestionGoods(model);
                modules.add(goodsAdapter);
            }
            DelegateAdapter.Adapter bottomAdapter = initQuestionBottom(model, index);
            modules.add(bottomAdapter);

        }

        public BaseDelegateAdapter initQuestionHead(GrowgrassPageModel model) {
            BaseDelegateAdapter adapter = new CollectQuestionHeadAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_qa_head, 1, 3, model);
            return adapter;
        }

        public BaseDelegateAdapter initQuestionBody(GrowgrassPageModel model) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setAspectRatio(3.4f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            gridLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});

            // This reuses the growgrass body layout, with one cell per entry in the note's
            // community file list.
            BaseDelegateAdapter adapter = new CollectQuestionBodyAdapter(this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_growgrass_body, model.getCommunityFileList().size(), 4, model);
            return adapter;
        }

        /**
         * 关联商品
         */
        public BaseDelegateAdapter initQuestionGoods(GrowgrassPageModel model) {
            // Unlike initGrowgrassGoods, the item count here is the size of the linked goods list,
            // giving one row per goods.
            BaseDelegateAdapter adapter = new CollectQuestionGoodsAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrass_goods, model.getCommunityGoodsList().size(), 5, model);
            return adapter;
        }

        public BaseDelegateAdapter initQuestionBottom(GrowgrassPageModel model, int position) {
            BaseDelegateAdapter adapter = new CollectQuestionBottomAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_qa_bottom, 1, 6, model, position);
            return adapter;
        }

        /**
         * Maps each file to its community path in list order, and an empty list gives an empty
         * result.
         */
        public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> fileList) {
            ArrayList<String> strings = new ArrayList<>();
            for (GrowgrassPageModel.FileBean file : fileList) {
                strings.add(file.getCommunityPath());
            }
            return strings;
        }

    }

}
