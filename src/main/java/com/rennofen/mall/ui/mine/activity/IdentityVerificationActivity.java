/*
 * Collects the real name, the id number and three photos, each picked from the gallery under its
 * own request code. onActivityResult stores each photo's local path by that code and swaps the
 * slot's hint for a preview. submit checks the fields in order and then hands every value, plus
 * the id of any earlier record, to the presenter. When the record comes back, showContent opens
 * the result page and closes this form.
 */
package com.rennofen.mall.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.IdentifyVerificationContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.mine.IdentityModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * description：实名认证. Takes the real name, the id number and three photos (front, back and the card
 * held in hand); the presenter uploads the photos and saves the record.
 */
public class IdentityVerificationActivity extends BaseTopActivity<IdentifyVerificationContract.View, IdentifyVerificationContract.Presenter>
        implements IdentifyVerificationContract.View {
    /**
     * The request codes tell onActivityResult which of the three slots a picked image fills.
     */
    private static final int REQUEST_HEAD = 101;
    private static final int REQUEST_NATIONAL = 102;
    private static final int REQUEST_HAND = 103;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_realname)
    EditText et_realname;
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_national)
    ImageView iv_national;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.ll_national)
    LinearLayout ll_national;
    @BindView(R.id.iv_hand)
    ImageView iv_hand;
    @BindView(R.id.ll_hand)
    LinearLayout ll_hand;

    /**
     * The local paths of the chosen photos. Each stays null until its slot is filled, and submit
     * requires all three.
     */
    String headPath;
    String nationalPath;
    String handPath;
    /**
     * Id of an earlier record when it is submitted again, else 0.
     */
    int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_verification;
    }

    @NonNull
    @Override
    public IdentifyVerificationContract.Presenter createPresenter() {
        return new IdentifyVerificationContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The result page hands its record back when the user submits again.
        IdentityModel identityModel = (IdentityModel) getIntent().getSerializableExtra("identityModel");
        if (identityModel != null) {
            // Keeping the earlier id lets the presenter submit again against that record; the
            // photos must still be picked again.
            id = identityModel.getId();
            et_realname.setText(identityModel.getRealName());
            et_idcard.setText(identityModel.getIdcardNumber());
        }
    }

    @OnClick({R.id.fl_head, R.id.fl_national, R.id.saveBT, R.id.fl_hand, R.id.certification_why})
    public void onClick(View view) {
        // The three frame taps differ only in the slot that the picked image fills.
        switch (view.getId()) {
            case R.id.fl_head:
                selectImage(REQUEST_HEAD);
                break;
            case R.id.fl_national:
                selectImage(REQUEST_NATIONAL);
                break;
            case R.id.fl_hand:
                selectImage(REQUEST_HAND);
                break;
            case R.id.certification_why:
                showToast("实名认证用于保障账户及提现资金安全");
                break;
            case R.id.saveBT:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Checks stop at the first failure: empty name, then an id length other than 18 after
     * trimming, then any missing photo. For example, a 17-character id gets the length toast even
     * with all photos chosen. Only the length of the id is checked, not its characters.
     */
    private void submit() {
        String realname = et_realname.getText().toString().trim();
        String idcard = et_idcard.getText().toString().trim();
        if (TextUtils.isEmpty(realname)) {
            showToast("请输入真实姓名");
        } else if (idcard.length() != 18) {
            showToast("请输入18位身份证号");
        } else if (TextUtils.isEmpty(headPath) || TextUtils.isEmpty(nationalPath) || TextUtils.isEmpty(handPath)) {
            showToast("请上传身份证照片");
        } else {
            getPresenter().getStsToken(realname, idcard, headPath, nationalPath, handPath, id);
        }
    }

    /**
     * Opens the gallery for a single compressed image; the request code comes back with the
     * result.
     */
    private void selectImage(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the slot and its path unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        if (media == null || media.size() == 0) {
            return;
        }
        LocalMedia picked = media.get(0);
        // The compressed file is used when there is one, otherwise the original path.
        String path = picked.isCompressed() ? picked.getCompressPath() : picked.getPath();
        // The chosen photo replaces the slot's upload hint.
        if (requestCode == REQUEST_HEAD) {
            headPath = path;
            showPicked(path, iv_head, ll_head);
        } else if (requestCode == REQUEST_NATIONAL) {
            nationalPath = path;
            showPicked(path, iv_national, ll_national);
        } else if (requestCode == REQUEST_HAND) {
            handPath = path;
            showPicked(path, iv_hand, ll_hand);
        }
    }

    /**
     * Shows the image and hides the slot's hint, so a slot reads as filled.
     */
    private void showPicked(String path, ImageView imageView, LinearLayout hint) {
        ImageLoaderUtil.loadImage(path, imageView);
        imageView.setVisibility(View.VISIBLE);
        hint.setVisibility(View.GONE);
    }

    /**
     * Nothing is loaded; the form starts blank or from the intent's record.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    /**
     * The saved record: its result page replaces this form.
     */
    @Override
    public void showContent(boolean pullToRefresh, IdentityModel data) {
        if (data != null) {
            Intent intent = new Intent(this, IdentityVerificationResultActivity.class);
            intent.putExtra("identityModel", data);
            startActivity(intent);
        }
        // The form closes even when no record is returned.
        finish();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // Errors keep the entered values and the picked photos, so the user can submit again.
        showToast(errorMsg);
    }
}
