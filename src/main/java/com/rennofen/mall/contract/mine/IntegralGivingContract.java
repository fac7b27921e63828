/*
 * Sends a credit transfer: the Presenter builds a JSON body with the receiver name, the amount and
 * a hashed form of the entered password, then posts it through creditGive, bound to the view's
 * lifecycle. On success it calls paySuccess on the view; on failure it shows a toast with the
 * error message. A WaitDialog is shown when the request starts and dismissed on completion.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.blankj.utilcode.util.EncryptUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class IntegralGivingContract {
    public interface View extends BaseView {
        void paySuccess();
    }

    public static class Presenter extends BasePresenterNull<View> {


        public void creditGive(String receiveName, String password, long credit) {
            Map<String, Object> map = new HashMap<>();
            map.put("receiveName", receiveName);
            // The password is joined with ApiRequests.PASSWORD_SALT and MD5-hashed, and the hex
            // digest is lowercased, so the map holds only the digest and never the entered text.
            String md5_pwd = password + ApiRequests.PASSWORD_SALT;
            String result = EncryptUtils.encryptMD5ToString(md5_pwd).toLowerCase();
            map.put("password", result);
            map.put("credit", credit);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().creditGive(ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel model) {
                            // Any successful response counts as success; the BaseModel payload is
                            // not read.
                            getView().paySuccess();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void start(Disposable d) {
                            // Shows the wait dialog as the request begins, paired with the dismiss
                            // in onCompleted.
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.loading));
                        }
                    });
        }
    }
}
