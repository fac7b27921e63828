/*
 * Loads a mail-list of contacts for a pull-to-refresh screen and keeps it in one list owned by the
 * presenter. attachView creates that list, and getGiveMobile fills it from the API: a pull-down
 * refresh replaces the contents and other calls append to them. The view is then told to show
 * content without being handed the data, so the rows on screen are whatever getMaillistMode
 * returns. Failures show a toast and pass the error code and message to the view.
 */
package com.rennofen.mall.contract.coupon;

import android.support.annotation.NonNull;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.MailListModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BeauthContactsContract {
    public interface View extends BaseLceView {

    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Created in attachView and afterwards only changed in place, so a reference returned by
         * getMaillistMode stays current.
         */
        List<MailListModel> mailList;   //页面展示的数据
        /**
         * 搜索
         */
        String searchKey = "";

        public List<MailListModel> getMaillistMode() {
            return mailList;
        }

        /**
         * Clears and refills the existing list rather than replacing it, so holders of the
         * reference see the new rows. Call only after attachView, which creates the list.
         */
        public void setMaillistMode(List<MailListModel> maillist) {
            mailList.clear();
            mailList.addAll(maillist);
        }

        public void setSearchKey(String key) {
            searchKey = key;
        }

        @Override
        public void attachView(@NonNull View mView) {
            super.attachView(mView);
            // The list is created after the base attach, so it is ready before any getGiveMobile
            // call.
            mailList = new ArrayList<>();
        }

        /**
         * Pass true for a pull-down refresh, which empties the list before adding the response,
         * and false to append to what is already shown.
         */
        public void getGiveMobile(boolean isPullDown) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getMailList(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<MailListModel>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel<List<MailListModel>> listBaseModel) {
                    if (isPullDown) {
                        mailList.clear();
                    }
                    // A null or empty response adds nothing, but the view is still told to show
                    // content, so a refresh with no data leaves an empty list.
                    if (listBaseModel.getData() != null&&CollectionUtils.isNotEmpty(listBaseModel.getData())) {
                        mailList.addAll(listBaseModel.getData());
                    }
                    // Passes null rather than the rows; the view reads them through
                    // getMaillistMode.
                    getView().showContent(isPullDown, null);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable errorThrowable) {
                    // The error message is shown as a short toast and also given to the view with
                    // its code and the refresh flag.
                    ToastUtils.showShort(errorThrowable.message);
                    getView().showError(isPullDown, errorThrowable.code, errorThrowable.message);
                }
            });

        }
    }
}
