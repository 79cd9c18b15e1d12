/*
 * Displays the privacy policy text from an asset file, choosing the Chinese or English file by the
 * device's locale language. onCreate sets the layout first, because loadPolicyText writes into the
 * TextView that the layout contains.
 */
package com.cyrifen.logodesign;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.logomaker.logodesign.R;

import java.io.IOException;
import java.io.InputStream;

public class PrivacyPolicyActivity extends Activity {

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. An
     * IOException is rethrown unchecked instead of being handled here.
     */
    private void loadPolicyText(String fileName) {
        try {
            InputStream is = getAssets().open(fileName);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String text = new String(buffer, "utf-8");
            TextView tv = (TextView) findViewById(R.id.tv);
            tv.setText(text);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 判断当前应该语言环境
     */
    private boolean isChineseLocale(Context context) {
        String lang = context.getResources().getConfiguration().locale.getLanguage();
        // A language code of "zh" selects policy_cn.txt; any other, such as "en", selects
        // policy.txt.
        if (lang.endsWith("zh")) { //中文
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // 选择显示中文英文，若获取不到当前设备被使用的语言环境，则默认显示英文
        if(isChineseLocale(getApplicationContext())) {
            loadPolicyText("policy_cn.txt");
        } else {
            loadPolicyText("policy.txt");
        }
    }
}
