/*
 * Lets a screen be told to show or hide its loading state.
 */
package com.norvotia.c.client.mvp.view;

public interface BaseView {
    void showLoading();

    void hideLoading();
}
