/*
 * Empty class: an instance carries no data, only its type.
 */
package com.norvotia.c.client.event;

public class OrderListEvent {
}
