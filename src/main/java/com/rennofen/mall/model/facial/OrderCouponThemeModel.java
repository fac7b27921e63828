package com.rennofen.mall.model.facial;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An ArrayList of OrderCouponModel entries under its own name, usable wherever such a list is
 * expected.
 */
public class OrderCouponThemeModel extends ArrayList<OrderCouponModel> implements Serializable {
}
