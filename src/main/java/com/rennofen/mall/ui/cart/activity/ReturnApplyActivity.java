/*
 * Lets the user apply to return an item from an order and attach photos to the request. initData
 * reads orderNo and skuId from the intent and asks the presenter for confirmation data.
 * showContent receives the loaded model, and fillOrderInfo fills in the goods list, creation time,
 * quantity and status, then passes the presenter a flag worked out from the order status. The
 * apply type and reason are picked in ReturnApplyTypeFragment and arrive in onTypeSelect through
 * the RxBus tag TAG_RETURNAPPLYTYPE_SELECT. Photos from the camera or album come back under
 * request code 101 and are appended to imagePaths, which feeds the grid and the preview. Submit
 * needs both selections, and clicks in the photo sheet pass through LimitClickAspectJ before they
 * reach handleDialogClick.
 */
package com.rennofen.mall.ui.cart.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.ReturnApplyContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.ReturnApplyModel;
import com.rennofen.mall.model.cart.ReturnApplyTypeModel;
import com.rennofen.mall.ui.cart.adapter.ReturnApplyGridImageAdapter;
import com.rennofen.mall.ui.cart.adapter.OrderGoodsAdapter;
import com.rennofen.mall.ui.cart.fragment.ReturnApplyTypeFragment;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.rennofen.mall.ui.discovery.record.CameraActivity;
import com.rennofen.mall.ui.discovery.record.MatisseActivity;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSizeFilter;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSelectCallback;
import com.rennofen.mall.weight.AmountView;
import com.rennofen.mall.weight.FullyGridLayoutManager;
import com.rennofen.mall.weight.decoration.GridSpacingItemDecoration;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kongzue.dialog.v2.WaitDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 申请退货
 */
public class ReturnApplyActivity extends BaseTopActivity implements View.OnClickListener, ReturnApplyContract.View {
    /**
     * Built once in the static initializer and reused by every onClick call to create the
     * JoinPoint handed to LimitClickAspectJ.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_cratetime)
    TextView tvCratetime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.amount)
    AmountView amount;
    @BindView(R.id.tv_applytype)
    TextView tvApplytype;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_explainn)
    EditText etExplainn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Read from the intent extras in initData and sent back unchanged with the submit request.
     */
    private String orderNo;
    private int skuId;
    /**
     * Both stay null until onTypeSelect stores a choice; submit is refused while either is null,
     * and each is passed to its picker together with the presenter's list.
     */
    private ReturnApplyTypeModel applyType;
    private ReturnApplyTypeModel reasonType;
    /**
     * Created on the first showDialog call and reused afterwards; handleDialogClick dismisses it
     * after each action.
     */
    private Dialog photoDialog;
    /**
     * Set only when the permission request grants everything; the album action checks it, the
     * camera action does not.
     */
    private boolean permissionGranted;
    /**
     * initImageGrid runs after every photo change, so this flag keeps the spacing decoration from
     * being added more than once and stacking its gaps.
     */
    private boolean gridDecorationAdded;
    /**
     * Shared by the grid adapter, the preview intent and the submit call; onActivityResult appends
     * to it and updateView replaces it with another list.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    static {
        // Runs once when the class loads, so onClickStaticPart is set before any click arrives.
        initStaticParts();
    }

    // 织入点击切面所需的连接点信息
    private static void initStaticParts() {
        // The static part pairs the onClick signature with this class; the aspect receives it
        // inside each JoinPoint.
        Factory factory = new Factory("ReturnApplyActivity.java", ReturnApplyActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.activity.ReturnApplyActivity",
                        "android.view.View", "v", "", "void"), 316);
    }

    @NonNull
    @Override
    public ReturnApplyContract.Presenter createPresenter() {
        return new ReturnApplyContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_returnapply;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // If any of the requested permissions is refused, the activity shows a toast and finishes.
        requestPermissions();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent or extras the screen loads nothing, not even the photo grid.
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;

        // The grid is set up before the request, so the add-photo tile is usable while the order
        // data loads.
        initImageGrid();
        orderNo = bundle.getString("orderNo");
        // Bundle.getInt yields 0 when the key is absent, and that 0 is then sent to the presenter
        // as the sku.
        skuId = bundle.getInt("skuId");
        ((ReturnApplyContract.Presenter) getPresenter()).returnOrderConfirm(orderNo, skuId);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, ReturnApplyModel model) {
        // Passes the loaded model on to fillContent, which draws the order details.
        fillContent(pullToRefresh, (ReturnApplyModel) model);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String error) {

    }

    public void fillContent(boolean pullToRefresh, ReturnApplyModel model) {
        fillOrderInfo(model);
    }

    /**
     * Prefers the item list and uses the single item only when the list is null or empty. Creation
     * time and quantity come from the first entry in either case, so with three list items the
     * header shows the first item's time and num. If neither is present, the adapter gets an empty
     * list and the header views keep their previous text.
     */
    private void fillOrderInfo(ReturnApplyModel bean) {
        List<ReturnApplyModel.GoodsOrderItemBean> goodsOrderItemList = new ArrayList<>();
        if (!CollectionUtils.isNotEmpty(bean.getGoodsOrderItemList())) {
            if (bean.getGoodsOrderItem() != null) {
                goodsOrderItemList.add(bean.getGoodsOrderItem());

                tvCratetime.setText(bean.getGoodsOrderItem().getCreateTime());
                amount.setAmount(bean.getGoodsOrderItem().getNum());
            }
        } else {
            goodsOrderItemList.addAll(bean.getGoodsOrderItemList());

            tvCratetime.setText(bean.getGoodsOrderItemList().get(0).getCreateTime());
            amount.setAmount(bean.getGoodsOrderItemList().get(0).getNum());
        }
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(goodsOrderItemList);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(adapter);

        // Starts true and is cleared only for status 1, and for status 2 when the order type is 9.
        // For example, status 2 with type 9 shows the pickup text and sends false, while status 2
        // with any other type shows the to-be-received text and sends true. A status missing from
        // the switch leaves tvStatus unchanged and sends true.
        boolean mIsAfterApplystatus = true;
        switch (bean.getOrderStatus()) {
            case 0: // 待支付
                tvStatus.setText(R.string.order_pendingpay);
                break;
            case 1: // 待发货
                tvStatus.setText(R.string.order_tobeshipped);
                mIsAfterApplystatus = false;
                break;
            case 2: // 待收货
                if (bean.getOrderType() == 9) {
                    tvStatus.setText(R.string.order_to_pickup);
                    mIsAfterApplystatus = false;
                } else {
                    tvStatus.setText(R.string.order_tobereceived);
                }

                break;
            case 10: // 已完成
                tvStatus.setText(R.string.order_finish);
                break;
            case 30: // 已关闭
                tvStatus.setText(R.string.order_close);
                break;
            case 3:
                tvStatus.setText(R.string.growgrass);
                break;
            case 20: // 退货中
                tvStatus.setText(R.string.order_returning);
                break;
            case 21: // 退货成功 已退款
                tvStatus.setText(R.string.order_returned);
                break;
            case 22: // 退款失败
                tvStatus.setText(R.string.order_rerundfailed);
                break;
        }

        ((ReturnApplyContract.Presenter) getPresenter()).setApplytypeList(mIsAfterApplystatus);
    }

