/*
 * Exercises the nine-button test screen: the grid layout, the network dialog, the SMS tools and
 * the buttons that start intents. button() finds a button by its label among the children of the
 * root layout's first child. Network state is set through Robolectric shadows, and SMS data comes
 * from a fake provider registered under the sms authority. Outcomes are read back from shadow
 * records, the latest dialog and captured System.out.
 */
package cn.edu.vellelor.utils.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

	/**
	 * Built per test instance, so each test starts from a freshly created screen.
	 */
	private final TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

	private Button button(String text) {
		ViewGroup grid = (ViewGroup) activity.findViewById(android.R.id.content);
		grid = (ViewGroup) grid.getChildAt(0);
		for (int i = 0; i < grid.getChildCount(); i++) {
			// Assumes every child of the grid is a Button.
			Button button = (Button) grid.getChildAt(i);
			if (button.getText().toString().equals(text)) {
				return button;
			}
		}
		// Thrown with the label, so a missing button names itself in the failure.
		throw new AssertionError(text);
	}

	/** The inbox of the SMS content provider. */
	public static class InboxProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// MatrixCursor.addRow needs the row length to match the projection, so the reader must
			// ask for exactly five columns.
			MatrixCursor cursor = new MatrixCursor(projection);
			// Only the inbox path gets a row; any other path returns an empty cursor.
			if (uri.getPath().equals("/inbox")) {
				cursor.addRow(new Object[] { 7, "10086", "hello", 1700000000000L, 1 });
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void buttonsFillTheThreeByThreeGrid() {
		int[] lefts = new int[9];
		int[] tops = new int[9];
		String[] labels = { "左上角", "顶部中间", "短信工具测试", "启动内置Activity", "启动图片下载", "右中间", "左下角", "底部中间", "右下角" };
		for (int i = 0; i < 9; i++) {
			Button button = button(labels[i]);
			lefts[i] = button.getLeft();
			tops[i] = button.getTop();
		}
		for (int i = 0; i < 9; i++) {
			// Each button outside the first column must sit right of its left neighbour, and each
			// below the first row must sit below the button three places earlier. Together these
			// give a row-major 3 by 3 grid.
			if (i % 3 > 0) {
				assertTrue(labels[i], lefts[i] > lefts[i - 1]);
			}
			if (i >= 3) {
				assertTrue(labels[i], tops[i] > tops[i - 3]);
			}
		}
		// The first button anchors the grid at the layout's top-left corner.
		assertEquals(0, lefts[0]);
		assertEquals(0, tops[0]);
	}

	@Test
	public void networkInfoDialogShowsWifiState() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Marks the active network as a connected Wi-Fi network, so the dialog's connection lines
		// read true.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setMacAddress("02:11:22:33:44:55");
		shadowOf(wifiInfo).setInetAddress(InetAddress.getByAddress(new byte[] { 127, 1, 2, 3 }));
		shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);

		button("顶部中间").performClick();

		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		// The message must start with the same connection line twice, then contain the Wi-Fi line,
		// MAC and IP in that order, separated by newlines.
		assertTrue(message, message.startsWith("网络是否连接:true\n网络是否连接:true\n"));
		assertTrue(message, message.contains("WIFI是否连接:true\n当前设备Mac地址：02:11:22:33:44:55\nWIFI下的IP地址:127.1.2.3"));
	}

	@Test
	public void smsButtonSendsAndReadsInbox() {
		// Registers the fake provider under the sms authority so the screen's inbox query reaches
		// it.
		Robolectric.setupContentProvider(InboxProvider.class, "sms");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped to capture what the click prints, and the finally block restores
		// it so a failure does not leave output redirected.
		System.setOut(new PrintStream(printed));
		try {
			button("短信工具测试").performClick();
		} finally {
			System.setOut(out);
		}

		ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("13900000000", sent.getDestinationAddress());
		// More than one part shows that the text sent was long enough to be split.
		assertTrue(sent.getParts().size() > 1);
		assertTrue(String.join("", sent.getParts()).endsWith("lovelove爱你"));
		// The single inbox row is printed as its five values joined by colons, followed by a
		// newline.
		assertEquals("7:10086:hello:1700000000000:1\n", printed.toString());
	}

	@Test
	public void buttonsStartSettingsSystemScreensAndDownload() {
		// Three clicks start six activities. Read back from the newest, they are the download
		// screen, four system screens, then settings.
		button("左上角").performClick();
		button("启动内置Activity").performClick();
		button("启动图片下载").performClick();

		// The latest started activity comes first.
		assertEquals(DeviceTestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND + " Love", share.getAction() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO + " mailto:someone@mail.example", mail.getAction() + " " + mail.getData());
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL + " tel:13900000000", dial.getAction() + " " + dial.getData());
		Intent url = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://www.baidu.com", url.getAction() + " " + url.getData());
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}
}
