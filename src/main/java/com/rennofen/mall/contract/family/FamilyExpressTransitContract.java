/*
 * Reuses the order contract's view and presenter for lists of order items, adding no members of
 * its own.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.contract.cart.OrderContract;
import com.rennofen.mall.model.cart.OrderItemModel;

import java.util.List;

public class FamilyExpressTransitContract {

    public interface View extends OrderContract.View<List<OrderItemModel>> {
    }

    public static class Presenter extends OrderContract.Presenter<List<OrderItemModel>> {

    }
}
