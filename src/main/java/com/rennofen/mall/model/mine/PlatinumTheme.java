/*
 * Wraps one list of PlatinumCardDetailsModel entries, storing and returning the list reference as
 * given, including null.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;
import java.util.List;

public class PlatinumTheme implements Serializable {
    private List<PlatinumCardDetailsModel> content;

    public List<PlatinumCardDetailsModel> getContent() {
        return content;
    }

    public void setContent(List<PlatinumCardDetailsModel> content) {
        this.content = content;
    }
}
