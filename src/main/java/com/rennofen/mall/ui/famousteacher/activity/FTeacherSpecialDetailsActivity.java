/*
 * Shows one special-topic detail page, with all data held by the presenter and read back through
 * getGrowgrassPageModel(). initData passes the intent extras to the presenter and starts the
 * details load. The presenter calls back showDetails, which fills the header, label tags and
 * description. It then builds the content list in one of two ways and fills the media area with
 * either an image banner or a video player. The title-bar button and the menu it opens route
 * through small helper listener classes back to package-private methods here, and those methods
 * call the presenter. An RxBus update event reloads the details, and the pause, resume and destroy
 * callbacks drive the video player.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.famousteacher.FTeacherSpecialDetailsContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.StandardsModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.famousteacher.FTSpecialContentModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.cart.fragment.StandardsFragment;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.rennofen.mall.ui.famousteacher.adapter.FTSpecialContentAdapter;
import com.rennofen.mall.ui.famousteacher.adapter.LabelTagAdapter;
import com.rennofen.mall.ui.famousteacher.frag.FTSpecialOperationFragment;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kongzue.dialog.v2.CustomDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter at /famous/FTeacherSpecialDetails and acts as the view side of
 * FTeacherSpecialDetailsContract; the helper listeners in this package reach its fields and
 * presenter directly.
 */
