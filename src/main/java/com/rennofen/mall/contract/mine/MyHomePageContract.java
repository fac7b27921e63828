/*
 * Defines the view contract and the presenter for a member's home page: the member's profile, a
 * paged list of that member's posts, and the actions on each post. The presenter loads MemberInfo
 * and the posts through ApiRequests, keeps the posts loaded so far in commentList across pages,
 * and hands the results to the View. initModuleAdapter turns a post list into vlayout adapters,
 * three or four per post, whose listeners call back into the presenter for likes, deletes, shares
 * and detail screens. listType switches several of these paths between ordinary lists and list
 * types 6 and 9.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.GrowgrassListModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.MyGrassListModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.model.mine.MemberInfo;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHomePageContract {
    /**
     * The page the presenter reports to. Beyond the profile content and errors it gets through
     * BaseLceView, it receives whole post lists and supplies the FragmentManager for the share
     * sheet.
     */
    public interface View extends BaseLceView<MemberInfo> {

        /**
         * 更新adapter
         */
        void updateAdapter(List<GrowgrassPageModel> list);

        /**
         * 展示分页
         */
        void showListContent(boolean pullToRefresh, List<GrowgrassPageModel> list);

        /**
         * 展示分业错误
         */
        void showListError(boolean pullToRefresh, int errorCode, String msg);

        /**
         * share shows ShareGeneralFragment with this manager.
         */
        FragmentManager getManager();
    }

    /**
     * Holds the page state that every request shares: listType, the loaded member, the totals from
     * the last page, commentList and pageNo. Each request is bound to the view's lifecycle
     * provider, and each callback reports through getView().
     */
    public static class Presenter extends BasePresenterNull<View> {
        //6、9：专题列表
        int listType;
        /**
         * Totals are copied from the last successful GrowgrassListByMember page.
         * GrowgrassListToMember never changes them, and they stay 0 until the first page arrives.
         */
        int communityFamous;
        int collectFamous;
        int grassCount; //植草数量
        int likeCount;
        /**
         * Last member loaded by getMemberInfo. It is null before that, and isFamous then returns
         * false.
         */
        MemberInfo memberInfo;
        /**
         * Posts loaded so far, in display order. setUserAction and deleteGrowgrass index it with
         * the position each bottom adapter was built with. It stays null until the first
         * successful page.
         */
        List<GrowgrassPageModel> commentList;
        /**
         * Page most recently requested. Both list loaders advance it and step it back on failure.
         */
        int pageNo = 1;

        /**
         * 6 and 9 change the action type of likes and collects, the delete message, the detail
         * route and the share link, so set this before users can tap a post.
         */
        public void setListType(int listType) {
            this.listType = listType;
        }

        public boolean isFamous() {
            return memberInfo == null ? false : memberInfo.isFamous();
        }

        public int getCommunityFamous() {
            return communityFamous;
        }

        public int getCollectFamous() {
            return collectFamous;
        }

        public int getGrassCount() {
            return grassCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * Loads the member's profile. Only a response with data replaces memberInfo and shows
         * content. A response without data is shown as an error with code 0 and the server's
         * message.
         */
        public void getMemberInfo(int memberId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getMemberInfo(memberId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MemberInfo>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<MemberInfo> model) {
                    if (model.getData() != null) {
                        memberInfo = model.getData();
                        getView().showContent(false, memberInfo);
                    } else {
                        getView().showError(false, 0, model.getMsg());
                    }

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }
            });
        }

        public void setAttention(int attentionMemberId) {
            // The loading dialog covers the request and is dismissed in both onNext and onError.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAttention(attentionMemberId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<Object> model) {
                    LoadingDialog.dismissLoadDialog();
                    // The profile is reloaded through getMemberInfo, so the page updates through
                    // showContent only after that second request succeeds.
                    getMemberInfo(attentionMemberId);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, e.code, e.message);
                }
            });
        }

        /**
         * Requests the posts of one member, 20 per page. A page that fails to arrive is not
         * counted, so the next attempt asks for it again.
         */
        public void GrowgrassListByMember(int memberId, int type, boolean pullToRefresh) {
            // Refresh or an empty list means page 1. Otherwise the next page is requested. A
            // failed load moves pageNo back, so the next attempt asks for that page again.
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                // Example: after page 1 has loaded 20 posts, a non-refresh call asks for page 2.
                // If that request fails, pageNo returns to 1.
                pageNo += 1;
            }
            // memberId and type travel in a JSON body, while the page number and the page size of
            // 20 are separate arguments.
            Map<String, Object> map = new HashMap<>();
            map.put("memberId", memberId);
            map.put("type", type);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getMemberGrowgrassList(pageNo, 20,
                    ApiRequests.toJsonBody(map)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<MyGrassListModel>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<MyGrassListModel> model) {
                            // A refresh clears the list before the new page is added, so the page
                            // replaces earlier content. Later pages are appended after the posts
                            // already loaded.
                            if (commentList == null) {
                                commentList = new ArrayList<>();
                            }
                            if (pullToRefresh) {
                                commentList.clear();
                            }
                            // A response without data still calls showListContent with the list
                            // unchanged. The totals change only when data is present.
                            if (model.getData() != null) {
                                commentList.addAll(model.getData().getCommunityVoList());
                                grassCount = model.getData().getCommunityTotal();
                                likeCount = model.getData().getLiveTotal();
                                communityFamous = model.getData().getCommunityFamous();
                                collectFamous = model.getData().getCollectFamous();
                            }
                            getView().showListContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // pageNo never drops below 1, so a failed first page is requested
                            // again as page 1.
                            if (pageNo > 1) {
                                pageNo -= 1;
                            }
                            getView().showListError(pullToRefresh, e.code, e.message);
                        }
                    });
        }

        /**
         * Pages like GrowgrassListByMember, but calls getGrowgrassList with memberId, type, page
         * and size 20 as arguments. The response is the list itself, so no totals change. Both
         * loaders share commentList and pageNo, so calling one after the other without a refresh
         * appends to the same list.
         */
        public void GrowgrassListToMember(int memberId, int type, boolean pullToRefresh) {
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassList(memberId, type, pageNo, 20),
                    getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(GrowgrassListModel model) {
                            if (commentList == null) {
                                commentList = new ArrayList<>();
                            }
                            if (pullToRefresh) {
                                commentList.clear();
                            }
                            if (model.getData() != null) {
                                commentList.addAll(model.getData());
                            }
                            getView().showListContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            if (pageNo > 1) {
                                pageNo -= 1;
                            }
                            getView().showListError(pullToRefresh, e.code, e.message);
                        }
                    });
        }

        /**
         * Sends a like or collect action. On success it flips isCollection for the post at
         * position and moves collectionAmount by one. Example: isCollection 0 with a count of 5
         * becomes 1 with 6, and a second tap returns it to 0 with 5. tv1 gets the like icons and
         * tv2 the collect icons, with the same count on both. On failure the post is left as it
         * was. The loading dialog closes either way.
         */
        public void setUserAction(UserActionModel model, final int position, final TextView tv1, final TextView tv2) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(model), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<Object> model) {
                    // The response body is not read; any successful response flips the local
                    // state. position must still point to the same post in commentList.
                    if (commentList.get(position).getIsCollection() == 0) {
                        commentList.get(position).setIsCollection(1);
                        int collectionAmount = commentList.get(position).getCommunity().getCollectionAmount();
                        commentList.get(position).getCommunity().setCollectionAmount(++collectionAmount);
                    } else {
                        commentList.get(position).setIsCollection(0);
                        int collectionAmount = commentList.get(position).getCommunity().getCollectionAmount();
                        commentList.get(position).getCommunity().setCollectionAmount(--collectionAmount);
                    }
                    LoadingDialog.dismissLoadDialog();
                    tv1.setText(commentList.get(position).getCommunity().getCollectionAmount() + "");
                    tv2.setText(commentList.get(position).getCommunity().getCollectionAmount() + "");
                    if (commentList.get(position).getIsCollection() == 0) {
                        tv1.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                        tv1.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                        tv2.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.goods_top_collect_n), null, null, null);
                        tv2.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                    } else {
                        tv1.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                        tv1.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                        tv2.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.goods_top_collect_s), null, null, null);
                        tv2.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, e.code, e.message);
                }
            });
        }

        /**
         * 删除植草
         */
        public void deleteGrowgrass(int communityId, int position) {
            // Deletes a post on the server with no loading dialog. On success it removes the entry
            // at position and passes the shortened list to updateAdapter; on failure the list is
            // unchanged and an error is shown.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteGrowgrass(communityId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<Object> model) {
                    // Removal shifts every later post down by one. The positions held by the
                    // existing bottom adapters match the list again only once the view rebuilds
                    // them from the new list.
                    commentList.remove(position);
                    getView().updateAdapter(commentList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }
            });
        }

        //adapter处理逻辑
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<GrowgrassPageModel> list) {
            // A null list gives an empty result. Otherwise each post adds its adapters in turn, so
            // the adapters come out in the same order as the posts.
            List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
            if (list == null) {
                return adapterList;
            }
            for (int i = 0; i < list.size(); i++) {
                // i becomes the bottom adapter's index. It identifies the right post only when
                // list has the same order as commentList.
                initGrowgrass(list.get(i), adapterList, i);
            }
            return adapterList;
        }

        /**
         * Adds the header (view type 3), the body (4), the goods row (5) only when the post has
         * goods and is not famous, and then the action row (6). Example: an ordinary post with two
         * goods gives four adapters; a famous post gives three.
         */
        public void initGrowgrass(GrowgrassPageModel growgrassBean, List<DelegateAdapter.Adapter> adapterList, int position) {
            adapterList.add(initGrowgrassHead(growgrassBean, position));
            adapterList.add(initGrowgrassBody(growgrassBean));
            if (CollectionUtils.isNotEmpty(growgrassBean.getCommunityGoodsList()) && !growgrassBean.isFamous()) {
                adapterList.add(initGrowgrassGoods(growgrassBean));
            }
            adapterList.add(initGrowgrassBottom(growgrassBean, position));
        }

        public BaseDelegateAdapter initGrowgrassHead(GrowgrassPageModel growgrassBean, int position) {
            return new GrowgrassHeadAdapter(MyHomePageContract.Presenter.this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_homepage_head, 1, 3, growgrassBean);
        }

        public BaseDelegateAdapter initGrowgrassBody(GrowgrassPageModel growgrassBean) {
            BaseDelegateAdapter adapter;
            // More than one file uses a three-column grid with one cell per file. One file, or
            // none, uses a single-column grid, which also needs the width in pixels the single
            // image may take.
            if (growgrassBean.getCommunityFileList().size() > 1) {
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
                // The grid gets aspect ratio 3.4, three equal weights of 33.3, and the same 60dp
                // left and 15dp right padding as the single-file layout.
                gridLayoutHelper.setAspectRatio(3.4f);
                gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
                gridLayoutHelper.setVGap(SizeUtils.dp2px(4.0f));
                gridLayoutHelper.setHGap(SizeUtils.dp2px(4.0f));
                gridLayoutHelper.setPadding(SizeUtils.dp2px(60.0f), 0, SizeUtils.dp2px(15.0f), 0);
                float[] is = new float[]{33.3f, 33.3f, 33.3f};
                gridLayoutHelper.setWeights(is);
                adapter = new GrowgrassPicListAdapter(this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_homepage_body, growgrassBean.getCommunityFileList().size(), 4, growgrassBean);
            } else {
                WindowManager wm = (WindowManager) getView().getContextActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                // The available width is the screen width minus 85dp. Example: a screen 1080 px
                // wide at density 3 gives 1080 - 255 = 825 px, which GrowgrassSinglePicAdapter
                // uses as the image's width bound.
                int widths = outMetrics.widthPixels - SizeUtils.dp2px(85.0f);
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
                gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
                gridLayoutHelper.setVGap(SizeUtils.dp2px(4.0f));
                gridLayoutHelper.setHGap(SizeUtils.dp2px(4.0f));
                gridLayoutHelper.setPadding(SizeUtils.dp2px(60.0f), 0, SizeUtils.dp2px(15.0f), 0);
                adapter = new GrowgrassSinglePicAdapter(
                        this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_homepage_body, growgrassBean.getCommunityFileList().size(), 4, growgrassBean, widths);
            }
            return adapter;
        }

        public BaseDelegateAdapter initGrowgrassGoods(GrowgrassPageModel growgrassBean) {
            // Count 1, so GrowgrassGoodsAdapter binds only the post's first good.
            return new GrowgrassGoodsAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_homepage_goods, 1, 5, growgrassBean);
        }

        public BaseDelegateAdapter initGrowgrassBottom(GrowgrassPageModel growgrassBean, int position) {
            // The position becomes the adapter's index, which the like, collect and delete paths
            // use to find the post in commentList.
            return new GrowgrassBottomAdapter(MyHomePageContract.Presenter.this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_homepage_bottom, 1, 6, growgrassBean, position);
        }

        /**
         * Collects each file's communityPath in list order; an empty file list gives an empty
         * list.
         */
        public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> communityFileList) {
            ArrayList<String> images = new ArrayList<>();
            for (GrowgrassPageModel.FileBean media : communityFileList) {
                images.add(media.getCommunityPath());
            }
            return images;
        }

        //植芽分享回调
        public UMShareListener getShareListener(final int communityId) {
            // Only a successful share reports back. onResult sends action type 4 for the post
            // through the one-argument setUserAction and dismisses ShareActions.dialog when it is
            // not null. Start, error and cancel do nothing.
            return new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    UserActionModel model = new UserActionModel();
                    model.setActionType(4);
                    model.setActionTypeId(communityId);
                    model.setMemberId(UserSpHelper.getUser().getId());
                    setUserAction(model);
                    if (ShareActions.dialog != null) ShareActions.dialog.dismiss();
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
         * Sends a user action and ignores the outcome: it shows no loading dialog, changes no
         * local state, and drops errors silently.
         */
        public void setUserAction(UserActionModel model) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(model), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<Object> model) {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                }
            });
        }

        public void toGrassDetails(GrowgrassPageModel dataBean) {
            // List types 6 and 9 open "/famous/FTeacherSpecialDetails" with the post id as a long,
            // without reading the files. Other lists open GrowgrassDetailsActivity when the first
            // file's type is 0 and GrowgrassDetailsVideoActivity otherwise, passing the whole post
            // as "growgrassBean".
            if (listType == 6 || listType == 9) {
                ARouter.getInstance().build("/famous/FTeacherSpecialDetails")
                        .withLong("communityId", dataBean.getCommunity().getId())
                        .navigation();
            } else {
                if (dataBean.getCommunityFileList().get(0).getCommunityFileType() == 0) {
                    Intent intent = new Intent(getView().getContextActivity(), GrowgrassDetailsActivity.class);
                    intent.putExtra("growgrassBean", dataBean);
                    getView().getContextActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
                    intent.putExtra("growgrassBean", dataBean);
                    getView().getContextActivity().startActivity(intent);
                }
            }
        }

        /**
         * Builds the share sheet for a post. List types 6 and 9 share the subject detail link with
         * no result listener, whatever the post's status. Other lists share SEEDING_SHARE_URL
         * followed by the post id only when the status is 1, with getShareListener reporting the
         * share, and show share_growgrass_error otherwise. In both cases, file type 0 shares the
         * first file's image path, and any other type shares a frame taken by
         * ViewUtils.getVideoFrame.
         */
        final void share(final GrowgrassPageModel model) {
            if (listType == 6 || listType == 9) {
                if (model.getCommunityFileList().get(0).getCommunityFileType() == 0) {
                    ShareGeneralFragment.newInstanceLoadingImage(getView().getContextActivity(), H5Urls.getSubjectDetailUrl(model.getCommunity().getId()),
                            model.getCommunity().getTitle(), model.getCommunity().getCommunityText(), model.getCommunityFileList().get(0).getCommunityPath(), null).show(getView().getManager());
                } else {
                    ShareGeneralFragment.newInstanceWithBitmap(getView().getContextActivity(), H5Urls.getSubjectDetailUrl(model.getCommunity().getId()),
                            model.getCommunity().getTitle(), model.getCommunity().getCommunityText(), ViewUtils.getVideoFrame(model.getCommunityFileList().get(0).getCommunityPath()), null).show(getView().getManager());
                }
            } else {
                if (model.getCommunity().getStatus() == 1) {
                    if (model.getCommunityFileList().get(0).getCommunityFileType() == 0) {
                        ShareGeneralFragment.newInstanceLoadingImage(getView().getContextActivity(), H5Urls.SEEDING_SHARE_URL + model.getCommunity().getId(),
                                model.getCommunity().getTitle(), model.getCommunity().getCommunityText(), model.getCommunityFileList().get(0).getCommunityPath(), getShareListener(model.getCommunity().getId())).show(getView().getManager());
                    } else {
                        ShareGeneralFragment.newInstanceWithBitmap(getView().getContextActivity(), H5Urls.SEEDING_SHARE_URL + model.getCommunity().getId(),
                                model.getCommunity().getTitle(), model.getCommunity().getCommunityText(), ViewUtils.getVideoFrame(model.getCommunityFileList().get(0).getCommunityPath()), getShareListener(model.getCommunity().getId())).show(getView().getManager());
                    }
                } else {
                    getView().showToast(getView().getContextActivity().getString(R.string.share_growgrass_error));
                }
            }
        }
    }
}
