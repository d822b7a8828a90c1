package com.norvotia.c.client.mvp.view;

public interface NetWorkView extends BaseView {

    /**
     * data is delivered as a raw string for the view to parse.
     */
    void getDataSuccess(String interfaceName, String data);


    /**
     * Varargs: a call with no extra content passes an empty array.
     */
    void getDataFail(String errorCode, Object... errorContent);


}
