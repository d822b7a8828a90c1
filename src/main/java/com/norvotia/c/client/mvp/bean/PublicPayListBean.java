package com.norvotia.c.client.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Models a page of pay records, where content holds the rows plus an int total. The total is kept
 * apart from the list, so it and the list size can differ. Each row, ListBean, implements
 * Parcelable so a single row can be put into an Intent and rebuilt on the other side.
 * writeToParcel and CREATOR.createFromParcel must move the nine fields in the same order and with
 * the same int or String calls, since a Parcel carries no field names.
 */
public class PublicPayListBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<ListBean> list;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean implements Parcelable {

            private int auditStatus;
            private String refNo;
            private String payCost;
            private int bussType;
            private String outName;
            private String outBank;
            private String outAccount;
            private String payCount;
            private String confirmTime;

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getRefNo() {
                return refNo;
            }

            public String getPayCost() {
                return payCost;
            }

            public int getBussType() {
                return bussType;
            }

            public String getOutName() {
                return outName;
            }

            public String getOutBank() {
                return outBank;
            }

            public String getOutAccount() {
                return outAccount;
            }

            public String getPayCount() {
                return payCount;
            }

            public String getConfirmTime() {
                return confirmTime;
            }

            // PublicPayDetalActivity reads the row back with getParcelableExtra("publicpay")
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                // Reads fields back strictly in the write order: int, String, String, int, then
                // five Strings. Swapping any two, or adding a field to only one side, shifts every
                // later value into the wrong field. A null String written by writeString comes
                // back as null.
                @Override
                public ListBean createFromParcel(Parcel in) {
                    ListBean b = new ListBean();
                    b.auditStatus = in.readInt();
                    b.refNo = in.readString();
                    b.payCost = in.readString();
                    b.bussType = in.readInt();
                    b.outName = in.readString();
                    b.outBank = in.readString();
                    b.outAccount = in.readString();
                    b.payCount = in.readString();
                    b.confirmTime = in.readString();
                    return b;
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Called by the framework when it needs an array of rows; every slot starts as
                    // null.
                    return new ListBean[size];
                }
            };

            @Override
            public int describeContents() {
                // Returns 0 because the row holds only ints and Strings, and no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(auditStatus);
                dest.writeString(refNo);
                dest.writeString(payCost);
                dest.writeInt(bussType);
                dest.writeString(outName);
                dest.writeString(outBank);
                dest.writeString(outAccount);
                dest.writeString(payCount);
                dest.writeString(confirmTime);
            }
        }
    }
}
