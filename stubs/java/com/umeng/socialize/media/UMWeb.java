// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: a link to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title, description;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The system share sheet that the stand-in hands on to shows no thumbnail. */
    public void setThumb(UMImage thumb) {
    }
}
