/*
 * Receives either a response body with its detail type, or error details.
 */
package com.norvotia.c.client.mvp.modle;

public interface DataModleCallback {

     void resulData(String result, String deatialType);

     void resulDataError(Object ...objects);

}
