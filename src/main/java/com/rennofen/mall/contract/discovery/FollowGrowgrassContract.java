/*
 * Defines the screen contract and presenter for a feed of posts topped by a horizontal strip of
 * members. The presenter loads the strip and pages of posts through ApiRequests. It keeps the
 * accumulated posts in commentList and the strip's toggled follows in unfollowedIds, and turns
 * both lists into vlayout delegate adapters: a header and strip for members, and head, body,
 * optional goods and bottom sections for each post. The section adapters and their listeners call
 * back into the presenter for collect, follow, delete and share. Each reply then updates
 * commentList, the view or the tapped widgets.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.GrowgrassListModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.BaseRecyclerDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FollowGrowgrassContract {
    /**
     * The screen the presenter drives. The inherited showContent and showError carry the member
     * strip, while showListContent and showListError carry posts.
     */
    public interface View extends BaseLceView<List<UserInfoModel>> {

        /**
         * Fragment manager the share dialog is shown with.
         */
        FragmentManager getManager();

        /**
         * Pool handed to the strip's BaseRecyclerDelegateAdapter when it is built.
         */
        RecyclerView.RecycledViewPool getViewPool();

        /**
         * Receives the whole accumulated commentList, not just the newest page.
         */
        void showListContent(boolean pullToRefresh, List<GrowgrassPageModel> data);

        /**
         * Reports a failed page load; pullToRefresh tells whether it was a refresh.
         */
        void showListError(boolean pullToRefresh, int errorCode, String msg);

        void checkUserLoginToPage(int type);

        /**
         * Called after a delete, with commentList already missing the removed post.
         */
        void updateAdapter(List<GrowgrassPageModel> commentList);

        /**
         * Called after setAttention(int) succeeds, with the member id that was sent.
         */
        void updateAdapter(int attentionMemberId);

    }

    /**
     * Holds feed state between requests. pageNo and commentList persist across load-more calls and
     * are reset only by a refresh or while the list is still empty.
     */
    public static class Presenter extends BasePresenterNull<View> {
        /**
         * Page last requested, starting at 1. getGrowgrassTheme sets or advances it before each
         * request.
         */
        int pageNo = 1;
        /**
         * Every post loaded so far, in display order, and null until the first page arrives.
         * Bottom bars look posts up here by index, so it must keep the order initModuleAdapter was
         * given.
         */
        List<GrowgrassPageModel> commentList;
        /**
         * Members of the followed-user strip that a tap on their card has unfollowed since the
         * strip last loaded; every other member of the strip is followed.
         */
        final Set<Integer> unfollowedIds = new HashSet<>();

        /**
         * Loads the member strip. On code "0" the data goes to showContent; any other code goes to
         * showError with error code 0 and the server's message.
         */
        public void getAttentionList(final boolean pullToRefresh) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAttentionList(),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<UserInfoModel>>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<UserInfoModel>> model) {
                            if (model.getCode().equals("0")) {
                                // Cleared before showContent so every card of the new strip starts
                                // bound as followed.
                                unfollowedIds.clear();
                                getView().showContent(pullToRefresh, model.getData());
                            } else {
                                getView().showError(pullToRefresh, 0, model.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Transport failures report the exception's own code and message.
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                    });
        }
        /**
         * Requests one page of 20 posts. pageNo is advanced before the request and stepped back
         * if a load-more fails.
         */
        public void getGrowgrassTheme(String keyword, final boolean pullToRefresh, int labelId) {
            // Example: a first call or a refresh requests page 1. After a page of 20 posts, a
            // load-more requests page 2. If that fails, onError steps pageNo back to 1, so the
            // next load-more asks for page 2 again.
            if (pullToRefresh || null == commentList || commentList.size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // keyword and labelId go in the request body; the page number and page size 20 are
            // separate arguments.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassList(ApiRequests.buildTextTypeBody(keyword, labelId),pageNo, 20),
                    getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(GrowgrassListModel model) {
                            // Created on the first reply, so commentList is null until a page has
                            // arrived.
                            if (commentList == null) {
                                commentList = new ArrayList<>();
                            }
                            // A refresh replaces the list; a load-more appends to it.
                            if (pullToRefresh) {
                                commentList.clear();
                            }
                            // A reply without data still reaches showListContent, with the list
                            // unchanged.
                            if(model.getData()!=null) {
                                commentList.addAll(model.getData());
                            }
                            getView().showListContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // A failed refresh leaves pageNo at 1, and a failed load-more returns
                            // it to the last page that loaded.
                            if (!pullToRefresh && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showListError(pullToRefresh, e.code, e.message);
                        }

                    });
        }


        /**
         * Toggles collection for commentList[position] and restyles tv, showing the loading dialog
         * while the request is out. Example: isCollection 0 with 5 collections becomes 1 with 6,
         * and tv shows "6" with gz_icon_red. A second toggle returns to 0 and 5.
         */
        public void setUserAction(final UserActionModel userAction, final int position, final TextView tv) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(userAction), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {
                            // The new state is flipped from the stored flag when the reply
                            // arrives, so position must still point to the same post by then.
                            if (commentList.get(position).getIsCollection() == 0) {
                                commentList.get(position).setIsCollection(1);
                                int collectionAmount = commentList.get(position).getCommunity().getCollectionAmount();
                                commentList.get(position).getCommunity().setCollectionAmount(collectionAmount + 1);
                            } else {
                                commentList.get(position).setIsCollection(0);
                                int collectionAmount = commentList.get(position).getCommunity().getCollectionAmount();
                                commentList.get(position).getCommunity().setCollectionAmount(collectionAmount - 1);
                            }
                            // The dialog is dismissed on success here and on failure in onError.
                            LoadingDialog.dismissLoadDialog();
                            // tv is styled by the same rule the bottom adapter uses at bind time,
                            // so a later rebind shows the same result.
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
                            getView().showToast(e.message);
                        }

                    });
        }

        /**
         * Sends a follow request for one member and, on success, passes the id to
         * updateAdapter(int), where the view decides what to redraw.
         */
        public void setAttention(final int attentionMemberId) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAttention(attentionMemberId), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {
                            LoadingDialog.dismissLoadDialog();
                            getView().updateAdapter(attentionMemberId);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            LoadingDialog.dismissLoadDialog();
                            // On failure the dialog closes and only the error message is shown.
                            getView().showToast(e.message);
                        }

                    });
        }

        /**
         * Toggles follow state for one card in the horizontal strip by changing its two layouts
         * directly, not by rebinding, and keeps the new state in unfollowedIds for later binds.
         */
        public void setAttention(final int memberId, final LinearLayout ll_gz, final LinearLayout ll_ygz) {
            // The dialog stays up until either the success or the error callback dismisses it.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAttention(memberId), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {
                            LoadingDialog.dismissLoadDialog();
                            if (ll_gz.getBackground() == getView().getContextActivity().getResources().getDrawable(R.drawable.shape_ff0d86_3)) {
                                ll_gz.setBackgroundResource(R.drawable.shape_b9b9b9_3);
                            } else {
                                ll_gz.setBackgroundResource(R.drawable.shape_ff0d86_3);
                            }
                            // A hidden ll_gz means the card showed the followed state. The reply
                            // swaps both layouts and records the member in unfollowedIds. Example:
                            // member 42 shown as followed gets ll_gz shown, ll_ygz hidden and 42
                            // added; a second tap reverses both and removes 42.
                            if (ll_gz.getVisibility() == android.view.View.GONE) {
                                ll_gz.setVisibility(android.view.View.VISIBLE);
                                ll_ygz.setVisibility(android.view.View.GONE);
                                unfollowedIds.add(memberId);
                            } else {
                                ll_gz.setVisibility(android.view.View.GONE);
                                ll_ygz.setVisibility(android.view.View.VISIBLE);
                                unfollowedIds.remove(memberId);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showToast(e.message);
                        }

                    });
        }

        /**
         * position must point to the post when the call is made; that post is removed from the
         * list when a successful response arrives.
         */
        public void deleteGrowgrass(int communityId,int position) {
            // The post object is taken now and removed by remove(Object) later, not by a position
            // that may have changed while the request was out.
            final GrowgrassPageModel target = commentList.get(position);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteGrowgrass(communityId), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {
                            // If a refresh has replaced the post meanwhile, nothing is removed.
                            if (commentList.remove(target)) {
                                // The view is told only when the post was actually removed.
                                getView().updateAdapter(commentList);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // On failure commentList is untouched and only the message is shown.
                            getView().showToast(e.message);
                        }

                    });
        }

        /**
         * Builds the strip section: a one-item header followed by the horizontal list. Null data
         * gives an empty adapter list, so no strip is shown.
         */
        public List<DelegateAdapter.Adapter> initAttentionAdapter(List<UserInfoModel> data) {
            List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();

            if (data == null) {
                return adapterList;
            }
            adapterList.add(initHorizontalHead());
            adapterList.add(initHorizontal(data));
            return adapterList;
        }

        /**
         * Each post becomes three or four consecutive adapters. For example, two posts where only
         * the first has goods give 4 + 3 = 7 adapters. The loop index becomes each bottom bar's
         * index into commentList, so data should be commentList or follow its order.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<GrowgrassPageModel> data) {
            ArrayList<DelegateAdapter.Adapter> adapterList = new ArrayList<>();

            if (data == null) {
                return adapterList;
            }
            //动态列表
            for (int i = 0; i < data.size(); i++) {
                initGrowgrass(data.get(i), adapterList, i);
            }
            return adapterList;
        }

        /**
         * Header above the strip: one item from adapter_horizontalhead, with nothing bound beyond
         * what the base class does.
         */
        public BaseDelegateAdapter initHorizontalHead() {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(), helper, R.layout.adapter_horizontalhead, 1, 1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }

        public BaseDelegateAdapter initHorizontal(List<UserInfoModel> list) {

            LinearLayoutHelper helper = new LinearLayoutHelper();
            helper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // Pads the strip with 5dp on the left, 15dp on the right and 10dp at the bottom, on a
            // color_ffffff background.
            helper.setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(0), SizeUtils.dp2px(15), SizeUtils.dp2px(10));

            // The inner adapter reads unfollowedIds through this presenter at every bind.
            FollowGrowgrassUserAdapter adapter = new FollowGrowgrassUserAdapter(this, list);

            return new BaseRecyclerDelegateAdapter(getView().getContextActivity(), helper, adapter, getView().getViewPool(), 1, 2) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }

        /**
         * Section order is fixed: head, body, goods only when the post has at least one goods
         * entry, then bottom. Only the bottom section uses index.
         */
        public void initGrowgrass(GrowgrassPageModel data, List<DelegateAdapter.Adapter> adapterList, int index) {
            adapterList.add(initGrowgrassHead(data, index));
            adapterList.add(initGrowgrassBody(data));
            if(null!=data.getCommunityGoodsList() && data.getCommunityGoodsList().size()!=0){
                adapterList.add(initGrowgrassGoods(data));
            }

            adapterList.add(initGrowgrassBottom(data, index));
        }

        /**
         * View types separate the post sections: head 3, multi-file body 4, single-file body 5,
         * goods 6, bottom 7.
         */
        public BaseDelegateAdapter initGrowgrassHead(GrowgrassPageModel model, int index) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            return new FollowGrowgrassHeadAdapter(this, getView().getContextActivity(), helper, R.layout.adapter_homepage_head, 1, 3, model);
        }

        public BaseDelegateAdapter initGrowgrassBody(GrowgrassPageModel model) {
            // More than one file uses a three-column grid with one cell per file. One file, or
            // none, uses a single-column grid that sizes the picture from the available width.
            if (model.getCommunityFileList().size() > 1) {
                GridLayoutHelper helper = new GridLayoutHelper(3);
                helper.setAspectRatio(3.4f);
                helper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
                helper.setVGap(SizeUtils.dp2px(4f));
                helper.setHGap(SizeUtils.dp2px(4f));
                // The later setPaddingLeft and setPaddingRight calls override this call's left and
                // right values, leaving 60dp on the left, 15dp on the right and no top or bottom
                // padding.
                helper.setPadding(SizeUtils.dp2px(0), 0, SizeUtils.dp2px(6), 0);

                helper.setWeights(new float[]{33.3f, 33.3f, 33.3f});
                helper.setPaddingLeft(SizeUtils.dp2px(60));
                helper.setPaddingRight(SizeUtils.dp2px(15));
                // The count is the number of files, so the picture adapter binds one cell per
                // file, with position indexing the file list.
                return new FollowGrowgrassBodyPicAdapter(this, getView().getContextActivity(), helper, R.layout.adapter_homepage_body, model.getCommunityFileList().size(), 4, model);
            } else {
                WindowManager wm = (WindowManager) getView().getContextActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                // Example: a screen 1080 pixels wide at density 3 gives 1080 - 255 = 825 pixels
                // for the picture.
                final int width = dm.widthPixels - SizeUtils.dp2px(85);

                GridLayoutHelper helper = new GridLayoutHelper(1);
                helper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
                helper.setVGap(SizeUtils.dp2px(4f));
                helper.setHGap(SizeUtils.dp2px(4f));
                helper.setPadding(SizeUtils.dp2px(0), 0, SizeUtils.dp2px(6), 0);
                helper.setPaddingLeft(SizeUtils.dp2px(60));
                helper.setPaddingRight(SizeUtils.dp2px(15));
                // Same layout as the multi-file case; the single adapter sets its own visibilities
                // and height.
                return new FollowGrowgrassBodySingleAdapter(this, getView().getContextActivity(), helper, R.layout.adapter_homepage_body, model.getCommunityFileList().size(), 5, model, width);
            }
        }

        public BaseDelegateAdapter initGrowgrassGoods(GrowgrassPageModel model) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            // The goods section has one item, so only goods entry 0 is bound.
            return new FollowGrowgrassGoodsAdapter(this, getView().getContextActivity(), helper, R.layout.adapter_homepage_goods, 1, 6, model);
        }

        public BaseDelegateAdapter initGrowgrassBottom(final GrowgrassPageModel model, final int index) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            return new FollowGrowgrassBottomAdapter(this, getView().getContextActivity(), helper, R.layout.adapter_homepage_bottom, 1, 7, model, index);
        }

        /**
         * Listener for a share started from a bottom bar; only onResult does anything. It reports
         * the share as action type 4 for this community id and the signed-in user, then dismisses
         * ShareActions.dialog if one is set.
         */
        public UMShareListener getShareListener(int id) {
            return new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    UserActionModel userActionModel = new UserActionModel();
                    userActionModel.setActionType(4);
                    userActionModel.setActionTypeId(id);
                    userActionModel.setMemberId(UserSpHelper.getUser().getId());
                    // Uses the one-argument overload, which sends the action and ignores both the
                    // reply and any error.
                    setUserAction(userActionModel);
                    if (ShareActions.dialog != null) {
                        ShareActions.dialog.dismiss();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            };

        }

        /**
         * Reports a user action without a loading dialog and without touching commentList or the
         * view. Its callbacks do nothing.
         */
        public void setUserAction(final UserActionModel userActionModel) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(userActionModel),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }


                    });
        }

    }

}
