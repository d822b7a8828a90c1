/*
 * Declares NamesAdapter, a class with no members.
 */
package com.norvotia.c.client.market.adapter;

public class NamesAdapter {
}
