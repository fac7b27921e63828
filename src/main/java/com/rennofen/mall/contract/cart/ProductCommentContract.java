/*
 * Pairs a view interface with a presenter that loads a goods item's posts page by page and turns
 * each post into vlayout delegate adapters. initModuleAdapter builds three adapters per post
 * (head, body, bottom), and the listeners on those rows call back into the presenter for attention
 * and upvote requests and into the view for login checks. The presenter's commentList holds every
 * loaded post and receives upvote results, so the index passed to a bottom adapter must address
 * the same entry there. Each request goes through the HTTP manager with the view's lifecycle
 * provider and reports back through a RequestCallback.
 */
package com.rennofen.mall.contract.cart;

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
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ProductCommentContract {

    /**
     * The view shows a list of posts through the LCE methods; checkUserLoginToPage receives a page
     * code from each caller, and updateAdapter receives a member id after a successful attention
     * request.
     */
    public interface View extends BaseLceView<List<GrowgrassPageModel>> {

        /**
         * Codes passed in this package: 0 upvote, 1 comment, 2 details, 3 goods, 5 attention.
         */
        void checkUserLoginToPage(int pageType);

        void updateAdapter(int memberId);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Null until the first successful response, then reused: a refresh clears it before adding
         * and a load-more appends to it.
         */
        List<GrowgrassPageModel> commentList;
        /**
         * The page number last requested, starting at 1. It is moved before each request, and a
         * failed load-more moves it back.
         */
        int pageNo = 1;

        /**
         * Maps each file to its path in list order and keeps every entry whatever its type; an
         * empty list gives an empty ArrayList.
         */
        public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> strings) {
            ArrayList<String> strs = new ArrayList<>();
            for (GrowgrassPageModel.FileBean string : strings) {
                strs.add(string.getCommunityPath());
            }
            return strs;
        }


        public List<DelegateAdapter.Adapter> initModuleAdapter(List<GrowgrassPageModel> dataBeanList) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            // A null list gives no adapters rather than an error.
            if (dataBeanList == null) {
                return adapters;
            }
            for (int i = 0; i < dataBeanList.size(); i++) {
                GrowgrassPageModel moduleModel = dataBeanList.get(i);
                // The loop index is the post's position in the list and goes down to the bottom
                // adapter for later upvote updates. For two posts the result is six adapters:
                // head, body, bottom, head, body, bottom.
                initGrowgrass(moduleModel, adapters, i);
            }

            return adapters;
        }

        /**
         * 草种模块：头像、图片、底部
         */
        public void initGrowgrass(GrowgrassPageModel data, List<DelegateAdapter.Adapter> adapters, int index) {
            // 头像模块
            adapters.add(initGrowgrassHead(data));
            // 图片模块
            adapters.add(initGrowgrassBody(data));
            // 底部模块
            adapters.add(initGrowgrassBottom(data, index));
        }


        /**
         * 头像模块
         */
        public BaseDelegateAdapter initGrowgrassHead(GrowgrassPageModel data) {
            // One row on a linear layout; the four module builders pass type values 3, 4, 5 and 6,
            // one each.
            return new GrowgrassHeadAdapter(this, getView().getContextActivity(),
                    new LinearLayoutHelper(), R.layout.adapter_growgrass_head, 1,
                    3, data);
        }

        /**
         * 图片模块
         */
        public BaseDelegateAdapter initGrowgrassBody(GrowgrassPageModel data) {
            // Three equal columns set by the weights; five files, for example, lay out as a row of
            // three and a row of two.
            GridLayoutHelper imgLayoutHelper =
                    new GridLayoutHelper(3);
            imgLayoutHelper.setAspectRatio(3.4f);
            imgLayoutHelper.setBgColor(getView().getContextActivity().
                    getResources().getColor(R.color.color_ffffff));
            // Gaps and side paddings are given in dp and converted to pixels for the current
            // screen.
            imgLayoutHelper.setVGap(SizeUtils.dp2px(4f));
            imgLayoutHelper.setHGap(SizeUtils.dp2px(4f));
            imgLayoutHelper.setPadding(SizeUtils.dp2px(12f), 0,
                    SizeUtils.dp2px(12f), 0);
            imgLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});


            // One cell per file, so a post with no files gets a body adapter with zero items.
            return new GrowgrassBodyAdapter(this, getView().getContextActivity(),
                    imgLayoutHelper, R.layout.adapter_growgrass_body,
                    data.getCommunityFileList().size(),
                    4, data);
        }

        /**
         * 良品模块
         */
        public BaseDelegateAdapter initGrowgrassGoods(GrowgrassPageModel data) {
            // One row per goods entry on a linear layout, with type 5.
            LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper();
            return new GrowgrassGoodsAdapter(this, getView().getContextActivity(), gridLayoutHelper,
                    R.layout.adapter_growgrass_goods, data.getCommunityGoodsList().size(),
                    5, data);
        }

        /**
         * 底部模块
         */
        public BaseDelegateAdapter initGrowgrassBottom(GrowgrassPageModel data, int index) {
            // A single row; index is forwarded so the like listener can address commentList.
            LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper();
            return new GrowgrassBottomAdapter(this, getView().getContextActivity(), gridLayoutHelper,
                    R.layout.adapter_growgrass_bottom, 1,
                    6, data, index);
        }

        /**
         * A refresh resets to page 1; otherwise the page moves forward before the request.
         * Example: after pages 1 to 3, a load-more asks for page 4 with 20 per page, and if it
         * fails pageNo drops back to 3 so the next attempt asks for 4 again.
         */
        public void getGoodsCommentList(final boolean pullToRefresh, final int goodsId) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }

            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getGoodsCommunityList(goodsId, pageNo, 20),
                            getView().getLifecycleProvider(),
                            new RequestCallback<GrowgrassListModel>() {
                                @Override
                                public void start(Disposable d) {
                                    // The view is told whether this load is a refresh so it can
                                    // choose how to show progress.
                                    getView().showLoading(pullToRefresh);
                                }

                                @Override
                                public void onNext(GrowgrassListModel response) {

                                    if (commentList == null) {
                                        commentList = new ArrayList<>();
                                    }

                                    // Clearing happens only once a refresh response arrives, so a
                                    // failed refresh leaves the previous posts in commentList.
                                    if (pullToRefresh) {
                                        commentList.clear();
                                    }
                                    // A null data field adds nothing but still reports content, so
                                    // the view receives the unchanged list.
                                    if (response.getData() != null) {
                                        commentList.addAll(response.getData());
                                    }

                                    getView().showContent(pullToRefresh, commentList);
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable t) {
                                    // A refresh leaves pageNo at 1; only a failed load-more is
                                    // rolled back.
                                    if (!pullToRefresh) {
                                        pageNo--;
                                    }

                                    getView().showError(pullToRefresh, t.code, t.message);
                                }

                                @Override
                                public void onCompleted() {

                                }

                            });
        }

        /**
         * 关注用户
         *
         * @param id 被关注的会员 id
         */
        public void setAttention(final int id) {
            // Guests get the login check with code 5, and no request is made.
            if (!UserSpHelper.isLoggedIn()) {
                getView().checkUserLoginToPage(5);
                return;
            }
            // The dialog shown here is dismissed in both onNext and onError.
            LoadingDialog.showLoadDialog(getView().getContextActivity());

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAttention(id),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> response) {
                            LoadingDialog.dismissLoadDialog();
                            // Only the member id goes back; the view decides which rows to
                            // refresh.
                            getView().updateAdapter(id);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            LoadingDialog.dismissLoadDialog();

                            getView().showError(false, t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                    });
        }

        /**
         * 点赞
         *
         * @param behaviorModel 点赞请求参数
         */
        public void setUserAction(UserActionModel behaviorModel, final int position, final TextView tv) {
            // There is no login check here because the like listener makes it before calling. The
            // loading dialog is dismissed on both outcomes.
            LoadingDialog.showLoadDialog(getView().getContextActivity());

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(behaviorModel),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> response) {
                            // The local flag and count flip only after the server accepts the
                            // action. Example: flag 0 with 12 upvotes becomes flag 1 with 13, and
                            // flag 1 with 13 goes back to 0 with 12. position indexes commentList,
                            // so it must match the post order used when the adapters were built.
                            if (commentList.get(position).getIsUpvote() == 0) {
                                commentList.get(position).setIsUpvote(1);
                                int upvoteAmount = commentList.get(position).getCommunity().getUpvoteAmount();
                                commentList.get(position).getCommunity().setUpvoteAmount(upvoteAmount + 1);
                            } else {
                                commentList.get(position).setIsUpvote(0);
                                int upvoteAmount = commentList.get(position).getCommunity().getUpvoteAmount();
                                commentList.get(position).getCommunity().setUpvoteAmount(upvoteAmount - 1);
                            }


                            LoadingDialog.dismissLoadDialog();
                            // tv is the view captured when the listener was created; it gets the
                            // new count and the same icon and colour mapping the bottom adapter
                            // uses on bind.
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
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            LoadingDialog.dismissLoadDialog();

                            // Errors are reported as non-refresh errors and leave the flag and
                            // count unchanged.
                            getView().showError(false, t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                    });
        }
    }
}
