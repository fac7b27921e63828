/*
 * Describes a released app version: a version string and an int numVersion, detail text, a
 * download address, a publish time string, and the flags mustUpdate and publish. Only detail has a
 * setter.
 */
package com.rennofen.mall.model.mine;

public class VersionModel {

    private String detail;
    private String downloadUrl;
    private int numVersion;
    private String publishTime;
    private String version;
    /**
     * Read through isMustUpdate and isPublish; as Java booleans both are false unless filled.
     */
    private boolean mustUpdate;
    private boolean publish;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getNumVersion() {
        return numVersion;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getVersion() {
        return version;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public boolean isPublish() {
        return publish;
    }
}
