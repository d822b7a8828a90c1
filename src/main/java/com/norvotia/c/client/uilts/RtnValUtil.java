/*
 * Builds a JSON-shaped settlement string by plain string joining, from a quote number and a map of
 * integer keys to text values. The public int fields number a set of fee types, two of them
 * labelled by their own comments.
 */
package com.norvotia.c.client.uilts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RtnValUtil {
    public static int BUSS_TYPE_FEE_GRT_ISSUE_PRJ = 1;
    public static int BUSS_TYPE_FEE_GRT_BID = 2;
    public static int BUSS_TYPE_FEE_GRT_SERV = 3;
    public static int BUSS_TYPE_FEE_SERV_FUL = 4;
    public static int BUSS_TYPE_FEE_SERV_PF = 5;
    public static int BUSS_TYPE_FEE_INSURE_SERV = 6;
    public static int BUSS_TYPE_FEE_CHANNEL = 7;
    public static int BUSS_TYPE_FEE_SERV_SP = 8;
    public static int BUSS_TYPE_FEE_RECHARGE = 9;//资金账户充值
    public static int BUSS_TYPE_FEE_WITHDRAW = 10;//余额提现

    /**
     * Returns the quote under "buss" and every map entry as a "key":"value" pair under "setl", or
     * "" for an empty map.
     */
    public static String getRtnVal(String quoteNo, HashMap<Integer, String> map) {

        // Keys and values go into two parallel lists, so index i pairs them in the map's iteration
        // order.
        List<Integer> jsonstr = new ArrayList<Integer>();
        List<String> list_jsonstr = new ArrayList<String>();
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            jsonstr.add((Integer) entry.getKey());
            list_jsonstr.add((String) entry.getValue());
        }


        String temp = "";
        if (jsonstr.size() == 0) {
            return "";
        }
        if (jsonstr.size() == 1) {
            return "{\"buss\":{\"quoteNo\":\"" + quoteNo + "\"},\"setl\":{\"" + jsonstr.get(0) + "\":\"" + list_jsonstr.get(0) + "\"}}";
        } else if (jsonstr.size() > 1) {
            String prefix = "{\"buss\":{\"quoteNo\":\"" + quoteNo + "\"},\"setl\":{\"";
            // Every pair but the last ends with a quote, comma and quote; the last one closes both
            // objects. Example: quote Q1 with {1:"10", 2:"5"} yields
            // {"buss":{"quoteNo":"Q1"},"setl":{"1":"10","2":"5"}}.
            for (int i = 0; i < jsonstr.size() - 1; i++) {
                temp = temp + jsonstr.get(i) + "\":\"" + list_jsonstr.get(i) + "\",\"";
            }
            temp = temp + jsonstr.get(jsonstr.size() - 1) + "\":\"" + list_jsonstr.get(jsonstr.size() - 1) + "\"}}";
            return prefix + temp;
        }
        return "";
    }


}
