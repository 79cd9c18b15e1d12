/*
 * Wraps one RelativeLayout. addView must come before placeAt, because placeAt casts the params the
 * view already has.
 */
package common.android.app.utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Builds a full-screen layout; placeAt puts a view in one cell of a 3x3 grid, 0-2 the top row, 3-5 the
 * middle, 6-8 the bottom. Views not placed stay at the top left.
 */
public class LayoutBuilder {

	private final RelativeLayout layout;

	public LayoutBuilder(Context context) {
		layout = new RelativeLayout(context);
	}

	public void addView(View view) {
		layout.addView(view);
	}

	public void placeAt(View view, int position) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		int[] columns = { RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_RIGHT };
		int[] rows = { RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_BOTTOM };
		// E.g. 5 gives column 2, right, and row 1, centre; positions above 8 have no row. Rules
		// from an earlier call stay on the view.
		params.addRule(columns[position % 3]);
		params.addRule(rows[position / 3]);
		view.setLayoutParams(params);
	}

	public View build() {
		return layout;
	}
}
