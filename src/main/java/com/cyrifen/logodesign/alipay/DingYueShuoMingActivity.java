/*
 * Shows a subscription information page with an underlined text link and a close button. Tapping
 * the link calls sendEmail, which builds a mailto intent to a fixed recipient, adds the passed
 * address as CC, and puts the app name, version code and version name from AppInfo in the subject.
 */
package com.cyrifen.logodesign.alipay;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysano.common.appinfo.AppInfo;
import com.logomaker.logodesign.R;

public class DingYueShuoMingActivity extends AppCompatActivity {
    private TextView linkText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dingyueshuoming_layout);
        linkText = findViewById(R.id.tv_tv1);
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing has to be
        // switched back on in the next line.
        linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置文本下划线
        linkText.getPaint().setAntiAlias(true); // 抗锯齿

        findViewById(R.id.finishbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail("feedback@mail.example");
            }
        });
    }

    public void sendEmail(String ccEmail) {
        String to = "feedback@mail.example"; // 收件人邮箱地址
        String[] ccs = {ccEmail}; // 抄送人数组

        Uri uri = Uri.parse("mailto:" + to); // 收件人

        // ACTION_SENDTO with a mailto URI limits the targets to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, ccs); // 抄送
        AppInfo appInfo = AppInfo.getInstance(this);
        String appName = appInfo.getAppName();	//获取app名称
        String versionCode = appInfo.getVersionCode();	//获取app版本号
        String version = appInfo.getVersionName();	//获取app版本名称
        // The subject takes the form name<code, versionName>; for example, an app named App with
        // code 5 and version 1.2 gives App<5, 1.2>.
        intent.putExtra(Intent.EXTRA_SUBJECT, appName + "<" + versionCode + ", " + version + ">"); // 主题
        // createChooser asks the user which mail app to use each time.
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }
}
