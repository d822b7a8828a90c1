// Stand-in for BaseRecyclerViewAdapterHelper 2.x's SectionEntity (com.chad.library), which no
// registry serves: an item that is either a section header (isHeader, header) or a row holding t.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
