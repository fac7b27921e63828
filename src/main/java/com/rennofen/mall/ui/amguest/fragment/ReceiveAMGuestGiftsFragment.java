/*
 * Shows a gift-receiving dialog that greets the stored user by nickname and plays a GIF through
 * Glide. The image listener keeps the loaded GifDrawable and sets its loop count to 1, onResume
 * restarts it from the first frame, and tapping the receive button stops it, posts a
 * TAG_RECEIVE_GIFTS event on RxBus, opens AMGuestGiftsActivity and dismisses the dialog. Callers
 * that need to react to the dialog closing pass a listener through newInstanceWithListener.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.image.ImageLoader2;
import com.rennofen.mall.ui.amguest.activity.AMGuestGiftsActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReceiveAMGuestGiftsFragment extends BaseDialogFragment {
    @BindView(R.id.ll_receive_desc)
    LinearLayout llReceiveDesc;
    @BindView(R.id.btn_receive_gifts)
    Button btnReceiveGifts;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    /**
     * Holds the GIF set by the load listener; onResume and the click handler re-read it from ivGif
     * before using it.
     */
    GifDrawable gifDrawable;

    public static ReceiveAMGuestGiftsFragment newInstance() {
        return new ReceiveAMGuestGiftsFragment();
    }

    public static ReceiveAMGuestGiftsFragment newInstanceWithListener(OnDismissListener dismissListener) {
        ReceiveAMGuestGiftsFragment fragment = new ReceiveAMGuestGiftsFragment();
        fragment.setOnDismissListener(dismissListener);
        return fragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setOutCancel(false);
        tvName.setText("Hi," + UserSpHelper.getUser().getNikeName());
        // Loads the bundled amk_receive resource with asGif, which is what makes the resource
        // handed to the listener a GifDrawable.
        ImageLoader2.getRequestManager(ivGif.getContext()).asGif().load(R.drawable.amk_receive)
                .listener(new RequestListener<GifDrawable>(){
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's normal handling.
                        return false;
                    }

                    // Walks by reflection from the drawable's private state to its frame loader
                    // and decoder and looks up the decoder's getDelay method; setLoopCount(1) runs
                    // only if every lookup succeeds, otherwise the exception is printed and the
                    // loop count stays as loaded.
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            gifDrawable=resource;
                            Field state = GifDrawable.class.getDeclaredField("state");// 1.先根据图片得到state
                            state.setAccessible(true); // 2.允许操作私有字段
                            Class<?> stateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifFrameLoader = stateClass.getDeclaredField("frameLoader");
                            gifFrameLoader.setAccessible(true);// 3.得到对应的帧加载器
                            Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoder = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoder.setAccessible(true);// 4.得到对应的帧解码器
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            gifDecoder.get(gifFrameLoader.get(state.get(resource)));
                        Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);// 5.允许调用getDelay方法
                            gifDrawable.setLoopCount(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide go on to put the drawable into ivGif;
                        // returning true would leave the view without it.
                        return false;
                    }
                })
                .into(ivGif);
    }

    /**
     * Replays the GIF from its first frame each time the dialog resumes; before Glide has
     * delivered it, the drawable may be null, which is skipped, or another type, whose failed cast
     * is caught.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            gifDrawable= (GifDrawable) ivGif.getDrawable();
            if (gifDrawable!=null)
                gifDrawable.startFromFirstFrame();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_receive_amguest_gifts;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @OnClick({R.id.ll_receive_desc, R.id.btn_receive_gifts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_receive_gifts:
                try {
                    // Stops the animation before leaving, reading the drawable afresh as onResume
                    // does.
                    gifDrawable= (GifDrawable) ivGif.getDrawable();
                    if (gifDrawable!=null)
                        gifDrawable.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Subscribers to TAG_RECEIVE_GIFTS are notified with an empty payload before the
                // gifts screen opens.
                RxBus.get().post("TAG_RECEIVE_GIFTS", "");
                Bundle bundle=new Bundle();
                // Passes isWatch as false to AMGuestGiftsActivity through the start bundle.
                bundle.putBoolean("isWatch",false);
                ActivityUtils.startActivity(bundle,AMGuestGiftsActivity.class);
                dismiss();
                break;
        }
    }
}
