/*
 * Drives the e-store management screen: a presenter loads the shop home data, the user profile and
 * the balance over HTTP and passes the results to the View. It also runs step-by-step highlight
 * guides over views that the View looks up by numeric id. checkIsFristOpen opens the begin dialog
 * that launches the first highlight, showUpGoodsLight and showDetailsTop start later stages, and
 * nextGihtlight advances whichever overlay is showing. The guide state (mGuideType, mHighlight,
 * mDetailsCount, scrollY) lives in the presenter and is shared by these calls. redAmGuestNum only
 * acts after getUserInfo has cached a profile.
 */
package com.rennofen.mall.contract.estore;

import android.content.Intent;
import android.os.Bundle;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.manager.HighLightManager;
import com.rennofen.mall.model.estore.AmGuestShopModel;
import com.rennofen.mall.model.mine.UserBalanceModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.amguest.activity.MyAMGuestActivity;
import com.rennofen.mall.ui.estore.fragment.EStoreBeginDialog;
import com.rennofen.mall.ui.estore.fragment.EStoreGuideOtherDialog;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.OnBottomMPosCallback;
import com.rennofen.mall.weight.OnTopMPosCallback;
import com.rennofen.mall.weight.SrcollRectLightShape;
import com.blankj.utilcode.util.ScreenUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.interfaces.HighLightInterface;

public class EStoreManagerContract {
    public interface View extends BaseLceView<AmGuestShopModel> {
        void setUserInfo(UserInfoModel userInfo);

        void setUserBalance(UserBalanceModel userBalance);

        /**
         * Asked to scroll the content by the given amount; the presenter uses the returned int as
         * the offset for tip positions and light shapes, and passes 0 to scroll back when a guide
         * is removed.
         */
        int scrollGuiType(int height);

        /**
         * Returns a guide target by the numeric id used in the guide steps (11, 21 and 301 to 311
         * here); callers use the result without a null check, so each id must resolve while its
         * guide runs.
         */
        android.view.View getViewToShow(int id);
    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Overlay of the guide stage in progress; each stage replaces it with a fresh instance
         * from HighLightManager.
         */
        private HighLight mHighlight;
        private static final String KEY_IS_FRIST_OPEN = "ISFRIST";
        /**
         * Zero means no guide is active; set to 1 when the begin dialog starts, to 5 by
         * showUpGoodsLight, and back to 0 when the details tips dialog starts or closes.
         */
        private int mGuideType = 0;
        /**
         * Counts clicks in the details guide; it starts at 1 because the first target is already
         * showing, and reaching 4 or 5 appends further steps.
         */
        private int mDetailsCount = 1;

        private EStoreBeginDialog eStoreBeginDialog;
        /**
         * Offset carried from the fourth to the fifth step of the details guide, so the fifth
         * step's scroll builds on the fourth's.
         */
        private int scrollY;

