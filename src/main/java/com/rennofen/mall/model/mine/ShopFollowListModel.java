/*
 * Wraps a list of ShopFollowModel entries under content, with only a getter.
 */
package com.rennofen.mall.model.mine;

import java.util.List;

public class ShopFollowListModel {

    private List<ShopFollowModel> content;

    public List<ShopFollowModel> getContent() {
        return content;
    }
}
