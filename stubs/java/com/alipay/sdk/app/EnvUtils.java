// Stand-in for the Alipay SDK (com.alipay.sdk), written from the app's calls; not the vendor's code.
package com.alipay.sdk.app;

public class EnvUtils {
    public enum EnvEnum { SANDBOX }

    public static void setEnv(EnvEnum env) {
    }
}
