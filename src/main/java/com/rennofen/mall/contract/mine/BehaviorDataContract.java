/*
 * Fetches behavior statistics by month, by quarter, for last week or by date offset, and routes
 * each result to a matching view method. Most requests show a WaitDialog from start until
 * onCompleted. The per-report-type month and quarter queries do not go to the view directly. Their
 * results fill the shared BehaviorCalendarManager and appear in two calendar dialogs that the
 * presenter creates once, keeps in fields and reuses. detachView dismisses whichever of those
 * dialogs exist.
 */
package com.rennofen.mall.contract.mine;

import android.support.v4.app.FragmentManager;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.model.mine.BehaviorMouthDetailsModel;
import com.rennofen.mall.model.mine.BehaviorMouthModel;
import com.rennofen.mall.model.mine.BehaviorQuarterDetailsModel;
import com.rennofen.mall.model.mine.NewBehavoirDataModel;
import com.rennofen.mall.ui.mine.behavior.BehaviorCalendarManager;
import com.rennofen.mall.ui.mine.fragment.BehaviorCalendarDialog;
import com.rennofen.mall.ui.mine.fragment.BehaviorCalendarQuarterDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

public class BehaviorDataContract {

    public interface View extends BaseLceView<Object> {
        void showBehaviorData(int dataReportType, NewBehavoirDataModel resultModel);

        void showMyBehaviorData(NewBehavoirDataModel resultModel);

        void showAllData(BehaviorMouthModel model);

        void showAllDataRG(BehaviorMouthModel model);

        /**
         * Supplies the FragmentManager the calendar dialogs are shown with.
         */
        FragmentManager getFragManager();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Created on the first month detail response and reused for later ones; it is never set
         * back to null.
         */
        private BehaviorCalendarDialog mMouthDialog;
        /**
         * Quarter counterpart of mMouthDialog, created and reused the same way.
         */
        private BehaviorCalendarQuarterDialog mQuarterDialog;

