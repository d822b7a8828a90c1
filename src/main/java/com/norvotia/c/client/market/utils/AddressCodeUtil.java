/*
 * Turns a province, city and area name triple into area codes by walking a chain of area
 * dictionary requests. initCheckAddress must run first, since it creates the AdressUtil and
 * installs the callback; the caller then starts the chain with getData. Each answer is matched
 * against the name for the level held in mType. A match stores its id in code, reports it through
 * transData, advances mType and requests the next level with that id. mType is never reset, so one
 * instance serves one lookup.
 */
package com.norvotia.c.client.market.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.norvotia.c.client.view.adress.AdressBean;
import com.norvotia.c.client.view.adress.AdressUtil;

import java.util.List;

public class AddressCodeUtil {
    /**获取Data*/
    private TransData<String,Integer> transData;
    /**
     * Optional; when it is null, matches still advance the level but nothing is reported.
     */
    public void setTransData(TransData<String,Integer> transData){
        this.transData = transData;
    }
    
    /**区域工具类*/
    private AdressUtil mAddressUtil;
    private String code;
    /**
     * TYPE_PROVINCE, TYPE_CITY and TYPE_AREA are also the second argument handed to transData with
     * each matched code.
     */
    private int TYPE_PROVINCE = 0,TYPE_CITY = 1,TYPE_AREA = 2,TYPE_OTHER = 3;
    private int mType = TYPE_PROVINCE;
    /**上下文*/
    private Context context;
    public AddressCodeUtil(Context context){
        this.context = context;
    }
    
    
    /**获取地址*/
    public void getData(String code){
        // Requires initCheckAddress first, because mAddressUtil is created there; the list arrives
        // later through the callback, not as a return value.
        mAddressUtil.getAreaDictionaryList(context,code);
    }
    
    
    /**初始化地址选择*/
    public void initCheckAddress(final String provinces,final String cityes,final String zones){
        /**区域请求工具类*/
        mAddressUtil = new AdressUtil();
        mAddressUtil.setIAddressResult(new AdressUtil.IAddressResult() {
            @Override
            public void addressData(List<AdressBean> areaData,boolean any) {
                if(mType == TYPE_PROVINCE){
                    for (AdressBean adressBean:areaData) {
                        // If several entries share the name, each one is reported and the last
                        // one's id is kept in code.
                        if(TextUtils.equals(adressBean.getAreaName(),provinces)){
                            mType = TYPE_CITY;
                            code = adressBean.getAreaId();
                            if(transData != null){
                                transData.transData(code,TYPE_PROVINCE);
                            }
                        }
                    }
                    // If no province name matched, no further request is sent.
                    if(mType == TYPE_CITY){
                        getData(code);
                    }
                }else if(mType == TYPE_CITY){
                    for (AdressBean adressBean:areaData) {
                        if(TextUtils.equals(adressBean.getAreaName(),cityes)){
                            mType = TYPE_AREA;
                            code = adressBean.getAreaId();
                            if(transData != null){
                                transData.transData(code,TYPE_CITY);
                            }
                        }
                    }
                    if(mType == TYPE_AREA){
                        getData(code);
                    }
                }else if(mType == TYPE_AREA){
                    for (AdressBean adressBean:areaData) {
                        if(TextUtils.equals(adressBean.getAreaName(),zones)){
                            // The area level is the last one: mType stays TYPE_AREA and no further
                            // request follows.
                            mType = TYPE_AREA;
                            code = adressBean.getAreaId();
                            if(transData != null){
                                transData.transData(code,TYPE_AREA);
                            }
                        }
                    }
                }
            }
    
            @Override
            public void fail(String msg) {
                // Failures are only logged and mType is unchanged, so calling getData again with
                // the same code retries the current level.
                Log.e("aaaa","msg:"+msg);
            }
        });
    }
    
    
}
