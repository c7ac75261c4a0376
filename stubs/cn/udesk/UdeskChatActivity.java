// Stand-in for the Udesk chat screen: a plain list of the messages typed here, under the user's
// nick name. No agent answers.
package cn.udesk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UdeskChatActivity extends Activity {
    public static final String EXTRA_NICK = "udesk_nick_name";
    public static final String EXTRA_DOMAIN = "udesk_domain";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_NICK));
        TextView messages = new TextView(this);
        EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        // An empty input still appends a blank line, and the list lives only in this TextView, so
        // recreating the Activity loses it.
        send.setOnClickListener(v -> {
            messages.append(input.getText() + "\n");
            input.setText("");
        });
        root.addView(title);
        root.addView(messages);
        root.addView(input);
        root.addView(send);
        setContentView(root);
    }
}
