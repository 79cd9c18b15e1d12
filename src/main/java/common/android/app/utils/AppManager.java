/*
 * A static list keeps each added activity until exitApp finishes all of them in insertion order
 * and empties the list; no method removes a single entry.
 */
package common.android.app.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that registered themselves and finishes them all on exit.
 */
public class AppManager {

	private static final List<Activity> activities = new ArrayList<Activity>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void exitApp() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
