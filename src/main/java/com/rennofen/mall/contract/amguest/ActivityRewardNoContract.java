/*
 * Builds the reward list screen for guest activities. The presenter pages reward records from the
 * API and hands each page to the view, then turns the records into vlayout adapters, one header
 * and one detail card per record. The view shows loading, content or error through its BaseLceView
 * callbacks and supplies the FragmentManager for the description dialog. The presenter's state
 * field is set through setState before binding, and it decides the header text, the gray styling
 * and whether the card's click actions are wired. The state passed to getAmkRewardList only goes
 * into the request.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.rennofen.mall.model.amguest.AMGuestActivityModel;
import com.rennofen.mall.ui.amguest.activity.PrizeCenterActivity;
import com.rennofen.mall.ui.amguest.fragment.ActivityExplainFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActivityRewardNoContract {


    /**
     * Every method reaches the screen through getView() for context and callbacks, so calls rely
     * on a view being attached.
     */
    public static class Presenter extends BasePresenter<View> {
        /**
         * Used only while binding rows. A value of 2 selects the activity_ing header text, and 3
         * grays the card and sets no click listeners. Any other value shows activity_end and keeps
         * the listeners. It is read when a row binds, so a change shows on the next rebind.
         */
        int state;

        public void setState(int state) {
            this.state = state;
        }

        /**
         * The page last requested, starting at 1; each load-more moves it by one, as
         * getAmkRewardList shows.
         */
        int pageNo = 1;

        /**
         * Makes two adapters per record, header first, so n records give 2n adapters in list
         * order. For example, 3 records give top0, item0, top1, item1, top2, item2. A null list
         * yields an empty list, just as an empty one does.
         */
        public List<DelegateAdapter.Adapter> initAdapter(List<AMGuestActivityModel> data) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (data == null) {
                return adapters;
            }
            for (int i = 0; i < data.size(); i++) {
                AMGuestActivityModel model = data.get(i);
                adapters.add(initTop(model));
                adapters.add(initItem(model));
            }
            return adapters;
        }

        /**
         * Builds the header row as an adapter with a 1dp bottom margin that separates it from the
         * detail card below. The anonymous class captures the model, so this adapter always shows
         * that one record.
         */
        public BaseDelegateAdapter initTop(final AMGuestActivityModel model) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setMargin(0, 0, 0, SizeUtils.dp2px(1));
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_rewardno_top, 1, 9) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int i) {
                    super.onBindViewHolder(holder, i);
                    ((TextView) holder.getView(R.id.tv_time)).setText(model.getRewardDay());
                    // Reads the presenter field at bind time, not when the adapter was built.
                    if (state == 2) {
                        ((TextView) holder.getView(R.id.tv_state)).setText(getView().getContextActivity().getString(R.string.activity_ing));
                    } else {
                        ((TextView) holder.getView(R.id.tv_state)).setText(getView().getContextActivity().getString(R.string.activity_end));
                    }
                }
            };
        }

        public BaseDelegateAdapter initItem(final AMGuestActivityModel model) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_rewardno_item, 1, 1) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int i) {
                    super.onBindViewHolder(holder, i);
                    ((TextView) holder.getView(R.id.tv_title)).setText(model.getActTitle());
                    TextView tvDesc = holder.getView(R.id.tv_desc);
                    TextView tvTargetTitle = holder.getView(R.id.tv_target_title);
                    TextView tvTarget = holder.getView(R.id.tv_target);
                    TextView tvRankTitle = holder.getView(R.id.tv_rank_title);
                    TextView tvRank = holder.getView(R.id.tv_rank);
                    TextView tvReward = holder.getView(R.id.tv_reward);
                    LinearLayout llReward = holder.getView(R.id.ll_reward);
                    ImageView ivPrize = holder.getView(R.id.iv_prize);
                    TextView tvReceive = holder.getView(R.id.tv_receive);

                    // Only act types 1, 2 and 3 set the target line; for any other value both
                    // target views keep whatever text they already hold.
                    switch (model.getActType()) {
                        case 1://直推达标
                            tvTargetTitle.setText(getView().getContextActivity().getString(R.string.reward_pushdirect));
                            tvTarget.setText(getView().getContextActivity().getString(R.string.reward_ming, model.getRecomNum()));
                            break;
                        case 2://销售达标
                            tvTargetTitle.setText(getView().getContextActivity().getString(R.string.reward_sales));
                            tvTarget.setText(getView().getContextActivity().getString(R.string.reward_yuan, model.getSalesVolume()));
                            break;
                        case 3://等级奖励
                            tvTargetTitle.setText(getView().getContextActivity().getString(R.string.reward_level));
                            // Levels 1 to 3 each pick one level name and insert it into the
                            // activity_level_num format. Any other level leaves the target text
                            // unchanged.
                            switch (model.getCurrentLevel()) {
                                case 1:
                                    tvTarget.setText(getView().getContextActivity().getString(R.string.activity_level_num, getView().getContextActivity().getString(R.string.platinum_amguest)));
                                    break;
                                case 2:
                                    tvTarget.setText(getView().getContextActivity().getString(R.string.activity_level_num, getView().getContextActivity().getString(R.string.crystal_amguest)));
                                    break;
                                case 3:
                                    tvTarget.setText(getView().getContextActivity().getString(R.string.activity_level_num, getView().getContextActivity().getString(R.string.diamond_amguest)));
                                    break;
                            }
                            break;
                    }

                    if (model.isRankAct())  //排行榜
                    {
                        // A rank above zero is printed with the same reward_ming format used for
                        // the direct-referral count. A rank of zero or below shows the
                        // activity_market_no text instead.
                        if (model.getCurrentRank() > 0) {
                            tvRank.setText(tvRank.getResources().getString(R.string.reward_ming, model.getCurrentRank()));
                        } else {
                            tvRank.setText(tvRank.getResources().getString(R.string.activity_market_no));
                        }
                    } else {
                        // Non-ranked activities hide both the rank label and its value with GONE,
                        // so they take no space in the card.
                        tvRankTitle.setVisibility(android.view.View.GONE);
                        tvRank.setVisibility(android.view.View.GONE);
                    }

                    // Type 1 shows the SKU count and type 2 the reward money. Any other type
                    // leaves the reward text unchanged.
                    if (model.getRewardType() == 1) {//奖品类型：1-商品 2-现金
                        tvReward.setText(tvReward.getResources().getString(R.string.activity_goods, model.getSkuNum()));
                    } else if (model.getRewardType() == 2) {
                        tvReward.setText(tvReward.getResources().getString(R.string.activity_money, model.getRewardMoney()));
                    }

                    // In this state the card is dimmed and no click listeners are set here.
                    // tvReward's color is set twice, and the later color_999999 is the one that
                    // stays.
                    if (state == 3) {//活动结束
                        tvDesc.setTextColor(tvDesc.getResources().getColor(R.color.color_666666));
                        tvTargetTitle.setTextColor(tvDesc.getResources().getColor(R.color.color_666666));
                        tvTarget.setTextColor(tvDesc.getResources().getColor(R.color.color_666666));
                        tvRankTitle.setTextColor(tvDesc.getResources().getColor(R.color.color_666666));
                        tvRank.setTextColor(tvDesc.getResources().getColor(R.color.color_666666));
                        tvReward.setTextColor(tvDesc.getResources().getColor(R.color.color_666666));
                        llReward.setBackgroundResource(R.drawable.bg_reward_gray);
                        tvReward.setTextColor(tvReward.getResources().getColor(R.color.color_999999));
                        ivPrize.setImageResource(R.mipmap.prize_gray);
                        tvReceive.setBackgroundResource(R.drawable.shape_c5c5c5);
                    } else {
                        // Tapping the description opens a dialog fragment with the activity's
                        // description text, shown through the view's FragmentManager.
                        tvDesc.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                ActivityExplainFragment.newInstance(model.getActDescr()).show(getView().getFragManger());
                            }
                        });
                        tvReceive.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // Passes the record's receive code to PrizeCenterActivity in a
                                // Bundle under the key receiveCode.
                                Bundle bundle = new Bundle();
                                bundle.putString("receiveCode", model.getReceiveCode());
                                ActivityUtils.startActivity(bundle, PrizeCenterActivity.class);
                            }
                        });
                    }
                }

            };
        }

        /**
         * Loads one page of 20 records for the given state. A refresh resets pageNo to 1, while a
         * load-more increments it first; for example, after pages 1 and 2 a load-more requests
         * page 3. The request is tied to the view's lifecycle provider. Each callback passes
         * pullToRefresh on, which lets the view tell a fresh list from an appended page.
         */
        public void getAmkRewardList(final boolean pullToRefresh, int state) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmkRewardList(state, ApiRequests.buildPagedBody(pageNo, 20)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<AMGuestActivityModel>>>() {
                @Override
                public void start(Disposable disposable) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<List<AMGuestActivityModel>> value) {
                    getView().showContent(pullToRefresh, value.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // A failed load-more steps pageNo back, so a retry asks for the same page. For
                    // example, a request for page 3 fails and pageNo returns to 2, so the next
                    // load-more requests 3 again. A refresh leaves pageNo at 1.
                    if (!pullToRefresh && pageNo > 1) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }

    /**
     * Combines loading, content and error display from BaseLceView over a list of records with the
     * FragmentManager the description dialog is shown with.
     */
    public interface View extends BaseLceView<List<AMGuestActivityModel>> {
        FragmentManager getFragManger();
    }
}
