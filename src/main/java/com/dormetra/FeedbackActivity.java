/*
 * Reads the feedback field when the send button is tapped. Unless the text is blank after
 * trimming, it opens a chooser of mail apps with the message already addressed, titled and filled
 * in.
 */
package com.dormetra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dormetra.utils.CommonUtils;

/**
 * Hands the feedback that the user types to a mail app of the user's choice.
 */
public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        final EditText feedbackText = findViewById(R.id.feedback_text);
        findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = feedbackText.getText().toString().trim();
                // Input of only whitespace is trimmed to empty above, so it gets the same toast
                // and nothing is sent.
                if (text.isEmpty()) {
                    CommonUtils.showToast(FeedbackActivity.this, getString(R.string.feedback_empty));
                    return;
                }
                // ACTION_SENDTO with a mailto URI is answered only by apps that handle that
                // scheme; the address comes from a string resource.
                Intent mail = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + getString(R.string.feedback_email)));
                mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + getString(R.string.feedback_title));
                mail.putExtra(Intent.EXTRA_TEXT, text);
                // Wrapping the intent in a chooser lets the user pick the mail app on each send.
                startActivity(Intent.createChooser(mail, getString(R.string.feedback_title)));
            }
        });
    }
}
