/*
 * Shows a local image and lets the user crop it or pin draggable tags on it, then returns the
 * result. Tapping cut starts FTPhotoCropActivity with request code 69. A successful crop replaces
 * localPath and reloads the image. Tapping label opens a search route, and a chosen tag comes back
 * as an RxBus event and is added to the tag layout. The title bar's right view sends back
 * localPath and the tag list.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.famousteacher.DragTagModel;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.weight.dragtag.DragTagLayout;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/famous/FTPhotoEdit")
public class FTPhotoEditActivity extends BaseTopActivity {
    /**
     * Filled by ARouter injection from the "localPath" extra, then overwritten by each successful
     * crop. The current value is what gets loaded, cropped and returned.
     */
    @Autowired
    public String localPath;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_cut)
    TextView tvCut;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tag_layout)
    DragTagLayout tagLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * The displayed image's measured size is given to each new tag. It stays 0 until an image has
     * loaded and been laid out, so a tag arriving earlier gets width and height 0.
     */
    private int photoWidth;
    private int photoHeight;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ft_photo_edit;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getRightCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitResult();
            }
        });
        loadImage();
    }

    private void loadImage() {
        ImageLoaderUtil.loadBitmapCallback(this, localPath, new ImageLoaderUtil.ImageRequestListener<Bitmap>() {
            @Override
            public void onImageRequestFinish(Bitmap bitmap) {
                ivPic.setImageBitmap(bitmap);
                // Posting defers the measurement until after the layout pass that follows
                // setImageBitmap; reading the size directly could still give the old or zero size.
                ivPic.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("zh loadimage width = " + ivPic.getWidth() + " height = " + ivPic.getHeight());
                        photoWidth = ivPic.getWidth();
                        photoHeight = ivPic.getHeight();
                    }
                });
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @NonNull
    public DefaultContract.Presenter buildPresenter() {
        return new DefaultContract.Presenter();
    }


    @OnClick({R.id.tv_cut, R.id.tv_label})
    public void onClick(View view) {
        // Rapid repeated taps are dropped, so a double tap cannot start two crops or two searches.
        if (ClickUtils.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.tv_cut:
                startCrop(localPath);
                break;
            case R.id.tv_label:
                // The tag picked there comes back through the "TAG_FT_TAG_SEL" bus event handled
                // by onTagSel.
                RouteNavigator.navigate("/famous/FTPublishSearch");
                break;
        }
    }

    /**
     * Runs on the main thread because it changes the tag layout. A null model is ignored.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("TAG_FT_TAG_SEL")
    })
    public void onTagSel(DragTagModel model) {
        if (model == null)
            return;
        model.setWidth(photoWidth);
        model.setHeight(photoHeight);
        model.setDirection(true);
        // Each new tag starts at 0.5 on both axes, with direction true and the last measured image
        // size.
        model.setPositionX(0.5);
        model.setPositionY(0.5);
        tagLayout.addTag(model);
    }

    final void submitResult() {
        // Returns the tags currently in the layout together with the current path. After any crop,
        // that path is the cropped file, not the original.
        ArrayList<DragTagModel> dragTagModels = tagLayout.getInfoBeanList();
        Intent intent = new Intent();
        intent.putExtra("localPath", localPath);
        intent.putParcelableArrayListExtra("tagList", dragTagModels);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    private void startCrop(String uri) {
        // The crop output goes to the cache directory, named from the current time string, so each
        // crop normally writes a fresh file.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), TimeUtils.getNowString() + ".jpg"));
        // Request code 69 must match the case in onActivityResult, or the crop result is never
        // handled.
        FTPhotoCropActivity.start(UriUtils.file2Uri(new File(uri)), destinationUri, this, 69);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled crop leaves the current image and
        // path unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {//处理剪裁结果
                case 69:
                    handleCropResult(data);
                    break;
            }
        }
    }

    private void handleCropResult(Intent result) {
        // If there is no output URI, or it cannot be mapped to a file, the method returns early
        // and the previous image stays.
        final Uri resultUri = UCrop.getOutput(result);
        if (null == resultUri) {
            return;
        }
        File file = UriUtils.uri2File(resultUri);
        if (file == null)
            return;
        // Switching localPath to the cropped file means a later crop starts from it and
        // submitResult returns it. loadImage then remeasures the displayed size.
        localPath = file.getPath();
        loadImage();
    }
}
