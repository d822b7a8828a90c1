package com.norvotia.c.client;

/**
 * Permission name constants. Each string must equal the name declared in the app manifest.
 */
public final class Manifest {
  public static final class permission {
    public static final String bridge = "com.norvotia.c.client.andpermission.bridge";
    public static final String C2D_MESSAGE = "com.norvotia.c.client.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.norvotia.c.client.permission.JPUSH_MESSAGE";
    public static final String MESSAGE = "com.norvotia.c.client.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.norvotia.c.client.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.norvotia.c.client.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.norvotia.c.client.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.norvotia.c.client.permission.PUSH_WRITE_PROVIDER";
  }
}
