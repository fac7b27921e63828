/*
 * Shows and edits the signed-in user's profile. The presenter fetches the user record in initData
 * and again on every resume. showContent then fills the views and, for a famous-teacher account,
 * asks for the teacher record, which arrives later in showTeacherSuccess. Clicks on the rows enter
 * through onClick, which hands a closure to the click-limiting aspect; the aspect runs
 * onClick_aroundBody0, whose switch opens edit screens, the gender and photo bottom sheets, the
 * birthday picker or the image picker. A picked image returns in onActivityResult, and its file
 * path goes to the presenter's getStsToken. The isTearchHead flag, set when a photo row is tapped,
 * feeds both the presenter and the crop shape in selectImage. initView must run before any click,
 * since it builds both sheets and the picker.
 */
package com.rennofen.mall.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyInformationContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.famousteacher.FTHomePageModel;
import com.rennofen.mall.model.mine.MyInfoModel;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Registered under this ARouter path so other screens can open it by string rather than by class
 * reference.
 */
@Route(path = "/mine/InforMationActivity")
public class MyInformationActivity extends BaseTopActivity implements View.OnClickListener, MyInformationContract.View {

    /**
     * Request code used when opening the honor/experience screen, and compared in
     * onActivityResult. It is public, static and non-final, so any code can change it for every
     * instance.
     */
    public static int requestCode = 10000;
    @BindView(R.id.titlebar)
    CommonTitleBar     titlebar;
    @BindView(R.id.tv_nikeName)
    TextView           tv_nikeName;//昵称
    @BindView(R.id.tv_userName)
    TextView           tv_userName;
    @BindView(R.id.autographTV)
    TextView           autographTV;//签名
    @BindView(R.id.birthdayTV)
    TextView           birthdayTV;//生辰
    @BindView(R.id.genderTV)
    TextView           genderTV;//性别
    @BindView(R.id.avatarIV)
    CircleImageView    avatarIV;//头像
    @BindView(R.id.tv_person_tip)
    TextView           tvPersonTip;//个人信息tip
    @BindView(R.id.tv_teacher_data_tip)
    TextView           tvTeacherDataTip;//名师资料tip
    @BindView(R.id.ll_teacher)
    LinearLayout       llTeacher;//名师资料
    @BindView(R.id.tv_famous_img)
    TextView           tvFamousImg;//名师形象照
    @BindView(R.id.iv_famous_img)
    ImageView          ivFamousImg;//名师形象图
    @BindView(R.id.tv_experience)
    TextView           tvExperience;//执业经验
    @BindView(R.id.tv_honor)
    TextView           tvHonor;//荣誉经历

    /**
     * Replaced wholesale by the picker's result list in onActivityResult; only the first entry is
     * ever uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Starts as an empty model so clicks before the first load read from an object rather than
     * null; showContent replaces it.
     */
    MyInfoModel myInfo = new MyInfoModel();

    /**
     * Last teacher record from showTeacherSuccess, sent along to the honor screen; it stays the
     * empty model for accounts whose isFamous is not 1.
     */
    FTHomePageModel homePageModel = new FTHomePageModel();

    /**
     * Built once in initBirthdayPicker; the birthday row calls show() on it without a null check.
     */
    private TimePickerView birthdayPicker;

    @NonNull
    @Override
    public MyInformationContract.Presenter createPresenter() {
        return new MyInformationContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_information;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar.getCenterTextView().setText("编辑资料");
        setTitleBar(titlebar);
        // Built eagerly because the click switch only null-checks the two sheets and uses
        // birthdayPicker directly.
        initGenderDialog();
        initHeadPortraitDialog();
        initBirthdayPicker();
    }

    /**
     * Reveals the teacher section and both tip labels; nothing in this class hides them again.
     */
    public void showTeacherViews() {
        tvPersonTip.setVisibility(View.VISIBLE);
        tvTeacherDataTip.setVisibility(View.VISIBLE);
        llTeacher.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // onResume issues the same request, so the profile is fetched here and again on each
        // resume.
        loadData(false);
    }

