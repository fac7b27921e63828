/*
 * Lists the saved addresses with pull-to-refresh and a load-state overlay, rebuilding the adapter
 * each time the presenter delivers a list through showContent. A row can be made the default, with
 * the local flags updated at once and the presenter told the id. A row can be deleted after a
 * confirm dialog, or opened in AddressEditActivity together with the gift package and jumpType,
 * while the add row opens the same editor empty. In jumpType 1 or 2 the editor is started plainly,
 * otherwise for result with request code 1000, and this screen finishes either way. Leaving
 * through back or the title bar's left action sets result code 1000.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.AddressManageContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.ui.cart.adapter.AddressManageAdapter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

@Deprecated
public class AddressManageActivity extends BaseTopActivity implements AddressManageContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Replaced on every non-empty list and null until the first one arrives.
     */
    private AddressManageAdapter adapter;
    /**
     * Read from "jumpAddressEditType" and forwarded unchanged to the editor. It stays 0 when the
     * extras are absent.
     */
    private int jumpType = 0;
    private GiftPackageListModel giftPackage;


    @NonNull
    @Override
    public AddressManageContract.Presenter createPresenter() {
        return new AddressManageContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addressmanage;
    }

    @Override
    public void showFamilyLayout() {

    }

    @Override
    public void showNormalLayout() {

    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Left actions set result 1000 before finishing, matching onBackPressed, while right
        // actions go to onTitleBarRightClick.
        setTitleBarClick(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON||action == CommonTitleBar.ACTION_LEFT_TEXT) {  //返回键
                    setResult(1000);
                    finish();
                }
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON||action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    onTitleBarRightClick(v, action, extra);
                }
            }
        });
        setRefreshLayout(refreshLayout);
        // The whole list comes in one request, so only pull-to-refresh is enabled.
        setEnableLoadMore(false);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // A tap on the empty or error overlay re-requests the list.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(false);
            }
        }, App.getInstance().getLoadConvertor());

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views for view type 0 in a pool owned by this list.
        viewPool.setMaxRecycledViews(0, 10);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Stale rows are cleared before the list is fetched again.
        if (adapter != null) {
            adapter.getInfos().clear();
            adapter.notifyDataSetChanged();
        }
        loadData(false);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        giftPackage = (GiftPackageListModel) extras.getSerializable("giftPackageBean");
        jumpType = extras.getInt("jumpAddressEditType");
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // State 1 is shown while loading, state 2 for an empty list or an error, and state 4 when
        // rows are shown.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(final boolean pullToRefresh, final List<AddressModel> data) {
        // A null or empty list shows the same state as an error.
        if (data == null || data.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            // The listener captures this call's data, so position always indexes the list the
            // adapter was built from.
            adapter = new AddressManageAdapter(data, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    switch (view.getId()) {
                        case R.id.cb_check://选为默认
                            // Tapping an already-default row does nothing. For example, with row 0
                            // as the default, tapping row 2 sets row 2 to 1, sends its id, sets
                            // rows 0 and 1 to 0, and redraws.
                            if (!data.get(position).isDefault()) {
                                data.get(position).setIsDefault(1);
                                ((AddressManageContract.Presenter) getPresenter()).updateAddressDefault(data.get(position).getId());
                                for (int i = 0; i < data.size(); i++) {
                                    AddressModel model = data.get(i);
                                    if (i != position) {
                                        model.setIsDefault(0);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case R.id.tv_del://删除
                            // Deletion is sent only from the confirm button. Cancel does nothing,
                            // and the dialog can also be dismissed.
                            com.kongzue.dialog.v2.SelectDialog.show(getContextActivity(), getString(R.string.tips),
                                    getString(R.string.delete_address), getString(R.string.sure), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ((AddressManageContract.Presenter) getPresenter()).delAddress(data.get(position));
                                        }
                                    }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).setCanCancel(true);
                            break;
                        case R.id.tv_edit://编辑
                            // tv_edit and ll_edit build the same bundle, so editing behaves the
                            // same from either view.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("giftPackageBean", giftPackage);
                            bundle.putInt("jumpAddressEditType", jumpType);
                            bundle.putSerializable("addressModel", data.get(position));
                            if (jumpType == 1 || jumpType == 2) {
                                ActivityUtils.startActivity(bundle, getContextActivity(), AddressEditActivity.class);
                            } else {
                                ActivityUtils.startActivityForResult(bundle, getContextActivity(), AddressEditActivity.class, 1000);
                            }
                            finish();
                            break;
                        case R.id.ll_edit:  //编辑
                            bundle = new Bundle();
                            bundle.putSerializable("giftPackageBean", giftPackage);
                            bundle.putInt("jumpAddressEditType", jumpType);
                            bundle.putSerializable("addressModel", data.get(position));
                            if (jumpType == 1 || jumpType == 2) {
                                ActivityUtils.startActivity(bundle, getContextActivity(), AddressEditActivity.class);
                            } else {
                                ActivityUtils.startActivityForResult(bundle, getContextActivity(), AddressEditActivity.class, 1000);
                            }
                            finish();
                            break;
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
        // Runs on both the empty and filled branches, so the refresh spinner always stops.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(boolean pullToRefresh, int errCode, String errCodeMsg) {
        showLoadWithConvertor(2);
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((AddressManageContract.Presenter) getPresenter()).getAddressList();
    }

    @OnClick({R.id.rl_add})
    public void onWidgtClick(View view) {
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // The editor opens without an addressModel, so it stays in new-address mode.
        if (view.getId() == R.id.rl_add) {
            //跳转到添加收获地址
            if (jumpType == 1 || jumpType == 2) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("giftPackageBean", giftPackage);
                bundle.putInt("jumpAddressEditType", jumpType);
                ActivityUtils.startActivity(bundle, this, AddressEditActivity.class);
            } else {
                ActivityUtils.startActivityForResult(this, AddressEditActivity.class, 1000);
            }
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the returning screen set code 1000, which the editor's default save
        // path does.
        if (resultCode == 1000) {
            loadData(false);
        }
    }


    @Override
    public void onBackPressed() {
        setResult(1000);
        finish();
        super.onBackPressed();
    }
}
