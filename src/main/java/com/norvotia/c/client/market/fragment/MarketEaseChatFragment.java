package com.norvotia.c.client.market.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvotia.c.client.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易市场聊天：the text conversation with the "userId" argument, titled with "chatter_name". The
 * messages are read from the IM conversation when the page shows and after each send.
 */
public class MarketEaseChatFragment extends Fragment {
    private String userId;
    private ListView listView;
    private EditText etInput;
    private ArrayAdapter<String> adapter;
    private final List<String> lines = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_ease_chat, container, false);
        Bundle args = getArguments();
        userId = args == null ? null : args.getString("userId");
        String chatterName = args == null ? null : args.getString("chatter_name");
        ((TextView) view.findViewById(R.id.market_chat_title)).setText(TextUtils.isEmpty(chatterName) ? userId : chatterName);
        view.findViewById(R.id.market_chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        listView = view.findViewById(R.id.market_chat_list);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, lines);
        listView.setAdapter(adapter);
        etInput = view.findViewById(R.id.market_chat_input);
        view.findViewById(R.id.market_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(userId)) {
                    return;
                }
                EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, userId));
                etInput.setText("");
                showMessages();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showMessages();
    }

    private void showMessages() {
        lines.clear();
        if (!TextUtils.isEmpty(userId)) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId, EMConversation.EMConversationType.Chat, true);
            String me = EMClient.getInstance().getCurrentUser();
            for (EMMessage message : conversation.getAllMessages()) {
                EMMessageBody body = message.getBody();
                String text = body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage() : "";
                lines.add((me != null && me.equals(message.getFrom()) ? "我：" : "对方：") + text);
            }
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(lines.size() - 1);
    }
}
