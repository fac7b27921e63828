/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): a custom data element. */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    private final byte[] data;
    private final String description;
    private final String extension;

    V2TIMCustomElem(byte[] data, String description, String extension) {
        this.data = data;
        this.description = description;
        this.extension = extension;
    }

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getExtension() {
        return extension;
    }
}
