/* Stand-in for the Umeng share SDK: what every shared media item carries (url, title, description, thumb). */
package com.umeng.socialize.media;

public class BaseMediaObject {
    protected String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** Whether there is something to share: its link. */
    public boolean hasContent() {
        return url != null && !url.trim().isEmpty();
    }
}
