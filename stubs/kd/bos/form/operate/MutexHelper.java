// Stand-in for the host platform.
package kd.bos.form.operate;

import java.util.HashMap;
import java.util.Map;

import kd.bos.form.FormView;

public class MutexHelper {
	private static final Map<Object, FormView> HOLDERS = new HashMap<>();

	public static boolean require(FormView view) {
		return HOLDERS.computeIfAbsent(view.getValue("id"), id -> view) == view;
	}

	public static void release(FormView view) {
		HOLDERS.remove(view.getValue("id"), view);
	}
}
