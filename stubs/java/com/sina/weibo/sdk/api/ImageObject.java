// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written from the app's calls; not the vendor's
// code. Weibo is never installed here: sharing sends nothing.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public void setImageObject(Bitmap bitmap) {
    }
}
