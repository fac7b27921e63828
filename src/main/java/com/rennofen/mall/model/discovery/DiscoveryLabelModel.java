/*
 * Fixes BaseModel's type argument to a list of DiscoveryModel and adds Serializable.
 */
package com.rennofen.mall.model.discovery;

import com.rennofen.mall.core.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class DiscoveryLabelModel extends BaseModel<List<DiscoveryModel>> implements Serializable {
}
