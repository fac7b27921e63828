/*
 * Defines the view callbacks and the presenter for publishing a comment with pictures. The
 * pictures are uploaded first through the inherited OSS flow. Its success callback writes the
 * returned URLs into the stored request and posts it, and a successful post shows a toast and
 * notifies the view. The presenter also builds the picture grid adapter, whose cells call back
 * into the view to open the dialog or refresh the list.
 */
package com.rennofen.mall.contract.coupon;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.OssUploadPresenter;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.CommentPublishEntityReq;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PublishEvaluationContract {

    /**
     * updateView receives the list after a delete, showDialog is called from the add cell, and
     * submitCommentsSuccess follows a successful post.
     */
    public interface View extends BaseView {
        void updateView(ArrayList<String> list);
        void showDialog();

        void submitCommentsSuccess();
    }

    public static class Presenter extends OssUploadPresenter<PublishEvaluationContract.View> {

        /**
         * The picture limit. The adapter drops the add cell at this size and shows the count as
         * "n/5".
         */
        int picMaxSize = 5;
        private CommentPublishEntityReq mCommentPublishEntity;

        /**
         * Must be called before uploadOssSuccess, which reads mCommentPublishEntity and would
         * throw NullPointerException if this method had not stored it.
         */
        public void uploadOssInfo(CommentPublishEntityReq commentPublishEntity, ArrayList<String> imgUrls) {
            mCommentPublishEntity = commentPublishEntity;
            getStsToken(imgUrls);
        }

        @Override
        public void uploadOssSuccess(ArrayList<String> urlList) {
            // Replaces any image URLs already on the request with the uploaded ones.
            mCommentPublishEntity.setImageUrls(urlList);
            submitComments(mCommentPublishEntity);
        }

        @Override
        public void showError(int resultCode, String errorMsg) {

        }

        public void submitComments(CommentPublishEntityReq commentPublishEntityReq) {
            // The request is tied to the view's lifecycle provider, and on error the handler's
            // message is shown as a toast.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().publishComment(ApiRequests.toJsonBody(commentPublishEntityReq)), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showToast(throwable.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel model) {
                    getView().showToast(getResourcesString(R.string.comment_success));
                    getView().submitCommentsSuccess();
                }
            });
        }

        /**
         * Returns a one-element list holding the grid adapter, since a DelegateAdapter takes a
         * list of adapters.
         */
        public List<DelegateAdapter.Adapter> initPicAdapter(ArrayList<String> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            BaseDelegateAdapter detailComm = initPic(list);

            adapters.add(detailComm);

            return adapters;
        }

        public BaseDelegateAdapter initPic(ArrayList<String> list) {
            // One extra cell for the "add picture" slot unless the limit is reached
            int count = 1;
            // For example, a null or empty list gives 1 cell (only the add cell), 5 URLs give 5
            // cells (no add cell), and 2 URLs give 3 cells.
            if (list == null || list.size() == 0) {
                count = 1;
            } else if (list.size() == picMaxSize) {
                count = list.size();
            } else {
                count = list.size() + 1;
            }
            // Four equal-weight columns with 10dp gaps both ways and 4dp side padding. With 5
            // cells, the first row holds four and the second holds one.
            GridLayoutHelper line1Helper = new GridLayoutHelper(4);
            line1Helper.setAspectRatio(4.4f);
            line1Helper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            line1Helper.setVGap(SizeUtils.dp2px(10.0f));
            line1Helper.setHGap(SizeUtils.dp2px(10.0f));
            line1Helper.setPadding(SizeUtils.dp2px(4.0f),0,SizeUtils.dp2px(4.0f),0);
            line1Helper.setWeights(new float[] { 25 ,25  ,25  ,25  });

            // Uses view type 0 and the computed count. The adapter keeps the same list the caller
            // passed in, so deletes in the grid change the caller's list.
            BaseDelegateAdapter vlin1Adapter = new EvaluationImageAdapter(this, getView().getContextActivity(), line1Helper, R.layout.adapter_add_eva_image, count, 0, list);

            return vlin1Adapter;

        }
    }

}
