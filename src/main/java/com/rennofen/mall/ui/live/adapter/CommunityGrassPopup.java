/*
 * Shows an attached popup built from the pop_community_grass layout. Its publish and special
 * actions each get their own click listener. Each listener starts a screen and then calls
 * dismissDelayed, so the popup closes half a second after the tap instead of at once.
 */
package com.rennofen.mall.ui.live.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.rennofen.mall.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 社区种草弹窗
 */
public class CommunityGrassPopup extends AttachPopupView {

    public CommunityGrassPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Only the tv_zc and tv_view views are hidden here; tv_zt keeps its layout visibility.
        this.findViewById(R.id.tv_zc).setVisibility(View.GONE);
        this.findViewById(R.id.tv_view).setVisibility(View.GONE);
        this.findViewById(R.id.tv_zc).setOnClickListener(new CommunityGrassPublishListener(this));
        this.findViewById(R.id.tv_zt).setOnClickListener(new CommunityGrassSpecialListener(this));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_community_grass;
    }

    /**
     * Queues dismiss on this view's message queue 500 ms later; both action listeners call it
     * after starting their screen.
     */
    final void dismissDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                CommunityGrassPopup.this.dismiss();
            }
        }, 500);
    }
}
