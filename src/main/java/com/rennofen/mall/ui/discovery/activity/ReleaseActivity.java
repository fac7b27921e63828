/*
 * Builds the compose-and-publish screen. initData reads media paths, goods, type, id and order
 * details from the launching intent, and refreshAdapters turns them into presenter-built section
 * adapters shown through one DelegateAdapter. The title bar's right action validates the input and
 * calls loadData, which opens a loading dialog and passes everything to the presenter's
 * getStsToken; showContent or showError then closes that dialog. A bottom sheet offers camera,
 * album or cancel. Its clicks go through LimitClickAspectJ into handleClick, which starts
 * CameraActivity or MatisseActivity with request code 101. onActivityResult then merges the
 * returned paths or goods and rebuilds the list.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.Manifest;
import android.app.Dialog;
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

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.ReleaseContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.discovery.StsTokenModel;
import com.rennofen.mall.ui.discovery.record.CameraActivity;
import com.rennofen.mall.ui.discovery.record.MatisseActivity;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSizeFilter;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSelectCallback;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReleaseActivity extends BaseTopActivity implements View.OnClickListener, ReleaseContract.View {
    /**
     * Static description of onClick, filled once by the static block; each click wraps it with the
     * clicked view into a fresh join point for the aspect.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapters;
    /**
     * Local paths of the chosen media. initData swaps in the intent's list, or a fresh empty one
     * when that extra is missing.
     */
    public ArrayList<String> selectionPaths = new ArrayList<>();
    /**
     * Compose mode from the "type" extra, default 0. Modes 0 and 2 need at least one media path
     * before publishing, and mode 2 also needs at least one goods item.
     */
    private int type;
    private int releaseId;
    /**
     * Media kind from the "fileType" extra. Each camera or picker result overwrites it, and it is
     * passed both to adapter building and to the upload call.
     */
    private int fileType;
    /**
     * Forwarded to the presenter in initData; it stays true when the intent has no "isAddGoods"
     * extra.
     */
    private boolean addGoods = true;
    /**
     * Goods attached to the post. initData replaces a missing extra with an empty list, and a
     * request code 100 result appends one item to it.
     */
    public ArrayList<GoodsListModel> goodsList = new ArrayList<>();
    private String goodsOrderNo;
    private int goodsOrderItemId;

    /**
     * Bottom sheet created by showReleaseDialog; handleClick dismisses it after each of its three
     * options.
     */
    Dialog releaseDialog;

    static {
        initJoinPoints();
    }

    // Static join point describing the execution of onClick(View)
    private static void initJoinPoints() {
        Factory factory = new Factory("ReleaseActivity.java", ReleaseActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.activity.ReleaseActivity",
                        "android.view.View", "view", "", "void"), 256);
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        // The presenter returned here is the object every getPresenter() cast in this class treats
        // as a ReleaseContract.Presenter.
        return newPresenter();
    }

    @NonNull
    public ReleaseContract.Presenter newPresenter() {
        return new ReleaseContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // refreshAdapters calls into delegateAdapter, which is created by this setup.
        initRecyclerView();
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Either left-side action closes the screen without publishing anything.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT || action == CommonTitleBar.ACTION_LEFT_BUTTON)
                    finish();
                if (action == CommonTitleBar.ACTION_RIGHT_TEXT || action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    // The checks run in order and stop at the first failure with a toast. For
                    // example, type 2 with one path and some text but an empty goods list passes
                    // the first two and shows release_growgrass_error. Type 1 skips the media
                    // check entirely.
                    if (((selectionPaths == null || selectionPaths.size() == 0) && (type == 0 || type == 2))) {
                        ToastUtils.showShort(StringUtils.getString(R.string.release_msg));
                    } else if (StringUtils.isEmpty(((ReleaseContract.Presenter) getPresenter()).getEtText()))
                        ToastUtils.showShort(StringUtils.getString(R.string.release_text_error));
                    else if (type == 2 && (goodsList == null || goodsList.size() == 0))
                        ToastUtils.showShort(StringUtils.getString(R.string.release_growgrass_error));
                    else
                        loadData(false);
                }
            }
        });
        // Camera, storage and microphone permissions are requested on each initView, and a refusal
        // closes the screen (see requestPermissions).
        requestPermissions();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every extra has a fallback: missing path or goods lists become empty lists, numeric
        // extras become 0, and isAddGoods becomes true.
        selectionPaths = getIntent().getStringArrayListExtra("extra_result_selection_path");
        if (selectionPaths == null) {
            selectionPaths = new ArrayList<>();
        }
        type = getIntent().getIntExtra("type", 0);
        releaseId = getIntent().getIntExtra("id", 0);
        fileType = getIntent().getIntExtra("fileType", 0);
        goodsList = (ArrayList<GoodsListModel>) getIntent().getSerializableExtra("goodsList");
        addGoods = getIntent().getBooleanExtra("isAddGoods", true);
        goodsOrderNo = getIntent().getStringExtra("goodsOrderNo");
        goodsOrderItemId = getIntent().getIntExtra("goodsOrderItemId", 0);
        ((ReleaseContract.Presenter) getPresenter()).setAddGoods(addGoods);
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        // Builds the adapters from the values just read, so the screen opens already showing any
        // media and goods passed in.
        refreshAdapters();
    }

    @Override
    public void updateView(ArrayList<String> list) {
        // The given list replaces the current paths rather than being merged into them, and then
        // every section is rebuilt.
        selectionPaths = list;
        refreshAdapters();
    }

    @Override
    public void updateGoods(ArrayList<GoodsListModel> goodsList) {
        this.goodsList = goodsList;
        refreshAdapters();
    }

    /**
     * Rebuilds every section from scratch. The presenter returns a new adapter list from the
     * current paths, goods, fileType and type, which fully replaces the previous set. A full data
     * change and a relayout follow.
     */
    public void refreshAdapters() {
        adapters = ((ReleaseContract.Presenter) getPresenter()).initRelease(selectionPaths, goodsList, fileType, type);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        recyclerView.requestLayout();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, Object data) {
        LoadingDialog.dismissLoadDialog();
        ToastUtils.showShort(StringUtils.getString(R.string.loading_release_success));
        // Posting under this tag lets subscribers elsewhere react to a finished publish before
        // this screen closes.
        RxBus.get().post("TAG_CART_COMMENT_RELEASE", "");
        showLoadWithConvertor(4);
        finish();
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String massage) {
        LoadingDialog.dismissLoadDialog();
        // The message is shown as given and the activity stays open, so the user can publish again
        // from the title bar.
        ToastUtils.showShort(massage);
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The dialog stays up until showContent or showError dismisses it. The text typed so far
        // is read from the presenter together with all the state fields.
        LoadingDialog.showLoadDialog(this, StringUtils.getString(R.string.loading_release), 1);
        ((ReleaseContract.Presenter) getPresenter()).getStsToken(selectionPaths, goodsList, type, releaseId, fileType,
                ((ReleaseContract.Presenter) getPresenter()).getEtText(), goodsOrderNo, goodsOrderItemId);
    }

    public void onStsTokenLoaded(StsTokenModel stsTokenModel) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are ignored, leaving paths and goods
        // unchanged.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;

        // Code 100 returns one goods item under "goodsId", which is appended rather than replacing
        // the list. Code 101 comes from both the camera and the album launches in handleClick.
        if (requestCode == 100) {
            GoodsListModel model = (GoodsListModel) data.getSerializableExtra("goodsId");
            if (model == null) return;
            goodsList.add(model);
            refreshAdapters();
        } else if (requestCode == 101) {
            ArrayList<String> resultItemList =
                    data.getStringArrayListExtra("extra_result_selection_path");
            // fileType takes the returned value even when the path list is missing; in that case
            // no refresh follows.
            fileType = data.getIntExtra("fileType", 0);
            if (selectionPaths != null && resultItemList != null) {
                // New paths are added after the existing ones. For example, 2 chosen images plus 3
                // returned from the album gives 5 entries.
                selectionPaths.addAll(resultItemList);
                refreshAdapters();
            }

        }
    }

    /**
     * VirtualLayoutManager lets each presenter-built adapter lay out its own section inside this
     * one RecyclerView. The pool keeps up to 40 recycled views of view type 0.
     */
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(layoutManager, true);

        recyclerView.setAdapter(delegateAdapter);
    }

    static final void handleClick(ReleaseActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            // The camera is started for a result with the current type and id. camera_type 1 is
            // added only when at least one path is already chosen.
            case R.id.iv_shot:
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("type", activity.type);
                intent.putExtra("id", activity.releaseId);
                intent.putExtra("isforResult", true);
                if (activity.selectionPaths != null && activity.selectionPaths.size() != 0)
                    intent.putExtra("camera_type", 1);
                activity.startActivityForResult(intent, 101);
                activity.releaseDialog.dismiss();
                break;
            case R.id.iv_album:
                boolean isUpdate = false;
                // With nothing chosen yet, any media type (MimeType.ofAll) may be picked, up to 9
                // items, and isInsert is sent as true. Once something is chosen, only images are
                // allowed and the cap is what remains of 9; for example, 3 existing paths leave
                // room for 6.
                if (activity.selectionPaths == null || activity.selectionPaths.size() == 0) {
                    Matisse.from(activity)
                            .choose(MimeType.ofAll(), false)
                            .countable(true)
                            .addFilter(new ImageSizeFilter(32, 32, 5*1024*1024))
                            .maxSelectable(9)
                            .originalEnable(true)
                            .maxOriginalSize(10)
                            .setOnSelectedListener(new ImageSelectCallback());
                    isUpdate = true;
                } else {
                    Matisse.from(activity)
                            .choose(MimeType.ofImage(), false)
                            .countable(true)
                            .addFilter(new ImageSizeFilter(32, 32, 5*1024*1024))
                            .maxSelectable(9 - activity.selectionPaths.size())
                            .originalEnable(true)
                            .maxOriginalSize(10)
                            .setOnSelectedListener(new ImageSelectCallback());
                }
                // The options above are set through Matisse.from, but the picker itself is
                // MatisseActivity, started directly here with request code 101.
                Intent pickerIntent = new Intent(activity, MatisseActivity.class);
                pickerIntent.putExtra("type", activity.type);
                pickerIntent.putExtra("id", activity.releaseId);
                pickerIntent.putExtra("isInsert", isUpdate);
                pickerIntent.putExtra("isforResult", true);
                activity.startActivityForResult(pickerIntent, 101);
                activity.releaseDialog.dismiss();
                break;
            case R.id.iv_cancel:
                activity.releaseDialog.dismiss();
                break;
        }
    }

    // The click is dispatched through the woven aspect advice, which then runs handleClick
    @Override
    public void onClick(View v) {
        // The state array order (activity, view, join point) must match the casts in
        // ReleaseActivityClickClosure.run.
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundClick(new ReleaseActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice, checked or not, leave onClick unwrapped
            // even though onClick declares no exceptions.
            throw rethrow(throwable);
        }
    }

    @Override
    public void showDialog() {
        showReleaseDialog();
    }

    public void showReleaseDialog() {
        // Each call builds a new Dialog and replaces the reference that handleClick later
        // dismisses.
        releaseDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_release_new, null);
        //初始化控件
        inflate.findViewById(R.id.iv_shot).setOnClickListener(this);
        inflate.findViewById(R.id.iv_album).setOnClickListener(this);
        inflate.findViewById(R.id.iv_cancel).setOnClickListener(this);
        //将布局设置给Dialog
        releaseDialog.setContentView(inflate);
        Window dialogWindow = releaseDialog.getWindow();
        // If the dialog has no window, the method returns without showing it, although the three
        // click listeners are already attached.
        if (dialogWindow == null) return;
        // Pins the sheet to the bottom edge and stretches it to the full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        releaseDialog.show();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress returns true, the player has handled Back and the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every Jzvd player whenever this screen is paused.
        Jzvd.releaseAllVideos();
    }


    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // RxPermissions emits a single true only when all four permissions are
                        // granted; any refusal shows a toast and closes the screen.
                        if (!granted) {
                            showToast(StringUtils.getString(R.string.permissions_toast));
                            finish();
                        }

                    }
                });

    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler allows throwing any
     * Throwable. The erased cast does nothing at runtime, so the original exception propagates
     * unchanged. The RuntimeException return type only exists so callers can write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
