/*
 * Defines the screen contract and presenter for composing and publishing a post. The presenter
 * builds the screen's vlayout adapters (media grid, text row, goods header and list, combination
 * header and list) and publishes through a chain: getStsToken stores the inputs in fields and
 * fetches an upload token, initUploadInfo builds the upload client, uploadFile uploads pathList
 * one file at a time, and uploadReleaseFileInfo submits the post built by insertReleaseModel. The
 * click listeners edit the lists held by the adapters and call back into View to rebuild.
 * isAddGoods switches the header limits between one item and ten.
 */
package com.rennofen.mall.contract.discovery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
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
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.model.discovery.ReleaseFileModel;
import com.rennofen.mall.model.discovery.ReleaseModel;
import com.rennofen.mall.model.discovery.StsTokenModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.EmojiInputFilter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TeacherReleaseContract {

    /**
     * Screen callbacks used by the presenter and click listeners: updateView, updateGoods and
     * updateCombination receive the edited lists to rebuild their sections, and showDialog is what
     * the add-media cell triggers.
     */
    public interface View extends BaseLceView<Object> {
        void updateView(ArrayList<String> list);

        void updateGoods(ArrayList<GoodsListModel> list);

        void showDialog();

        void updateCombination(ArrayList<CombinationModel> list);

    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * pathList holds local media paths; uploadFile uploads them by index and
         * insertReleaseModel reads them again for sizes.
         */
        ArrayList<String> pathList;
        ArrayList<GoodsListModel> goodsList;
        int goodsOrderItemId;
        String goodsOrderNo;
        /**
         * Set when the text row is bound in initB; read by getEtText and getEtTitle.
         */
        EditText et_release_text;
        EditText et_release_title;
        /**
         * Holds the articleLabelType argument, sent as the community label type.
         */
        int id;
        int type;
        String text;
        int fileType;
        /**
         * Created in initUploadInfo; uploadFile uses it, so it must run after that.
         */
        OSS oss;
        ArrayList<CombinationModel> CombinationGoodsList;
        /**
         * Remote URLs in the same order as pathList, one per started upload.
         */
        ArrayList<String> aliyunPathList;
        String title;
        /**
         * true permits up to ten goods and combinations in total, false only one; header adapters
         * and listeners read it when they bind or are clicked.
         */
        boolean isAddGoods = true;

        /**
         * Changes take effect at the next bind or click; existing header labels keep their text
         * until rebound.
         */
        public void setAddGoods(boolean addGoods) {
            isAddGoods = addGoods;
        }

        /*****
         * 获取令牌
         ****/
        public void getStsToken(final ArrayList<String> list, ArrayList<GoodsListModel> listModels, int type, int articleLabelType, int fileType, String text, String goodsOrderNo, int goodsOrderItemId, String title, ArrayList<CombinationModel> list2) {
            // All later steps read the fields set below, so a publish must start here; loading is
            // shown first and ends in showContent or showError.
            getView().showLoading(false);
            this.pathList = list;
            this.goodsList = listModels;
            this.type = type;
            this.id = articleLabelType;
            this.fileType = fileType;
            this.text = text;
            this.goodsOrderNo = goodsOrderNo;
            this.goodsOrderItemId = goodsOrderItemId;
            this.title = title;
            this.CombinationGoodsList = list2;
            // A new list per publish, so URLs from a failed attempt are not sent again.
            this.aliyunPathList = new ArrayList<>();
            // With no media nothing is uploaded: the post goes straight to uploadReleaseFileInfo
            // with an empty file list.
            if(list == null || list.size() == 0){
                uploadReleaseFileInfo();
                return;
            }

            // The token request is tied to the view's lifecycle provider.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStsToken(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<StsTokenModel>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<StsTokenModel> baseModel) {
                    // A response without data counts as failure and shows the server's message;
                    // nothing is uploaded.
                    if(baseModel.getData() == null){
                        getView().showError(false,0,baseModel.getMsg());
                    }else{
                        initUploadInfo(baseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Token failures end the chain here with the error code and message.
                    getView().showError(false, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }


        //阿里云上传图片或视频
        public void initUploadInfo(final StsTokenModel model) {

            // Uploads are signed with the temporary credentials returned by the server.
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(model.getAccessKeyId(),model.getAccessKeySecret(), model.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            // The client is bound to the application context, so it does not hold the activity.
            oss = new OSSClient(getView().getContextActivity().getApplicationContext(), "https://" + "oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);

            // Starts the chain at index 0; each success triggers the next index.
            uploadFile(0);
        }

        public void uploadFile(final int i) {
            // Key is the user id followed by the current millisecond time, e.g. id 42 at time 1234
            // gives key 421234.
            String objectKey = UserSpHelper.getUser().getId()+dateToStamp();
            // Guards a direct call that skipped getStsToken.
            if(aliyunPathList == null){
                aliyunPathList = new ArrayList<>();
            }
            // The URL is recorded before the upload completes, so index i of this list matches
            // index i of pathList.
            aliyunPathList.add("http://example-bucket.oss.example/"+objectKey);
            PutObjectRequest put = new PutObjectRequest("example-bucket", objectKey, pathList.get(i));
            // Asks the SDK to check the upload with a CRC64 checksum.
            put.setCRC64(OSSRequest.CRC64Config.YES);
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    // The last index submits the post, e.g. with three files i == 2 calls
                    // uploadReleaseFileInfo; otherwise the next file starts, so at most one upload
                    // runs at a time.
                    if(i == pathList.size() -1){
                        uploadReleaseFileInfo();
                    }else {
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
                    // Any failure ends the chain: remaining files are skipped and no post is
                    // submitted.
                    getView().showError(false, 0, StringUtils.getString(R.string.release_error));
                }
            });
        }

        public void uploadReleaseFileInfo(){
            // Built from the fields set by getStsToken plus the URLs collected during upload.
            ReleaseModel model = insertReleaseModel();
            getView().showLoading(false);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().releaseCommunity(model), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<Object> listModel) {

                    // Only success matters here; the response body is not read.
                    getView().showContent(false, null);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    getView().showError(false, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }


        public ReleaseModel insertReleaseModel(){
            // Assembles the request body from presenter fields; nothing on the presenter is
            // changed.
            ReleaseModel releaseModel = new ReleaseModel();
            releaseModel.setCommunityLabelType(id);
            releaseModel.setCommunityType(type);
            releaseModel.setCommunityText(text);
            // Goods are sent as ids only; a null goodsList gives an empty list.
            ArrayList<Integer> goodsIdList = new ArrayList<>();
            if(goodsList!=null) {
                for (GoodsListModel model : goodsList) {
                    goodsIdList.add(model.getGoodsId());
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Sampling at 8 and RGB_565 keeps decoding light, so the sizes recorded are of the
            // reduced bitmap, e.g. a 4000x3000 photo is reported as 500x375.
            options.inSampleSize = 8;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            ArrayList<ReleaseFileModel> fileList = new ArrayList<>();
            // Loops over remote URLs and reads pathList at the same index, relying on both lists
            // having the same order.
            if(aliyunPathList != null && aliyunPathList.size()!=0) {
                for (int i = 0; i < aliyunPathList.size(); i++) {
                    String imgUrl = aliyunPathList.get(i);
                    ReleaseFileModel fileModel = new ReleaseFileModel();
                    fileModel.setCommunityFileType(fileType);
                    fileModel.setCommunityPath(imgUrl);
                    Bitmap bitmap;
                    // fileType 0 is an image; any other value is treated as a video and measured
                    // from a frame taken by MediaMetadataRetriever.
                    if (fileType == 0) {
                        bitmap = BitmapFactory.decodeFile(pathList.get(i), options);
                    } else {
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(pathList.get(i));
                        bitmap = media.getFrameAtTime();
                    }
                    // An unreadable file decodes to null and leaves the size unset.
                    if (bitmap != null) {
                        fileModel.setImageWidth(bitmap.getWidth());
                        fileModel.setImageHeight(bitmap.getHeight());
                    }
                    fileList.add(fileModel);
                }
            }
            releaseModel.setGoodsIdList(goodsIdList);
            releaseModel.setFileList(fileList);
            releaseModel.setGoodsOrderNo(goodsOrderNo);
            releaseModel.setGoodsOrderItemId(goodsOrderItemId);
            releaseModel.setTitle(title);
            // Combinations are passed through as given, including null.
            releaseModel.setCommunityCombos(CombinationGoodsList);
            return releaseModel;

        }

        /**
         * Current time in milliseconds as a decimal string; the UUID fallback applies only if that
         * throws.
         */
        public static String dateToStamp() {
            try {
                Date date = new Date(System.currentTimeMillis());
                return String.valueOf(date.getTime());
            } catch (Exception e) {
                return UUID.randomUUID().toString();
            }
        }

        /**
         * Adapter order is fixed: media grid, text row, goods header, goods list, combination
         * header, combination list. Lists are added only for non-null data, and headers get goods
         * plus combination counts, e.g. 2 goods and 1 combination give both headers size 3 and
         * combinationSize 1.
         */
        public List<DelegateAdapter.Adapter> initRelease(ArrayList<String> list, ArrayList<GoodsListModel> list1, int fileType, int articleLabelType, ArrayList<CombinationModel> list2) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initA(list, fileType));
            adapters.add(initB(articleLabelType));
            // With no goods and no combinations, both headers are added with size 0 and null
            // lists.
            if(list1 == null&&list2 == null){
                adapters.add(initC(list1,0,0));
                adapters.add(initE(list2,0));
            }else if (list1 != null && list2 != null) {
                adapters.add(initC(list1,list1.size()+list2.size(),list2.size()));
                adapters.add(initD(list1));
                adapters.add(initE(list2,list1.size()+list2.size()));
                adapters.add(initF(list2));
            }else if (list1 != null){
                adapters.add(initC(list1,list1.size(),0));
                adapters.add(initD(list1));
                adapters.add(initE(list2,list1.size()));
            }else {
                adapters.add(initC(list1,list2.size(),list2.size()));
                adapters.add(initE(list2,list2.size()));
                adapters.add(initF(list2));
            }


            return adapters;
        }

        /**
         * Adds a trailing add cell unless the grid is full: 3 images give 4 cells, 9 give 9, a
         * single video gives 1, and no media gives the lone add cell.
         */
        public BaseDelegateAdapter initA(final ArrayList<String> list, final int fileType) {
            int itemCount;
            if(list == null || list.size() == 0){
                itemCount = 1;
            }else{
                if(list.size() == 1 && fileType == 1){
                    itemCount = list.size();
                }else if(list.size() == 9){
                    itemCount = list.size();
                }else {
                    itemCount = list.size() + 1;
                }
            }

            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
            gridLayoutHelper.setAspectRatio(4.4f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            gridLayoutHelper.setWeights(new float[]{25,25,25,25});
            // View type 3; the list and fileType go to the adapter for preview and delete
            // handling.
            BaseDelegateAdapter adapter = new ReleaseImageAdapter(this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_release_a, itemCount, 3, list, fileType);

            return adapter;
        }

        public BaseDelegateAdapter initB(int articleLabelType) {
            // One text row, view type 4; binding stores both EditTexts in the presenter, so
            // getEtText and getEtTitle need this row bound first.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_release_b_new, 1, 4) {
                @Override
                public void onBindViewHolder(final BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    et_release_text = (EditText) holder.getView(R.id.et_release_text);

                    et_release_title = (EditText) holder.getView(R.id.et_release_title);
                    // Pending title and text are shown once and then cleared, so a later rebind
                    // keeps the user's edits.
                    if(!ApiRequests.pendingKey.equals("")){
                        et_release_title.setText(ApiRequests.pendingKey);
                        ApiRequests.pendingKey = "";
                    }
                    //将缓存数据显示在最上面
                    if(!ApiRequests.pendingCode.equals("")){
                        et_release_text.setText(ApiRequests.pendingCode);
                        ApiRequests.pendingCode = "";
                    }
                    ((EditText)holder.getView(R.id.et_release_text)).setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(5000)});
                    ((EditText)holder.getView(R.id.et_release_title)).setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(30)});
                    ((EditText)holder.getView(R.id.et_release_title)).addTextChangedListener(new TextWatcher() {
                        // Shows characters left of 30, e.g. a 12-character title shows 18.
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            ((TextView)holder.getView(R.id.et_title_length)).setText(30-s.length()+"");
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    ((EditText)holder.getView(R.id.et_release_text)).setOnTouchListener(new android.view.View.OnTouchListener() {
                        @Override
                        public boolean onTouch(android.view.View v, MotionEvent event) {
                            // 处理EditText与父布局的滑动冲突
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            } else if (MotionEvent.ACTION_UP == event.getAction()) {
                                // 记得在手指离开时恢复成默认
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            // Returning false leaves the touch to the EditText's own handling.
                            return false;
                        }
                    });

                }
            };
            return adapter;
        }

        /**
         * View type 5 header; goodsSize drives the limit checks and combinationSize is forwarded
         * by OrderGoodsListener.
         */
        public BaseDelegateAdapter initC(final ArrayList<GoodsListModel> goodsModelList,final int goodsSize,final int combinationSize) {
            BaseDelegateAdapter adapter = new ReleaseGoodsHeaderAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_release_c_teacher, 1, 5, goodsSize, goodsModelList, combinationSize);
            return adapter;
        }


        public BaseDelegateAdapter initD(final ArrayList<GoodsListModel> list){
            // One row per goods, view type 9; list must be non-null.
            BaseDelegateAdapter adapter = new ReleaseGoodsAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_release_d_new, list.size(), 9, list);
            return adapter;
        }

        public BaseDelegateAdapter initE(final ArrayList<CombinationModel> combinationModels,final int size) {
            // Same view type 5 as the goods header, with size counting goods plus combinations.
            BaseDelegateAdapter adapter = new CombinationHeaderAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_release_e_teacher, 1, 5, size, combinationModels);
            return adapter;
        }

        public BaseDelegateAdapter initF(ArrayList<CombinationModel> combinationModels) {
            // This grid only supplies a span count of 3 to each combination's inner grid; the rows
            // themselves use a linear helper.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setPaddingTop(SizeUtils.dp2px(0));
            gridLayoutHelper.setWeights(new float[]{33.3f,33.3f,33.3f});
            BaseDelegateAdapter adapter = new CombinationAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_release_combination, combinationModels.size(), 2, combinationModels, gridLayoutHelper);
            return adapter;
        }

        public String getEtText() {
            // Throws NullPointerException if the text row was never bound.
            return et_release_text.getText().toString().trim();
        }

        public String getEtTitle() {
            // Same precondition as getEtText; both results are trimmed.
            return et_release_title.getText().toString().trim();
        }
    }

}