    /**
     * Bound by ButterKnife to the two pickers and the submit button; the double-click check runs
     * before any branch, so a rejected click opens nothing and submits nothing.
     */
    @OnClick({R.id.tv_applytype, R.id.tv_reason, R.id.bt_submit})
    public void onWidgtClick(View view) {
        // ClickUtils.isFastDoubleClick is given the view id; when it returns true the click is
        // dropped.
        if (ClickUtils.isFastDoubleClick(view.getId()))
            return; // 避免双击
        switch (view.getId()) {
            case R.id.tv_applytype:
                // Passes the presenter's apply type list and the current applyType, which is null
                // before any choice and is only ever assigned in onTypeSelect.
                ReturnApplyTypeFragment.newInstance21(R.string.apply_type, ((ReturnApplyContract.Presenter) getPresenter()).getApplytypeList(), applyType).show(getSupportFragmentManager());
                break;
            case R.id.tv_reason:
                ReturnApplyTypeFragment.newInstance21(R.string.apply_reason, ((ReturnApplyContract.Presenter) getPresenter()).getReasontypeList(), reasonType).show(getSupportFragmentManager());
                break;
            case R.id.bt_submit:
                // Both the apply type and the reason are required; the explanation text and the
                // photos are optional and may be empty.
                if (applyType == null || reasonType == null) {
                    ToastUtils.showShort(getString(R.string.apply_post_hint));
                    return;
                }

                // The wait dialog is raised before either presenter call, so it covers the photo
                // path as well as the direct submit.
                WaitDialog.show(this, getString(R.string.loading));

                // With photos, getStsToken receives every submit value together with the paths;
                // without photos, postReturnOrderGenerate is called directly with null as its last
                // argument.
                if (imagePaths.size() > 0) {
                    ((ReturnApplyContract.Presenter) getPresenter()).getStsToken(imagePaths, orderNo, skuId, applyType, reasonType, etExplainn.getText().toString());
                } else {
                    ((ReturnApplyContract.Presenter) getPresenter()).postReturnOrderGenerate(orderNo, skuId, applyType, reasonType, etExplainn.getText().toString(), null);
                }

                break;
        }
    }

