/*
 * Keeps up to 20 recent search terms, newest first, as one comma-joined string in a private
 * SharedPreferences file. saveSearchHistory reads, reorders and rewrites that string,
 * getSearchHistory splits it back into a list, and clearHistory wipes the file. Writes use commit,
 * so they finish before the method returns.
 */
package com.norvotia.c.client.market.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistorySearch {
    private static final String PREFERENCE_NAME = "market_search_history";
    private static final String SEARCH_HISTORY = "market_history";
    //保存历史搜索记录到SharedPreferences
    public static void saveSearchHistory(Context activity, String history) {
        SharedPreferences spf = activity.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Empty or null terms are not stored.
        if(TextUtils.isEmpty(history)){
            return;
        }
        String longhistory = spf.getString(SEARCH_HISTORY, "");
        // With nothing stored, split yields one empty string. Saving "q" then gives ["q", ""] and
        // stores "q,,", which later reads back as ["q"] because split drops trailing empty
        // strings.
        String[] tmpHistory = longhistory.split(",");
        List<String> historyList = new ArrayList(Arrays.asList(tmpHistory));
        SharedPreferences.Editor editor = spf.edit();
        int i;
        if(historyList.size() > 0){
            for(i=0; i<historyList.size(); i++){
                // A repeated term is moved to the front instead of being stored twice.
                if(history.equals(historyList.get(i))){
                    historyList.remove(i);
                    break;
                }
            }
            historyList.add(0, history);
            // Only one term is added per call, so removing a single oldest entry keeps the cap at
            // 20.
            if(historyList.size() > 20){
                historyList.remove(historyList.size() - 1);
            }
            StringBuilder sb = new StringBuilder();
            for(i=0; i< historyList.size(); i++){
                // Terms are joined with commas, so a term that contains a comma is read back as
                // several entries.
                sb.append(historyList.get(i) + ",");
            }
            editor.putString(SEARCH_HISTORY, sb.toString());
            editor.commit();
        }else{
            editor.putString(SEARCH_HISTORY, history+",");
            editor.commit();
        }
    }
    //读取保存的历史记录
    public static List<String> getSearchHistory(Context activity) {
        SharedPreferences spf = activity.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String longhistory = spf.getString(SEARCH_HISTORY, "");
        String[] tmpHistory = longhistory.split(",");
        List<String> historyList = new ArrayList(Arrays.asList(tmpHistory));
        // Undoes the single empty string that split returns when nothing is stored.
        if(historyList.size() == 1 && historyList.get(0).equals("")){
            historyList.clear();
        }
        return historyList;
    }
    //删除所有搜索历史
    public static void clearHistory(Context activity){
        SharedPreferences spf = activity.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=spf.edit();
        // Clears every key in the market_search_history file, not only the history entry.
        edit.clear();
        edit.commit();
    }

}
