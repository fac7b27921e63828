/*
 * Shows the red-packet schedule as a horizontal list of sessions, plus a date-range line and a
 * line of distinct start hours. initView sets up the title bar and an adapter over redPacketList.
 * initData then calls loadRedPackets, whose onNext appends the server's activity list to
 * redPacketList, refreshes the adapter, and fills both text views from that same list through
 * formatDateRange and formatHourList. The adapter must exist before a response arrives, because
 * addRedPackets notifies it.
 */
package com.rennofen.mall.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.main.RedPacketByDateModel;
import com.rennofen.mall.model.main.RedPacketModel;
import com.rennofen.mall.util.DateUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

@Route(path = "/app/RedPacketRuleActivity")
public class RedPacketRuleActivity extends BaseTopActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_repeat)
    TextView tvTimeRepeat;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Backing list shared with the adapter by reference. It is only ever appended to, so a second
     * response would add its sessions after the first ones rather than replace them.
     */
    private List<RedPacketModel> redPacketList = new ArrayList<>();
    private BaseAdapter<RedPacketModel> adapter;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_packet_rule;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setTitleBarClick(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 1 closes the screen; every other title bar action is ignored.
                if (action == 1) {
                    finish();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation, so sessions sit side by side and scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv.setLayoutManager(layoutManager);
        adapter = new BaseAdapter<RedPacketModel>(redPacketList, R.layout.item_red_packet_rule) {
            @Override
            protected void convert(BaseHolder baseHolder, RedPacketModel redPacketModel) {
                // The session number comes from the holder's position plus one, so the first item
                // reads 第1场. It reflects list order, not any field of the model.
                baseHolder.setText(R.id.tv_num, String.format("第%s场", baseHolder.getAdapterPosition() + 1));
                baseHolder.setText(R.id.tv_time, (DateUtils.toChineseMonthDayTime(redPacketModel.getStartTime())));
            }
        };
        rcv.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadRedPackets();
    }

    /**
     * The adapter reads redPacketList directly, so the whole list must be redrawn after appending.
     */
    private void addRedPackets(List<RedPacketModel> redPackets) {
        redPacketList.addAll(redPackets);
        adapter.notifyDataSetChanged();
    }

    /***
     * 格式化时间范围：首场开始日期“yyyy年MM月dd日”，多于一场时追加末场开始日期“-MM月dd日”
     */
    public String formatDateRange(List<RedPacketModel> dates){
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input yields an empty string, which blanks the text view it is set on.
        if(dates == null || dates.size() == 0){
            return stringBuilder.toString();
        }

        // Relies on the list already being in time order: the first element gives the start date
        // and the last gives the end date. No sorting happens here.
        stringBuilder.append(DateUtils.formatDateTime(dates.get(0).getStartTime(),"yyyy年MM月dd日"));
        if(dates.size() > 1){
            stringBuilder.append("-");
            stringBuilder.append(DateUtils.formatDateTime(dates.get(dates.size() - 1).getStartTime(), "MM月dd日"));
            stringBuilder.toString();
        }
        return stringBuilder.toString();
    }

    /***
     *  返回类似“9点、12点、15点、18点、21点”字串
     */
    public String formatHourList(List<RedPacketModel> dates){
        StringBuilder stringBuilder = new StringBuilder();
        if(dates == null || dates.size() == 0){
            return stringBuilder.toString();
        }
        // The TreeSet both drops repeated hours and sorts them in ascending order. For example,
        // start times at hours 12, 9 and 12 give {9, 12}.
        TreeSet<Integer> treeSet = new TreeSet<Integer>();
        for (int i = 0; i < dates.size(); i++) {
            // 一个小时内数据只留一份
            treeSet.add(DateUtils.getHourOfDateTime(dates.get(i).getStartTime()));
            stringBuilder.setLength(0);
        }
        stringBuilder.setLength(0);
        // Each hour is followed by 点 and a separator, so {9, 12} builds "9点、12点、" before the
        // trailing separator is deleted below. The set cannot be empty here because the list was
        // non-empty.
        for (Integer hour : treeSet) {
            stringBuilder.append(hour);
            stringBuilder.append("点");
            stringBuilder.append("、");
        }
        // 删除最后一个、
        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());

        return stringBuilder.toString();
    }

    public void loadRedPackets(){
        // The request is tied to the activity's lifecycle provider. onCompleted, onError and start
        // do nothing, so a failed request leaves the list and both text views unchanged.
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().getRedPacketList(), getLifecycleProvider(), new RequestCallback<BaseModel<RedPacketByDateModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }

            @Override
            public void start(Disposable d) {

            }

            @Override
            public void onNext(BaseModel<RedPacketByDateModel> redPacketModelBaseModel) {
                // Both the payload and its activity list must be non-null; otherwise the response
                // is ignored.
                if(redPacketModelBaseModel.getData() != null && redPacketModelBaseModel.getData().getRedPacketActivityList() != null){
                    addRedPackets(redPacketModelBaseModel.getData().getRedPacketActivityList());
                    tvTime.setText(formatDateRange(redPacketModelBaseModel.getData().getRedPacketActivityList()));
                    tvTimeRepeat.setText(formatHourList(redPacketModelBaseModel.getData().getRedPacketActivityList()));
                }
            }
        });
    }
}
