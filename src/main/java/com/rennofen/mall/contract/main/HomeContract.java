/*
 * Drives the home screen: it loads home index content, homepage activity dialogs, grab results and
 * the red-packet activity. getRedPacketList fetches the activity list, and initRedPacket compares
 * each entry with the server date. From that it finds the running packet, the active packet right
 * after a running first entry, and the next upcoming packet. These shared fields decide whether
 * the activity button shows and whether a dialog opens. When an upcoming packet exists, startTimer
 * counts down to its start and then fetches the list again with isClick set, so the dialog appears
 * on its own. redPacketRequest blocks overlapping fetches, and the one timer disposable is
 * replaced on each restart and disposed on detach.
 */
package com.rennofen.mall.contract.main;

import com.rennofen.mall.App;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.HomePageDialogResultModel;
import com.rennofen.mall.model.main.GrabRedPacketResultModel;
import com.rennofen.mall.model.main.HomeIndexModel;
import com.rennofen.mall.model.main.HomePageModel;
import com.rennofen.mall.model.main.RedPacketByDateModel;
import com.rennofen.mall.model.main.RedPacketModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeContract {
    public interface View extends BaseLceView<List<HomePageModel>> {
        void showRedPacket(boolean show);

        void showRedPacketDialog(String date,RedPacketModel lastRedPacket, RedPacketModel lastbehindRedPacket,
                                 boolean isFirstNext, RedPacketModel nextRedPacket, boolean b);

        void HomePageDialogSuccess(List<HomePageDialogResultModel> model);

        void redOacketRecord(GrabRedPacketResultModel resultData);
    }

    public static class  Presenter extends BasePresenterNull<View> {

        public void getHomeIndex(boolean pullToRefresh) {
            // Loading is shown before the request. pullToRefresh is passed on to showContent and
            // showError so the view can tell a refresh from a first load.
            getView().showLoading(pullToRefresh);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getHomeIndex(), getView().getLifecycleProvider(), new RequestCallback<HomeIndexModel>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showError(pullToRefresh,throwable.code,throwable.message);
                }

                @Override
                public void onNext(HomeIndexModel httpResult) {
                    List<HomePageModel> list = httpResult.getData();
                    getView().showContent(pullToRefresh,list);
                }
            });
        }

        public void findActivityIndexList() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findActivityIndexList(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<HomePageDialogResultModel>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                // Errors are ignored, so a failed request simply shows no homepage dialog.
                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onNext(BaseModel<List<HomePageDialogResultModel>> httpResult) {
                    getView().HomePageDialogSuccess(httpResult.getData());
                }
            });
        }


        public void getRobRedPacket(String id) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().grabRedPacket(id), getView().getLifecycleProvider(), new RequestCallback<BaseModel<GrabRedPacketResultModel>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // A failed grab only shows a toast; redOacketRecord is not called.
                    getView().showToast(throwable.message);
                }

                @Override
                public void onNext(BaseModel<GrabRedPacketResultModel> httpResult) {
                    getView().redOacketRecord(httpResult.getData());
                }
            });
        }
        /**
         * True from start until onCompleted. Calls made in that window return at once without
         * sending a request.
         */
        boolean redPacketRequest=false;

        /**
         * @param isClick       是否点红包弹红包框
         * @param isNow         是否摇奖中
         * @param isShowPrize   是否中奖成功
         */
        public void getRedPacketList(boolean isClick, boolean isNow, boolean isShowPrize) {
            if (redPacketRequest)
                return;
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getRedPacketList(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<RedPacketByDateModel>>() {
                @Override
                public void start(Disposable disposable) {
                    redPacketRequest=true;
                }

                @Override
                public void onCompleted() {
                    redPacketRequest=false;
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onNext(BaseModel<RedPacketByDateModel> httpResult) {
                    // Null data leaves the activity button as it was; an empty list hides it.
                    if(httpResult.getData()==null){
                        return;
                    }
                    if (!CollectionUtils.isEmpty(httpResult.getData().getRedPacketActivityList())) {
                        initRedPacket(httpResult.getData().getDate(),httpResult.getData().getRedPacketActivityList(), isClick, isNow, isShowPrize);
                    } else {
                        getView().showRedPacket(false);
                    }
                }
            });
        }

        /**
         * Results of the latest initRedPacket scan, cleared at the start of each scan.
         * getCurrRedPacket reads them.
         */
        RedPacketModel lastRedPacket = null;
        RedPacketModel lastbehindRedPacket = null;
        RedPacketModel nextRedPacket = null;
        RedPacketModel fristRedPacketModel =null;

        /**
         * @param date          当前时间
         * @param redPacketList 活动列表
         * @param isClick       是否点红包弹红包框
         * @param isNow         是否摇奖中
         * @param isShowPrize   是否中奖成功
         */
        private void initRedPacket(String date,List<RedPacketModel> redPacketList, boolean isClick, boolean isNow, boolean isShowPrize) {
            getView().showRedPacket(true);
            // Set only when the first upcoming packet found is also the first entry in the list.
            boolean isFristNext = false;//下一个红包是否为列表中的第一个
            lastRedPacket = null;
            lastbehindRedPacket = null;
            nextRedPacket = null;
            fristRedPacketModel =null;
            for (int i = 0; i < redPacketList.size(); i++) {
                RedPacketModel model = redPacketList.get(i);
                // The first list entry, whatever its status. It is later compared by id to find
                // out whether the running or upcoming packet is the first entry.
                if (fristRedPacketModel ==null){
                    fristRedPacketModel =model;
                }

                if(model.getStatus()!=1){
                    continue;//说明该活动无效
                }
                // TimeUtils.getTimeSpan returns date minus the given time in units of 1000 ms,
                // that is, seconds. With date 10:00, start 09:50 and end 10:10, start is 600 and
                // end is -600, so the packet is running.
                long start = TimeUtils.getTimeSpan(date,model.getStartTime(),1000);
                long end = TimeUtils.getTimeSpan(date,model.getEndTime(),1000);
                // The packet has started and not yet ended. A later running entry overwrites
                // lastRedPacket, and the scan goes on.
                if(start>=0&&end<0){
                    lastRedPacket = model;
                    if (fristRedPacketModel.getId()==lastRedPacket.getId()){
                        if ((i+1)<redPacketList.size()){
                            // lastbehindRedPacket is set only when the running packet is the first
                            // entry and the entry right after it has status 1.
                            if (redPacketList.get(i+1).getStatus()==1){
                                lastbehindRedPacket=redPacketList.get(i+1);
                            }
                        }
                    }
                    continue;
                }else if(start<0&&end<0){
                    nextRedPacket = model;
                    if (fristRedPacketModel.getId()==nextRedPacket.getId()) {
                        isFristNext = true;
                    }
                    break;
                }
            }
            if (lastRedPacket != null) {//显示刷奖窗口
                if (lastRedPacket.getRedPacketActivityRecord() == null) {//刷奖窗口未刷过，显示刷奖窗口
                    // Here the dialog opens only when both isNow and isClick are set and the
                    // running packet has no record yet.
                    if (isNow && isClick) {//点击显示刷奖窗口
                        //显示刷奖窗口
                        getView().showRedPacketDialog(date,lastRedPacket, lastbehindRedPacket, isFristNext, nextRedPacket, isShowPrize);
                    }
                }
            }
            if (nextRedPacket != null) {//开启红包活动定时器，到时自动弹窗
                long start = TimeUtils.getTimeSpan(date,nextRedPacket.getStartTime(),1000);//开始时间
                // For an upcoming packet, start is negative, so taking the absolute value gives
                // the seconds left. For example, a start at 10:30 with date 10:00 gives -1800,
                // which becomes 1800.
                start = start >= 0 ? start : Math.abs(start);
                startTimer(start);
            }
            // A running packet takes precedence over the upcoming one. With neither, the button is
            // hidden.
            RedPacketModel currRedPacket = getCurrRedPacket();
            if (currRedPacket == null) {//标识，隐藏活动按钮
                getView().showRedPacket(false);
            } else {
                // When a running unrecorded packet exists and isNow is also set, the dialog was
                // already opened in the branch above, so it is not opened again here.
                if (isClick && !(isNow && lastRedPacket != null && lastRedPacket.getRedPacketActivityRecord() == null)) {//显示活动抽奖
                    getView().showRedPacketDialog(date,currRedPacket, lastbehindRedPacket, isFristNext, nextRedPacket, isShowPrize);
                }
            }
        }

        Disposable disposable;

        /**
         * The previous countdown is disposed before the seconds are checked, so even a zero delay
         * cancels any countdown already running.
         */
        private void startTimer(final long seconds) {
            if (disposable != null) {
                disposable.dispose();
            }
            if (seconds <= 0) {
                return;
            }

            // intervalRange emits 1 to seconds, one value per second after a one-second delay, and
            // then completes. The subscription is bound to the fragment's DESTROY event.
            Observable.intervalRange(1, seconds, 1, 1, TimeUnit.SECONDS)
                    .compose(getView().<Long>getLifecycleProvider().<Long>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long along) {
                            // seconds minus the emitted value is the number of seconds left, for
                            // logging only.
                            LogUtils.e(" timer " + (int) (seconds - along));//seconds - along为剩余时间
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // The fetch again uses isClick true and isNow false. When it finds the
                            // packet now running, the first dialog branch is skipped, and the
                            // second branch opens the dialog for the current packet.
                            App.isShowRedPacketDialog = true;
                            getRedPacketList(true, false, false);
                        }
                    });
        }

        /**
         * 返回当前需要该显示的红包对象
         */
        public RedPacketModel getCurrRedPacket() {
            // The result comes only from the latest scan and stays stale until getRedPacketList
            // runs again.
            if (lastRedPacket != null) {
                return lastRedPacket;
            } else if (nextRedPacket != null) {
                return nextRedPacket;
            }
            return null;
        }

        @Override
        public void detachView() {
            super.detachView();
            // Stops the countdown so it cannot start a new fetch after the view is detached.
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }
}
