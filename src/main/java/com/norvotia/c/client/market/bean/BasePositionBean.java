package com.norvotia.c.client.market.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the whole-goods list; its item type picks the row layout (1 goods, 2 "you may like").
 */
public class BasePositionBean implements MultiItemEntity {

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
