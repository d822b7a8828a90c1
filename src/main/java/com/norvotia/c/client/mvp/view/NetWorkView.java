package com.norvotia.c.client.mvp.view;

public interface NetWorkView extends BaseView {

    /**
     * data is delivered as a raw string for the view to parse.
     */
    void getDataSuccess(String data, String interfaceName);


    /**
     * Varargs: a call with no extra content passes an empty array. Screens implement either this
     * form or getDataFail(String); each default hands the call on to the other form.
     */
    default void getDataFail(String errorCode, Object... errorContent) {
        getDataFail(errorCode);
    }

    default void getDataFail(String errorCode) {
        getDataFail(errorCode, new Object[0]);
    }


}
