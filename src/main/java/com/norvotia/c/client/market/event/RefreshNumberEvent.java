/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.norvotia.c.client.market.event;

public class RefreshNumberEvent {
}
