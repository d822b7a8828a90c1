/*
 * Carries only code and msg, like BaseDataModleBean, but extends BaseJsonEntity directly, so it is
 * not a BaseDataModleBean.
 */
package com.norvotia.c.client.mvp.bean;

/**
 * 业务逻辑错误 通用
 */

public class BaseErrorDataModleBean extends BaseJsonEntity {
    public String code;
    public String msg;

    @Override
    public String toString() {
        return "BaseErrorDataModleBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
