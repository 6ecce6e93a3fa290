/*
 * Builds the start screen: a logo above a table of six tiles, each tagged with a key under the
 * `OBJECT` attribute, plus share, about, search and exit commands. Selecting a tile or a command
 * becomes a queued event that opens another section, so the screen itself holds no navigation
 * state. `addFormContent` clears and rebuilds the whole screen each time it runs.
 */
package com.landatro.application.views;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.reader.BookmarkChapterDescriptor;
import com.landatro.application.views.core.StaticBaseForm;
import com.landatro.objects.Bookmark;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.IconCustomItem;
import de.belrovo.polish.ui.IconItem;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.ui.Ticker;
import de.belrovo.polish.util.Locale;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;

public class DashboardForm extends StaticBaseForm implements ItemCommandListener {
    /**
     * Attribute name under which each tile stores its key. `commandAction(Command, Item)` reads it
     * back to tell tiles apart.
     */
    protected static final String OBJECT = "obj";
    /**
     * The keys are compared with `==`, so a tile must carry these exact constant instances. An
     * equal string built at runtime would not match and would fall to the dummy-form branch.
     */
    protected static final String KEY_READER = "reader";
    protected static final String KEY_BIBLE = "bible";
    protected static final String KEY_PLANS = "plans";
    protected static final String KEY_NOTES = "notes";
    protected static final String KEY_BOOKMARKS = "bookmarks";
    protected static final String KEY_LIVE = "live";
    protected static final String KEY_SETTINGS = "settings";
    protected static final String KEY_HELP = "help";
    protected static final String KEY_ABOUT = "about";
    protected static final String KEY_SEARCH = "search";
    protected static final String KEY_SHARE = "share";
    protected static final String KEY_NOTIFICATIONS = "notifications";

    public DashboardForm() {
        this(null);
    }

    public DashboardForm(Style style) {
        super(style);
    }

    /**
     * Returns no title for the dashboard.
     */
    public String getTitle() {
        return null;
    }

