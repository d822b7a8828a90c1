/*
 * Keeps a per-type search history, newest first, in the greenDAO search history table through one
 * shared helper. addHistory skips content already stored for that type, inserts new content
 * stamped with the current time, then trims that type back to its newest entries. getHistory
 * drives both the duplicate check and the trim. close shuts the database and drops the shared
 * instance, so the next getHelper call builds a fresh one.
 */
package com.norvotia.c.client.db.helper;

import android.text.TextUtils;

import com.norvotia.c.client.app.base.POSApplication;
import com.norvotia.c.client.db.dao.SearchHistoryEntityDao;
import com.norvotia.c.client.db.entity.SearchHistoryEntity;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class SearchHistoryEntityDaoHelper {

    /**
     * 最大的搜索历史数
     */
    private static final int MAX_HISTORY_NUM = 15;


    private static SearchHistoryEntityDaoHelper searchHistoryEntityDaoHelper;

    private SearchHistoryEntityDao searchHistoryEntityDao;

    private SearchHistoryEntityDaoHelper() {
        // Takes the DAO from the application's session at construction.
        searchHistoryEntityDao = POSApplication.getApp().getDaoSession().getSearchHistoryEntityDao();
    }

    public static SearchHistoryEntityDaoHelper getHelper() {
        if (searchHistoryEntityDaoHelper == null) {
            searchHistoryEntityDaoHelper = new SearchHistoryEntityDaoHelper();
        }
        return searchHistoryEntityDaoHelper;
    }

    public void addHistory(String content, int type) {
        List<SearchHistoryEntity> history = getHistory(content, type);
        // An existing row with the same content and type is left as it is, so its time is not
        // refreshed. With empty content the lookup matches every row of the type, so nothing is
        // added if the type has any history.
        if (history != null && history.size() > 0) {
            return;
        }
        SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
        searchHistoryEntity.setSeachContent(content);
        searchHistoryEntity.setType(type);
        searchHistoryEntity.setTime(System.currentTimeMillis());
        addOrUpdateEntity(searchHistoryEntity);
        // Trimming after the insert keeps the count for this type at MAX_HISTORY_NUM or fewer.
        checkHistory(type);
    }



    public void addOrUpdateEntity(SearchHistoryEntity searchHistoryEntity) {
        if (searchHistoryEntityDao != null) {
            searchHistoryEntityDao.insertOrReplace(searchHistoryEntity);
        }
    }

    private void checkHistory(int type) {
        List<SearchHistoryEntity> historyEntitys = getHistory(null, type);
        if (historyEntitys == null) {
            return;
        } else if (historyEntitys.size() > MAX_HISTORY_NUM) {
            // Rows arrive newest first, so the indexes from MAX_HISTORY_NUM up hold the oldest
            // rows; for example, with 16 rows of a type only index 15 is deleted.
            for (int i = MAX_HISTORY_NUM; i < historyEntitys.size(); i++) {
                searchHistoryEntityDao.delete(historyEntitys.get(i));
            }
        }
    }

    public List<SearchHistoryEntity> getHistory(String content, int type) {
        QueryBuilder<SearchHistoryEntity> queryBuilder = searchHistoryEntityDao.queryBuilder();
        // A null or empty content drops the content filter, so the query matches every row of the
        // type.
        if (!TextUtils.isEmpty(content)) {
            queryBuilder.where(SearchHistoryEntityDao.Properties.SeachContent.eq(content));
        }
        queryBuilder.where(SearchHistoryEntityDao.Properties.Type.eq(type));
        List<SearchHistoryEntity> searchHistoryEntities = queryBuilder.orderDesc(SearchHistoryEntityDao.Properties.Time).build().list();
        if (searchHistoryEntities != null) {
            return searchHistoryEntities;
        }
        return null;
    }

    public void delByType(int type) {
        QueryBuilder<SearchHistoryEntity> queryBuilder = searchHistoryEntityDao.queryBuilder();
        queryBuilder.where(SearchHistoryEntityDao.Properties.Type.eq(type));
        List<SearchHistoryEntity> searchHistoryEntities = queryBuilder.orderDesc(SearchHistoryEntityDao.Properties.Time).build().list();
        if (searchHistoryEntities != null) {
            for (SearchHistoryEntity searchHistoryEntity : searchHistoryEntities) {
                // Deletes each row of the type one at a time by its id.
                searchHistoryEntityDao.deleteByKey(searchHistoryEntity.getId());
            }
        }
    }

    public void clearAll() {
        searchHistoryEntityDao.deleteAll();
    }

    /**
     * 释放SQLite资源；
     */
    public void close() {
        try {
            if (searchHistoryEntityDao != null) {
                Database db = searchHistoryEntityDao.getDatabase();
                if (db != null) {
                    db.close();
                    // The shared instance is dropped only when a database was actually closed.
                    searchHistoryEntityDaoHelper = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
