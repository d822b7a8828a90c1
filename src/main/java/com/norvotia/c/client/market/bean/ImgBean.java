/*
 * An image record with path, trademark number, type, status, id and title. It implements
 * Serializable and, unlike most beans here, does not extend BaseJsonEntity. Only imgPath has a
 * getter; every other field is set-only in this class.
 */
package com.norvotia.c.client.market.bean;

import java.io.Serializable;

public class ImgBean implements Serializable {

    private String imgPath;
    private String trademarkNo;
    private int imgType;
    private int dataStatus;
    private int id;
    private String imgTitle;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setTrademarkNo(String trademarkNo) {
        this.trademarkNo = trademarkNo;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgTitle(String imgTitle) {
        this.imgTitle = imgTitle;
    }
}
