/*
 * Screen for composing a special, with three parts: a grid of cover media (pictures, or a video),
 * a title with a remaining-characters counter, and an ordered list of content blocks (images,
 * goods, combos). Each picker screen is started for a result under its own request code.
 * onActivityResult then routes the result either into picFiles through addPicFile or into
 * contentAdapter. initData asks the presenter for a saved draft (editType 1) or for the item being
 * updated, and the data comes back through showSpecialHistory. Back and the left title button both
 * go through confirmExit, while the right title button hands picFiles, the title and contentList
 * to the presenter to publish.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.famousteacher.FTSpecialPublishContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.famousteacher.FTSpecialContentModel;
import com.rennofen.mall.ui.discovery.activity.CombinationGoodsActivity;
import com.rennofen.mall.ui.discovery.activity.ReleaseGoodsActivity;
import com.rennofen.mall.ui.discovery.activity.SelectOrderGoodsActivity;
import com.rennofen.mall.ui.discovery.record.CameraActivity;
import com.rennofen.mall.ui.famousteacher.adapter.FTSelGoodsPopup;
import com.rennofen.mall.ui.famousteacher.adapter.FTSpecialContentAdapter;
import com.rennofen.mall.ui.famousteacher.adapter.GridImageAdapter;
import com.rennofen.mall.ui.famousteacher.frag.FTPublishQuitFragment;
import com.rennofen.mall.ui.famousteacher.frag.PicSelectFragment;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.weight.FullyGridLayoutManager;
import com.rennofen.mall.weight.decoration.GridDividerItemDecoration;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/famous/FTSpecialPublish")
public class FTSpecialPublishActivity extends BaseTopActivity implements FTSpecialPublishContract.View {

    /**
     * 1 loads the saved draft in initData, and 2 makes confirmExit leave without asking. Any other
     * value, including the default 0, loads growgrassModel for updating.
     */
    @Autowired
    public int editType;
    /**
     * Passed to getSpecialUpdate whenever editType is not 1; it is null when the launch extra is
     * missing.
     */
    @Autowired
    public GrowgrassPageModel growgrassModel;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.et_release_title)
    EditText etReleaseTitle;
    @BindView(R.id.et_title_length)
    TextView etTitleLength;
    //图片选择
    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    //商品选择
    @BindView(R.id.tv_add_goods)
    TextView tvAddGoods;
    //组合选择
    @BindView(R.id.tv_add_coms)
    TextView tvAddComs;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    private GridImageAdapter picAdapter;
    private FTSpecialContentAdapter contentAdapter;

    /**
     * Cover media in insertion order, each with a type (1 for a copied video, 0 for a picture) and
     * a local path. Once it is non-empty, the gallery offers only images and the camera receives
     * camera_type 1.
     */
    ArrayList<GrowgrassPageModel.FileBean> picFiles = new ArrayList<>();
    /**
     * Handed to contentAdapter at construction and later changed in place before
     * notifyDataSetChanged. hasUnsavedChanges reads its last element, so it must hold at least one
     * block when exit is confirmed.
     */
    ArrayList<FTSpecialContentModel> contentList = new ArrayList<>();

    /**
     * onActivityResult switches on these codes to tell the child screens apart, so they must stay
     * distinct.
     */
    private static final int cameraRequestCode = 1000;
    private static final int galleryRequestCode = 2000;
    private static final int orderGoodsRequestCode = 3000;
    private static final int releaseGoodsRequestCode = 4000;
    private static final int combinationGoodsRequestCode = 5000;
    private static final int picCameraRequestCode = 6000;
    private static final int photoEditRequestCode = 7000;

    @Override
    public int getLayoutId() {
        return R.layout.act_ft_spceial_publish;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public FTSpecialPublishContract.Presenter newPresenter() {
        return new FTSpecialPublishContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getLeftTextView().setOnClickListener(new LeftTitleClickListener(this));
        titlebar.getRightTextView().setOnClickListener(new RightTitleClickListener(this));

        etReleaseTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 30 characters remain; for example, a 12-character title
                // displays 18.
                int toSurplusNum = 30 - s.length();
                etTitleLength.setText(String.valueOf(toSurplusNum));
            }
        });
        //图片选择列表
        initPicList();
        //内容列表
        initContentList();
    }

    private void initPicList() {
        // Four-column vertical grid; the decoration below adds a 5dp gap between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvPic.setLayoutManager(manager);
        rvPic.addItemDecoration(new GridDividerItemDecoration(this, SizeUtils.dp2px(5.0F), false));
        picAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                openPicSelector();
            }
        });
        //默认创建上传模式普通状态
        picAdapter.setPictures(picFiles);
        // -1 is the value addPicFile and showSpecialHistory use for non-video media; they switch
        // it to 1 when the main file type is 1.
        picAdapter.setMaxCount(-1);
        rvPic.setAdapter(picAdapter);
    }

    private void initContentList() {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The stored SP_HISTORY_EDIT flag is passed in with editType; confirmExit clears that flag
        // when the user quits without saving.
        contentAdapter = new FTSpecialContentAdapter(contentList, true, editType, SPUtils.getInstance().getBoolean("SP_HISTORY_EDIT"));
        contentAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<FTSpecialContentModel>() {
            @Override
            public void onItemClick(View view, int viewType, final FTSpecialContentModel data, final int position) {
                // Only the three delete icons react; other clicks inside a row fall through the
                // switch and are ignored.
                switch (view.getId()) {
                    case R.id.iv_img_del:
                    case R.id.iv_goods_del:
                    case R.id.iv_combs_del:
                        confirmDeleteItem(view, position);
                        break;
                }
            }
        });
        rvContent.setAdapter(contentAdapter);
    }

    /**
     * The cancel button does nothing and the confirm button removes the row. position is the index
     * captured when the icon was tapped.
     */
    private void confirmDeleteItem(final View view, final int position) {
        com.kongzue.dialog.v2.SelectDialog.build(this, "请确认是否删除", " ", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Re-checks the icon id so that only the delete icons can remove a row.
                switch (view.getId()) {
                    case R.id.iv_img_del:
                    case R.id.iv_goods_del:
                    case R.id.iv_combs_del:
                        contentAdapter.removeItem(position);
                        break;
                }
            }
        }).setButtonTextInfo(new com.kongzue.dialog.util.TextInfo().setFontColor(getResources().getColor(R.color.color_666666)))
                .setOkButtonTextInfo(new com.kongzue.dialog.util.TextInfo().setFontColor(getResources().getColor(R.color.color_C8A063))).showDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((FTSpecialPublishContract.Presenter) getPresenter()).setEditType(editType);
        // Any value other than 1 fetches the passed-in item for update, including 2 and the
        // default 0.
        if (editType == 1) {
            ((FTSpecialPublishContract.Presenter) getPresenter()).getSpecialHistory();
        } else {
            ((FTSpecialPublishContract.Presenter) getPresenter()).getSpecialUpdate(growgrassModel);
        }
    }

    @OnClick({R.id.tv_add_pic, R.id.tv_add_goods, R.id.tv_add_coms})
    public void onClick(View view) {
        // Ignores a tap that follows the previous one too quickly, so a picker is not opened
        // twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            //图片选择
            case R.id.tv_add_pic:
                // This photo goes into the content list, not picFiles. It first passes through the
                // photo editor and returns under photoEditRequestCode.
                pickImageFromCamera();
                break;
            //商品选择
            case R.id.tv_add_goods:
                // Popup anchored above the goods button; the choice it reports selects either the
                // order-goods screen or the release-goods screen.
                new XPopup.Builder(this).hasShadowBg(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .isCenterHorizontal(true)
                        .atView(tvAddGoods)
                        .watchView(tvAddGoods)
                        .popupPosition(PopupPosition.Top)
                        .asCustom(new FTSelGoodsPopup(this, new FTSelGoodsPopup.SelGoodsListener() {
                            @Override
                            public void onSelGoods(boolean isOrderGoods) {
                                if (isOrderGoods) {
                                    openOrderGoods();
                                } else {
                                    openReleaseGoods();
                                }
                            }
                        }))
                        .show();
                break;
            //组合选择
            case R.id.tv_add_coms:
                openCombinationGoods();
                break;
        }
    }

    /**
     * Triggered by the grid's add cell; asks whether to use the camera or the gallery, and the
     * results feed picFiles.
     */
    private void openPicSelector() {
        PicSelectFragment.newInstance(new PicSelectFragment.PicSelectListener() {
            @Override
            public void onPicSelectType(boolean isCamera) {
                launchPicPicker(isCamera);
            }
        }).show(getSupportFragmentManager());
    }

    private void launchPicPicker(boolean isCamera) {
        // CameraActivity returns a list of paths plus a fileType extra. camera_type 1 is sent only
        // when picFiles already has items.
        if (isCamera) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("isforResult", true);
            intent.putExtra("duration", 60000);
            if (CollectionUtils.isNotEmpty(picFiles)) {
                intent.putExtra("camera_type", 1);
            }
            startActivityForResult(intent, cameraRequestCode);
        } else {
            // Offers all media while the grid is empty and only images afterwards. Mode 2 returns
            // a list, which handleSelectedMedia processes item by item.
            PictureSelector.create(FTSpecialPublishActivity.this)
                    .openGallery(CollectionUtils.isNotEmpty(picFiles) ? PictureMimeType.ofImage() : PictureMimeType.ofAll())
                    .selectionMode(2)
                    .isCamera(false)
                    .glideOverride(160, 160)
                    .openClickSound(false)
                    .minimumCompressSize(100)
                    .previewImage(false)
                    .forResult(galleryRequestCode);
        }
    }

    /**
     * Single-selection image picker with an in-picker camera entry; onActivityResult uses only the
     * first result.
     */
    private void pickImageFromCamera() {
        PictureSelector.create(FTSpecialPublishActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isCamera(true)
                .openClickSound(false)
                .minimumCompressSize(100)
                .previewImage(false)
                .forResult(picCameraRequestCode);
    }

    private void openOrderGoods() {
        Intent orderGoodsIntent = new Intent(this, SelectOrderGoodsActivity.class);
        // The picked goods come back as a goodList extra under orderGoodsRequestCode.
        orderGoodsIntent.putExtra("combinationSize", 0);
        startActivityForResult(orderGoodsIntent, orderGoodsRequestCode);
    }

    private void openReleaseGoods() {
        startActivityForResult(new Intent(this, ReleaseGoodsActivity.class), releaseGoodsRequestCode);
    }

    private void openCombinationGoods() {
        startActivityForResult(new Intent(this, CombinationGoodsActivity.class), combinationGoodsRequestCode);
    }

    /**
     * Appends one cover file and recomputes the grid limit from this newest file: type 1 sets the
     * max to 1, and any other type sets it to -1. The presenter's main file type also follows the
     * newest file, so adding a picture and then a video leaves it at 1.
     */
    private void addPicFile(int localPathType, String localPath) {
        GrowgrassPageModel.FileBean pfb = new GrowgrassPageModel.FileBean();
        pfb.setCommunityFileType(localPathType);
        pfb.setLocalPath(localPath);
        picFiles.add(pfb);
        //以最新图片为准
        ((FTSpecialPublishContract.Presenter) getPresenter()).setMainFileType(localPathType);

        if (localPathType == 1) {
            picAdapter.setMaxCount(1);
        } else {
            picAdapter.setMaxCount(-1);
        }
        // Re-sets the list and notifies, so the grid redraws with both the new item and the new
        // limit.
        picAdapter.setPictures(picFiles);
        picAdapter.notifyDataSetChanged();
    }

    private void handleSelectedMedia(List<LocalMedia> selectList) {
        for (LocalMedia media : selectList) {
            // A value of 2 takes the video path; any other value is added as a picture at its
            // original path.
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (pictureType == 2) {
                // A URI that cannot be resolved to a file is skipped, and the rest of the
                // selection is still processed.
                File videoFile = UriUtils.uri2File(Uri.parse(media.getPath()));
                if (videoFile == null) {
                    continue;
                }

                String videoFilePath = videoFile.getName();
                // Keeps the extension with its dot; for example, clip.mp4 gives .mp4.
                String videoPart = videoFilePath.substring(videoFilePath.lastIndexOf("."));

                //创建视频文件地址
                String videoSaveLocalAddress = PathUtils.getExternalAppFilesPath() + File.separator + "video" + File.separator + "video_" + System.currentTimeMillis() + videoPart;
                // The video is copied to a timestamped name under the app's external video folder,
                // and the path stored in picFiles is the copy's path rather than the source's.
                FileUtils.copy(videoFile.getPath(), videoSaveLocalAddress);
                LogUtils.e("GRID_PIC_CHOOSE " + pictureType + " " + media.getPath() + " " + videoFile.getPath() + " " + videoSaveLocalAddress);
                //加入视频列表
                addPicFile(1, videoSaveLocalAddress);
            } else {
                LogUtils.e("GRID_PIC_CHOOSE " + pictureType + " " + media.getPath());
                addPicFile(0, media.getPath());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Each branch reads the extras its child screen
        // sets and returns early when they are empty or null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picked photo is sent to the photo editor with its path; the edited path and
                // its tags return under photoEditRequestCode.
                case picCameraRequestCode:
                    List<LocalMedia> picCameraSelectList = PictureSelector.obtainMultipleResult(data);
                    if (CollectionUtils.isEmpty(picCameraSelectList)) return;
                    LogUtils.e("GRID_CAMERA_CHOOSE " + picCameraSelectList.get(0).getPath());
                    Bundle bundle = new Bundle();
                    bundle.putString("localPath", picCameraSelectList.get(0).getPath());
                    RouteNavigator.navigateForResult(this, "/famous/FTPhotoEdit", bundle, photoEditRequestCode);
                    break;
                case cameraRequestCode:
                    // Only the first path is used. Its type comes from the fileType extra, which
                    // defaults to 0, the picture type.
                    List<String> selectedPics = data.getStringArrayListExtra("extra_result_selection_path");
                    if (CollectionUtils.isEmpty(selectedPics)) return;
                    LogUtils.e("GRID_CAMERA_CHOOSE " + selectedPics.get(0));
                    addPicFile(data.getIntExtra("fileType", 0), selectedPics.get(0));
                    break;
                case galleryRequestCode:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    handleSelectedMedia(selectList);
                    break;
                case orderGoodsRequestCode:
                    // The order picker can return several goods at once, and they are added
                    // together.
                    ArrayList<GoodsListModel> goodList = (ArrayList<GoodsListModel>) data.getSerializableExtra("goodList");
                    if (CollectionUtils.isEmpty(goodList)) return;
                    contentAdapter.addGoodsList(goodList);
                    break;
                case releaseGoodsRequestCode:
                    // The goodsId extra carries a whole GoodsListModel, not just an id.
                    GoodsListModel goodsListModel = (GoodsListModel) data.getSerializableExtra("goodsId");
                    if (goodsListModel == null) return;
                    contentAdapter.addGoods(goodsListModel);
                    break;
                case combinationGoodsRequestCode:
                    CombinationModel comsModel = (CombinationModel) data.getSerializableExtra("CombinationGoods");
                    if (comsModel == null) return;
                    contentAdapter.addCombo(comsModel);
                    break;
                case photoEditRequestCode://图片编辑
                    String localPath = data.getStringExtra("localPath");
                    // tagList is not checked and is passed to the adapter together with the edited
                    // path.
                    ArrayList tagList = data.getParcelableArrayListExtra("tagList");
                    if (StringUtils.isEmpty(localPath)) return;
                    LogUtils.e("CONTENT_PHOTO_EDIT_CHOOSE " + localPath);
                    contentAdapter.addImage(localPath, tagList);
                    break;
            }
        }
    }

    /**
     * Posts two RxBus tags with empty payloads for their subscribers, then closes the screen.
     */
    @Override
    public void publishSuccess() {
        showToast("专题审核中，可前往个人主页专题列表查看审核情况。");
        RxBus.get().post("TAG_CART_COMMENT_RELEASE", "");
        RxBus.get().post("TAG_FT_SPCEIAL_UPDATE", "");
        finish();
    }

    /**
     * Fills the form from a draft or from an existing item. Media are appended to picFiles with
     * the limit taken from mainFileType, and the title is replaced.
     */
    @Override
    public void showSpecialHistory(int mainFileType, ArrayList<GrowgrassPageModel.FileBean> fileBeanArrayList, String title, ArrayList<FTSpecialContentModel> contentModelArrayList) {
        if (CollectionUtils.isNotEmpty(fileBeanArrayList)) {
            if (mainFileType == 1) {
                picAdapter.setMaxCount(1);
            } else {
                picAdapter.setMaxCount(-1);
            }
            picFiles.addAll(fileBeanArrayList);
            picAdapter.setPictures(picFiles);
            picAdapter.notifyDataSetChanged();
        }

        etReleaseTitle.setText(title);
        if (CollectionUtils.isNotEmpty(contentModelArrayList)) {
            // Inserted at index 0, so any blocks already in the list end up after the restored
            // ones.
            contentList.addAll(0, contentModelArrayList);
            contentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * editType 2 leaves at once. Otherwise, when there are changes, a dialog either saves a draft
     * through the presenter or discards it; discarding clears SP_HISTORY_EDIT and finishes. With
     * no changes the screen simply finishes.
     */
    final void confirmExit() {
        if (editType == 2) {
            finish();
            return;
        }

        if (hasUnsavedChanges()) {
            FTPublishQuitFragment.newInstance(new FTPublishQuitFragment.PublishQuitSaveListener() {
                @Override
                public void quitSave(boolean isSave) {
                    // This save branch does not call finish itself; only the discard branch does.
                    if (isSave) {
                        ((FTSpecialPublishContract.Presenter) getPresenter()).saveSpecialHistory(picFiles, etReleaseTitle.getText().toString().trim(), contentList);
                    } else {
                        SPUtils.getInstance().put("SP_HISTORY_EDIT", false);
                        finish();
                    }
                }
            }).show(getSupportFragmentManager());
        } else {
            finish();
        }
    }

    /**
     * Returns true if any cover file exists or the trimmed title is non-empty. Otherwise it
     * returns true only when the last block has type 1 and either has text or is not the only
     * block. For example, a single empty type-1 block counts as unchanged, and so does a last
     * block of any other type.
     */
    private boolean hasUnsavedChanges() {
        //图片变化
        if (CollectionUtils.isNotEmpty(picFiles)) return true;
        //标题变化
        if (!StringUtils.isEmpty(etReleaseTitle.getText().toString().trim()))
            return true;
        //text内容变化还有其他内容的变化
        if (contentList.get(contentList.size() - 1).getContentType() == 1) {
            if (!StringUtils.isEmpty(contentList.get(contentList.size() - 1).getContent()))
                return true;
            if (contentList.size() - 1 > 0) return true;
        }
        return false;
    }
}
