// Stand-in for the runtime-permission helper com.yxp.permission (no registry serves it): the
// outcome of PermissionUtil.request.
package com.yxp.permission.util.lib.callback;

public interface PermissionResultCallBack {
    /** Every permission asked for is granted. */
    void onPermissionGranted();

    /** Only these were granted. */
    void onPermissionGranted(String... permissions);

    /** These were refused for good ("don't ask again"). */
    void onPermissionDenied(String... permissions);

    /** These were refused, and the system suggests explaining why they are needed. */
    void onRationalShow(String... permissions);
}
