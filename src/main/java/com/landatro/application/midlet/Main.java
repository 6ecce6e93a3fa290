package com.landatro.application.midlet;

import com.flurry.javame.FlurryAgent;
import com.landatro.ApiBase;
import com.landatro.apiextension.networking.YVConnection;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.GLOBAL;
import com.landatro.application.global.NAVIGATION_HISTORY;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.internal.UsersApiPrivate;

import de.belrovo.polish.util.Debug;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/******************************************************************************
 * <code>Main.java</code>
 *
 *****************************************************************************/
public class Main extends MIDlet {
    /**
     * Passed to FlurryAgent.onStartApp in startApp as the analytics application key.
     */
    public static final String FLURRY_APP_ID = "YOUR_FLURRY_APP_ID";

    /**
     * @see javax.microedition.midlet.MIDlet#destroyApp(boolean)
     */
    protected void destroyApp(boolean arg0) throws MIDletStateChangeException {
        // This method is called by the application manager to indicate the
        // MIDlet should stop
        // Use this method to free up any resources your application has
        // allocated
        // (e.g. image cache, database connection, etc.)
        Debug.exit();

        // Analytics failures are swallowed so shutdown continues whatever Flurry throws.
        try {
            FlurryAgent.onDestroyApp();
        } catch (Throwable t) {
            // Don't let other stuff die just because Flurry.
        }
    }

    /**
     * @see javax.microedition.midlet.MIDlet#pauseApp()
     */
    protected void pauseApp() {
        // This method is called by the application manager to indicate the
        // MIDlet is going in to a paused state
        // You can use this to do some last minute saving of information or
        // gracefully handle
        // pausing communication
        try {
            // Any Throwable from Flurry is ignored so pausing never fails because of analytics.
            FlurryAgent.onPauseApp();
        } catch (Throwable t) {
        }
    }

    /**
     * @see javax.microedition.midlet.MIDlet#startApp()
     */
    protected void startApp() throws MIDletStateChangeException {
        // The JAD/manifest attribute names the API server as host:port; without it the default stays.
        String server = getAppProperty("LandaTro-Api-Server");
        if (server != null) {
            ApiBase.setServer(server);
        }
        try {
            UsersApiPrivate.removeTwitterConnection(new YVConnection(), "username", "password");
        } catch (LandaTroApiException e) {
            e.printStackTrace();
        }

        // This method is called by the application manager to indicate the
        // MIDlet should start.
        // Use this method to restore any resources from a paused state.

        // Flurry - start analytics
        try {
            // Bluetooth identification is switched off before the session starts, since onStartApp
            // follows.
            FlurryAgent.setUseBluetoothIdentification(false);
            // Failure here is only logged; startup continues without analytics.
            FlurryAgent.onStartApp(this, FLURRY_APP_ID);
        } catch (Throwable t) {
            Debug.debug("debug", "com.landatro.application.midlet.Main", 66, t.getMessage());
        }

        Debug.debug("debug", "com.landatro.application.midlet.Main", 70,
                "RAM: "+Runtime.getRuntime().totalMemory()+" ", Runtime.getRuntime().freeMemory());
        // The MIDlet is handed to the navigation history before GLOBAL.init and the first queued
        // event, which run after it.
        NAVIGATION_HISTORY.setMIDlet(this);
        GLOBAL.init(); // init the global class

        // Queued last, after GLOBAL.init, so the event runs against initialized globals.
        EVENT_SYSTEM.queueEvent(EVENTS.APPLICATION_INIT);
    }
}
