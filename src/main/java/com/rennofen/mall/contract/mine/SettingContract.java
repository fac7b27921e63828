/*
 * Supplies the settings screen with the app's total cache size as a display string.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.App;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.util.CacheUtil;

public class SettingContract {
    public interface SettingView extends BaseView {
    }

    public static class SettingPresenter extends BasePresenter<SettingView> {
        /**
         * Returns an empty string if CacheUtil throws, so the caller always gets a string to show.
         */
        public String getCacheSize() {
            String size = "";
            try {
                size = CacheUtil.getTotalCacheSize(App.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return size;
        }
    }
}
