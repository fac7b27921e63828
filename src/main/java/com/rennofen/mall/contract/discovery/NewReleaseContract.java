/*
 * Runs the screen for publishing a post. The presenter builds the vlayout adapters for the media
 * grid, the title and text inputs, the goods counter and the chosen goods rows, then publishes in
 * three chained steps. getStsToken stores every post field and fetches temporary credentials.
 * initUploadInfo builds an OSS client from them, uploadFile puts the local files one after
 * another, and uploadReleaseFileInfo sends the ReleaseModel that insertReleaseModel assembles.
 * With no local files the credential and upload steps are skipped. The click listeners and
 * adapters in this package reach back through the presenter to read isAddGoods and to call the
 * View.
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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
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

/**
 * Has no members of its own; it only groups the screen's View callbacks and its Presenter.
 */
public class NewReleaseContract {
    /**
     * The package's listeners call updateView and updateGoods with the edited list after a delete,
     * and call showDialog when the add-media cell is tapped.
     */
    public interface View extends BaseLceView<Object> {
        void updateView(ArrayList<String> imagePaths);

        void showDialog();

        void updateGoods(ArrayList<GoodsListModel> goods);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Replaced by initUploadInfo on each run with that run's credentials, so uploadFile must
         * not be called before it.
         */
        OSS oss;
        /**
         * Local file paths of the current run. uploadFile reads index i to upload, and
         * insertReleaseModel reads the same index again to measure each file.
         */
        ArrayList<String> pathList;
        /**
         * Remote URLs, kept in the same order as pathList so that index i of both lists names the
         * same file. getStsToken drops it at the start of each run, so it holds only the URLs of
         * the current upload.
         */
        ArrayList<String> aliyunPathList;

        /**
         * Goods whose ids go into the request. Null gives an empty id list.
         */
        ArrayList<GoodsListModel> goodsList;
        /**
         * Post fields, all overwritten at the start of each getStsToken run. They are read back
         * only when insertReleaseModel builds the request after the asynchronous steps.
         */
        int type;
        int id;//类型id
        int fileType; //0图片 1视频
        String text;//文本内容
        String goodsOrderNo;
        int goodsOrderItemId;
        String title;

        /**
         * Both fields are set on each bind of the input row, and getEtText and getEtTitle read
         * them.
         */
        EditText et_release_text;
        EditText et_release_title;


        /**
         * When false, the counter shows a limit of 1 and both add buttons refuse once any goods is
         * chosen. When true, the counter shows a limit of 10.
         */
        boolean isAddGoods = true;

        /**
         * Takes effect on the next bind of the counter row and the next add or order click,
         * because both read the flag at that moment.
         */
        public void setAddGoods(boolean addGoods) {
            isAddGoods = addGoods;
        }

