/*
 * Backs the screen for writing and publishing a post: the presenter builds the vlayout sections
 * (text box, media grid, goods header and goods rows) and sends the post to the server. Publishing
 * starts at getStsToken, which stores the post's fields on the presenter. When there is local
 * media, it fetches a temporary OSS token, and initUploadInfo builds a client from it. uploadFile
 * then sends the files one at a time, and each success starts the next index. After the last file,
 * or at once when there is no media, uploadReleaseFileInfo builds the request through
 * insertReleaseModel and posts it, reporting loading, error and content states to the View.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.InputFilter;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.discovery.ReleaseFileModel;
import com.rennofen.mall.model.discovery.ReleaseModel;
import com.rennofen.mall.model.discovery.StsTokenModel;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.rennofen.mall.ui.discovery.activity.ReleaseGoodsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.EmojiInputFilter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import cn.jzvd.JzvdStd;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ReleaseContract {
    /**
     * Screen callbacks the presenter drives: showDialog opens the media picker from the grid's add
     * cell, and updateView and updateGoods hand back a list after one of its items has been
     * deleted, so the screen can rebuild the sections.
     */
    public interface View extends BaseLceView<Object> {
        void showDialog();
        void updateView(ArrayList<String> pathList);
        void updateGoods(ArrayList<GoodsListModel> goodsList);
    }

    /**
     * Holds one publish attempt's state in fields, because the token and upload callbacks run
     * later and read it. Each call to getStsToken overwrites that state.
     */
    public static class Presenter extends BasePresenter<ReleaseContract.View> {
        /**
         * Replaced by initUploadInfo on every attempt that has media, and used only by uploadFile.
         */
        OSS oss;
        /**
         * Local media paths for the current attempt. The index into this list lines up with the
         * index into aliyunPathList, which insertReleaseModel relies on.
         */
        ArrayList<String> pathList;
        ArrayList<GoodsListModel> goodsList;
        int type;
        int id;
        int fileType;
        String text;
        /**
         * Captured by initB's binding; getEtText reads it, so it stays null until the text section
         * has been bound once.
         */
        EditText et_release_text;
        /**
         * Read by initC when binding: false limits the goods header to a 1-item display and hides
         * the add button.
         */
        boolean isAddGoods = true;
        String goodsOrderNo;
        int goodsOrderItemId;

        public void setAddGoods(boolean addGoods) {
            isAddGoods = addGoods;
        }

        /**
         * Remote URLs built by uploadFile, one per started upload, in the same order as pathList.
         */
        ArrayList<String> aliyunPathList;

        /**
         * Stores every argument before any network call, because the callbacks below read these
         * fields rather than parameters. If pathList is null or empty, the token step is skipped
         * and the post is sent straight away without files.
         */
        public void getStsToken(final ArrayList<String> pathList, ArrayList<GoodsListModel> goodsList, int type, int id, int fileType, String text, String goodsOrderNo, int goodsOrderItemId) {
            getView().showLoading(false);
            this.pathList = pathList;
            this.goodsList = goodsList;
            this.type = type;
            this.id = id;
            this.fileType = fileType;
            this.text = text;
            this.goodsOrderNo = goodsOrderNo;
            this.goodsOrderItemId = goodsOrderItemId;
            this.aliyunPathList = null;
            // Media exists, so a temporary upload token is needed before any file can be sent to
            // OSS.
            if (pathList != null && pathList.size() != 0) {
                ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStsToken(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<StsTokenModel>>() {
                    @Override
                    public void onNext(BaseModel<StsTokenModel> modelBaseModel) {
                        // A response without data counts as failure, and its message is shown. No
                        // upload is started and the attempt ends here.
                        if (modelBaseModel.getData() == null) {
                            getView().showError(false, 0, modelBaseModel.getMsg());
                        } else {
                            initUploadInfo(modelBaseModel.getData());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable paramThrowable) {
                        getView().showError(false, paramThrowable.code, paramThrowable.message);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void start(Disposable paramDisposable) {

                    }
                });
            } else uploadReleaseFileInfo();
        }

        /**
         * Builds a fresh OSS client from the temporary key, secret and security token, then starts
         * the upload chain at index 0. This requires pathList to be non-empty, which getStsToken
         * checks before fetching the token.
         */
        public void initUploadInfo(StsTokenModel model) {
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(model.getAccessKeyId(), model.getAccessKeySecret(), model.getSecurityToken());

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            // Uploads are issued one at a time by uploadFile, so this cap on concurrency does not
            // limit that chain.
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数

            // Uses the application context rather than the activity, so the client does not hold
            // on to the screen.
            oss = new OSSClient(getView().getContextActivity().getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
            uploadFile(0);
        }

        /**
         * Uploads pathList[index] and, on success, recurses with index + 1. With three files, the
         * order is 0 → 1 → 2 → uploadReleaseFileInfo. A failure shows an error and stops the
         * chain, so later files are not sent and no post is created.
         */
        public void uploadFile(final int index) {
            // The object key is the user id followed by the millisecond timestamp from
            // dateToStamp, so each file's key depends on when its upload starts.
            String objectKey = UserSpHelper.getUser().getId()
                    + dateToStamp();

            // Every call appends an object URL whether or not its upload then succeeds. The list
            // is cleared by getStsToken at the start of each attempt.
            if (aliyunPathList == null) aliyunPathList = new ArrayList<>();
            aliyunPathList.add("http://media-bucket.example/"
                    + objectKey);
            PutObjectRequest put = new PutObjectRequest("media-bucket", objectKey, pathList.get(index));
            // Asks the SDK to verify the upload with a CRC64 checksum.
            put.setCRC64(OSSRequest.CRC64Config.YES);
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");

                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    // The last index ends the chain by publishing. Any other index moves on to the
                    // next file.
                    if (index == pathList.size() - 1) {
                        uploadReleaseFileInfo();
                    } else uploadFile(index + 1);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                      ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // Whichever exception is present, the user sees the same generic release error
                    // message.
                    getView().showError(false, 0, StringUtils.getString(R.string.release_error));
                }
            });
        }

        /**
         * Posts the post built by insertReleaseModel. A successful response switches the View to
         * content whatever body it carries, and an error shows the code and message.
         */
        public void uploadReleaseFileInfo() {
            ReleaseModel mModel = insertReleaseModel();
            getView().showLoading(false);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().releaseCommunity(mModel), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable paramThrowable) {
                    getView().showError(false, paramThrowable.code, paramThrowable.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel<Object> objectBaseModel) {
                    getView().showContent(false, null);
                }

                @Override
                public void start(Disposable paramDisposable) {

                }
            });
        }

        /**
         * Maps the stored fields onto the request: id becomes the label type and type becomes the
         * community type. The goods ids become a list, which is empty when goodsList is null. Each
         * uploaded URL becomes one file entry with the pixel size read from the matching local
         * file.
         */
        public ReleaseModel insertReleaseModel() {
            ReleaseModel mModel = new ReleaseModel();
            mModel.setCommunityLabelType(id);
            mModel.setCommunityType(type);
            mModel.setCommunityText(text);
            ArrayList<Integer> ids = new ArrayList<>();
            if (goodsList != null) {
                for (GoodsListModel model : goodsList) {
                    ids.add(model.getGoodsId());
                }
            }

            ArrayList<ReleaseFileModel> fileList = new ArrayList<>();
            // Decoding with inSampleSize 8 reads the image at 1/8 of its size on each side. The
            // recorded width and height are therefore the reduced ones: a 4000×3000 photo gives
            // 500×375. The aspect ratio is kept.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;   // 采样率
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            if (aliyunPathList != null && aliyunPathList.size() != 0) {
                // Pairs URL i with local path i; both lists are filled in the same index order by
                // uploadFile.
                for (int i = 0; i < aliyunPathList.size(); i++) {
                    String path = aliyunPathList.get(i);
                    ReleaseFileModel file = new ReleaseFileModel();
                    file.setCommunityFileType(fileType);
                    file.setCommunityPath(path);
                    Bitmap img;
                    // A fileType of 0 is decoded as an image. Any other value is treated as a
                    // video, and its size is taken from a frame at full resolution.
                    if (fileType == 0) {
                        img = BitmapFactory.decodeFile(pathList.get(i), options);
                    } else {
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(pathList.get(i));// videoPath
                        img = media.getFrameAtTime();
                    }
                    // decodeFile or getFrameAtTime can return null for an unreadable file. If that
                    // happens, the width and height are left unset.
                    if (img != null) {
                        file.setImageWidth(img.getWidth());
                        file.setImageHeight(img.getHeight());
                    }
                    fileList.add(file);
                }
            }

            mModel.setGoodsIdList(ids);
            mModel.setFileList(fileList);
            mModel.setGoodsOrderNo(goodsOrderNo);
            mModel.setGoodsOrderItemId(goodsOrderItemId);
            return mModel;
        }

        /**
         * Returns the current time in milliseconds as a decimal string. If an exception is thrown,
         * a random UUID string is returned instead.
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
         * Section order is fixed: text box, media grid, goods header, then goods rows. The goods
         * rows section is added only when goodsList is non-null. A null list gives a header that
         * shows a count of 0.
         */
        public List<DelegateAdapter.Adapter> initRelease(final ArrayList<String> list, final ArrayList<GoodsListModel> goodsList, final int fileType, final int type) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initB(type));
            adapters.add(initA(list, fileType));
            if (goodsList == null) adapters.add(initC(null, 0));
            else {
                adapters.add(initC(goodsList, goodsList.size()));
                adapters.add(initD(goodsList));
            }
            return adapters;
        }

        public BaseDelegateAdapter initA(final ArrayList<String> list, final int fileType) {
            // 未满9个且不是单个视频时，末尾多一个添加项
            int num = list != null && list.size() != 0 ? (list.size() == 1 && fileType == 1 ? list.size() : (list.size() == 9 ? list.size() : list.size() + 1)) : 1;
            // Four equal-weight columns, so the add cell and the media cells share one grid.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
            gridLayoutHelper.setAspectRatio(4.4f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4f));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4f));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0);
            gridLayoutHelper.setWeights(new float[]{25f, 25f, 25f, 25f});
            return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_release_a, num, 3) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    //添加照片
                    if (list == null) return;
                    // The position just past the last item is the add cell. It shows the count out
                    // of 9 and opens the picker through showDialog. With 9 items, no position
                    // reaches this.
                    if (position == list.size()) {
                        holder.getView(R.id.rl_img).setVisibility(android.view.View.GONE);
                        holder.getView(R.id.rl_insert).setVisibility(android.view.View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_img_num)).setText(list.size() + "/9");
                        holder.getItemView().setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                getView().showDialog();
                            }
                        });
                    }
                    //展示照片
                    else {
                        holder.getView(R.id.rl_img).setVisibility(android.view.View.VISIBLE);
                        holder.getView(R.id.rl_insert).setVisibility(android.view.View.GONE);
                        ImageLoaderUtil.loadImage(list.get(position), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                        holder.getItemView().setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // Photos open the viewer at the tapped index with the whole list.
                                // Videos play the tapped path full screen.
                                if (fileType == 0) {
                                    Intent intent = new Intent(getView().getContextActivity(), PhotoActivity.class);
                                    intent.putExtra("index", position);
                                    intent.putStringArrayListExtra("imgList", list);
                                    getView().getContextActivity().startActivity(intent);
                                } else {
                                    JzvdStd.startFullscreen(getView().getContextActivity(), JzvdStd.class, list.get(position), "");
                                }
                            }
                        });
                        holder.getView(R.id.iv_del).setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // Removes from the shared list passed in by the caller and lets
                                // the View rebuild. The adapter's cell count is not updated here.
                                list.remove(position);
                                getView().updateView(list);
                            }
                        });
                    }

                }
            };
        }

        /**
         * Single-row text section. Binding keeps a reference to the EditText for getEtText and
         * chooses the hint: types 0 and 2 get the general hint, and all other types get the
         * question hint.
         */
        public BaseDelegateAdapter initB(final int type) {
            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(), singleLayoutHelper, R.layout.adapter_release_b, 1, 4) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    et_release_text = (EditText) holder.getView(R.id.et_release_text);
                    if (type == 0 || type == 2) {
                        ((EditText) holder.getView(R.id.et_release_text)).setHint(getView().getContextActivity().getResources().getString(R.string.release_hint));
                        ((EditText) holder.getView(R.id.et_release_text)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(10000)});
                    } else {
                        ((EditText) holder.getView(R.id.et_release_text)).setHint(getView().getContextActivity().getResources().getString(R.string.release_hint_qa));
                        ((EditText) holder.getView(R.id.et_release_text)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                    }
                    ((EditText) holder.getView(R.id.et_release_text)).setFilters(new InputFilter[]{new EmojiInputFilter()});
                }
            };
        }

        /**
         * Goods header row. In add mode it shows size/10 and opens ReleaseGoodsActivity with
         * request code 100, passing the current list (which may be null). At exactly 10 items it
         * shows a toast instead.
         */
        public BaseDelegateAdapter initC(final ArrayList<GoodsListModel> goodsList, final int size) {
            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(), singleLayoutHelper, R.layout.adapter_release_c, 1, 5) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    if (!isAddGoods) {
                        ((TextView) holder.getView(R.id.tv_goods_num)).setText("（" + size + "/1)");
                        holder.getView(R.id.rv_addgoods).setVisibility(android.view.View.INVISIBLE);
                    } else {
                        ((TextView) holder.getView(R.id.tv_goods_num)).setText("（" + size + "/10)");
                        holder.getView(R.id.rv_addgoods).setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // Only exactly 10 blocks adding. The count comes from the list
                                // size captured when the section was built.
                                if (size == 10) {
                                    getView().showToast(StringUtils.getString(R.string.release_goods_error));
                                    return;
                                }
                                Intent intent = new Intent(getView().getContextActivity(), ReleaseGoodsActivity.class);
                                intent.putExtra("goodsList", goodsList);
                                getView().getContextActivity().startActivityForResult(intent, 100);
                            }
                        });
                    }
                }
            };
        }

        /**
         * @return 返回新的RecyclerView实现的新的Adapter
         */
        public BaseDelegateAdapter initD(final ArrayList<GoodsListModel> goodsList) {
            // One row per goods item, showing its image and name. This needs a non-null list,
            // which initRelease guarantees by calling it only in that case.
            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(), singleLayoutHelper, R.layout.adapter_release_d, goodsList.size(), 9) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(goodsList.get(position).getImgUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
                    ((TextView) holder.getView(R.id.tv_goods_name)).setText(goodsList.get(position).getGoodsName());
                    ((ImageView) holder.getView(R.id.iv_del)).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Deletes from the caller's list and hands that list to the View so it
                            // can rebuild the sections.
                            goodsList.remove(position);
                            getView().updateGoods(goodsList);
                        }
                    });
                }
            };
        }

        /**
         * Returns the entered text with leading and trailing whitespace removed. It needs initB's
         * section to have been bound first, because et_release_text is only set there.
         */
        public String getEtText() {
            return et_release_text.getText().toString().trim();
        }

    }
}
