/*
 * Drives the order review screen: the presenter keeps the chosen star rating and anonymity flag,
 * builds the picture grid for the review, and submits the review to the server. saveOrderEvaluate
 * can be called directly, or reached through the picture upload chain. In that chain, getStsToken
 * stores the review fields in presenter fields and fetches a temporary storage token.
 * initUploadInfo then builds an upload client, and uploadFile sends the pictures one after another
 * before calling saveOrderEvaluate with their remote URLs. The grid cells attach this package's
 * click listeners, which call back into the presenter's view to preview, delete or add pictures.
 * On a successful save the screen posts a bus event, opens the release screen for the reviewed
 * item and finishes itself.
 */
package com.rennofen.mall.contract.cart;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.model.discovery.StsTokenModel;
import com.rennofen.mall.ui.discovery.activity.NewReleaseActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.RequestBody;

/**
 * Describe:   订单评价
 */
public class OrderEvaluateContract {
    /**
     * updateView receives the picture list after a deletion; showDialog is invoked when the
     * add-picture cell is tapped.
     */
    public interface View extends BaseLceView {
        void updateView(ArrayList<String> list);

        void showDialog();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * 0 means no rating chosen yet; the setters below store 3 for good, 2 for middle and 1 for
         * bad, and checkChoose rejects 0.
         */
        int commentStar = 0;
        boolean isAnonymous = false;

        public int getCommentStar() {
            return commentStar;
        }

        public void setGoodStar() {
            this.commentStar = 3;
        }

        public void setMiddStar() {
            this.commentStar = 2;
        }

        public void setBadStar() {
            this.commentStar = 1;
        }

        public void setAnonymous(boolean isChecked) {
            isAnonymous = isChecked;
        }

        /**
         * Gate before submitting: with no rating chosen it shows the localized prompt and returns
         * false.
         */
        public boolean checkChoose() {
            if (this.commentStar == 0) {
                getView().showToast(getView().getContextActivity().getString(R.string.evaluate_goods));
                return false;
            }
            return true;
        }

        /**
         * Builds the goods part of the review body from the item plus the presenter's current
         * rating and anonymity flag, so those must be set before this runs.
         */
        public Map<String, Object> getGoodsParam(OrderItemModel.GoodsOrderItemListBean item, String content, List<String> imageUrlList) {
            Map<String, Object> goodsParam = new HashMap<>();
            goodsParam.put("goodsId", item.getGoodsId());
            goodsParam.put("skuId", item.getSkuId());
            goodsParam.put("specs", item.getSpecs());
            goodsParam.put("goodsName", item.getGoodsName());
            // A null picture list is sent as an empty array so the JSON still carries an images
            // field, since Gson drops null map values by default.
            goodsParam.put("images", imageUrlList == null ? new String[]{} : imageUrlList);
            // Anonymity is sent as the string "1" or "0", not as a boolean.
            goodsParam.put("isAnonymous", isAnonymous ? "1" : "0");
            // Null or empty content becomes an empty string.
            goodsParam.put("commentContent", StringUtils.isEmpty(content) ? "" : content);
            goodsParam.put("commentStar", commentStar);
            return goodsParam;
        }

        /**
         * Shop ratings pass through as given; only the logistics grade is converted to a string,
         * while the other grades stay numbers.
         */
        public Map<String, Object> getShopParam(String orderNo, int shopId, int describeGrade, int logisticsGradeRate, int serviceGradeRate) {
            Map<String, Object> shopParam = new HashMap<>();
            shopParam.put("orderNo", orderNo);
            shopParam.put("shopId", shopId);
            shopParam.put("describeGrade", describeGrade);
            shopParam.put("logisticsServiceGrade", String.valueOf(logisticsGradeRate));
            shopParam.put("shopServiceGrade", serviceGradeRate);

            return shopParam;

        }

        /**
         * Wraps the one goods map in a list under goodsComments and puts the shop map under
         * shopComment, then serializes the whole map to JSON with Gson; the body is created with
         * no media type.
         */
        public RequestBody getRequestBody(Map<String, Object> goodsMap, Map<String, Object> shopMap) {
            List<Map<String, Object>> allParams = new ArrayList<>();
            allParams.add(goodsMap);

            Map<String, Object> params = new HashMap<>();
            params.put("shopComment", shopMap);
            params.put("goodsComments", allParams);
            Gson gson = new Gson();
            RequestBody body = RequestBody.create(null, gson.toJson(params));
            return body;
        }

