/*
 * Shows a promotion card for a guest level: level title, description, background images, a styled
 * notice naming the user, and a QR code for the registration link. initData takes an
 * AMGuestCenterModel from the intent extra "data". It picks texts and images for levels 1 to 3,
 * styles the notice text around the nickname, then draws the QR code. The two share rows send taps
 * through click listeners that ask the presenter to save nsv as a picture, with 0 for ll_wechat
 * and 1 for ll_fri. Data comes only from the intent, so the contract's load and display callbacks
 * do nothing.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.PromotionNoticeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.AMGuestCenterModel;
import com.rennofen.mall.util.QRUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PromotionNoticeActivity extends BaseTopActivity implements PromotionNoticeContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    /**
     * Package-visible so that both share click listeners can pass it to the presenter's savePic.
     */
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_desc)
    ImageView iv_desc;
    @BindView(R.id.iv_level_img)
    ImageView iv_level_img;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.ll_fri)
    LinearLayout ll_fri;

    /**
     * Set in initData and read by setNoticeText for the nickname length, so setNoticeText needs it
     * set first.
     */
    AMGuestCenterModel centerModel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion;
    }

    @NonNull
    @Override
    public PromotionNoticeContract.Presenter createPresenter() {
        return new PromotionNoticeContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Each listener holds this activity and reaches the presenter and nsv through it when a
        // click gets through.
        ll_wechat.setOnClickListener(new PromotionWechatClickListener(this));
        ll_fri.setOnClickListener(new PromotionFriendsClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra leaves every text, image and the QR code as the layout has them.
        centerModel = (AMGuestCenterModel) getIntent().getSerializableExtra("data");

        if (centerModel != null) {
            // Any exception in this block, including one from the span offsets in setNoticeText,
            // is caught and dropped, and the steps after it, such as the QR code, do not run.
            try {
                //设置文字显示
                if (centerModel.getLevel() == 1) {
                    tv_level.setText(getString(R.string.platinum_title));
                    tv_desc.setText(getString(R.string.platinum_desc));
                    iv_desc.setBackgroundResource(R.mipmap.level_desc);
                    iv_level_img.setBackgroundResource(R.mipmap.promotion_bj);
                    // The notice is filled from one template with the nickname and the level name,
                    // and setNoticeText then styles it by fixed positions.
                    setNoticeText(getString(R.string.promotion_notice_name, centerModel.getNikeName(), getString(R.string.platinum_amguest)));
                } else if (centerModel.getLevel() == 2) {
                    tv_level.setText(getString(R.string.crystal_title));
                    tv_desc.setText(getString(R.string.crystal_desc));
                    iv_desc.setBackgroundResource(R.mipmap.level_desc_sj);
                    iv_level_img.setBackgroundResource(R.mipmap.promotion_sj);
                    setNoticeText(getString(R.string.promotion_notice_name, centerModel.getNikeName(), getString(R.string.crystal_amguest)));
                } else if (centerModel.getLevel() == 3) {
                    tv_level.setText(getString(R.string.diamond_title));
                    tv_desc.setText(getString(R.string.diamond_desc));
                    iv_desc.setBackgroundResource(R.mipmap.level_desc_zs);
                    iv_level_img.setBackgroundResource(R.mipmap.promotion_zs);
                    setNoticeText(getString(R.string.promotion_notice_name, centerModel.getNikeName(), getString(R.string.diamond_amguest)));
                }
                //设置二维码
                showQrCode();
            } catch (Exception e) {

            }
        }
    }

    //处理文本中昵称的展示，加下划线，加粗加大字体
    public void setNoticeText(String content) {
        // The styled ranges are fixed offsets around the nickname. With a nickname of length 3,
        // the first range covers indexes 2 to 7 and the second runs from 11 to the end of the
        // text.
        SpannableString spannableString = new SpannableString(content);

        // Each range needs its own span object, because setting the same span object again moves
        // it instead of adding a second copy.
        UnderlineSpan span1 = new UnderlineSpan();
        UnderlineSpan span2 = new UnderlineSpan();
        spannableString.setSpan(span1, 2, 4 + centerModel.getNikeName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // If the text is shorter than 8 plus the nickname length, setSpan throws, and initData
        // catches that.
        spannableString.setSpan(span2, 8 + centerModel.getNikeName().length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
        StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan1, 2, 4 + centerModel.getNikeName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan2, 8 + centerModel.getNikeName().length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // On top of the underline and bold, both ranges are drawn at 1.2 times the normal text
        // size.
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.2f);
        RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(1.2f);
        spannableString.setSpan(sizeSpan1, 2, 4 + centerModel.getNikeName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan2, 8 + centerModel.getNikeName().length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_name.setText(spannableString);
    }

    //展示二维码
    public void showQrCode() {
        // An empty link shows a toast and leaves the QR view unchanged.
        String url = H5Urls.getGuestRegisterUrl();
        if (TextUtils.isEmpty(url)) {
            showToast(getResourceString(R.string.qrcode_no_empty));
            return;
        }
        try {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.aixiaomei);
            // The QR code is 250 by 250 with the logo bitmap added by QRUtils. Any failure is only
            // printed, and the view keeps whatever image it had.
            Bitmap bitmap = QRUtils.getInstance().createQRCodeWithLogo(url, 250, 250, logo);
            qrcode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public FragmentManager getFragManger() {
        // Gives the support fragment manager to whatever holds this view through the contract.
        return getSupportFragmentManager();
    }

    /**
     * The screen takes all its data from the intent, so the contract's load and result callbacks
     * do nothing.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }
}
