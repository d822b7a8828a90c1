/*
 * Opens the Ntalker customer-service chat from any Context with the template Constant.TEMPLATE_ID;
 * the SDK must first be initialised, as POSApplication.initXiaoNeng does.
 */
package com.norvotia.c.client.app.im;

import android.content.Context;

import cn.ntalker.api.Ntalker;
import cn.ntalker.manager.bean.ChatParamsBody;

import com.norvotia.c.client.constant.Constant;

public class OpenChatUtils {
    public static void openChat(Context context) {
        //打开聊天框
        ChatParamsBody chatParamsBody = new ChatParamsBody();
        chatParamsBody.templateId = Constant.TEMPLATE_ID;
        Ntalker.getInstance().startChat(context, chatParamsBody);
    }
}
