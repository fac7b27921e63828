/*
 * Shows a ticket's order code as a 416 by 416 QR image and as text in a dialog, then polls the
 * server for that ticket until its status is 2. At that point it opens the card receive result
 * screen with the returned ticket and closes. The ticket arrives through the "data" argument set
 * by newInstance and is read in initData. It is kept in a field so the polling function can read
 * its order number on each tick. The poll's Disposable is shared: the observer stores it on
 * subscribe, and onDismiss disposes it so polling stops however the dialog is closed.
 */
package com.rennofen.mall.ui.life.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.model.life.LifeCardTicketModel;
import com.rennofen.mall.util.QRUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class LifeUserTicketsDialog extends BaseDialogFragment {

    @BindView(R.id.iv_qr)
    ImageView    ivQr;
    @BindView(R.id.tv_qr_number)
    TextView     tvQrNumber;

    /**
     * Set in onSubscribe and null until polling starts, so both places that dispose it check for
     * null first.
     */
    private Disposable disposable;
    private LifeCardTicketModel ticket;

    public static LifeUserTicketsDialog newInstance(LifeCardTicketModel ticket) {
        LifeUserTicketsDialog dialog = new LifeUserTicketsDialog();
        Bundle                bundle = new Bundle();
        bundle.putSerializable("data", ticket);
        dialog.setArguments(bundle);
        dialog.setOutCancel(true);
        return dialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments there is no ticket to show, so the dialog dismisses itself and polling
        // never starts.
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return;
        }
        ticket = (LifeCardTicketModel) arguments.getSerializable("data");
        // The QR content and the text below it both come from the ticket's order shop order code,
        // and polling starts only after both views are filled.
        Bitmap orderQr = QRUtils.getInstance().createQrBitmap(ticket.getLifeOrderShop().getOrderCode(), 416, 416);
        ivQr.setImageBitmap(orderQr);
        tvQrNumber.setText(ticket.getLifeOrderShop().getOrderCode());
        pollTicketStatus();
    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_ticket;
    }


    @OnClick(R.id.iv_close)
    public void onWeightClick(View view) {
        //关闭
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Disposing here, before super, stops the interval and any pending request so no response
        // is handled after the dialog is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDismiss(dialog);
    }

    /**
     * 轮询卡券状态
     */
    private void pollTicketStatus() {
        // The first tick comes after 100 ms, then one every 500 ms. concatMap waits for each
        // request to finish before starting the next, so a slow response delays later polls
        // instead of overlapping them. retry with no limit resubscribes from the start on any
        // error, so failed requests restart the interval rather than reaching onError.
        Observable.interval(100, 500, TimeUnit.MILLISECONDS)
                .concatMap(new Function<Long, ObservableSource<BaseModel<LifeCardTicketModel>>>() {
                    @Override
                    public ObservableSource<BaseModel<LifeCardTicketModel>> apply(Long aLong) throws Exception {
                        return ApiRequests.getApiService().getLifeCardTicket(ticket.getOrderNo());
                    }
                })
                .retry()
                .subscribe(new Observer<BaseModel<LifeCardTicketModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseModel<LifeCardTicketModel> tBaseModel) {
                        // A null response or a code other than "0" is ignored and polling simply
                        // continues.
                        if (tBaseModel == null || !"0".equals(tBaseModel.getCode())) {
                            return;
                        }

                        LifeCardTicketModel data = tBaseModel.getData();
                        // On status 2 the subscription is disposed before navigating, so later
                        // ticks cannot open the result screen a second time.
                        if (data != null && (data.getStatus() == 2 || data.getStatus() == 2)) {
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            ARouter.getInstance().build("/life/card_receive_result")
                                    .withSerializable("data", data)
                                    .navigation();
                            dismiss();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
