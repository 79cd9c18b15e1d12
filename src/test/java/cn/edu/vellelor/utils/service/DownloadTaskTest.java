/*
 * Runs DownloadTask against a local HTTP server that serves a fixed 3000-byte body, and checks its
 * result code, saved file and progress reports. An anonymous subclass records each progress value
 * and the finishing code into fields. The download helper starts the task and pumps the paused
 * main looper until a result arrives, because the callbacks are delivered on that looper. One test
 * also runs ImageViewDownloadTask to check that a failed download leaves the view with no
 * drawable.
 */
package cn.edu.vellelor.utils.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * startServer fills this with i cast to byte, so the bytes cycle through all 256 values and a
	 * shifted or truncated copy fails the array compare.
	 */
	private final byte[] content = new byte[3000];
	private HttpServer server;
	private final List<Float> progress = new ArrayList<>();
	/**
	 * Stays null until onDownloadFinished runs; the wait loop and the second half of the failure
	 * test both depend on that.
	 */
	private Integer result;

	@Before
	public void startServer() throws Exception {
		for (int i = 0; i < content.length; i++) {
			content[i] = (byte) i;
		}
		// Port 0 lets the system choose a free port, and the tests read it back through
		// getAddress().
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/file.bin", exchange -> {
			exchange.sendResponseHeaders(200, content.length);
			exchange.getResponseBody().write(content);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private DownloadTask download(String url, String dir) throws InterruptedException {
		DownloadTask task = new DownloadTask() {
			@Override
			public void onDownloadStart() {
			}

			@Override
			public void onDownloadProgress(Float value) {
				progress.add(value);
			}

			@Override
			public void onDownloadFinished(Integer value) {
				result = value;
			}
		};
		task.execute(url, dir, "file.bin");
		// Polls up to 500 times at 10 ms each, about five seconds in all, idling the main looper
		// each time so posted callbacks run. It stops early once result is set.
		for (int i = 0; i < 500 && result == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return task;
	}

	@Test
	public void downloadsIntoNewDirectoryWithSuccess() throws Exception {
		// This nested path does not exist yet, so a file found in it shows that the task created
		// the directories.
		File dir = new File(folder.getRoot(), "new/dir");
		DownloadTask task = download("http://127.0.0.1:" + server.getAddress().getPort() + "/file.bin", dir.getPath());
		assertEquals(DownloadTask.SUCCESS, result);
		assertEquals(new File(dir, "file.bin"), task.getDownloadedFile());
		assertArrayEquals(content, Files.readAllBytes(task.getDownloadedFile().toPath()));
		assertEquals(100f, progress.get(progress.size() - 1), 0.001f);
	}

	@Test
	public void missingFileAndMalformedUrlFail() throws Exception {
		DownloadTask task = download("http://127.0.0.1:" + server.getAddress().getPort() + "/missing.bin", folder.getRoot().getPath());
		assertEquals(DownloadTask.FAILURE, result);
		assertNull(task.getDownloadedFile());
		assertFalse(new File(folder.getRoot(), "file.bin").exists());

		// Cleared so the second download's wait loop does not end at once on the first result.
		result = null;
		download("not a url", folder.getRoot().getPath());
		assertEquals(DownloadTask.FAILURE, result);
	}

	@Test
	public void failedImageDownloadLeavesTheImageAsItWas() throws Exception {
		ImageView image = new ImageView(RuntimeEnvironment.getApplication());
		ImageViewDownloadTask task = new ImageViewDownloadTask(image);
		task.execute("http://127.0.0.1:" + server.getAddress().getPort() + "/missing.bin", folder.getRoot().getPath(), "file.bin");
		// Waits on the task's status because this subclass records no result of its own.
		for (int i = 0; i < 500 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
		assertNull(image.getDrawable());
	}
}
