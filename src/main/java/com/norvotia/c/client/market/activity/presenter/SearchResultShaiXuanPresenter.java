/*
 * Sends the category lookups for a search-result filter screen through a shared NetWorkPresenter:
 * first-level categories, second-level categories under a parent categoryNo, and the filter
 * attributes of a second-level category. Each request posts to the base URL plus an endpoint path,
 * and passes that same path as the request tag. The presenter's reply handling can use that tag to
 * tell the three responses apart. The context comes from the constructor and the presenter from
 * its setter, and destory clears the context.
 */
package com.norvotia.c.client.market.activity.presenter;

import android.content.Context;

import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchResultShaiXuanPresenter {

    private Context context;
    private NetWorkPresenter netWorkPresenter;
    private TransData<Integer, String> transData;

    public SearchResultShaiXuanPresenter(Context context) {
        this.context = context;
    }

    public void setNetWorkPresenter(NetWorkPresenter netWorkPresenter) {
        this.netWorkPresenter = netWorkPresenter;
    }

    public void setTransData(TransData<Integer, String> transData) {
        this.transData = transData;
    }

    //加载一级目录
    public void loadFirst() {
        HashMap<String, Object> params = new HashMap<>();
        // setNetWorkPresenter must be called before any load method, or this call throws
        // NullPointerException.
        netWorkPresenter.loadDataPostJson(context, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/queryFirstCategory",
                params, "/mark/tradeCategory/queryFirstCategory", false);
    }


    //加载二级目录
    public void loadSecond(String categoryNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryNo", categoryNo);
        netWorkPresenter.loadDataPostJson(context, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/querySecondCategory",
                params, "/mark/tradeCategory/querySecondCategory", false);
    }

    public void loadScreenValues(String categoryNo) {
        HashMap<String, Object> params = new HashMap<>();
        new ArrayList<>();
        // The category number goes into the URL query string, not the body, so the posted params
        // map is empty.
        netWorkPresenter.loadDataPostJson(context, MarketBaseServicesAPI.getBaseUrl() + "/categoryAttr/getAttributeByCategory?secondCategoryNo=" + categoryNo,
                params, "/categoryAttr/getAttributeByCategory", true);
    }

    /**
     * After this call, any later load call passes a null context to loadDataPostJson.
     */
    public void destory() {
        context = null;
    }
}