        //保存订单的评价
        public void saveOrderEvaluate(String orderNo, final OrderItemModel.GoodsOrderItemListBean item, int rateDescGoods, int rateLogistics, int rateShopServer, String content, List<String> imageUrlList) {
            // Both maps are built when this call is made, so the rating and anonymity flag are
            // read at request time, not when the screen opened.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().saveOrderComment(getRequestBody(
                    getGoodsParam(item, content, imageUrlList),
                    getShopParam(orderNo, item.getShopId(), rateDescGoods, rateLogistics, rateShopServer))
            ), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {
                    // Closes the wait dialog once the request stream completes.
                    WaitDialog.dismiss();
                }

                @Override
                public void onNext(BaseModel model) {
                    // On success the reviewed item is packed into a one-element goods list and
                    // passed, with its order number and order item id, to the release screen.
                    getView().showToast(getView().getContextActivity().getString(R.string.comment_success));
                    //跳晒单页面
                    ArrayList<GoodsListModel> data = new ArrayList<>();
                    GoodsListModel goodsModel = new GoodsListModel();
                    goodsModel.setGoodsId(item.getGoodsId());
                    goodsModel.setShopId(item.getShopId());
                    goodsModel.setImgUrl(item.getImageUrl());
                    goodsModel.setGoodsName(item.getGoodsName());
                    data.add(goodsModel);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putSerializable("goodsList", data);
                    bundle.putBoolean("isAddGoods", false);
                    bundle.putString("goodsOrderNo", item.getGoodsOrderNo());
                    bundle.putInt("goodsOrderItemId", item.getId());
                    // Notifies bus subscribers under this tag that a review was submitted, before
                    // the screen changes.
                    RxBus.get().post("TAG_CART_COMMENT_RELEASE", "");
                    ActivityUtils.startActivity(bundle, getView().getContextActivity(), NewReleaseActivity.class);
                    // Finishing after starting the next screen removes the review screen from the
                    // back stack.
                    getView().getContextActivity().finish();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showToast(responeThrowable.message);
                }
            });
        }

        /**
         * Review fields saved by getStsToken so that the asynchronous upload callbacks can pass
         * them to saveOrderEvaluate once the last picture is stored.
         */
        String comment;
        OrderItemModel.GoodsOrderItemListBean goodsItem;
        ArrayList<String> pathList;
        String orderNo;
        int desc;
        int logi;
        int service;
        /**
         * Remote URLs of the uploaded pictures, in the same order as pathList; reset to null by
         * each getStsToken call.
         */
        ArrayList<String> aliyunPathList;
        int picMaxSize = 6;//上传图片数量最大为6

        public int getPicMaxSize() {
            return picMaxSize;
        }

        /* 上传图片 */
        public List<DelegateAdapter.Adapter> initPicAdapter(final ArrayList<String> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initPic(list));
            return adapters;
        }

        public BaseDelegateAdapter initPic(final ArrayList<String> list) {
            // Cell count: a null or empty list gives 1 (just the add cell), a full list of 6 gives
            // 6 with no add cell, and otherwise the count is size plus one, e.g. 2 pictures give 3
            // cells.
            int dataSize = 0;

            // 未满时多出一格用于添加图片
            dataSize = list == null || list.size() == 0 ? 1 : (list.size() == picMaxSize ? list.size() : list.size() + 1);

            // Four columns of equal weight with 4dp gaps and side padding on a white background.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
            gridLayoutHelper.setAspectRatio(4.4f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), 0);
            gridLayoutHelper.setWeights(new float[]{25, 25, 25, 25});
            return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_release_a, dataSize, 3) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    if (list == null) {
                        return;
                    }
                    // The cell just past the last picture is the add cell and shows the count
                    // against the maximum, e.g. "2/6"; with 6 pictures no cell reaches this index.
                    if (position == list.size()) {
                        holder.getView(R.id.rl_img).setVisibility(android.view.View.GONE);
                        holder.getView(R.id.rl_insert).setVisibility(android.view.View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_img_num)).setText((list.size()) + "/" + picMaxSize);

                        /*点击插入图片*/
                        holder.getItemView().setOnClickListener(new ShowDialogClickListener(Presenter.this));
                    } else {
                        // Picture cells load the image from its path and bind preview and delete
                        // listeners that capture this cell's position.
                        holder.getView(R.id.rl_img).setVisibility(android.view.View.VISIBLE);
                        holder.getView(R.id.rl_insert).setVisibility(android.view.View.GONE);
                        ImageLoaderUtil.loadImageWithPlaceholder(list.get(position), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);

                        /*点击预览*/
                        holder.getItemView().setOnClickListener(new PreviewClickListener(Presenter.this, list, position));
                        /*点击删除*/
                        holder.getView(R.id.iv_del).setOnClickListener(new DeletePicClickListener(Presenter.this, list, position));
                    }
                }
            };
        }

        /*获取阿里云stsToken*/
        public void getStsToken(final ArrayList<String> pathList, final String comment, final String orderNo, final OrderItemModel.GoodsOrderItemListBean goodsItem, int desc, int logi, int service) {
            // Shows loading, then stores every review field, because the token response and the
            // upload callbacks run later and read the fields from the presenter.
            getView().showLoading(false);
            this.pathList = pathList;
            this.comment = comment;
            this.orderNo = orderNo;
            this.goodsItem = goodsItem;
            this.desc = desc;
            this.logi = logi;
            this.service = service;
            // Clearing the URL list makes a repeated submission start empty instead of appending
            // to the URLs of an earlier attempt.
            this.aliyunPathList = null;
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStsToken(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<StsTokenModel>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel<StsTokenModel> model) {
                    // A response without token data is shown as an error, and no upload starts.
                    if (model.getData() == null) {
                        getView().showError(false, 0, model.getMsg());
                    } else {
                        initUploadInfo(model.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // A failed token request shows its code and message and closes the wait
                    // dialog.
                    getView().showError(false, responeThrowable.code, responeThrowable.message);
                    WaitDialog.dismiss();
                }
            });

        }

        OSS oss;

        /*阿里云上传配置*/
        public void initUploadInfo(StsTokenModel model) {
            // Credentials come from the temporary key, secret and security token returned by the
            // server.
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(model.getAccessKeyId(), model.getAccessKeySecret(), model.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            // Each call replaces any previous client, and the upload always starts again at the
            // first picture.
            oss = new OSSClient(getView().getContextActivity().getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
            uploadFile(0);
        }

        /*上传图片*/
        public void uploadFile(final int i) {
            //用户id加时间戳来命名
            String key = UserSpHelper.getUser().getId() + dateToStamp();
            // The object key is the user id followed by the current milliseconds, e.g. user 12 at
            // 5000 ms gives "125000". Its public URL is recorded before the upload starts, so the
            // URL list keeps the order of pathList.
            if (aliyunPathList == null)
                aliyunPathList = new ArrayList<>();
            aliyunPathList.add("http://shop-bucket.oss.example/" + key);
            // Requires 0 <= i < pathList.size(); an empty list or an out-of-range index makes
            // pathList.get(i) throw.
            PutObjectRequest put = new PutObjectRequest("shop-bucket", key, pathList.get(i));
            // 该参数设置是否检测上传过程中数据的完整性，如果设置为true，则在上传中会检测上传数据的crc64校验值是否与服务器收到的数据crc64校验值一致，如果不一致则会上传失败。该功能会轻微的影响上传的效率，请根据应用场景选择性使用
            put.setCRC64(OSSRequest.CRC64Config.YES);
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    // Uploads run strictly one after another: each success starts the next index,
                    // and the last success submits the review with all collected URLs, e.g. 3
                    // pictures upload 0, 1, 2 and submit after index 2.
                    if (i == pathList.size() - 1) {//最后一张上传完成后提交评价
                        saveOrderEvaluate(orderNo, goodsItem, desc, logi, service, comment, aliyunPathList);
                    } else {
                        uploadFile(i + 1);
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
                    // Any failure ends the chain: later pictures are not uploaded, the review is
                    // not submitted, and a generic error with code 0 and an empty message is
                    // shown.
                    getView().showError(false, 0, "");
                }

            });
        }

        /**
         * Returns the current time in milliseconds as a decimal string, falling back to a random
         * UUID string if that throws.
         */
        public String dateToStamp() {
            try {
                Date time = new Date(System.currentTimeMillis());
                return String.valueOf(time.getTime());
            } catch (Exception e) {
                return UUID.randomUUID().toString();
            }
        }
    }
}
