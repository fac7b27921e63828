/*
 * Shows the discovery feed: a list built from banners and page modules, with pull-to-refresh,
 * load-more, a search title bar, an unread-message badge and a menu button that starts the release
 * flow. Loading runs in two steps. First, loadData asks the presenter for the discovery model;
 * then showContent and showError both request the growgrass list, whose outcome is handled in
 * showListContent or showListError. The banners saved in the first step decide the empty and error
 * states of the second. Clicks on the menu and on the release dialog pass through
 * LimitClickAspectJ before handleClick runs, and a chosen category comes back through
 * onActivityResult.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.NewDiscoveryContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.NewBannerBean;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.discovery.activity.NewReleaseActivity;
import com.rennofen.mall.ui.discovery.activity.ReleaseCategoryActivity;
import com.rennofen.mall.ui.discovery.record.CameraActivity;
import com.rennofen.mall.ui.discovery.record.MatisseActivity;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSelectCallback;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSizeFilter;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Deprecated
public class NewDiscoveryFragment extends BaseTopFragment implements View.OnClickListener, NewDiscoveryContract.View {

    /**
     * Describes onClick's execution to the aspect; it is created once in the static block and
     * reused by every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_unreadnum)
    TextView tvUnreadnum;
    @BindView(R.id.menu)
    public ImageView mActionMenu;
    /**
     * Category id read in onActivityResult; it stays 0 until a result arrives and is sent as the
     * "id" extra to the camera, album and release screens.
     */
    private int selectedId;

    DelegateAdapter delegateAdapter;
    Banner banner;
    /**
     * Set by setBanner and refreshDiscovery. showListContent and showListError treat null or empty
     * as having no banners, and bindModules passes it to the presenter.
     */
    List<NewBannerBean> banners;
    List<DelegateAdapter.Adapter> adapters;
    /**
     * Latest list result; updateAdapter(int) flips follow flags on these models in place before
     * redrawing.
     */
    List<GrowgrassPageModel> pages;
    /**
     * Request code for ReleaseCategoryActivity. onActivityResult has a parameter with the same
     * name, which is why it compares against this.requestCode.
     */
    public final int requestCode = 100;
    /**
     * Kept so that initView can reapply a count that was set before the badge view was available.
     */
    int unreadCount = 0;

    private static void initJoinPoints() {
        Factory factory = new Factory("NewDiscoveryFragment.java", NewDiscoveryFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.fragment.NewDiscoveryFragment", "android.view.View", "view", "", "void"), 240);
    }

    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Reapplies the stored unread count to the badge.
        updateUnreadCount(unreadCount);
        setTitleBar(titlebar);
        setTitleBarRightCustomClick(R.id.iv_msg, new MessageClickListener(this));
        // Reloading from the load-service page shows the loading state and refetches as a
        // pull-to-refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        setRefreshLayout(refreshLayout);
        setupRecyclerView();
        // Both refresh and load-more restart at getDiscoveryModel; the boolean later tells
        // showListContent and showListError which spinner to finish.
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setTitleBarCenterClick(new SearchClickListener(this));
        titlebar.setStatusBarMode(1);
        titlebar.toggleStatusBarMode();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    // Click handling is routed through the click aspect; the actual work happens in handleClick
    @Override
    @OnClick({R.id.menu})
    public void onClick(View v) {
        // Any Throwable from the aspect or from handleClick is rethrown unchanged through
        // sneakyThrow, because onClick cannot declare checked exceptions.
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order fragment, view, join point is what HandleClickClosure.run reads by index.
            Object[] args = {this, v, point};
            aspect.aroundClick(new HandleClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static so that the closure can call it with the fragment passed in. The three dialog ids
     * dismiss dialog, so they assume showReleaseDialog has created it; the menu id only starts the
     * permission request.
     */
    static final void handleClick(NewDiscoveryFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.iv_shot:
                //拍照
                Intent cameraIntent = new Intent(fragment.getActivity(), CameraActivity.class);
                // releaseType and selectedId pass on the last release choice, and both stay 0
                // until something sets them.
                cameraIntent.putExtra("type", fragment.releaseType);
                cameraIntent.putExtra("id", fragment.selectedId);
                fragment.startActivity(cameraIntent);
                fragment.dialog.dismiss();
                break;
            // Configures Matisse with an ImageSizeFilter whose third argument is 5 * 1024 * 1024 =
            // 5,242,880, up to 9 picks and maxOriginalSize 10. It then starts MatisseActivity
            // directly with the same extras as the camera path.
            case R.id.iv_album:
                //相册
                Matisse.from(fragment)
                        .choose(MimeType.ofAll(), false)
                        .countable(true)
                        .addFilter(new ImageSizeFilter(32, 32, 5 * 1024 * 1024))
                        .maxSelectable(9)
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .setOnSelectedListener(new ImageSelectCallback());
                Intent intent = new Intent(fragment.getActivity(), MatisseActivity.class);
                intent.putExtra("type", fragment.releaseType);
                intent.putExtra("id", fragment.selectedId);
                fragment.startActivity(intent);
                fragment.dialog.dismiss();
                break;
            case R.id.iv_cancel:
                fragment.dialog.dismiss();
                break;
            // The type 2 branch of openReleasePage uses its own parameter, so setting releaseType
            // afterwards only affects later reads such as onActivityResult.
            case R.id.menu:
                fragment.openReleasePage(2);
                fragment.releaseType = 2;
                break;
            default:
                break;
        }
    }

    public NewDiscoveryContract.Presenter newPresenter() {
        return new NewDiscoveryContract.Presenter();
    }

    /**
     * delegateAdapter is built on the same VirtualLayoutManager as the RecyclerView, and it is
     * where bindModules installs the module adapters.
     */
    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        //设置回收复用池大小，（如果一屏内相同类型的 ItemView 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 keeps up to 40 recycled views.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void setBanner(Banner banner, List<NewBannerBean> banners) {
        this.banner = banner;
        this.banners = banners;
        banner.setBannerStyle(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path given to the loader is one NewBannerBean from setImages, which is why
                // the cast holds. Its before-image loads with default_loading as the placeholder.
                ImageLoaderUtil.loadImage(((NewBannerBean) path).getBeforeImage(), imageView, R.drawable.default_loading);
            }
        });
        banner.setImages(banners);
        banner.isAutoPlay(true);
        // Auto-play advances every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    private void bindModules(List<GrowgrassPageModel> datas) {
        // Rebuilds the module adapters from the current banners and the new list, replaces every
        // sub-adapter and redraws the whole list.
        adapters = ((NewDiscoveryContract.Presenter) this.getPresenter()).initModuleAdapter(banners, datas);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a bottom sheet whose shot, album and cancel buttons all route to onClick and then
     * handleClick. If the dialog has no window, the method returns before show(), leaving an
     * unshown dialog in the field.
     */
    public void showReleaseDialog() {
        dialog = new Dialog(this.getActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_release_new, null);
        inflate.findViewById(R.id.iv_shot).setOnClickListener(this);
        inflate.findViewById(R.id.iv_album).setOnClickListener(this);
        inflate.findViewById(R.id.iv_cancel).setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the sheet to full width along the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    Dialog dialog;
    private int releaseType;

    /**
     * Requests camera, storage and audio permissions; RxPermissions emits true only when all four
     * are granted. Types 0 and 1 pick a category first and continue in onActivityResult, type 2
     * opens NewReleaseActivity directly with selectedId, and other types do nothing. A denial
     * shows a toast.
     */
    private void openReleasePage(final int type) {
        new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            switch (type) {
                                case 1:
                                case 0:
                                    Intent intent = new Intent(getActivity(), ReleaseCategoryActivity.class);
                                    intent.putExtra("type", type);
                                    startActivityForResult(intent, requestCode);
                                    break;
                                case 2:
                                    Intent releaseIntent = new Intent(getActivity(), NewReleaseActivity.class);
                                    releaseIntent.putExtra("type", type);
                                    releaseIntent.putExtra("id", selectedId);
                                    startActivity(releaseIntent);
                                    break;
                            }
                        } else {
                            showToast(StringUtils.getString(R.string.permissions_toast));
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as from a screen closed without choosing, is ignored.
        if (data == null) {
            return;
        }
        // Only code 100 is handled: the chosen id (0 if missing) is saved, and NewReleaseActivity
        // opens with it and the current releaseType.
        if (requestCode == this.requestCode) {
            selectedId = data.getIntExtra("id", 0);
            Intent cameraIntent = new Intent(getActivity(), NewReleaseActivity.class);
            cameraIntent.putExtra("type", releaseType);
            cameraIntent.putExtra("id", selectedId);
            startActivity(cameraIntent);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Shows load state 1, whichever way the load was started.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<NewBannerBean> data) {
        refreshDiscovery(pullToRefresh, data);
    }

    public void refreshDiscovery(boolean pullToRefresh, List<NewBannerBean> data) {
        // Stores the banners before requesting the list, so the list callbacks judge emptiness
        // against this response.
        banners = data;
        ((NewDiscoveryContract.Presenter) getPresenter()).getGrowgrassTheme("", pullToRefresh);
    }

    @Override
    public void showError(boolean pullToRefresh, int errCode, String errMsg) {
        //这里如果失败，也要继续调用发现第二个接口请求
        ((NewDiscoveryContract.Presenter) getPresenter()).getGrowgrassTheme("", pullToRefresh);
    }

    @Override
    public void showListContent(boolean pullToRefresh, List<GrowgrassPageModel> result) {
        pages = result;
        if ((result == null || result.size() == 0) && (banners == null || banners.size() == 0)) {
            showLoadWithConvertor(2);
        } else if (result == null || result.size() == 0) {
            showLoadWithConvertor(4);
            showToast(getString(R.string.list_null));
        } else {
            showLoadWithConvertor(4);
        }
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        // Load-more stays on only when the size is a multiple of 20. For example, 20 or 40 items
        // enable it and 13 disables it; an empty non-null list gives 0 % 20 == 0, so load-more is
        // also enabled.
        if (result == null || result.size() % 20 != 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        //拿到请求回来的数据后开始处理
        bindModules(result);
    }

    @Override
    public void showListError(boolean pullToRefresh, int errCode, String errMsg) {

        // Only a failed refresh with no banners falls back to full-page state 3. Otherwise the
        // matching spinner stops, errMsg is toasted and the content already shown stays.
        if (pullToRefresh && (banners == null || banners.size() == 0)) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            if (pullToRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            showToast(errMsg);
        }
    }

    @Override
    public void updateAdapter(int memberId) {
        if (pages != null) {
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).getCommunity().getMemberId() == memberId) {
                    if (pages.get(i).getIsAttention() == 0) {
                        pages.get(i).setIsAttention(1);
                    } else {
                        pages.get(i).setIsAttention(0);
                    }
                }
            }
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateAdapter(List<GrowgrassPageModel> result) {
        pages = result;
        //拿到请求回来的数据后开始处理
        bindModules(result);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((NewDiscoveryContract.Presenter) getPresenter()).getDiscoveryModel(pullToRefresh);
    }

    @Override
    public void checkUserLoginToPage(int position) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(LoginMobileActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery_new;
    }
    /**
     * Stores the count first so that initView can reapply it; while the badge view is null only
     * the field changes. A count of 3 shows "3", while 0 or a negative count hides the badge.
     * Every call logs at error level.
     */
    public void updateUnreadCount(int count) {
        unreadCount = count;
        if (tvUnreadnum != null) {
            tvUnreadnum.setText(String.valueOf(count));
            if (count > 0) {
                tvUnreadnum.setVisibility(View.VISIBLE);
            } else {
                tvUnreadnum.setVisibility(View.GONE);

            }
        }
        LogUtils.e("onMsgUnReadCount = " + count);
    }

    /**
     * The unchecked cast lets a checked Throwable leave onClick without a throws clause. The
     * method never returns; its return type only allows the throw expression.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
