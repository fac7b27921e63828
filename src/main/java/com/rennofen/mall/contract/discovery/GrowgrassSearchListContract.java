/*
 * Drives the community post search list. The presenter loads matching posts page by page into its
 * commentList, then turns that list into a flat sequence of vlayout adapters that render head,
 * media grid, goods and footer, four per post. Footer taps come back through setUserAction, which
 * changes the cached post at the given index after the server accepts the action, and through
 * setAttention, which passes the followed member's id to the view. Results and errors reach the
 * screen through the View interface, and the loading dialog opened by setUserAction and
 * setAttention is dismissed on both success and error.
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
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GrowgrassSearchListContract {

    public interface View extends BaseLceView<List<GrowgrassPageModel> > {
        /**
         * Receives the member id that was passed to setAttention, once that follow request
         * succeeds.
         */
        void updateAdapter(int memberId);
    }

    public static class Presenter extends BasePresenter<GrowgrassSearchListContract.View> {
        /**
         * Holds every page loaded since the last refresh. It stays null until the first response
         * creates it, and setUserAction indexes into it.
         */
        List<GrowgrassPageModel>  commentList;
        /**
         * Number of the page last requested, starting at 1.
         */
        int pageNo=1;
        public void getGrowgrassTheme(String name, final boolean pullToRefresh) {
        // A refresh or an empty cache restarts at page 1; otherwise the next page is requested.
        // For example, with 20 posts cached and pageNo 1, a load-more asks for page 2.
        if (pullToRefresh || commentList == null || commentList.size() == 0) {
            pageNo = 1;
        }else {
                pageNo++;
            }
            // The page size is fixed at 20. pageNo is advanced before the request is sent and is
            // moved back if a load-more request fails, so the next call asks for the same page.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassList(ApiRequests.buildTextBody(name),pageNo,  20), getView()
                    .getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                @Override
                public void onNext(GrowgrassListModel growgrassListModel) {
                    // The list is created on the first response, whether that response is a
                    // refresh or a load-more.
                    if (commentList == null) {
                        commentList = new ArrayList<>();
                    }
                    // Only a refresh clears the list, so load-more responses append after earlier
                    // pages.
                    if (pullToRefresh) {
                        commentList.clear();
                    }
                    // A null data field adds nothing, but the view is still updated with the list
                    // as it stands.
                    if (growgrassListModel.getData() != null) {
                        commentList.addAll(growgrassListModel.getData());
                    }
                    // The view gets the whole accumulated list, not just the new page.
                    getView().showContent(pullToRefresh, commentList);
                }
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // A failed refresh leaves pageNo at 1, and page 1 is never decremented.
                    if (!pullToRefresh && pageNo > 1) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh, e.code, e.message);
                }
                @Override
                public void start(Disposable d) {
                }
                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * position must be the post's index in commentList, as given to the footer adapter by
         * initModuleAdapter, so the list used there must match this presenter's list in order. At
         * least one page must have loaded, since commentList is null before that.
         */
        public void setUserAction(UserActionModel userActionModel, final int position, final TextView tv){
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(userActionModel), getView()
                    .getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void onNext(BaseModel<Object> memberPartModelBaseModel) {
                    // The cached post is toggled only after the server answers. For example, a
                    // post with isCollection 0 and a count of 7 becomes 1 and 8, and a second
                    // successful call brings it back to 0 and 7.
                    if(commentList.get(position).getIsCollection() == 0){
                        commentList.get(position).setIsCollection(1);
                        int adoreCount = commentList.get(position).getCommunity().getCollectionAmount();
                        commentList.get(position).getCommunity().setCollectionAmount(adoreCount+1);
                    }else{
                        commentList.get(position).setIsCollection(0);
                        int adoreCount = commentList.get(position).getCommunity().getCollectionAmount();
                        commentList.get(position).getCommunity().setCollectionAmount(adoreCount-1);
                    }
                    LoadingDialog.dismissLoadDialog();
                    tv.setText(commentList.get(position).getCommunity().getCollectionAmount()+"");
                    // The icon and text colour follow the new state: dz_icon with color_333333
                    // when isCollection is 0, and gz_icon_red with color_FF0D86 otherwise.
                    if(commentList.get(position).getIsCollection() == 0){
                        tv.setCompoundDrawablesWithIntrinsicBounds( getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                        tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                    }else{
                        tv.setCompoundDrawablesWithIntrinsicBounds( getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                        tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                    }
                }
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // On error the cached post and the counter view are left as they were.
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, e.code, e.message);
                }
                @Override
                public void start(Disposable d) {
                }
                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 成员关注
         */
        public void setAttention(final int userId) {
            // No follow state is cached here; on success the view only receives the member id.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAttention(userId), getView().getLifecycleProvider(),new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> response) {
                            LoadingDialog.dismissLoadDialog();
                            getView().updateAdapter(userId);
                        }
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showError(false, e.code, e.message);
                        }
                        @Override
                        public void start(Disposable d) {
                        }
                        @Override
                        public void onCompleted() {
                        }
                    });
        }
        /**
         * Builds four adapters per post in list order, so n posts yield 4n adapters; for example,
         * 3 posts give 12. A null list yields an empty result. The parameter hides the commentList
         * field inside this method.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<GrowgrassPageModel> commentList) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (commentList == null)
                return adapters;
            for (int i = 0; i < commentList.size(); i++) {
                GrowgrassPageModel growgrassPageModel = commentList.get(i);
                // i becomes the footer adapter's index, which setUserAction later uses to find the
                // post.
                initGrowgrass(growgrassPageModel,adapters,i);
            }
            return adapters;
        }

        /**
         * The add order fixes the on-screen order of a post's four sections.
         */
        public void initGrowgrass(final GrowgrassPageModel item, List<DelegateAdapter.Adapter> adapters, int index) {
            adapters.add(initGrowgrassHead(item));
            adapters.add(initGrowgrassBody(item));
            adapters.add(initGrowgrassGoods(item));
            adapters.add(initGrowgrassBottom(item,index));
        }

        public BaseDelegateAdapter initGrowgrassHead(final GrowgrassPageModel item) {
            // Head, body, goods and footer use view types 3, 4, 5 and 6. Head, goods and footer
            // each render a single item.
            return new GrowgrassHeadAdapter(Presenter.this,getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrass_head, 1,3, item);
        }

        public BaseDelegateAdapter initGrowgrassBody(final GrowgrassPageModel item) {
            //网格布局
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            // The grid has three columns of equal weight, with 4dp gaps between cells and 12dp
            // padding on both sides.
            gridLayoutHelper.setAspectRatio(3.4f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            float[] weights = {33.3f, 33.3f,33.3f};
            gridLayoutHelper.setWeights(weights);
            // The item count is the post's file count. A post with five files fills one row of
            // three and one of two, and an empty file list gives no cells.
            return new GrowgrassBodyAdapter(Presenter.this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_growgrass_body, item.getCommunityFileList().size(), 4, item);
        }

        public BaseDelegateAdapter initGrowgrassGoods(final GrowgrassPageModel item) {
            return new GrowgrassGoodsAdapter(Presenter.this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrass_goods, 1,5, item);
        }

        public BaseDelegateAdapter initGrowgrassBottom(final GrowgrassPageModel item,int index) {
            // index is passed through so the footer's listeners can name this post's position to
            // the presenter.
            return new GrowgrassBottomAdapter(Presenter.this,getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrass_bottom, 1,6, item,index);
        }

        /**
         * Returns the path of every file in order, videos included, so list positions match file
         * positions.
         */
        public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> fileBeans){
            ArrayList<String> strList = new ArrayList<>();
            for(GrowgrassPageModel.FileBean fileBean : fileBeans){
                strList.add(fileBean.getCommunityPath());
            }
            return strList;
        }
    }
 }
