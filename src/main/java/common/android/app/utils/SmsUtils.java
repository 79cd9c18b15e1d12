/*
 * Sends text through SmsManager and reads a message content URI into SmsInfo objects.
 */
package common.android.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import common.android.app.utils.model.SmsInfo;

import java.util.ArrayList;
import java.util.List;

public class SmsUtils {

	/**
	 * Sends the text, split into as many messages as its length needs.
	 */
	public static void sendSms(Context context, String phoneNumber, String text) {
		SmsManager smsManager = SmsManager.getDefault();
		// With null intents, no sent or delivery callbacks reach the app.
		smsManager.sendMultipartTextMessage(phoneNumber, null, SmsMessage.fragmentText(text), null, null);
	}

	/**
	 * Reads the messages of an SMS content URI such as content://sms/inbox, newest first.
	 */
	public static List<SmsInfo> readSms(Context context, String uri) {
		List<SmsInfo> messages = new ArrayList<SmsInfo>();
		// The projection order fixes the column indexes read below: 0 id, 1 address, 2 body, 3
		// date, 4 type.
		Cursor cursor = context.getContentResolver().query(Uri.parse(uri), new String[] { Telephony.Sms._ID,
				Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE, Telephony.Sms.TYPE }, null, null,
				Telephony.Sms.DATE + " DESC");
		if (cursor == null) {
			// A null cursor gives an empty list.
			return messages;
		}
		while (cursor.moveToNext()) {
			messages.add(new SmsInfo(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3),
					cursor.getInt(4)));
		}
		cursor.close();
		return messages;
	}
}