@Route(path = "/famous/FTeacherSpecialDetails", extras = 200)
public class FTeacherSpecialDetailsActivity extends BaseTopActivity<FTeacherSpecialDetailsContract.View, FTeacherSpecialDetailsContract.Presenter> implements FTeacherSpecialDetailsContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.iv_status_delete)
    ImageView ivStatusDelete;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.iv_teacher_head)
    CircleImageView ivTeacherHead;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Created only in setupDelegateLayout, so it stays null whenever the page takes the
     * content-list path instead.
     */
    DelegateAdapter delegateAdapter;

    @NonNull
    @Override
    public FTeacherSpecialDetailsContract.Presenter createPresenter() {
        return new FTeacherSpecialDetailsContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_fteacher_special_details;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // The listener ignores taps until the presenter holds a page model, so the menu cannot
        // open before loading finishes.
        titleBar.getRightImageButton().setOnClickListener(new OperationClickListener(this));
        // updateStatus later makes this bar visible again only for status 0, and only on the
        // content-list path.
        llStatus.setVisibility(View.GONE); //初始先隐藏
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent it = getIntent();
        // Without a launching intent there are no page parameters, so the screen closes instead of
        // loading.
        if (it == null) {
            finish();
            return;
        }
        // Extras are handed to the presenter first, then the details load is started;
        // onSpecialUpdate re-runs the same load.
        getPresenter().getPageParams(it.getExtras());
        getPresenter().getFTSpecialDetails();
    }

    /**
     * The media area is resized before the null check, so it gets its 16:9 height even when no
     * model is loaded. If this runs again, every view is set anew and fresh adapters replace the
     * old ones.
     */
    @Override
    public void showDetails() {
        //更新视频区的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlMain.getLayoutParams();
        // Media area is held at a 16:9 ratio of the width returned by
        // ScreenUtils.getAppScreenWidth(); for a width of 1080 the height is 1080 * 9 / 16 = 607.
        layoutParams.height = ScreenUtils.getAppScreenWidth() * 9 / 16;
        rlMain.setLayoutParams(layoutParams);

        GrowgrassPageModel data = getPresenter().getGrowgrassPageModel();
        if (data == null) {
            return;
        }
        tvTitle.setText(data.getCommunity().getTitle());
        tvDesc.setText(data.getCommunity().getCommunityText());
        ImageLoaderUtil.loadImage(data.getMemberUrl(), this.ivTeacherHead, R.mipmap.default_head);
        tvTeacherName.setText(data.getMemberName());
        // The flag comes from the model and the count from the community, passed through the same
        // changeCollect the presenter can call through the view contract.
        this.changeCollect(data.isCollection(), data.getCommunity().getCollectionAmount());
        LabelTagAdapter labelTagAdapter = new LabelTagAdapter(data.getLabels());
        tagFlowLayout.setAdapter(labelTagAdapter);

        // A non-empty content list gets the linear adapter plus status-bar handling. Otherwise the
        // presenter supplies delegate adapters for a VirtualLayoutManager, and updateStatus is
        // skipped, so the status bar stays hidden.
        if (CollectionUtils.isNotEmpty(data.getCommunityContents())) {
            updateStatus(data);
            setupContentList(data);
        } else {
            setupDelegateLayout();
        }

        // With no files, the banner and the video player keep the visibility the layout gave them.
        if (CollectionUtils.isEmpty(data.getCommunityFileList())) {
            return;
        }

        // Only the first file's type decides the mode. Type 0 puts every file's path into the
        // banner; any other value plays just the first file's path as a video.
        if (data.getCommunityFileList().get(0).getCommunityFileType() == 0) {
            //图片
            videoPlayer.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            ArrayList<String> imgList = new ArrayList<>();
            for (GrowgrassPageModel.FileBean bean : data.getCommunityFileList()) {
                imgList.add(bean.getCommunityPath());
            }

            // The loader casts each entry to String, which matches the path strings collected into
            // imgList.
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ImageLoaderUtil.loadImage((String) path, imageView, R.drawable.default_loading);
                }
            });
            banner.setImages(imgList);
            // Auto-play is off, so the banner only moves when the user swipes it.
            banner.isAutoPlay(false);
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(6);
            banner.setBannerStyle(1);
            // start() comes after all the settings above so the banner is built with them.
            banner.start();

            // A tap opens PhotoActivity with the index the banner reports and the full path list,
            // so the viewer can page through every image from the one tapped.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(FTeacherSpecialDetailsActivity.this, PhotoActivity.class);
                    intent.putExtra("index", position);
                    intent.putStringArrayListExtra("imgList", imgList);
                    FTeacherSpecialDetailsActivity.this.startActivity(intent);
                }
            });
        } else {
            //视频
            banner.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            // The title and back button are hidden for the inline player, and the fullscreen
            // button is rerouted to FullscreenClickListener.
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));

            GrowgrassPageModel.FileBean videoBean = data.getCommunityFileList().get(0);
            // The presenter prepares the player with the first file's path and an empty string as
            // the third argument.
            getPresenter().initData(videoPlayer, videoBean.getCommunityPath(), "");
        }
    }

    /**
     * Builds a plain linear list of content items with 12dp padding on the sides and bottom. Item
     * clicks are dispatched by the id of the tapped child view, not by the row.
     */
    private void setupContentList(GrowgrassPageModel data) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setPadding(SizeUtils.dp2px(12.0F), 0, SizeUtils.dp2px(12.0F), SizeUtils.dp2px(12.0F));
        FTSpecialContentAdapter contentAdapter = new FTSpecialContentAdapter(data.getCommunityContents(), false, 2, false);
        contentAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<FTSpecialContentModel>() {
            @Override
            public void onItemClick(View view, int childPosition, FTSpecialContentModel dataModel, int itemType) {
                // Goods rows read getCommunityGoods, while the two combo buttons read
                // getCommunityCombo's goods list; any other id is ignored.
                switch (view.getId()) {
                    case R.id.rl_goods://商品列表点击
                        Bundle bundle = new Bundle();
                        bundle.putInt("goodsId", dataModel.getCommunityGoods().getGoodsId());
                        // The community id is read from the presenter's model at click time, so it
                        // follows the most recent load.
                        bundle.putInt("communityId", getPresenter().getGrowgrassPageModel().getCommunity().getId());
                        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, getContextActivity(), GoodsDetailsActivity.class);
                        break;
                    case R.id.iv_goods_cart://商品加入购物车、立即购买
                        showStandardsForGoods(dataModel.getCommunityGoods());
                        break;

                    case R.id.tv_addcart://套装加入购物车
                        getPresenter().combsGoodsAddCart(dataModel.getCommunityCombo().getCommunityComboGoodsList());
                        break;
                    case R.id.tv_buy://套装立即购买
                        getPresenter().combsGoodsBuy(dataModel.getCommunityCombo().getCommunityComboGoodsList());
                        break;
                }
            }
        });
        recyclerView.setAdapter(contentAdapter);
    }

    /**
     * Status 0 shows the status bar. Status 2 shows the reason dialog and then falls through to
     * case 3, which hides the bar. Any other value leaves the bar as it is.
     */
    private void updateStatus(GrowgrassPageModel data) {
        switch (data.getCommunity().getStatus()) {
            case 0:
                llStatus.setVisibility(View.VISIBLE);
                break;

            case 2:
                showReasonDialog(data);
            case 3:
                llStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fallback used when there are no content items: presenter-built delegate adapters on a
     * VirtualLayoutManager with a new view pool.
     */
    private void setupDelegateLayout() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        layoutManager.setRecycleOffset(100);
        recyclerView.setLayoutManager(layoutManager);
        // getRvPool returns this pool once it is set; view type 0 keeps up to 40 recycled views.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        delegateAdapter.clear();

        // Adapters come from the presenter, and the notify and requestLayout calls make the list
        // draw with them straight away.
        List<DelegateAdapter.Adapter> adapterList = getPresenter().initListAdapter();
        delegateAdapter.setAdapters(adapterList);
        delegateAdapter.notifyDataSetChanged();
        recyclerView.requestLayout();
    }

    /**
     * 切换收藏效果
     */
    @Override
    public void changeCollect(boolean isCollect, int count) {
        // The count text is always set. isCollect only switches the icon and the text color
        // between the two resource pairs below.
        tvCollect.setText(String.valueOf(count));
        if (isCollect) {
            ivCollect.setImageResource(R.mipmap.goods_top_collect_s);
            tvCollect.setTextColor(getResources().getColor(R.color.color_FF0D86));
        } else {
            ivCollect.setImageResource(R.mipmap.goods_top_collect_n);
            tvCollect.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * Opens StandardsFragment for a goods item from the content list with quantity 1 and the
     * goods' original price. It matches showStandards except that it takes a GoodsListModel.
     */
    private void showStandardsForGoods(GoodsListModel bean) {
        StandardsModel model = new StandardsModel();
        model.setShowActivity(false);
        model.setNeedLoad(true);
        model.setGoodsId(bean.getGoodsId());
        model.setImg(bean.getGoodsUrl());
        model.setPrice(bean.getOriginalPrice());
        model.setNum(1);
        model.setAddType(0);
        model.setCommunityId(getPresenter().getGrowgrassPageModel().getCommunity().getId());
        StandardsFragment fragment = StandardsFragment.newInstance(model);
        fragment.show(getSupportFragmentManager());
    }

    /**
     * 商品列表的商品
     */
    @Override
    public void showStandards(GrowgrassPageModel.GoodsBean bean) {
        // Same StandardsModel setup as showStandardsForGoods, but built from a
        // GrowgrassPageModel.GoodsBean; the community id is read from the presenter's model at
        // call time.
        StandardsModel model = new StandardsModel();
        model.setShowActivity(false);
        model.setNeedLoad(true);
        model.setGoodsId(bean.getGoodsId());
        model.setImg(bean.getGoodsUrl());
        model.setPrice(bean.getOriginalPrice());
        model.setNum(1);
        model.setAddType(0);
        model.setCommunityId(getPresenter().getGrowgrassPageModel().getCommunity().getId());
        StandardsFragment fragment = StandardsFragment.newInstance(model);
        fragment.show(getSupportFragmentManager());
    }

    /**
     * Returns whichever pool the list holds now: the one set in setupDelegateLayout, or else the
     * pool RecyclerView creates by default.
     */
    @Override
    public RecyclerView.RecycledViewPool getRvPool() {
        return recyclerView.getRecycledViewPool();
    }

    @OnClick({R.id.rl_teacher, R.id.iv_status_delete,
            R.id.ll_collect, R.id.iv_share})
    public void onClick(View view) {
        // ClickUtils.isFastDoubleClick() returning true drops the click, so rapid repeat taps are
        // ignored.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_teacher:
                // The teacher id comes from the presenter, and the teacher home page is opened by
                // ARouter path.
                ARouter.getInstance().build("/famous/FTeacherHomePage")
                        .withInt("memberId", getPresenter().getTeacherId()).navigation();
                break;
            case R.id.iv_status_delete:
                llStatus.setVisibility(View.GONE);
                break;

            case R.id.ll_collect:
                // The collect toggle is left entirely to the presenter.
                getPresenter().setUserAction();
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The player pauses whenever the activity leaves the foreground, and onResume resumes it.
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            // Callbacks are cleared before the global release so the player no longer reports back
            // to this activity.
            videoPlayer.setVideoAllCallBack(null);
        }
        // GSYVideoManager.releaseAllVideos() runs even when the video player is null.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Returns without showing anything when no model is loaded. Otherwise the menu gets the
     * current model and an OperationDialogClickListener that routes its item clicks back into this
     * activity.
     */
    final void showOperationDialog() {
        if (getPresenter().getGrowgrassPageModel() == null) {
            return;
        }
        FTSpecialOperationFragment operationFragment = FTSpecialOperationFragment.newInstance(getPresenter().getGrowgrassPageModel(),
                new OperationDialogClickListener(this));
        operationFragment.show(getSupportFragmentManager());
    }

    /**
     * The presenter deletes only after the user confirms; dismissing the dialog does nothing.
     */
    final void showDeleteConfirm() {
        com.kongzue.dialog.v2.SelectDialog.show(this, "请确认是否要删除专题", " ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().deleteSpecial();
            }
        });

    }

    /**
     * The presenter cancels the verify request only after the user confirms.
     */
    final void showCancelVerifyConfirm() {
        com.kongzue.dialog.v2.SelectDialog.show(this, "请确认是否要取消审核申请", " ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().cancelFTSpecialVerify();
            }
        });
    }

    /**
     * Does nothing when the remark is empty. Otherwise it shows the remark in a custom layout
     * whose cancel button unloads all CustomDialogs, not only this one.
     */
    final void showReasonDialog(final GrowgrassPageModel data) {
        if (StringUtils.isEmpty(data.getCommunity().getRemark())) {
            return;
        }
        CustomDialog.show(this, R.layout.dialog_ft_special_reason, new CustomDialog.BindView() {
            @Override
            public void onBind(View customView) {
                ((TextView) customView.findViewById(R.id.tv_reason)).setText(data.getCommunity().getRemark());
                customView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog.unloadAllDialog();
                    }
                });
            }
        });

    }

    /**
     * 专题更新
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = @Tag("TAG_FT_SPCEIAL_UPDATE"))
    public void onSpecialUpdate(String msg) {
        // Any post on this tag reloads the details; the message string itself is not read.
        getPresenter().getFTSpecialDetails();
    }
}
