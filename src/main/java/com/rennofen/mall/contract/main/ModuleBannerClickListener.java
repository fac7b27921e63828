/*
 * Handles a banner click by dispatching the clicked HomeItemsBean to ActionRouter and then logging
 * an analytics event with its id and image source. The item comes from finalAdAList of the
 * ModuleBannerAdAdapter given to the constructor.
 */
package com.rennofen.mall.contract.main;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.cydavo.umeng.UAppUtil;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.Map;

class ModuleBannerClickListener implements OnBannerListener {
    final ModuleBannerAdAdapter this$2;

    ModuleBannerClickListener(ModuleBannerAdAdapter this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes finalAdAList directly, so it must be within that list's bounds.
        ActionRouter.dispatch((HomeItemsBean) this.this$2.finalAdAList.get(position));
        Map<String, Object> map = new HashMap<>();
        map.put("bannerId", ((HomeItemsBean) this.this$2.finalAdAList.get(position)).getId());
        map.put("imgUrl", ((HomeItemsBean) this.this$2.finalAdAList.get(position)).getSrc());
        UAppUtil.logEvent(this.this$2.outer.getView().getContextActivity(), "046", map);
    }
}
