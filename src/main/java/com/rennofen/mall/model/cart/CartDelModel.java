/*
 * Empty class: it declares no fields, constructors or methods.
 */
package com.rennofen.mall.model.cart;

public class CartDelModel {
}
