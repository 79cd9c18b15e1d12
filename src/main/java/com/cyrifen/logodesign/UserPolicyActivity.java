/*
 * Shows the user policy text stored in the app's assets, choosing a Chinese or an English file by
 * the current locale's language. onCreate sets the layout first, because loadPolicyText then looks
 * up the tv TextView in it. It reads the whole asset as UTF-8 and puts the text into that view.
 */
package com.cyrifen.logodesign;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.logomaker.logodesign.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class UserPolicyActivity extends Activity {

    private void loadPolicyText(String fileName){
        // 打开资产目录下指定的文件
        try {
            InputStream inputStream = getAssets().open(fileName);
            // 获取文件的字节数
            int len = inputStream.available();
            // 创建byte数组
            byte[] bytes = new byte[len];
            // 读取文件中的内容到bytes数组中
            inputStream.read(bytes);
            // 关闭流
            inputStream.close();
            String text = new String(bytes, "utf-8");

            TextView tv = findViewById(R.id.tv);

            tv.setText(text);
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked, so the exception propagates out
            // of onCreate.
            throw new RuntimeException(e);
        }
    }


    private boolean isChineseLocale(Context context) {
        // 获取当前应用程序的语言环境
        Locale locale = context.getResources().getConfiguration().locale;
        // 获取语言的简称
        String language = locale.getLanguage();

        // 如果语言是中文，则返回true
        return language.endsWith("zh");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        if(isChineseLocale(getApplicationContext())){
            loadPolicyText("user_cn.txt");
        }else {
            loadPolicyText("user_en.txt");
        }
    }
}
