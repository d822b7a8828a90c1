package com.fenvirio.slthttp.cache;

/**
 * How a request uses the HTTP cache. Only NO_CACHE is offered: every request goes to the network.
 */
public enum CacheMode {
    NO_CACHE
}
