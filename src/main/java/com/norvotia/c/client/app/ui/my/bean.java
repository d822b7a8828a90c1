/*
 * Declares an empty class with no fields or methods.
 */
package com.norvotia.c.client.app.ui.my;

public class bean {}
