/*
 * Declares a class with no fields or methods.
 */
package com.rennofen.mall.ui.life.adapter;

public class LifeAdapters {
}
