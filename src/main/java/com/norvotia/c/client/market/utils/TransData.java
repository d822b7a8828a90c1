/*
 * Single-method interface that receives two values of independent generic types together.
 */
package com.norvotia.c.client.market.utils;

public interface TransData<T, K> {

    void transData(T first, K second);

}
