/*
 * Maps a nearby-provider response into a total and a list of provider entries. Each entry reports
 * its position through getLat and getLng, which prefer a nested CoordinateBean over the flat lat
 * and lng fields. getRealLight turns its numeric serviceStar into a star pattern.
 */
package com.norvotia.c.client.mvp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NearServerResponseBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private int total;
        private List<QueryServerMapResultsBean> queryServerMapResults;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<QueryServerMapResultsBean> getQueryServerMapResults() {
            return queryServerMapResults;
        }

        public void setQueryServerMapResults(List<QueryServerMapResultsBean> queryServerMapResults) {
            this.queryServerMapResults = queryServerMapResults;
        }

        public static class QueryServerMapResultsBean implements Serializable {
            private double   lat;

            /**
             * When coordinate is set its value wins even if the flat lat was also filled; the flat
             * field is only a fallback.
             */
            public double getLat() {
                return null != coordinate ? coordinate.getLat() : lat;
            }

            private double lng;

            public double getLng() {
                // Same rule as getLat, but the nested field read is lon.
                return  null != coordinate ? coordinate.getLon() : lng;
            }

            private CoordinateBean coordinate;
            private int            nowServerCount;
            private int            serverCount;//服务数量
            private String         serverName;//服务商详情名称
            private double         serviceStar;//服务商详情服务星级

            public CoordinateBean getCoordinate() {
                return coordinate;
            }

            public void setCoordinate(CoordinateBean coordinate) {
                this.coordinate = coordinate;
            }

            public int getNowServerCount() {
                return nowServerCount;
            }

            public void setNowServerCount(int nowServerCount) {
                this.nowServerCount = nowServerCount;
            }

            public int getServerCount() {
                return serverCount;
            }

            public void setServerCount(int serverCount) {
                this.serverCount = serverCount;
            }

            public String getServerName() {
                return serverName;
            }

            public void setServerName(String serverName) {
                this.serverName = serverName;
            }

            public double getServiceStar() {
                return serviceStar;
            }

            public void setServiceStar(double serviceStar) {
                this.serviceStar = serviceStar;
            }

            /**
             * 获取带半星
             */
            public List<Integer> getRealLight() {
                List<Integer> list         = new ArrayList<>();
                double        temp         = serviceStar/2;
                int           totalCount   = (int) temp;
                double        tailfloatNum = temp - totalCount;//尾部是否带星 0则没有
                for (int i = 0; i < totalCount; i++) {
                    list.add(1);
                }
                // k keeps the starting size, so only the slot right after the full stars can hold
                // the 2.
                for (int i = list.size(), k = i; i < 5; i++) {
                    if (i ==  k) {
                        if (tailfloatNum > 0) {
                            list.add(2);
                        } else {
                            list.add(0);
                        }
                    } else {
                        list.add(0);
                    }
                }
                return list;
            }

            /**
             * Inner class, so each instance needs an enclosing QueryServerMapResultsBean; it
             * carries the nested position read by getLat and getLng.
             */
            public class CoordinateBean implements Serializable {

                public double lat;
                public double lon;

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLon() {
                    return lon;
                }

                public void setLon(double lon) {
                    this.lon = lon;
                }

            }


        }
    }
}
