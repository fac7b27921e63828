/*
 * Screen that lets the user search for a store by code and submit it to be bound to a shop code,
 * while showing how many stores can still be bound. The presenter reports back through the View
 * callbacks: showAmShopCodeCount fills the counter, showContent passes the found store to
 * showStoreDetails, and showError turns error codes into toasts. Bind and unbind results arrive as
 * RxBus events on the main thread. A bind success reloads the count and returns the screen to its
 * counter-only state. storeDetails and bindRequests are assigned only inside showStoreDetails.
 */
package com.rennofen.mall.ui.estore.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreBindOfflineStoreContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.AmShopCodeModel;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.estore.AmStoreBindReq;
import com.rennofen.mall.ui.estore.fragment.EStoreShareFragment;
import com.rennofen.mall.ui.estore.fragment.EStoreUpGoodsVerificationFragment;
import com.rennofen.mall.util.HtmlUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/estore/bind_store")
public class EStoreBindOfflineStoreActivity extends BaseTopActivity<EStoreBindOfflineStoreContract.View, EStoreBindOfflineStoreContract.Presenter>
        implements EStoreBindOfflineStoreContract.View {

    /**
     * Used in the count query, the bind request, the verification and share dialogs, and the
     * unbind screen that the title bar opens.
     */
    @Autowired
    String shopCode;
    /**
     * Used only to decide whether sharing opens after a bind. A null or empty name skips the share
     * dialog.
     */
    @Autowired
    String shopName;
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_search)
    EditText mEditSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Root adapter of the list. showStoreDetails swaps in a single store sub-adapter, and a bind
     * success clears it.
     */
    private DelegateAdapter adapter;
    /**
     * The most recent non-null search result. Submit hands it to the verification fragment.
     */
    private StoreDetailsEntity storeDetails;
    /**
     * Rebuilt with exactly one request each time a store is shown, and cleared after a bind
     * succeeds.
     */
    private List<AmStoreBindReq> bindRequests;
    /**
     * Total minus the bound count, floored at zero. Closing the success dialog finishes the
     * activity when this value is zero or less.
     */
    private int unboundCount;

    @NonNull
    @Override
    public EStoreBindOfflineStoreContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean refresh, StoreDetailsEntity data) {
        showStoreDetails(refresh, data);
    }

    @Override
    public void showLoading(boolean show) {
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // The right text of the title bar opens the unbind screen for the same shopCode.
        titleBar.getRightTextView().setOnClickListener(new UnbindStoreClickListener(this));
        setupRecyclerView();
        // Only the keyboard's search action is consumed, and it returns true. A blank or
        // whitespace-only query shows a toast instead of searching. Any other action returns false
        // and is left to default handling.
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(mEditSearch.getText().toString().trim())) {
                    showToast("");
                } else {
                    searchStore();
                }
                return true;
            }
            return false;
        });
    }

    private void searchStore() {
        // Hides the soft keyboard before the query so that the result is not covered. The
        // presenter receives the trimmed code with refresh set to true.
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mEditSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        getPresenter().getStoreListByStoreCode(true, mEditSearch.getText().toString().trim());
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // Opens the verification dialog with the shop code and the store last found by search.
            EStoreUpGoodsVerificationFragment.newInstance(
                    shopCode, storeDetails)
                    .show(getSupportFragmentManager());
        }
    }

    private void setupRecyclerView() {
        // A VirtualLayoutManager with a DelegateAdapter lets presenter-built sub-adapters be
        // swapped in as a whole. Item animations are turned off. A dedicated pool keeps at most
        // two recycled views of view type 0.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 2);
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The refresh flag is ignored. Every load only asks for the bound count for shopCode, and
        // the answer arrives in showAmShopCodeCount.
        getPresenter().findByAmShopCount(shopCode);
    }

    @NonNull
    public EStoreBindOfflineStoreContract.Presenter newPresenter() {
        return new EStoreBindOfflineStoreContract.Presenter();
    }

    @Override
    public void showAmShopCodeCount(AmShopCodeModel amShopCodeModel) {
        // For example, total "10" with 3 bound gives 7, and total "2" with 5 bound gives -3, which
        // the next line raises to 0. A total that is not an integer string makes parseInt throw
        // NumberFormatException.
        unboundCount = (Integer.parseInt(amShopCodeModel.getTotalCount()))
                - amShopCodeModel.getAmShopCodeCount();
        unboundCount = unboundCount < 0 ? 0 : unboundCount;
        // Formats the count resource with the wrapped remaining and total values, then parses the
        // result as HTML so that the wrapped markup is rendered.
        mTvCount.setText(Html.fromHtml(
                StringUtils.getString(R.string.estore_offline_bind_count,
                HtmlUtils.wrap("", String.valueOf(unboundCount)),
                HtmlUtils.wrap("", amShopCodeModel.getTotalCount()))
        ));
    }

    public void showStoreDetails(boolean refresh, StoreDetailsEntity details) {
        // A null result leaves the screen and the previously found store unchanged.
        if (details == null) return;
        this.storeDetails = details;
        // Switches to the found-store state by hiding the counter, giving the list a white
        // background and enabling submit. showBindSuccessDialog reverses each of these steps.
        mTvCount.setVisibility(View.GONE);
        recyclerView.setBackgroundResource(R.drawable.bg_bind_store_ffffff);
        btnSubmit.setBackgroundResource(R.color.color_C8A063);
        btnSubmit.setEnabled(true);
        // The presenter builds a sub-adapter from a one-element list. setAdapters replaces any
        // earlier store view instead of appending to it.
        DelegateAdapter.Adapter storeView = getPresenter().initStoreListView(Collections.singletonList(details));
        adapter.setAdapters(Collections.singletonList(storeView));
        storeView.notifyDataSetChanged();
        // The single request links shopCode with the store's id and name and with the logged-in
        // member's id.
        bindRequests = new ArrayList<>();
        AmStoreBindReq req = new AmStoreBindReq();
        req.setAmShopCode(shopCode);
        req.setStoreId(details.getStoreInfoId());
        req.setStoreName(details.getStoreName());
        req.setMemberId(UserSpHelper.getUser().getId());
        bindRequests.add(req);
    }

    @Override
    public void showError(boolean refresh, int code, String msg) {
        // Codes 1044 and 1045 each get their own fixed toast. Any other code shows the message
        // from the response.
        if (code == 1044) {
            showToast("");
        } else if (code == 1045) {
            showToast("");
        } else {
            showToast(msg);
        }
    }

    public void showBindSuccessDialog() {
        // Requests a fresh count first, then restores the counter-only state. The list is cleared
        // and relaid out, the requests are dropped, and submit is greyed out and disabled so the
        // same store cannot be submitted again until a new search.
        loadData(true);
        mTvCount.setVisibility(View.VISIBLE);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.transparent));
        adapter.clear();
        recyclerView.requestLayout();
        bindRequests.clear();
        btnSubmit.setBackgroundResource(R.color.color_999999);
        btnSubmit.setEnabled(false);
        // setCanCancel(false) means the dialog can only be left through the share button or the
        // close button.
        com.kongzue.dialog.v2.SelectDialog.show(this, getString(R.string.pickup_success_title),
                getString(R.string.estore_offline_bind_success_hint),
                getString(R.string.share_store),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //分享的点击事件
                        if (!TextUtils.isEmpty(shopName)) {
                            // Sharing opens only when a shop name was passed in, and it uses the
                            // logged-in user's avatar URL.
                            EStoreShareFragment.newInstance(shopCode, shopName, UserSpHelper.getUser().getAvatarUrl())
                                    .show(getSupportFragmentManager());
                        }
                    }
                },
                getString(R.string.share_close),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Leaves the screen when no bindable stores remain. Otherwise the user
                        // stays and can search for the next store.
                        if (unboundCount <= 0) finish();
                    }
                }).setCanCancel(false);
    }

    /**
     * Handles the bind-success bus event on the main thread. The message payload is ignored.
     */
    @Subscribe(tags = {@Tag("TAG_ESTORE_STORE_BIND_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void bindSuccess(String msg) {
        showBindSuccessDialog();
    }

    @Subscribe(tags = {@Tag("TAG_ESTORE_STORE_UNBIND_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void unbindSuccess(String msg) {
        // After an unbind event, only the count is reloaded, and the list state stays as it is.
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_estore_bind_offline_store;
    }
}
