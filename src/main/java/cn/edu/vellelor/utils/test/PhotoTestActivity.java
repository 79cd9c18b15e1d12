/*
 * Photo test screen built on BaseActivity's image hooks. Tapping the from-file view opens
 * ImagePicker, and a picked image is scaled, saved as hello.png and shown in that view. A captured
 * photo is saved as hello2.jpg, with a small copy shown in the test view, and a tap on the test
 * view exits the app.
 */
package cn.edu.vellelor.utils.test;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import common.android.app.utils.ActivityUtils;
import common.android.app.utils.AppManager;
import common.android.app.utils.BitmapUtils;
import common.android.app.utils.ImagePicker;

import cn.edu.vellelor.utils.R;
import cn.edu.vellelor.utils.activity.BaseActivity;

import java.io.File;

public class PhotoTestActivity extends BaseActivity implements View.OnClickListener {

	private ImageView testImageView;
	private ImageView fromFileImageView;

	public void initViews() {
		testImageView = (ImageView) findViewById(R.id.img_test);
		fromFileImageView = (ImageView) findViewById(R.id.img_fromfile_test);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_test) {
			AppManager.exitApp();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.addActivity(this);

		setContentView(R.layout.activity_photo_test);
		// initViews must run before bindListeners, which dereferences both view fields.
		initViews();
		bindListeners();
	}

	@Override
	public void onImagePicked(String path) {
		// A null path, which getPathFromUri returns for a null URI, leaves the view unchanged.
		if (path == null) {
			return;
		}

		// 代码压缩图片
		Bitmap bmp = BitmapUtils.loadBitmap(path);
		bmp = BitmapUtils.scaleBitmap(bmp, 1000, 1000);
		// 等比例压缩，保存
		File destFile = new File(Environment.getExternalStorageDirectory(), "hello.png");
		// The save re-reads the original file rather than using the bitmap above, and the scaled
		// bitmap is shown whether or not the save succeeded.
		boolean result = BitmapUtils.scaleAndSave(path, 1000, 1000, destFile.getAbsolutePath(), 1, 50);
		if (result) {
			ActivityUtils.showToast("保存成功", Toast.LENGTH_SHORT);
		}

		fromFileImageView.setImageBitmap(bmp);
	}

	@Override
	public void onImageCaptured(String path) {
		Bitmap bmp = BitmapUtils.decodeSampledFile(path, 500, 1000);
		Bitmap smallbmp = BitmapUtils.decodeSampledFile(path, 100, 100);
		File destFile = new File(Environment.getExternalStorageDirectory(), "hello2.jpg");
		// The 100x100 decode is shown only after the 500x1000 decode saves successfully.
		if (BitmapUtils.saveBitmap(bmp, destFile.getAbsolutePath(),
				0, 100)) {
			testImageView.setImageBitmap(smallbmp);
		}
	}

	public void bindListeners() {
		testImageView.setOnClickListener(this);
		// 从文件选择图片
		fromFileImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImagePicker.pickImage(PhotoTestActivity.this, "");
			}
		});
	}
}
