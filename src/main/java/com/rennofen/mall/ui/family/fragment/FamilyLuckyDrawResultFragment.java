/*
 * Bottom dialog that shows a finished draw's outcome: a win or loss message, the prize line and
 * receive button, the prize name, and a three-column grid of draw records. The model is passed to
 * newInstance and stored both in a field and in the arguments; initView falls back to the
 * arguments when the field is empty. Clicks close the dialog, open the receive-prize screen, or
 * open the draw list and finish the host activity.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.model.family.FamilyDrawPrizeModel;
import com.rennofen.mall.model.family.FamilyLuckyDrawDetailsModel;
import com.rennofen.mall.ui.family.adapter.FamilyDrawMemberAdapter;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;

public class FamilyLuckyDrawResultFragment extends BaseTopDialogFragment<DefaultContract.View, DefaultContract.Presenter> implements DefaultContract.View {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_prize)
    TextView tvPrize;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_join_more)
    TextView tvJoinMore;
    @BindView(R.id.tv_prize_name)
    TextView tvPrizeName;

    /**
     * Set by newInstance, or restored from the arguments in initView; every screen element reads
     * from it.
     */
    FamilyLuckyDrawDetailsModel details;

    /**
     * The model is also kept in the arguments, so a recreated dialog can restore details in
     * initView.
     */
    public static FamilyLuckyDrawResultFragment newInstance(FamilyLuckyDrawDetailsModel details){
        FamilyLuckyDrawResultFragment fragment = new FamilyLuckyDrawResultFragment();
        fragment.setShowBottom(true);
        fragment.details = details;
        Bundle args = new Bundle();
        args.putParcelable("details", details);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_fmailiy_lucky_draw_result;
    }

    @Override
    public DefaultContract.Presenter createPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // After the system recreates the dialog only the arguments survive, so the field is
        // refilled from the parceled model.
        if (details == null) {
            details = getArguments().getParcelable("details");
        }
        // A win colours the message and shows the first prize's drawName X prizeNum line plus the
        // receive button.
        if (details.isWin()) {
            tvResult.setText("恭喜，您已中奖！");
            tvResult.setTextColor(getResources().getColor(R.color.color_DF313A));

            FamilyDrawPrizeModel fd = details.getFamilyDrawPrizeList().get(0);
            tvPrize.setText("奖品：" + details.getDrawName() + "X" + fd.getPrizeNum());
            tvPrize.setVisibility(View.VISIBLE);
            tvReceiver.setVisibility(View.VISIBLE);

            // Same rule as the parent fragment: a received prize hides the receive button.
            if (details.isReceive()){
                tvReceiver.setVisibility(View.GONE);
            }

        } else {
            // A loss hides both the prize line and the receive button.
            tvResult.setText("很遗憾，您未中奖，再接再厉！");
            tvResult.setTextColor(getResources().getColor(R.color.color_333333));

            tvPrize.setVisibility(View.GONE);
            tvReceiver.setVisibility(View.GONE);
        }

        // Prize name (when the draw has a prize) and winner list are shown whatever the outcome.
        if (CollectionUtils.isNotEmpty(details.getFamilyDrawPrizeList())) {
            FamilyDrawPrizeModel fd = details.getFamilyDrawPrizeList().get(0);
            tvPrizeName.setText(details.getDrawName() + "X" + fd.getPrizeNum());
        }
        // Draw records fill a three-column grid in both the win and the loss case.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(new FamilyDrawMemberAdapter(details.getFamilyDrawRecordList()));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_close, R.id.tv_receiver, R.id.tv_join_more})
    public void onClick(View view) {
        // Fast repeated taps are ignored.
        if (ClickUtils.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_receiver:
                // The model is passed on under "details", the same key the parent fragment uses
                // for this route, and the dialog then closes.
                ARouter.getInstance().build("/family/FamilyReceivePrize").withParcelable("details",details).navigation();
                dismiss();
                break;
            case R.id.tv_join_more:
                // Finishing the host activity also removes this dialog along with it.
                RouteNavigator.navigate("/family/FamilyLuckyDrawList");
                getActivity().finish();
                break;
        }
    }
}
