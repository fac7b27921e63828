/*
 * Shows six count tiles of behavior data, each set up from the BehaviorEnum at the same index and
 * styled either for behavior mode or with the enum's own colors. The host pushes values through
 * setTopTexts, which displays them and keeps a copy that the tip dialogs read. Each click logs an
 * analytics event and then does one of three things: opens the shop income screen, loads a month
 * report into a calendar dialog, or shows a tip dialog. That dialog's button shares, opens the
 * release screen, or goes to recruitment or shop home. Behavior mode is read from the arguments
 * that newInstance sets.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.model.estore.BehaviorEnum;
import com.rennofen.mall.model.mine.BehaviorMouthDetailsModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.discovery.activity.NewReleaseActivity;
import com.rennofen.mall.ui.mine.behavior.BehaviorCalendarManager;
import com.rennofen.mall.ui.mine.fragment.BehaviorCalendarDialog;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.NewCountDataItemView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.cydavo.umeng.UAppUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BehaviorDataFragment extends BaseTopFragment {
    /**
     * Tiles in index order 0 to 5 (cdv_1_1 through cdv_2_4); behaviorEnums, topTexts and the
     * ITEM_INDEX positions all rely on this order.
     */
    @BindViews({R.id.cdv_1_1, R.id.cdv_1_2, R.id.cdv_2_1, R.id.cdv_2_2, R.id.cdv_2_3, R.id.cdv_2_4})
    NewCountDataItemView[] mCountDataItemViews;
    @BindView(R.id.cdv_1_1)
    NewCountDataItemView cdv11;
    @BindView(R.id.cdv_1_2)
    NewCountDataItemView cdv12;
    @BindView(R.id.cdv_2_1)
    NewCountDataItemView cdv21;
    @BindView(R.id.cdv_2_2)
    NewCountDataItemView cdv22;
    @BindView(R.id.cdv_2_3)
    NewCountDataItemView cdv23;
    @BindView(R.id.cdv_2_4)
    NewCountDataItemView cdv24;
    @BindView(R.id.ll_behavior_top)
    LinearLayout llBehaviorTop;

    /**
     * Read from the arguments in initView; newInstance() with no flag leaves it false.
     */
    private boolean behaviorMode = false;
    private BehaviorCalendarDialog calendarDialog;
    /**
     * Used only outside behavior mode, by the share and go-pick dialog buttons; when it is null
     * those buttons do nothing more.
     */
    private OnShareListener shareListener;

    private static final String IS_BEHAVIOR_KEY = "isBehavior";
    /**
     * These indices serve both as tile positions and as the tip types 1, 3 and 5 that
     * showTipDialog switches on.
     */
    private static final int ITEM_INDEX_0 = 0, ITEM_INDEX_1 = 1, ITEM_INDEX_2 = 2, ITEM_INDEX_3 = 3, ITEM_INDEX_4 = 4, ITEM_INDEX_5 = 5;
    /**
     * Parallel to mCountDataItemViews: initCountDataViews indexes both with the same loop counter,
     * so they need the same length.
     */
    private BehaviorEnum behaviorEnums[] = {BehaviorEnum.CDV_1_1, BehaviorEnum.CDV_1_2, BehaviorEnum.CDV_2_1, BehaviorEnum.CDV_2_2, BehaviorEnum.CDV_2_3, BehaviorEnum.CDV_2_4};

    public static BehaviorDataFragment newInstance() {
        return newInstance(false);
    }

    /**
     * The flag is stored in the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static BehaviorDataFragment newInstance(boolean isBehavior) {
        BehaviorDataFragment fragment = new BehaviorDataFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_BEHAVIOR_KEY, isBehavior);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // getArguments must not be null here, so the fragment has to be created through
        // newInstance.
        behaviorMode = getArguments().getBoolean(IS_BEHAVIOR_KEY);
        initCountDataViews();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_behavior_data;
    }

    private void initCountDataViews() {
        // Each tile takes its label, unit tip and tag id from the enum at the same index; only the
        // colors depend on the mode.
        for (int i = 0; i < mCountDataItemViews.length; i++) {
            mCountDataItemViews[i].setBottomText(behaviorEnums[i].name);
            mCountDataItemViews[i].setTopTextSize(11);
            mCountDataItemViews[i].setTopTips(behaviorEnums[i].getUnit());
            mCountDataItemViews[i].setTopTextBlod();
            mCountDataItemViews[i].setTag(behaviorEnums[i].id);
            // Behavior mode uses white text and fixed backgrounds set after the loop, while
            // default mode uses the enum's gradient and dark text.
            if (behaviorMode) {
                mCountDataItemViews[i].setTopTipsColor(Color.parseColor("#FFFFFF"));
                mCountDataItemViews[i].setStyle(20, Color.parseColor("#FFFFFF"), 12, Color.parseColor("#FFFFFF"));
            } else {
                mCountDataItemViews[i].setBg(behaviorEnums[i].startColor, behaviorEnums[i].endColor);
                mCountDataItemViews[i].setTopTipsColor(Color.parseColor("#666666"));
                mCountDataItemViews[i].setStyle(20, Color.parseColor("#0a0909"), 12, Color.parseColor("#666666"));
            }
        }

        //行为模式下按钮文字以及背景不同
        if (behaviorMode) {
            // Behavior mode replaces the enum labels of the first two tiles and the backgrounds of
            // all six.
            mCountDataItemViews[0].setBottomText("累计收益");
            mCountDataItemViews[1].setBottomText("总业绩");
            mCountDataItemViews[0].setBg(Color.parseColor("#3BBAFA"), Color.parseColor("#3C7FE1"));
            mCountDataItemViews[1].setBg(Color.parseColor("#FCC986"), Color.parseColor("#FC952F"));
            mCountDataItemViews[2].setBg(Color.parseColor("#FF7D61"), Color.parseColor("#F9554B"));
            mCountDataItemViews[3].setBg(Color.parseColor("#FE7891"), Color.parseColor("#F14463"));
            mCountDataItemViews[4].setBg(Color.parseColor("#36E0CF"), Color.parseColor("#2DC4B5"));
            mCountDataItemViews[5].setBg(Color.parseColor("#F3D676"), Color.parseColor("#EEC84A"));
        }
    }

    /**
     * Copy of the last values passed to setTopTexts, indexed like the tiles; showTipDialog reads
     * it.
     */
    private List<String> topTexts = new ArrayList<>();

    /**
     * A null array is ignored. Text i goes to tile i, so at most six texts fit. Passing fewer
     * leaves the other tiles' text unchanged but shortens topTexts, so tips for higher positions
     * do not open.
     */
    public void setTopTexts(String... texts) {

        if (null != texts) {
            // Cleared before refilling so values from an earlier call cannot remain at positions
            // this call does not cover.
            topTexts.clear();
            for (int i = 0; i < texts.length; i++) {
                mCountDataItemViews[i].setTopText(texts[i]);
                topTexts.add(texts[i]);
            }
        }
    }

    @OnClick({R.id.cdv_1_1, R.id.cdv_1_2, R.id.cdv_2_1, R.id.cdv_2_2, R.id.cdv_2_3, R.id.cdv_2_4})
    public void onBehaviorClick(View view) {
        // Each case logs an event code tied to the user's mobile before acting; the first two
        // tiles do nothing in behavior mode.
        switch (view.getId()) {
            case R.id.cdv_1_1:
                if (!behaviorMode) {
                    new UAppUtil.Build(getContextActivity()).mapPhone(UserSpHelper.getUser().getMobile()).onEvent("056");
                    // Activity type 0 or 1 selects which income view opens; cdv_1_2 passes 1.
                    ARouter.getInstance().build("/estore/shopincome")
                            .withInt("KEY_ACTIVITY_TYPE", 0).navigation();
                }
                break;
            case R.id.cdv_1_2:
                if (!behaviorMode) {
                    new UAppUtil.Build(getContextActivity()).mapPhone(UserSpHelper.getUser().getMobile()).onEvent("057");
                    ARouter.getInstance().build("/estore/shopincome")
                            .withInt("KEY_ACTIVITY_TYPE", 1).navigation();
                }
                break;
            case R.id.cdv_2_1:
                new UAppUtil.Build(getContextActivity()).mapPhone(UserSpHelper.getUser().getMobile()).onEvent("058");
                // Always loads the current month, with report type ITEM_INDEX_1, which is 1.
                loadMonthDetails(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), ITEM_INDEX_1);
                break;
            case R.id.cdv_2_2:
                new UAppUtil.Build(getContextActivity()).mapPhone(UserSpHelper.getUser().getMobile()).onEvent("059");
                // The first argument is the tip type and the second is the topTexts index; for
                // example, cdv_2_3 shows type 3 text built from topTexts[4].
                showTipDialog(ITEM_INDEX_1, ITEM_INDEX_3);
                break;
            case R.id.cdv_2_3:
                new UAppUtil.Build(getContextActivity()).mapPhone(UserSpHelper.getUser().getMobile()).onEvent("060");
                showTipDialog(ITEM_INDEX_3, ITEM_INDEX_4);
                break;
            case R.id.cdv_2_4:
                new UAppUtil.Build(getContextActivity()).mapPhone(UserSpHelper.getUser().getMobile()).onEvent("061");
                showTipDialog(ITEM_INDEX_5, ITEM_INDEX_5);
                break;
        }
    }

    /**
     * Returns silently when no value exists at position. The message is two newlines, the chosen
     * text and one newline. Empty or "0" selects the zero-state text; for example, "7" with type 3
     * is inserted into the release count sentence. Any other type leaves the button text empty and
     * the message only newlines.
     */
    public void showTipDialog(int clickType, int position) {
        if (topTexts.size() <= position) {
            return;
        }
        String data = topTexts.get(position);
        String btType = "";

        com.kongzue.dialog.util.TextInfo dialogButtonStyle = new com.kongzue.dialog.util.TextInfo();
        dialogButtonStyle.setFontSize(15);
        dialogButtonStyle.setFontColor(Color.parseColor("#C8A063"));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n\n");
        switch (clickType) {
            case 1:
                btType = "知道了";
                if (TextUtils.isEmpty(data) || data.equals("0")) {
                    stringBuilder.append("亲，既然这么喜欢我\n那把我分享给您的好友吧");
                } else {
                    stringBuilder.append("独乐乐不如众乐乐\n分享网店还可以赚钱哦");
                }
                break;
            case 3:
                btType = "去发布种草";
                if (TextUtils.isEmpty(data) || data.equals("0")) {
                    stringBuilder.append("您还没有发布种草哦\n赶紧去种草吧");
                } else {
                    stringBuilder.append("哇晒，您发布了" + data + "次种草\n太棒了！种草次数越多，获得\n收益次数越大，冲鸭~");
                }
                break;
            case 5:
                btType = "去挑选";
                if (TextUtils.isEmpty(data) || data.equals("0")) {
                    stringBuilder.append("您还没有分享哦\n赶紧挑选宝贝分享给你的小伙伴吧");
                } else {
                    stringBuilder.append("独乐乐不如众乐乐\n分享网店还可以赚钱哦");
                }
                break;
        }
        stringBuilder.append("\n");
        // Type 1 uses a single-button MessageDialog; types 3 and 5 use a SelectDialog that adds a
        // cancel button with no action.
        if (clickType == 1) {//分享
            MessageDialog shareDialog = MessageDialog.build(getContextActivity(), "", stringBuilder.toString(), btType, (dialog, which) -> {
                // Behavior mode opens a share sheet for the mall base URL using the user's avatar
                // as the thumbnail; otherwise the host listener handles sharing.
                if (behaviorMode) {
                    ShareGeneralFragment shareFragment = ShareGeneralFragment.newInstanceWithTitle(
                            ShareActions.buildWebLinkThumb(getContextActivity(),
                                    H5Urls.MALL_BASE_URL, "赚钱竟然这么轻松？",
                                    getResources().getString(R.string.estore_share_info),
                                    UserSpHelper.getUser().getAvatarUrl(), null),
                            "", true);
                    shareFragment.show(getChildFragmentManager());
                } else {
                    if (shareListener != null) {
                        shareListener.showShare();
                    }
                }
            });
            shareDialog.setCanCancel(true);
            shareDialog.setOkButtonTextInfo(dialogButtonStyle);
            shareDialog.showDialog();

        } else {
            com.kongzue.dialog.v2.SelectDialog confirmDialog = com.kongzue.dialog.v2.SelectDialog.build(getContextActivity(), "", stringBuilder.toString(), btType, (dialog, which) -> {
                //发布种草
                if (clickType == 3) {
                    Intent intent = new Intent(getActivity(), NewReleaseActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if (clickType == 5) {
                    //去挑选
                    if (behaviorMode) {
                        // Behavior mode opens the recruitment web page; otherwise the host
                        // listener goes to shop home.
                        openOnlineRecruitment();
                    } else {
                        if (shareListener != null) {
                            shareListener.goShopHome();
                        }
                    }
                }
            }, "取消", null);
            confirmDialog.setCanCancel(true);
            confirmDialog.setButtonTextInfo(dialogButtonStyle);
            confirmDialog.showDialog();
        }
    }

    public void setOnShareListener(OnShareListener listener) {
        this.shareListener = listener;
    }

    /**
     * Implemented by the host to handle share and shop-home actions outside behavior mode.
     */
    public interface OnShareListener {
        void showShare();

        void goShopHome();
    }

    private void openOnlineRecruitment() {
        BrowserActivity.openUrl(getContextActivity(), H5Urls.MALL_BASE_URL + "online_recruitment");
    }

    /**
     * reportType is sent to the API and passed on to the calendar. The wait dialog appears when
     * the request starts and is dismissed in onCompleted; errors show the message as a toast.
     */
    public void loadMonthDetails(int year, int month, int reportType) {//查询日历详情
        ApiRequests.getHttpManager()
                .request(ApiRequests.getApiService().getBehaviorDataByMonthAndReportType(year, month, reportType),
                        getLifecycleProvider(), new SimpleCallback<BaseModel<BehaviorMouthDetailsModel>>() {
                            @Override
                            public void start(Disposable d) {
                                super.start(d);
                                WaitDialog.show(getContextActivity(), "加载中...");
                            }

                            @Override
                            public void onNext(BaseModel<BehaviorMouthDetailsModel> response) {
                                // Null data is possible; showCalendar then returns without showing
                                // anything.
                                showCalendar(year, month, reportType, response.getData());
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                super.onError(throwable);
                                showToast(throwable.message);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                WaitDialog.dismiss();

                            }
                        });
    }

    /**
     * The dialog is created once and reused. The manager must receive the month details before
     * getTitle, getRowCount and getCalendarData are read for that report type.
     */
    private void showCalendar(int year, int month, int reportType, BehaviorMouthDetailsModel model) {
        if (model == null) {
            return;
        }

        if (calendarDialog == null) {
            calendarDialog = BehaviorCalendarDialog.newInstance();
        }
        calendarDialog.show(getChildFragmentManager());
        calendarDialog.setDate(year, month, reportType);
        //进行数据配置的封装
        BehaviorCalendarManager.getInstance().setMouthDetails(year, month, reportType, model);
        calendarDialog.setContent(BehaviorCalendarManager.getInstance().getTitle(reportType));
        calendarDialog.setData(BehaviorCalendarManager.getInstance().getRowCount(reportType), BehaviorCalendarManager.getInstance().getCalendarData(reportType));
    }

    private boolean shouldRefresh = false;

    public void setShouldRefresh(boolean refresh) {
        shouldRefresh = refresh;

    }
}