    public void addFormContent() {
        // The clearing and refilling happen while holding the paint lock. Other code that takes
        // the same lock never sees a half-built screen.
        synchronized (getPaintLock()) {
            this.container.clear();
            if (bottomFrame != null) {
                bottomFrame.clear();
            }
            if (topFrame != null) {
                topFrame.clear();
            }

            // Screen commands are reset before the four commands are added again below, so each
            // rebuild starts from an empty command set.
            this.resetScreenCommands();

            Container logoContainer = new Container(StyleSheet.logo_containerStyle);

            IconItem logo = new IconItem(null, null, StyleSheet.logoStyle);
            logo.setAppearanceMode(Item.PLAIN);

            logoContainer.add(logo);

            this.append(Graphics.TOP, logoContainer);

            Container dashboardItems = new Container(StyleSheet.dashboard_tableStyle);
            // Stops focus from wrapping around the tile table, from the last tile to the first and
            // back.
            dashboardItems.allowCycling = false;

            Container readerContainer = new Container(StyleSheet.dashboard_table_item_containerStyle);
            // Localized labels are trimmed of surrounding whitespace before use as tile captions.
            IconCustomItem readerItem = new IconCustomItem(Locale.get(7).trim(), null, StyleSheet.dashboard_reader_itemStyle);
            readerItem.setAttribute(OBJECT, KEY_READER);
            readerItem.setDefaultCommand(COMMANDS.CMD_SELECT);
            readerItem.setItemCommandListener(this);
            readerContainer.add(readerItem);
            dashboardItems.add(readerContainer);

            Container notesContainer = new Container(StyleSheet.dashboard_table_item_containerStyle);
            IconCustomItem notesItem = new IconCustomItem(Locale.get(4).trim(), null, StyleSheet.dashboard_notes_itemStyle);
            notesItem.setAttribute(OBJECT, KEY_NOTES);
            notesItem.setDefaultCommand(COMMANDS.CMD_SELECT);
            notesItem.setItemCommandListener(this);
            notesContainer.add(notesItem);
            dashboardItems.add(notesContainer);

            Container plansContainer = new Container(StyleSheet.dashboard_table_item_containerStyle);
            IconCustomItem plansItem = new IconCustomItem(Locale.get(6).trim(), null, StyleSheet.dashboard_plans_itemStyle);
            plansItem.setAttribute(OBJECT, KEY_PLANS);
            plansItem.setDefaultCommand(COMMANDS.CMD_SELECT);
            plansItem.setItemCommandListener(this);
            plansContainer.add(plansItem);
            dashboardItems.add(plansContainer);

            Container bookmarksContainer = new Container(StyleSheet.dashboard_table_item_containerStyle);
            IconCustomItem bookmarksItem = new IconCustomItem(Locale.get(1).trim(), null, StyleSheet.dashboard_bookmarks_itemStyle);
            bookmarksItem.setAttribute(OBJECT, KEY_BOOKMARKS);
            bookmarksItem.setDefaultCommand(COMMANDS.CMD_SELECT);
            bookmarksItem.setItemCommandListener(this);
            bookmarksContainer.add(bookmarksItem);
            dashboardItems.add(bookmarksContainer);

            Container liveContainer = new Container(StyleSheet.dashboard_table_item_containerStyle);
            IconCustomItem liveItem = new IconCustomItem(Locale.get(3).trim(), null, StyleSheet.dashboard_live_itemStyle);
            liveItem.setAttribute(OBJECT, KEY_LIVE);
            liveItem.setDefaultCommand(COMMANDS.CMD_SELECT);
            liveItem.setItemCommandListener(this);
            liveContainer.add(liveItem);
            dashboardItems.add(liveContainer);

            Container settingsContainer = new Container(StyleSheet.dashboard_table_item_containerStyle);
            IconCustomItem settingsItem = new IconCustomItem(Locale.get(9).trim(), null, StyleSheet.dashboard_settings_itemStyle);
            settingsItem.setAttribute(OBJECT, KEY_SETTINGS);
            settingsItem.setDefaultCommand(COMMANDS.CMD_SELECT);
            settingsItem.setItemCommandListener(this);
            settingsContainer.add(settingsItem);
            dashboardItems.add(settingsContainer);

            boolean highRes = false;
            if (this.getWidth() >= 360) {
                highRes = true;
            }

            String[] dummyDashboardOptions = null;

            this.addCommand(COMMANDS.CMD_DASHBOARD_SHARE, StyleSheet.dashboard_share_itemStyle);
            this.addCommand(COMMANDS.CMD_DASHBOARD_ABOUT, StyleSheet.dashboard_about_itemStyle);
            this.addCommand(COMMANDS.CMD_DASHBOARD_SEARCH, StyleSheet.dashboard_search_itemStyle);
            this.addCommand(COMMANDS.CMD_EXIT, StyleSheet.dashboard_exit_itemStyle);
            this.append(-1, dashboardItems);


            Ticker ticker = new Ticker("18 minutes until the LandaTro Webcast",
                    StyleSheet.tickerStyle);
            ticker.setDefaultCommand(COMMANDS.CMD_SELECT);
            ticker.setAppearanceMode(Item.BUTTON);
            ticker.setAttribute(OBJECT, KEY_NOTIFICATIONS);

            // The form is asked to re-initialise its layout for the new content before it is
            // repainted.
            this.requestInit();
            this.requestRepaint();
        }
    }

