/*
 * Test screen that, on creation, asks the presenter to load the area dictionary for an empty
 * parent ID and shows only a blue LinearLayout. The reply comes back through the NetWorkNewView
 * callbacks, which only log it.
 */
package com.norvotia.c.client.app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;

import java.util.HashMap;
import java.util.Map;

public class MainTestActivity extends MvpActivity<NetWorkNewPresenter>  implements NetWorkNewView {


    public static final String TAG = "MainTestActivity";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView. The request goes through the presenter, so the reply
        // reaches getDataSuccess later, carrying the tag passed in getAreaDictionaryList.
        getAreaDictionaryList("");

        LinearLayout  linearLayout= new LinearLayout(this);
        linearLayout.setBackgroundColor(Color.BLUE);
        setContentView(linearLayout);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }


    @Override
    public void getDataSuccess(String result, String Tag) {
        // The tag is the same path string given as the last argument to loadData, so this picks
        // out the area dictionary reply. Appending "" makes a null tag compare as "null" instead
        // of throwing.
        if ("/getAreaDictionaryList".equals(Tag+"")) {
            Log.i(TAG+"", "getDataSuccess ： " + result);
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String Tag) {
        Log.i(TAG+"", "getDataFail ： " + bean.toString());
    }



    private void getAreaDictionaryList(String areaParentId) {
        Map<String, String> map = new HashMap<>();
        map.put("areaParentId", areaParentId);
        // The last argument is the routing tag echoed back to getDataSuccess, so it must match the
        // string checked there.
        mvpPresenter.loadData(mActivity, BaseServicesAPI.baseUrl + "/getAreaDictionaryList", map, "/getAreaDictionaryList");
    }


        @Override
        public void showLoading() {

    }

        @Override
        public void hideLoading() {

    }

}
