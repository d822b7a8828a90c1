/*
 * Response with only a String msg and a String code and no content object; callers read the
 * outcome from these two fields.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class ModifyChargeBean extends BaseJsonEntity {

    private String msg;
    private String code;

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}
