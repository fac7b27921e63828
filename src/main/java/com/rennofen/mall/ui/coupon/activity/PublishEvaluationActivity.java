/*
 * Screen where a user rates and reviews a coupon order. Three star bars feed a computed overall
 * score, and the text box and anonymous toggle fill the same request entity. Photos are gathered
 * from the camera or the gallery, and their paths build up in pathList, which drives the
 * presenter-built image adapters in the recycler view. The submit button runs validation first,
 * then submitComment passes the entity to uploadOssInfo when any path exists, or to submitComments
 * when none do. The bottom-sheet listeners reach into dialog and the permission methods, so those
 * members stay package-visible.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.PublishEvaluationContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.PermissionUtil;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.CommentPublishEntityReq;
import com.rennofen.mall.ui.discovery.record.CameraActivity;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.willy.ratingbar.BaseRatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhihu.matisse.MimeType;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSizeFilter;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSelectCallback;
import com.zhihu.matisse.Matisse;
import com.rennofen.mall.ui.discovery.record.MatisseActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

@Route(path = "/coupon/publishEvaluation")
public class PublishEvaluationActivity extends BaseTopActivity<PublishEvaluationContract.View, PublishEvaluationContract.Presenter> implements PublishEvaluationContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;
    @BindView(R.id.et_content)
    EditText editContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rb_store_service)
    BaseRatingBar mRatingBarService;//服务评分
    @BindView(R.id.rb_store_specialty)
    BaseRatingBar mRatingBarSpecialty;//特色评分
    @BindView(R.id.rb_store_environ)
    BaseRatingBar mRatingBarEnviron;//环境评分
    @BindView(R.id.rb_store_total)
    BaseRatingBar mRatingBarTotal;//总体评分
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.iv_ticket_icon)
    ImageView ivTicketIcon;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> mAdapters;
    /**
     * Single request object that the rating listener, the anonymous toggle and initData fill in
     * place, and that submitComment reads.
     */
    private CommentPublishEntityReq mEntity = new CommentPublishEntityReq();
    /**
     * Paths of every picked or shot image. updateView replaces it wholesale and onActivityResult
     * appends to it, and its size limits how many more images the gallery may pick.
     */
    public ArrayList<String> pathList = new ArrayList<>();
    private String mTypeName;
    private String mTicketIcon;
    /**
     * Shared by the three sub-score bars. Drags by the user are rounded up to whole stars, e.g.
     * 3.5 becomes 4, while programmatic changes leave the entity alone. The overall bar is
     * recomputed on every callback either way.
     */
    private BaseRatingBar.OnRatingChangeListener mRateListener = (baseRatingBar, v, fromUser) -> {
        switch (baseRatingBar.getId()) {
            case R.id.rb_store_service://服务
                if (fromUser) {
                    int rat = (int) Math.ceil(v);
                    mEntity.setServiceStar(rat);
                }
                break;
            case R.id.rb_store_specialty:
                if (fromUser) {
                    int rat = (int) Math.ceil(v);
                    mEntity.setSpecialityStar(rat);
                }
                break;
            case R.id.rb_store_environ:
                if (fromUser) {
                    int rat = (int) Math.ceil(v);
                    mEntity.setEnvironStar(rat);
                }
                break;
            default:
                break;
        }
        int rating = calculateRating();
        mRatingBarTotal.setRating(rating);
    };
    /**
     * Photo source sheet. showDialog creates it lazily, and the shot, album and cancel listeners
     * dismiss it before they act.
     */
    Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.act_publish_evaluation;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        initRecyclerView();
    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to four recycled views of item type 0 in the pool attached to this recycler.
        viewPool.setMaxRecycledViews(0, 4);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // Builds the initial image adapters from an empty list; initAdapter rebuilds them once
        // paths exist.
        mAdapters = getPresenter().initPicAdapter(new ArrayList<>());
        delegateAdapter.setAdapters(mAdapters);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras the ids and order number stay unset and mTypeName and mTicketIcon are
        // still null below. A missing projectId or ticketId key reads as 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mEntity.setProjectId(bundle.getInt("projectId"));
            mEntity.setTicketId(bundle.getInt("ticketId"));
            mEntity.setOrderNo(bundle.getString("orderNo", ""));
            mTypeName = bundle.getString("typeName", "");
            mTicketIcon = bundle.getString("ticketIcon", "");
        }

        ImageLoaderUtil.loadCornerImageDefault(mTicketIcon, ivTicketIcon, 2);
        tvTypeName.setText(mTypeName);

        mRatingBarService.setOnRatingChangeListener(mRateListener);
        mRatingBarSpecialty.setOnRatingChangeListener(mRateListener);
        mRatingBarEnviron.setOnRatingChangeListener(mRateListener);

        // Stored as 1 for anonymous and 0 otherwise.
        cbAnonymous.setOnCheckedChangeListener((buttonView, isChecked) -> mEntity.setIsAnonymous(isChecked ? 1 : 0));

        tvReservation.setOnClickListener(new SubmitClickListener(PublishEvaluationActivity.this));
    }

    @Override
    @NonNull
    public PublishEvaluationContract.Presenter createPresenter() {
        return new PublishEvaluationContract.Presenter();
    }

    /**
     * Only the review text is required. Empty text shows a toast and blocks submission, and the
     * ratings are not checked at all.
     */
    final boolean validation() {
        String content = editContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast(getResourceString(R.string.please_evaluate_content));
            return false;
        }
        return true;
    }

    final void submitComment() {
        LoadingDialog.showLoadDialog(this, StringUtils.getString(R.string.loading_release), 1);
        mEntity.setContent(editContent.getText().toString());// 评论内容
        // With at least one path, the entity goes to uploadOssInfo along with the paths; with
        // none, it is submitted directly.
        if (pathList != null && pathList.size() != 0) {
            getPresenter().uploadOssInfo(mEntity, pathList);
        } else {
            getPresenter().submitComments(mEntity);
        }
    }

    /**
     * 计算总评分
     */
    private int calculateRating() {
        // Averages the three sub-scores and rounds up, e.g. 5, 4 and 4 give 13 / 3.0 = 4.33, shown
        // as 5. Dividing by 3.0 keeps the fraction that integer division would drop.
        double totalStar = (mEntity.getServiceStar() + mEntity.getSpecialityStar() + mEntity.getEnvironStar()) / 3.0;
        return (int) Math.ceil(totalStar);
    }

    @Override
    public void updateView(ArrayList<String> paths) {
        // Replaces rather than appends, so this list becomes the source for later picks, limits
        // and submissions.
        pathList = paths;
        initAdapter();
    }

    @Override
    public void showDialog() {
        // Built only once; later calls reuse the same sheet and its three listeners.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_release_new, null);
            view.findViewById(R.id.iv_shot).setOnClickListener(new ShotClickListener(PublishEvaluationActivity.this));
            view.findViewById(R.id.iv_album).setOnClickListener(new AlbumClickListener(PublishEvaluationActivity.this));
            view.findViewById(R.id.iv_cancel).setOnClickListener(new CancelClickListener(PublishEvaluationActivity.this));
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // With no window the sheet is not shown on this call. Because dialog is already set,
            // later calls show it without the bottom gravity and full width.
            if (window == null) {
                return;
            }
            // Anchors the sheet to the bottom edge and stretches it to the full width.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        dialog.show();
    }

    @Override
    public void submitCommentsSuccess() {
        // Posts the tag with an empty payload for any subscriber before this screen closes.
        RxBus.get().post("TAG_SUBMIT_COMMENT_SUCCESS", "");
        finish();
    }

    /**
     * The annotation makes EasyPermissions invoke this method again after permissions requested
     * with code 13 are granted.
     */
    @AfterPermissionGranted(value = 13)
    final void requestCameraPermissions() {
        PermissionUtil.requestCameraWritePermissions(this, () -> {
            // Opens the camera under request code 110, the same code the gallery uses, so
            // onActivityResult handles both alike.
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("isforResult", true);
            intent.putExtra("camera_type", 1);
            startActivityForResult(intent, 110);
        });
    }

    @AfterPermissionGranted(value = 15)
    final void requestWritePermissions() {
        PermissionUtil.requestWriteReadPermissions(this, () -> {
            // Sets up the Matisse selection before the picker starts: images only, and at most 5
            // minus the paths already held, e.g. holding 2 allows 3 more.
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .addFilter(new ImageSizeFilter(32, 32, 1024 * 1024 * 5))
                    .maxSelectable(5 - pathList.size())
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .setOnSelectedListener(new ImageSelectCallback());

            // The picker activity is started with request code 110, so its selection comes back
            // through onActivityResult.
            Intent intent = new Intent(PublishEvaluationActivity.this, MatisseActivity.class);
            intent.putExtra("isInsert", false);
            intent.putExtra("isforResult", true);
            startActivityForResult(intent, 110);
        });
    }

    /**
     * Rebuilds every adapter from the current pathList, replaces the whole set, then refreshes
     * each one so the recycler shows the new images.
     */
    public void initAdapter() {
        mAdapters = getPresenter().initPicAdapter(pathList);
        delegateAdapter.setAdapters(mAdapters);
        for (DelegateAdapter.Adapter adapter : mAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 110:
                if (data == null) {
                    return;
                }
                // newly picked or shot paths are appended to the existing ones
                ArrayList<String> selectedPaths = data.getStringArrayListExtra("extra_result_selection_path");
                // A missing result list leaves the current photos untouched.
                if (pathList == null || selectedPaths == null) {
                    return;
                }
                pathList.addAll(selectedPaths);
                initAdapter();
                break;
        }
    }
}
