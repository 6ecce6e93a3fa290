/*
 * Keeps the program's API connection and one instance of each controller in public static fields,
 * so any class can reach them without passing references. init() fills them all: the connection
 * first as a YVConnection, then each controller in the order shown. Until init() runs every field
 * is null, and calling it again replaces every instance, leaving earlier references held elsewhere
 * on the old objects.
 */
package com.landatro.application.global;

import com.landatro.ApiConnection;
import com.landatro.apiextension.networking.YVConnection;
import com.landatro.application.controllers.core.InitializationController;
import com.landatro.application.controllers.data.CacheController;
import com.landatro.application.controllers.data.NetworkingController;
import com.landatro.application.controllers.data.ReleaseController;
import com.landatro.application.controllers.navigation.BibleReaderController;
import com.landatro.application.controllers.navigation.BookmarksController;
import com.landatro.application.controllers.navigation.ErrorController;
import com.landatro.application.controllers.navigation.GeneralNavigationController;
import com.landatro.application.controllers.navigation.LiveController;
import com.landatro.application.controllers.navigation.LoginController;
import com.landatro.application.controllers.navigation.NotesController;
import com.landatro.application.controllers.navigation.NotificationsController;
import com.landatro.application.controllers.navigation.ReadingPlansController;
import com.landatro.application.controllers.navigation.SearchController;

public class GLOBAL {

	//*********************************		API CONNECTION
	public static ApiConnection API_CONNECTION;
	
	//*********************************		CONTROLLERS
	public static LoginController LOGIN_CONTROLLER;
	public static InitializationController INITIALIZATION_CONTROLLER;
	public static ErrorController ERROR_CONTROLLER;
	public static ReleaseController RELEASE_CONTROLLER;
	public static GeneralNavigationController GENERAL_NAVIGATION_CONTROLLER;
	public static BibleReaderController BIBLE_NAVIGATION_CONTROLLER;
	public static BookmarksController BOOKMARKS_CONTROLLER;
	public static ReadingPlansController READING_PLANS_CONTROLLER;
	public static NotesController NOTES_CONTROLLER;
	public static LiveController LIVE_CONTROLLER;
	public static SearchController SEARCH_CONTROLLER;
	public static CacheController CACHE_CONTROLLER;
	public static NetworkingController NETWORKING_CONTROLLER;
	public static NotificationsController NOTIFICATIONS_CONTORLLER;
	
	
	//	initialize all global data
	public static void init() {
		
		//	initialize the api connection
		API_CONNECTION = new YVConnection();
		
		// Controllers are built one after another on the calling thread, so a constructor reading
		// a GLOBAL field assigned on a later line sees null there, while API_CONNECTION is already
		// set for all of them.
		LOGIN_CONTROLLER = new LoginController();
		INITIALIZATION_CONTROLLER = new InitializationController();
		ERROR_CONTROLLER = new ErrorController();
		RELEASE_CONTROLLER = new ReleaseController();
		GENERAL_NAVIGATION_CONTROLLER = new GeneralNavigationController();
		BIBLE_NAVIGATION_CONTROLLER = new BibleReaderController();
		BOOKMARKS_CONTROLLER = new BookmarksController();
		READING_PLANS_CONTROLLER = new ReadingPlansController();
		NOTES_CONTROLLER = new NotesController();
		LIVE_CONTROLLER = new LiveController();
		SEARCH_CONTROLLER = new SearchController();
		CACHE_CONTROLLER = new CacheController();
		NETWORKING_CONTROLLER = new NetworkingController();
		// Last assignment; once init() returns without a constructor throwing, every field in this
		// class is non-null.
		NOTIFICATIONS_CONTORLLER = new NotificationsController();
	}
}