    @Override
    public void showContent(boolean pullToRefresh, MyInfoModel data) {
        // A null result returns before the loading dialog is dismissed, so that dialog stays up.
        if (data == null) {
            return;
        }
        // Stored so later clicks pass the current nickname, signature and whole model to the edit
        // screens.
        myInfo = data;
        ImageLoaderUtil.loadImage(data.getAvatarUrl(), avatarIV, R.drawable.default_loading);
        tv_nikeName.setText(data.getNikeName());
        tv_userName.setText(data.getUserName());
        genderTV.setText(data.getSex());
        birthdayTV.setText(data.getBirthday());
        autographTV.setText(data.getSignature());
        LoadingDialog.dismissLoadDialog();
        // Only an isFamous value of exactly 1 shows the teacher section and requests its data; the
        // reply arrives through showTeacherSuccess.
        if (data.getIsFamous() == 1) {
            showTeacherViews();
            ((MyInformationContract.Presenter) getPresenter()).findMemberFamousByMemberId();
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        showToast(msg);
        LoadingDialog.dismissLoadDialog();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the fields when the user comes back from the
        // nickname, signature or other screens.
        loadData(false);

    }

    /**
     * Reads the user id from the stored user on every call; the pullToRefresh flag is not passed
     * on.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((MyInformationContract.Presenter) getPresenter()).getUserInfo(UserSpHelper.getUser().getId());
    }


    /**
     * Both sheets are created once and reused; their item views send clicks back to this
     * activity's onClick, so the same switch handles them.
     */
    BottomSheetDialog genderDialog;
    BottomSheetDialog headPortraitDialog;

    /**
     * Inflates a fresh sheet layout on every call; the null check keeps a single dialog instance
     * and only swaps its content view.
     */
    private void initGenderDialog() {
        View genderView = getLayoutInflater().inflate(R.layout.layout_gender_select, null);
        genderView.findViewById(R.id.femaleTV).setOnClickListener(this);
        genderView.findViewById(R.id.maleTV).setOnClickListener(this);
        genderView.findViewById(R.id.cancelLL).setOnClickListener(this);

        if (genderDialog == null) {
            genderDialog = new BottomSheetDialog(this);
        }
        genderDialog.setContentView(genderView);
    }

    private void initHeadPortraitDialog() {

        View headPortraitView = getLayoutInflater().inflate(R.layout.layout_head_portrait, null);
        headPortraitView.findViewById(R.id.takePhotoTV).setOnClickListener(this);
        headPortraitView.findViewById(R.id.albumTV).setOnClickListener(this);
        headPortraitView.findViewById(R.id.headPortraitCancelLL).setOnClickListener(this);
        if (headPortraitDialog == null) {
            headPortraitDialog = new BottomSheetDialog(this);
        }
        headPortraitDialog.setContentView(headPortraitView);
    }

    /**
     * Describes the execution of onClick; the static initializer sets it so it exists before any
     * click builds a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * True when the teacher-image row opened the photo sheet, false for the avatar row;
     * selectImage reads it for the crop shape.
     */
    private Boolean isTearchHead = false;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyInformationActivity.java", MyInformationActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.MyInformationActivity", "android.view.View", "v", "", "void"), 220);
    }

    // Clicks pass through the click aspect, which runs onClick_aroundBody0 via the closure.
    @OnClick({R.id.modifyNickNameLL, R.id.birthdayLL, R.id.genderLL, R.id.qrCodeLL, R.id.headPortraitLL, R.id.autographLL, R.id.rl_tearch_head, R.id.ll_honor, R.id.ll_experience})
    @Override
    public void onClick(View view) {
        // Packs the activity, the clicked view and the join point into a closure. The aspect's
        // around advice runs the click body only if it proceeds.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new MyInformationActivityAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the body is rethrown unchanged, checked or not,
            // with no wrapping.
            throw rethrow$(throwable);
        }
    }

    /**
     * The real click body, reached only through the closure; ajc$this stands in for the activity
     * because the method is static.
     */
    static final void onClick_aroundBody0(MyInformationActivity ajc$this, View v, JoinPoint ajc$thisJoinPoint) {
        switch (v.getId()) {
            case R.id.modifyNickNameLL:
                Intent nickNameIntent = new Intent(ajc$this, ModifyNickNameActivity.class);
                // Sends the nickname held in myInfo under the key nikeName.
                nickNameIntent.putExtra("nikeName", ajc$this.myInfo.getNikeName());
                ajc$this.startActivity(nickNameIntent);
                break;
            case R.id.birthdayLL:
                // No null check here: relies on initView having built the picker.
                ajc$this.birthdayPicker.show();
                break;
            case R.id.genderLL:
                if (ajc$this.genderDialog != null) {
                    ajc$this.genderDialog.show();
                }
                break;
            case R.id.headPortraitLL:
                // The presenter receives the flag before the sheet opens, so it already holds it
                // when the chosen image's path arrives; this row sets false, rl_tearch_head sets
                // true.
                ajc$this.isTearchHead = false;
                ((MyInformationContract.Presenter) ajc$this.getPresenter()).setIsTearchImg(ajc$this.isTearchHead);
                if (ajc$this.headPortraitDialog != null) {
                    ajc$this.headPortraitDialog.show();
                }
                break;
            case R.id.rl_tearch_head:
                ajc$this.isTearchHead = true;
                ((MyInformationContract.Presenter) ajc$this.getPresenter()).setIsTearchImg(ajc$this.isTearchHead);
                if (ajc$this.headPortraitDialog != null) {
                    ajc$this.headPortraitDialog.show();
                }
                break;
            case R.id.autographLL:
                Intent autographIntent = new Intent(ajc$this, SignatureActivity.class);
                autographIntent.putExtra("Signature", ajc$this.myInfo.getSignature());
                ajc$this.startActivity(autographIntent);
                break;
            case R.id.qrCodeLL:
                Intent intent = new Intent(ajc$this, MyQRCodeActivity.class);
                // Hands over the whole loaded model under the key MyInfoModel.
                intent.putExtra("MyInfoModel", ajc$this.myInfo);
                ajc$this.startActivity(intent);
                break;
            case R.id.ll_honor:
                // Both teacher rows open the same route and differ only in isHonor (true here,
                // false for ll_experience). Starting with requestCode routes the return into
                // onActivityResult.
                ARouter.getInstance()
                        .build("/mine/HonorActivity")
                        .withBoolean("isHonor", true)
                        .withSerializable("FThomeModel", ajc$this.homePageModel)
                        .navigation(ajc$this, requestCode);

                break;
            case R.id.ll_experience:
                ARouter.getInstance()
                        .build("/mine/HonorActivity")
                        .withBoolean("isHonor", false)
                        .withSerializable("FThomeModel", ajc$this.homePageModel)
                        .navigation(ajc$this, requestCode);
                break;
            case R.id.takePhotoTV:
                if (ajc$this.headPortraitDialog != null) {
                    // The sheet closes before the picker starts; selectImage takes 0 for the
                    // camera and 1 for the gallery.
                    ajc$this.headPortraitDialog.dismiss();
                }
                ajc$this.selectImage(0);
                break;
            case R.id.albumTV:
                if (ajc$this.headPortraitDialog != null) {
                    ajc$this.headPortraitDialog.dismiss();
                }
                ajc$this.selectImage(1);
                break;
            case R.id.headPortraitCancelLL:
                if (ajc$this.headPortraitDialog != null) {
                    ajc$this.headPortraitDialog.dismiss();
                }
                break;
            case R.id.femaleTV:
                if (ajc$this.genderDialog != null) {
                    ajc$this.genderDialog.dismiss();
                }
                ((MyInformationContract.Presenter) ajc$this.getPresenter()).updateSex(ajc$this.getString(R.string.woman));

                break;
            case R.id.maleTV:
                if (ajc$this.genderDialog != null) {
                    ajc$this.genderDialog.dismiss();
                }
                ((MyInformationContract.Presenter) ajc$this.getPresenter()).updateSex(ajc$this.getString(R.string.man));
                break;
            case R.id.cancelLL:
                if (ajc$this.genderDialog != null) {
                    ajc$this.genderDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only when the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The loop only logs paths; an empty list uploads nothing, and otherwise just
                    // the first entry is used.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectedMedia) {
                        Log.i("图片-----》", localMedia.getPath());
                    }
                    if (selectedMedia.size() != 0) {
                        LocalMedia media = selectedMedia.get(0);
                        // Compressed output is preferred; compression is skipped for files under
                        // 100 KB, so those upload the cropped or original file instead.
                        if (media.isCompressed()) {
                            ((MyInformationContract.Presenter) getPresenter()).getStsToken(media.getCompressPath());
                        } else {
                            ((MyInformationContract.Presenter) getPresenter()).getStsToken(media.isCut() ? media.getCutPath() : media.getPath());
                        }
                    }
                    break;

                default:
                    break;
            }
        } else if (requestCode == MyInformationActivity.requestCode) {
            ((MyInformationContract.Presenter) getPresenter()).findMemberFamousByMemberId();
        }
    }

    /**
     * x is 0 for the camera and 1 for the gallery; any other value returns without opening
     * anything.
     */
    private void selectImage(int x) {
        PictureSelectionModel pictureSelectionModel = null;

        // 进入相册 或 拍照
        if (x == 0) {
            pictureSelectionModel = PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage());
        } else if (x == 1) {
            pictureSelectionModel = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());
        }

        if (pictureSelectionModel == null) {
            return;
        }

        // Single-choice, square 1:1 crop with compressed output; the dimmed crop overlay is
        // circular only when isTearchHead is true.
        pictureSelectionModel
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// 长宽的设置
                .withAspectRatio(1, 1)// int X, int Y
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(isTearchHead)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .previewImage(false)//是否可预览图片 true or false

                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 初始化出生日期弹窗
     */
    private void initBirthdayPicker() {

        // On confirm the date is formatted and sent to the presenter; birthdayTV is not updated
        // here, only by the next showContent. The type array shows the year, month and day columns
        // and hides the hour, minute and second columns.
        birthdayPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((MyInformationContract.Presenter) getPresenter()).updateBirthday(formatDate(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//显示类型
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.color_FF0D86))
                .setCancelColor(R.color.color_FF0D86)
                .build();

        // When the picker builds a dialog, its container is stretched to full width with no side
        // margins, and the window is anchored to the bottom with a slide animation; a null dialog
        // or window skips this styling.
        Dialog mDialog = birthdayPicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            birthdayPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private String formatDate(Date date) {

        // A new formatter on every call, using the default locale; for example, 5 March 2001
        // becomes 2001-03-05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(date);
    }

    @Override
    public void showTeacherSuccess(FTHomePageModel homePageModel) {

        // A null record leaves the stored model and the views unchanged.
        if (homePageModel == null)
            return;

        this.homePageModel = homePageModel;

        // With no image URL, the image view is hidden and the text placeholder is shown instead.
        if (TextUtils.isEmpty(this.homePageModel.getFamousImg())) {
            ivFamousImg.setVisibility(View.GONE);
            tvFamousImg.setVisibility(View.VISIBLE);
        } else {
            ivFamousImg.setVisibility(View.VISIBLE);
            tvFamousImg.setVisibility(View.GONE);
            // For the image, the area and the experience alike, a verify flag of exactly 2 shows
            // the ...Clear field and any other value shows the plain field; the image gets corners
            // of 4dp converted to pixels.
            if (this.homePageModel.getFamousImgVerify() == 2) {
                ImageLoaderUtil.loadRoundedImageWithPlaceholder(this.homePageModel.getFamousImgClear(), ivFamousImg, SizeUtils.dp2px(4f), R.drawable.default_loading);
            } else {
                ImageLoaderUtil.loadRoundedImageWithPlaceholder(this.homePageModel.getFamousImg(), ivFamousImg, SizeUtils.dp2px(4f), R.drawable.default_loading);
            }
        }

        if (this.homePageModel.getProAreaVerify() == 2) {
            tvExperience.setText(this.homePageModel.getProAreaClear());
        } else {
            tvExperience.setText(this.homePageModel.getProArea());
        }

        if (this.homePageModel.getPerExperienceVerify() == 2) {
            tvHonor.setText(this.homePageModel.getPerExperienceClear());
        } else {
            tvHonor.setText(this.homePageModel.getPerExperience());
        }

    }

    /**
     * Throws the given throwable unchanged; the unchecked cast to T lets a checked exception
     * escape without being declared. It never returns; the RuntimeException return type lets
     * callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
