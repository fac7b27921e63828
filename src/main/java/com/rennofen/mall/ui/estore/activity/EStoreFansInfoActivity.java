/*
 * Shows one team member's profile (avatar, display name, phone number and branch count) from a
 * serialized MyTeamBean passed in the launch intent, and offers four actions: edit remark and
 * tags, open a chat, go to the member's shop, or dial the phone. initData fills the views once.
 * onClick reads the same teamMember bean. onRefresh runs on the main thread for bus events tagged
 * TAG_ESTORE_FANS_REFRESH; it writes the new remark and label into that bean and recomputes the
 * displayed name. onClick assumes initData has already set teamMember.
 */
package com.rennofen.mall.ui.estore.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.MyTeamModel;
import com.rennofen.mall.ui.tim.ChatLauncher;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class EStoreFansInfoActivity extends BaseTopActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.tv_nikeName)
    TextView tvNikeName;
    @BindView(R.id.tv_estore)
    TextView tvEstore;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_remark_tags)
    LinearLayout llRemarkTags;
    @BindView(R.id.ll_send_msg)
    LinearLayout llSendMsg;
    @BindView(R.id.ll_enter_estore)
    LinearLayout llEnterEstore;

    /**
     * Shared by initData, onClick and onRefresh; null until initData reads the "MyTeamBean" extra,
     * and onRefresh mutates it in place.
     */
    MyTeamModel.MyTeamBean teamMember;
    /**
     * Read from the "isSuper" extra with a default of false; when true, the phone line is hidden.
     */
    boolean superMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_estore_fansinfo;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without an intent there is no member to show, so the screen closes before any view is
        // filled.
        if (getIntent() == null) {
            finish();
            return;
        }
        this.teamMember = (MyTeamModel.MyTeamBean) getIntent().getSerializableExtra("MyTeamBean");
        this.superMode = getIntent().getBooleanExtra("isSuper",false);
        ImageLoaderUtil.loadImage(teamMember.getAvatarUrl(), ivPic, R.drawable.default_loading);

        // The name is chosen in this order: remark, then nickname, then user name.
        // StringUtils.isEmpty treats null and "" alike, so with a remark of null and a nickname of
        // "", the user name is shown.
        if (!StringUtils.isEmpty(teamMember.getAmGuestRemark())) {
            tvNikeName.setText(teamMember.getAmGuestRemark());
        } else {
            tvNikeName.setText(StringUtils.isEmpty(teamMember.getNikeName()) ? teamMember.getUserName() : teamMember.getNikeName());
        }

        tvEstore.setText("手机号码：" + teamMember.getMobile());
        tvNum.setText("分店数：" + teamMember.getStraightNum() + "个");

        // INVISIBLE hides the phone text but keeps its space, so the rows below do not shift.
        if(superMode) tvEstore.setVisibility(View.INVISIBLE);

    }

    @OnClick({R.id.ll_remark_tags, R.id.ll_send_msg, R.id.ll_enter_estore, R.id.bt_callphone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_remark_tags: {
                Bundle bundle = new Bundle();
                // The member id goes under "subId", the key EStoreFansRemarkTagsActivity reads. An
                // id of 0 makes that screen close at once.
                bundle.putInt("subId", teamMember.getMemberId());
                ActivityUtils.startActivity(bundle, EStoreFansInfoActivity.this, EStoreFansRemarkTagsActivity.class);
            }
            break;

            case R.id.ll_send_msg:
                ChatLauncher.openFriendChat(teamMember.getMobile());
                break;
            case R.id.ll_enter_estore:
                // With no shop code, a toast is shown and the method returns before any
                // navigation.
                if (StringUtils.isEmpty(teamMember.getAmShopCode())) {
                    ToastUtils.showShort("对方还未开通网店");
                    return;
                }
                ARouter.getInstance().build("/estore/transfer")
                        .withString("KEY_SHOP_CODE", teamMember.getAmShopCode())
                        .navigation();
                break;

            case R.id.bt_callphone:
                // The dial action opens the dialer with the number filled in but does not place
                // the call.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + teamMember.getMobile()));
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_ESTORE_FANS_REFRESH")})
    public void onRefresh(Intent intent) {
        // A refresh event can arrive before initData has set the bean; it is ignored then.
        if (teamMember == null) {
            return;
        }
        // A missing extra stores null. That counts as empty, so the name falls back to nickname or
        // user name.
        teamMember.setAmGuestRemark(intent.getStringExtra("remark"));
        teamMember.setAmGuestLabel(intent.getStringExtra("label"));

        if (!StringUtils.isEmpty(teamMember.getAmGuestRemark())) {
            tvNikeName.setText(teamMember.getAmGuestRemark());
        } else {
            tvNikeName.setText(StringUtils.isEmpty(teamMember.getNikeName()) ? teamMember.getUserName() : teamMember.getNikeName());
        }

    }
}
