/*
 * Holds a file type code, a path string and an image height and width, all set through setters.
 * There are no getters, so the class offers no way to read the values back, and implementing
 * Serializable lets the whole object be passed or stored as a byte stream.
 */
package com.rennofen.mall.model.discovery;

import java.io.Serializable;

public class ReleaseFileModel implements Serializable {

    private int communityFileType;
    private String communityPath;
    private int imageHeight;
    private int imageWidth;

    public void setCommunityFileType(int communityFileType) {
        this.communityFileType = communityFileType;
    }

    public void setCommunityPath(String communityPath) {
        this.communityPath = communityPath;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }
}