        public void amGuestShopHome(boolean pullToRefresh) {
            // A logged-out user triggers no request, so the View gets no content, error or loading
            // callback.
            if (UserSpHelper.isLoggedIn())
                ApiRequests.getHttpManager().request(ApiRequests.getApiService().amGuestShopHome(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<AmGuestShopModel>>() {
                    @Override
                    public void start(Disposable d) {
                        // The wait dialog only appears for a pull-to-refresh; onCompleted
                        // dismisses it either way.
                        if (pullToRefresh) {
                            WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                        }
                    }

                    @Override
                    public void onNext(BaseModel<AmGuestShopModel> model) {
                        getView().showContent(false, model.getData());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        getView().showError(pullToRefresh, e.code, e.message);
                    }

                    @Override
                    public void onCompleted() {
                        WaitDialog.dismiss();
                    }
                });
        }

        /**
         * Profile cached by getUserInfo; redAmGuestNum reads its guest counts and returns at once
         * while this is null.
         */
        private UserInfoModel userInfoModel;

        public void getUserInfo() {
            // Profile and balance are two independent requests, so setUserInfo and setUserBalance
            // may arrive in either order, and a failed balance call is ignored.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getUserInfo(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserInfoModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<UserInfoModel> model) {
                    if (getView() != null) {
                        userInfoModel = model.getData();
                        getView().setUserInfo(model.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    if (getView() != null) {
                        getView().showToast(e.message);
                    }
                }

                @Override
                public void onCompleted() {

                }
            });

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getUserBalance(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserBalanceModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<UserBalanceModel> model) {
                    getView().setUserBalance(model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }


        public void redAmGuestNum() {
            if (userInfoModel == null) return;
            // The result is not inspected: success and failure both open MyAMGuestActivity with
            // the straight and indirect counts from the cached profile.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().redAmGuestNum(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<String>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<String> model) {
                    Intent intent = new Intent(getView().getContextActivity(), MyAMGuestActivity.class);
                    intent.putExtra("straightNum", userInfoModel.getAmGuestStraightNum());
                    intent.putExtra("indirectNum", userInfoModel.getAmGuestIndirectNum());
                    getView().getContextActivity().startActivity(intent);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    Intent intent = new Intent(getView().getContextActivity(), MyAMGuestActivity.class);
                    intent.putExtra("straightNum", userInfoModel.getAmGuestStraightNum());
                    intent.putExtra("indirectNum", userInfoModel.getAmGuestIndirectNum());
                    getView().getContextActivity().startActivity(intent);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        public int getGuiType() {
            return mGuideType;
        }

        public boolean isGuide() {
            return mGuideType != 0;
        }

        /**
         * 展示开始引导弹窗，开始后高亮引导；关闭时未勾选则退出页面
         */
        public void checkIsFristOpen() {
            // Closes a begin dialog still on screen so that a repeated call does not stack two of
            // them.
            if (eStoreBeginDialog != null && eStoreBeginDialog.getDialog() != null && eStoreBeginDialog.getDialog().isShowing()) {
                eStoreBeginDialog.dismiss();
            }
            eStoreBeginDialog = EStoreBeginDialog.newInstance();
            eStoreBeginDialog.setBeginListener(new EStoreBeginDialog.OnEStoreBeginListener() {
                @Override
                public void onBegin() {
                    mGuideType = 1;
                    mHighlight = HighLightManager.getInstance().createHighLight(getView().getContextActivity());
                    mHighlight.enableNext(true);
                    mHighlight.intercept(false);

                    android.view.View viewToShow = getView().getViewToShow(11);
                    int[] location = new int[2];
                    viewToShow.getLocationInWindow(location);
                    // Distance of the target's bottom edge below the screen middle, e.g. window
                    // top 1500, height 200, screen 1920 gives 1500 + 200 - 960 = 740, which is the
                    // amount the View is asked to scroll.
                    int viewTop = location[1] + viewToShow.getHeight() - ScreenUtils.getScreenHeight() / 2;
                    int scollHeight = getView().scrollGuiType(viewTop);
                    mHighlight.addHighLight(viewToShow, R.layout.layout_estore_guide_1_1, new OnTopMPosCallback(20 + scollHeight), new SrcollRectLightShape(0, 0, 0, scollHeight));
                    // When the overlay is removed, the View is asked to scroll back with 0.
                    mHighlight.setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                        @Override
                        public void onRemove() {
                            getView().scrollGuiType(0);
                        }
                    });
                    mHighlight.show();
                }
            });
            eStoreBeginDialog.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
                @Override
                public void onDismiss(Bundle bundle) {
                    // A dismissal without a result bundle keeps the page; with a bundle, the
                    // activity finishes unless "isCheck" is true.
                    if (bundle == null) return;
                    if (!bundle.getBoolean("isCheck", false)) {
                        getView().getContextActivity().finish();
                    }
                }
            });
            eStoreBeginDialog.show(getView().getFragmentManagerByView());
        }

        public void showUpGoodsLight() {
            mGuideType = 5;
            mHighlight = HighLightManager.getInstance().createHighLight(getView().getContextActivity());
            mHighlight.enableNext(true);
            mHighlight.intercept(false);
            android.view.View viewToShow2 = getView().getViewToShow(21);
            int[] location2 = new int[2];
            viewToShow2.getLocationInWindow(location2);
            int y2 = location2[1] + viewToShow2.getHeight() - ScreenUtils.getScreenHeight() / 2;
            int scrollGuiType = getView().scrollGuiType(y2);
            mHighlight.addHighLight(viewToShow2, R.layout.layout_estore_guide_2_1, new OnBottomMPosCallback(20 - scrollGuiType), new SrcollRectLightShape(0, 0, 0, scrollGuiType));
            mHighlight.show();
        }

        public void nextGihtlight() {
            // Does nothing when no overlay exists or it has already closed.
            if (mHighlight != null && mHighlight.isShowing()) {
                mHighlight.next();
            }
        }

