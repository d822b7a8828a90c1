// Stand-in for Toaster (com.hjq:toast), which no registry serves: the app only initialises it (its
// toasts go through its own ToastUtil), so there is nothing to set up.
package com.hjq.toast;

import android.app.Application;

public class ToastUtils {

    public static void init(Application application) {
    }
}
