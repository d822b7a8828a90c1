/*
 * Concrete bidding screen built on BiddingManagerActivity. The title bar's back button is wired to
 * goBack. When getZyqkData is called, it asks the presenter for the product's attribute templates
 * by product number. A successful reply, matched by its tag, is parsed and its template list is
 * handed to initAttributeFragment, which rebuilds the steps that follow the info fragment.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.norvotia.c.client.mvp.bean.BiddingZyqkResponse;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiddingActivity extends BiddingManagerActivity implements NetWorkView {

    @Override
    void initView() {
        titleBar.setmBackLisenter(new TitleBar.OnBackLisenter() {
            @Override
            public void click(View view) {
                goBack();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to each non-null step fragment without looking at the
        // request code, so each fragment must filter the codes itself.
        for (Fragment fragment : mBiddingFragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 按商品编号获取商品属性数据
     */
    public void getZyqkData() {
        Map<String, Object> params = new HashMap<>();
        // The product number is wrapped in a one-element list, so the parameter is sent as a JSON
        // array such as ["P001"] rather than as a bare string.
        List<String> list = new ArrayList<>();
        list.add(mProductNo);
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(list));
        // The last argument is the tag that comes back as tag in getDataSuccess, and it must
        // match the check below.
        mvpPresenter.loadDataPostJson(this, "http://api.example/getwap/getProductsDetailOfUserByProductNo", params, "/getProductsDetailOfUserByProductNo");
    }

    @Override
    public void getDataSuccess(String data, String tag) {
        // Replies with any other tag are ignored here.
        if (tag.equals("/getProductsDetailOfUserByProductNo")) {
            try {
                BiddingZyqkResponse bidekDetail = JsonParser.getInstance().parserJson(data, BiddingZyqkResponse.class);
                // A null parse result and a thrown exception both end in a toast, and no steps are
                // rebuilt; a non-null bean whose template list is null still goes through and
                // yields only the create step.
                if (bidekDetail != null) {
                    initAttributeFragment(bidekDetail.getTemp());
                } else {
                    ToastUtil.getInstance().showToast(this, "获取属性数据失败:");
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(this, "获取属性数据失败:" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(String msg) {
        // Failures only show a toast with the presenter's message; nothing is retried and the
        // current steps stay as they are.
        ToastUtil.getInstance().showToast(this, "获取数据失败:" + msg);
    }
}
