/*
 * Four static helpers each build an implicit intent from their string argument and start it on the
 * given context, so the system picks the screen that handles it. No result is read back. Dial only
 * fills in the dialer and does not place the call.
 */
package common.android.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the system's browser, dialer, mail and share screens.
 */
public class SystemIntents {

	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void dial(Context context, String phoneNumber) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
	}

	public static void sendEmail(Context context, String address) {
		context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
	}

	public static void shareText(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(intent);
	}
}
