// Stand-in for the vendor's repackaged Glide (cn.bumptech.xnglide), which no registry serves: hands
// on to the real Glide 4.
package cn.bumptech.xnglide;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public class Glide {

    public static RequestManager with(Context context) {
        return com.bumptech.glide.Glide.with(context);
    }
}
