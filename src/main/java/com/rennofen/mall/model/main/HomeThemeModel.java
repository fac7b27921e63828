/*
 * Gives BaseModel a single HomePageModel as its type argument, unlike the list form.
 */
package com.rennofen.mall.model.main;

import com.rennofen.mall.core.base.BaseModel;

public class HomeThemeModel extends BaseModel<HomePageModel> {

}