        /**
         * 1.初始化OSS 获取STS临时凭证
         */
        public void getStsToken(ArrayList<String> pathList, ArrayList<GoodsListModel> goodsList, int type, int id, int fileType, String text,
                                String goodsOrderNo, int goodsOrderItemId, String title) {
            // Loading starts here and is shown again in step 3. Each path ends with showContent or
            // showError from a later callback.
            getView().showLoading(false);
            this.pathList = pathList;
            this.goodsList = goodsList;
            this.type = type;
            this.id = id;
            this.fileType = fileType;
            this.text = text;
            this.goodsOrderNo = goodsOrderNo;
            this.goodsOrderItemId = goodsOrderItemId;
            this.title = title;
            // With no files the list stays null, and insertReleaseModel then sends an empty file
            // list.
            this.aliyunPathList = null;
            // Text-only posts go straight to step 3 without fetching credentials.
            if (pathList == null || pathList.size() == 0) {
                uploadReleaseFileInfo();
                return;
            }

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStsToken(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<StsTokenModel>>() {

                @Override
                public void onNext(BaseModel<StsTokenModel> baseModel) {
                    // A reply without data is treated as a failure and shows the server's message.
                    // No upload starts.
                    if (baseModel.getData() == null) {
                        getView().showError(false, 0, baseModel.getMsg());
                    } else {
                        initUploadInfo(baseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * 2.上传文件
         */
        public void initUploadInfo(StsTokenModel model) {
            // The three STS values sign every request this client makes.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(model.getAccessKeyId(), model.getAccessKeySecret(), model.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            // The client is built from the application context rather than the activity. Uploading
            // then starts at index 0 and chains through uploadFile.
            oss = new OSSClient(getView().getContextActivity().getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
            uploadFile(0);
        }

        /**
         * Uploads pathList[index] and, on success, calls itself with index + 1 until the last
         * index, then runs step 3, so files go one at a time in list order. For three files:
         * uploadFile(0), then 1, then 2, then uploadReleaseFileInfo. The object name is the user
         * id followed by the current milliseconds; user 42 at 123 ms gives "42123".
         */
        public void uploadFile(int index) {
            String name = UserSpHelper.getUser().getId() + dateToStamp();
            if (aliyunPathList == null) {
                aliyunPathList = new ArrayList<>();
            }
            // The URL is appended before the put starts, so the URL list grows one entry per index
            // and stays parallel to pathList.
            aliyunPathList.add("http://shop-media.oss.example/" + name);
            PutObjectRequest put = new PutObjectRequest("shop-media", name, pathList.get(index));
            // Asks the SDK to verify the upload with a CRC64 checksum.
            put.setCRC64(OSSRequest.CRC64Config.YES);
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");

                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    // The last index has been uploaded, so the post record goes next.
                    if (index == pathList.size() - 1) {
                        uploadReleaseFileInfo();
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
                    // Any failed file ends the chain. Later files are not uploaded and no record
                    // is posted.
                    getView().showError(false, 0, StringUtils.getString(R.string.release_error));
                }
            });
        }

        /**
         * 3.上传文件信息
         */
        public void uploadReleaseFileInfo() {
            // The model is built before the request, from the fields stored by getStsToken and the
            // URLs collected by uploadFile.
            ReleaseModel releaseModel = insertReleaseModel();
            getView().showLoading(false);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().releaseCommunity(releaseModel), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {

                @Override
                public void onNext(BaseModel<Object> baseModel) {
                    // Success passes no data to the view.
                    getView().showContent(false,null);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        //组装数据
        public ReleaseModel insertReleaseModel() {
            ReleaseModel model = new ReleaseModel();
            model.setCommunityLabelType(id);
            model.setCommunityType(type);
            model.setCommunityText(text);
            ArrayList<Integer> list = new ArrayList<>();
            if (goodsList != null) {
                for (GoodsListModel item : goodsList) {
                    list.add(item.getGoodsId());
                }
            }
            ArrayList<ReleaseFileModel> fileList = new ArrayList<>();
            // Decodes at 1/8 scale in RGB_565 to keep memory low. The width and height sent are
            // those of the sampled bitmap, which keeps the aspect ratio: a 4000x3000 photo is
            // reported as 500x375.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            if (aliyunPathList != null && aliyunPathList.size() != 0) {
                for (int i = 0; i < aliyunPathList.size(); i++) {
                    String path = aliyunPathList.get(i);
                    ReleaseFileModel temp = new ReleaseFileModel();
                    temp.setCommunityFileType(fileType);
                    temp.setCommunityPath(path);
                    Bitmap bitmap;
                    // Images are decoded directly. For videos the size comes from a frame that
                    // MediaMetadataRetriever takes from the file.
                    if (fileType == 0) {
                        bitmap = BitmapFactory.decodeFile(pathList.get(i), options);
                    } else {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(pathList.get(i));
                        bitmap = retriever.getFrameAtTime();
                    }
                    // The size comes from the local file at the same index as the remote URL,
                    // which relies on the two lists matching. An unreadable file decodes to null
                    // and leaves the size unset.
                    if (bitmap != null) {
                        temp.setImageWidth(bitmap.getWidth());
                        temp.setImageHeight(bitmap.getHeight());
                    }
                    fileList.add(temp);
                }
            }
            model.setGoodsIdList(list);
            model.setFileList(fileList);
            model.setGoodsOrderNo(goodsOrderNo);
            model.setGoodsOrderItemId(goodsOrderItemId);
            model.setTitle(title);
            return model;
        }

        /**
         * 将时间转换为时间戳
         */
        public static String dateToStamp() {
            try {
                
                Date date = new Date(System.currentTimeMillis());
                long ts = date.getTime();
                return String.valueOf(ts);
            } catch (Exception e) {
                return UUID.randomUUID().toString();
            }
        }


        /**
         * Builds the adapters in display order: media grid, inputs, goods counter, then goods
         * rows. A null goodsList gives a counter of 0 and no rows.
         */
        public List<DelegateAdapter.Adapter> initRelease(ArrayList<String> list, ArrayList<GoodsListModel> goodsList, int fileType, int isVip) {
            List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
            mAdapters.add(initA(list, fileType));
            mAdapters.add(initB(isVip));
            if (goodsList == null) {
                mAdapters.add(initC(null, 0));
            } else {
                mAdapters.add(initC(goodsList, goodsList.size()));
                mAdapters.add(initD(goodsList));
            }
            return mAdapters;
        }

        /*
        图片
         */
        public BaseDelegateAdapter initA(ArrayList<String> imagePaths, int fileType) {
            // Cell count is the files plus one add cell, with three exceptions. No files gives 1,
            // only the add cell. A single video gives 1, with no add cell. Nine files give 9, a
            // full grid. For example, 3 images give 4 cells.
            int addSize;
            if (imagePaths == null || imagePaths.size() == 0) {
                addSize = 1;
            } else {
                if (imagePaths.size() == 1 && fileType ==1) {
                    addSize = imagePaths.size();
                } else {
                    if (imagePaths.size() == 9) {
                        addSize = imagePaths.size();
                    } else {
                        addSize = imagePaths.size() + 1;
                    }
                }
            }
            // Four equal columns with 4dp gaps and 12dp side padding on a white background.
            GridLayoutHelper g = new GridLayoutHelper(4);
            g.setAspectRatio(4.4f);
            g.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            g.setVGap(SizeUtils.dp2px(4f));
            g.setHGap(SizeUtils.dp2px(4f));
            g.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            g.setWeights(new float[]{25f, 25f, 25f, 25f});
            BaseDelegateAdapter mainAdapter = new ReleaseImageAdapter(Presenter.this, getView().getContextActivity(), g, R.layout.adapter_release_a, addSize, 3, imagePaths, fileType);
            return mainAdapter;
        }

        /*
        标题输入
         */
        public BaseDelegateAdapter initB(int isVip) {
            // A single row of view type 4 holding the text and title inputs. The fields and
            // listeners are set again on every bind.
            BaseDelegateAdapter mainAdapter = new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_release_b_new, 1, 4) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    et_release_text = (EditText) holder.getView(R.id.et_release_text);
                    et_release_title = (EditText) holder.getView(R.id.et_release_title);
                    ((EditText) holder.getView(R.id.et_release_text)).setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(5000)});
                    ((EditText) holder.getView(R.id.et_release_title)).setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(30)});
                    ((EditText) holder.getView(R.id.et_release_title)).addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int count, int after) {

                        }

                        // Shows how many of the 30 characters allowed by the title's length filter
                        // are left; 12 typed shows 18.
                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                            ((TextView) holder.getView(R.id.et_title_length)).setText(30 - charSequence.length() + "");
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    ((EditText) holder.getView(R.id.et_release_text)).setOnTouchListener(new android.view.View.OnTouchListener() {
                        @Override
                        public boolean onTouch(android.view.View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                // 父类不拦截手势处理，交给EditText进行嵌套滑动。
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                            } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                                // 父类可以拦截手势处理，让滑动恢复正常。
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            // Returning false lets the EditText still handle the touch itself.
                            return false;
                        }
                    });
                }
            };
            return mainAdapter;
        }

        /*
        已选择商品提示
         */
        public BaseDelegateAdapter initC(ArrayList<GoodsListModel> goodsList, int size) {
            // Counter row of view type 5 showing size chosen goods. goodsList may be null here.
            ReleaseAddGoodsAdapter mainAdapter = new ReleaseAddGoodsAdapter(Presenter.this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_release_c_new, 1, 5, size, goodsList);
            return mainAdapter;
        }

        /*
        商品显示
         */
        public BaseDelegateAdapter initD(ArrayList<GoodsListModel> goodsList) {
            // One row per goods of view type 9. The row count is fixed from the list size when
            // this is built.
            ReleaseGoodsAdapter mainAdapter = new ReleaseGoodsAdapter(Presenter.this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_release_d_new, goodsList.size(), 9, goodsList);
            return mainAdapter;
        }

        /**
         * The input row must have been bound first, since the field is set only in that bind.
         */
        public String getEtText() {
            return et_release_text.getText().toString().trim();
        }

        public String getEtTitle() {
            return et_release_title.getText().toString().trim();
        }

    }
}
