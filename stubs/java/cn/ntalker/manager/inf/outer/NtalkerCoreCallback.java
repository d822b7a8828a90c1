// Stand-in for the Ntalker (Xiaoneng) customer-service SDK (cn.ntalker), written from the app's calls;
// not the vendor's code.
package cn.ntalker.manager.inf.outer;

public interface NtalkerCoreCallback {
    void successed();

    void failed(int errorCode);
}
