/*
 * Guide-screen contract with an empty view interface and a presenter whose one action stores false
 * under the SPUtils preference key SP_FIRST_IN.
 */
package com.rennofen.mall.contract;

import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.blankj.utilcode.util.SPUtils;

public class GuideContract {
    public interface View extends BaseView {

    }

    public static class Presenter extends BasePresenter<View> {

        public void setFirstIn(){
            SPUtils.getInstance().put("SP_FIRST_IN", false);
        }
    }
}
