/*
 * Holds one read-only tag name string for a label history entry.
 */
package com.rennofen.mall.model.famousteacher;

public class PublishLabelHistoryModel {

    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
