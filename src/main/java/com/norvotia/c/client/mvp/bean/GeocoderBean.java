/*
 * Holds a status string and a nested result whose address component breaks a location into
 * country, province, city, district and street parts, plus the coordinates as lat and lng strings.
 */
package com.norvotia.c.client.mvp.bean;

//简单的反地理的model,根据经纬度获取城市名
public class GeocoderBean extends BaseJsonEntity {

    public String status;
    public Result result;



    /**
     * Result, AddressComponent and Location are non-static inner classes, so each instance belongs
     * to an instance of its enclosing class.
     */
    public class Result {
        public AddressComponent addressComponent;
        public String formatted_address;
        public String business;
        public Location location;

        public class AddressComponent {
            public String country; //国家
            public String country_code;   //国家代码代码
            public String country_code_iso;   //国家代码代码
            public String country_code_iso2;   //国家代码代码
            public String province;//省份
            public String city;//城市
            public String city_level;
            public String district;//区县
            public String town; //街道
            public String adcode;
            public String street;
            public String street_number;
            public String direction;
            public String distance;
        }

        public class Location {
            /**
             * Coordinates are kept as strings, so callers must parse them before any arithmetic.
             */
            public String lat;
            public String lng;
        }
    }
}
