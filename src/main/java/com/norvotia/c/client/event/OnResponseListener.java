/*
 * Callback with one no-argument method that signals success without carrying any result.
 */
package com.norvotia.c.client.event;

public interface OnResponseListener {

	public void onSuccess();
}
