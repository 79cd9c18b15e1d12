/*
 * Checks that the device test screen starts one download that saves a PNG to external storage as
 * test.jpg and then shows the decoded image. The screen's AsyncTask is captured through
 * Robolectric's executor override, and its parameters are read and rewritten by reflection. The
 * captured runnable then runs on a plain thread while the main looper is pumped, so the result
 * reaches the view.
 */
package cn.edu.vellelor.utils.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;


import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DeviceTestActivityTest {

	/**
	 * Looks the field up on type rather than on the owner's runtime class, so fields declared on a
	 * superclass can be read. It also reads private fields.
	 */
	private static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void downloadsImageToExternalStorageAndShowsIt() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A blank 48 by 32 PNG; its width later proves that the shown bitmap came from this
		// download.
		ImageIO.write(new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB), "png", png);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/logo.png", exchange -> {
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		// The screen's task is held back, so nothing goes to the URL it names; its URL is then
		// pointed at the local server and the held task runs.
		List<Runnable> held = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		try {
			DeviceTestActivity activity = Robolectric.buildActivity(DeviceTestActivity.class).setup().get();
			ImageView image = (ImageView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
			assertEquals(1, held.size());
			// The runnable's enclosing AsyncTask is reached through its this$0 field, and the
			// worker's mParams array is what execute was given. The test relies on that same array
			// being used when the runnable runs, so writing into it redirects the download.
			Object task = field(held.get(0), held.get(0).getClass(), "this$0");
			Object worker = field(task, AsyncTask.class, "mWorker");
			Object[] params = (Object[]) field(worker, worker.getClass().getSuperclass(), "mParams");
			String external = Environment.getExternalStorageDirectory().getAbsolutePath();
			assertArrayEquals(new Object[] { "https://www.baidu.com/img/bdlogo.png", external, "test.jpg" }, params);
			params[0] = "http://127.0.0.1:" + server.getAddress().getPort() + "/logo.png";

			// Captured so the wait loop ends as soon as the view's drawable changes, or after
			// about five seconds.
			Drawable launcherIcon = image.getDrawable();
			new Thread(held.get(0)).start();
			for (int i = 0; i < 500 && image.getDrawable() == launcherIcon; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}

			assertArrayEquals(png.toByteArray(), Files.readAllBytes(new File(external, "test.jpg").toPath()));
			assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		} finally {
			// Restores the default executor so later tests run their tasks normally; this runs
			// even when an assertion fails.
			ShadowPausedAsyncTask.reset();
			server.stop(0);
		}
	}
}
