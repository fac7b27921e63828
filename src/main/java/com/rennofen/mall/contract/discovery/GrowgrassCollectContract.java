/*
 * Lists the posts the user has collected and builds the sections that draw them.
 * getCollectGrowgraassList fetches pages of 20 into commentList and gives the list to the view.
 * initModuleAdapter turns a list into head, body, optional goods and bottom adapters per post.
 * Those adapters' listeners call back into setUserAction, deleteGrowgrass and getShareListener.
 * setUserAction and deleteGrowgrass index commentList with the position the bottom adapter got, so
 * they rely on the list being loaded and matching what was drawn.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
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
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups this screen's view contract and presenter; it has no members of its own.
 */
public class GrowgrassCollectContract {
    /**
     * The screen must also supply a FragmentManager for the share sheet and accept the list again
     * through updateAdapter after a delete.
     */
    public interface View extends BaseLceView<List<GrowgrassPageModel>> {

        void updateAdapter(List<GrowgrassPageModel> commentList);

        FragmentManager getManager();
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Every loaded page, in order. Null until the first successful response; setUserAction and
         * deleteGrowgrass read it by position.
         */
        List<GrowgrassPageModel> commentList;
        /**
         * Page last requested; only getCollectGrowgraassList changes it.
         */
        int pageNo = 1;

