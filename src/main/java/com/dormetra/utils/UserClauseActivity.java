/*
 * Reuses the privacy screen's layout for the agreement. It sets the title bar text and the
 * headings, makes the back button finish the screen, and puts the agreement text in the third text
 * view.
 */
package com.dormetra.utils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dormetra.R;

/**
 * Shows the user agreement in PrivacyActivity's layout.
 */
public class UserClauseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because a window feature must be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
        ((TextView) findViewById(R.id.title)).setText("用户协议");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.privacy_content_tv1)).setText("用户协议");
        TextView heading = findViewById(R.id.privacy_content_tv2);
        // Only the second text view is made bold, which sets it off as a heading.
        heading.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        heading.setText("使用须知");
        ((TextView) findViewById(R.id.privacy_content_tv3)).setText(
                "        欢迎使用" + getString(R.string.app_name) + "。本软件由示例应用工作室提供，"
                        + "用于记录和管理您的计数。您的计数只保存在本机上，删除本软件或在设置中删除所有计数后无法恢复，"
                        + "请在需要时先导出。\n"
                        + "        您应合法、合理地使用本软件，不得用于任何违法用途。本软件按现状提供，"
                        + "我们会尽力保证其正常运行，但不对因设备故障、误操作等原因造成的计数丢失承担责任。\n"
                        + "        我们如何处理您的信息，请见《隐私政策》。您使用本软件，即表示同意本协议及《隐私政策》。");
    }
}
