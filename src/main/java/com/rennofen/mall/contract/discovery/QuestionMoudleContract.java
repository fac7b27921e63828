/*
 * Defines the view and presenter for a paged feed of posts built from vlayout section adapters.
 * The presenter loads pages of GrowgrassPageModel, from either a theme feed or a member feed, into
 * one shared commentList. Both loaders share pageNo, so calling one after the other continues the
 * same page count. initModuleAdapter turns that list into head, body, optional goods and bottom
 * adapters per post. The bottom adapter's index links like clicks back to setUserAction, which
 * toggles the stored like state and the row's TextView after the server answers.
 */
package com.rennofen.mall.contract.discovery;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.GrowgrassListModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;
import com.rennofen.mall.api.ApiRequests;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class QuestionMoudleContract {

    public interface View extends BaseLceView<List<GrowgrassPageModel>> {
        RecyclerView.RecycledViewPool getViewPool();
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Next page to request, starting at 1; each load sets or steps it before the request is
         * sent.
         */
        int pageNo = 1;

        /**
         * Accumulated posts of all loaded pages; null until the first successful response, and the
         * list that setUserAction indexes into.
         */
        List<GrowgrassPageModel> commentList;

        /**
         * Loads one page of 20 posts for a theme. A refresh, or an empty or null list, asks for
         * page 1; otherwise it asks for the next page. For example, with 40 posts loaded from
         * pages 1 and 2, a load-more asks for page 3, and on failure pageNo returns to 2.
         */
        public void getGrowgrassTheme(int growgrassCustomId, final int memberId, final boolean pullToRefresh) {
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                // The page number moves forward before the request returns, and steps back if the
                // request fails.
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassList(growgrassCustomId, memberId, pageNo, 20), getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(GrowgrassListModel model) {
                    if (commentList == null) {
                        commentList = new ArrayList<>();
                    }
                    // A refresh clears the list only once new data arrives, so commentList keeps
                    // the old posts while waiting and when the request fails.
                    if (pullToRefresh) commentList.clear();
                    // A response with null data adds nothing but still reports content, so an
                    // empty last page leaves the list as it was.
                    if (model.getData() != null) {
                        commentList.addAll(model.getData());
                    }
                    // The whole accumulated list is sent each time, not just the new page.
                    getView().showContent(pullToRefresh, commentList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // A failed refresh leaves pageNo at 1; a failed load-more undoes the earlier
                    // increment, but never below 1.
                    if (!pullToRefresh && pageNo > 1) pageNo--;
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * Same paging as getGrowgrassTheme, but for the memberId and followMemberId pair; it
         * shares pageNo and commentList, so switching between the two feeds without a refresh
         * mixes their pages.
         */
        public void GrowgrassListToMember(int memberId, int followMemberId, final boolean pullToRefresh) {
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassListToMember(memberId, followMemberId, pageNo, 20), getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(GrowgrassListModel model) {
                    if (commentList == null) {
                        commentList = new ArrayList<>();
                    }
                    if (pullToRefresh) commentList.clear();
                    if (model.getData() != null) {
                        commentList.addAll(model.getData());
                    }
                    getView().showContent(pullToRefresh, commentList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    if (!pullToRefresh && pageNo > 1) pageNo--;
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * Sends a user action and, on success, flips the like state of the post at position in
         * commentList and updates the given TextView. The loading dialog opened here is dismissed
         * on both the success and the error path.
         */
        public void setUserAction(UserActionModel model, final int position, final TextView tv) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(model), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable d) {

                }

                // The local toggle follows the stored flag, not the request: for example, isUpvote
                // 0 with 5 likes becomes isUpvote 1 with 6 likes, shown with gz_icon_red and
                // color_FF0D86; a second success goes back to 5 with dz_icon.
                @Override
                public void onNext(BaseModel<Object> model) {
                    //            修改点赞状态
                    if (commentList.get(position).getIsUpvote() == 0) {
                        commentList.get(position).setIsUpvote(1);
                        int likeNum = commentList.get(position).getCommunity().getUpvoteAmount();
                        commentList.get(position).getCommunity().setUpvoteAmount(likeNum + 1);
                    } else {
                        commentList.get(position).setIsUpvote(0);
                        int likeNum = commentList.get(position).getCommunity().getUpvoteAmount();
                        commentList.get(position).getCommunity().setUpvoteAmount(likeNum - 1);
                    }
                    LoadingDialog.dismissLoadDialog();
                    tv.setText(commentList.get(position).getCommunity().getUpvoteAmount() + "");
                    if (commentList.get(position).getIsUpvote() == 0) {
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
                    // Errors are reported as non-refresh errors, and the like state and text stay
                    // unchanged.
                    getView().showError(false,e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Builds the adapters for every post in order; a null list gives an empty list. Each
         * post's loop index becomes its bottom adapter's index, so the list passed here should be
         * commentList for like clicks to find the right post.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<GrowgrassPageModel> list) {
            final List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
            if (list == null) {
                return adapterList;
            }
            for (int i = 0; i < list.size(); i++) {
                GrowgrassPageModel model = list.get(i);
                initGrowgrass(model, adapterList, i);
            }
            return adapterList;
        }

        /**
         * Adds three or four adapters in a fixed order: head, body, goods only when the post has a
         * non-empty goods list, then bottom. For example, two posts where only the second has
         * goods give seven adapters.
         */
        public void initGrowgrass(final GrowgrassPageModel model, final List<DelegateAdapter.Adapter> adapterList, int index) {
            BaseDelegateAdapter adapter = initGrowgrassHead(model);
            adapterList.add(adapter);
            adapter = initGrowgrassBody(model);
            adapterList.add(adapter);
            if (model.getCommunityGoodsList() != null && model.getCommunityGoodsList().size() != 0) {
                adapter = initGrowgrassGoods(model);
                adapterList.add(adapter);
            }
            adapter = initGrowgrassBottom(model, index);
            adapterList.add(adapter);
        }


        public BaseDelegateAdapter initGrowgrassHead(final GrowgrassPageModel model) {
            LinearLayoutHelper headLayoutHelper = new LinearLayoutHelper();
            int headCount = 1;
            return new GrowgrassHeadAdapter(this, getView().getContextActivity(), headLayoutHelper, R.layout.adapter_qa_head, headCount, 3, model);
        }

        /**
         * Lays out the post's files in a 3-column grid with equal weights, 4dp gaps both ways,
         * 12dp side padding and a white background; the item count is the file list size, so that
         * list must not be null.
         */
        public BaseDelegateAdapter initGrowgrassBody(final GrowgrassPageModel model) {
            GridLayoutHelper gridLayoutHelper;
            gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setAspectRatio(3.4f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            gridLayoutHelper.setWeights(new float[]{33.30f, 33.30f, 33.30f});
            return new GrowgrassBodyAdapter(this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_growgrass_body, model.getCommunityFileList().size(), 4, model);
        }


        /**
         * One linear row per goods item; initGrowgrass calls this only after checking that the
         * goods list is non-empty.
         */
        public BaseDelegateAdapter initGrowgrassGoods(final GrowgrassPageModel model) {
            LinearLayoutHelper footLayoutHelper = new LinearLayoutHelper();
            return new GrowgrassGoodsAdapter(this, getView().getContextActivity(), footLayoutHelper, R.layout.adapter_growgrass_goods, model.getCommunityGoodsList().size(), 5, model);
        }

        /**
         * One bottom row per post; index is the post's position, later used by like clicks.
         */
        public BaseDelegateAdapter initGrowgrassBottom(final GrowgrassPageModel model, final int index) {
            LinearLayoutHelper headLayoutHelper = new LinearLayoutHelper();
            int headCount = 1;
            return new GrowgrassBottomAdapter(this, getView().getContextActivity(), headLayoutHelper, R.layout.adapter_qa_bottom, headCount, 6, model,index);
        }
        /**
         * Collects the path of every file in order, whatever its type; an empty list gives an
         * empty result.
         */
        public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> communityFileList) {
            ArrayList<String> imgList=new ArrayList<>();
            for (GrowgrassPageModel.FileBean img :communityFileList) {
                imgList.add(img.getCommunityPath());
            }
            return  imgList;
        }

    }
}
