/*
 * Empty marker base that makes each subclass Serializable.
 */
package com.norvotia.c.client.mvp.bean;

import java.io.Serializable;

public class BaseJsonEntity implements Serializable {
}
