/*
 * Shows a shop's share card as a dialog. newInstance stores the shop code, name and head image in
 * the arguments, and initData reads them back. initData then builds shareUrl from the shop code,
 * writes the head image and name into three avatar/name pairs, and puts one presenter-made QR
 * bitmap into three image views. Every click goes through onWidgtClick. Four buttons hand the card
 * layout and a mode number to the presenter's savePic and then close the dialog. The link button
 * copies shareUrl, and tapping rl_main closes the dialog.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.graphics.Bitmap;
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

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.ProductShareContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

public class EStoreShareFragment extends BaseDialogFragment implements ProductShareContract.View {

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.iv_savepic)
    ImageView ivSavepic;
    @BindView(R.id.iv_wxshare)
    ImageView ivWxshare;
    @BindView(R.id.iv_wxpyq)
    ImageView ivWxpyq;
    @BindView(R.id.iv_qqshare)
    ImageView ivQqshare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_main1)
    RelativeLayout rlMain1;
    @BindView(R.id.iv_link)
    ImageView ivLink;
    @BindView(R.id.civ)
    CircleImageView civ;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.civ1)
    CircleImageView civ1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.iv_code1)
    ImageView ivCode1;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_info1)
    TextView tvInfo1;
    @BindView(R.id.ll_t)
    LinearLayout llT;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.civ_page)
    CircleImageView civPage;
    @BindView(R.id.tv_page_name)
    TextView tvPageName;
    @BindView(R.id.iv_page)
    ImageView ivPage;
    @BindView(R.id.ll_page)
    LinearLayout llPage;
    @BindView(R.id.rl_page_main)
    RelativeLayout rlPageMain;
    @BindView(R.id.ll_page_top)
    LinearLayout llPageTop;
    @BindView(R.id.rl_page_share)
    RelativeLayout rlPageShare;
    @BindView(R.id.iv_page_logo)
    ImageView ivPageLogo;
    @BindView(R.id.tv_page_desc)
    TextView tvPageDesc;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Holds the "shopCode" argument, not an image address; its only use is building shareUrl.
     */
    private String avatarUrl;
    private String shopName;
    private String userHead;
    /**
     * Set once in initData and read again on a link click, so the copied text and the QR code come
     * from the same string.
     */
    private String shareUrl;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }


    /**
     * The three keys must match the ones initData reads; if a key does not match, Bundle.getString
     * returns null for that value.
     */
    public static EStoreShareFragment newInstance(String shopCode, String shopName, String userHead) {
        EStoreShareFragment fragment = new EStoreShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopCode", shopCode);
        bundle.putString("shopName", shopName);
        bundle.putString("userHead", userHead);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle b = getArguments();
        avatarUrl = b.getString("shopCode");
        shopName = b.getString("shopName");
        userHead = b.getString("userHead");
        // The URL is derived from the shop code alone, so two dialogs for the same shop produce
        // the same link and QR code.
        shareUrl = H5Urls.getMyShopUrl(avatarUrl);

        // One head image and one name go to three separate avatar/name pairs (civ/tvName,
        // civPage/tvPageName, civ1/tvName1), each loaded with default_head as its placeholder.
        ImageLoaderUtil.loadImageWithPlaceholder(userHead, civ, R.mipmap.default_head);
        tvName.setText(shopName);
        ImageLoaderUtil.loadImageWithPlaceholder(userHead, civPage, R.mipmap.default_head);
        tvPageName.setText(shopName);
        ImageLoaderUtil.loadImageWithPlaceholder(userHead, civ1, R.mipmap.default_head);
        tvName1.setText(shopName);
        // The QR bitmap is generated once and set on all three code views; when getQR returns
        // null, the views keep whatever the layout gave them.
        Bitmap qr = ((ProductShareContract.Presenter) getPresenter()).getQR(shareUrl);
        if (qr != null) {
            iv.setImageBitmap(qr);
            ivPage.setImageBitmap(qr);
            ivCode1.setImageBitmap(qr);
        }

    }


    /**
     * Builds a new presenter on each call, and createPresenter delegates here; the casts to
     * ProductShareContract.Presenter elsewhere in this class depend on this return type.
     */
    @NonNull
    public ProductShareContract.Presenter providePresenter() {
        return new ProductShareContract.Presenter();
    }


    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_estoreshare;
    }


    /**
     * rl_share is listed here but has no case in the switch, so after the double-click check its
     * clicks do nothing.
     */
    @OnClick({R.id.iv_savepic, R.id.iv_wxshare, R.id.iv_wxpyq, R.id.iv_qqshare, R.id.iv_link, R.id.rl_share, R.id.rl_main})
    public void onWidgtClick(View view) {

        // Clicks that ClickUtils.isFastDoubleClick reports for this id are dropped before any
        // action runs.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            // The four share buttons differ only in the number passed with rlMain1 (0, 1, 2 or 3);
            // each calls savePic before dismiss.
            case R.id.iv_savepic:  //保存图片
                ((ProductShareContract.Presenter) getPresenter()).savePic(rlMain1, 0);
                dismiss();
                break;
            case R.id.iv_wxshare:
                ((ProductShareContract.Presenter) getPresenter()).savePic(rlMain1, 1);
                dismiss();
                break;
            case R.id.iv_wxpyq:
                ((ProductShareContract.Presenter) getPresenter()).savePic(rlMain1, 2);
                dismiss();
                break;
            case R.id.iv_qqshare:
                ((ProductShareContract.Presenter) getPresenter()).savePic(rlMain1, 3);
                dismiss();
                break;
            // Unlike the other actions, copying the link leaves the dialog open and only shows a
            // short toast.
            case R.id.iv_link:
                ClipboardUtils.copyText(shareUrl);
                ToastUtils.showShort(R.string.copy_url_success);
                break;
            case R.id.rl_main:  //直接退出
                dismiss();
                break;
        }

    }


}
