/*
 * Fetches the child areas of a given parent area from the server and passes them to a registered
 * listener. The caller registers an IAddressResult with setIAddressResult before calling
 * getAreaDictionaryList, because the callback reads that field when the reply arrives; with no
 * listener the result is dropped. The reply is parsed into AdressResponseBean, and a non-empty
 * list, an empty list and each failure reach the listener through separate calls.
 */
package com.norvotia.c.client.view.adress;

import android.content.Context;

import com.norvotia.c.client.mvp.modle.DataModleCallback;
import com.norvotia.c.client.mvp.modle.DataModleManager;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AdressUtil {
    private IAddressResult mAddressResult;

    /**
     * Builds the endpoint URL from the base address, sends areaParentId as the only parameter, and
     * asks for a JSON reply by GET.
     */
    public void getAreaDictionaryList(Context mContext, String areaParentId) {
        String url = BaseServicesAPI.baseUrl + "/getAreaDictionaryList";
        Map<String, String> map = new HashMap<>();
        map.put("areaParentId", areaParentId);
        DataModleManager modleManager = new DataModleManager(mContext, url, map, "/getAreaDictionaryList", true);
        modleManager.setRequstDataType("JSON");
        modleManager.setRequstCurMethod("GET");
        modleManager.onBinderCreate(DataModleManager.TAG_NET_WORK, new DataModleCallback() {
            @Override
            public void resulData(String data, String tag) {
                // Skips replies tagged for another endpoint; prefixing the empty string turns a
                // null tag into "null", so equals cannot throw.
                if ("/getAreaDictionaryList".equals("" + tag)) {
                    try {
                        AdressResponseBean bean = JsonParser.getInstance().parserJson(data, AdressResponseBean.class);
                        if (bean != null && bean.getContent() != null) {
                            if (mAddressResult != null) {
                                // An empty list still counts as success but sets the flag to true,
                                // e.g. zero child areas gives addressData(emptyList, true).
                                if (bean.getContent().size() > 0) {
                                    mAddressResult.addressData(bean.getContent(), false);
                                } else {
                                    mAddressResult.addressData(bean.getContent(), true);
                                }
                            }
                        } else {
                            if (mAddressResult != null) {
                                mAddressResult.fail("木有获取到地址");
                            }
                        }
                    } catch (JSONException e) {
                        if (mAddressResult != null) {
                            mAddressResult.fail("木有获取到地址");
                        }
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void resulDataError(Object... tag) {
                if (mAddressResult != null) {
                    mAddressResult.fail("木有获取到地址");
                }
            }
        });
    }


    public void setIAddressResult(IAddressResult mAddressResult) {
        this.mAddressResult = mAddressResult;
    }

    public interface IAddressResult {
        void addressData(List<AdressBean> data, boolean lastLockAddress);

        void fail(String msg);
    }
}
