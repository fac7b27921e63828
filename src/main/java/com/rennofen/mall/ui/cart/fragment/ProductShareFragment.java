/*
 * Fills a poster view from its arguments and hands that view to the presenter to be saved, with a
 * share target chosen by the button that was tapped. newGoodsInstance stores the url, name,
 * picture url and both prices. initData draws the picture, name, prices and a QR code that the
 * presenter builds from the url. initView sends each tap on the four share or save buttons to
 * savePic along with the poster view; the cancel button only dismisses.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.ProductShareContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.util.ViewUtils;

/**
 * Goods share poster: picture, name, prices and a QR code of the goods page. The poster is saved
 * as a picture, or saved and shared to WeChat, Moments or QQ.
 */
public class ProductShareFragment extends BaseDialogFragment<ProductShareContract.View, ProductShareContract.Presenter>
        implements ProductShareContract.View {

    /**
     * The poster container that savePic receives. It is set in initView, so it is null until then.
     */
    ViewGroup llPoster;

    public static ProductShareFragment newGoodsInstance(String url, String goodsName, String imgUrl, double price, double marketPrice) {
        ProductShareFragment fragment = new ProductShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("goodsName", goodsName);
        bundle.putString("imgUrl", imgUrl);
        bundle.putDouble("price", price);
        bundle.putDouble("marketPrice", marketPrice);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public ProductShareContract.Presenter createPresenter() {
        return new ProductShareContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_share;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        llPoster = (ViewGroup) mRootView.findViewById(R.id.ll_poster);
        // One listener serves all five buttons and tells them apart by view id.
        View.OnClickListener shareClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_cancel) {
                    dismiss();
                    return;
                }
                // 0 saves only; 1, 2 and 3 save and share to WeChat, Moments and QQ.
                int type = id == R.id.tv_wechat ? 1 : id == R.id.tv_moments ? 2 : id == R.id.tv_qq ? 3 : 0;
                // tv_save matches none of the three tests above, so it sends type 0.
                getPresenter().savePic(llPoster, type);
            }
        };
        // Each of these ids must exist in the layout; otherwise findViewById returns null and
        // setOnClickListener fails.
        for (int id : new int[]{R.id.tv_wechat, R.id.tv_moments, R.id.tv_qq, R.id.tv_save, R.id.tv_cancel}) {
            mRootView.findViewById(id).setOnClickListener(shareClick);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments, the poster keeps its layout defaults and no QR code is made.
        if (arguments == null) {
            return;
        }
        ImageLoaderUtil.loadImageWithPlaceholder(arguments.getString("imgUrl"), (ImageView) mRootView.findViewById(R.id.iv_goods), R.drawable.default_loading);
        ((TextView) mRootView.findViewById(R.id.tv_name)).setText(arguments.getString("goodsName"));
        ((TextView) mRootView.findViewById(R.id.tv_price)).setText("¥" + ViewUtils.formatTwoDecimalsDown(arguments.getDouble("price")));
        TextView tvMarketPrice = (TextView) mRootView.findViewById(R.id.tv_market_price);
        tvMarketPrice.setText("¥" + ViewUtils.formatTwoDecimalsDown(arguments.getDouble("marketPrice")));
        // setFlags replaces every paint flag, so anti-aliasing is set again together with the
        // strike-through line.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((ImageView) mRootView.findViewById(R.id.iv_qr)).setImageBitmap(getPresenter().getQR(arguments.getString("url")));
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }
}
