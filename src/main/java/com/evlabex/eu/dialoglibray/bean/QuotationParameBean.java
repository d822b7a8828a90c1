package com.evlabex.eu.dialoglibray.bean;

import java.util.List;

/**
 * 看行情参数
 */
public class QuotationParameBean {

    /**
     * 名称
     */
    public String name;

    /**
     * 值
     */
    public String value;

    /**
     * 内部子参数
     */
    public List<QuotationParameBean> parameter;
}
