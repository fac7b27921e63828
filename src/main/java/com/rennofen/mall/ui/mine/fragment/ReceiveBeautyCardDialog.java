/*
 * Shows the gift cards that friends sent, taken from a serialized BeautyCardListModel in the
 * arguments, and lets the user accept all of them at once. initView fills the texts with sums over
 * the records, stacks the senders' avatars and shows one record's remark. The submit button goes
 * through ReceiveCardClickListener to receiveCards, which posts every record's order number in one
 * JSON body. On code "0" it opens BeautyCardActivity with isShowMsg set; otherwise it shows the
 * server message as a toast, and the dialog closes in both cases.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.model.mine.BeautyCardListModel;
import com.rennofen.mall.model.mine.BeautyCardRecodeModel;
import com.rennofen.mall.ui.mine.activity.BeautyCardActivity;
import com.rennofen.mall.util.AppUtils2;
import com.rennofen.mall.weight.PileAvertView;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ReceiveBeautyCardDialog extends BaseDialogFragment {

    private static final String KEY_BEAUTY_CARD_DATA = "KEY_DATA";

    @BindView(R.id.iv_head)
    PileAvertView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tips_money)
    TextView tv_tips_money;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_blessing)
    TextView tv_blessing;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    /**
     * Set only in initView from the arguments; receiveCards reads it again, so it needs initView
     * to have run with arguments.
     */
    private BeautyCardListModel cardListModel;

    public static ReceiveBeautyCardDialog newInstance(BeautyCardListModel cardListModel) {
        ReceiveBeautyCardDialog dialog = new ReceiveBeautyCardDialog();
        dialog.setOutCancel(false);
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAUTY_CARD_DATA, cardListModel);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_receive_card;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initData(@Nullable Bundle saveInstanceState) {
    }

    @Override
    public void initView(@Nullable Bundle saveInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // Read here rather than in initData, because this method also fills the bound views.
        cardListModel = (BeautyCardListModel) arguments.getSerializable(KEY_BEAUTY_CARD_DATA);
        bt_submit.setOnClickListener(new ReceiveCardClickListener(this));
        List<BeautyCardRecodeModel> list = cardListModel.getContent();

        // The card count sums getCounts and the total sums getMoney, so two records with counts 1
        // and 2 give a count of 3, whatever their amounts.
        tv_total_money.setText("¥" + getTotalMoney(list));
        tv_tips_money.setText(String.format("赠送给你了%d张美域通礼品卡\n总价值¥%d ", getTotalCount(list), getTotalMoney(list)));
        iv_head.setAvertImages(getAvatarUrls(list), 3);

        // Exactly one record shows its giver's name; two or more records show the generic friends
        // label.
        if (list.size() == 1) {
            tv_name.setText(String.format("好友(%s)", list.get(0).getGiveName()));
        } else {
            tv_name.setText("你的好友们");
        }

        // One record's remark is chosen by the index that AppUtils2.randomInt returns for the list
        // size.
        tv_blessing.setText(list.get(AppUtils2.randomInt(list.size())).getRemark());
    }

    public int getTotalCount(List<BeautyCardRecodeModel> list) {
        int count = 0;
        for (BeautyCardRecodeModel model : list) {
            count += model.getCounts();
        }
        return count;
    }

    public int getTotalMoney(List<BeautyCardRecodeModel> list) {
        int totalMoney = 0;
        for (BeautyCardRecodeModel model : list) {
            // Each amount is cast to int before it is added, so records of 9.9 and 9.9 sum to 18.
            totalMoney += (int) model.getMoney();
        }
        return totalMoney;
    }

    public List<String> getAvatarUrls(List<BeautyCardRecodeModel> list) {
        List<String> urls = new ArrayList<>();
        // Keeps the record order, so the avatar stack follows the list order.
        for (BeautyCardRecodeModel model : list) {
            urls.add(model.getGiveAvatarUrl());
        }
        return urls;
    }

    @Override
    public MvpPresenter createPresenter() {
        // A plain BasePresenter is enough, since receiveCards calls the API directly.
        return new BasePresenter<>();
    }

    public void receiveCards() {
        List<String> orderNos = new ArrayList<>();
        for (BeautyCardRecodeModel model : cardListModel.getContent()) {
            orderNos.add(model.getOrderNo());
        }
        // The order numbers keep the list order and go out together in one JSON body.
        RequestBody body = ApiRequests.toJsonBody(orderNos);
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().receiveBeautyCard(body), getLifecycleProvider(), new SimpleCallback<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                // The code is compared as a string.
                if (baseModel.getCode().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShowMsg", true);
                    com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, BeautyCardActivity.class);
                } else {
                    ToastUtils.showShort(baseModel.getMsg());
                }
                // Runs after both branches, so success and refusal both close the dialog; only
                // onNext is overridden here.
                ReceiveBeautyCardDialog.this.dismiss();
            }
        });
    }
}
