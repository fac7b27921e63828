/*
 * Loads the user's bound bank cards and turns them into list adapters for a vlayout-based screen.
 * findBankCardInfo first stores the screen mode and available balance in the presenter, then
 * requests the card list tied to the view's lifecycle and passes the result or error to the view.
 * The view is then expected to call initModuleAdapter with that list, which returns exactly one
 * adapter: a single "no card" row or one row per card. Row clicks read the stored mode and
 * balance, so findBankCardInfo must run before any card row is tapped.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.BankCardModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.mine.activity.BankCardInfoActivity;
import com.rennofen.mall.ui.mine.activity.BindBankCardNumberActivity;
import com.rennofen.mall.ui.mine.activity.WithdrawalActivity;
import com.blankj.utilcode.util.ActivityUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：绑定银行卡契约类
 */
public class BindBankCardContract {

    public interface View extends BaseLceView<List<BankCardModel>> {
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Screen mode saved by findBankCardInfo; the card row click handler reads it to choose
         * between the card-detail screen (value 1) and the withdrawal screen (any other value).
         */
        int type;
        /**
         * Balance saved by findBankCardInfo and forwarded as the "usableBalance" extra only when a
         * card row opens the withdrawal screen.
         */
        double usableBalance;
        /**
         * Both fields are assigned before the request starts, so they hold the latest call's
         * values even if the request fails.
         */
        public void findBankCardInfo(int type, double usableBalance) {
            this.type = type;
            this.usableBalance = usableBalance;
            ApiRequests.getHttpManager().requestWithLifecycle(
                    ApiRequests.getApiService().findBankCardInfo(),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<BankCardModel>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<BankCardModel>> model) {
                            // The card list from the response goes to the view unchanged; it may
                            // be null, which initModuleAdapter treats like an empty list.
                            getView().showContent(false, model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(false, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }
            );
        }


        /**
         * The returned list always holds exactly one adapter, chosen by whether any cards exist.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<BankCardModel> bankCardModels) {
            List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
            // A null list and an empty list both take the placeholder branch, so the card adapter
            // is never built with zero items.
            if (bankCardModels == null || bankCardModels.size() == 0) {
                mAdapters.add(initOneCardNull());
            } else {
                mAdapters.add(initOneCard(bankCardModels));
            }
            return mAdapters;
        }


        // 初始化已绑定银行卡适配器
        public BaseDelegateAdapter initOneCard(final List<BankCardModel> bankCardModels) {
            // The item count equals the number of cards, so each position maps directly to
            // bankCardModels.get(position).
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_bankcard, bankCardModels.size(), 9) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView) holder.getView(R.id.tv_cardName)).setText(bankCardModels.get(position).getOpenBank());

                    // Masks the card number by keeping its first and last four characters and
                    // replacing each character between them with an asterisk.
                    String str = bankCardModels.get(position).getCardNumber();
                    StringBuffer stringBuffer = new StringBuffer("");
                    // Appends length minus 8 asterisks; for "6222021234567890" (16 chars) that is
                    // 8, giving "6222********7890", and a number of 8 characters or fewer gets
                    // none.
                    for (int i = 0; i < str.length() - 8; i++) {
                        stringBuffer.append("*");
                    }

                    ((TextView) holder.getView(R.id.tv_balance)).setText(str.substring(0, 4) + stringBuffer + str.substring(str.length() - 4, str.length()));

                    holder.getItemView().setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            // Mode 1 opens the detail screen with the tapped card; any other mode
                            // opens withdrawal with the card and the stored balance.
                            if (type == 1) {
                                Intent intent = new Intent(getView().getContextActivity(), BankCardInfoActivity.class);
                                intent.putExtra("bankCardModel", bankCardModels.get(position));
                                getView().getContextActivity().startActivity(intent);
                            } else {
                                Intent intent = new Intent(getView().getContextActivity(), WithdrawalActivity.class);
                                intent.putExtra("bankCardModel", bankCardModels.get(position));
                                intent.putExtra("usableBalance", usableBalance);

                                getView().getContextActivity().startActivity(intent);
                            }

                        }
                    });
                }
            };
        }

        // 初始化未绑定银行卡适配器
        public BaseDelegateAdapter initOneCardNull() {
            // Count 1 gives a single placeholder row whose click opens the card-number entry
            // screen to bind a new card.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_bankcard_null, 1, 8) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.getItemView().setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {

                            ActivityUtils.startActivity(getView().getContextActivity(), BindBankCardNumberActivity.class);
                        }
                    });
                }
            };
        }
    }
}
