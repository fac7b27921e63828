/*
 * Pairs the feedback screen's view interface with a presenter that builds the image grid and
 * submits feedback. Submission takes two steps. uploadOssInfo stores the shop code, type and text
 * in fields and starts the inherited upload through getStsToken. When uploadOssSuccess later
 * receives the uploaded URLs, it joins them and posts everything through submitFeedback. The
 * fields are the only link between those calls, so uploadOssInfo must run first, and a second call
 * made before the upload finishes overwrites them. The grid adapter reads picMaxSize and calls
 * back into the view for picking and removing images.
 */
package com.rennofen.mall.contract.estore;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.OssUploadPresenter;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackContract {
    public interface View extends BaseView {
        /**
         * 显示成功弹框
         */
        void showSuccess();

        /**
         * 显示选择照片弹框
         */
        void showDialog();

        /**
         * 更新view
         */
        void updateView(ArrayList<String> list);
    }

    public static class Presenter extends OssUploadPresenter<View> {
        /**
         * Image cap: initPic drops the add cell when the list size equals it, and the adapter
         * shows it in the "最多N张" hint.
         */
        int picMaxSize = 5;
        private String mContent;
        private String shopCode;
        int type;

        /**
         * The paths only go to getStsToken here; the feedback itself is sent later, from
         * uploadOssSuccess.
         */
        public void uploadOssInfo(String shopCode, int type, String content, ArrayList<String> filePaths) {
            mContent = content;
            this.shopCode = shopCode;
            this.type = type;
            getStsToken(filePaths);
        }

        @Override
        public void uploadOssSuccess(ArrayList<String> urlList) {
            // Each URL is followed by ";", so ["a","b"] becomes "a;b;" with a trailing separator,
            // and an empty list gives "".
            StringBuilder sb = new StringBuilder();
            for (String content : urlList) {
                sb.append(content).append(";");
            }
            submitFeedback(shopCode, type, mContent, sb.toString());
        }

        @Override
        public void showError(int code, String message) {
            // Upload errors only show the message as a toast, and submitFeedback is not reached on
            // this path.
            getView().showToast(message);
        }

        /**
         * 提交意见反馈
         *
         * @param shopCode   商户号
         * @param type       意见反馈类型
         * @param suggestion 意见内容
         * @param imgUrl     图片地址
         */
        public void submitFeedback(String shopCode, int type, final String suggestion, final String imgUrl) {
            // These map keys become the field names of the JSON request body.
            Map<String, Object> map = new HashMap<>();
            map.put("shopCode", shopCode);
            map.put("type", type);
            map.put("suggestion", suggestion);
            map.put("imgUrl", imgUrl);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().submitFeedback(ApiRequests.toJsonBody(map)), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel baseModel) {
                    // Any onNext counts as success here; unlike the callbacks in the other
                    // contracts, the model's code is not checked.
                    getView().showSuccess();
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // Request failures show the error's message as a toast.
                    getView().showToast(responeThrowable.message);
                }
            });
        }

        /**
         * Wraps the single image-grid adapter in a list, in the form a DelegateAdapter takes.
         */
        public List<DelegateAdapter.Adapter> initPicAdapter(ArrayList<String> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initPic(list));
            return adapters;
        }

        /**
         * 初始化图片相关view
         */
        public BaseDelegateAdapter initPic(final ArrayList<String> list) {
            // 未达到最大数量时多出一格用于添加图片
            int itemCount = 1;
            // With picMaxSize 5: a null or empty list gives 1 (only the add cell), 3 images give
            // 4, and 5 images give 5 with no add cell.
            if (list != null && list.size() != 0) {
                if (list.size() == picMaxSize) {
                    itemCount = list.size();
                } else {
                    itemCount = list.size() + 1;
                }
            } else {
                itemCount = 1;
            }
            // Four columns of equal weight 25, 10dp gaps both ways, and auto expand off.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
            gridLayoutHelper.setAspectRatio(4.0625f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(10.0f));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(10.0f));
            gridLayoutHelper.setAutoExpand(false);
            gridLayoutHelper.setWeights(new float[]{25f, 25f, 25f, 25f});
            // The trailing 1 is the view type. The list is stored by the adapter as passed, so
            // deletions made through it change this same list.
            return new FeedbackImageAdapter(this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_feedback, itemCount, 1, list);
        }
    }
}
