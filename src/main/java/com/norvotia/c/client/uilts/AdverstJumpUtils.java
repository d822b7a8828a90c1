/*
 * Turns a tapped advertisement record into navigation. The four-argument adverstJump reads the
 * record's jump type and starts the matching screen, usually passing the record's pictureJump
 * value as that screen's key extra. Type 21 first posts a product lookup and starts the bidding
 * screen only from the success callback. Type 30 may first show a full-screen image guide built by
 * initNextDialog. The guide keeps its dialog and page position in static fields, and a stored
 * "adFirst" preference, cleared when the guide is dismissed, decides whether it is shown again.
 */
package com.norvotia.c.client.uilts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.business.DoBusinessActivity;
import com.norvotia.c.client.app.ui.catask.fragment.CatActivity;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.app.ui.category.detail.activity.ServerDetailNewActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingContanse;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.market.activity.AdvertisementActivity;
import com.norvotia.c.client.market.activity.TestActivity;
import com.norvotia.c.client.mvp.bean.AdvertListBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AdverstJumpUtils {

    /**
     * Shorthand for the four-argument form with logo set to false, so web pages receive the
     * advert's own picture path as imgPath.
     */
    public static void adverstJump(Context context, AdvertListBean.ContentBean.AdvertDataBean dataBean, int share) {
        adverstJump(context, dataBean, share, false);
    }

    /**
     * share is forwarded only to the web-page types as isShare, and logo set to true replaces the
     * picture path with the literal "logo". A null record, operation 2, jump type 0 or a jump type
     * with no case below ends the call without starting anything.
     */
    public static void adverstJump(Context mActivity, AdvertListBean.ContentBean.AdvertDataBean dataBean, int share, boolean logo) {
        // The whole jump is skipped unless APPUtil.stopFastOnclick() returns true, and it is
        // called before the null check, so it runs on every call.
        boolean stopFastOnclick = APPUtil.stopFastOnclick();
        Log.e("首页跳转---", new Gson().toJson(dataBean));
        if (stopFastOnclick) {
            if (dataBean != null) {
                if (dataBean.getOperation() == 2||dataBean.getJumpType() == 0) {
                    return;
                }
                // Only types 1 to 6 use this shared intent; the other cases build their own.
                Intent intent = new Intent();
                int jumpType = dataBean.getJumpType();

                switch (jumpType) {
                    case 1:
                        // Types 1, 2 and 5 differ only in the target screen and in the extra key
                        // that carries pictureJump: orderNo, extra_product_id or SERVER_NO.
                        intent.setClass(mActivity, ProjectCenterDetailNewActivity.class);
                        intent.putExtra("orderNo", dataBean.getPictureJump());
                        mActivity.startActivity(intent);
                        break;
                    case 2:

                        intent.setClass(mActivity, ProductDetailNewActivity.class);
                        intent.putExtra("extra_product_id", dataBean.getPictureJump());
                        mActivity.startActivity(intent);
                        break;
                    case 5:
                        intent.setClass(mActivity, ServerDetailNewActivity.class);
                        intent.putExtra("SERVER_NO", dataBean.getPictureJump());
                        mActivity.startActivity(intent);
                        break;

                    // Types 27 to 29 open the same activity and are told apart only by the from
                    // extra.
                    case 27:
                        mActivity.startActivity(new Intent(mActivity, TestActivity.class).putExtra("from","home_dijia"));
                        break;
                    case 28:
                        mActivity.startActivity(new Intent(mActivity, TestActivity.class).putExtra("from","home_auth"));
                        break;
                    case 29:
                        mActivity.startActivity(new Intent(mActivity, TestActivity.class).putExtra("from","home_newest"));
                        break;
                    case 30:
                        // The preference defaults to true, so the guide shows while no value is
                        // stored. Once the guide has been dismissed the flag is false, and later
                        // type 30 taps go straight to AdvertisementActivity.
                        if (SharedPreferencesTool.getInstance(mActivity).getBoolean("adFirst",true)){
                            List<Integer> data = new ArrayList<>();
                            data.add(R.mipmap.ad1);
                            data.add(R.mipmap.ad2);
                            data.add(R.mipmap.ad3);
                            data.add(R.mipmap.ad4);
                            data.add(R.mipmap.ad5);
                            // AdvertisementActivity is not started on this branch; the guide's own
                            // buttons open it when the guide ends.
                            initNextDialog(data,mActivity);
                        }else{
                            mActivity.startActivity(new Intent(mActivity, AdvertisementActivity.class));
                        }
                        break;

                    case 3:
                    case 4:
                    case 6:
                        intent.setClass(mActivity, CommonWebViewActivity.class);
                        // The suffix is joined with "&" when the link has a query, else "?". For example,
                        // a pictureJump of /a/b becomes /a/b?from=app.
                        String pictureJump = dataBean.getPictureJump();
                        intent.putExtra("htmlUrl", pictureJump+(pictureJump != null && pictureJump.contains("?") ? "&" : "?")+"from=app");
                        // Type 3, 4 and 6 pages get the advert title and the caller's share value
                        // as well as the link.
                        intent.putExtra("title",dataBean.getTitle());
                        intent.putExtra("isShare",share);
                        if (logo){
                            intent.putExtra("imgPath","logo");
                        }else{
                            intent.putExtra("imgPath",dataBean.getPicturePath());
                        }
                        mActivity.startActivity(intent);
                        break;
                    case 7:
                        // Type 7 passes pictureJump to the business screen under the key bussNo.
                        mActivity.startActivity(new Intent(mActivity, DoBusinessActivity.class).putExtra("bussNo",dataBean.getPictureJump()));
                        break;
                    case 12:
                        mActivity.startActivity(new Intent(mActivity, CatActivity.class));
                        break;
                    case 14:
                        // Type 14 starts no screen; it switches the current main activity to page
                        // index 1.
                        MainFragmentActivity.getCurMainActivity().goToPager(1);
                        break;
                    case 21:
                        String product = dataBean.getPictureJump();
                        // An empty or null product number skips the lookup, so type 21 then does
                        // nothing.
                        if (!TextUtils.isEmpty(product)){
                            // The loading callbacks are left empty, so no progress indicator
                            // shows. The request posts to baseUrl plus the lookup path with the
                            // product number appended, sends a null body, and is tagged with the
                            // bare path.
                            new NetWorkNewPresenter(new NetWorkNewView() {

                                @Override
                                public void hideLoading() {

                                }

                                @Override
                                public void showLoading() {

                                }

                                @Override
                                public void getDataSuccess(String response, String url) {
                                    try {
                                        // The url argument is the tag given as the last argument
                                        // of loadDataPost, so this string must stay identical to
                                        // that tag or the response is ignored.
                                        if (url!=null&&url.equals("/getProductBaseDetailByProductNo?productNo=")){
                                            ProductDetailBean productDetailBean = JsonParser.getInstance().parserJson(response,ProductDetailBean.class);
                                            ProductDetailBean.ContentBean contentBean = productDetailBean.getContent();
                                            Intent mintent = new Intent(mActivity,BiddingNewActivity.class);
                                            // A reply without content is logged and starts
                                            // nothing. The personal-support extra is true only
                                            // when isPersonal is exactly "1".
                                            if(contentBean!=null){
                                                mintent.putExtra(BiddingContanse.EXTRA_PRODUCTCATEGORY, contentBean.getCategoryNo());
                                                mintent.putExtra(BiddingContanse.EXTRA_PRODUCTNO,contentBean.getProductNo());
                                                mintent.putExtra(BiddingContanse.EXTRA_PRODUCTC_NAME,contentBean.getProductName());
                                                mintent.putExtra(BiddingContanse.EXTRA_SUPPORT_PEOSONER,"1".equals(contentBean.getIsPersonal()));
                                                mActivity.startActivity(mintent);
                                            }else{
                                                Log.e("TAG","商品不存在");
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void getDataFail(BaseErrorDataModleBean error, String url) {
                                    // On failure the server's message is shown as a toast, and no
                                    // screen is started.
                                    ToastUtil.getInstance().showToast(mActivity,error.msg);
                                }
                            }).loadDataPost(mActivity,BaseServicesAPI.baseUrl+"/getProductBaseDetailByProductNo?productNo="+product,
                                    null,"/getProductBaseDetailByProductNo?productNo=");

                        }
                        break;
                }
            }
        }

    }
    /**
     * Holds the guide dialog so the click listeners, which are created before it is assigned, can
     * dismiss it; each call to initNextDialog replaces it.
     */
    private static Dialog adDialog;
//引导页
    private static int index;
    /**
     * Shows ltBitmap as a full-screen guide, one drawable resource at a time. Tapping the image
     * moves to the next one, and tapping past the last image or tapping tv_over closes the dialog
     * and opens AdvertisementActivity. ltBitmap must hold more than index entries when this is
     * called, or get throws.
     */
    public static void initNextDialog(final List<Integer> ltBitmap, final Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_novice_guidance, null);
        final ImageView iv_next = inflate.findViewById(R.id.iv_next);
        TextView tv_over = inflate.findViewById(R.id.tv_over);
        iv_next.setImageResource(ltBitmap.get(index));
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index ++;
                // With five images, the fifth tap takes index from 4 to 5, which equals the size,
                // so the guide closes instead of reading past the end.
                if(index>=ltBitmap.size()){
                    adDialog.dismiss();
                    Intent intent= new Intent(context, AdvertisementActivity.class);
                    context.startActivity(intent);
                }else {
                    iv_next.setImageResource(ltBitmap.get(index));
                }
            }
        });
        tv_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adDialog.dismiss();
                Intent intent= new Intent(context, AdvertisementActivity.class);
                context.startActivity(intent);
            }
        });
        adDialog = new Dialog(context,R.style.fullScreenDialogStyle);
        adDialog.setContentView(inflate);
        adDialog.show();
        // Any dismissal stores adFirst as false, so later type 30 taps skip the guide. This covers
        // the next and skip buttons and also the back key.
        adDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SharedPreferencesTool.getInstance(context).putBoolean("adFirst",false);
            }
        });
    }

}
