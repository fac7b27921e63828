/*
 * Defines the view contract and presenter for a teacher's home page. The presenter loads the
 * profile model and a paged list of posts, and sends follow and collect actions through
 * ApiRequests, reporting each result back to the View. The profile is cached in homePageModel and
 * read back through getHomeModel. Posts accumulate in commentList across pages, with pageNo
 * tracking the page last requested. initModuleAdapter turns a post list into one
 * GrowgrassHeadAdapter per post, and those adapters call back into toGrassDetails on click.
 * setUserAction indexes commentList by position, so it relies on GrowgrassListByMember having
 * already loaded that row.
 */
package com.rennofen.mall.contract.famousteacher;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.MyGrassListModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.model.famousteacher.FTHomePageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FTeachHomePageContract {
    /**
     * Profile results arrive through the inherited showContent and showError, while the post list
     * uses the separate showListContent and showListError callbacks declared here.
     */
    public interface View extends BaseLceView<FTHomePageModel> {

        void showListError(boolean pullToRefresh, int errorCode, String msg);

        /**
         * Receives the whole accumulated list, not just the page that was just loaded.
         */
        void showListContent(boolean pullToRefresh, List<GrowgrassPageModel> communityVoList);

        /**
         * Called after a successful setAttention response; the response body is not inspected.
         */
        void attenTion();
    }


    public static class Presenter extends BasePresenterNull<View> {
        public FTHomePageModel getHomeModel() {
            return homePageModel;
        }

        /**
         * Null until a profile response arrives with non-null data; a later response with null
         * data leaves the earlier value in place.
         */
        FTHomePageModel homePageModel;

        /**
         * Fetches the profile for memberId; a response whose data is null is reported through
         * showError with code 0 and the server message.
         */
        public void findMemberFamousByMemberId(int memberId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findMemberFamousByMemberId(memberId),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<FTHomePageModel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable exception) {
                            getView().showError(false, exception.code, exception.message);
                        }

                        @Override
                        public void onNext(BaseModel<FTHomePageModel> model) {
                            if (model.getData() != null){
                                homePageModel = model.getData();
                                getView().showContent(false, homePageModel);
                            } else {
                                getView().showError(false, 0, model.getMsg());
                            }
                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**
         * Shows a blocking loading dialog, which both the success and error paths dismiss before
         * notifying the view.
         */
        public void setAttention(int id) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                            .setAttention(id),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable exception) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showError(false, exception.code, exception.message);
                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {
                            LoadingDialog.dismissLoadDialog();
                            getView().attenTion();
                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**
         * Page last requested by GrowgrassListByMember, starting at 1; the page size is fixed at
         * 20 in the request.
         */
        int pageNo = 1;

        /**
         * Every post loaded so far, in load order; created on the first successful list response,
         * so it is null before then.
         */
        List<GrowgrassPageModel> commentList;


        /**
         * Loads one page of posts for memberId and type: a refresh restarts at page 1 and replaces
         * the list, a load-more asks for the next page and appends. Example: with 20 rows held, a
         * load-more sends page 2, and if that request fails, pageNo returns to 1.
         */
        public void GrowgrassListByMember(int memberId, int type, boolean pullToRefresh) {

            if (pullToRefresh) {
                pageNo = 1;
            } else {
                if (commentList == null || commentList.size() == 0) {
                    pageNo = 1;
                } else {
                    // Page number only advances once rows are held; with an empty or null list the
                    // next load asks for page 1 again. A failed load-more lowers pageNo back, so
                    // the next load asks for that page again.
                    pageNo++;
                }
            }

            // memberId and type travel in the JSON body, while the page number and page size are
            // passed as separate arguments.
            Map<String, Object> map = new HashMap<>();
            map.put("memberId", memberId);
            map.put("type", type);

            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                            .getMemberGrowgrassList
                                    (pageNo,
                                            20,
                                            ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyGrassListModel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable exception) {
                            if (!pullToRefresh && pageNo > 1) pageNo--;
                            getView().showListError(pullToRefresh, exception.code, exception.message);
                        }

                        @Override
                        public void onNext(BaseModel<MyGrassListModel> model) {

                            if (commentList == null) {
                                commentList = new ArrayList<>();
                            }

                            // The list is cleared only once the response arrives, so a failed
                            // refresh leaves the old rows intact.
                            if (pullToRefresh) commentList.clear();

                            // A response with null data still reaches showListContent, so the view
                            // receives the unchanged list.
                            if (model.getData() != null) {
                                commentList.addAll(model.getData().getCommunityVoList());
                            }

                            // The same list instance is passed every time, so the view holds a
                            // reference that later appends and clears here also change.
                            getView().showListContent(pullToRefresh, commentList);

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });

        }


        /**
         * Builds one adapter per post, in list order; a null list yields an empty adapter list
         * rather than null.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<GrowgrassPageModel> growgrass_imgs) {
            final List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (growgrass_imgs == null) {
                return adapters;
            }
            for (int i = 0; i < growgrass_imgs.size(); i++)
                initGrowgrass(growgrass_imgs.get(i), i, adapters);
            return adapters;
        }


        /**
         * Appends the post's head adapter to the shared adapters list that initModuleAdapter
         * returns.
         */
        public void initGrowgrass(GrowgrassPageModel model, int position, List<DelegateAdapter.Adapter> adapters) {
            adapters.add(initGrowgrassHead(model, position));
        }


        /**
         * Each adapter uses a LinearLayoutHelper and the adapter_homepage_explain layout, with
         * viewTypeItemCount 1 and itemCount 3 passed on to BaseDelegateAdapter.
         */
        public BaseDelegateAdapter initGrowgrassHead(GrowgrassPageModel model, int position) {
            return new GrowgrassHeadAdapter(this, getView().getContextActivity(),
                    new LinearLayoutHelper(), R.layout.adapter_homepage_explain, 1, 3, model);
        }

        /**
         * Sends a collect action and, on success, updates the row locally instead of reloading it:
         * isCollection flips between 0 and 1 and the collection count moves by one in the same
         * direction. Example: isCollection 0 with a count of 5 becomes 1 with a count of 6.
         * position indexes commentList, so it must point at a row already loaded by
         * GrowgrassListByMember.
         */
        public void setUserAction(UserActionModel userActionModel, int position, TextView tv1, TextView tv2) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(userActionModel),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showError(false, error.code, error.message);
                        }

                        @Override
                        public void onNext(BaseModel<Object> result) {

                            if (commentList.get(position).getIsCollection() == 0) {
                                commentList.get(position).setIsCollection(1);
                                int collectionAmount = commentList.get(position).getCommunity().getCollectionAmount();
                                commentList.get(position).getCommunity().setCollectionAmount(++collectionAmount);
                            } else {
                                commentList.get(position).setIsCollection(0);
                                int collectionAmount = commentList.get(position).getCommunity().getCollectionAmount();
                                commentList.get(position).getCommunity().setCollectionAmount(--collectionAmount);
                            }
                            // The dialog is dismissed only after the local state has been updated.
                            LoadingDialog.dismissLoadDialog();
                            // Both text views show the same updated count.
                            tv1.setText(commentList.get(position).getCommunity().getCollectionAmount() + "");
                            tv2.setText(commentList.get(position).getCommunity().getCollectionAmount() + "");
                            // Icons and text colour follow the new state: one drawable pair and
                            // colour when the row is not collected (0), another pair when it is
                            // collected.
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
                        public void start(Disposable d) {

                        }
                    });

        }

        /**
         * Opens the detail route with the post's community id as a long extra, so getCommunity
         * must be non-null.
         */
        public void toGrassDetails(GrowgrassPageModel growgrassPageModel) {
            ARouter.getInstance()
                    .build("/famous/FTeacherSpecialDetails")
                    .withLong("communityId", growgrassPageModel.getCommunity().getId())
                    .navigation();
        }
    }
}
