/*
 * Image-crop screen built on uCrop views. start launches it for a result, with the input and
 * output URIs under uCrop's extra keys. initView wires the title-bar save button, sets up the crop
 * view, loads the image, and hooks the aspect-ratio radio group and two rotation controls to the
 * GestureCropImageView. Saving crops and writes the image to the output URI, then puts uCrop-keyed
 * result extras on success, or an error extra under result code 96, before finishing.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.weight.DegreeSeekBar;
import com.rennofen.mall.weight.HorizontalProgressWheelView;
import com.blankj.utilcode.util.LogUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kongzue.dialog.v2.WaitDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.util.ArrayList;
import java.util.Locale;

public class FTPhotoCropActivity extends BaseTopActivity implements DefaultContract.View {
    /**
     * Used with the JPEG format when saving the crop.
     */
    public static final int DEFAULT_COMPRESS_QUALITY = 90;

    /**
     * Converts wheel scroll distance to degrees: a delta of 84 rotates the image by 2 degrees.
     */
    private static final int ROTATE_SCROLL_DIVISOR = 42;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.aspect_ratio_source)
    RadioButton aspectRatioSource;
    @BindView(R.id.aspect_ratio_43)
    RadioButton aspectRatio43;
    @BindView(R.id.aspect_ratio_34)
    RadioButton aspectRatio34;
    @BindView(R.id.aspect_ratio_11)
    RadioButton aspectRatio11;
    @BindView(R.id.rg_aspect_ratio)
    RadioGroup rgAspectRatio;
    @BindView(R.id.ll_aspect_ratio)
    LinearLayout llAspectRatio;
    @BindView(R.id.text_view_rotate)
    TextView mTextViewRotateAngle;
    @BindView(R.id.rotate_scroll_wheel)
    HorizontalProgressWheelView rotateScrollWheel;
    @BindView(R.id.degree_seekbar)
    DegreeSeekBar degreeSeekbar;
    @BindView(R.id.ucrop_photobox)
    LinearLayout ucropPhotobox;
    @BindView(R.id.image_view_logo)
    ImageView imageViewLogo;
    @BindView(R.id.ucrop_frame)
    FrameLayout ucropFrame;
    @BindView(R.id.ucrop)
    UCropView mUCropView;
    /**
     * Taken from mUCropView in setupCropView; every rotation, ratio and save call goes through it.
     */
    private GestureCropImageView cropImageView;
    private OverlayView overlayView;


    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int compressQuality = DEFAULT_COMPRESS_QUALITY;
    /**
     * The ratio listener reads this list by index: 0 is free, 1 is 3:4, 2 is 1:1 and 3 is 4:3.
     */
    private ArrayList<AspectRatio> aspectRatios;


    /**
     * Attached before the image loads, so both load outcomes and every rotation reach this
     * activity.
     */
    private TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {
            updateRotateAngle(currentAngle);
        }

        @Override
        public void onScale(float currentScale) {

        }

        @Override
        public void onLoadComplete() {
            // Fades the crop view to full opacity over 300 ms once the image has loaded, then
            // refreshes the options menu.
            mUCropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoadFailure(@androidx.annotation.NonNull Exception e) {
            // A failed load returns the exception to the caller and closes the screen.
            setErrorResult(e);
            finish();
        }

    };

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }


    /**
     * 参数
     *
     * @param source     资源原图
     * @param desc        目标图片
     * @param activity    执行
     * @param requestCode 回调
     */
    public static void start(Uri source, Uri desc, Activity activity, int requestCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // These keys match those read in loadImageFromIntent.
        bundle.putParcelable("com.yalantis.ucrop.InputUri", source);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", desc);
        intent.setClass(activity, FTPhotoCropActivity.class);
        intent.putExtras(bundle);
        // The crop result comes back to the calling activity's onActivityResult with this
        // requestCode.
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The save button goes through CropSaveClickListener, so saveCroppedImage runs only if the
        // click aspect allows it.
        titlebar.getRightImageButton().setOnClickListener(new CropSaveClickListener(this));
        Intent intent = getIntent();
        // setupCropView must run first, because loading and both listener setups use
        // cropImageView.
        setupCropView();
        loadImageFromIntent(intent);
        setupAspectRatios();
        setupScrollListeners();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ft_photo_crop;
    }

    @NonNull
    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }


    /**
     * 设置Crop View
     */
    private void setupCropView() {
        // Re-fetches the bound view, then pulls out its inner crop image and overlay views.
        mUCropView = (UCropView) findViewById(R.id.ucrop);
        cropImageView = mUCropView.getCropImageView();
        overlayView = mUCropView.getOverlayView();

        cropImageView.setTransformImageListener(transformListener);

        imageViewLogo.setColorFilter(ContextCompat.getColor(this, R.color.ucrop_color_default_logo), PorterDuff.Mode.SRC_ATOP);
        ucropFrame.setBackgroundColor(ContextCompat.getColor(this, R.color.ucrop_color_crop_background));
    }


    /**
     * 加载图片
     */
    private void loadImageFromIntent(Intent intent) {
        Uri inputUri = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        // In uCrop, a target ratio of 0 takes the ratio from the loaded image, so the crop starts
        // at the source proportions.
        cropImageView.setTargetAspectRatio(0);
        if (inputUri == null || outputUri == null) {
            // Either URI missing returns a NullPointerException error result carrying the
            // localized message.
            setErrorResult(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
        } else {
            try {
                cropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setErrorResult(e);
                finish();
            }
        }
    }

    /**
     * 截取尺寸
     */
    private void setupAspectRatios() {
        // Nothing else fills the list, so it is built here on first setup.
        if (aspectRatios == null || aspectRatios.isEmpty()) {
            aspectRatios = new ArrayList<>();
            aspectRatios.add(new AspectRatio(null, 0, 0));
            aspectRatios.add(new AspectRatio(null, 3, 4));
            aspectRatios.add(new AspectRatio(null, 1, 1));
            aspectRatios.add(new AspectRatio(null, 4, 3));
        }
        rgAspectRatio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                float ratio;
                switch (checkedId) {
                    case R.id.aspect_ratio_11:
                        // uCrop's AspectRatio returns float components, so the division is exact:
                        // 1/1 gives 1.0, 3/4 gives 0.75 and 4/3 gives about 1.333.
                        ratio = aspectRatios.get(2).getAspectRatioX() / aspectRatios.get(2).getAspectRatioY();
                        break;
                    case R.id.aspect_ratio_34:
                        ratio = aspectRatios.get(1).getAspectRatioX() / aspectRatios.get(1).getAspectRatioY();
                        break;
                    case R.id.aspect_ratio_43:
                        ratio = aspectRatios.get(3).getAspectRatioX() / aspectRatios.get(3).getAspectRatioY();
                        break;
                    // Also covers the source button and any cleared selection; 0 falls back to the
                    // image's own ratio.
                    default:
                        ratio = 0;
                        break;
                }
                cropImageView.setTargetAspectRatio(ratio);
                // Re-fits the image inside the new crop bounds after the ratio changes.
                cropImageView.setImageToWrapCropBounds();
            }
        });
    }

    /**
     * 图片旋转
     */
    private void setupScrollListeners() {

        rotateScrollWheel.setScrollingListener(new HorizontalProgressWheelView.ScrollingListener() {
            @Override
            public void onScroll(float delta, float totalDistance) {
                // Logs every scroll event at error level.
                LogUtils.e("onScroll delta " + delta + " " + totalDistance);
                // Scrolling before a bitmap is loaded is ignored.
                if (cropImageView.getViewBitmap() != null) {
                    cropImageView.postRotate(delta / ROTATE_SCROLL_DIVISOR);
                }
            }

            @Override
            public void onScrollEnd() {
                if (cropImageView.getViewBitmap() != null) {
                    cropImageView.setImageToWrapCropBounds();
                }
            }

            @Override
            public void onScrollStart() {
                if (cropImageView.getViewBitmap() != null) {
                    cropImageView.cancelAllAnimations();
                }
            }
        });

        // The seekbar reports whole degrees from -45 to 45.
        degreeSeekbar.setDegreeRange(-45, 45);

        degreeSeekbar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            // The seekbar reports absolute positions, so the last one is kept to turn them into
            // relative rotations: 10 then 15 rotates by 10, then by 5.
            int lastDegrees = 0;

            @Override
            public void onScrollStart() {
                if (cropImageView.getViewBitmap() != null) {
                    cropImageView.cancelAllAnimations();
                }
            }

            @Override
            public void onScroll(int currentDegrees) {
                int deltaDegrees = currentDegrees - lastDegrees;
                LogUtils.e("onScroll currentDegrees " + currentDegrees + " deltaDegrees " + deltaDegrees);
                if (cropImageView.getViewBitmap() != null) {
                    cropImageView.postRotate(deltaDegrees);
                }
                // Updated even when no bitmap is loaded, so movement made before loading is never
                // applied later.
                lastDegrees = currentDegrees;
            }

            @Override
            public void onScrollEnd() {
                if (cropImageView.getViewBitmap() != null) {
                    cropImageView.setImageToWrapCropBounds();
                }
            }
        });

    }


    private void updateRotateAngle(float rotateAngle) {
        if (mTextViewRotateAngle != null) {
            // Shows one decimal place, so 12.345 is displayed as 12.3°.
            mTextViewRotateAngle.setText(String.format(Locale.getDefault(), "%.1f°", rotateAngle));
        }
    }

    /**
     * 裁减后保存
     */
    protected void saveCroppedImage() {
        // Shows the wait dialog while the crop is written; both callbacks end by finishing the
        // activity.
        WaitDialog.show(FTPhotoCropActivity.this, getString(R.string.loading));
        supportInvalidateOptionsMenu();
        cropImageView.cropAndSaveImage(compressFormat, compressQuality, new BitmapCropCallback() {

            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // Reports the crop's offsets and size from the callback, together with the current
                // target ratio, then closes the screen.
                setResultData(resultUri, cropImageView.getTargetAspectRatio(), offsetX, offsetY, imageWidth, imageHeight);
                finish();
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                setErrorResult(t);
                finish();
            }
        });
    }

    /**
     * 处理成功
     */
    protected void setResultData(Uri uri, float ratio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        // The result uses uCrop's extra keys, so callers can read it as they would a uCrop result.
        setResult(RESULT_OK, new Intent()
                .putExtra("com.yalantis.ucrop.OutputUri", uri)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", ratio)
                .putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight)
                .putExtra("com.yalantis.ucrop.OffsetX", offsetX)
                .putExtra("com.yalantis.ucrop.OffsetY", offsetY));
    }

    /**
     * 处理失败
     */
    protected void setErrorResult(@NonNull Throwable throwable) {
        // Failures return result code 96, not RESULT_OK, with the throwable under the Error key.
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", throwable));
    }


}
