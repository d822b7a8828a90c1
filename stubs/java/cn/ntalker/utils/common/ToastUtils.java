// Stand-in for the Ntalker (Xiaoneng) customer-service SDK (cn.ntalker), written from the app's calls;
// not the vendor's code.
package cn.ntalker.utils.common;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
