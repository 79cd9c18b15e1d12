/*
 * Shows a downloaded image: when DownloadTask reports SUCCESS, the saved file is decoded into a
 * bitmap and set on the ImageView given at construction, while start and progress are ignored.
 */
package cn.edu.vellelor.utils.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImageViewDownloadTask extends DownloadTask {

	private ImageView imageView;

	public ImageViewDownloadTask(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onDownloadFinished(Integer result) {
		if (!SUCCESS.equals(result)) {
			return;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(this.getDownloadedFile().getAbsolutePath());
		imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onDownloadProgress(Float progress) {
	}

	@Override
	public void onDownloadStart() {

	}

}
