/*
 * Dialog that shows a QR code for a live room's H5 page and saves or shares the poster around it.
 * newInstance stores the broadcast id in the arguments; initData turns it into the page URL and
 * puts the presenter's QR bitmap on the image. Every button except cancel passes the poster view
 * group and a type code to the presenter's savePic, which does the work; cancel only dismisses.
 */
package com.rennofen.mall.ui.live.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.ProductShareContract;
import com.rennofen.mall.core.base.BaseDialogFragment;

/**
 * Poster of a live room: a QR code of the room's page, saved as a picture or saved and shared to
 * WeChat, Moments or QQ.
 */
public class LiveRoomSharePosterFragment extends BaseDialogFragment<ProductShareContract.View, ProductShareContract.Presenter>
        implements ProductShareContract.View {

    /**
     * The id travels in the arguments, so it survives the fragment being recreated.
     */
    public static LiveRoomSharePosterFragment newInstance(long liveBroadcastId) {
        LiveRoomSharePosterFragment fragment = new LiveRoomSharePosterFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("liveBroadcastId", liveBroadcastId);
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
        return R.layout.fragment_live_share_poster;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The whole ll_poster group is handed to savePic, not just the QR image.
        final ViewGroup poster = (ViewGroup) mRootView.findViewById(R.id.ll_poster);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_cancel) {
                    dismiss();
                    return;
                }
                // 0 saves only; 1, 2 and 3 save and share to WeChat, Moments and QQ.
                int type = id == R.id.tv_wechat ? 1 : id == R.id.tv_moments ? 2 : id == R.id.tv_qq ? 3 : 0;
                // tv_save matches none of the three share ids, so it arrives here with type 0. The
                // dialog stays open after this call.
                getPresenter().savePic(poster, type);
            }
        };
        for (int id : new int[]{R.id.tv_wechat, R.id.tv_moments, R.id.tv_qq, R.id.tv_save, R.id.tv_cancel}) {
            mRootView.findViewById(id).setOnClickListener(click);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments, for example when the fragment was not made through newInstance, the
        // QR image stays empty.
        if (getArguments() == null) {
            return;
        }
        // getLong returns 0 when the key is missing.
        String url = H5Urls.getLiveViewUrl(getArguments().getLong("liveBroadcastId"));
        ((ImageView) mRootView.findViewById(R.id.iv_qr)).setImageBitmap(getPresenter().getQR(url));
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }
}
