package com.landatro.application.controllers.core;

import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.EventListener;
import com.landatro.application.global.NAVIGATION_HISTORY;
import com.landatro.application.views.LoadingForm;

import de.belrovo.polish.ui.Screen;

/**
 * A base definition for a Navigation Controller.
 * 
 */
public abstract class NavigationController implements EventListener {

	public NavigationController() {
		// Registered as a priority listener, unlike the initialization controller, which uses the
		// ordinary listener list.
		EVENT_SYSTEM.registerPriorityListener(this);
	}

	/**
	 * Responsible for releasing the navigation controller from any necessary
	 * resources.
	 */
	public abstract void release();

	/**
	 * Pushes the {@link Screen} onto the navigation history stack.
	 * 
	 * @param disp
	 *            The {@link Screen} to be put on the navigation stack.
	 */
	public static void showDisplayable(Screen disp) {
		NAVIGATION_HISTORY.push(disp);
	}

	/**
	 * Calls {@link #showLoading(String)} with the {@code String} value of null.
	 */
	public static void showLoading() {
		showLoading(null);
	}

	/**
	 * Pushes the {@link LoadingForm} onto the NAV stack.
	 * 
	 * @param title
	 */
	public static void showLoading(String title) {
		// The title argument is not used; the same shared loading form is always pushed.
		LoadingForm loadingForm = LoadingForm.getInstance();
		showDisplayable(loadingForm);
	}

	/**
	 * Hides the {@link LoadingForm} from the NAV History stack.
	 */
	public static void hideLoading() {
		Screen lastScreen = NAVIGATION_HISTORY.peek();
		// With an empty stack a fresh, unshared object is locked, which gives no mutual exclusion,
		// though there is then nothing to remove.
		Object mutex = new Object();
		if (lastScreen != null) {
			mutex = lastScreen.getPaintLock();	//each Screen object has paint lock as unique referencing object
		}
		synchronized (mutex) {
			// When the loading form is on top it is popped; otherwise it is removed from deeper in
			// the stack, so screens pushed above it stay.
			if (lastScreen == LoadingForm.getInstance()) {
				NAVIGATION_HISTORY.pop();
			} else {
				NAVIGATION_HISTORY.removeFromStack(LoadingForm.getInstance());
			}
		}
	}
}
