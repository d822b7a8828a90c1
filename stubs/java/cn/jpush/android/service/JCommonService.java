// Stand-in for the JPush SDK (cn.jpush.android), written from the app's calls; not the vendor's code.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
