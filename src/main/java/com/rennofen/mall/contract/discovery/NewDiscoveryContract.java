/*
 * Declares the MVP contract of the discovery feed. View is what the screen must offer; Presenter
 * loads banners and paged posts, builds the vlayout adapters, and sends follow, like and delete
 * requests. Each request goes through ApiRequests.getHttpManager().request with the view's
 * lifecycle provider, and results come back to the View through callbacks. commentList is the one
 * post list the presenter keeps: getGrowgrassTheme fills it, and setUserAction and deleteGrowgrass
 * change entries by position. initModuleAdapter turns banners and posts into an ordered adapter
 * list, and the click listeners of those adapters call back into this presenter.
 */
package com.rennofen.mall.contract.discovery;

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
import com.rennofen.mall.model.discovery.NewBannerBean;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.youth.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewDiscoveryContract {
    /**
     * The inherited showContent and showError carry the banner result; the post list has its own
     * showListContent and showListError.
     */
    public interface View extends BaseLceView<List<NewBannerBean>> {
        /**
         * Called after a follow request succeeds, with the followed member's id.
         */
        void updateAdapter(int memberId);

        /**
         * Called after a delete succeeds, with the shortened commentList.
         */
        void updateAdapter(List<GrowgrassPageModel> dataBeanList);

        void checkUserLoginToPage(int checkUserLoginToPageFlag);

        void showListError(boolean pullToRefresh, int errorCode, String msg);

        void showListContent(boolean pullToRefresh, List<GrowgrassPageModel> dataBeanList);

        void setBanner(Banner banner, List<NewBannerBean> bannerDataBean);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * This is the page number of the last page loaded or being loaded. It starts at 1.
         */
        int pageNo = 1;
        /**
         * Posts loaded so far across all pages. It stays null until the first successful page, and
         * the same instance is passed to the view on every update.
         */
        List<GrowgrassPageModel> commentList;

        /**
         * Loads the banner list and reports it through showContent or showError with the caller's
         * pullToRefresh flag.
         */
        public void getDiscoveryModel(boolean pullToRefresh) {
            Observable discoveryModelObservable = ApiRequests.getApiService().getBannerList();
            ApiRequests.getHttpManager().request(discoveryModelObservable, getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<NewBannerBean>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onNext(BaseModel<List<NewBannerBean>> model) {
                    // Only a code equal to the string 0 counts as success; any other code reports
                    // the server message with error code 0.
                    if (model.getCode().equals("0")) {
                        getView().showContent(pullToRefresh, model.getData());
                    } else {
                        getView().showError(pullToRefresh, 0, model.getMsg());
                    }
                }
            });
        }

        /**
         * Loads one page of 20 posts for keyword. pageNo goes back to 1 on refresh or when nothing
         * is loaded yet, and otherwise moves on by one. For example, after pages 1 and 2 a
         * load-more asks for page 3; if it fails, onError sets pageNo back to 2, so the next try
         * asks for 3 again.
         */
        public void getGrowgrassTheme(String keyword, boolean pullToRefresh) {
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            Observable commentListObservable = ApiRequests.getApiService().getGrowgrassList(ApiRequests.buildTextBody(keyword), pageNo, 20);
            ApiRequests.getHttpManager().request(commentListObservable, getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // The rollback applies only to load-more; a failed refresh leaves pageNo at 1.
                    if (!pullToRefresh && pageNo > 1) {
                        pageNo--;
                    }
                    getView().showListError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onNext(GrowgrassListModel listModel) {
                    if (commentList == null) {
                        commentList = new ArrayList<>();
                    }
                    // On refresh the old posts are cleared only when the new page arrives, so a
                    // failed refresh leaves commentList intact.
                    if (pullToRefresh) {
                        commentList.clear();
                    }
                    // A page with null data appends nothing, but showListContent is still called
                    // with the unchanged list.
                    if (listModel.getData() != null) {
                        commentList.addAll(listModel.getData());
                    }
                    getView().showListContent(pullToRefresh, commentList);
                }
            });
        }

        /**
         * Sends a user action. On success it flips the liked state of the commentList entry at
         * position, moves its upvote count by one and redraws tv. commentList must hold an entry
         * at position.
         */
        public void setUserAction(UserActionModel actionModel, final int position, final TextView tv) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            Observable commentListObservable = ApiRequests.getApiService().userAction(actionModel);
            ApiRequests.getHttpManager().request(commentListObservable, getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onNext(BaseModel<Object> listModel) {
                    // The state changes only after the server accepts the action. For example, an
                    // unliked post with 7 upvotes becomes liked with 8, and a second tap returns
                    // it to 7.
                    if (commentList.get(position).getIsUpvote() == 0) {
                        commentList.get(position).setIsUpvote(1);
                        int commentAmount = commentList.get(position).getCommunity().getUpvoteAmount();
                        commentList.get(position).getCommunity().setUpvoteAmount(commentAmount + 1);
                    } else {
                        commentList.get(position).setIsUpvote(0);
                        int commentAmount = commentList.get(position).getCommunity().getUpvoteAmount();
                        commentList.get(position).getCommunity().setUpvoteAmount(commentAmount - 1);
                    }
                    LoadingDialog.dismissLoadDialog();
                    tv.setText(commentList.get(position).getCommunity().getUpvoteAmount() + "");
                    // The icon and colour follow the new state: dz_icon with color_333333 when not
                    // liked, gz_icon_red with color_FF0D86 when liked.
                    if (commentList.get(position).getIsUpvote() == 0) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                        tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                    } else {
                        tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                        tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                    }
                }
            });
        }

        /**
         * Sends a follow request for attentionMemberId. The view gets the id back through
         * updateAdapter only on success, and the loading dialog closes on either outcome.
         */
        public void setAttention(final int attentionMemberId) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            Observable commentListObservable = ApiRequests.getApiService().setAttention(attentionMemberId);
            ApiRequests.getHttpManager().request(commentListObservable, getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onNext(BaseModel<Object> listModel) {
                    LoadingDialog.dismissLoadDialog();
                    getView().updateAdapter(attentionMemberId);
                }
            });
        }

        /**
         * Deletes a post on the server, then drops the entry at position from commentList. Later
         * entries shift down by one: deleting position 1 of [a, b, c] leaves [a, c], with c now at
         * 1. No loading dialog is shown for this request.
         */
        public void deleteGrowgrass(final int communityId, final int position) {
            Observable commentListObservable = ApiRequests.getApiService().deleteGrowgrass(communityId);
            ApiRequests.getHttpManager().request(commentListObservable, getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onNext(BaseModel<Object> listModel) {
                    commentList.remove(position);
                    getView().updateAdapter(commentList);
                }
            });
        }

        /**
         * Builds the feed's adapter order: the banner adapter first when there is at least one
         * banner, then four adapters per post. For example, 2 banners and 3 posts give 1 + 3 × 4 =
         * 13 adapters, while no banners and a null post list give an empty list.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<NewBannerBean> bannerBeanList, List<GrowgrassPageModel> pageModelList) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (bannerBeanList != null && bannerBeanList.size() != 0) {
                adapters.add(initAD(bannerBeanList));
            }
            if (pageModelList == null) {
                return adapters;
            }
            for (int i = 0; i < pageModelList.size(); i++) {
                // i is the post's index in pageModelList and is handed to the head and bottom
                // adapters.
                initGrowgrass(pageModelList.get(i), adapters, i);
            }
            return adapters;
        }

        /**
         * Returns null only for a null list, which initModuleAdapter never passes. An empty list
         * still yields an adapter, and its bind step hides the Banner.
         */
        public BaseDelegateAdapter initAD(final List<NewBannerBean> bannerBeanList) {
            if (bannerBeanList == null) {
                return null;
            }
            new LinearLayoutHelper().setAspectRatio(1.0563381f);
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrass_ad, 1, 3) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    Banner banner = (Banner) holder.getView(R.id.banner);
                    // The same check is made again at bind time; an empty list sets the banner to
                    // GONE instead of calling setBanner.
                    if (bannerBeanList == null || bannerBeanList.size() == 0) {
                        banner.setVisibility(android.view.View.GONE);
                        return;
                    } else {
                        getView().setBanner(banner, bannerBeanList);
                    }
                }
            };
        }

        /**
         * The four adapters appear in the feed in the order they are added: head, body, goods,
         * bottom.
         */
        public void initGrowgrass(GrowgrassPageModel pageModel, List<DelegateAdapter.Adapter> adapters, int i) {
            adapters.add(initGrowgrassHead(pageModel, i));
            adapters.add(initGrowgrassBody(pageModel));
            adapters.add(initGrowgrassGoods(pageModel));
            adapters.add(initGrowgrassBottom(pageModel, i));
        }

        public BaseDelegateAdapter initGrowgrassHead(GrowgrassPageModel pageModel, int i) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            return new GrowgrassHeadAdapter(this, getView().getContextActivity(), helper, R.layout.adapter_growgrass_head, 1, 3, pageModel, i);
        }

        public BaseDelegateAdapter initGrowgrassBody(GrowgrassPageModel pageModel) {
            // Three equal-weight columns, 4 dp gaps between cells and 12 dp of left and right
            // padding, converted to pixels with SizeUtils.dp2px.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setAspectRatio(3.4f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4.0f));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4.0f));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12.0f), 0, SizeUtils.dp2px(12.0f), 0);
            gridLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});
            // The post's community file list must not be null, because its size is read here.
            return new GrowgrassBodyAdapter(this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_growgrass_body, pageModel.getCommunityFileList().size(), 4, pageModel);
        }

        public BaseDelegateAdapter initGrowgrassGoods(GrowgrassPageModel pageModel) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            return new GrowgrassGoodsAdapter(this, getView().getContextActivity(), helper, R.layout.adapter_growgrass_goods, 1, 5, pageModel);
        }

        public BaseDelegateAdapter initGrowgrassBottom(GrowgrassPageModel pageModel, int i) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            return new GrowgrassBottomAdapter(this, getView().getContextActivity(), helper, R.layout.adapter_growgrass_bottom, 1, 6, pageModel, i);
        }

        /**
         * Collects the path of every file in order, whatever its type, so an index into
         * fileBeanList is the same index into the result. An empty list gives an empty result, and
         * a null list throws NullPointerException in the loop.
         */
        public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> fileBeanList) {
            ArrayList<String> pathList = new ArrayList<>();
            for (GrowgrassPageModel.FileBean fileBean : fileBeanList) {
                pathList.add(fileBean.getCommunityPath());
            }
            return pathList;
        }
    }

}