        //按月查询行为数据统计
        public void behaviorDataByMouth(int year, int mouth) {
            // Month results go to showAllData, the same view method the quarter query uses.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBehaviorDataByMonth(year, mouth), getView().getLifecycleProvider(), new SimpleCallback<BaseModel<BehaviorMouthModel>>() {
                @Override
                public void start(Disposable d) {
                    super.start(d);
                    // super.start runs first so that whatever SimpleCallback does in start still
                    // runs; the wait dialog then stays up until onCompleted dismisses it.
                    WaitDialog.show(getView().getContextActivity(), "加载中...");
                }

                @Override
                public void onNext(BaseModel<BehaviorMouthModel> model) {
                    getView().showAllData(model.getData());
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // Closes the dialog opened in start; the other six wait-dialog requests pair
                    // show and dismiss the same way.
                    WaitDialog.dismiss();
                }
            });
        }

        public void behaviorDataByQuarter(int year, int quarter) {
            // Uses the same endpoint and response type as behaviorDataByQuarterToRG; only the view
            // method differs.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBehaviorDataByQuarter(year, quarter), getView().getLifecycleProvider(), new SimpleCallback<BaseModel<BehaviorMouthModel>>() {
                @Override
                public void start(Disposable d) {
                    super.start(d);
                    WaitDialog.show(getView().getContextActivity(), "加载中...");
                }

                @Override
                public void onNext(BaseModel<BehaviorMouthModel> model) {
                    getView().showAllData(model.getData());
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    WaitDialog.dismiss();
                }
            });
        }

        //行为数据报表季度统计数据查询/RG自动行为数据统计
        public void behaviorDataByQuarterToRG(int year, int quarter) {
            // The quarter data is sent to showAllDataRG, letting the view render it apart from the
            // showAllData path.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBehaviorDataByQuarter(year, quarter), getView().getLifecycleProvider(), new SimpleCallback<BaseModel<BehaviorMouthModel>>() {
                @Override
                public void start(Disposable d) {
                    super.start(d);
                    WaitDialog.show(getView().getContextActivity(), "加载中...");
                }

                @Override
                public void onNext(BaseModel<BehaviorMouthModel> model) {
                    getView().showAllDataRG(model.getData());
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    WaitDialog.dismiss();
                }
            });
        }

        //上周行为数据
        public void getBehaviorlastWeek() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBehaviorLastWeek(), getView().getLifecycleProvider(), new SimpleCallback<BaseModel<NewBehavoirDataModel>>() {
                @Override
                public void start(Disposable d) {
                    super.start(d);
                    WaitDialog.show(getView().getContextActivity(), "加载中...");
                }

                @Override
                public void onNext(BaseModel<NewBehavoirDataModel> model) {
                    // Last-week data is reported with 1 as the first argument of showBehaviorData.
                    getView().showBehaviorData(1, model.getData());
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * 获取我的行为数据
         */
        public void getMyBehaviorData() {
            // There is no start or onCompleted override, so this request shows no WaitDialog and
            // relies on SimpleCallback for everything but onNext.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getMyBehaviorData(), getView().getLifecycleProvider(), new SimpleCallback<BaseModel<NewBehavoirDataModel>>() {
                @Override
                public void onNext(BaseModel<NewBehavoirDataModel> model) {
                    getView().showMyBehaviorData(model.getData());
                }
            });
        }

        //根据日期选择行为数据
        public void getBehaviorByDate(final int dataOffset) {
            // Only dataOffset 3 maps to a server offset of 0; every other value, such as 1 or 2,
            // maps to -1. The view still receives the original dataOffset, so 3 requests 0 and
            // calls showBehaviorData(3, ...).
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBehaviorByDate(dataOffset == 3 ? 0 : -1), getView().getLifecycleProvider(), new SimpleCallback<BaseModel<NewBehavoirDataModel>>() {
                @Override
                public void start(Disposable d) {
                    super.start(d);
                    WaitDialog.show(getView().getContextActivity(), "加载中...");
                }

                @Override
                public void onNext(BaseModel<NewBehavoirDataModel> model) {
                    getView().showBehaviorData(dataOffset, model.getData());
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    WaitDialog.dismiss();
                }
            });
        }


        /**
         * 按月按数据类型查询指定月数据
         *
         * @param year           年
         * @param mouth          月
         * @param dataReportType 数据类型
         */
        public void getBehaviorDataByMouthAndReportType(final int year, final int mouth, final int dataReportType) {
            // year, mouth and dataReportType are final so the callback can forward them to the
            // dialog together with the response.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBehaviorDataByMonthAndReportType(year, mouth, dataReportType), getView().getLifecycleProvider(), new SimpleCallback<BaseModel<BehaviorMouthDetailsModel>>() {

                @Override
                public void start(Disposable d) {
                    super.start(d);
                    WaitDialog.show(getView().getContextActivity(), "加载中...");
                }

                @Override
                public void onNext(BaseModel<BehaviorMouthDetailsModel> model) {
                    // The result bypasses the view and opens the month calendar dialog.
                    showMouthAndReportTypeDialog(year, mouth, dataReportType, model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // super.onError keeps SimpleCallback's error handling before the message is
                    // toasted.
                    super.onError(e);
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * 按季度按数据类型查询指定季度数据
         *
         * @param year           年
         * @param quarter        季度
         * @param dataReportType 数据类型
         */
        public void getBehaviorDataByQuarterAndReportType(final int year, final int quarter, final int dataReportType) {
            // Follows the same pattern as the month query, with a BehaviorQuarterDetailsModel
            // response.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBehaviorDataByQuarterAndReportType(year, quarter, dataReportType), getView().getLifecycleProvider(), new SimpleCallback<BaseModel<BehaviorQuarterDetailsModel>>() {

                @Override
                public void start(Disposable d) {
                    super.start(d);
                    WaitDialog.show(getView().getContextActivity(), "加载中...");
                }

                @Override
                public void onNext(BaseModel<BehaviorQuarterDetailsModel> model) {
                    // Quarter results likewise bypass the view and go to the quarter calendar
                    // dialog.
                    showQuarterAndReportType(year, quarter, dataReportType, model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    super.onError(e);
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    WaitDialog.dismiss();
                }
            });
        }


        /**
         * A null model returns early, so nothing is shown and the stored calendar data is left as
         * it was.
         */
        private void showMouthAndReportTypeDialog(int year, int mouth, int dataReportType, BehaviorMouthDetailsModel model) {
            if (model == null) {
                return;
            }
            if (mMouthDialog == null) {
                mMouthDialog = BehaviorCalendarDialog.newInstance();
            }
            // The same dialog instance is shown again on every response, then reconfigured with
            // the new year, month and report type.
            mMouthDialog.show(getView().getFragManager());
            mMouthDialog.setDate(year, mouth, dataReportType);
            // The response is stored in the shared BehaviorCalendarManager first. The title, row
            // count and calendar cells passed to the dialog are then read from it for the same
            // dataReportType.
            BehaviorCalendarManager.getInstance().setMouthDetails(year, mouth, dataReportType, model);
            mMouthDialog.setContent(BehaviorCalendarManager.getInstance().getTitle(dataReportType));
            mMouthDialog.setData(BehaviorCalendarManager.getInstance().getRowCount(dataReportType), BehaviorCalendarManager.getInstance().getCalendarData(dataReportType));
        }

        /**
         * This helper is package-private, unlike the month helper, and has no null check: a null
         * model is passed on to setQuarterDetails and the dialog is still shown.
         */
        void showQuarterAndReportType(int year, int quarter, int dataReportType, BehaviorQuarterDetailsModel model) {
            if (mQuarterDialog == null) {
                mQuarterDialog = BehaviorCalendarQuarterDialog.newInstance();
            }
            mQuarterDialog.show(getView().getFragManager());
            mQuarterDialog.setQuarterInfo(year, quarter, dataReportType);
            // As in the month path, the manager is filled before the header text and week labels
            // are read from it for the same dataReportType.
            BehaviorCalendarManager.getInstance().setQuarterDetails(dataReportType, model);
            mQuarterDialog.setContent(BehaviorCalendarManager.getInstance().getHeaderText(dataReportType));
            mQuarterDialog.setValues(BehaviorCalendarManager.getInstance().getWeekLabels(dataReportType));
        }

        @Override
        public void detachView() {
            // The parent detach runs before the dialogs are dismissed. The fields keep their
            // instances, so a later request reuses them.
            super.detachView();
            if (mMouthDialog != null) {
                mMouthDialog.dismiss();
            }
            if (mQuarterDialog != null) {
                mQuarterDialog.dismiss();
            }
        }
    }
}