        /**
         * 展示详情tips
         */
        public void showDetailsTop() {
            EStoreGuideOtherDialog dialog = EStoreGuideOtherDialog.newInstance();
            dialog.setListener(new EStoreGuideOtherDialog.OnEStoreGuideOtherListener() {
                @Override
                public void onOther() {
                    // Marks no guide active even while these tips are shown, so isGuide returns
                    // false during the details guide.
                    mGuideType = 0;
                    mHighlight = HighLightManager.getInstance().createHighLight(getView().getContextActivity());
                    // Unlike the earlier stages, this overlay intercepts touches and never calls
                    // enableNext; steps advance through the click callback below.
                    mHighlight.intercept(true);
                    mHighlight.addHighLight(getView().getViewToShow(301), R.layout.layout_estore_guide_3_1, new OnBottomMPosCallback(20), new RectLightShape());
                    mHighlight.addHighLight(getView().getViewToShow(302), R.layout.layout_estore_guide_3_2, new OnBottomMPosCallback(20), new RectLightShape());
                    mHighlight.addHighLight(getView().getViewToShow(303), R.layout.layout_estore_guide_3_3, new OnBottomMPosCallback(20), new RectLightShape());
                    mHighlight.setClickCallback(new HighLightInterface.OnClickCallback() {
                        @Override
                        public void onClick() {
                            // Trace: the overlay opens on 301 with the count at 1; the first two
                            // clicks make it 2 and 3 (showing 302, 303), the third makes it 4 and
                            // appends 304 before next(), the fourth makes it 5 and appends 305 to
                            // 311, and later clicks only call next().
                            mDetailsCount++;
                            if (mDetailsCount == 4) {
                                android.view.View viewToShow4 = getView().getViewToShow(304);
                                int[] location4 = new int[2];
                                viewToShow4.getLocationInWindow(location4);
                                // Measured and scrolled only when this step is reached, so the
                                // position reflects the layout at that moment.
                                scrollY = location4[1] + viewToShow4.getHeight() - ScreenUtils.getScreenHeight() / 2;
                                scrollY = getView().scrollGuiType(scrollY);
                                mHighlight.addHighLight(viewToShow4, R.layout.layout_estore_guide_3_4, new OnBottomPosCallback(20 - scrollY), new SrcollRectLightShape(0, 0, 0, scrollY));
                            } else if (mDetailsCount == 5) {
                                android.view.View viewToShow5 = getView().getViewToShow(310);
                                int[] location5 = new int[2];
                                viewToShow5.getLocationInWindow(location5);
                                // Adds how far view 310's bottom lies below the screen bottom to
                                // the previous offset, e.g. offset 400 with a bottom at 2100 on a
                                // 1920 screen asks for 400 + 180 = 580.
                                scrollY = scrollY + (location5[1] + viewToShow5.getHeight() - ScreenUtils.getScreenHeight());
                                scrollY = getView().scrollGuiType(scrollY);
                                // All seven remaining steps share this one offset, measured from
                                // view 310, so they are placed for a single scroll position.
                                mHighlight.addHighLight(getView().getViewToShow(305), R.layout.layout_estore_guide_3_5, new OnTopMPosCallback(scrollY + 20), new SrcollRectLightShape(0, 0, 0, scrollY));
                                mHighlight.addHighLight(getView().getViewToShow(306), R.layout.layout_estore_guide_3_6, new OnTopMPosCallback(scrollY + 20), new SrcollRectLightShape(0, 0, 0, scrollY));
                                mHighlight.addHighLight(getView().getViewToShow(307), R.layout.layout_estore_guide_3_7, new OnTopMPosCallback(scrollY + 20), new SrcollRectLightShape(0, 0, 0, scrollY));
                                mHighlight.addHighLight(getView().getViewToShow(308), R.layout.layout_estore_guide_3_8, new OnTopMPosCallback(scrollY + 20), new SrcollRectLightShape(0, 0, 0, scrollY));
                                mHighlight.addHighLight(getView().getViewToShow(309), R.layout.layout_estore_guide_3_9, new OnTopMPosCallback(scrollY + 20), new SrcollRectLightShape(0, 0, 0, scrollY));
                                mHighlight.addHighLight(viewToShow5, R.layout.layout_estore_guide_3_10, new OnTopMPosCallback(scrollY + 20), new SrcollRectLightShape(0, 0, 0, scrollY));
                                mHighlight.addHighLight(getView().getViewToShow(311), R.layout.layout_estore_guide_3_11, new OnTopMPosCallback(scrollY + 20), new SrcollRectLightShape(0, 0, 0, scrollY));
                            }
                            mHighlight.next();
                        }
                    });

                    mHighlight.show();
                }

                @Override
                public void onDiss() {
                    // Closing the dialog without starting the tips also leaves no guide active.
                    mGuideType = 0;
                }
            });
            dialog.show(getView().getFragmentManagerByView());
        }

    }
}
