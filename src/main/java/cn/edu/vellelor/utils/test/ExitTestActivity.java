/*
 * Shows the main layout and makes a tap on the text_hello view exit the app through AppManager.
 */
package cn.edu.vellelor.utils.test;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import common.android.app.utils.AppManager;

import cn.edu.vellelor.utils.R;
import cn.edu.vellelor.utils.activity.BaseActivity;

public class ExitTestActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		bindListeners();
	}

	/**
	 * Must run after setContentView; text_hello has to be an ImageView in that layout or the cast
	 * throws ClassCastException.
	 */
	public void bindListeners() {
		((ImageView) findViewById(R.id.text_hello)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				AppManager.exitApp();
			}
		});
	}

}
