/*
 * Reports a request's result to a screen by interfaceName: string data on success, a
 * BaseErrorDataModleBean on failure.
 */
package com.norvotia.c.client.mvp.view;

import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;

public interface NetWorkNewView extends BaseView {

    void getDataSuccess(String data, String interfaceName);


    void getDataFail(BaseErrorDataModleBean errorCode, String interfaceName);


}
