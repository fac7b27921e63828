/*
 * Lets the user write text feedback, pick one of two categories and attach images, then hands the
 * submission to the presenter. The activity keeps the chosen category in feedbackType and the
 * attachments in imagePaths. Both the camera route and the album route come back through
 * onActivityResult under DEFAULT_TYPE_OPINION, which appends the returned paths and rebuilds the
 * image adapters via refreshPicAdapter. onSubmitClick calls submitFeedback when no image is
 * attached and uploadOssInfo otherwise. When the presenter reports success through showSuccess,
 * the form is reset to its starting state.
 */
package com.rennofen.mall.ui.estore.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.FeedbackContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.PermissionUtil;
import com.rennofen.mall.ui.discovery.record.CameraActivity;
import com.rennofen.mall.util.HtmlUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhihu.matisse.MimeType;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSizeFilter;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSelectCallback;
import com.zhihu.matisse.Matisse;
import com.rennofen.mall.ui.discovery.record.MatisseActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

@Route(path = "/estore/feedback")
public class FeedbackActivity extends BaseTopActivity<FeedbackContract.View, FeedbackContract.Presenter> implements FeedbackContract.View {

    /**
     * Request code shared by the camera and album launches, so onActivityResult handles both
     * results in one case.
     */
    public static final int DEFAULT_TYPE_OPINION = 100;
    @BindView(R.id.title_bar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_ask)
    EditText mEditText;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_edit_length)
    TextView mTvLength;
    @BindView(R.id.ll_opinion)
    LinearLayout ll_opinion;
    @BindView(R.id.iv_opinion)
    ImageView iv_opinion;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @BindView(R.id.iv_other)
    ImageView iv_other;

    /**
     * Bottom sheet offering camera or album. It is built on the first showDialog call and reused
     * after that.
     */
    private Dialog releaseDialog;
    /**
     * Attached image paths. onActivityResult appends to it, updateView replaces the whole list and
     * showSuccess clears it. Its size limits how many more images the album may pick.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> picAdapters;
    /**
     * Category sent with a submission: 1 when the opinion row is selected and 2 for the other row.
     * It starts at 1, and showSuccess sets it back to 1.
     */
    int feedbackType = 1;
    /**
     * Read from the launching intent's extras under "shopCode". It stays null when there are no
     * extras and is passed unchanged to the presenter.
     */
    private String shopCode;


    @NonNull
    @Override
    public FeedbackContract.Presenter createPresenter() {
        return new FeedbackContract.Presenter();
    }


    @Override
    public void showSuccess() {
        // The reset matches a fresh screen: category 1 highlighted, empty text and no images.
        // refreshPicAdapter must run after the clear, or the list keeps showing the old
        // thumbnails.
        showToast("哈哈哈，产品的小本本已记录了你的建议");
        feedbackType = 1;
        iv_opinion.setBackgroundResource(R.mipmap.feedback_sel);
        iv_other.setBackgroundResource(R.mipmap.feedback_del);
        mEditText.setText("");
        imagePaths.clear();
        refreshPicAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopCode = bundle.getString("shopCode");
        }
        // On every edit the watcher updates the length counter and recolours the submit button,
        // grey while the field is empty. The button stays clickable either way; isInputValid does
        // the real check.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the character count, so typing "abc" gives 3.
                String content = "" + s.length();
                String fromHtml = HtmlUtils.format("", content) +
                        HtmlUtils.format("", "");
                mTvLength.setText(Html.fromHtml(fromHtml));
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnSubmit.setBackgroundResource(TextUtils.isEmpty(s) ? R.color.color_999899 : R.drawable.bg_btn_c8a063);
            }
        });
        btnSubmit.setOnClickListener(it -> onSubmitClick(it));
        ll_opinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two flag images change here. Together with feedbackType, the rows act
                // as a two-way choice.
                feedbackType = 1;
                iv_opinion.setBackgroundResource(R.mipmap.feedback_sel);
                iv_other.setBackgroundResource(R.mipmap.feedback_del);
            }
        });
        ll_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackType = 2;
                iv_opinion.setBackgroundResource(R.mipmap.feedback_del);
                iv_other.setBackgroundResource(R.mipmap.feedback_sel);
            }
        });
    }

    private void onSubmitClick(View v) {
        // Repeated taps inside ClickUtils' fast-click window are ignored, so one tap cannot send
        // two submissions.
        if (ClickUtils.isFastDoubleClick(btnSubmit.getId())) return;
        if (isInputValid()) {
            // With no attachments the text is sent directly with an empty image argument. With any
            // attachment the paths go to uploadOssInfo instead; for example, with two images
            // picked it receives both paths.
            if (imagePaths == null || imagePaths.size() == 0) {
                getPresenter().submitFeedback(shopCode, feedbackType,mEditText.getText().toString(), "");
            } else {
                getPresenter().uploadOssInfo(shopCode, feedbackType,mEditText.getText().toString(), imagePaths);
            }
        }
    }

    /**
     * Rejects only empty text. Whitespace-only input passes, because TextUtils.isEmpty checks
     * length only.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(mEditText.getText().toString())) {
            ToastUtils.showShort("");
            return false;
        }
        return true;
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to four recycled views of view type 0 in a pool set on this RecyclerView.
        viewPool.setMaxRecycledViews(0, 4);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // Starts from an empty path list, so the image area shows its initial state before
        // anything is attached.
        picAdapters = getPresenter().initPicAdapter(new ArrayList<String>());
        delegateAdapter.setAdapters(picAdapters);
    }


    /**
     * 刷新界面
     *
     * @param outPutImagePaths 回显路径
     */
    @Override
    public void updateView(ArrayList<String> outPutImagePaths) {
        // Replaces the list reference, so later appends from onActivityResult go into the list
        // passed in here.
        this.imagePaths = outPutImagePaths;
        refreshPicAdapter();
    }

    @Override
    public void showDialog() {
        // Built lazily once; later calls only show the existing dialog.
        if (releaseDialog == null) {
            releaseDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_release_new, null);
            contentView.findViewById(R.id.iv_shot).setOnClickListener(it -> onShotClick(it));
            contentView.findViewById(R.id.iv_album).setOnClickListener(it -> onAlbumClick(it));
            contentView.findViewById(R.id.iv_cancel).setOnClickListener(it -> onCancelClick(it));
            releaseDialog.setContentView(contentView);
            Window dialogWindow = releaseDialog.getWindow();
            // Without a window the dialog is neither positioned nor shown.
            if (dialogWindow == null) {
                return;
            }
            // Anchors the sheet to the bottom edge at full screen width.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        releaseDialog.show();
    }

    /**
     * Each option dismisses the sheet first, so it is not left open over the camera or picker
     * screen.
     */
    private void onShotClick(View view) {
        releaseDialog.dismiss();
        requestCameraPermissions();
    }

    private void onAlbumClick(View view) {
        releaseDialog.dismiss();
        requestWritePermissions();
    }

    private void onCancelClick(View view) {
        releaseDialog.dismiss();
    }

    /**
     * EasyPermissions calls this method again once the permissions for request code 13 are
     * granted, so the camera opens after the user allows access.
     */
    @AfterPermissionGranted(13)
    private void requestCameraPermissions() {
        PermissionUtil.requestCameraWritePermissions(this,
                () -> startCamera());
    }

    private void startCamera() {
        Intent intent = new Intent(FeedbackActivity.this, CameraActivity.class);
        intent.putExtra("isforResult", true);
        intent.putExtra("camera_type", 1);
        startActivityForResult(intent, DEFAULT_TYPE_OPINION);
    }

    /**
     * Same pattern as the camera route, under request code 15, leading to openAlbum.
     */
    @AfterPermissionGranted(15)
    private void requestWritePermissions() {
        PermissionUtil.requestWriteReadPermissions(this,
                () -> openAlbum());
    }

    private void openAlbum() {
        // Limits the picker to images and to five attachments in total; with 2 already attached,
        // maxSelectable gets 3. The picker screen is then opened as MatisseActivity, using the
        // same request code as the camera.
        Matisse.from(FeedbackActivity.this).choose(MimeType.ofImage(), false)
                .countable(true)
                .addFilter(new ImageSizeFilter(32, 32, 5 * 1024 * 1024))
                .maxSelectable(5 - imagePaths.size())
                .originalEnable(true)
                .maxOriginalSize(10)
                .setOnSelectedListener(new ImageSelectCallback());

        Intent intent = new Intent(FeedbackActivity.this, MatisseActivity.class);
        intent.putExtra("isInsert", false);
        intent.putExtra("isforResult", true);
        startActivityForResult(intent, DEFAULT_TYPE_OPINION);

    }

    /**
     * 刷新界面内容
     */
    public void refreshPicAdapter() {
        // Asks the presenter for a new adapter list built from the current paths and swaps it in,
        // instead of updating the old adapters in place.
        picAdapters = getPresenter().initPicAdapter(imagePaths);
        delegateAdapter.setAdapters(picAdapters);
        for (DelegateAdapter.Adapter picAdapter : picAdapters) {
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and leave the attachments unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case DEFAULT_TYPE_OPINION: //相片
                if (data == null) {
                    return;
                }
                // Camera and album both return paths in this extra. They are appended so earlier
                // attachments are kept: 2 attached plus 3 picked gives 5.
                List<String> dataStorages = data.getStringArrayListExtra("extra_result_selection_path");
                // Nothing changes when either list is null.
                if (imagePaths != null && dataStorages != null) {
                    imagePaths.addAll(dataStorages);
                    refreshPicAdapter();
                }
                break;

        }
    }


}
