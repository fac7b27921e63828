/*
 * Drives the compose, draft and publish flow for a special post made of a media grid, a title and
 * ordered text and image segments. publishSpecial copies the inputs and validates them, opens a
 * wait dialog and uploads every local file via getStsToken. uploadOssSuccess then swaps local
 * paths for uploaded ones, records media sizes, and creates or updates the post depending on
 * editType. saveSpecialHistory stores a draft in SPUtils and finishes the activity, and
 * getSpecialHistory restores that draft. getSpecialUpdate loads an existing post for editing, and
 * a successful new publish clears the draft flag.
 */
package com.rennofen.mall.contract.famousteacher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.OssUploadPresenter;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.famousteacher.FTSpecialContentModel;
import com.rennofen.mall.model.famousteacher.FTSpecialPublishModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FTSpecialPublishContract {
    /**
     * The draft fields are stored in SPUtils under these keys. HISTORY_EDIT_KEY is the flag that
     * says whether a draft exists and may be restored.
     */
    private static final String    MAIN_FILE_TYPE_KEY = "SP_MAIN_FILE_TYPE";
    private static final String    GRID_IMAGE_LIST_KEY = "SP_GRID_IMAGE_LIST";
    private static final String              TITLE_KEY = "SP_TITLE";
    private static final String       CONTENT_LIST_KEY = "SP_CONTENT_LIST";
    public static final String HISTORY_EDIT_KEY = "SP_HISTORY_EDIT";

    /**
     * mainFileType picks how grid media are measured: decoded as images, or as a video frame for
     * the video value.
     */
    public static final int FILE_TYPE_PICTURE = 0;
    public static final int FILE_TYPE_VIDEO = 1;
    /**
     * editType equal to this creates a post; any other value, including the default 0, updates
     * one.
     */
    public static final int EDIT_TYPE_PUBLISH = 1;
    /**
     * Image segments are the only ones uploaded; their content is later replaced by the uploaded
     * path. A contentType of 1 is treated as a text segment when trailing empty text is trimmed.
     */
    public static final int CONTENT_TYPE_IMAGE = 2;

    public interface View extends BaseView {
        void showSpecialHistory(int mainFileType, ArrayList<GrowgrassPageModel.FileBean> gridImagefList, String title, ArrayList<FTSpecialContentModel> contentList);

        void publishSuccess();
    }

    public static class Presenter extends OssUploadPresenter<View> {
        ArrayList<GrowgrassPageModel.FileBean> gridImageList;
        String title;
        ArrayList<FTSpecialContentModel> newContentList;
        int editType;
        /**
         * Stays 0 unless getSpecialUpdate sets it from an existing post; it is sent with every
         * create or update.
         */
        int communityId;
        int mainFileType = FILE_TYPE_PICTURE;//默认可能无视频和图片

        public void setEditType(int editType) {
            this.editType = editType;
        }

        public void setMainFileType(int mainFileType) {
            this.mainFileType = mainFileType;
        }

        public void publishSpecial(ArrayList<GrowgrassPageModel.FileBean> fileList, String title, ArrayList<FTSpecialContentModel> contentList) {
            gridImageList = fileList;
            this.title = title;
            newContentList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(contentList)) {
                // Collections.copy needs a destination at least as long as the source, so the list
                // is first padded with the same number of nulls. The copy is shallow, so the later
                // setContent calls change the caller's segment objects.
                Collections.addAll(newContentList, new FTSpecialContentModel[contentList.size()]);
                Collections.copy(newContentList, contentList);
            }
            // validate may also drop a trailing empty text segment from the copy before the upload
            // starts.
            if (!validate()) {
                return;
            }
            WaitDialog.show(getView().getContextActivity(), StringUtils.getString(R.string.loading_release));
            // The upload is asynchronous; it continues in uploadOssSuccess on success or in
            // showError on failure, and both paths close the wait dialog.
            uploadFile();
        }

        /**
         * 上传文件到oss
         */
        private void uploadFile() {
            // Collects grid files that have a local path, then the local paths of image segments
            // in order. Text segments are skipped. Example: 2 local grid files plus segments
            // [text, image, text] give 3 paths.
            ArrayList<String> paths = new ArrayList<>();
            for (GrowgrassPageModel.FileBean fileBean : gridImageList) {
                if (StringUtils.isEmpty(fileBean.getLocalPath())) {
                    continue;
                }
                paths.add(fileBean.getLocalPath());
            }
            for (FTSpecialContentModel contentModel : newContentList) {
                if (contentModel.getContentType() != CONTENT_TYPE_IMAGE) {
                    continue;
                }
                paths.add(contentModel.getLocalImgPath());
            }
            getStsToken(paths);
        }

        private boolean validate() {
            // Checks run in this order: media, title, then content. The first failure shows its
            // toast and nothing is uploaded.
            if (CollectionUtils.isEmpty(gridImageList)) {
                getView().showToast(StringUtils.getString(R.string.release_msg));
                return false;
            }
            if (StringUtils.isEmpty(title)) {
                getView().showToast(StringUtils.getString(R.string.release_title_error));
                return false;
            }
            if (CollectionUtils.isEmpty(newContentList)) {
                getView().showToast(StringUtils.getString(R.string.release_text_error));
                return false;
            }
            // 末尾为空文本段时去掉
            if (newContentList.get(newContentList.size() - 1).getContentType() == 1
                    && StringUtils.isEmpty(newContentList.get(newContentList.size() - 1).getContent())) {
                // Trimming can empty the list, so it is checked again. Example: segments [text ""]
                // become [] and fail with the content error toast.
                newContentList.remove(newContentList.size() - 1);
            }
            if (CollectionUtils.isEmpty(newContentList)) {
                getView().showToast(StringUtils.getString(R.string.release_text_error));
                return false;
            }
            return true;
        }

        @Override
        public void uploadOssSuccess(ArrayList<String> list) {
            // The beans must be rewritten to uploaded paths before getPublishFilePath's results
            // are read into the request parameters.
            getPublishFilePath(list);
            FTSpecialPublishModel param = getPublishParams();
            if (editType == EDIT_TYPE_PUBLISH) {
                publishFTSpecial(param);
            } else {
                updateFTSpecial(param);
            }

        }

        @Override
        public void showError(int errorCode, String errorMsg) {
            // An upload failure closes the dialog opened in publishSpecial and shows the message.
            WaitDialog.dismiss();
            getView().showToast(errorMsg);
        }

        private void getPublishFilePath(ArrayList<String> list) {
            BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
            // Decoding at sample size 8 reads each side at 1/8 scale, so the stored size is that
            // of the sampled bitmap. Example: a 4000×3000 photo records about 500×375.
            bmpOptions.inSampleSize = 8;
            bmpOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            bmpOptions.inPurgeable = true;
            bmpOptions.inInputShareable = true;
            for (GrowgrassPageModel.FileBean fileBean : gridImageList) {
                if (StringUtils.isEmpty(fileBean.getLocalPath())) {
                    continue;
                }
                // Maps the local file to its uploaded path. With no mapping, the bean keeps its
                // state and no size is recorded.
                String cMapPath = getPathMapByLocalPath(fileBean.getLocalPath());
                if (StringUtils.isEmpty(cMapPath)) {
                    continue;
                }
                // Each mapped path is removed from the upload result list as it is consumed.
                list.remove(cMapPath);
                fileBean.setCommunityPath(cMapPath);

                Bitmap bitmap;
                if (mainFileType == FILE_TYPE_PICTURE) {
                    bitmap = BitmapFactory.decodeFile(fileBean.getLocalPath(), bmpOptions);
                } else {
                    // 视频取一帧获取尺寸
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(fileBean.getLocalPath());
                    bitmap = mmr.getFrameAtTime();
                }
                // An unreadable file decodes to null and leaves the size unset.
                if (bitmap != null) {
                    fileBean.setImageWidth(bitmap.getWidth());
                    fileBean.setImageHeight(bitmap.getHeight());
                }
            }
            // An image segment carries its uploaded path in its content field; text segments keep
            // their text.
            for (FTSpecialContentModel contentModel : newContentList) {
                if (contentModel.getContentType() != CONTENT_TYPE_IMAGE) {
                    continue;
                }
                String cMapPath = getPathMapByLocalPath(contentModel.getLocalImgPath());
                if (StringUtils.isEmpty(cMapPath)) {
                    continue;
                }
                list.remove(cMapPath);
                contentModel.setContent(cMapPath);
            }
        }

        private FTSpecialPublishModel getPublishParams() {
            FTSpecialPublishModel testContentParam = new FTSpecialPublishModel();
            testContentParam.setCommunityType(6);
            testContentParam.setTitle(title);
            // The segments sent are the trimmed copy holding the remote image paths, and the grid
            // beans carry communityPath and size.
            testContentParam.setCommunityContents(newContentList);
            testContentParam.setFileList(gridImageList);
            testContentParam.setCommunityId(communityId);
            return testContentParam;
        }


        private void publishFTSpecial(FTSpecialPublishModel param) {
            Observable<BaseModel<Object>> observable = ApiRequests.getApiService()
                    .publishFTSpecial(param);
            ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<Object> baseModel) {
                    // Only a successful new publish clears the draft flag; updateFTSpecial leaves
                    // it as it is.
                    SPUtils.getInstance().put(HISTORY_EDIT_KEY, false);
                    getView().publishSuccess();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // An error only shows a toast; the wait dialog is dismissed in onCompleted.
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });

        }

        /**
         * Copies and trims the segments in the same way as publishSpecial, but with no validation.
         * It then sets the draft flag, stores all fields including the current mainFileType, and
         * closes the activity.
         */
        public void saveSpecialHistory(ArrayList<GrowgrassPageModel.FileBean> fileList, String title, List<FTSpecialContentModel> contentList) {
            gridImageList = fileList;
            this.title = title;
            newContentList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(contentList)) {
                Collections.addAll(newContentList, new FTSpecialContentModel[contentList.size()]);
                Collections.copy(newContentList, contentList);
                if (newContentList.get(newContentList.size() - 1).getContentType() == 1
                        && StringUtils.isEmpty(newContentList.get(newContentList.size() - 1).getContent())) {
                    newContentList.remove(newContentList.size() - 1);
                }
            }
            SPUtils.getInstance().put(HISTORY_EDIT_KEY, true);
            SPUtils.getInstance().put(MAIN_FILE_TYPE_KEY, mainFileType);
            SPUtils.getInstance().put(GRID_IMAGE_LIST_KEY, gridImageList);
            SPUtils.getInstance().put(TITLE_KEY, this.title);
            SPUtils.getInstance().put(CONTENT_LIST_KEY, newContentList);
            getView().getContextActivity().finish();
        }

        public void getSpecialHistory() {
            // Without a saved draft, the presenter's fields and the view stay as they are.
            if (!SPUtils.getInstance().getBoolean(HISTORY_EDIT_KEY, false)) {
                return;
            }
            mainFileType = SPUtils.getInstance().getInt(MAIN_FILE_TYPE_KEY);
            gridImageList = (ArrayList<GrowgrassPageModel.FileBean>) SPUtils.getInstance().getObject(GRID_IMAGE_LIST_KEY);
            title = SPUtils.getInstance().getString(TITLE_KEY);
            newContentList = (ArrayList<FTSpecialContentModel>) SPUtils.getInstance().getObject(CONTENT_LIST_KEY);
            getView().showSpecialHistory(mainFileType, gridImageList, title, newContentList);
        }

        public void getSpecialUpdate(GrowgrassPageModel model) {
            if (model == null) {
                return;
            }
            // Keeps the post id so that a later non-publish editType updates this post. The file
            // type is taken from the first file. Empty lists leave the previous grid or segment
            // values in place.
            communityId = model.getCommunity().getId();
            if (CollectionUtils.isNotEmpty(model.getCommunityFileList())) {
                mainFileType = model.getCommunityFileList().get(0).getCommunityFileType();
                gridImageList = new ArrayList<>();
                gridImageList.addAll(model.getCommunityFileList());
            }
            title = model.getCommunity().getTitle();

            if (CollectionUtils.isNotEmpty(model.getCommunityContents())) {
                newContentList = new ArrayList<>();
                newContentList.addAll(model.getCommunityContents());
            }
            getView().showSpecialHistory(mainFileType, gridImageList, title, newContentList);
        }

        /**
         * Sends the same parameters as a new publish but keeps the draft flag; success and error
         * handling otherwise match publishFTSpecial.
         */
        public void updateFTSpecial(FTSpecialPublishModel param) {
            Observable<BaseModel<Object>> observable = ApiRequests.getApiService()
                    .updateFTSpecial(param);
            ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<Object> baseModel) {
                    getView().publishSuccess();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }
    }

}
