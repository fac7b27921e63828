/*
 * Returns to MainActivity at position 0. When the action value is non-empty, it also posts that
 * value on RxBus under TAG_HOME_THEME during prepareExtras, before navigate runs.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;

public class HomeThemeTagRoute extends AbstractRoute {
    public HomeThemeTagRoute() {
        super("/app/MainActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putInt("position", 0);
        if (!StringUtils.isEmpty(bean.getActionValue())) {
            RxBus.get().post("TAG_HOME_THEME", bean.getActionValue());
        }
    }
}
