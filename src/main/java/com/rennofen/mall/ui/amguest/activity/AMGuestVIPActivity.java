/*
 * Shows the user's upgrade level, progress toward the next level, team size and sales targets, all
 * filled from one AMUpgradeModel that the presenter loads when the screen starts. initData asks
 * the presenter for the data, and the presenter answers through showContent, which calls
 * showUpgradeData, or through showError. Clicks on the share buttons, the avatar piles and the
 * description text go into onClick, which wraps the click in a JoinPoint and passes it to
 * LimitClickAspectJ; handleClick runs only if the aspect proceeds through
 * AMGuestVIPActivityAjcClosure1. The loaded model is kept in upgradeModel so that later clicks can
 * read the direct and indirect member counts.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AMGuestVIPContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.AMUpgradeModel;
import com.rennofen.mall.ui.amguest.fragment.AMGuestUpgradeFragment;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.PileAvertView;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AMGuestVIPActivity extends BaseTopActivity<AMGuestVIPContract.View, AMGuestVIPContract.Presenter> implements View.OnClickListener,AMGuestVIPContract.View{

    /**
     * Built once when the class loads and shared by every click; it describes the execution of
     * onClick(View) for the JoinPoint made on each click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    @BindView(R.id.titlebar)
    MyCommonTitleBar titleBar;
    @BindView(R.id.iv_bj)
    ImageView iv_bj;
    @BindView(R.id.iv_sj)
    ImageView iv_sj;
    @BindView(R.id.iv_zs)
    ImageView iv_zs;
    @BindView(R.id.progress_bj)
    ProgressBar progress_bj;
    @BindView(R.id.progress_sj)
    ProgressBar progress_sj;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_level_rule)
    TextView tv_level_rule;
    @BindView(R.id.tv_sj_desc)
    TextView tv_sj_desc;
    @BindView(R.id.tv_zs_desc)
    TextView tv_zs_desc;

    @BindView(R.id.myTeam_progress)
    ProgressBar myTeam_progress;
    @BindView(R.id.tv_team)
    TextView tv_team;
    @BindView(R.id.tv_team_desc)
    TextView tv_team_desc;
    @BindView(R.id.pv_a)
    PileAvertView pv_a;
    @BindView(R.id.pv_b)
    PileAvertView pv_b;
    @BindView(R.id.tv_a_num)
    TextView tv_a_num;
    @BindView(R.id.tv_b_num)
    TextView tv_b_num;
    @BindView(R.id.iv_null_a)
    ImageView iv_null_a;
    @BindView(R.id.iv_null_b)
    ImageView iv_null_b;

    @BindView(R.id.tv_sale)
    TextView tv_sale;
    @BindView(R.id.progress_sale)
    ProgressBar progress_sale;
    @BindView(R.id.tv_sale_desc)
    TextView tv_sale_desc;

    @BindView(R.id.tv_teamSale)
    TextView tv_teamSale;
    @BindView(R.id.progress_teamSale)
    ProgressBar progress_teamSale;
    @BindView(R.id.tv_teamSale_desc)
    TextView tv_teamSale_desc;

    /**
     * Stays null until the first showContent, so the avatar-pile clicks in handleClick check it
     * before reading counts.
     */
    AMUpgradeModel upgradeModel;
    /**
     * The rate and level from the freeze-rate entry whose rank equals the user's level, passed to
     * the upgrade dialog; if no entry matches, the previous values (0 on first load) are kept.
     */
    double currentRate;
    int currentLevel;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AMGuestVIPActivity.java", AMGuestVIPActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.amguest.activity.AMGuestVIPActivity", "android.view.View",
                "view", "", "void"), 98);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amguest_vip;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // The back button gets its own listener, so its click also goes through the click aspect
        // before the activity finishes.
        titleBar.getLeftImageButton().setOnClickListener(new VipBackClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The result comes back asynchronously through showContent or showError.
        getPresenter().findAmUpgradeData();
    }

    @NonNull
    @Override
    public AMGuestVIPContract.Presenter createPresenter() {
        return new AMGuestVIPContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, AMUpgradeModel model) {
        showUpgradeData(pullToRefresh,model);

    }



    /**
     * Sets every section from the model in a fixed order (level, rate texts, team, avatar piles,
     * sales, team sales) and then, only when the model reports an upgrade, opens the upgrade
     * dialog with the values chosen in the rate loop.
     */
    public void showUpgradeData(boolean pullToRefresh, AMUpgradeModel model) {
        upgradeModel=model;
        // Levels 1 to 3 each light up one more badge and fill one more bar; any other level leaves
        // the level text, badges and level bars as they were.
        if(model.getLevel()==1){
            tv_level.setText(getResourceString(R.string.platinum_amguest));
            iv_bj.setBackgroundResource(R.mipmap.vip_bj);
            iv_sj.setBackgroundResource(R.mipmap.vip_sj_gray);
            iv_zs.setBackgroundResource(R.mipmap.vip_zs_gray);
            // The rate is a fraction scaled to a percent and truncated by the cast, e.g. 0.456
            // gives 45.
            progress_bj.setProgress((int) (model.getTotalRate()*100));
            progress_sj.setProgress(0);
            tv_level_rule.setText(getResourceString(R.string.level_up_crystal));
        }else if(model.getLevel()==2){
            tv_level.setText(getResourceString(R.string.crystal_amguest));
            iv_bj.setBackgroundResource(R.mipmap.vip_bj);
            iv_sj.setBackgroundResource(R.mipmap.vip_sj);
            iv_zs.setBackgroundResource(R.mipmap.vip_zs_gray);
            progress_bj.setProgress(100);
            progress_sj.setProgress((int) (model.getTotalRate()*100));
            tv_level_rule.setText(getResourceString(R.string.level_up_diamonds));
        }else if(model.getLevel()==3){
            tv_level.setText(getResourceString(R.string.diamond_amguest));
            iv_bj.setBackgroundResource(R.mipmap.vip_bj);
            iv_sj.setBackgroundResource(R.mipmap.vip_sj);
            iv_zs.setBackgroundResource(R.mipmap.vip_zs);
            progress_bj.setProgress(100);
            progress_sj.setProgress(100);
            tv_level_rule.setText(getResourceString(R.string.you_are_a_diamond_aimike));
        }

        // Walks the whole list, so if two entries share a rank, the last one sets the description
        // text and currentRate.
        for (int i=0;i<model.getFreezeRateList().size();i++){
            if(model.getFreezeRateList().get(i).getRank()==2){
                // The rate is a double concatenated as text, so 0.5 is shown as "50.0%".
                tv_sj_desc.setText(getResourceString(R.string.crystal_rewards_increase)+model.getFreezeRateList().get(i).getRate()*100+"%");
            }else if(model.getFreezeRateList().get(i).getRank()==3){
                tv_zs_desc.setText(getResourceString(R.string.diamonds_rewards_increase)+model.getFreezeRateList().get(i).getRate()*100+"%");
            }

            //对应的等级  升级后弹出的提示页面使用当前等级的升级百分比
            if(model.getLevel()==model.getFreezeRateList().get(i).getRank()){
                // Remembered for the dialog opened at the end of this method once the new level
                // has been applied.
                currentRate = model.getFreezeRateList().get(i).getRate();
                currentLevel = model.getLevel();
            }

        }

        //team
        if(model.getTeamRate()>=1){
            // A team rate of 1 or more overrides the count-based messages below.
            tv_team.setText(getResourceString(R.string.your_comple));
        }else if(model.getStraightNum()>=model.getStraightNumRule()){
            if(model.getIndirectNum()>=(model.getTeamNumRule()-model.getStraightNumRule())){
            }else {
                // Only indirect members are short here. For example, teamNumRule 10,
                // straightNumRule 3 and indirectNum 4 give 10 - 3 - 4 = 3 still needed.
                tv_team.setText(getResourceString(R.string.still_bad)+(model.getTeamNumRule()-model.getStraightNumRule()-model.getIndirectNum())+getResourceString(R.string.guest_b));
            }
        }else {
            if(model.getIndirectNum()>=(model.getTeamNumRule()-model.getStraightNumRule())){
                // Only direct members are short. For example, straightNumRule 3 and straightNum 1
                // give 2 still needed.
                tv_team.setText(getResourceString(R.string.still_bad)+(model.getStraightNumRule()-model.getStraightNum())+getResourceString(R.string.guest_a));
            }else {
                // Both counts are short, so the two remaining amounts are joined by a full-width
                // comma.
                tv_team.setText(getResourceString(R.string.still_bad)+(model.getStraightNumRule()-model.getStraightNum())+getResourceString(R.string.guest_a)+"，"+(model.getTeamNumRule()-model.getStraightNumRule()-model.getIndirectNum())+getResourceString(R.string.guest_b));
            }
        }


        // Scaled to a percent and truncated the same way as the level bars.
        myTeam_progress.setProgress((int)(model.getTeamRate()*100));
        tv_team_desc.setText(model.getTeamNum()+"/"+model.getTeamNumRule());

        // A null or empty list shows the placeholder image instead of the avatar pile.
        if(model.getStraightAmGuest()==null||model.getStraightAmGuest().size()==0){
            iv_null_a.setVisibility(View.VISIBLE);
            pv_a.setVisibility(View.GONE);
        }else {
            List<String> list=new ArrayList<>();
            for (int i=0;i<model.getStraightAmGuest().size();i++){
                list.add(model.getStraightAmGuest().get(i).getAvatarUrl());
            }
            // The list size is passed as the count, so the pile gets one URL for each direct
            // member in the list.
            pv_a.setAvertImages(list,model.getStraightAmGuest().size());
            iv_null_a.setVisibility(View.GONE);
            pv_a.setVisibility(View.VISIBLE);
        }
        tv_a_num.setText(model.getStraightNum()+getResourceString(R.string.guest_friend));

        if(model.getIndirectAmGuest()==null||model.getIndirectAmGuest().size()==0){
            iv_null_b.setVisibility(View.VISIBLE);
            pv_b.setVisibility(View.GONE);
        }else {
            List<String> list=new ArrayList<>();
            for (int i=0;i<model.getIndirectAmGuest().size();i++){
                list.add(model.getIndirectAmGuest().get(i).getAvatarUrl());
            }
            pv_b.setAvertImages(list,model.getIndirectAmGuest().size());
            iv_null_b.setVisibility(View.GONE);
            pv_b.setVisibility(View.VISIBLE);
        }

        tv_b_num.setText(model.getIndirectNum()+getResourceString(R.string.guest_friend));

        // A rate of 1 or more shows the completed text; otherwise the text shows the amount still
        // missing.
        if(model.getSaleRate()>=1){
            tv_sale.setText(getResourceString(R.string.your_comple));
        }else {
            // The remaining amount is rule minus current. For example, a rule of 1000 and sales of
            // 250 give 750 before "元".
            tv_sale.setText(getResourceString(R.string.still_bad)+(model.getSaleMoneyRule()-model.getSaleMoney())+"元");
        }
        progress_sale.setProgress((int)(model.getSaleRate()*100));
        tv_sale_desc.setText(model.getSaleMoney()+"/"+model.getSaleMoneyRule());

        if(model.getTeamSaleRate()>=1){
            tv_teamSale.setText(getResourceString(R.string.your_comple));
        }else {
            tv_teamSale.setText(getResourceString(R.string.still_bad)+(model.getTeamSaleMoneyRule()-model.getTeamSaleMoney())+"元");
        }
        progress_teamSale.setProgress((int)(model.getTeamSaleRate()*100));
        tv_teamSale_desc.setText(model.getTeamSaleMoney()+"/"+model.getTeamSaleMoneyRule());
        
        // The dialog uses currentLevel and currentRate found in the loop above, so the loop must
        // run before this call.
        if(model.isUpgrade()){//若有升级操作
            //升级后的新等级 和百分比 也就是刚才升级的等级
            AMGuestUpgradeFragment.newInstance6(currentLevel,currentRate).show(getSupportFragmentManager());
        }

    }





    @Override
    public void showError(boolean pullToRefresh, int code, String error) {
        showToast(error);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Does the real click work after the aspect lets it through; it is static and takes the
     * activity as an argument because it is called from the closure.
     */
    static final void handleClick(AMGuestVIPActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.btn_team_share:
                Bundle bundle = new Bundle();
                // jumpType 0 is the only value this screen passes to AMGuestActivity.
                bundle.putInt("jumpType",0);
                ActivityUtils.startActivity(bundle,activity.getContextActivity(),AMGuestActivity.class);
                break;
            case R.id.btn_sale_share:
                ARouter.getInstance().build("/amk/AMGuestSkuActivity").navigation();
                break;
            case R.id.btn_teamSale_share:
                ARouter.getInstance().build("/amk/AMGuestSkuActivity").navigation();
                break;
            case R.id.pv_a:

                // Before any data has loaded there are no counts to pass, so the click does
                // nothing.
                if(activity.upgradeModel==null){
                    return;
                }

                Intent intent = new Intent(activity,MyAMGuestActivity.class);
                intent.putExtra("straightNum",activity.upgradeModel.getStraightNum());
                intent.putExtra("indirectNum",activity.upgradeModel.getIndirectNum());
                // Position 1 for the direct pile and 2 for the indirect pile tells
                // MyAMGuestActivity which list to open, and both send the same two counts.
                intent.putExtra("position",1);
                activity.startActivity(intent);
                break;
            case R.id.pv_b:
                if(activity.upgradeModel==null){
                    return;
                }

                Intent teamIntent = new Intent(activity, MyAMGuestActivity.class);
                teamIntent.putExtra("straightNum",activity.upgradeModel.getStraightNum());
                teamIntent.putExtra("indirectNum",activity.upgradeModel.getIndirectNum());
                teamIntent.putExtra("position",2);
                activity.startActivity(teamIntent);
                break;
            case R.id.tv_desc:
                ARouter.getInstance().build("/amk/AMGuestPromotionActivity").navigation();
                break;
        }
    }

    /**
     * Butter Knife binds these views to this method, which only packs the activity, the view and a
     * fresh JoinPoint into the closure state array in the order that
     * AMGuestVIPActivityAjcClosure1.run unpacks.
     */
    @OnClick({R.id.tv_desc,R.id.btn_team_share,R.id.btn_sale_share,R.id.btn_teamSale_share,R.id.pv_a,R.id.pv_b})
    @Override
    public void onClick(View v) {
        //点击经过切面的环绕通知后再执行handleClick
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            // aroundClick decides whether to call the closure, and only that call reaches
            // handleClick.
            aspect.aroundClick(new AMGuestVIPActivityAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * 收到关闭升级的消息后通知presenter关闭升级
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("TAG_AMGUEST_CLOSEUPGRADE")
    })
    public void onOrderCartRefresh(String message) {
        // The message body is ignored; the tag alone triggers closeUpgrade, delivered on the main
        // thread.
        getPresenter().closeUpgrade();
    }

    /**
     * The generic cast lets any Throwable, checked ones included, pass through onClick unwrapped,
     * and the RuntimeException return type lets callers write "throw rethrow(...)" so that the
     * compiler sees the method end there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
