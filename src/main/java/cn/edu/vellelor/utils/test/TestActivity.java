/*
 * Manual test screen with nine buttons built in code. initLayout creates each button and places it
 * in one of slots 0 to 8, and setListeners wires five of them to settings, network info, SMS,
 * system intents and the download test. onCreate then attaches the built layout. The other four
 * buttons have no click handler.
 */
package cn.edu.vellelor.utils.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import common.android.app.utils.ActivityUtils;
import common.android.app.utils.LayoutBuilder;
import common.android.app.utils.NetworkUtils;
import common.android.app.utils.SystemIntents;
import common.android.app.utils.SmsUtils;
import common.android.app.utils.model.SmsInfo;

/**
 * 
 * 类描述：功能测试类
 */
public class TestActivity extends Activity {

	/**
	 * Holds the nine buttons until onCreate calls build and sets the result as the content view.
	 */
	private LayoutBuilder layout;

	private Button topLeftButton;
	private Button topCenterButton;
	private Button topRightButton;
	private Button middleLeftButton;
	private Button bottomLeftButton;
	private Button bottomCenterButton;
	private Button bottomRightButton;
	private Button middleRightButton;
	private Button centerButton;

	/**
	 * 
	 * 函数功能：初始化布局文件
	 */
	private void initLayout() {
		layout = new LayoutBuilder(this);

		// 中间按钮
		centerButton = new Button(this);
		centerButton.setText("中间");
		layout.addView(centerButton);
		// Each button is added and then given its slot. Slots 0 to 8 are each used once, and the
		// centre button is placed at 4 even though it is added first.
		layout.placeAt(centerButton, 4);

		// 左上角按钮
		topLeftButton = new Button(this);
		topLeftButton.setText("左上角");
		layout.addView(topLeftButton);
		layout.placeAt(topLeftButton, 0);

		// 顶部中间按钮
		topCenterButton = new Button(this);
		topCenterButton.setText("顶部中间");
		layout.addView(topCenterButton);
		layout.placeAt(topCenterButton, 1);

		// 右上角按钮
		topRightButton = new Button(this);
		topRightButton.setText("右上角");
		layout.addView(topRightButton);
		layout.placeAt(topRightButton, 2);

		// 左中按钮
		middleLeftButton = new Button(this);
		middleLeftButton.setText("左中间");
		layout.addView(middleLeftButton);
		layout.placeAt(middleLeftButton, 3);
		
		// 右中按钮
		middleRightButton = new Button(this);
		middleRightButton.setText("右中间");
		layout.addView(middleRightButton);
		layout.placeAt(middleRightButton, 5);

		// 左下角按钮
		bottomLeftButton = new Button(this);
		bottomLeftButton.setText("左下角");
		layout.addView(bottomLeftButton);
		layout.placeAt(bottomLeftButton, 6);

		// 底部中间按钮
		bottomCenterButton = new Button(this);
		bottomCenterButton.setText("底部中间");
		layout.addView(bottomCenterButton);
		layout.placeAt(bottomCenterButton, 7);

		// 右下角按钮
		bottomRightButton = new Button(this);
		bottomRightButton.setText("右下角");
		layout.addView(bottomRightButton);
		layout.placeAt(bottomRightButton, 8);
	}

	/**
	 * Needs initLayout to have run, since every wired button field is dereferenced here; three
	 * buttons also get new labels that replace those set in initLayout.
	 */
	public void setListeners() {
		// 网络信息按钮
		topLeftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActivityUtils.startSettings(TestActivity.this);
			}
		});
		topCenterButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// All six values are read on each click, so the dialog reflects the network state
				// at that moment.
				boolean isNetworkConnected = NetworkUtils.isNetworkConnected(TestActivity.this);
				boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(TestActivity.this);
				String localIp = NetworkUtils.getLocalIpAddress();
				boolean isWifiConnected = NetworkUtils.isWifiConnected(TestActivity.this);
				String macAddress = NetworkUtils.getMacAddress(TestActivity.this);
				String ipAddress = NetworkUtils.getWifiIpAddress(TestActivity.this);
				new AlertDialog.Builder(TestActivity.this)
						.setTitle("网络信息")
						.setMessage(
								"网络是否连接:" + isNetworkConnected + "\n" + "网络是否连接:" + isNetworkAvailable + "\n" + "获取本地IP地址:" + localIp
										+ "\n" + "WIFI是否连接:" + isWifiConnected + "\n" + "当前设备Mac地址：" + macAddress + "\n"
										+ "WIFI下的IP地址:" + ipAddress).show();
			}
		});
		// SMS操作按钮
		topRightButton.setText("短信工具测试");
		// Sends one message, then reads the whole inbox and prints each record's id, address,
		// body, date and type, joined by colons, to standard output.
		topRightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 发送短信
				SmsUtils.sendSms(TestActivity.this.getBaseContext(), "13900000000", "lovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelove爱你");
				// 读取短信
				for (SmsInfo info : SmsUtils.readSms(TestActivity.this.getBaseContext(), "content://sms/inbox")) {
					System.out.println(info.getId() + ":" + info.getAddress() + ":" + info.getBody() + ":"
							+ info.getDate() + ":" + info.getType());
				}
			}
		});
		// 启动系统Activity按钮
		middleLeftButton.setText("启动内置Activity");
		// One click fires four system intents in sequence: open a URL, dial, compose an email and
		// share text.
		middleLeftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 浏览器
				SystemIntents.openUrl(TestActivity.this, "http://www.baidu.com");
				// 拨打电话
				SystemIntents.dial(TestActivity.this, "13900000000");
				// 发送邮件
				SystemIntents.sendEmail(TestActivity.this, "someone@mail.example");
				// 分享
				SystemIntents.shareText(TestActivity.this, "Love");
			}
		});

		// 启动图片下载按钮
		centerButton.setText("启动图片下载");
		centerButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens DeviceTestActivity, which runs the image download.
				ActivityUtils.startActivity(TestActivity.this, DeviceTestActivity.class);
			};
		});
	}

	/**
	 * The order is initLayout, then setListeners, then setContentView: the listeners need the
	 * buttons, and build is called only after every button is placed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout();
		setListeners();
		setContentView(layout.build());
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
