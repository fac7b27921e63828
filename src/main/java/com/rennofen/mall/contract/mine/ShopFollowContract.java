/*
 * Loads the paged list of shops the user follows and removes single follows. The presenter keeps
 * the collected items in commentList and the current page in pageNo across calls. Refreshes reset
 * both, and load-more appends the next page of 20. Each change sends the whole list to the view
 * through showContent.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.ShopFollowListModel;
import com.rennofen.mall.model.mine.ShopFollowModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ShopFollowContract {
    public interface View extends BaseLceView<List<ShopFollowModel>> {

    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Page to request next; starts at 1 and is moved by getFollowList.
         */
        int pageNo = 1;
        List<ShopFollowModel> commentList = new ArrayList<>();

        public List<ShopFollowModel> getBeanList() {
            return commentList;
        }

        public void getFollowList(final boolean pullToRefresh) {
            // A refresh or an empty list always requests page 1; otherwise the page advances, e.g.
            // from 1 to 2 after the first 20 items are loaded.
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                this.pageNo = 1;
            } else {
                this.pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getShopFollowList(ApiRequests.buildEmptyEntityPagedBody(pageNo, 20))
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<ShopFollowListModel>>() {

                        @Override
                        public void onNext(BaseModel<ShopFollowListModel> model) {
                            if (commentList == null) {
                                commentList = new ArrayList<>();
                            }
                            // Refresh clears old items only once the new page has arrived, so a
                            // failed refresh keeps what is already shown.
                            if (pullToRefresh) {
                                commentList.clear();
                            }

                            if (model.getData() != null && model.getData().getContent() != null) {
                                commentList.addAll(model.getData().getContent());
                            }
                            getView().showContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Undoes the page advance of a failed load-more, e.g. page 3 goes back
                            // to 2 so the next attempt asks for page 3 again; page 1 is never
                            // decremented.
                            if (!pullToRefresh && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }
        public void delCollect(final ShopFollowModel data) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteShopFollow(data.getId())
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel model) {
                            // The item is removed locally only after the server accepts the
                            // delete; remove matches by equals, and the updated list is sent as a
                            // non-refresh update.
                            commentList.remove(data);
                            getView().showContent(false, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showError(false, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

    }
}
