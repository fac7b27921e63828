/*
 * Fixes BaseModel's type argument to a list of GrowgrassPageModel, adding nothing else.
 */
package com.rennofen.mall.model.discovery;

import com.rennofen.mall.core.base.BaseModel;

import java.util.List;

public class GrowgrassListModel extends BaseModel<List<GrowgrassPageModel>> {
}
