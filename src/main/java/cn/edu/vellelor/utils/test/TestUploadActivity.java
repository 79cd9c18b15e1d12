/*
 * Sets the content to the main layout and builds a File for the drawphoto folder on external
 * storage, before the exception noted below ends onCreate.
 */
package cn.edu.vellelor.utils.test;

import android.os.Bundle;
import android.os.Environment;

import cn.edu.vellelor.utils.R;
import cn.edu.vellelor.utils.activity.BaseActivity;

import java.io.File;

/**
 * 类描述：上传测试界面
 */
public class TestUploadActivity extends BaseActivity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		File dir = new File(Environment.getExternalStorageDirectory(), "drawphoto");

		// 此处始终抛出 NullPointerException
		throw new NullPointerException();
	}

}
