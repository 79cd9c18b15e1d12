/*
 * Downloads one URL into a file on a background thread and reports start, percent progress and a
 * SUCCESS or FAILURE code through three abstract hooks that AsyncTask runs on the UI thread.
 * Parameters are positional: the URL, the target directory and the file name.
 */
package cn.edu.vellelor.utils.service;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class DownloadTask extends AsyncTask<String, Float, Integer> {

	public static final Integer SUCCESS = 0;
	public static final Integer FAILURE = -1;

	private File downloadedFile;

	@Override
	protected Integer doInBackground(String... params) {
		File dir = new File(params[1]);

		if (!dir.exists()) {
			dir.mkdirs();
		}

		HttpURLConnection urlCon = null;
		try {
			URL url = new URL(params[0]);
			urlCon = (HttpURLConnection) url.openConnection();
			// Only HTTP 200 writes a file. Any other status returns FAILURE without touching disk,
			// and any exception is printed and also ends in FAILURE; the finally block disconnects
			// in every case.
			if (urlCon.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = urlCon.getInputStream();
				int length = urlCon.getContentLength();
				// The field is set before streaming starts, so getDownloadedFile can return a
				// partly written file if the copy throws.
				downloadedFile = new File(params[1], params[2]);
				try (BufferedInputStream bin = new BufferedInputStream(in);
						BufferedOutputStream bout = new BufferedOutputStream(new FileOutputStream(downloadedFile))) {
					int len;
					int cur = 0;
					byte[] buffer = new byte[1024];

					len = in.read(buffer);
					// read returns -1 at end of stream, which ends the loop.
					while (len > 0) {
						cur += len;
						// Percent of Content-Length: 512 of 2048 bytes gives 25.0. Without a
						// Content-Length (-1) there is no percentage to publish.
						if (length > 0) {
							this.publishProgress(cur * 100.0f / length);
						}
						bout.write(buffer, 0, len);
						len = in.read(buffer);
					}
				}

				return SUCCESS;
			} else {
				return FAILURE;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (urlCon != null) {
				urlCon.disconnect();
			}
		}

		return FAILURE;
	}

	public File getDownloadedFile() {
		return this.downloadedFile;
	}

	@Override
	protected void onPostExecute(Integer result) {
		this.onDownloadFinished(result);
	}

	@Override
	protected void onProgressUpdate(Float... values) {
		this.onDownloadProgress(values[0]);
	}

	@Override
	protected void onPreExecute() {
		this.onDownloadStart();
	}

	public abstract void onDownloadStart();

	public abstract void onDownloadProgress(Float progress);

	public abstract void onDownloadFinished(Integer result);
}
