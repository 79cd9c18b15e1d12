/*
 * Shows the launcher icon in an ImageView, then downloads a remote logo into the external storage
 * root and swaps it into the same view when ImageViewDownloadTask reports success.
 */
package cn.edu.vellelor.utils.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import common.android.app.utils.LayoutBuilder;

import cn.edu.vellelor.utils.R;
import cn.edu.vellelor.utils.service.ImageViewDownloadTask;

public class DeviceTestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutBuilder layout = new LayoutBuilder(this);
		ImageView img = new ImageView(this);
		img.setImageResource(R.drawable.ic_launcher);
		layout.addView(img);
		
		setContentView(layout.build());
		
		ImageViewDownloadTask downloadTask = new ImageViewDownloadTask(img);
		// Arguments follow DownloadTask's positional order: URL, directory, file name.
		downloadTask.execute("https://www.baidu.com/img/bdlogo.png", Environment.getExternalStorageDirectory()
				.getAbsolutePath(), "test.jpg");

	}

}