        /*
         * 请求我的种草收藏List
         * */
        public void getCollectGrowgraassList(final boolean pullToRefresh) {
            // A refresh or an empty list restarts at page 1. Otherwise pageNo moves forward, e.g.
            // from 2 to 3 once pages 1 and 2 are shown.
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                // pageNo is advanced before the request completes, and a failed load-more steps
                // it back so the next attempt asks for the same page again.
                pageNo++;
            }
            // Asks for 20 posts of page pageNo; the call is tied to the view's lifecycle provider.
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getCollectGrowgrassList(pageNo, 20), getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {


                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(GrowgrassListModel entity) {
                            // The list is created on the first response and cleared only on
                            // refresh, so a load-more appends. A page with null data still calls
                            // showContent with the list unchanged.
                            if (commentList == null)
                                commentList = new ArrayList<>();
                            if (pullToRefresh)
                                commentList.clear();
                            if (entity.getData() != null)
                                commentList.addAll(entity.getData());
                            getView().showContent(pullToRefresh, commentList);

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // A failed load of page 3 sets pageNo back to 2; a failed refresh
                            // leaves it at 1.
                            if (!pullToRefresh && pageNo > 1)
                                pageNo--;
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }

                    });
        }

        /**
         * Sends a user action, then mirrors the collect toggle locally instead of reloading.
         * position indexes commentList, and tv is the bar's count view.
         */
        public void setUserAction(UserActionModel model, final int position, final TextView tv) {
            // The loading dialog opens before the request and is dismissed on both success and
            // error.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().userAction(model), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {


                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> entity) {
                            // The response body is not read; the flip follows the local flag
                            // alone. A flag of 0 with count 5 becomes 1 with 6, and 1 with 6
                            // becomes 0 with 5.
                            if (commentList.get(position).getIsCollection() == 0) {
                                commentList.get(position).setIsCollection(1);
                                int collectionAmount = commentList.get(position).getCommunity().getCollectionAmount();
                                commentList.get(position).getCommunity().setCollectionAmount(collectionAmount + 1);
                            } else {
                                commentList.get(position).setIsCollection(0);
                                int collectionAmount = commentList.get(position).getCommunity().getCollectionAmount();
                                commentList.get(position).getCommunity().setCollectionAmount(collectionAmount - 1);
                            }
                            LoadingDialog.dismissLoadDialog();
                            // tv is updated directly, so the new count and icon show without
                            // rebinding. The icon and color pair match GrowgrassBottomAdapter's
                            // bind.
                            tv.setText(commentList.get(position).getCommunity().getCollectionAmount() + "");
                            if (commentList.get(position).getIsCollection() == 0) {
                                tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                                tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                            } else {
                                tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                                tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                            }

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            LoadingDialog.dismissLoadDialog();
                            // Errors leave commentList and tv unchanged.
                            getView().showError(false, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }

                    });
        }

        /*
         * 删除种草
         * */
        public void deleteGrowgrass(int id, final int position) {
            // commentList changes only on success. remove takes the int overload, so position is
            // an index. Bottom adapters built before the removal keep their old index.
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().deleteGrowgrass(id), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {


                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<Object> entity) {
                            commentList.remove(position);
                            getView().updateAdapter(commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(false, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }

                    });
        }

        /**
         * 初始化布局list 每一个holder 代表一个种草展示
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<GrowgrassPageModel> data) {
            List<DelegateAdapter.Adapter> list = new ArrayList<>();
            // A null list gives an empty adapter list rather than an exception.
            if (data == null)
                return list;

            // Post i adds head, body, optional goods and bottom adapters in that order. Two posts,
            // only the first with goods, give 4 + 3 = 7 adapters.
            for (int i = 0; i < data.size(); i++) {
                initGrowgrass(data.get(i), list, i);
            }
            return list;
        }

        /**
         * 初始化种草adapter 每一个adapter代表布局中的一部分
         */
        public void initGrowgrass(GrowgrassPageModel growgrass, List<DelegateAdapter.Adapter> list, int index) {
            // index i reaches the bottom adapter, so its like and delete listeners can address
            // commentList[i].
            list.add(initGrowgrassHead(growgrass, index));
            list.add(initGrowgrassBody(growgrass));
            // The goods section is skipped when the goods list is null or empty.
            if (growgrass.getCommunityGoodsList() != null && growgrass.getCommunityGoodsList().size() != 0)
                list.add(initGrowgrassGoods(growgrass));
            list.add(initGrowgrassBottom(growgrass, index));
        }

        /**
         * 初始化种草头布局adapter
         */
        public BaseDelegateAdapter initGrowgrassHead(final GrowgrassPageModel growgrass, int index) {
            // One-item linear section with view type 3.
            return new GrowgrassHeadAdapter(this, this.getView().getContextActivity(), new LinearLayoutHelper()
                    , R.layout.adapter_homepage_head, 1, 3, growgrass);
        }

        /**
         * 初始化种草图片布局adapter
         */
        public BaseDelegateAdapter initGrowgrassBody(final GrowgrassPageModel growgrass) {
            BaseDelegateAdapter baseDelegateAdapter = null;
            // More than one file uses a three-column grid with equal weights. One file or none
            // uses a one-column grid sized by GrowgrassBodySingleAdapter. Both use view type 4 and
            // pass the file count.
            if (growgrass.getCommunityFileList().size() > 1) {
                // 多张图片 网格样式
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
                gridLayoutHelper.setAspectRatio(3.4f);
                gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
                gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
                gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
                gridLayoutHelper.setPadding(SizeUtils.dp2px(0), 0, SizeUtils.dp2px(6), 0);
                gridLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});
                gridLayoutHelper.setMarginLeft(SizeUtils.dp2px(60));
                gridLayoutHelper.setMarginRight(SizeUtils.dp2px(15));
                // The file count passed here is what GrowgrassBodyPicAdapter's positions index
                // into.
                baseDelegateAdapter = new GrowgrassBodyPicAdapter(this, this.getView().getContextActivity(), gridLayoutHelper
                        , R.layout.adapter_homepage_body, growgrass.getCommunityFileList().size(), 4, growgrass);
            } else {
                WindowManager windowManager = (WindowManager) getView().getContextActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // Width left for the single image. For example, a 1080 px wide screen at density 3
                // loses 85dp = 255 px, leaving 825 px.
                int width = displayMetrics.widthPixels - SizeUtils.dp2px(85);

                // 单张图片样式
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
                gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
                gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
                gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
                gridLayoutHelper.setPadding(SizeUtils.dp2px(0), 0, SizeUtils.dp2px(6), 0);
                gridLayoutHelper.setMarginLeft(SizeUtils.dp2px(60));
                gridLayoutHelper.setMarginRight(SizeUtils.dp2px(15));
                baseDelegateAdapter = new GrowgrassBodySingleAdapter(this, this.getView().getContextActivity(), gridLayoutHelper
                        , R.layout.adapter_homepage_body, growgrass.getCommunityFileList().size(), 4, growgrass, width);
            }
            return baseDelegateAdapter;
        }

        /**
         * 初始化种草卖货相关布局adapter
         */
        public BaseDelegateAdapter initGrowgrassGoods(final GrowgrassPageModel growgrass) {
            // One-item linear section with view type 5, built only for posts with goods.
            return new GrowgrassGoodsAdapter(this, this.getView().getContextActivity(), new LinearLayoutHelper()
                    , R.layout.adapter_homepage_goods, 1, 5, growgrass);
        }

        /**
         * 初始化种草底部评论按钮布局adapter
         */
        public BaseDelegateAdapter initGrowgrassBottom(final GrowgrassPageModel growgrass, final int index) {
            // One-item linear section with view type 6. It carries the post's index in the list
            // given to initModuleAdapter.
            return new GrowgrassBottomAdapter(this, this.getView().getContextActivity(), new LinearLayoutHelper()
                    , R.layout.adapter_homepage_bottom, 1, 6, growgrass, index);
        }

        /**
         * 转换图片集合
         */
        public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> imageList) {
            // Keeps the input order; an empty input gives an empty list.
            ArrayList<String> imageUrlList = new ArrayList<>();
            for (GrowgrassPageModel.FileBean fileBean : imageList) {
                imageUrlList.add(fileBean.getCommunityPath());
            }
            return imageUrlList;
        }


        /**
         * The listener reports a successful share for community id as action type 4 and closes
         * ShareActions.dialog if one is set. Start, error and cancel do nothing.
         */
        public UMShareListener getShareListener(int id) {
            return new UMShareListener() {
                /**
                 * 分享开始的回调
                 * @param platform 平台类型
                 */
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                /**
                 * 分享成功的回调
                 * @param platform 平台类型
                 */
                @Override
                public void onResult(SHARE_MEDIA platform) {
                    UserActionModel model = new UserActionModel();
                    model.setActionType(4);
                    model.setActionTypeId(id);
                    model.setMemberId(UserSpHelper.getUser().getId());
                    // This overload shows no loading dialog and changes no local state, so
                    // commentList and the bar stay as they are.
                    setUserAction(model);

                    // Skipped when no dialog is set.
                    if (ShareActions.dialog != null){
                        ShareActions.dialog.dismiss();
                    }

                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                }
            };
        }

        /*
         * 添加用户动作（点赞分享）
         * */
        public void setUserAction(UserActionModel model) {
            // Results and errors are both ignored.
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().userAction(model), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {


                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<Object> entity) {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                        }

                        @Override
                        public void onCompleted() {
                        }

                    });
        }

    }
}
