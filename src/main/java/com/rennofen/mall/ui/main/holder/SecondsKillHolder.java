/*
 * Shows a flash-sale row with a countdown and a list of SKUs. getRvAdapter lazily builds the SKU
 * list and a SecondsKillAdapter over it. Each bind refills that list in place and notifies the
 * adapter, so getRvAdapter must have run before the first bind. The countdown is set up only on
 * the first bind.
 */
package com.rennofen.mall.ui.main.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.model.main.SkuSecondsKillBean;
import com.rennofen.mall.ui.main.adpater.RvAdapterHolder;
import com.rennofen.mall.weight.CountDownView;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SecondsKillHolder extends RvAdapterHolder<HomeModulesBean> {

    CountDownView countDownView;
    BaseAdapter<SkuSecondsKillBean> adapter;
    List<SkuSecondsKillBean> items;

    public SecondsKillHolder(View itemView) {
        super(itemView);
    }

    public void bindData(int position, HomeModulesBean data) {
        super.setData(position, data);
        // Later binds skip this block, so new flash-sale times neither restart nor relabel the
        // timer.
        if (countDownView == null) {
            countDownView = getView(R.id.cd_seconds);
            countDownView.setCountDownListener(new CountDownView.CountDownListener() {
                @Override
                public void onFinsh() {
                    // When the countdown finishes, 0 is reported through onCallBack.
                    onCallBack(0);
                }
            });
            // Before the start time, the label reads time until start and the timer gets start
            // minus server time. Otherwise it reads time until end and gets end minus server time.
            // For example, a server time of 1,000 and a start of 61,000 give the timer 60,000.
            if (data.getFlashSaleInfo().getServerTimeMillis() < data.getFlashSaleInfo().getStartTimeMillis()) {
                setText(R.id.tv_seconds, "距离开始还有");
                countDownView.timerStart(data.getFlashSaleInfo().getStartTimeMillis()
                        - data.getFlashSaleInfo().getServerTimeMillis());
            } else {
                setText(R.id.tv_seconds, "距离结束还有");
                countDownView.timerStart(data.getFlashSaleInfo().getEndTimeMillis()
                        - data.getFlashSaleInfo().getServerTimeMillis());
            }
        }
        items.clear();
        // A null or empty SKU list leaves the cleared list empty.
        if (CollectionUtils.isNotEmpty(data.getFlashSaleInfo().getSkuList())) {
            items.addAll(data.getFlashSaleInfo().getSkuList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(int position, HomeModulesBean data) {
        bindData(position, data);
    }

    @Override
    protected RecyclerView.Adapter getRvAdapter() {
        ensureAdapter();
        return adapter;
    }

    private void ensureAdapter() {
        if (adapter != null) {
            return;
        }
        items = new ArrayList<>();
        adapter = new SecondsKillAdapter(this, items);
    }
}
