/*
 * Routes an app opened from outside to a detail page. A caller first fills the static skip, param
 * and options fields from the launching Intent, either from a VIEW link's query parameters or from
 * string extras. Later it calls skipToPage, which picks the target activity by the skip code and
 * then clears all three fields. Because the fields are static, the values outlive the reading
 * activity until skipToPage runs.
 */
package com.norvotia.c.client.uilts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.market.activity.MarketBuyDetailActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.net.security.Base64;

/**
 * 第三方唤起APP跳转工具
 */
public class OpenAppSkipUtils {

    /**
     * Page code "1" to "5". param carries the id passed to that page, and options holds the Base64
     * text of a web address for code "3".
     */
    public static String skip;
    public static String param;
    public static String options;

    /**
     *  Scheme 方式
     */
    public static void openToPageScheme(Activity mContext){
        Intent intent = mContext.getIntent();
        if (intent != null) {
            String action = intent.getAction();
            Uri uri = null;
            // Prefixing "" turns a null action into "null", so the comparison never dereferences
            // null.
            if(Intent.ACTION_VIEW.equals("" + action)){
                uri = intent.getData();
            }
            // With no link, the fields keep whatever they already held.
            if (uri == null) {
                return;
            }
            skip = uri.getQueryParameter("skip");
            param = uri.getQueryParameter("param");
            options = uri.getQueryParameter("options");
            Log.i("SplashActivity","skip :  "+skip+" param : "+param+" options : "+options);
        }
    }

    /**
     *  IntentFilter 方式
     */
    public static void openToPageIntentFilter(Activity mContext){
        Intent intent = mContext.getIntent();
        if (intent != null) {
            skip = intent.getStringExtra("skip");
            param = intent.getStringExtra("param");
            options = intent.getStringExtra("options");
            Log.i("SplashActivity","skip :  "+skip+" param : "+param+" options : "+options);
        }
    }

    /**
     *  跳转到指定页面
     */
    public static void skipToPage(Context context){
        // Both skip and param must be non-empty, even for code "3", which also needs options.
        // Otherwise nothing opens, but the fields are still cleared.
        if(!TextUtils.isEmpty(skip) && !TextUtils.isEmpty(param)){
            if("1".equals(skip)){
                Intent intent=new Intent(context, ProjectCenterDetailNewActivity.class);
                intent.putExtra("orderNo",param);
                context.startActivity(intent);
            }else if("2".equals(skip)){
                Intent intent=new Intent(context, ProductDetailNewActivity.class);
                intent.putExtra("extra_product_id", param);
                context.startActivity(intent);
            }else if("3".equals(skip)){
                try {
                    // Any failure in decoding, in the UTF-8 conversion or in starting the page is
                    // printed, and the jump is skipped.
                    byte[] bytes = Base64.decode(options);
                    String htmlUrl = new String(bytes,"utf-8");
                    // Only the app's own H5 pages open, since the web view adds the user's token
                    // to the address.
                    if (htmlUrl.startsWith(Constant.getNewH5Url() + "/")) {
                        Intent intent = new Intent(context, CommonWebViewActivity.class);
                        intent.putExtra("htmlUrl", htmlUrl);
                        intent.putExtra("isShare", 1);//是否分享
                        intent.putExtra("bizNo", param);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if("4".equals(skip)){
                Intent intent=new Intent(context, MarketBuyDetailActivity.class);
                intent.putExtra("detailNo", param);
                context.startActivity(intent);
            }else if ("5".equals(skip)){
                Intent intent = new Intent(context,MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", param);
                context.startActivity(intent);
            }
        }
        // Clearing after every call stops a later call from replaying the same jump.
        skip = "";
        param = "";
        options = "";
    }
}
