/*
 * Server fields are set once by the constructor and then only read; checked and the two parent
 * links are the only mutable state, changed through setters. Being Serializable, writing one bean
 * also writes every child in its list and every bean its parent links point to.
 */
package com.norvotia.c.client.view.adress;

import java.io.Serializable;
import java.util.List;

/**
 * One area of the /getAreaDictionaryList tree (province, city or district). oneAllBean and
 * twoAllBean carry the chosen parent levels along with a picked area; checked marks it picked.
 */
public class AdressBean implements Serializable {
    /**
     * Text key that AdressView compares to mark the picked row and passes as the parent id when
     * loading the next level; the int id is a separate value.
     */
    private String areaId;
    private int id;
    private String areaName;
    private String areaCode;
    private String areaShort;
    private String cityCode;
    private String center;
    /**
     * Level stored with the area itself; AdressView tracks the shown level by its own index and
     * does not read this.
     */
    private int areaLevel;
    private String areaParentId;
    /**
     * May be null, as for the 全国 entry AdressView builds, so check it before iterating.
     */
    private List<AdressBean> areaDictionaryVOList;
    private boolean checked;
    /**
     * Not a constructor argument, so null until setOneAllBean is called; the same holds for
     * twoAllBean.
     */
    private AdressBean oneAllBean;
    private AdressBean twoAllBean;

    /**
     * The list is kept by reference, so later changes to the caller's list show through
     * getAreaDictionaryList.
     */
    public AdressBean(String areaId, int id, String areaName, String areaCode, String areaShort, String cityCode,
                      String center, int areaLevel, String areaParentId, List<AdressBean> areaDictionaryVOList, boolean checked) {
        this.areaId = areaId;
        this.id = id;
        this.areaName = areaName;
        this.areaCode = areaCode;
        this.areaShort = areaShort;
        this.cityCode = cityCode;
        this.center = center;
        this.areaLevel = areaLevel;
        this.areaParentId = areaParentId;
        this.areaDictionaryVOList = areaDictionaryVOList;
        this.checked = checked;
    }

    public String getAreaId() {
        return areaId;
    }

    public int getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaShort() {
        return areaShort;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCenter() {
        return center;
    }

    public int getAreaLevel() {
        return areaLevel;
    }

    public String getAreaParentId() {
        return areaParentId;
    }

    public List<AdressBean> getAreaDictionaryVOList() {
        return areaDictionaryVOList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public AdressBean getOneAllBean() {
        return oneAllBean;
    }

    public void setOneAllBean(AdressBean oneAllBean) {
        this.oneAllBean = oneAllBean;
    }

    public AdressBean getTwoAllBean() {
        return twoAllBean;
    }

    public void setTwoAllBean(AdressBean twoAllBean) {
        this.twoAllBean = twoAllBean;
    }
}
