/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): a text element. */
package com.tencent.imsdk.v2;

public class V2TIMTextElem extends V2TIMElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
