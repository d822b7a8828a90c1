/*
 * loadLayout inflates the page and finds the list and input, initViewListerner wires back and
 * send, and initDataView reads the arguments, sets the title and adapter and makes the
 * registration post. initDataView needs rootViewParent and listView, so it has to run after
 * loadLayout. Both server posts go through the shared postConversation, using the api path as the
 * tag.
 */
package com.norvotia.c.client.market.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.UserHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易市场聊天：the text conversation with the "userId" argument, titled with "chatter_name". The
 * messages are read from the IM conversation when the page shows and after each send. Opening the
 * page registers the conversation (about the goods "detailNo") for the 消息 list; leaving it sends
 * the conversation's last message there.
 */
public class MarketEaseChatFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {
    /**
     * IM id of the chat partner, also sent as chatUserCode. When it is null or empty, nothing is
     * sent, loaded or registered.
     */
    private String userId;
    private String detailNo;
    /**
     * Text of the newest message from the last showMessages pass; a non-text newest message sets
     * it to "", and onPause skips its post then.
     */
    private String lastMsg;
    private ListView listView;
    private EditText etInput;
    private ArrayAdapter<String> adapter;
    /**
     * Backing list of the adapter. showMessages refills it in place, so the adapter has to keep
     * this same instance.
     */
    private final List<String> lines = new ArrayList<>();

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        rootViewParent = getLayoutInflater().inflate(R.layout.fragment_market_ease_chat, null);
        listView = rootViewParent.findViewById(R.id.market_chat_list);
        etInput = rootViewParent.findViewById(R.id.market_chat_input);
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return null;
    }

    @Override
    protected void initViewListerner() {
        rootViewParent.findViewById(R.id.market_chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        rootViewParent.findViewById(R.id.market_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces becomes "" and is not sent.
                String text = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(userId)) {
                    return;
                }
                EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, userId));
                etInput.setText("");
                // Reread at once so the sent message shows without waiting for onResume.
                showMessages();
            }
        });
    }

    @Override
    protected void initDataView() {
        Bundle args = getArguments();
        // Without arguments all three values are null, and the title falls back to userId.
        userId = args == null ? null : args.getString("userId");
        detailNo = args == null ? null : args.getString("detailNo");
        String chatterName = args == null ? null : args.getString("chatter_name");
        ((TextView) rootViewParent.findViewById(R.id.market_chat_title)).setText(TextUtils.isEmpty(chatterName) ? userId : chatterName);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, lines);
        listView.setAdapter(adapter);
        // detailNo may be null and is then sent as null under trademarkNo.
        if (!TextUtils.isEmpty(userId)) {
            postConversation(MarketBaseServicesAPI.addNewConversation, "trademarkNo", detailNo);
        }
    }

    //聊天添加新聊天室会话 (with the goods' trademarkNo), 更新聊天室最后一条消息 (with lastMsg)
    private void postConversation(String api, String key, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", UserHelper.getUserInfo().content.getUserCode());
        map.put("chatUserCode", userId);
        map.put(key, value);
        // The api path doubles as the tag, so a callback could tell the two posts apart.
        mvpPresenter.loadDataPostJson(getActivity(), MarketBaseServicesAPI.getBaseUrl() + api, map, api, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up messages that arrived while the page was hidden.
        showMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts on every pause while lastMsg is non-empty, even if it hasn't changed since the
        // last post.
        if (!TextUtils.isEmpty(lastMsg)) {
            postConversation(MarketBaseServicesAPI.updateLastConversation, "lastMsg", lastMsg);
        }
    }

    private void showMessages() {
        lines.clear();
        if (!TextUtils.isEmpty(userId)) {
            // Passing true creates the conversation when none exists, so conversation is not null
            // here.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId, EMConversation.EMConversationType.Chat, true);
            String me = EMClient.getInstance().getCurrentUser();
            for (EMMessage message : conversation.getAllMessages()) {
                EMMessageBody body = message.getBody();
                lastMsg = body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage() : "";
                // Sender equal to the current user gives "我："; if there is no current user, every
                // line gets "对方：".
                lines.add((me != null && me.equals(message.getFrom()) ? "我：" : "对方：") + lastMsg);
            }
            // Marks the whole conversation read because it is now on screen.
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the newest line.
        listView.setSelection(lines.size() - 1);
    }

    @Override
    public void getDataSuccess(String data, String tag) {
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String tag) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
