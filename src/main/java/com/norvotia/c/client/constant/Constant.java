package com.norvotia.c.client.constant;

import com.norvotia.c.client.view.adress.AdressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide constants and the few values screens hand to each other. The H5 pages (protocols,
 * rules, news) open in CommonWebViewActivity, which adds the token to the address.
 */
public class Constant {

    /** Payments go to the Alipay sandbox when set. */
    public static boolean isSandBox = false;

    /** The areas picked across the three area-selection screens. */
    public static List<AdressBean> slectedList = new ArrayList<>();

    /** Set by the WeChat sign-in answer; AccountBindActivity reads and clears both. */
    public static boolean isWXAuthSuccess = false;
    public static String unionId = "";

    public static boolean showBeginService = false;
    public static String CUR_QUOTATION_TYPE_SERVICES = "";

    /** Customer-service chat (Ntalker) site and template. */
    public static final String SITE_ID = "YOUR_NTALKER_SITE_ID";
    public static final String TEMPLATE_ID = "YOUR_NTALKER_TEMPLATE_ID";

    private static final String H5_URL = "https://m.vendor-app.example";

    public static String getNewH5Url() {
        return H5_URL;
    }

    public static final String REGISTER_PROTOCOL = H5_URL + "/protocol/register";
    public static final String PROTOCOL_PRIVACY = H5_URL + "/protocol/privacy";
    public static final String ABOUT_US = H5_URL + "/about";
    public static final String REFUND = H5_URL + "/rules/refund";
    public static final String INVOICE = H5_URL + "/rules/invoice";
    public static final String DISCOUNT_RULE = H5_URL + "/rules/coupon";
    public static final String ZHAOBIAO_PROTOCOL_1 = H5_URL + "/protocol/tender";
    public static final String PROTOCOL_MONEY = H5_URL + "/protocol/deposit";
    public static final String PROTOCOL_MONEY2 = H5_URL + "/protocol/service-fee";
    public static final String TRADING_MARKET_DETAILS = H5_URL + "/market/details";
    public static final String agreement_norvotia11 = H5_URL + "/rules/assistance";
    /** Followed by the news id. */
    public static final String NEWS_DETAIL = H5_URL + "/newsdetail/";
    /** Followed by the news type id. */
    public static final String newsList = H5_URL + "/news?type=";

    /** The three enterprise lookup tools on the home page. */
    public static final String smallToolOne = H5_URL + "/tools/enterprise";
    public static final String smallToolTwo = H5_URL + "/tools/trademark";
    public static final String smallToolThree = H5_URL + "/tools/patent";
}
