// Stand-in for Huawei HMS Push (com.huawei.hms.push), written from the app's calls; not the
// vendor's code. No token is ever delivered by itself.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }
}
