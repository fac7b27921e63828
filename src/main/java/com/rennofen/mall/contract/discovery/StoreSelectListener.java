/*
 * Toggles shop selection from a shop row's icon, routed through LimitClickAspectJ.aroundClick.
 * Deselecting clears selectShop and isSelect, gives back the saved search text and redraws with
 * the full shop list. Selecting stores the tapped shop, clears goodsList, sets goodsSearchModel up
 * for that shop, redraws, then saves the View's search text and blanks it. Goods are not requested
 * here; getCommodityList later sends the model this step prepares.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.model.cart.ShopListModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreSelectListener implements View.OnClickListener {
    
    private static JoinPoint.StaticPart clickPoint = null;

    final StoreDelegateAdapter adapter;
    final int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CombinationGoodsContract.java", StoreSelectListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.CombinationGoodsContract$Presenter$7$1", "android.view.View", "v", "", "void"), 417);
    }

    StoreSelectListener(StoreDelegateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClickBody(StoreSelectListener listener, View v, JoinPoint joinPoint) {
        // The deselect branch runs only when both selectShop and isSelect are set; any other state
        // counts as not selected.
        if ( listener.adapter.presenter.selectShop != null && listener.adapter.presenter.isSelect ){
            listener.adapter.presenter.selectShop = null;
            listener.adapter.presenter.isSelect = false;
            listener.adapter.presenter.getView().setSearchText(listener.adapter.presenter.searchText);
            listener.adapter.presenter.getView().showContent(false, listener.adapter.presenter.shopList);
        }else{
            // The position indexes this adapter's own shops list, the list the row was bound from.
            listener.adapter.presenter.selectShop = (ShopListModel)listener.adapter.shops.get(listener.position);
            listener.adapter.presenter.isSelect = true;
            //开始选择店铺,进行搜索
            listener.adapter.presenter.goodsList = null;
            listener.adapter.presenter.goodsSearchModel.setPageSize(20);
            listener.adapter.presenter.goodsSearchModel.setSortType(5);
            listener.adapter.presenter.goodsSearchModel.setShopId(listener.adapter.presenter.selectShop.getShopId());
            listener.adapter.presenter.goodsSearchModel.setNewProd(0);
            listener.adapter.presenter.getView().showContent(false, listener.adapter.presenter.shopList);
            // The search text is saved after redrawing and before it is blanked, so the saved
            // value is what the View held at the moment of selection.
            listener.adapter.presenter.searchText = listener.adapter.presenter.getView().getSearchText();
            listener.adapter.presenter.getView().setSearchText("");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            LimitClickAspectJ aspectJ = LimitClickAspectJ.aspectOf();
            Object[] objectArray = new Object[]{this, v, joinPoint};
            aspectJ.aroundClick(new StoreSelectListenerClosure(objectArray).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
