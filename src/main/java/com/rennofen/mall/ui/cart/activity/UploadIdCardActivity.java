/*
 * Screen that collects photos of both sides of an ID card, has each photo compressed and
 * recognized through the presenter, and lets the user submit the recognized data. Tapping a card
 * side sets cardSide and requests permissions, then opens the camera for request 102.
 * onActivityResult compresses the photo, and the compression callback stores the path and sends
 * the image as Base64 to the presenter. The presenter answers through showContent or showError,
 * which update idCardModel for the side named in cardSide. refreshSubmitState then uses
 * idCardModel, the expiry date, the name match and the agreement box to enable submit or show an
 * error row. uploadType, injected by the router, selects the new, edit or order layout.
 */
package com.rennofen.mall.ui.cart.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.UploadIdCardContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsOrderIdCardModel;
import com.rennofen.mall.model.cart.IdCardModel;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.weight.LoadingDialog;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hwangjr.rxbus.RxBus;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import sj.keyboard.common.SimpleCommonUtils;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/cart/UploadIdCardActivity")
public class UploadIdCardActivity extends BaseTopActivity implements View.OnClickListener, UploadIdCardContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_realName)
    TextView tv_realName;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name_error)
    TextView tv_name_error;
    @BindView(R.id.ll_name_error)
    LinearLayout ll_name_error;
    @BindView(R.id.iv_national)
    ImageView iv_national;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_idNum)
    TextView tv_idNum;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_date_error)
    TextView tv_date_error;
    @BindView(R.id.ll_date_error)
    LinearLayout ll_date_error;

    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    @BindView(R.id.ll_orderinfo)
    LinearLayout ll_orderinfo;
    @BindView(R.id.ll_orderinfo_update)
    LinearLayout ll_orderinfo_update;

    Dialog dialog;

    //新上传
    public static final int TYPE_NEW = 0;
    //编辑已有证件信息
    public static final int TYPE_EDIT = 1;
    //订单相关的操作
    public static final int TYPE_ORDER = 2;

    //-- 页面类型
    @Autowired
    int uploadType;
    //-- 订单相关字段
    @Autowired
    String name,mobile,address,platformOrderNo,goodsOrderNo;
    /**
     * Filled from the goodsOrderIdCard extra; when it is non-null in edit or order mode,
     * fillIdCardInfo seeds the form and idCardModel from it.
     */
    @Autowired
    GoodsOrderIdCardModel goodsOrderIdCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_idcard;
    }


    //身份证，1为正面，2为反面
    int cardSide;
    /**
     * Holds the local compressed file path after a new capture, or the stored front image value
     * copied by fillIdCardInfo; it is passed with backImagePath to getStsToken on submit.
     */
    String frontImagePath = "";
    String backImagePath = "";
    /**
     * Keeps one OCR bean per side; while either bean is null, refreshSubmitState keeps submit
     * disabled.
     */
    IdCardModel idCardModel = new IdCardModel();
    /**
     * Captured once, in yyyy-MM-dd form, when the activity instance is created, so every expiry
     * check compares against that day for the life of the screen.
     */
    private String currentDate = formatDate(new Date());



    /**
     * Delegates to newPresenter, so the presenter is always a fresh UploadIdCardContract.Presenter
     * that the casts elsewhere rely on.
     */
    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }


    /**
     * The presenter delivers each OCR reply here, and it is applied to the side currently held in
     * cardSide.
     */
    @Override
    public void showContent(boolean pullToRefresh, IdCardModel data) {
        updateIdCardInfo(pullToRefresh, data);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The right title text asks for confirmation and, if confirmed, calls deleteIdCard on the
        // presenter; cancelling does nothing.
        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.kongzue.dialog.v2.SelectDialog.show(UploadIdCardActivity.this, getString(R.string.tips), "确定删除身份证信息吗？", getResourceString(R.string.agree), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((UploadIdCardContract.Presenter) getPresenter()).deleteIdCard();
                    }
                }, getResourceString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setCanCancel(true);
            }
        });
        // Stays invisible unless initData sees TYPE_EDIT, so only the edit screen offers deletion.
        titlebar.getRightTextView().setVisibility(View.INVISIBLE);


        //初始化本地质量控制模型,释放代码在onDestory
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    // Error codes 10, 11 and 12 map to string resources, and any other code is
                    // logged as its number; the failure is only logged, so the screen keeps
                    // running without the local model.
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = getResourceString(R.string.fail_so);
                                break;
                            case 11:
                                msg = getResourceString(R.string.fail_token);
                                break;
                            case 12:
                                msg = getResourceString(R.string.fail_local);
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        LogUtils.e(new Object[]{getResourceString(R.string.fail_tips) + "： " + msg});
                    }
                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // These defaults show the submit area and hide both order panels, which is already the
        // final layout for TYPE_NEW.
        ll_submit.setVisibility(View.VISIBLE);
        ll_orderinfo_update.setVisibility(View.GONE);
        ll_orderinfo.setVisibility(View.GONE);

        ((UploadIdCardContract.Presenter) getPresenter()).setUploadType(uploadType);
        switch (uploadType){
            case TYPE_NEW:
                break;
            case TYPE_EDIT:
                titlebar.getRightTextView().setVisibility(View.VISIBLE);
                if(goodsOrderIdCard != null){
                    fillIdCardInfo();
                }
                break;
            // Any value other than 0 or 1 is treated as an order. The receiver details from the
            // extras are shown, the update panel replaces the submit area until btn_update is
            // tapped, and order details are requested for goodsOrderNo.
            case TYPE_ORDER:
            default:
                //订单详情,收货信息
                ll_orderinfo.setVisibility(View.VISIBLE);
                tv_name.setText(name);
                tv_mobile.setText(mobile);
                tv_address.setText(address);

                ll_submit.setVisibility(View.GONE);
                ll_orderinfo_update.setVisibility(View.VISIBLE);

                if(goodsOrderIdCard != null){
                    fillIdCardInfo();
                }

                ((UploadIdCardContract.Presenter) getPresenter()).setPlatformOrderNo(platformOrderNo);
                ((UploadIdCardContract.Presenter) getPresenter()).getOrderDetails(goodsOrderNo);
                break;

        }
    }

    /**
     * Both callers check that goodsOrderIdCard is non-null before calling. It rebuilds
     * idCardModel's front and back beans from the stored record, so refreshSubmitState treats an
     * existing card as already recognized. It also keeps the stored image values as frontImagePath
     * and backImagePath, so submitting without new photos sends those values again.
     */
    private void fillIdCardInfo(){
        //编辑初始化
        ((UploadIdCardContract.Presenter) getPresenter()).setIdentityId(goodsOrderIdCard.getId());

        tv_realName.setText(goodsOrderIdCard.getName());
        tv_idNum.setText(goodsOrderIdCard.getCardNo());
        tv_start_time.setText(goodsOrderIdCard.getStartDate());
        tv_end_time.setText(goodsOrderIdCard.getEndDate());

        frontImagePath = goodsOrderIdCard.getFrontImg();
        backImagePath = goodsOrderIdCard.getBackSideImg();

        ImageLoaderUtil.loadImage(goodsOrderIdCard.getFrontImg(), iv_head, R.drawable.default_loading);
        ImageLoaderUtil.loadImage(goodsOrderIdCard.getBackSideImg(), iv_national, R.drawable.default_loading);

        IdCardModel.OcrBackSideBean ocrBackSideBean = new IdCardModel.OcrBackSideBean();
        ocrBackSideBean.setEndDate(goodsOrderIdCard.getEndDate());
        ocrBackSideBean.setIssue(goodsOrderIdCard.getIssue());
        ocrBackSideBean.setStartDate(goodsOrderIdCard.getStartDate());

        IdCardModel.OcrFrontBean ocrFrontBean = new IdCardModel.OcrFrontBean();
        ocrFrontBean.setAddress(goodsOrderIdCard.getAddress());
        ocrFrontBean.setCardNo(goodsOrderIdCard.getCardNo());
        ocrFrontBean.setDateOfBirth(goodsOrderIdCard.getDateOfBirth());
        ocrFrontBean.setName(goodsOrderIdCard.getName());
        ocrFrontBean.setNation(goodsOrderIdCard.getNation());
        ocrFrontBean.setSex(goodsOrderIdCard.getSex());

        idCardModel.setOcrFront(ocrFrontBean);
        idCardModel.setOcrBackSide(ocrBackSideBean);
    }

    @Override
    @OnClick({R.id.fl_head, R.id.fl_national, R.id.cb_agreement,R.id.btn_submit,
            R.id.btn_orderList,R.id.tv_loadmore,R.id.btn_upload_name,R.id.btn_upload_date,
            R.id.btn_update_name,R.id.btn_update})
    public void onClick(View view) {
        // Taps that ClickUtils reports as fast repeats are dropped, so a quick double tap cannot
        // start two submits or two camera launches.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_submit:
                // In order mode, a recognized name that differs from the receiver name needs
                // confirmation before getStsToken runs, and cancelling does nothing. Submit is
                // only enabled while the front bean is set, which this getName call needs.
                if(!idCardModel.getOcrFront().getName().equals(tv_name.getText().toString()) && uploadType == TYPE_ORDER) {
                    com.kongzue.dialog.v2.SelectDialog.show(UploadIdCardActivity.this, getString(R.string.tips), getResourceString(R.string.card_help_tips), getResourceString(R.string.agree), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((UploadIdCardContract.Presenter) getPresenter()).getStsToken(idCardModel,frontImagePath,backImagePath);
                        }
                    }, getResourceString(R.string.repeat_upload_card), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setCanCancel(true);
                }else{
                    ((UploadIdCardContract.Presenter) getPresenter()).getStsToken(idCardModel,frontImagePath,backImagePath);
                }
                break;
            // Swaps the update panel back to the submit area so the order's card can be uploaded
            // again.
            case R.id.btn_update:
                ll_submit.setVisibility(View.VISIBLE);
                ll_orderinfo_update.setVisibility(View.GONE);
                break;
            case R.id.btn_orderList:
                ARouter.getInstance().build("/cart/OrderListActivity").withInt("orderListType",0).navigation();
                break;
            // Copies the recognized name into the receiver field, so the name comparison in
            // refreshSubmitState passes on the next check.
            case R.id.btn_update_name:
                tv_name.setText(idCardModel.getOcrFront().getName());
                refreshSubmitState();
                break;
            // Clears only the front side and restores the receiver name; back-side dates and the
            // back bean are kept.
            case R.id.btn_upload_name:
                //先清除正面证件信息
                tv_realName.setText("");
                tv_idNum.setText("");
                tv_name.setText(name);
                iv_head.setImageResource(R.mipmap.sfzm_img);
                idCardModel.setOcrFront(null);
                refreshSubmitState();
                break;
            case R.id.btn_upload_date:
                //先清除所有证件信息
                tv_realName.setText("");
                tv_idNum.setText("");
                tv_start_time.setText("");
                tv_end_time.setText("");
                tv_name.setText(name);
                iv_head.setImageResource(R.mipmap.sfzm_img);
                iv_national.setImageResource(R.mipmap.sffm_img);
                idCardModel.setOcrBackSide(null);
                idCardModel.setOcrFront(null);
                refreshSubmitState();
                break;
            case R.id.cb_agreement:
                refreshSubmitState();
                break;
            // cardSide must be set before the camera opens, because the camera intent, the
            // compression callback and the presenter replies all read it to know which side they
            // handle.
            case R.id.fl_head:
                cardSide = 1;
                requestCameraPermission();
                break;
            case R.id.fl_national:
                cardSide = 2;
                requestCameraPermission();
                break;
            case R.id.tv_loadmore:
                BrowserActivity.openUrlWithTitle(this, H5Urls.ANSWER_80_URL,getString(R.string.idcard_upload));
                break;
            default:
                break;
        }
    }

    /**
     * A non-OK result or null data returns early, so a cancelled capture leaves the current side
     * untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("zh", "onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode + " data = " + data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if(data == null){
            return;
        }

        // Takes only the first path of the extra_result_selection_path list; a missing or empty
        // list does nothing.
        if (requestCode == 101){
            ArrayList<String> datalist = data.getStringArrayListExtra("extra_result_selection_path");
            LogUtils.e("zh", "datalist = " + datalist);
            if (datalist != null && datalist.size() != 0) {
                LogUtils.e("zh", "101 pat = " + datalist.get(0));
                //处理数据
                compressImage(datalist.get(0));
            }
        }

        // The photo path comes from currPicFilePath, set in startCamera, not from the Intent, and
        // it is only processed when the camera returns a non-empty contentType.
        if (requestCode == 102) {
            String contentType = data.getStringExtra("contentType");
            LogUtils.e("zh", "102 contentType = " + contentType + " filePath = " + currPicFilePath);
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                } else if ("IDCardBack".equals(contentType)) {
                }

                //处理数据
                compressImage(currPicFilePath);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the native model that initView initialized, matching the nativeEnableManual
        // flag passed to the camera.
        CameraNativeHelper.release();
        super.onDestroy();

    }


    @NonNull
    public UploadIdCardContract.Presenter newPresenter() {
        return new UploadIdCardContract.Presenter();
    }

    /**
     * Only the side named by cardSide changes. Its bean in idCardModel is replaced by the
     * presenter's bean, even when that bean is null, and its text fields are filled or cleared. A
     * null bean also shows a toast asking to upload that side again. For the front side, the
     * receiver field is reset to the name extra first.
     */
    public void updateIdCardInfo(boolean pullToRefresh, IdCardModel model) {
        if (cardSide == 1) {
            tv_name.setText(name);
            if (model.getOcrFront() == null){
                showToast(getResourceString(R.string.please_upload_card_head));
            }
            idCardModel.setOcrFront(model.getOcrFront());
            if (idCardModel.getOcrFront() == null){
                tv_realName.setText("");
                tv_idNum.setText("");
            }else {
                tv_realName.setText(idCardModel.getOcrFront().getName());
                tv_idNum.setText(idCardModel.getOcrFront().getCardNo());
            }

        } else if (cardSide == 2) {
            if (model.getOcrBackSide() == null){
                showToast(getResourceString(R.string.please_upload_card_country));
            }
            idCardModel.setOcrBackSide(model.getOcrBackSide());
            if (idCardModel.getOcrBackSide() == null){
                tv_start_time.setText("");
                tv_end_time.setText("");
            }else{
                tv_start_time.setText(idCardModel.getOcrBackSide().getStartDate());
                tv_end_time.setText(idCardModel.getOcrBackSide().getEndDate());
            }
        }
        refreshSubmitState();

    }

    /**
     * The checks run in this order: both beans present, card not expired, name matches (or not an
     * order), agreement checked. Submit is enabled only when all pass, and each failure shows at
     * most one error row. An end date containing 长期 skips the expiry test. An end date one day
     * before currentDate makes isExpired true and shows the date error. The error branches leave
     * btn_submit's enabled state as it was.
     */
    public void refreshSubmitState(){

        if (idCardModel.getOcrFront() != null && idCardModel.getOcrBackSide() != null) {
            if (idCardModel.getOcrBackSide().getEndDate().contains("长期") || !isExpired(currentDate, idCardModel.getOcrBackSide().getEndDate())){
                if (TextUtils.equals(tv_name.getText().toString(),tv_realName.getText().toString())||uploadType != TYPE_ORDER){
                    if (!cb_agreement.isChecked()) {
                        btn_submit.setEnabled(false);
                        ll_date_error.setVisibility(View.GONE);
                        ll_name_error.setVisibility(View.GONE);
                    } else {
                        btn_submit.setEnabled(true);
                        ll_date_error.setVisibility(View.GONE);
                        ll_name_error.setVisibility(View.GONE);
                    }
                }else{
                    // The colored span runs from strFirst.length() minus name.length() to
                    // strFirst.length(), which covers exactly the appended name. For example, a
                    // 10-character prompt plus a 3-character name colors characters 10 to 13.
                    String strFirst = getResourceString(R.string.please_upload_card_name) + name;
                    String strEnd = getResourceString(R.string.is_help_card_name);
                    SpannableString spannableString = new SpannableString(strFirst+strEnd);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EB8715")),strFirst.length()-name.length() , strFirst.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ll_name_error.setVisibility(View.VISIBLE);
                    ll_date_error.setVisibility(View.GONE);
                    SimpleCommonUtils.spannableEmoticonFilter(tv_name_error,spannableString);
                }

            }else{

                String strFirst = getResourceString(R.string.card_be_overdue);
                String strEnd = getResourceString(R.string.please_update_card_or_help);
                SpannableString spannableString = new SpannableString(strFirst+","+strEnd);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EB8715")),strFirst.length()-7 , strFirst.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                SimpleCommonUtils.spannableEmoticonFilter(tv_date_error,spannableString);
                ll_date_error.setVisibility(View.VISIBLE);
                ll_name_error.setVisibility(View.GONE);
            }

        } else {
            // With either side missing, both error rows are hidden and submit is disabled.
            ll_date_error.setVisibility(View.GONE);
            ll_name_error.setVisibility(View.GONE);
            btn_submit.setEnabled(false);
        }
    }

    /**
     * A recognition failure resets only the side in cardSide to its placeholder image and empty
     * fields, and hides that side's error row. It then shows an acknowledge-only dialog and
     * recomputes the submit state.
     */
    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        if (cardSide == 1) {
            this.idCardModel.setOcrFront(null);
            tv_realName.setText("");
            tv_idNum.setText("");

            ll_name_error.setVisibility(View.GONE);

            iv_head.setImageResource(R.mipmap.sfzm_img);
        } else if (cardSide == 2) {
            this.idCardModel.setOcrBackSide(null);
            tv_start_time.setText("");
            tv_end_time.setText("");

            ll_date_error.setVisibility(View.GONE);

            iv_national.setImageResource(R.mipmap.sffm_img);
        }
        com.kongzue.dialog.v2.MessageDialog.show(this, getString(R.string.tips), getResourceString(R.string.card_unrecognized_again_commit), getResourceString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setCanCancel(true);
        refreshSubmitState();
    }

    /**
     * The order detail reply overwrites the receiver fields filled from the extras in initData,
     * and the name comparison in refreshSubmitState uses tv_name.
     */
    @Override
    public void showOrderInfo(OrderItemModel data) {
        tv_name.setText(data.getReceiveUserName());
        tv_mobile.setText(data.getReceiveUserMobile());
        tv_address.setText(data.getReceiveGoodsAddress());
    }

    @Override
    public void showOrderError(String errormsg) {
        // Dismisses any loading dialog before the toast, so a failed order request does not leave
        // the screen blocked.
        LoadingDialog.dismissLoadDialog();
        showToast(errormsg);
    }

    /**
     * Posts TAG_PAY_UPLOAD_IDCARD on RxBus with an empty payload so subscribers can react. The new
     * and edit screens then close, while order mode stays open, switches back to the update panel
     * and shows the saved name.
     */
    @Override
    public void uploadSuccess(GoodsOrderIdCardModel data) {
        showToast(getResourceString(R.string.info_upload_success));
        LoadingDialog.dismissLoadDialog();
        RxBus.get().post("TAG_PAY_UPLOAD_IDCARD", "");

        if(uploadType == TYPE_NEW || uploadType==TYPE_EDIT){
            finish();
        }else{
            ll_submit.setVisibility(View.GONE);
            ll_orderinfo_update.setVisibility(View.VISIBLE);
            tv_name.setText(data.getName());
        }
    }


    /**
     * Uses the same yyyy-MM-dd pattern that isExpired parses, in the default locale and time zone.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }


    /**
     * Returns true only when date1 is strictly after date2; the same day counts as still valid.
     * Unparseable input prints the stack trace and returns false, so refreshSubmitState treats an
     * end date it cannot parse as not expired.
     */
    public static boolean isExpired(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        boolean success = false;
        try {
            Date dt1 = sdf.parse(date1);
            Date dt2 = sdf.parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                success = true;
            } else if (dt1.getTime() < dt2.getTime()) {
                success = false;
            } else {
                success = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return success;
    }


    /**
     * 身份证识别
     *
     * @param idCardSide 身份证正反面类型
     * @param filePath   文件路径
     */
    private void recognizeIdCard(String idCardSide, String filePath) {
        // 身份证识别参数设置
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));

        // 设置身份证正反面
        param.setIdCardSide(idCardSide);

        // 设置方向检测
        param.setDetectDirection(true);

        // 设置图像压缩质量
        param.setImageQuality(20);
        // The result and any error are only shown as toasts; nothing here changes idCardModel or
        // the form.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    showToast("结果:" + result.toString());
                }
            }

            @Override
            public void onError(OCRError error) {
                showToast("错误:" + error.toString());
            }
        });
    }

    /**
     * Empty paths return at once. The compressed copy is written into the source file's own
     * directory. ignoreBy(100) leaves small files uncompressed, and the filter skips compression
     * for empty paths and .gif files.
     */
    public void compressImage(String imagePath) {
        if (StringUtils.isEmpty(imagePath)) return;

        File file = new File(imagePath);
        String storePath = file.getParent();
        LogUtils.e("zh", "imageCompression storePath = " + storePath);
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(100)
                .setTargetDir(storePath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        LogUtils.e("zh", "imageCompression apply path = " + path);
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        LogUtils.e("zh", "imageCompression onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // cardSide decides whether the file becomes the front or the back path and
                        // preview. The presenter then Base64-encodes the file and requests OCR,
                        // and the reply returns through showContent or showError.
                        if(cardSide==1) {
                            frontImagePath = file.getAbsolutePath();
                            ImageLoaderUtil.loadImage(frontImagePath, iv_head, R.drawable.default_loading);
                        }
                        else if(cardSide==2) {
                            backImagePath = file.getAbsolutePath();
                            ImageLoaderUtil.loadImage(backImagePath, iv_national, R.drawable.default_loading);
                        }
                        LogUtils.e("zh", "imageCompression onSuccess filePath = " + file.getAbsolutePath());
                        ((UploadIdCardContract.Presenter) getPresenter()).getOcrIdCard(((UploadIdCardContract.Presenter) getPresenter()).imageToBase64(file.getAbsolutePath()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is only logged, so no OCR request is made and the
                        // side's state stays as it was.
                        LogUtils.e("zh", "imageCompression onError " + e.getMessage());
                    }
                }).launch();
    }

    /**
     * Set by startCamera just before the camera launches and read back in onActivityResult for
     * request 102.
     */
    String currPicFilePath;

    /**
     * All four permissions are requested together, and RxPermissions emits a single Boolean that
     * is true only when every one is granted; only then does the camera open.
     */
    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        String[] permissionGroup = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO};
        rxPermissions
                .request(
                        permissionGroup
                )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startCamera();
                        } else {
                            showToast(StringUtils.getString(R.string.permissions_toast));
                        }
                    }
                });
    }


    private void startCamera() {
        // The file name is the current time in milliseconds, so each capture gets its own output
        // file.
        currPicFilePath = PathUtils.getExternalAppFilesPath() + TimeUtils.getNowMills() + ".jpg";
        LogUtils.e("zh", "to camera currPicFilePath = " +currPicFilePath);
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", currPicFilePath);
        // The camera uses the native quality model, and the manual flag leaves its setup and
        // release to initView and onDestroy here.
        intent.putExtra("nativeEnable", true);
        // 模型由本页面通过CameraNativeHelper手动初始化和释放
        intent.putExtra("nativeEnableManual", true);
        // Any cardSide other than 1 opens the camera in back-side mode.
        if (cardSide == 1) {
            intent.putExtra("contentType",
                    "IDCardFront");
        } else {
            intent.putExtra("contentType",
                    "IDCardBack");
        }
        startActivityForResult(intent, 102);
    }


}
