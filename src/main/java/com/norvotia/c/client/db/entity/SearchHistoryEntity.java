/*
 * Plain data holder for one saved search row, with a full constructor and an empty one.
 */
package com.norvotia.c.client.db.entity;

/**
 * One saved search: its text, when it was made and which search (type) it belongs to. Stored by
 * SearchHistoryEntityDao.
 */
public class SearchHistoryEntity {

    /**
     * Boxed Long so a row that has not been stored yet can have a null id.
     */
    private Long id;
    private String seachContent;
    private long time;
    private int type;

    /**
     * Sets all four columns at once, for example when a stored row is read back.
     */
    public SearchHistoryEntity(Long id, String seachContent, long time, int type) {
        this.id = id;
        this.seachContent = seachContent;
        this.time = time;
        this.type = type;
    }

    /**
     * Empty instance whose fields are filled in through the setters.
     */
    public SearchHistoryEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSeachContent() {
        return this.seachContent;
    }

    public void setSeachContent(String seachContent) {
        this.seachContent = seachContent;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
