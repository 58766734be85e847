// Stand-in for the Umeng share SDK's UMWeb: a web page to share. It holds nothing, since nothing
// is ever shared.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
