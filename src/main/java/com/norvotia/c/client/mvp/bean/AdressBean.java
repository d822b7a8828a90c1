/*
 * Serializable postal address whose province, city and district are each kept as a code and a
 * name, plus recipient, phone, street, zip, a default flag and two ids. Every field has a getter
 * and a setter except id, which can only be read, and maId, which can only be set.
 */
package com.norvotia.c.client.mvp.bean;

import java.io.Serializable;

public class AdressBean implements Serializable {

    /**
     * Each code and its name are separate fields with nothing tying them together; a setter
     * changes one and leaves the other as it was.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    /**
     * The default flag is an int, not a boolean, so callers compare it against a number.
     */
    private int defaultAddress;
    private String addresseeName;
    private String tel;
    private String streetInfo;
    /**
     * id is a String with no setter, so this code never assigns it.
     */
    private String id;
    private String zipCode;
    private int maId;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(int defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getAddresseeName() {
        return addresseeName;
    }

    public void setAddresseeName(String addresseeName) {
        this.addresseeName = addresseeName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getStreetInfo() {
        return streetInfo;
    }

    public void setStreetInfo(String streetInfo) {
        this.streetInfo = streetInfo;
    }

    public String getId() {
        return id;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setMaId(int maId) {
        this.maId = maId;
    }
}
