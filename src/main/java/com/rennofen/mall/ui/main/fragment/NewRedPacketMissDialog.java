/*
 * Fills the dialog with a tip chosen in initData from the serialized RedPacketModel argument: a
 * come-back time when the model's status is 1, otherwise a thanks message. What the finish button
 * does depends on the flag that newInstance stored.
 */
package com.rennofen.mall.ui.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.main.RedPacketContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.model.main.RedPacketModel;
import com.rennofen.mall.util.DateUtils;

/**
 * Final dialog shown when a round was missed or has ended. The finish button closes both the
 * dialog and the activity that currently hosts it.
 */
public class NewRedPacketMissDialog extends BaseDialogFragment {
  @BindView(R.id.tv_timer)
  TextView tvTimer;
  private RedPacketModel redPacket;

  @Override
  public RedPacketContract.Presenter createPresenter() {
    return newPresenter();
  }


  /**
   * Only whether activity was null is stored, not the activity itself; the activity to finish is
   * looked up again when the button is clicked.
   */
  public static NewRedPacketMissDialog newInstance(Activity activity, RedPacketModel redPacket) {
    NewRedPacketMissDialog dialog = new NewRedPacketMissDialog();
    dialog.setDimAmout(0.8f);
    Bundle args = new Bundle();
    args.putSerializable("RedPacketModel", redPacket);
    args.putBoolean("finishActivity", activity != null);
    dialog.setArguments(args);
    return dialog;
  }

  @OnClick({R.id.tv_finsh})
    public void onViewClick(View view) {
      switch (view.getId()) {
        case R.id.tv_finsh:
          dismiss();
          // The flag is false when newInstance got null; then only the dialog closes.
          Activity host = getActivity();
          if (getArguments().getBoolean("finishActivity") && host != null)
            host.finish();
          break;
      }
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
      // Back presses and outside taps cannot close it, so the user closes it through tv_finsh.
      setCancelable(false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
      redPacket = (RedPacketModel) getArguments().getSerializable("RedPacketModel");
      if (redPacket != null) {
        // Status 1 builds 请<start month-day time>再来 from the round's start time; any other status,
        // and a missing model, fall back to the thanks text.
        if (redPacket.getStatus()==1){
          tipText = "请"+DateUtils.toChineseMonthDayTime(redPacket.getStartTime())+"再来";
        }else{
          tipText = "感谢您的参与";
        }
      } else {
        tipText = "感谢您的参与";
      }
      tvTimer.setText(tipText);
    }

    public RedPacketContract.Presenter newPresenter() {
      return new RedPacketContract.Presenter();
    }

    @Override
    public int getLayoutId() {
      return R.layout.dialog_new_red_packet_miss;
    }

    @Override
    public int getDialogStyle() {
      return R.style.NormalDialogStyle;
    }

    /**
     * Field initializers run at construction whatever their position, so tipText is empty, not
     * null, before initData sets it.
     */
    private String tipText = "";

}
