/*
 * Checks that onReceive forwards to onUpdateAvailable only for the custom update action. A null
 * intent and a package-replaced broadcast are ignored, and the overriding subclass collects
 * exactly the one update intent.
 */
package cn.edu.vellelor.utils.service;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UploadAppReceiverTest {

	@Test
	public void reactsOnlyToUpdateAction() {
		List<Intent> received = new ArrayList<>();
		UploadAppReceiver receiver = new UploadAppReceiver() {
			@Override
			public void onUpdateAvailable(Context context, Intent intent) {
				received.add(intent);
			}
		};
		Context context = RuntimeEnvironment.getApplication();
		Intent update = new Intent("cn.edu.vellelor.updateapp");
		// A null intent must neither throw nor be forwarded.
		receiver.onReceive(context, null);
		receiver.onReceive(context, new Intent(Intent.ACTION_PACKAGE_REPLACED));
		receiver.onReceive(context, update);
		assertEquals(Collections.singletonList(update), received);
	}
}
