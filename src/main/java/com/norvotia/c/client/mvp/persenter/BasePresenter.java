package com.norvotia.c.client.mvp.persenter;

import com.norvotia.c.client.mvp.view.BaseView;

/**
 * Holds the screen a presenter reports to. MvpActivity and MvpFragment detach it when they are
 * destroyed, so a late answer finds mvpView null.
 */
public class BasePresenter<V extends BaseView> {

    public V mvpView;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        this.mvpView = null;
    }
}
