/*
 * Drives the splash screen: a first-run user-agreement dialog, a countdown or fixed delay before
 * leaving, a chained logo animation and a weighted random choice of start-page advertisement. The
 * "SP_FIRST_IN" preference, read into isFirstIn, decides the path. On a first run the dialog is
 * shown, both timers are skipped, and toNextActivity sends the view to the guide instead of the
 * main screen. Timers, the agree tap and startActivityByTag share one disposable, and each
 * disposes it first so a pending countdown cannot also navigate. The start page is shown from
 * cache first, then again from the server's reply, which replaces the cache.
 */
package com.rennofen.mall.contract;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.utils.MultiLanguageUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.StartPageModel;
import com.rennofen.mall.ui.BrowserActivity;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialog.v2.CustomDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SplashContract {
    /**
     * Screen side of the splash contract; the presenter calls these to show the advertisement and
     * the remaining seconds, and to navigate.
     */
    public interface View extends BaseView {

        void showSplashTime(int showSplashTime);

        void countdownToMain();

        void countdownToGuide();

        void showSplash();

        void showSplash(StartPageModel.ItemsBean itemsBean);

        void showSplash(String defaultPage, String newPage);

        void toMainWithParam(HomeItemsBean items);
    }

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * The running countdown or delay, shared so that any path that navigates can stop it
         * first.
         */
        Disposable disposable;
        /**
         * Stays false until showUserAgreement or toNextActivity reads the preference, so the
         * timers run if neither has been called.
         */
        boolean isFirstIn;
        AnimatorSet bottomAnim;
        AnimatorSet nameAnim;
        AnimatorSet sloganAnim;

        /**
         * 用户协议
         */
        @SuppressWarnings("ConstantConditions")
        public void showUserAgreement() {
            // Defaults to true, so a device with no stored value is treated as a first run.
            isFirstIn = SPUtils.getInstance().getBoolean("SP_FIRST_IN", true);
            if (!isFirstIn) return;
            CustomDialog.show(getView().getContextActivity(), R.layout.layout_user_agreement, new CustomDialog.BindView() {
                @Override
                public void onBind(android.view.View v) {
                    TextView tvContext = v.findViewById(R.id.tv_context);
                    SpanUtils.with(tvContext)
                            .append(tvContext.getResources().getString(R.string.dialog_user_agereement1))
                            .append(tvContext.getResources().getString(R.string.dialog_user_agereement2_1)).setForegroundColor(tvContext.getResources().getColor(R.color.color_EB8715))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(android.view.View widget) {
                                    // Each highlighted span opens its page in BrowserActivity,
                                    // titled with the same text the user tapped.
                                    BrowserActivity.openUrlWithTitle(widget.getContext(), H5Urls.ANSWER_85_ALT_URL, widget.getResources().getString(R.string.dialog_user_agereement2_1));
                                }
                            })
                            .append(tvContext.getResources().getString(R.string.dialog_user_agereement2_2)).setForegroundColor(tvContext.getResources().getColor(R.color.color_EB8715))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(android.view.View widget) {
                                    BrowserActivity.openUrlWithTitle(widget.getContext(), H5Urls.ANSWER_93_URL, widget.getResources().getString(R.string.dialog_user_agereement2_2));
                                }
                            })
                            .append(tvContext.getResources().getString(R.string.dialog_user_agereement3)).create();

                    // Here this is the dialog binder, not the presenter; the agree listener gets
                    // the presenter so its tap can call toNextActivity.
                    v.findViewById(R.id.bt_disagree).setOnClickListener(new DisagreeClickListener(this));
                    v.findViewById(R.id.bt_agree).setOnClickListener(new AgreeClickListener(Presenter.this));
                }
            });
        }

        /**
         * 倒计时
         */
        public void startIntervalRange(int time) {
            // On a first run the agreement dialog decides when to leave, so no countdown starts.
            if (isFirstIn) return;
            if (disposable != null) {
                disposable.dispose();
            }
            // A time below 1 becomes 1, so at least one tick reaches the view.
            final int finalTime = time < 1 ? 1 : time;
            // Emits the values 1 to finalTime, one per second after a one-second delay, and stops
            // when the activity is destroyed.
            Observable.intervalRange(1, finalTime, 1, 1, TimeUnit.SECONDS)
                    .compose(getView().getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so a later timer, tap or advertisement action can cancel this
                            // one.
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long value) {
                            // Counts down to 0. With time 3 the values 1, 2 and 3 show 2, 1 and 0,
                            // and completion then calls toNextActivity.
                            int showTime = (int) (finalTime - value);
                            getView().showSplashTime(showTime);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            toNextActivity();
                        }
                    });
        }

        public void startTimer() {
            if (isFirstIn) return;
            if (disposable != null) {
                disposable.dispose();
            }
            // A fixed two-second wait with no visible countdown; its single emission navigates.
            Observable.timer(2, TimeUnit.SECONDS)
                    .compose(getView().getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long value) {
                            toNextActivity();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

        /**
         * 开启主界面、引导页
         */
        public void toNextActivity() {
            // Stops the timer, so a tap during the countdown does not lead to a second navigation
            // when the timer finishes.
            if (disposable != null) {
                disposable.dispose();
            }
            // Read again here, so the value stored at the moment of leaving picks guide or main.
            isFirstIn = SPUtils.getInstance().getBoolean("SP_FIRST_IN", true);
            if (isFirstIn) {
                getView().countdownToGuide();
            } else {
                getView().countdownToMain();
            }
        }

        /**
         * Returns false for language type 2, and for type 0 when the system locale is not
         * simplified Chinese. Type 0 with a simplified Chinese system locale, and every other
         * type, return true.
         */
        public boolean isLocalChange() {
            int languageType = MultiLanguageUtil.getInstance().getLanguageType();
            boolean isChange = true;
            switch (languageType) {
                case 0:
                    if (MultiLanguageUtil.isSameLocale(MultiLanguageUtil.getInstance().getSystemLocale(), Locale.SIMPLIFIED_CHINESE)) {
                        break;
                    }
                    // 语言不一致时与类型2相同处理
                case 2:
                    isChange = false;
                    break;
                default:
                    break;
            }
            return isChange;
        }

        /**
         * Plays three 500 ms steps in sequence, each started from the end of the previous one. The
         * layout slides 55 dp left, then the name image slides right, then the slogan fades in,
         * about 1.5 s in all. The sets are kept in fields so endAnim can cancel whichever is
         * running.
         */
        public void startAnim(RelativeLayout layout, ImageView ic_main_wel_bottom, ImageView ic_main_wel_name, ImageView ic_main_wel_slogan) {
            ObjectAnimator slogan = ObjectAnimator.ofFloat(ic_main_wel_slogan, "alpha", 0, 1);
            sloganAnim = new AnimatorSet();
            sloganAnim.setDuration(500);
            sloganAnim.play(slogan);
            sloganAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            // The slide distance comes from SizeUtils.getMeasuredWidth applied to the bottom image view.
            ObjectAnimator name = ObjectAnimator.ofFloat(ic_main_wel_name, "translationX", 0, SizeUtils.getMeasuredWidth(ic_main_wel_bottom));
            nameAnim = new AnimatorSet();
            nameAnim.setDuration(500);
            nameAnim.play(name);
            nameAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    sloganAnim.start();
                }
            });

            ObjectAnimator bottom = ObjectAnimator.ofFloat(layout, "translationX", 0, -SizeUtils.dp2px(55f));
            bottomAnim = new AnimatorSet();
            bottomAnim.setDuration(500);
            bottomAnim.play(bottom);
            bottomAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    nameAnim.start();
                }
            });
            bottomAnim.start();
        }

        public void endAnim() {
            // Cancelling a running set still fires its onAnimationEnd, which starts the next set,
            // so this order cancels each later set after the one that would start it. The null
            // checks cover a call before startAnim.
            if (bottomAnim != null) bottomAnim.cancel();
            if (nameAnim != null) nameAnim.cancel();
            if (sloganAnim != null) sloganAnim.cancel();
        }

        /**
         * Stops any countdown first so only this navigation happens, then hands the action type
         * and value to the view inside a HomeItemsBean.
         */
        public void startActivityByTag(String actionType, String actionValue) {
            if (disposable != null) {
                disposable.dispose();
            }
            HomeItemsBean items = new HomeItemsBean();
            items.setActionType(actionType);
            items.setActionValue(actionValue);
            Bundle bundle = new Bundle();
            bundle.putSerializable("splashAction", items);
            getView().toMainWithParam(items);
        }

        /**
         * 获取开屏广告数据
         */
        public void getAppStartPage() {
            // The cached page is shown at once so the splash has content before the request
            // returns.
            StartPageModel startPage = (StartPageModel) SPUtils.getInstance().getObject("SP_STARTPAGE");
            setSplashActive(startPage);

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAppStartPage(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<StartPageModel>>() {
                // Request errors are ignored, which leaves the cached page on screen.
                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<StartPageModel> response) {
                    if (response == null) {
                        return;
                    }
                    //写入缓存
                    StartPageModel startPage = response.getData();
                    // Shows the fresh page, a second showSplash after the cached one, and stores
                    // it; a reply with no data shows the plain splash and clears the cache.
                    setSplashActive(startPage);
                }
            });
        }

        /**
         * A null page shows the plain splash and removes the cache. A page without items shows its
         * default images, and otherwise one item is picked by weight. Any non-null page is cached
         * for the next getAppStartPage.
         */
        private void setSplashActive(StartPageModel startPage) {
            if (startPage != null) {
                if (startPage.getItems() == null || startPage.getItems().size() == 0) {
                    getView().showSplash(startPage.getDefaultPage(), startPage.getDefaultBackPage());
                } else {
                    int index = random(startPage.getItems());
                    StartPageModel.ItemsBean itemsBean = startPage.getItems().get(index);
                    getView().showSplash(itemsBean);
                }

                SPUtils.getInstance().put("SP_STARTPAGE", startPage);
            } else {
                getView().showSplash();
                SPUtils.getInstance().remove("SP_STARTPAGE");
            }
        }

        /**
         * Weighted pick over prefix sums. Weights 3 and 5 give the list 0, 3, 8 and sum 8. A rand
         * of 0 to 2 is below 3, so the index stays 0. A rand of 3 to 7 reaches 3, so the index is
         * 1. Each item is therefore chosen with probability weight / sum.
         */
        private int random(List<StartPageModel.ItemsBean> items) {
            List<Integer> list = new ArrayList<>(items.size() + 1);
            list.add(0);
            Integer sum = 0;
            for (StartPageModel.ItemsBean item : items) {
                sum += item.getWight();
                list.add(sum);
            }
            Random random = new Random();
            // nextInt needs a positive bound, so the weights must add up to more than zero.
            int rand = random.nextInt(sum);
            int index = 0;
            // Scans from the end for the last prefix sum not above rand. The final entry equals
            // sum and rand is always below it, so the index stays between 0 and items.size() - 1.
            for (int i = list.size() - 1; i > 0; i--) {
                if (rand >= list.get(i)) {
                    index = i;
                    break;
                }
            }
            return index;
        }
    }
}
