// Stand-in for the Ntalker (Xiaoneng) customer-service SDK (cn.ntalker), written from the app's calls;
// not the vendor's code.
package cn.ntalker.manager.bean;

public class ChatParamsBody {
    public String templateId;
}
