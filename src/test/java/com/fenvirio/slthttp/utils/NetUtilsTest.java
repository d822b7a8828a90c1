/*
 * Checks NetUtils against Robolectric's ConnectivityManager: the default application has a
 * network, and once the shadow's active network info is cleared, isAccessNetwork_hard reports
 * none.
 */
package com.fenvirio.slthttp.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    @Test
    public void networkStateFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(NetUtils.isAccessNetwork(context));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info stands for a device with no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetUtils.isAccessNetwork_hard(context));
    }
}
