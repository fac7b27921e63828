/*
 * Serializable wrapper around a content list of BeautyCardRecodeModel entries, which are
 * themselves Serializable.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;
import java.util.List;

public class BeautyCardListModel implements Serializable {

    private List<BeautyCardRecodeModel> content;

    public List<BeautyCardRecodeModel> getContent() {
        return content;
    }
}
