/*
 * Drives the return-application screen: the presenter loads confirmation data, builds the reason
 * and apply-type choices, sets up the picture grid and runs the submit chain. Submitting starts at
 * getStsToken, which saves the form values in fields. Then initUploadInfo builds an OSS client
 * from temporary credentials, and uploadFile uploads each picked path in turn from its own success
 * callback. Finally createPicModel turns the collected URLs into models for
 * postReturnOrderGenerate. That last step sends nothing unless returnOrderConfirm has stored
 * returnApplyModel, and a successful result opens the success screen and closes this one.
 */
package com.rennofen.mall.contract.cart;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.ReturnApplyModel;
import com.rennofen.mall.model.cart.ReturnApplyPicModel;
import com.rennofen.mall.model.cart.ReturnApplyResultModel;
import com.rennofen.mall.model.cart.ReturnApplyTypeModel;
import com.rennofen.mall.model.discovery.StsTokenModel;
import com.rennofen.mall.ui.cart.activity.AfterSalesDetailsActivity;
import com.rennofen.mall.ui.cart.activity.ReturnApplySuccessActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ReturnApplyContract {
    /**
     * updateView is given the picture path list after a deletion; showDialog is what a tap on the
     * add tile asks for.
     */
    public interface View extends BaseLceView<ReturnApplyModel> {
        void updateView(ArrayList<String> imgList);

        void showDialog();
    }

    public static class Presenter extends BasePresenterNull<View> {
        List<ReturnApplyTypeModel> applytypeList;
        List<ReturnApplyTypeModel> reasontypeList;
        /**
         * Upper bound on picked pictures: initPic drops the add tile once the list reaches it, and
         * the add tile's label shows the count over this value.
         */
        int picMaxSize = 6;
        /**
         * Local file paths to upload, saved by getStsToken and read by index in uploadFile.
         */
        ArrayList<String> pathList;

        public int getPicMaxSize() {
            return picMaxSize;
        }

        @Override
        public void attachView(View view) {
            // super.attachView must run first because the reason labels are read through
            // getView(); the lists are rebuilt on each attach.
            super.attachView(view);
            applytypeList = new ArrayList<>();
            reasontypeList = new ArrayList<>();
            // Reason entries take 1 as the first argument and ids 10 to 14, while apply-type
            // entries in setApplytypeList take 0.
            reasontypeList.add(new ReturnApplyTypeModel(1, 10, getView().getContextActivity().getString(R.string.reason_type_like)));
            reasontypeList.add(new ReturnApplyTypeModel(1, 11, getView().getContextActivity().getString(R.string.reason_type_none)));
            reasontypeList.add(new ReturnApplyTypeModel(1, 12, getView().getContextActivity().getString(R.string.reason_type_noget)));
            reasontypeList.add(new ReturnApplyTypeModel(1, 13, getView().getContextActivity().getString(R.string.reason_type_noinfo)));
            reasontypeList.add(new ReturnApplyTypeModel(1, 14, getView().getContextActivity().getString(R.string.reason_type_noreason)));
        }

        /**
         * Appends to the list created in attachView: the money entry (id 0) every time, plus the
         * entry with id 1 when isOrder is true; a second call appends the entries again.
         */
        public void setApplytypeList(boolean isOrder) {
            applytypeList.add(new ReturnApplyTypeModel(0, 0, getView().getContextActivity().getString(R.string.apply_type_money)));
            if (isOrder) {
                applytypeList.add(new ReturnApplyTypeModel(0, 1, getView().getContextActivity().getString(R.string.apply_type_all)));
            }
        }

        public List<ReturnApplyTypeModel> getApplytypeList() {
            return applytypeList;
        }

        public List<ReturnApplyTypeModel> getReasontypeList() {
            return reasontypeList;
        }

        /**
         * Stored by a successful returnOrderConfirm; postReturnOrderGenerate reads its order type
         * and does nothing while it is null.
         */
        ReturnApplyModel returnApplyModel;

        public void returnOrderConfirm(String goodsOrderNo, int skuId) {
            RequestCallback requestCallback = new RequestCallback<BaseModel<ReturnApplyModel>>() {

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<ReturnApplyModel> baseModel) {
                    // A null payload leaves the field null and shows no content, which also stops
                    // any later submission.
                    returnApplyModel = baseModel.getData();
                    if (returnApplyModel != null) {
                        getView().showContent(false, returnApplyModel);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showToast(responeThrowable.message);
                }

                @Override
                public void onCompleted() {

                }
            };
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().returnOrderConfirm(ApiRequests.buildOrderSkuBody(goodsOrderNo, skuId)), getView().getLifecycleProvider(), requestCallback);
        }

        public void postReturnOrderGenerate(String orderNo, int skuId, ReturnApplyTypeModel applytypeModel,
                                            ReturnApplyTypeModel reasontypeModel, String imgExplain, List<ReturnApplyPicModel> imgUrlList) {
            // Without confirmation data the method returns with no request and no callback.
            if (returnApplyModel == null) return;
            RequestCallback requestCallback = new RequestCallback<BaseModel<ReturnApplyResultModel>>() {

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<ReturnApplyResultModel> baseModel) {
                    // A non-null payload counts as success. The order lists are told to refresh
                    // over the bus, and the success screen gets the result, the chosen apply
                    // type's label and the order type. Then the after-sales details screen and
                    // this activity are both finished.
                    if (baseModel.getData() != null) {
                        RxBus.get().post("TAG_ORDER_LIST_REFRESH", "");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("result", baseModel.getData());
                        bundle.putString("type", applytypeModel.getInfo());
                        bundle.putInt("orderType", returnApplyModel.getOrderType());
                        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, getView().getContextActivity(), ReturnApplySuccessActivity.class);
                        com.blankj.utilcode.util.ActivityUtils.finishActivity(AfterSalesDetailsActivity.class);
                        getView().getContextActivity().finish();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showToast(responeThrowable.message);
                }

                @Override
                public void onCompleted() {
                    // Closes the wait dialog once the request completes.
                    WaitDialog.dismiss();
                }
            };
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().returnOrderGenerate(ApiRequests.buildReturnApplyBody(orderNo, skuId,
                    applytypeModel, reasontypeModel, imgExplain, imgUrlList)), getView().getLifecycleProvider(), requestCallback);
        }

        public List<DelegateAdapter.Adapter> initPicAdapter(ArrayList<String> picList) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initPic(picList));
            return adapters;
        }

        /**
         * Builds the grid adapter whose item count is the number of picked pictures plus one add
         * tile, or just the picked count when it has reached picMaxSize.
         */
        public BaseDelegateAdapter initPic(ArrayList<String> picList) {
            BaseDelegateAdapter picAdapter;
            picList.size();
            //如果有已经选择的，展示数量
            int istShow = 1;
            if (picList != null && picList.size() != 0) {
                // With picMaxSize 6: an empty list gives 1 item (the add tile alone), 2 picks give
                // 3 items (two images and the add tile), and 6 picks give 6 items with no add
                // tile.
                if (picList.size() != picMaxSize) {
                    istShow = picList.size() + 1;
                } else {
                    istShow = picList.size();
                }
            }
            // Four columns of equal weight with 4 dp gaps and 4 dp side padding. The picList
            // object itself goes to the adapter, so deletions made through the adapter change the
            // caller's list.
            GridLayoutHelper layoutHelper = new GridLayoutHelper(4);
            layoutHelper.setAspectRatio(4.4f);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setVGap(SizeUtils.dp2px(4.0f));
            layoutHelper.setHGap(SizeUtils.dp2px(4.0f));
            layoutHelper.setPadding(SizeUtils.dp2px(4.0f), 0, SizeUtils.dp2px(4.0f), 0);
            layoutHelper.setWeights(new float[]{25, 25, 25, 25});
            picAdapter = new ReturnApplyPicAdapter(this, getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_release_a, istShow, 3, picList);
            return picAdapter;
        }

        /**
         * These fields carry one submission from getStsToken through the asynchronous upload
         * callbacks to createPicModel.
         */
        OSS oss;
        ArrayList<String> aliyunPathList;
        String goodsOrderNo;
        int skuId;
        ReturnApplyTypeModel applytypeModel;
        ReturnApplyTypeModel reasontypeModel;
        String returnDesc;

        public void getStsToken(ArrayList<String> pathList, String goodsOrderNo, int skuId,
                                ReturnApplyTypeModel applytypeModel, ReturnApplyTypeModel reasontypeModel, String returnDesc) {

            // The form values are saved before the token request because initUploadInfo,
            // uploadFile and createPicModel read them later from fields.
            getView().showLoading(false);
            this.pathList = pathList;
            this.goodsOrderNo = goodsOrderNo;
            this.skuId = skuId;
            this.applytypeModel = applytypeModel;
            this.reasontypeModel = reasontypeModel;
            this.returnDesc = returnDesc;
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStsToken(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<StsTokenModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<StsTokenModel> baseModel) {
                    // Missing token data ends the chain here and reports the server message as an
                    // error.
                    if (baseModel.getData() == null) {
                        getView().showError(false, 0, baseModel.getMsg());
                    } else {
                        initUploadInfo(baseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // On a failed token request the error is shown and the wait dialog is closed,
                    // so no upload starts.
                    getView().showError(false, responeThrowable.code, responeThrowable.message);
                    WaitDialog.dismiss();
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Builds a new OSS client for each submission from the temporary key id, secret and
         * security token. It uses 15-second connection and socket timeouts, at most 5 concurrent
         * requests and 2 retries, and then starts uploading at index 0.
         */
        public void initUploadInfo(StsTokenModel model) {

            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                    model.getAccessKeyId(),
                    model.getAccessKeySecret(),
                    model.getSecurityToken());

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            oss = new OSSClient(getView().getContextActivity().getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
            uploadFile(0);
        }

        /**
         * Uploads pathList[index], and on success either calls itself with the next index or,
         * after the last path, calls createPicModel, so uploads run one at a time in list order.
         * pathList must hold at least one path, since index 0 is read without a check.
         */
        public void uploadFile(int index) {
            // The object key is the user's id followed by the millisecond timestamp from
            // dateToStamp.
            String imgName = UserSpHelper.getUser().getId() + dateToStamp();
            // Index 0 starts a new URL list, so a new submission does not keep URLs from an
            // earlier or failed run.
            if (aliyunPathList == null || index == 0) {
                aliyunPathList = new ArrayList<>();
            }
            // The public URL is recorded before the upload is sent, which keeps aliyunPathList in
            // the same order as pathList.
            aliyunPathList.add("http://example-bucket.example/" + imgName);
            PutObjectRequest put = new PutObjectRequest("example-bucket", imgName, pathList.get(index));
            // Asks the SDK to check a CRC64 of the uploaded data.
            put.setCRC64(OSSRequest.CRC64Config.YES);

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    // With three paths, indexes 0 and 1 chain on to the next upload, and index 2
                    // equals size minus one, so it triggers createPicModel.
                    if (index == pathList.size() - 1) {
                        createPicModel();
                    } else {
                        uploadFile(index + 1);
                    }

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // The chain stops at the first failure and the request is not sent. The user
                    // has to start again from getStsToken, so the submit's dialog is closed.
                    WaitDialog.dismiss();
                    getView().showError(false, 0, "");
                }
            });
        }

        /**
         * Returns the current time in milliseconds as a decimal string; the random UUID is used
         * only if that throws.
         */
        public String dateToStamp() {
            try {
                Date d = new Date(System.currentTimeMillis());
                long ts = d.getTime();
                return String.valueOf(ts);
            } catch (Exception e) {
            }
            return UUID.randomUUID().toString();
        }

        /**
         * Wraps each uploaded URL in a picture model, in upload order, and submits them with the
         * form values that getStsToken saved.
         */
        public void createPicModel() {
            List<ReturnApplyPicModel> imgUrlList = new ArrayList<>();
            for (int i = 0; i < aliyunPathList.size(); i++) {
                imgUrlList.add(new ReturnApplyPicModel(aliyunPathList.get(i)));
            }
            postReturnOrderGenerate(goodsOrderNo, skuId,
                    applytypeModel, reasontypeModel, returnDesc, imgUrlList);
        }

    }
}
