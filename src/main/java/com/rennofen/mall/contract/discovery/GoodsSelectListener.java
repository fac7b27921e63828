/*
 * Handles a click on a goods cell by passing it through LimitClickAspectJ.aroundClick with a
 * closure that calls onClickBody. The body refuses with a toast when five SKUs are already chosen;
 * otherwise it opens StandardsSimpleFragment for the goods. The picked SKU is added to the
 * presenter's skuBeanList unless an entry with the same goods id and SKU id is already there, and
 * the View then gets the updated list.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.cart.fragment.StandardsSimpleFragment;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

class GoodsSelectListener implements View.OnClickListener {
    

    /**
     * Static join point describing this onClick, built once in the static initializer and reused
     * for every click.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    final GoodsDelegateAdapter adapter;
    final GoodsListModel goodsModel;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CombinationGoodsContract.java", GoodsSelectListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.CombinationGoodsContract$Presenter$6$2", "android.view.View", "v", "", "void"), 368);
    }

    GoodsSelectListener(GoodsDelegateAdapter adapter, GoodsListModel goodsModel) {
        this.adapter = adapter;
        this.goodsModel = goodsModel;
    }

    /**
     * The list size is checked when the cell is clicked; with five SKUs already in the list, a
     * toast shows and no picker opens.
     */
    static final void onClickBody(GoodsSelectListener listener, View v, JoinPoint joinPoint) {
        if ( listener.adapter.presenter.skuBeanList != null ){
            if (listener.adapter.presenter.skuBeanList.size() >= 5){
                listener.adapter.presenter.getView().showToast("组合最多添加5个商品");
                return;
            }
        }


        StandardsSimpleFragment newInstance = StandardsSimpleFragment.newInstance(listener.goodsModel.getGoodsId(), new StandardsSimpleFragment.StandardsSelectListener() {
            @Override
            public void onStandardsSelect(GoodsDetailsModel.SkuBean sku) {

                // The list is created on the first pick.
                if (listener.adapter.presenter.skuBeanList == null) {
                    listener.adapter.presenter.skuBeanList = new ArrayList<>();
                }

                // A duplicate needs both the same goods id and the same SKU id; for example, SKU 3
                // of goods 7 is refused if already chosen, but SKU 4 of goods 7 is accepted.
                if (listener.adapter.presenter.skuBeanList != null || listener.adapter.presenter.skuBeanList.size() != 0) {
                    for (int i = 0; i < listener.adapter.presenter.skuBeanList.size(); i++) {
                        if (listener.goodsModel.getGoodsId() == listener.adapter.presenter.skuBeanList.get(i).getGoodsId()
                                && sku.getId() == listener.adapter.presenter.skuBeanList.get(i).getId()) {
                            listener.adapter.presenter.getView().showToast("不能选择重复的商品或规格");
                            return;
                        }
                    }
                }
                // Stamping the goods id onto the SKU gives GoodsDelegateAdapter's check icon and
                // the duplicate test above the value they compare.
                sku.setGoodsId(listener.goodsModel.getGoodsId());
                listener.adapter.presenter.skuBeanList.add(sku);
                listener.adapter.presenter.getView().showSku(listener.adapter.presenter.skuBeanList);
            }
        });
        // Shown through the View's FragmentManager; the chosen SKU arrives later through the
        // callback above.
        newInstance.show(listener.adapter.presenter.getView().getViewFragmentManager());
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point carries this listener as both this and target, with the clicked view
            // as its argument. The state array order {listener, view, joinPoint} must match the
            // casts in GoodsSelectListenerClosure.run.
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            LimitClickAspectJ aspectJ = LimitClickAspectJ.aspectOf();
            Object[] objectArray = new Object[]{this, v, joinPoint};
            aspectJ.aroundClick(new GoodsSelectListenerClosure(objectArray).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
