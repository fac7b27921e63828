/*
 * Gives BaseModel a List of HomePageModel as its type argument and declares nothing more.
 */
package com.rennofen.mall.model.main;

import com.rennofen.mall.core.base.BaseModel;

import java.util.List;

public class HomeIndexModel extends BaseModel<List<HomePageModel>> {

}