    /**
     * Only `CMD_SELECT` is handled, and the tile is identified by the key stored under `OBJECT`.
     * Items with no key are ignored.
     */
    public void commandAction(Command c, Item item) {
        if (COMMANDS.CMD_SELECT == c) {
            if (item.getAttribute(OBJECT) == KEY_READER) {
                // KEY_LAST_READER_BOOKMARK is expected to hold the last reading position as a Bookmark. If it is
                // null, the descriptor constructor fails.
                Bookmark lastReaderBookmark = (Bookmark) OPTIONS.getOption(OPTIONS.KEY_LAST_READER_BOOKMARK);
                // The descriptor carries only abbreviations for the book and version. The reader
                // side must resolve them before use.
                BookmarkChapterDescriptor bookmarkChapterDescriptor = new BookmarkChapterDescriptor(lastReaderBookmark);
                EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READ_CHAPTER_FORM, bookmarkChapterDescriptor);
            } else if (item.getAttribute(OBJECT) == KEY_SETTINGS) {
                EVENT_SYSTEM.queueEvent(EVENTS.SHOW_SETTINGS_FORM);
            } else if (item.getAttribute(OBJECT) == KEY_BOOKMARKS) {
                EVENT_SYSTEM.queueEvent(EVENTS.SHOW_BOOKMARKS_FORM);
            } else if (item.getAttribute(OBJECT) == KEY_SHARE) {
                EVENT_SYSTEM.queueEvent(EVENTS.SHOW_SHARE_FORM, new Object[]{Locale.get(148), Locale.get(149)});
            } else if (item.getAttribute(OBJECT) == KEY_ABOUT) {
                EVENT_SYSTEM.queueEvent(EVENTS.SHOW_ABOUT_FORM);
            } else if (item.getAttribute(OBJECT) == KEY_PLANS) {
                // an active reading plan opens directly, otherwise the plans section
                if (((Object[]) OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[2] != null) {
                    EVENT_SYSTEM.queueEvent(EVENTS.SHOW_MY_PLANS);
                } else {
                    EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READING_PLANS_NAVIGATION);
                }
            } else if (item.getAttribute(OBJECT) == KEY_SEARCH) {
                EVENT_SYSTEM.queueEvent(EVENTS.SHOW_SEARCH_FORM);
            } else if (item.getAttribute(OBJECT) == KEY_LIVE) {
                EVENT_SYSTEM.queueEvent(EVENTS.SHOW_LIVE_EVENT_SEARCH_FORM);
            } else if (item.getAttribute(OBJECT) == KEY_NOTES) {
                EVENT_SYSTEM.queueEvent(EVENTS.SHOW_MY_NOTES_FORM);
            } else if (item.getAttribute(OBJECT) != null) {
                // Any other keyed tile is sent as its upper-cased key with event SHOW_DUMMY_FORM.
                String caption = (String) item.getAttribute(OBJECT);
                // Example: a tile keyed "help" queues `SHOW_DUMMY_FORM` with the caption "HELP".
                caption = caption.toUpperCase();
                EVENT_SYSTEM.queueEvent(EVENTS.SHOW_DUMMY_FORM, caption);
            }
        }
    }

    /**
     * Screen commands map directly to events, and anything not matched goes to the base form. On
     * exit, `PREPARE_FOR_EXIT` is queued before `EXIT`, so preparation is handled first.
     */
    public void commandAction(Command c, Displayable d) {
        if (COMMANDS.CMD_EXIT == c) {
            EVENT_SYSTEM.queueEvent(EVENTS.PREPARE_FOR_EXIT);
            EVENT_SYSTEM.queueEvent(EVENTS.EXIT);

        } else if (COMMANDS.CMD_DASHBOARD_SHARE == c) {
            // Share passes two localized strings in an array, in the same form as the share tile
            // branch.
            EVENT_SYSTEM.queueEvent(EVENTS.SHOW_SHARE_FORM, new Object[]{Locale.get(148), Locale.get(149)});

        } else if (COMMANDS.CMD_DASHBOARD_ABOUT == c) {
            EVENT_SYSTEM.queueEvent(EVENTS.SHOW_ABOUT_FORM);

        } else if (COMMANDS.CMD_DASHBOARD_SEARCH == c) {
            EVENT_SYSTEM.queueEvent(EVENTS.SHOW_SEARCH_FORM);

        } else if (COMMANDS.CMD_DASHBOARD_HELP == c) {
            // The help link is a localized string handed to the platform, which decides how to
            // open it.
            String link = Locale.get(23);

            // If the platform has no handler, the error alert shows.
            try {
                StyleSheet.midlet.platformRequest(link);
            } catch (ConnectionNotFoundException e) {
                EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED, e);
            }
        } else {
            super.commandAction(c, d);
        }
    }

}