    /**
     * Receives picks on the main thread. Type 0 sets the apply type and every other type value
     * sets the reason, so a model with type 1 or type 2 lands in reasonType either way.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = @Tag("TAG_RETURNAPPLYTYPE_SELECT"))
    public void onTypeSelect(ReturnApplyTypeModel model) {
        if (model.getType() == 0) {
            applyType = model;
            tvApplytype.setText(applyType.getInfo());
        } else {
            reasonType = model;
            tvReason.setText(reasonType.getInfo());
        }
    }

    /*************************************************************************************** 图片选择
     ***************************************************************************************/
    /**************************************************************************************************
     * function 相册、拍照
     **************************************************************************************************/
    public void initImageGrid() {
        // Rebuilds the four-column layout manager and the adapter from the current imagePaths on
        // every call; callers run it after each change to the list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        if (!gridDecorationAdded) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, SizeUtils.dp2px(4f), true));
            gridDecorationAdded = true;
        }
        // The add-photo tile opens the camera and album sheet.
        ReturnApplyGridImageAdapter adapter = new ReturnApplyGridImageAdapter(this, new ReturnApplyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                showDialog();
            }
        });
        adapter.setOnItemClickListener(new ReturnApplyGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 图片预览
                Intent intent = new Intent(getContextActivity(), PhotoActivity.class);
                // The preview gets the tapped position and the whole path list, so it can page
                // through every attached photo.
                intent.putExtra("index", position);
                intent.putStringArrayListExtra("imgList", imagePaths);
                getContextActivity().startActivity(intent);
            }
        });
        adapter.setPictures(imagePaths);
        // The adapter is given a limit of 6, while the album picker separately caps its selection
        // with the presenter's getPicMaxSize.
        adapter.setMaxNum(6);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void updateView(ArrayList<String> list) {
        // Replaces the reference rather than copying it, so later appends in onActivityResult go
        // into the list passed in here.
        imagePaths = list;
        initImageGrid();
    }

    @Override
    public void showDialog() {
        // The sheet is inflated and styled only on the first call; later calls just show it again.
        if (photoDialog == null) {
            photoDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_release_new, null);
            // All three sheet buttons use this activity as their listener, so their clicks go
            // through onClick and the aspect.
            view.findViewById(R.id.iv_shot).setOnClickListener(this);
            view.findViewById(R.id.iv_album).setOnClickListener(this);
            view.findViewById(R.id.iv_cancel).setOnClickListener(this);
            photoDialog.setContentView(view);
            Window window = photoDialog.getWindow();
            if (window == null) return;
            // Anchors the sheet at the bottom of the screen and stretches it to full width.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        photoDialog.show();
    }

    // 点击经由切面分发到 handleDialogClick
    @Override
    public void onClick(View v) {
        // Packs the activity, the view and the join point into a state array;
        // LimitClickAspectJ.aroundClick gets a closure over it, and the closure's run calls
        // handleDialogClick with those three values in that order.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new ReturnApplyActivityAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown as is, checked ones included, without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, and results without data, are ignored.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        List<String> paths;
        switch (requestCode) {
            // The camera and the album both start with request code 101, so this one branch takes
            // either result. Paths under extra_result_selection_path are appended and the grid is
            // rebuilt; for example, two held paths plus three returned ones give five.
            case 101:
                paths = data.getStringArrayListExtra("extra_result_selection_path");
                if (imagePaths != null && paths != null) {
                    imagePaths.addAll(paths);
                    initImageGrid();
                }
                break;
        }
    }

    /**
     * Static, with the activity as a parameter, so the closure can call it; the join point
     * argument is not read here.
     */
    static final void handleDialogClick(ReturnApplyActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.iv_shot:
                Intent intent = new Intent(activity, CameraActivity.class);
                // These are extras for CameraActivity; its result comes back to onActivityResult
                // under request code 101.
                intent.putExtra("isforResult", true);
                intent.putExtra("camera_type", 1);
                activity.startActivityForResult(intent, 101);
                activity.photoDialog.dismiss();
                break;
            case R.id.iv_album:
                // The album requires permissionGranted; without it a toast is shown and the sheet
                // stays open.
                if (!activity.permissionGranted) {
                    activity.showToast(StringUtils.getString(R.string.permissions_toast));
                    return;
                }
                // Allows images only, with counted selection and a size filter of 32, 32 and
                // 5242880. maxSelectable is the presenter's getPicMaxSize minus the photos already
                // held, so with a limit of 6 and two held photos at most four more can be picked.
                Matisse.from(activity)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .addFilter(new ImageSizeFilter(32, 32, 5242880))
                        .maxSelectable(((ReturnApplyContract.Presenter) activity.getPresenter()).getPicMaxSize() - activity.imagePaths.size())
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .setOnSelectedListener(new ImageSelectCallback());
                // The picker screen is started as MatisseActivity with request code 101, so album
                // results take the same path as camera results.
                Intent matisseIntent = new Intent(activity, MatisseActivity.class);
                matisseIntent.putExtra("isInsert", false);
                matisseIntent.putExtra("isforResult", true);
                activity.startActivityForResult(matisseIntent, 101);
                activity.photoDialog.dismiss();
                break;
            case R.id.iv_cancel:
                activity.photoDialog.dismiss();
                break;
        }
    }

    /**
     * 动态权限申请
     */
    private void requestPermissions() {
        // Asks for the camera, both storage permissions and audio in one request; RxPermissions
        // emits a single Boolean that is true only when all of them are granted.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            permissionGranted = true;
                        } else {
                            showToast(StringUtils.getString(R.string.permissions_toast));
                            finish();
                        }
                    }
                });
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
