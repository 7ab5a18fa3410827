// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: a source to
// play by its address.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
