/*
 * Contract for a member's home page: a View interface the screen implements, and a Presenter that
 * talks to the API. The presenter loads member info, toggles a follow, pages through the member's
 * posts, toggles likes and deletes posts, with every request going through ApiRequests bound to
 * the view's lifecycle. Loaded posts live in commentList and the current page in pageNo. Like and
 * delete callbacks index into commentList by position, so positions must match its order.
 * initModuleAdapter turns the list into four vlayout adapters per post, and their click listeners
 * call back into this presenter.
 */
package com.rennofen.mall.contract.mine;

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
import com.rennofen.mall.model.mine.MemberInfo;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewMineHomePageContract {

    public static class Presenter extends BasePresenter<View> {

        /**
         * Holds the page last requested. It starts at 1, rises on load-more and is rolled back
         * when that load fails.
         */
        int pageNo =1;//列表的页数

        /**
         * Holds posts collected across pages, and stays null until the first successful list load.
         * setUserAction and deleteGrowgrass index into it by position.
         */
        List<GrowgrassPageModel> commentList;

        /**
         * Non-null data goes to showContent. Null data gives showError with code 0 and the
         * unknown-error string, and a failed request shows the error's code and message.
         */
        public void getMemberInfo(int memberId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getMemberInfo(memberId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MemberInfo>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void start(io.reactivex.disposables.Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showError(false,responeThrowable.code,responeThrowable.message);
                }

                @Override
                public void onNext(BaseModel<MemberInfo> bean) {
                    if (bean.getData() != null) {
                        getView().showContent(false,bean.getData());
                    } else {
                        getView().showError(false,0,getView().getContextActivity().getString(R.string.http_error_unknow));
                    }
                }
            });
        }

        /**
         * Shows a loading dialog while the request runs. On success it dismisses the dialog and
         * reloads the member through getMemberInfo, and on failure it dismisses the dialog and
         * shows the error.
         */
        public void setAttention(int attentionMemberId) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAttention(attentionMemberId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void start(io.reactivex.disposables.Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false,responeThrowable.code,responeThrowable.message);
                }

                @Override
                public void onNext(BaseModel<Object> bean) {
                    LoadingDialog.dismissLoadDialog();
                    getMemberInfo(attentionMemberId);
                }
            });
        }

        /**
         * With pullToRefresh false and 20 posts already loaded, pageNo goes from 1 to 2. A failed
         * load rolls pageNo back, so the next load-more requests that page again.
         */
        public void GrowgrassListToMember(int memberId, int communityType,boolean pullToRefresh) {
            // A refresh, a list not loaded yet, or an empty list all restart at page 1; otherwise
            // the next page is asked for. For example, an empty list with pullToRefresh false
            // still requests page 1.
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // The page size is fixed at 20 posts per request.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassListToMember(memberId,communityType,pageNo,20), getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // Only pages above 1 are rolled back, so pageNo never drops below 1. For
                    // example, a failed load of page 3 leaves pageNo at 2, and the next load-more
                    // asks for page 3 again.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    getView().showListError(pullToRefresh,responeThrowable.code,responeThrowable.message);
                }

                @Override
                public void onNext(GrowgrassListModel bean) {
                    // The list is created on the first successful response, so it is non-null from
                    // then on.
                    if (commentList == null) {
                        commentList = new ArrayList<>();
                    }
                    // A refresh replaces the list and a load-more appends to it. Null data appends
                    // nothing, but showListContent is still called.
                    if (pullToRefresh) {
                        commentList.clear();
                    }
                    if (bean.getData() != null) {
                        commentList.addAll(bean.getData());
                    }
                    // The screen always receives the whole collected list, not just the new page.
                    getView().showListContent(pullToRefresh,commentList);
                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

        /**
         * On success, it flips isUpvote of the post at position between 0 and 1 and moves
         * upvoteAmount by one the same way. It then writes the count, icon and text colour to tv.
         * For example, isUpvote 0 with a count of 5 becomes isUpvote 1 with a count of 6, a red
         * icon and FF0D86 text.
         */
        public void setUserAction(UserActionModel model, int position, TextView tv) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(model), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false,responeThrowable.code,responeThrowable.message);
                }

                @Override
                public void onNext(BaseModel<Object> bean) {
                    // The direction of the toggle is decided from the cached flag; the response
                    // body is not read.
                    if (commentList.get(position).getIsUpvote() == 0) {
                        commentList.get(position).setIsUpvote(1);
                        int likeCount = commentList.get(position).getCommunity().getUpvoteAmount();
                        commentList.get(position).getCommunity().setUpvoteAmount(likeCount+1);


                    } else {
                        commentList.get(position).setIsUpvote(0);
                        int likeCount = commentList.get(position).getCommunity().getUpvoteAmount();
                        commentList.get(position).getCommunity().setUpvoteAmount(likeCount-1);
                    }
                    // The dialog is dismissed only after the model is updated. On failure the
                    // model and the view stay unchanged.
                    LoadingDialog.dismissLoadDialog();
                    tv.setText(commentList.get(position).getCommunity().getUpvoteAmount() + "");
                    // The flag is read again after the flip. A value of 0 shows dz_icon with
                    // 333333 text, and 1 shows gz_icon_red with FF0D86 text.
                    if (commentList.get(position).getIsUpvote() == 0) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                        tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                    } else {
                        tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                        tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                    }
                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

        /**
         * Deletes a post by its community id, with no loading dialog. On success it removes the
         * entry at position and gives the list to updateAdapter.
         */
        public void deleteGrowgrass(int id, int position) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteGrowgrass(id), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showError(false,responeThrowable.code,responeThrowable.message);
                }

                @Override
                public void onNext(BaseModel<Object> bean) {
                    // Removing an entry shifts every later post down by one. The screen must
                    // rebuild its adapters from the new list so the positions they hold match
                    // again.
                    commentList.remove(position);
                    getView().updateAdapter(commentList);
                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

        /**
         * A null list gives an empty adapter list. Each post adds four adapters, so 3 posts give
         * 12.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<GrowgrassPageModel> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (list == null){
                return adapters;
            }
            for (int i = 0; i < list.size(); i++) {
                // The loop index becomes the position that the head and bottom adapters later pass
                // to the delete and like calls.
                initGrowgrass(list.get(i), adapters, i);
            }
            return adapters;
        }

        public void initGrowgrass(GrowgrassPageModel model, List<DelegateAdapter.Adapter> adapters, int position) {
            // The adapters are added in display order: head, media grid, goods, then bottom bar.
            adapters.add(initGrowgrassHead(model, position));
            adapters.add(initGrowgrassBody(model));
            adapters.add(initGrowgrassGoods(model));
            adapters.add(initGrowgrassBottom(model, position));
        }

        /**
         * The head adapter receives the post's list position so HeadDeleteClickListener can delete
         * the right entry.
         */
        public BaseDelegateAdapter initGrowgrassHead(GrowgrassPageModel model, int position) {
            BaseDelegateAdapter adapter = new GrowgrassHeadAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(),
                    R.layout.adapter_growgrass_head,1,3,position, model);
            return adapter;
        }

        public BaseDelegateAdapter initGrowgrassBody(GrowgrassPageModel model) {
            // Lays out three equal columns with 4dp gaps, 12dp left and right padding, a white
            // background and an aspect ratio of 3.4.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setAspectRatio(3.4f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12),0,SizeUtils.dp2px(12),0);
            float[] weightes = new float[]{33.3f,33.3f,33.3f};
            gridLayoutHelper.setWeights(weightes);
            BaseDelegateAdapter adapter = new GrowgrassBodyAdapter(this, getView().getContextActivity(), gridLayoutHelper,
                    R.layout.adapter_growgrass_body,model.getCommunityFileList().size(),4, model);
            return adapter;
        }

        public BaseDelegateAdapter initGrowgrassGoods(GrowgrassPageModel model) {
            BaseDelegateAdapter adapter = new GrowgrassGoodsAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(),
                    R.layout.adapter_growgrass_goods,1,5, model);
            return adapter;
        }

        /**
         * The bottom adapter also receives the list position, which LikeClickListener uses when it
         * calls setUserAction.
         */
        public BaseDelegateAdapter initGrowgrassBottom(GrowgrassPageModel model, int position) {
            BaseDelegateAdapter adapter = new GrowgrassBottomAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(),
                    R.layout.adapter_growgrass_bottom,1,6, model, position);
            return adapter;
        }

        /**
         * Collects every file's path in list order, so an index into the file list picks the same
         * file here.
         */
        public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> list){
            ArrayList<String> imgList = new ArrayList<>();
            for (GrowgrassPageModel.FileBean bean : list){
                imgList.add(bean.getCommunityPath());
            }
            return imgList;
        }
    }

    /**
     * isRefresh echoes the pullToRefresh flag of the list request. updateAdapter receives the list
     * after a post has been deleted.
     */
    public interface View extends BaseLceView<MemberInfo> {
        void showListContent(boolean isRefresh, List<GrowgrassPageModel> list);
        void showListError(boolean isRefresh,int code,String message);
        void updateAdapter(List<GrowgrassPageModel> list);
    }
}
