/*
 * Lists mobiles to give a beauty card to. The adapter is built once, in initView, on the
 * presenter's getMaillistMode list. With isHistory, getGiveMobile fills that list from earlier
 * gifts. Otherwise readContacts queries the phone's contacts, hands them to setMaillistMode, and
 * the adapter is refreshed right away. Tapping a row posts its mobile and closes the page.
 */
package com.rennofen.mall.ui.mine.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.BeauthContactsContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.MailListModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：美容卡赠送的联系人. With "isHistory" the mobiles given to before, else the phone's
 * contacts; the picked mobile goes to the giving dialog ("TAG_BEAUTY_PHONE") and the page closes.
 */
@Route(path = "/mine/BeautyContactsActivity")
public class BeautyContactsActivity extends BaseTopActivity<BeauthContactsContract.View, BeauthContactsContract.Presenter>
        implements BeauthContactsContract.View {

    CommonTitleBar titlebar;
    RecyclerView recyclerView;

    /**
     * Created on the list getMaillistMode returns at initView time; showContent only notifies it,
     * so rows must already be in that list.
     */
    private BaseAdapter<MailListModel> adapter;
    /**
     * Read in initView before the title is set, so it picks both the title and the data source for
     * the page's lifetime.
     */
    private boolean isHistory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_contacts;
    }

    @NonNull
    @Override
    public BeauthContactsContract.Presenter createPresenter() {
        return new BeauthContactsContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        isHistory = getIntent().getBooleanExtra("isHistory", false);
        titlebar.getCenterTextView().setText(isHistory ? R.string.beauty_contacts_history : R.string.beauty_contacts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseAdapter<MailListModel>(getPresenter().getMaillistMode(), R.layout.adapter_beauty_contacts) {
            @Override
            protected void convert(BaseHolder holder, MailListModel data) {
                holder.setText(R.id.tv_name, data.getName());
                holder.setText(R.id.tv_mobile, data.getMobile());
            }
        };
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<MailListModel>() {
            @Override
            public void onItemClick(View view, int viewType, MailListModel data, int position) {
                // The mobile is posted before finish, so the giving dialog receives it as this
                // page closes; only one pick is made per visit.
                RxBus.get().post("TAG_BEAUTY_PHONE", data.getMobile());
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // History comes from the presenter, which gets pullToRefresh. Contacts are read on the
        // calling thread and shown at once with null data.
        if (isHistory) {
            getPresenter().getGiveMobile(pullToRefresh);
        } else {
            getPresenter().setMaillistMode(readContacts());
            showContent(pullToRefresh, null);
        }
    }

    /**
     * The phone's contacts with a number, digits only and without the country code (+86 or 0086); the contacts permission was asked before.
     */
    private List<MailListModel> readContacts() {
        List<MailListModel> contacts = new ArrayList<>();
        // The projection fixes the column order, so name is read at index 0 and number at index 1.
        // Phone rows are one per number, so a contact with two numbers appears twice.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // A null cursor gives an empty list, so the page shows no rows.
        if (cursor == null) {
            return contacts;
        }
        while (cursor.moveToNext()) {
            MailListModel contact = new MailListModel();
            contact.setName(cursor.getString(0));
            // Non-digits are dropped, then a leading 86 or 0086 is removed only when 11 digits
            // starting with 1 follow. For example, +86 138-0013-8000 becomes 13800138000, while
            // 075512345678 stays as it is.
            contact.setMobile(cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[^0-9]", "").replaceFirst("^(00)?86(?=1\\d{10}$)", ""));
            contacts.add(contact);
        }
        // Closed once every row has been copied into contacts.
        cursor.close();
        return contacts;
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        // The data argument is ignored: both loadData paths pass results through the presenter's
        // list, and this only redraws it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
    }
}
