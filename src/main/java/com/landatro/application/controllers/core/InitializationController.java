/*
 * Drives application startup through the event system. On APPLICATION_INIT it shows the
 * initialization form and checks the data version kept in its own record store. When that version
 * is missing or mismatched, it writes or deletes the store and triggers a cache sweep. It then
 * requests the persisted options; when they arrive, it applies the theme, loads translations, sets
 * the API locale and asks for notifications. It also remembers whether the dashboard has been
 * shown, so a later exception can fall back to showing it.
 */
package com.landatro.application.controllers.core;

import com.landatro.ApiBase;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.events.core.EventListener;
import com.landatro.application.global.GLOBAL;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.settings.Languages;
import com.landatro.application.views.theme.LowLightTheme;

import de.belrovo.polish.util.Debug;
import de.belrovo.polish.util.Locale;

import java.io.IOException;

import javax.microedition.rms.RecordStore;

/**
 * Handles the initial application controller
 * 
 */
public class InitializationController implements EventListener {

    /**
     * Name of the record store whose record 1 holds the stored version bytes read by
     * checkRMSVersionCompatibility.
     */
    public static final String RMS_VERSION_STORE_NAME = "RMS_VERSION_STORE";

    /**
     * The three results of checkRMSVersionCompatibility, compared by value in processEvent to pick
     * the startup branch.
     */
    public static final int RMS_INCOMPATIBILE = 1;
    public static final int RMS_COMPATIBLE = 2;

    public static final int RMS_MISSING = 3;

    /**
     * rms structure version numbers
     */
    public static final byte[] CURRENT_RMS_DATA_VERSION = new byte[]{
            3,  /* major version */
            0   /* minor version */
    };

    /**
     * Set when SHOW_DASHBOARD_FORM passes through processEvent, and read by
     * handleExceptionEncountered.
     */
    public boolean dashboardFormWasShown = false;

    /**
     * The default constructor.
     * <p/>
     * This subscribes this specific instance of {@link InitializationController} to be a
     * listener of the {@link EVENT_SYSTEM}
     */
    public InitializationController() {
        // Registering in the constructor means the instance receives events as soon as it is
        // created.
        EVENT_SYSTEM.registerListener(this);
    }

    /**
     * Processes the generic events that will be routed to this {@link InitializationController}.
     */
    public void processEvent(Event event) {
        switch (event.getType()) {
            case EVENTS.EXCEPTION_ENCOUNTERED: {
                handleExceptionEncountered(event);
                break;
            }

            case EVENTS.APPLICATION_INIT: {
                EVENT_SYSTEM.queueEvent(EVENTS.SHOW_INITIALIZATION_FORM);
                int compatibilityFlag = checkRMSVersionCompatibility();
                if (compatibilityFlag == RMS_INCOMPATIBILE) {
                    System.out.println("INCOMPATIBLE RMS DATA FOUND. CLEANUP REQUIRED.");
                    try {
                        Debug.debug("debug", "com.landatro.application.controllers.core.InitializationController",
                                91, "DELETE RMS VERSION RECORD STORE.");
                        // Only the store is deleted and no new version is written here. On the
                        // next start, checkRMSVersionCompatibility recreates the store empty,
                        // finds no record 1 and returns RMS_MISSING, so the current version gets
                        // written then.
                        RecordStore.deleteRecordStore(RMS_VERSION_STORE_NAME);

                        //now that we have tried to initialize the rms stores, let's do the sweep
                        Debug.debug("debug", "com.landatro.application.controllers.core.InitializationController",
                                94, "START CLEANUP.");
                        GLOBAL.CACHE_CONTROLLER.handleSweepStorage();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else if (compatibilityFlag == RMS_MISSING) {
                    try {
                        System.out.println("NO RMS DATA FOUND. INITIALIZING RMS.");

                        // Opening with create set to true makes the store if needed. The first
                        // record added to it gets ID 1, which is the ID
                        // checkRMSVersionCompatibility reads back.
                        RecordStore recordStore = RecordStore.openRecordStore(RMS_VERSION_STORE_NAME, true);
                        // write the version number into the rms version store
                        recordStore.addRecord(CURRENT_RMS_DATA_VERSION, 0, CURRENT_RMS_DATA_VERSION.length);
                        recordStore.closeRecordStore();

                        GLOBAL.CACHE_CONTROLLER.handleSweepStorage();
                    } catch (Exception exception) {

                    }
                } else {
                    Debug.debug("debug", "com.landatro.application.controllers.core.InitializationController",
                            121, "NO CLEANUP NEEDED.");
                }
                // Queued after every branch, including failed cleanup, so the options are always
                // requested once init has run.
                EVENT_SYSTEM.queueEvent(EVENTS.PERSISTENCE_REQUEST_OBJECT, "options://");
                break;
            }

            case EVENTS.PERSISTENCE_REQUEST_OBJECT_RESULT:

                Object[] requestEvtData = (Object[]) event.getPayload();
                String requestKey = (String) requestEvtData[0];
                if ("options://" == requestKey) {

                    // Element 1 of the result payload holds the stored options array. The theme,
                    // language and locale steps below read OPTIONS, so they must follow this load.
                    OPTIONS.load((Object[]) requestEvtData[1]);

                    if (OPTIONS.isLowLightMode()) {
                        new LowLightTheme().apply();
                    }

                    String language = OPTIONS.getLanguage();
                    // reads translation
                    String translationsUrl = Languages.getTranslationsUrl(language);
                    try {
                        // A failed translation load is only printed; startup continues and the API
                        // locale is still set.
                        Locale.loadTranslations(translationsUrl);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                    ApiBase.setLocale(OPTIONS.getLanguage());

                    Debug.debug("debug", "com.landatro.application.controllers.core.InitializationController",
                            150, "REQUEST NOTIFICATIONS.");

                    // request notifications
                    EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_NOTIFICATIONS, EVENT_SYSTEM.ASYNC_EVENT);

                }

                break;

            case EVENTS.SHOW_DASHBOARD_FORM:
                dashboardFormWasShown = true;
                break;
        }
    }

    /**
     * @param event The exception encountered event.
     */
    public void handleExceptionEncountered(Event event) {
        // Exceptions queue the dashboard only while it has not been shown yet; after that they are
        // ignored here.
        if (dashboardFormWasShown == false) {
            EVENT_SYSTEM.queueEvent(EVENTS.SHOW_DASHBOARD_FORM);
        }
    }

    /**
     * @return one of RMS_INCOMPATIBILE, RMS_COMPATIBLE or RMS_MISSING
     */
    public int checkRMSVersionCompatibility() {
        try {
            // Because the store is opened with create set to true, an absent store comes back
            // empty, and the failing getRecord(1) then reports RMS_MISSING.
            RecordStore recordStore = RecordStore.openRecordStore(RMS_VERSION_STORE_NAME, true);
            byte[] rmsVersion;
            try {
                rmsVersion = recordStore.getRecord(1);
            } catch (Exception ex) {
                recordStore.closeRecordStore();
                // no version record yet; the calling code writes it to RMS
                return RMS_MISSING;
            }
            recordStore.closeRecordStore();

            // a differing major version means the data is incompatible
            if (rmsVersion[0] != CURRENT_RMS_DATA_VERSION[0]) {
                return RMS_INCOMPATIBILE;
            }

            return RMS_COMPATIBLE;
        } catch (Exception ex) {

        }

        // Any other failure ends here as incompatible, such as opening the store throwing, or an
        // empty version record causing an index error on rmsVersion[0].
        return RMS_INCOMPATIBILE;
    }
}
