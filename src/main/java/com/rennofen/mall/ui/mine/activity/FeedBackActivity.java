/*
 * Runs a feedback screen with a text box and live character counter, a list of picked images, and
 * a submit button. The image list is a vlayout DelegateAdapter whose sub-adapters the presenter
 * rebuilds from selectedPaths each time refreshAdapters runs. showDialog opens a bottom sheet
 * whose camera and album icons start picker screens with request code 101. onActivityResult
 * appends the returned paths to selectedPaths and redraws the list. Taps on the sheet and on the
 * submit button pass through LimitClickAspectJ.aroundClick before their static body methods run.
 * The presenter reports the outcome through showContent, which toasts and closes the screen, or
 * through showError, which toasts and stays open.
 */
package com.rennofen.mall.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.FeedBackContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.discovery.record.CameraActivity;
import com.rennofen.mall.ui.discovery.record.MatisseActivity;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSelectCallback;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSizeFilter;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * description: 用户反馈
 */
public class FeedBackActivity extends BaseTopActivity
        implements View.OnClickListener, FeedBackContract.View {

    /**
     * Static description of this class's onClick(View), built once in ajc$preClinit and combined
     * with each click's arguments in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.et_feedback)
    EditText                    et_feedback;
    @BindView(R.id.tv_length)
    TextView                    tv_length;
    @BindView(R.id.recyclerView)
    RecyclerView                recyclerView;
    @BindView(R.id.titlebar)
    CommonTitleBar              titlebar;
    @BindView(R.id.btn_submit)
    Button                      btn_submit;
    /**
     * Null until showReleaseDialog first runs; each call replaces it, and the click body dismisses
     * whichever dialog is current.
     */
    Dialog                      dialog;
    /**
     * Created in setupRecyclerView; refreshAdapters needs it, so setupRecyclerView must run first.
     */
    DelegateAdapter             delegateAdapter;
    List<DelegateAdapter.Adapter> adapters;
    /**
     * Appended to by onActivityResult and replaced by updateView; its size also caps the album
     * pick, so with 2 paths already held the album allows 6 - 2 = 4 more.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    static {
        // Runs when the class loads, so ajc$tjp_0 is set before any onClick can call
        // Factory.makeJP with it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FeedBackActivity.java", FeedBackActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.FeedBackActivity", "android.view.View", "view",
                        "", "void"), 178);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Returns the concrete FeedBackContract.Presenter, so the casts of getPresenter() in
        // refreshAdapters succeed.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Must come before initData's refreshAdapters, which writes into the delegateAdapter
        // created here.
        setupRecyclerView();
        // A permission denial finishes the activity right after setup.
        requestPermissions();
        // Submit taps go to a separate listener that keeps a reference to this activity and reads
        // et_feedback through it.
        btn_submit.setOnClickListener(new FeedbackSubmitClickListener(this));
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200; for example, 37 typed characters display
                // "37/200".
                tv_length.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first call passes the still-empty selectedPaths, so the list shows only what the
        // presenter builds for zero paths.
        refreshAdapters();
    }

    public void refreshAdapters() {
        // The presenter builds a new adapter list on every call; setAdapters replaces the old set,
        // notifyDataSetChanged rebinds it, and requestLayout re-measures the RecyclerView for the
        // new item count.
        adapters = ((FeedBackContract.Presenter) getPresenter()).initRelease(selectedPaths);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        recyclerView.requestLayout();
    }

    @NonNull
    public FeedBackContract.Presenter newPresenter() {
        return new FeedBackContract.Presenter();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, Object data) {
        // Success dismisses the loading dialog, shows the toast, and then finishes, so the screen
        // closes after one successful submit.
        LoadingDialog.dismissLoadDialog();
        ToastUtils.showShort(StringUtils.getString(R.string.submit_success));
        showLoadWithConvertor(4);
        finish();
    }

    @Override
    public void showError(boolean isRefresh, int tip, String errorMessage) {
        // Failure keeps the screen and its text and images so the user can submit again.
        LoadingDialog.dismissLoadDialog();
        showToast(errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick returns early and leaves selectedPaths unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // The camera and album launches both use 101, so paths from either source arrive here
        // under the same extra key.
        if (requestCode == 101) {
            ArrayList<String> paths = data.getStringArrayListExtra("extra_result_selection_path");
            if (selectedPaths != null && paths != null) {
                // The paths are added, not replaced, so picks build up across rounds, and
                // duplicate paths are kept as they come.
                selectedPaths.addAll(paths);
                refreshAdapters();
            }
        }
    }

    /**
     * Real click handling, run only through FeedBackActivityAjcClosure1 once the aspect lets the
     * call proceed. It uses activity.dialog, so it assumes showReleaseDialog has run first.
     */
    static final void onClick_aroundBody0(FeedBackActivity activity, View v, JoinPoint point) {
        // Dispatches on the ids set as listeners in showReleaseDialog; any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.iv_shot:
                {
                    // Starts the camera screen for a result with camera_type 1; the sheet is
                    // dismissed after the launch.
                    Intent intent = new Intent(activity, CameraActivity.class);
                    intent.putExtra("isforResult", true);
                    intent.putExtra("camera_type", 1);
                    activity.startActivityForResult(intent, 101);
                    activity.dialog.dismiss();
                    break;
                }
            case R.id.iv_album:
                {
                    // Configures Matisse for images only, with numbered selection and the
                    // remaining count as the limit, before the project's MatisseActivity is
                    // started directly. For example, with 5 paths held only 1 more can be chosen.
                    Matisse.from(activity)
                            .choose(MimeType.ofImage(), false)
                            .countable(true)
                            .addFilter(new ImageSizeFilter(32, 32, 5 * 1024 * 1024))
                            .maxSelectable(6 - activity.selectedPaths.size())//选择的最大数
                            .originalEnable(true)
                            .maxOriginalSize(10)
                            .setOnSelectedListener(new ImageSelectCallback());
                    Intent intent = new Intent(activity, MatisseActivity.class);
                    intent.putExtra("isInsert", false);
                    intent.putExtra("isforResult", true);
                    activity.startActivityForResult(intent, 101);
                    activity.dialog.dismiss();
                    break;
                }
            // Cancel closes the sheet without starting any picker.
            case R.id.iv_cancel:
                activity.dialog.dismiss();
                break;
            default:
        }
    }

    @Override
    public void onClick(View v) {
        // 点击经切面处理后再执行 onClick_aroundBody0
        try {
            // The state array order {this, v, point} must match the indices that
            // FeedBackActivityAjcClosure1.run casts.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, point};
            // aroundClick decides whether the click proceeds; only then does the closure call
            // onClick_aroundBody0.
            aspect.aroundClick(new FeedBackActivityAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Sends any Throwable from the aspect on unwrapped, including checked ones.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void showDialog() {
        // Each call builds and shows a new dialog.
        showReleaseDialog();
    }

    @Override
    public void updateView(ArrayList<String> paths) {
        // Replaces the reference, so later onActivityResult calls append to this list, not the
        // previous one.
        selectedPaths = paths;
        refreshAdapters();
    }

    public void showReleaseDialog() {
        // The three icons route their taps back to this activity's onClick, which reads the dialog
        // field set here.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_release_new, null);
        view.findViewById(R.id.iv_shot).setOnClickListener(this);
        view.findViewById(R.id.iv_album).setOnClickListener(this);
        view.findViewById(R.id.iv_cancel).setOnClickListener(this);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Without a window the method returns before show(), so no sheet appears for that call.
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width, pinned to the bottom, which gives the sheet style.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度可设置全屏
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void setupRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        //设置回收复用池大小，（如果一屏内相同类型的 itemView 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of type 0 in a pool owned by this list.
        viewPool.setMaxRecycledViews(0, 40);
        //设置适配器
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when all four are granted; any refusal shows the toast and
        // finishes the screen.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (!granted) {
                        showToast(StringUtils.getString(R.string.permissions_toast));
                        finish();
                    }
                });
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it; the
     * RuntimeException return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
