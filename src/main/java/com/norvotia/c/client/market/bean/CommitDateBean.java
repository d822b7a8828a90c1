/*
 * Groups an advertising space number with a list of launch dates, each wrapped in a LaunchDateList
 * that holds one date string; accessors store and return values unchanged.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class CommitDateBean extends BaseJsonEntity {


       private String advertisingSpaceNo;
       /**
        * Null until set; duplicate dates are not filtered.
        */
       private List<LaunchDateList> launchDateList;

       public String getAdvertisingSpaceNo() {
              return advertisingSpaceNo;
       }

       public void setAdvertisingSpaceNo( String advertisingSpaceNo) {
              this.advertisingSpaceNo = advertisingSpaceNo;
       }

       public List<LaunchDateList> getLaunchDateList() {
              return launchDateList;
       }

       public void setLaunchDateList( List<LaunchDateList> launchDateList) {
              this.launchDateList = launchDateList;
       }

       public static class LaunchDateList {

              /**
               * Kept as a String, so no date format is checked here and any text is accepted.
               */
              private String launchDate;

              public String getLaunchDate() {
                     return launchDate;
              }

              public void setLaunchDate( String launchDate) {
                     this.launchDate = launchDate;
              }
       }
}
