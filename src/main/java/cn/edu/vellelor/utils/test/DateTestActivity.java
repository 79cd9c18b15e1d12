/*
 * Test screen that shows DateUtils output in a text view: current and start millis, a formatted
 * timestamp, the weekday and a day difference. It appends an HTML string resource beneath that
 * text and then immediately starts PhotoTestActivity on top of itself.
 */
package cn.edu.vellelor.utils.test;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import common.android.app.utils.ActivityUtils;
import common.android.app.utils.AppManager;
import common.android.app.utils.DateUtils;
import common.android.app.utils.LayoutBuilder;

import cn.edu.vellelor.utils.R;

import java.util.Date;

/**
 * 时间获取测试类 描述：时间获取测试类
 */
public class DateTestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.addActivity(this);
		LayoutBuilder layout = new LayoutBuilder(this);
		TextView dateTestView = new TextView(this);

		layout.addView(dateTestView);
		// The placeholder text is replaced by the date report below, but the red colour set here
		// stays.
		dateTestView.setText("测试");
		dateTestView.setTextColor(Color.RED);

		StringBuffer sb = new StringBuffer();
		sb.append("当期时间毫秒数:" + DateUtils.currentMillis()).append("\n");
		sb.append("当期时间开始毫秒数:" + DateUtils.startMillis()).append("\n");
		sb.append("当前时间字符串:" + DateUtils.formatNow("yyyy-MM-dd kk:mm:ss SSS")).append("\n");
		sb.append("当前星期:" + DateUtils.weekday()).append("\n");
		// The second date is 1000*60*60*24 = 86,400,000 ms after the first, one day later; the
		// product still fits in an int.
		sb.append("时间相差数" + DateUtils.daysBetween(new Date(), new Date(new Date().getTime() + 1000 * 60 * 60 * 24)));

		dateTestView.setText(sb.toString());

		setContentView(layout.build());
		// Adds the HTML string from resources below the date text.
		dateTestView.append(Html.fromHtml(this.getString(R.string.color_html)));
		// 跳转到照相界面
		ActivityUtils.startActivity(this, PhotoTestActivity.class);
	}

}
