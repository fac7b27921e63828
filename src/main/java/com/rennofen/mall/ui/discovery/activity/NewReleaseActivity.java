/*
 * Collects a post's media paths and linked goods, and on every change asks the presenter to
 * rebuild the list of section adapters from them. When the title bar's right action passes the
 * checks in release, it hands everything to the presenter for upload. initView sets up the list
 * and asks for camera, storage and audio permissions, closing the screen if they are refused;
 * initData then reads the intent extras into the fields and draws the first state. Picks come back
 * through onActivityResult, which appends to selectionPaths or goodsList and redraws. The upload
 * reports back through showLoading, showContent and showError.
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

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.NewReleaseContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.discovery.record.CameraActivity;
import com.rennofen.mall.ui.discovery.record.MatisseActivity;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSelectCallback;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSizeFilter;
import com.rennofen.mall.weight.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * description：发布（新版）。Posts a note with a title, text, up to nine pictures or one video and
 * linked goods. Opened with "type" (0 knowledge, 1 question, 2 growgrass) and "id" (the category),
 * optionally "extra_result_selection_path", "goodsList", "isAddGoods", "goodsOrderNo" and
 * "goodsOrderItemId" when a bought goods is shown off.
 */
public class NewReleaseActivity extends BaseTopActivity<NewReleaseContract.View, NewReleaseContract.Presenter>
        implements NewReleaseContract.View, View.OnClickListener {

    /**
     * onActivityResult tells answers apart by these request codes; only REQUEST_MEDIA is used to
     * start a screen here.
     */
    private static final int REQUEST_GOODS = 100;
    private static final int REQUEST_MEDIA = 101;
    private static final int REQUEST_ORDER_GOODS = 102;

    CommonTitleBar titlebar;
    RecyclerView recyclerView;
    DelegateAdapter delegateAdapter;
    /**
     * Replaced outright by initData, updateView and updateGoods, while onActivityResult appends to
     * whichever list is current at that moment.
     */
    public ArrayList<String> selectionPaths = new ArrayList<>();
    public ArrayList<GoodsListModel> goodsList = new ArrayList<>();
    private int type;
    private int releaseId;
    /**
     * Read from the intent, then overwritten by every media result; it travels with the paths into
     * initRelease and the upload.
     */
    private int fileType;
    private String goodsOrderNo;
    private int goodsOrderItemId;
    Dialog releaseDialog;

    @NonNull
    @Override
    public NewReleaseContract.Presenter createPresenter() {
        return new NewReleaseContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Up to 40 recycled rows of view type 0 are kept, far more than the default pool, so
        // rebuilding the sections can reuse them instead of inflating new ones.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Left actions leave without posting; right actions go through the checks in
                // release.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT || action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT || action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    release();
                }
            }
        });
        // Runs on every initView, and a refusal closes the screen as soon as the answer arrives.
        requestPermissions();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A list extra replaces the field's empty default only when present, so selectionPaths and
        // goodsList are never null even without media or goods in the intent.
        ArrayList<String> paths = intent.getStringArrayListExtra("extra_result_selection_path");
        if (paths != null) {
            selectionPaths = paths;
        }
        // Without these extras type and id fall back to 0, which makes the screen a knowledge post
        // for category 0.
        type = intent.getIntExtra("type", 0);
        releaseId = intent.getIntExtra("id", 0);
        fileType = intent.getIntExtra("fileType", 0);
        ArrayList<GoodsListModel> goods = (ArrayList<GoodsListModel>) intent.getSerializableExtra("goodsList");
        if (goods != null) {
            goodsList = goods;
        }
        goodsOrderNo = intent.getStringExtra("goodsOrderNo");
        goodsOrderItemId = intent.getIntExtra("goodsOrderItemId", 0);
        // Absent extra means true; the flag is handed over before the first refreshAdapters builds
        // the sections.
        getPresenter().setAddGoods(intent.getBooleanExtra("isAddGoods", true));
        refreshAdapters();
    }

    /**
     * Checks the post before sending it: pictures for knowledge and growgrass posts, a text, and
     * goods for a growgrass post.
     */
    private void release() {
        // Checks run in order and only the first failure shows a toast. A growgrass post (type 2)
        // with pictures and text but no goods fails only the third check, while a question (type
        // 1) needs no pictures at all.
        if (selectionPaths.isEmpty() && (type == 0 || type == 2)) {
            ToastUtils.showShort(StringUtils.getString(R.string.release_msg));
        } else if (StringUtils.isEmpty(getPresenter().getEtText())) {
            ToastUtils.showShort(StringUtils.getString(R.string.release_text_error));
        } else if (type == 2 && goodsList.isEmpty()) {
            ToastUtils.showShort(StringUtils.getString(R.string.release_growgrass_error));
        } else {
            // false marks a send rather than a pull-to-refresh; loadData does not read the flag.
            loadData(false);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Title and text are read back from the presenter at send time, and getStsToken receives
        // every part of the post in one call.
        getPresenter().getStsToken(selectionPaths, goodsList, type, releaseId, fileType, getPresenter().getEtText(),
                goodsOrderNo, goodsOrderItemId, getPresenter().getEtTitle());
    }

    public void refreshAdapters() {
        // The whole adapter list is rebuilt from the current paths, goods, file type and post
        // type, and the full notify redraws every section, not just the one that changed.
        List<DelegateAdapter.Adapter> adapters = getPresenter().initRelease(selectionPaths, goodsList, fileType, type);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateView(ArrayList<String> imagePaths) {
        // The presenter's list becomes the field itself, so later appends in onActivityResult go
        // into that same list.
        selectionPaths = imagePaths;
        refreshAdapters();
    }

    @Override
    public void updateGoods(ArrayList<GoodsListModel> goods) {
        goodsList = goods;
        refreshAdapters();
    }

    /**
     * The presenter calls this and showError from the upload's worker thread too, so both go to the
     * main thread.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.showLoadDialog(NewReleaseActivity.this, StringUtils.getString(R.string.loading_release), 1);
            }
        });
    }

    /**
     * Unlike showLoading and showError, this does its work directly rather than posting it to the
     * main thread. It dismisses the dialog, shows the success toast, posts the
     * TAG_CART_COMMENT_RELEASE event with an empty payload for any RxBus subscriber, then closes
     * the screen.
     */
    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        LoadingDialog.dismissLoadDialog();
        ToastUtils.showShort(StringUtils.getString(R.string.loading_release_success));
        RxBus.get().post("TAG_CART_COMMENT_RELEASE", "");
        finish();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, final String errorMsg) {
        // errorMsg is final so this Runnable can capture it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismissLoadDialog();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    public void showDialog() {
        // A new sheet is built on every call, and releaseDialog keeps only the newest, which is
        // the one onClick dismisses.
        releaseDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_release_new, null);
        inflate.findViewById(R.id.iv_shot).setOnClickListener(this);
        inflate.findViewById(R.id.iv_album).setOnClickListener(this);
        inflate.findViewById(R.id.iv_cancel).setOnClickListener(this);
        releaseDialog.setContentView(inflate);
        Window window = releaseDialog.getWindow();
        // When getWindow returns null, the sheet shows with its style's own placement and width.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        releaseDialog.show();
    }

    /**
     * Photo dialog: camera or album, both answering with request code 101. The first pick may be
     * pictures or one video; later picks add pictures only, up to nine.
     */
    @Override
    public void onClick(View v) {
        // With three pictures already chosen, the album accepts only images and at most 9 - 3 = 6
        // more; with none chosen it accepts any media type and up to nine.
        int id = v.getId();
        if (id == R.id.iv_shot) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("id", releaseId);
            intent.putExtra("isforResult", true);
            if (!selectionPaths.isEmpty()) {
                intent.putExtra("camera_type", 1);
            }
            startActivityForResult(intent, REQUEST_MEDIA);
        } else if (id == R.id.iv_album) {
            boolean first = selectionPaths.isEmpty();
            // This chain only configures the picker's selection settings; the explicit
            // MatisseActivity intent below is what opens it.
            Matisse.from(this)
                    .choose(first ? MimeType.ofAll() : MimeType.ofImage(), false)
                    .countable(true)
                    .addFilter(new ImageSizeFilter(32, 32, 5 * 1024 * 1024))
                    .maxSelectable(9 - selectionPaths.size())
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .setOnSelectedListener(new ImageSelectCallback());
            Intent intent = new Intent(this, MatisseActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("id", releaseId);
            // isInsert carries the same first-pick flag that chose the MIME types above.
            intent.putExtra("isInsert", first);
            intent.putExtra("isforResult", true);
            startActivityForResult(intent, REQUEST_MEDIA);
        }
        // Runs after either branch; for iv_cancel it is the only effect.
        if (releaseDialog != null) {
            releaseDialog.dismiss();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results change nothing, not even fileType.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_GOODS) {
            // A single goods comes back under goodsId and an order's goods under goodList; both
            // are appended without a duplicate check, so the same goods picked twice is listed
            // twice.
            GoodsListModel model = (GoodsListModel) data.getSerializableExtra("goodsId");
            if (model != null) {
                goodsList.add(model);
                refreshAdapters();
            }
        } else if (requestCode == REQUEST_ORDER_GOODS) {
            ArrayList<GoodsListModel> goods = (ArrayList<GoodsListModel>) data.getSerializableExtra("goodList");
            if (goods != null) {
                goodsList.addAll(goods);
                refreshAdapters();
            }
        } else if (requestCode == REQUEST_MEDIA) {
            ArrayList<String> paths = data.getStringArrayListExtra("extra_result_selection_path");
            // Taken from every media result, even one without paths, and 0 when the extra is
            // absent.
            fileType = data.getIntExtra("fileType", 0);
            if (paths != null) {
                // Appended, so a pick of 3 followed by a pick of 2 leaves 5 paths; only the
                // album's 9 - size limit bounds the total.
                selectionPaths.addAll(paths);
                refreshAdapters();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled back itself, for example by leaving
        // full-screen video, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    private void requestPermissions() {
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // request emits a single combined answer that is true only if all four
                        // permissions were granted, so refusing any one of them closes the screen.
                        if (!granted) {
                            showToast(StringUtils.getString(R.string.permissions_toast));
                            finish();
                        }
                    }
                });
    }
}
