/*
 * Base for activities that receive image results. onActivityResult acts only on RESULT_OK and
 * routes by request code to one of three empty hooks that subclasses override. The hooks receive
 * ImagePicker's captured path, a file path resolved from the returned content URI, or the
 * pendingPath field.
 */
package cn.edu.vellelor.utils.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import common.android.app.utils.ImagePicker;

/**
 * 基础活动类：
 * 封装ImagePicker，返回相机拍摄图片路径，或者被选图片路径
 */
public class BaseActivity extends FragmentActivity {

	private String pendingPath;

	/**
	 * Resolves a content URI to a file path. A null URI gives null. When a cursor comes back, the
	 * DATA column of its first row is returned; with no cursor, the URI's own path is used.
	 */
	private String getPathFromUri(Uri uri) {
		if (uri == null)
			return null;

		// mediaStore 全局的媒体数据库
		Cursor cursor = this.managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		}

		return uri.getPath();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == -100) {
				onImageCaptured(ImagePicker.getCapturedPath());
			} else if (requestCode == -99) {
				onImagePicked(this.getPathFromUri(data.getData()));
			} else if (requestCode == -98) {
				onImageSaved(this.pendingPath);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void onImageSaved(String path) {

	}

	public void onImagePicked(String path) {
		
	}

	public void onImageCaptured(String path) {

	}
}
