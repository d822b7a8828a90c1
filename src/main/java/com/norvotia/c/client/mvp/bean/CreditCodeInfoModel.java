/*
 * Response holding one company's registration details, such as name, legal representative,
 * registered capital, address and social credit code, all as strings.
 */
package com.norvotia.c.client.mvp.bean;

public class CreditCodeInfoModel extends BaseDataModleBean {

  public Content content;

  public static class Content {

    public String name;
    public String regType;
    public String legalName;
    public String regCapital;
    public String startDate;
    public String socialCreditCode;
    public String regAddress;
  }
}
