/*
 * initView finds the views, gives the three shop RatingBars five whole stars starting full, and
 * wires the good, middle and bad labels, the anonymous box and the submit button to the presenter.
 * imagePaths holds the chosen local pictures. showDialog starts the camera or the album,
 * onActivityResult appends the returned paths, and updateView redraws the picture section from
 * whatever list it gets. submit either saves at once or hands the paths to getStsToken, and
 * showError closes the wait dialog opened by showLoading.
 */
package com.rennofen.mall.ui.cart.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.kongzue.dialog.v2.WaitDialog;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.OrderEvaluateContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.discovery.record.CameraActivity;
import com.rennofen.mall.ui.discovery.record.MatisseActivity;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSelectCallback;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSizeFilter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * description：订单商品评价。Rates one goods line of an order ("goodsItem", "goodsOrderNo"): good,
 * middle or bad, optional text and up to six pictures, plus the shop's three grades. The pictures
 * are uploaded first, then the comment is saved and the release screen opens.
 */
public class OrderEvaluateActivity extends BaseTopActivity<OrderEvaluateContract.View, OrderEvaluateContract.Presenter>
        implements OrderEvaluateContract.View {

    /**
     * Any result with this code is read as a list of picture paths, whichever screen sent it.
     */
    private static final int REQUEST_PICTURE = 101;

    CommonTitleBar titlebar;
    ImageView ivGoods;
    TextView tvGoodsName;
    TextView tvGood;
    TextView tvMiddle;
    TextView tvBad;
    EditText etContent;
    RecyclerView recyclerView;
    CheckBox cbAnonymous;
    RatingBar rbDesc;
    RatingBar rbLogistics;
    RatingBar rbService;
    DelegateAdapter delegateAdapter;

    /**
     * Null when the "goodsItem" extra is missing; then no goods is shown and submit does nothing.
     */
    OrderItemModel.GoodsOrderItemListBean goodsItem;
    String goodsOrderNo;
    /**
     * Local paths of the chosen pictures. updateView replaces this reference with the list it is
     * given, so later appends go to that list.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    @NonNull
    @Override
    public OrderEvaluateContract.Presenter createPresenter() {
        return new OrderEvaluateContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_order_evaluate;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        ivGoods = (ImageView) findViewById(R.id.iv_goods);
        tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        tvGood = (TextView) findViewById(R.id.tv_good);
        tvMiddle = (TextView) findViewById(R.id.tv_middle);
        tvBad = (TextView) findViewById(R.id.tv_bad);
        etContent = (EditText) findViewById(R.id.et_content);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        cbAnonymous = (CheckBox) findViewById(R.id.cb_anonymous);
        rbDesc = (RatingBar) findViewById(R.id.rb_desc);
        rbLogistics = (RatingBar) findViewById(R.id.rb_logistics);
        rbService = (RatingBar) findViewById(R.id.rb_service);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("评价");
        // A step size of 1 keeps ratings whole, so the int casts in submit lose nothing; every bar
        // starts at 5.
        for (RatingBar ratingBar : new RatingBar[]{rbDesc, rbLogistics, rbService}) {
            ratingBar.setNumStars(5);
            ratingBar.setStepSize(1);
            ratingBar.setRating(5);
        }
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        View.OnClickListener starClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view other than the good and middle labels counts as bad; only these three
                // views are given this listener.
                if (v == tvGood) {
                    getPresenter().setGoodStar();
                } else if (v == tvMiddle) {
                    getPresenter().setMiddStar();
                } else {
                    getPresenter().setBadStar();
                }
                // Exactly one label ends up activated: tapping tvMiddle gives good false, middle
                // true and bad false.
                tvGood.setActivated(v == tvGood);
                tvMiddle.setActivated(v == tvMiddle);
                tvBad.setActivated(v == tvBad);
            }
        };
        tvGood.setOnClickListener(starClick);
        tvMiddle.setOnClickListener(starClick);
        tvBad.setOnClickListener(starClick);
        cbAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forwarded on each change, so the presenter holds the latest checked state; the
                // box's initial state is not sent.
                getPresenter().setAnonymous(isChecked);
            }
        });
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        goodsItem = (OrderItemModel.GoodsOrderItemListBean) getIntent().getSerializableExtra("goodsItem");
        // May be null; it is passed to the presenter as is.
        goodsOrderNo = getIntent().getStringExtra("goodsOrderNo");
        if (goodsItem != null) {
            ImageLoaderUtil.loadImageWithPlaceholder(goodsItem.getImageUrl(), ivGoods, R.drawable.default_loading);
            tvGoodsName.setText(goodsItem.getGoodsName());
        }
        // Draws the picture section from the empty list before any picture is chosen.
        updateView(imagePaths);
    }

    private void submit() {
        // Stops here when there is no goods or the presenter's checkChoose returns false; this
        // method itself shows no message.
        if (goodsItem == null || !getPresenter().checkChoose()) {
            return;
        }
        String content = etContent.getText().toString().trim();
        int desc = (int) rbDesc.getRating();
        int logistics = (int) rbLogistics.getRating();
        int service = (int) rbService.getRating();
        // Pictures go to the file store first; the presenter saves the comment after the last one.
        if (imagePaths.isEmpty()) {
            // Only the direct path opens the wait dialog in this method; the picture path calls
            // getStsToken without doing so.
            showLoading(false);
            // The last argument is null when no picture was chosen.
            getPresenter().saveOrderEvaluate(goodsOrderNo, goodsItem, desc, logistics, service, content, null);
        } else {
            // The argument order differs from saveOrderEvaluate: the paths and the content come
            // first and the order number third.
            getPresenter().getStsToken(imagePaths, content, goodsOrderNo, goodsItem, desc, logistics, service);
        }
    }

    @Override
    public void updateView(ArrayList<String> list) {
        imagePaths = list;
        // initPicAdapter builds the section from the new list, and setAdapters swaps out all
        // previous sub-adapters.
        List<DelegateAdapter.Adapter> adapters = getPresenter().initPicAdapter(list);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Asks whether to take a photo or pick from the album; both answer with request code 101.
     */
    @Override
    public void showDialog() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera; any other item is the album.
                        if (which == 0) {
                            Intent intent = new Intent(OrderEvaluateActivity.this, CameraActivity.class);
                            intent.putExtra("isforResult", true);
                            intent.putExtra("camera_type", 1);
                            startActivityForResult(intent, REQUEST_PICTURE);
                        } else {
                            // maxSelectable is the presenter's limit minus the pictures already
                            // chosen: with a limit of 6 and 2 chosen, up to 4 more can be picked.
                            Matisse.from(OrderEvaluateActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .addFilter(new ImageSizeFilter(32, 32, 5 * 1024 * 1024))
                                    .maxSelectable(getPresenter().getPicMaxSize() - imagePaths.size())
                                    .setOnSelectedListener(new ImageSelectCallback());
                            // The Matisse chain above only sets picker options; the album screen
                            // is the app's MatisseActivity, started by hand with the same request
                            // code.
                            Intent intent = new Intent(OrderEvaluateActivity.this, MatisseActivity.class);
                            intent.putExtra("isInsert", false);
                            intent.putExtra("isforResult", true);
                            startActivityForResult(intent, REQUEST_PICTURE);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled results and results without data are ignored.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Both screens must return their paths under this key, or nothing is added.
        List<String> paths = data.getStringArrayListExtra("extra_result_selection_path");
        if (paths != null) {
            // Paths are appended to the current list with no count check here; the album's limit
            // comes only from maxSelectable.
            imagePaths.addAll(paths);
            updateView(imagePaths);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Opens a wait dialog with the submit text; in this class, only showError dismisses it.
        WaitDialog.show(this, getString(R.string.submit));
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        WaitDialog.dismiss();
        // A null or empty message closes the dialog without a toast.
        if (errorMsg != null && errorMsg.length() > 0) {
            showToast(errorMsg);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }
}
