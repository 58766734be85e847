// Stand-in for the Umeng share SDK's UMWeb: a web page to share. It keeps only its address.
package com.umeng.socialize.media;

public class UMWeb {

    private final String mUrl;

    public UMWeb(String url) {
        mUrl = url;
    }

    public String toUrl() {
        return mUrl;
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
