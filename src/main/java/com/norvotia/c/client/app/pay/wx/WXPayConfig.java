/*
 * Holds the WeChat app ID, API key and merchant ID in one lazily created process-wide instance.
 * All readers see the same values, and each value stays null until its setter runs.
 */
package com.norvotia.c.client.app.pay.wx;

public class WXPayConfig {
    /**
     * The payment classes read this when registering with WeChat, so it must be set before they
     * are constructed or receive a broadcast.
     */
    private String APP_ID;
    private String API_KEY;
    private String MCH_ID;

    private static WXPayConfig instance;

    public static WXPayConfig getInstance(){
        if (instance == null){
            instance = new WXPayConfig();
        }
        return instance;
    }
    private WXPayConfig(){

    }

    public String getAPP_ID() {
        return APP_ID;
    }

    public void setAPP_ID(String APP_ID) {
        this.APP_ID = APP_ID;
    }

    public String getAPI_KEY() {
        return API_KEY;
    }

    public void setAPI_KEY(String API_KEY) {
        this.API_KEY = API_KEY;
    }

    public String getMCH_ID() {
        return MCH_ID;
    }

    public void setMCH_ID(String MCH_ID) {
        this.MCH_ID = MCH_ID;
    }
}
