/*
 * Builds the application's named Style objects in three static passes. Each result goes into its
 * own StyleSheet static field, and the last pass also puts each one into StyleSheet.stylesByName
 * under the same string passed to its constructor. Every Style gets a name, an int, a background
 * and a border (either of which may be null), and a short-key array written in step with an Object
 * array of values: Color, Dimension, Integer, Style.TRUE or Style.FALSE, image path strings, views
 * or other Styles. Many values are other StyleSheet fields read at the moment of construction, so
 * a style can only link to styles assigned before it. The passes therefore have to run as
 * initStyles0, then initStyles1, then initStyles2, once StyleSheet's bg_ and bdr_ fields already
 * hold their values. This class keeps no state of its own; everything it builds lands in
 * StyleSheet's statics.
 */
package de.belrovo.polish.ui;

import de.belrovo.polish.ui.backgrounds.LayerBackground;
import de.belrovo.polish.ui.backgrounds.SimpleBackground;
import de.belrovo.polish.ui.borders.BottomBorder;
import de.belrovo.polish.ui.borders.RoundRectBorder;
import de.belrovo.polish.ui.containerviews.TextContainerView;
import de.belrovo.polish.ui.gaugeviews.ImagesGaugeView;

/**
 * Provides access to all dynamic style definitions for this application.
 */
class StyleDefinitions0
{

	/**
	 * First pass. None of its styles takes another StyleSheet ...Style field as a value, only
	 * StyleSheet background and border fields and freshly built objects, so this pass can run
	 * before the other two. initStyles1 links to styles assigned here, for example
	 * checkbox_focused_landscapeStyle and button_focusedStyle. If initStyles1 ran first, those
	 * links would capture null, the default of an unassigned static reference.
	 */
	protected static final void initStyles0()
	{
		// The background and border come from StyleSheet.defaultBackground and
		// StyleSheet.defaultBorder as they are at this moment, so those fields must be set before
		// this pass. With both arrays empty, the default style carries zero key/value pairs. The
		// same object is registered under "default" in initStyles2, so code reaching it by field
		// or by name gets one instance.
		StyleSheet.defaultStyle = new Style( "default", 0, StyleSheet.defaultBackground, StyleSheet.defaultBorder, new short[]{}, new Object[]{} );
		// Builds a private SimpleBackground around a new Color, so unlike the shared
		// StyleSheet.bg_ fields, this background belongs to this style alone. theme_lowStyle
		// further down has the same shape: a SimpleBackground and a single -17 key with a Color.
		// The two differ only in those two Color arguments.
		StyleSheet.theme_dayStyle = new Style( "theme_day", 0, new SimpleBackground( new Color( 0xffffff, false ) ) , null, new short[]{ -17} , new Object[]{ new Color( 0x000000, false )} );
		// First of the live_type_ group (qa, share, reference, notes, giving, prayer, info, poll,
		// link). Each has int 0, null background and border, and a single pair: key 482 with a
		// Color. The hex value given to Color is the only thing that tells them apart, so a new
		// member of the group needs only its own name, Color and registration.
		StyleSheet.live_type_qaStyle = new Style( "live_type_qa", 0, null, null, new short[]{ 482} , new Object[]{ new Color( 0xb28f5f, false )} );
		// browseroptionitem, browsertext, browserchoicegroupexclusive, browserchoicegroupmultiple,
		// browseroption, browser, browsercheckbox, browserradio and rssdescriptionalert each carry
		// only key 209 paired with Style.FALSE. Among these, only browseroption passes 0x801
		// rather than 0 as its int argument.
		StyleSheet.browseroptionitemStyle = new Style( "browseroptionitem", 0, null, null, new short[]{ 209} , new Object[]{ Style.FALSE} );
		StyleSheet.browsertextStyle = new Style( "browsertext", 0, null, null, new short[]{ 209} , new Object[]{ Style.FALSE} );
		StyleSheet.browserchoicegroupexclusiveStyle = new Style( "browserchoicegroupexclusive", 0, null, null, new short[]{ 209} , new Object[]{ Style.FALSE} );
		// Extends the 209/Style.FALSE base with a second pair: key -16 with Integer 32. The
		// browsertext variants below instead add key -14: browsertextitalic pairs it with 2,
		// browsertextbolditalic with 3, and browsertextbold with 1 plus a third pair, -17 with a
		// Color.
		StyleSheet.browsertextcodeStyle = new Style( "browsertextcode", 0, null, null, new short[]{ 209, -16 } , new Object[]{ Style.FALSE, new Integer( 32 )} );
		StyleSheet.live_type_shareStyle = new Style( "live_type_share", 0, null, null, new short[]{ 482} , new Object[]{ new Color( 0x35ccff, false )} );
		StyleSheet.browserchoicegroupmultipleStyle = new Style( "browserchoicegroupmultiple", 0, null, null, new short[]{ 209} , new Object[]{ Style.FALSE} );
		StyleSheet.live_type_referenceStyle = new Style( "live_type_reference", 0, null, null, new short[]{ 482} , new Object[]{ new Color( 0x109618, false )} );
		StyleSheet.browseroptionStyle = new Style( "browseroption", 0x801, null, null, new short[]{ 209} , new Object[]{ Style.FALSE} );
		// Keys 119 and 120 line up with Dimension(3, false) and a Color in that order. The
		// background is again a private SimpleBackground rather than a shared StyleSheet field, so
		// changing it here affects no other style.
		StyleSheet.scrollbarStyle = new Style( "scrollbar", 0, new SimpleBackground( new Color( 0xaaaaaa, false ) ) , null, new short[]{ 119, 120 } , new Object[]{ new Dimension( 3, false ), new Color( 0x666666, false )} );
		StyleSheet.browserStyle = new Style( "browser", 0, null, null, new short[]{ 209} , new Object[]{ Style.FALSE} );
		StyleSheet.live_type_notesStyle = new Style( "live_type_notes", 0, null, null, new short[]{ 482} , new Object[]{ new Color( 0xce4444, false )} );
		// The value array mixes types by position: Style.FALSE for 209, Dimension 10 for -6, the
		// plain String "equal" for 5, and Integer 5 for 4. Reordering one array without the other
		// would pair a key with a value of a different type, and nothing at this point checks the
		// pairing.
		StyleSheet.textfieldsymbollistStyle = new Style( "textfieldsymbollist", 0x33, new SimpleBackground( new Color( 0xffffff, false ) ) , null, new short[]{ 209, -6, 5, 4} , new Object[]{ Style.FALSE, new Dimension( 10, false ), "equal", new Integer( 5 )} );
		StyleSheet.live_type_givingStyle = new Style( "live_type_giving", 0, null, null, new short[]{ 482} , new Object[]{ new Color( 0x4ab7a9, false )} );
		StyleSheet.browsercheckboxStyle = new Style( "browsercheckbox", 0, null, null, new short[]{ 209} , new Object[]{ Style.FALSE} );
		StyleSheet.live_type_prayerStyle = new Style( "live_type_prayer", 0, null, null, new short[]{ 482} , new Object[]{ new Color( 0x3366cc, false )} );
		StyleSheet.live_type_infoStyle = new Style( "live_type_info", 0, null, null, new short[]{ 482} , new Object[]{ new Color( 0xa0a0a0, false )} );
		// Five keys matched by five Dimensions. Keys 58 and 59 also appear in menuStyle and
		// menufocusedStyle, but there with 60 and 80 and the true flag, not 10 and 20 with false.
		StyleSheet.bookmark_highlightStyle = new Style( "bookmark_highlight", 0, null, null, new short[]{ 58, 59, 32713, -3, -6 } , new Object[]{ new Dimension( 10, false ), new Dimension( 20, false ), new Dimension( 0, false ), new Dimension( 5, false ), new Dimension( 0, false )} );
		StyleSheet.browsertextitalicStyle = new Style( "browsertextitalic", 0, null, null, new short[]{ 209, -14 } , new Object[]{ Style.FALSE, new Integer( 2 )} );
		StyleSheet.browserradioStyle = new Style( "browserradio", 0, null, null, new short[]{ 209} , new Object[]{ Style.FALSE} );
		StyleSheet.live_type_pollStyle = new Style( "live_type_poll", 0, null, null, new short[]{ 482} , new Object[]{ new Color( 0xee8800, false )} );
		StyleSheet.browsertextbolditalicStyle = new Style( "browsertextbolditalic", 0, null, null, new short[]{ 209, -14 } , new Object[]{ Style.FALSE, new Integer( 3 )} );
		StyleSheet.theme_lowStyle = new Style( "theme_low", 0, new SimpleBackground( new Color( 0x000000, false ) ) , null, new short[]{ -17} , new Object[]{ new Color( 0xaaaaaa, false )} );
		StyleSheet.browsertextboldStyle = new Style( "browsertextbold", 0, null, null, new short[]{ 209, -14, -17 } , new Object[]{ Style.FALSE, new Integer( 1 ), new Color( 0x000000, false )} );
		// The LayerBackground gets two shared backgrounds, bg_notification_innerBackground then
		// bg_notification_outerBackground, plus a Dimension array of the same length holding 1
		// then 0. The two arrays are written in step, so adding a layer means extending both. Keys
		// 32713 and -6 both receive Dimension(2, true).
		StyleSheet.notificationStyle = new Style( "notification", 0x800, new LayerBackground( new Background[]{ StyleSheet.bg_notification_innerBackground, StyleSheet.bg_notification_outerBackground } , new Dimension[]{ new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ 32713, -6, -17, -15, 388 } , new Object[]{ new Dimension( 2, true ), new Dimension( 2, true ), new Color( 0xffffff, false ), new Integer( 8 ), new Integer( 3 )} );
		StyleSheet.rssdescriptionalertStyle = new Style( "rssdescriptionalert", 0, null, null, new short[]{ 209} , new Object[]{ Style.FALSE} );
		StyleSheet.live_type_linkStyle = new Style( "live_type_link", 0, null, null, new short[]{ 482} , new Object[]{ new Color( 0xd6ae00, false )} );
		// menuStyle in initStyles1 stores this style under key 1, so it has to exist from this
		// earlier pass. It uses StyleSheet.bdr_menuBorder, the same border instance as menuStyle.
		// Both also pair keys 58, 59 and 32713 with Dimensions 60, 80 and 1, all with true.
		StyleSheet.menufocusedStyle = new Style( "menufocused", 0, new SimpleBackground( new Color( 0x3a3a39, false ) ) , StyleSheet.bdr_menuBorder, new short[]{ 58, 59, 32713, -6 } , new Object[]{ new Dimension( 60, true ), new Dimension( 80, true ), new Dimension( 1, true ), new Dimension( 0, false )} );
		// This and list_item_pressed_landscapeStyle have identical arguments apart from the name
		// and the shared background: bg_item_focusedBackground here, bg_item_pressedBackground
		// there. list_itemlandscapeStyle in initStyles1 stores them under keys 1 and 292.
		StyleSheet.list_item_focused_landscapeStyle = new Style( "list_item_focused_landscape", 0x800, StyleSheet.bg_item_focusedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, -12, -6, 32713 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.list_item_pressed_landscapeStyle = new Style( "list_item_pressed_landscape", 0x800, StyleSheet.bg_item_pressedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, -12, -6, 32713 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		// The four checkbox_ state styles in this pass share one argument list apart from the name
		// and the focused or pressed background. Keys 9 and 10 hold the image paths
		// /checked_mid.png and /unchecked_mid.png as plain Strings, so nothing here confirms those
		// resources exist. The same two paths recur in every checkbox style.
		StyleSheet.checkbox_focusedStyle = new Style( "checkbox_focused", 0x830, StyleSheet.bg_item_focusedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ 9, 10, -17, -15, 421, -12, -6, 32713 } , new Object[]{ "/checked_mid.png", "/unchecked_mid.png", new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 1 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.checkbox_pressedStyle = new Style( "checkbox_pressed", 0x830, StyleSheet.bg_item_pressedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ 9, 10, -17, -15, 421, -12, -6, 32713 } , new Object[]{ "/checked_mid.png", "/unchecked_mid.png", new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 1 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		// checkboxlandscapeStyle links this style and checkbox_focused_landscapeStyle.
		// checkboxStyle and both disabled variants instead link the non-landscape pair,
		// checkbox_focusedStyle and checkbox_pressedStyle.
		StyleSheet.checkbox_pressed_landscapeStyle = new Style( "checkbox_pressed_landscape", 0x830, StyleSheet.bg_item_pressedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ 9, 10, -17, -15, 421, -12, -6, 32713 } , new Object[]{ "/checked_mid.png", "/unchecked_mid.png", new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 1 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.checkbox_focused_landscapeStyle = new Style( "checkbox_focused_landscape", 0x830, StyleSheet.bg_item_focusedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ 9, 10, -17, -15, 421, -12, -6, 32713 } , new Object[]{ "/checked_mid.png", "/unchecked_mid.png", new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 1 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.search_result_textlandscapeStyle = new Style( "search_result_textlandscape", 0, null, null, new short[]{ 32713, -4, -17, -15, -6 } , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 0, false )} );
		// The calendar day styles all pass int 0x2. Among their seven keys is 226 with
		// Dimension(13, true), a pair repeated in calendardayfocused, calendarcurrentdayfocused
		// and the calendarday styles of the later passes. The pressed variants list 32713 first,
		// while the focused ones list -17 first.
		StyleSheet.calendarcurrentdaypressedStyle = new Style( "calendarcurrentdaypressed", 0x2, StyleSheet.bg_item_pressedBackground, null, new short[]{ 32713, -4, -10, -6, -17, -15, 226 } , new Object[]{ new Dimension( 0, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 13, true )} );
		StyleSheet.options_reader_text_small_focusedStyle = new Style( "options_reader_text_small_focused", 0x800, StyleSheet.bg_item_focusedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, -12, -6, 32713 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 8 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.bookmark_textfocusedStyle = new Style( "bookmark_textfocused", 0, null, null, new short[]{ -17, -15, 32713, -4, 369, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 1, true ), new Integer( 1 ), new Dimension( 0, false )} );
		// Uses bdr_gauge_focusedBorder. The unfocused live_content_poll_result_percentageStyle in
		// initStyles1 uses bdr_gaugeBorder. Otherwise the keys -4, -15, 25, 18, 21 and their
		// values match between the two, and the unfocused one adds key 1 pointing back to this
		// style.
		StyleSheet.live_content_poll_result_percentagefocusedStyle = new Style( "live_content_poll_result_percentagefocused", 0x800, null, StyleSheet.bdr_gauge_focusedBorder, new short[]{ -4, -15, 25, 18, 21 } , new Object[]{ new Dimension( 1, true ), new Integer( 8 ), Style.FALSE, new Color( 0x78ac48, false ), new Integer( 1 )} );
		// The three-layer LayerBackground pairs bg_button_fill_pressedBackground,
		// bg_button_inner_pressedBackground and bg_button_outerBackground with Dimensions 2, 1 and
		// 0. The outer layer is one shared instance across all button and plan_start_button
		// styles, so any state that background object holds is common to all of them.
		StyleSheet.button_pressedStyle = new Style( "button_pressed", 0x803, new LayerBackground( new Background[]{ StyleSheet.bg_button_fill_pressedBackground, StyleSheet.bg_button_inner_pressedBackground, StyleSheet.bg_button_outerBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ -17, -15, 32713, -7, -6, -8 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 3, true )} );
		// The dashboard menu-item states put the icon path first under key 6, followed by keys
		// 149, 148 and 147 with Integer 10, Integer 8 and a Color. dashboard_search_itemStyle in
		// initStyles2 lists the same keys in another order. What counts is that each key and its
		// value share an index within one call.
		StyleSheet.dashboard_search_itemfocusedStyle = new Style( "dashboard_search_itemfocused", 0x801, StyleSheet.bg_item_focusedBackground, null, new short[]{ 6, -17, -15, 149, 148, 147, -6, 32713 } , new Object[]{ "/icon-search-16x16-white.png", new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 10 ), new Integer( 8 ), new Color( 0xffffff, false ), new Dimension( 1, true ), new Dimension( 0, false )} );
		StyleSheet.options_reader_text_large_pressedStyle = new Style( "options_reader_text_large_pressed", 0x800, StyleSheet.bg_item_pressedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, -12, -6, 32713 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 16 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.note_textfocusedStyle = new Style( "note_textfocused", 0, null, null, new short[]{ -17, -15, 32713, -4, 369, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 1, true ), new Integer( 1 ), new Dimension( 0, false )} );
		// Holds "/icon-about-16x16-white.png" under key 6. The same path appears in
		// dashboard_about_itempressedStyle and dashboard_about_itemStyle, so changing the icon
		// means editing all three strings.
		StyleSheet.dashboard_about_itemfocusedStyle = new Style( "dashboard_about_itemfocused", 0x801, StyleSheet.bg_item_focusedBackground, null, new short[]{ 6, -17, -15, 149, 148, 147, -6, 32713 } , new Object[]{ "/icon-about-16x16-white.png", new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 10 ), new Integer( 8 ), new Color( 0xffffff, false ), new Dimension( 1, true ), new Dimension( 0, false )} );
		StyleSheet.list_item_pressedStyle = new Style( "list_item_pressed", 0x800, StyleSheet.bg_item_pressedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, -12, -6, 32713 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		// A single pair: 359 with Style.TRUE. bookmark_contentStyle in initStyles2 carries that
		// same pair and adds key 1 linking to this object, so the two differ only by that link.
		StyleSheet.bookmark_contentfocusedStyle = new Style( "bookmark_contentfocused", 0, null, null, new short[]{ 359} , new Object[]{ Style.TRUE} );
		// Holds two arrow image paths under 190 and 191. calendarfocusedStyle and calendarStyle
		// both store this one instance under key 3, so it has to exist before either is built,
		// which this first pass ensures.
		StyleSheet.calendarmonthStyle = new Style( "calendarmonth", 0x803, null, null, new short[]{ -14, -15, 190, 191 } , new Object[]{ new Integer( 1 ), new Integer( 16 ), "/arrow-left.png", "/arrow-right.png"} );
		// The reader_text_ styles pair key -15 with Integer 8, 0 or 16 for the small, medium and
		// large names. The selected focused and selected pressed variants of one size carry the
		// same arguments and the same bg_reader_entry_selected_focusedBackground.
		StyleSheet.reader_text_medium_selectedfocusedStyle = new Style( "reader_text_medium_selectedfocused", 0, StyleSheet.bg_reader_entry_selected_focusedBackground, null, new short[]{ -17, -15, 383, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false )} );
		// The pressed container styles list 32713 first and the focused ones list -17 first. Both
		// pair the same keys with Dimension(2, false), a Color, Integer 0, Style.TRUE, Integer 2
		// and Dimension(0, false). Only the background and the Color value differ.
		StyleSheet.dashboard_table_item_containerlandscapepressedStyle = new Style( "dashboard_table_item_containerlandscapepressed", 0x33, StyleSheet.bg_dashboard_item_pressedBackground, null, new short[]{ 32713, -17, -15, 359, 7, -6 } , new Object[]{ new Dimension( 2, false ), new Color( 0x000000, false ), new Integer( 0 ), Style.TRUE, new Integer( 2 ), new Dimension( 0, false )} );
		StyleSheet.reader_text_smallfocusedStyle = new Style( "reader_text_smallfocused", 0, StyleSheet.bg_reader_entry_focusedBackground, null, new short[]{ -17, -15, 383, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 8 ), Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.reader_text_medium_selectedpressedStyle = new Style( "reader_text_medium_selectedpressed", 0, StyleSheet.bg_reader_entry_selected_focusedBackground, null, new short[]{ -17, -15, 383, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Arguments are identical to note_titlefocusedStyle apart from the name.
		// bookmark_titleStyle links this one and note_titleStyle links the other, so each can be
		// changed without touching the other.
		StyleSheet.bookmark_titlefocusedStyle = new Style( "bookmark_titlefocused", 0x800, null, null, new short[]{ -14, -17, -15, 369, 32713, -6 } , new Object[]{ new Integer( 1 ), new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 1 ), new Dimension( 0, false ), new Dimension( 0, false )} );
		// bookmarkStyle stores this style under key 1 and bookmark_pressedStyle under 292. Both
		// state styles take the shared bdr_list_itemBorder, the same instance bookmarkStyle itself
		// uses.
		StyleSheet.bookmark_focusedStyle = new Style( "bookmark_focused", 0x800, StyleSheet.bg_item_focusedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ 359, 32713, -6, -17, -15 } , new Object[]{ Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false ), new Color( 0xffffff, false ), new Integer( 0 )} );
		StyleSheet.dashboard_share_itempressedStyle = new Style( "dashboard_share_itempressed", 0x801, StyleSheet.bg_item_pressedBackground, null, new short[]{ 6, -17, -15, 149, 148, 147, -6, 32713 } , new Object[]{ "/icon-share-16x16-white.png", new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 10 ), new Integer( 8 ), new Color( 0xffffff, false ), new Dimension( 1, true ), new Dimension( 0, false )} );
		StyleSheet.dashboard_table_item_containerfocusedStyle = new Style( "dashboard_table_item_containerfocused", 0x33, StyleSheet.bg_dashboard_item_focusedBackground, null, new short[]{ -17, -15, 32713, 359, 7, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 2, false ), Style.TRUE, new Integer( 2 ), new Dimension( 0, false )} );
		StyleSheet.search_result_referencefocusedStyle = new Style( "search_result_referencefocused", 0, null, null, new short[]{ -17, -15, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 8 ), new Dimension( 0, false ), new Dimension( 0, false )} );
		// Has no key 1 or 292, so unlike bookmarkStyle it holds no links to state styles.
		// bookmarkStyle reaches it through key 397.
		StyleSheet.bookmarklandscapeStyle = new Style( "bookmarklandscape", 0x800, null, StyleSheet.bdr_list_itemBorder, new short[]{ 4, 381, 359, 32713, -6, -17, -15 } , new Object[]{ new Integer( 2 ), Style.TRUE, Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false ), new Color( 0x000000, false ), new Integer( 0 )} );
		// Holds only two Dimension(0, false) pairs. dashboardscreenStyle in initStyles2 stores it
		// under key 316, where the other screen styles store itemStyle.
		StyleSheet.dashboardtopframeStyle = new Style( "dashboardtopframe", 0x803, null, null, new short[]{ 32713, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 0, false )} );
		// Two unfocused styles in initStyles1 link this one under key 1:
		// plan_progress_info_progressStyle and plan_preview_progressStyle. The second pairs key
		// 226 with Dimension(100, true) rather than the 20 used here.
		StyleSheet.plan_progress_info_progressfocusedStyle = new Style( "plan_progress_info_progressfocused", 0x800, null, StyleSheet.bdr_gauge_focusedBorder, new short[]{ -15, 25, 18, 21, 226, 32713, -6 } , new Object[]{ new Integer( 8 ), Style.FALSE, new Color( 0x78ac48, false ), new Integer( 1 ), new Dimension( 20, true ), new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.reader_text_mediumfocusedStyle = new Style( "reader_text_mediumfocused", 0, StyleSheet.bg_reader_entry_focusedBackground, null, new short[]{ -17, -15, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.options_reader_text_small_pressedStyle = new Style( "options_reader_text_small_pressed", 0x800, StyleSheet.bg_item_pressedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, -12, -6, 32713 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 8 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.dashboard_about_itempressedStyle = new Style( "dashboard_about_itempressed", 0x801, StyleSheet.bg_item_pressedBackground, null, new short[]{ 6, -17, -15, 149, 148, 147, -6, 32713 } , new Object[]{ "/icon-about-16x16-white.png", new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 10 ), new Integer( 8 ), new Color( 0xffffff, false ), new Dimension( 1, true ), new Dimension( 0, false )} );
		// buttonStyle, button_disabledStyle, button_disabledlandscapeStyle and
		// plan_start_buttonStyle each link this style under key 1 and button_pressedStyle under
		// 292. Edits here therefore show in all four.
		StyleSheet.button_focusedStyle = new Style( "button_focused", 0x803, new LayerBackground( new Background[]{ StyleSheet.bg_button_fill_focusedBackground, StyleSheet.bg_button_inner_focusedBackground, StyleSheet.bg_button_outerBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ -17, -15, 32713, -7, -6, -8 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 3, true )} );
		// calendardayfocusedStyle and calendarcurrentdayfocusedStyle pass identical arguments
		// apart from the name. calendardayStyle links the first and calendarcurrentdayStyle the
		// second, each under key 1.
		StyleSheet.calendardayfocusedStyle = new Style( "calendardayfocused", 0x2, StyleSheet.bg_item_focusedBackground, null, new short[]{ -17, -15, 32713, -4, -10, -6, 226 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Dimension( 13, true )} );
		StyleSheet.plan_referencefocusedStyle = new Style( "plan_referencefocused", 0x800, null, null, new short[]{ 359, 32713, -6} , new Object[]{ Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.calendarcurrentdayfocusedStyle = new Style( "calendarcurrentdayfocused", 0x2, StyleSheet.bg_item_focusedBackground, null, new short[]{ -17, -15, 32713, -4, -10, -6, 226 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Dimension( 13, true )} );
		StyleSheet.reader_text_large_selectedfocusedStyle = new Style( "reader_text_large_selectedfocused", 0, StyleSheet.bg_reader_entry_selected_focusedBackground, null, new short[]{ -17, -15, 383, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 16 ), Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.reader_text_large_selectedpressedStyle = new Style( "reader_text_large_selectedpressed", 0, StyleSheet.bg_reader_entry_selected_focusedBackground, null, new short[]{ -17, -15, 383, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 16 ), Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Builds its own RoundRectBorder instead of using a shared StyleSheet border.
		// browserinputStyle in initStyles2 links this style under key 1 and builds a second
		// RoundRectBorder of its own with other arguments.
		StyleSheet.browserinputfocStyle = new Style( "browserinputfoc", 0x801, null, new RoundRectBorder( 0x142850, 2, 10, 10), new short[]{ -6, 209 } , new Object[]{ new Dimension( 1, false ), Style.FALSE} );
		// Takes bg_reader_entry_selected_focusedBackground, as do reader_text_mediumpressedStyle
		// and reader_text_smallpressedStyle. reader_text_largeStyle links this one under key 292.
		StyleSheet.reader_text_largepressedStyle = new Style( "reader_text_largepressed", 0, StyleSheet.bg_reader_entry_selected_focusedBackground, null, new short[]{ -17, -15, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 16 ), new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.reader_text_smallpressedStyle = new Style( "reader_text_smallpressed", 0, StyleSheet.bg_reader_entry_selected_focusedBackground, null, new short[]{ -17, -15, 383, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 8 ), Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.live_content_titlefocusedStyle = new Style( "live_content_titlefocused", 0, null, null, new short[]{ -14, -17, -15, 369, 32713, -6 } , new Object[]{ new Integer( 1 ), new Color( 0x000000, false ), new Integer( 0 ), new Integer( 2 ), new Dimension( 0, false ), new Dimension( 0, false )} );
		// browserlinkStyle in initStyles2 stores this under key 1. The two share keys 209, -10, -8
		// and -14 with equal values, and both pair -17 with a Color whose value differs between
		// them.
		StyleSheet.browserlinkfocStyle = new Style( "browserlinkfoc", 0, null, null, new short[]{ 209, -10, -8, -14, -17 } , new Object[]{ Style.FALSE, new Dimension( 1, false ), new Dimension( 1, false ), new Integer( 1 ), new Color( 0xff0000, false )} );
		// Six dashboard items in initStyles2 (notes, bookmarks, reader, plans, settings, live)
		// each store this one instance under key 1. A change here alters the focused look of all
		// six.
		StyleSheet.dashboard_table_itemfocusedStyle = new Style( "dashboard_table_itemfocused", 0x833, null, null, new short[]{ -17, -15, 7, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 2 ), new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.dashboard_search_itempressedStyle = new Style( "dashboard_search_itempressed", 0x801, StyleSheet.bg_item_pressedBackground, null, new short[]{ 6, -17, -15, 149, 148, 147, -6, 32713 } , new Object[]{ "/icon-search-16x16-white.png", new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 10 ), new Integer( 8 ), new Color( 0xffffff, false ), new Dimension( 1, true ), new Dimension( 0, false )} );
		// Reached under key 1 from both note_headerStyle and note_view_headerStyle in initStyles2.
		StyleSheet.note_headerfocusedStyle = new Style( "note_headerfocused", 0, null, null, new short[]{ -12, -6, 359, 4, 32713 } , new Object[]{ new Dimension( 0, false ), new Dimension( 0, false ), Style.TRUE, new Integer( 2 ), new Dimension( 0, false )} );
		// Uses the shared bg_live_linkBackground. live_content_linkStyle in initStyles1 links this
		// style under key 1.
		StyleSheet.live_content_linkfocusedStyle = new Style( "live_content_linkfocused", 0, StyleSheet.bg_live_linkBackground, null, new short[]{ -17, -15, 32713, -4, -6} , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 1, true ), new Dimension( 0, false )} );
		// Besides plan_progressStyle, search_resultStyle in initStyles2 links this style and
		// plan_progress_pressedStyle as its own key 1 and 292 entries, so both list styles change
		// together. The arguments match note_focusedStyle apart from the name.
		StyleSheet.plan_progress_focusedStyle = new Style( "plan_progress_focused", 0x800, StyleSheet.bg_item_focusedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ 359, -17, -15, -12, -6, 32713 } , new Object[]{ Style.TRUE, new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.search_result_textfocusedStyle = new Style( "search_result_textfocused", 0, null, null, new short[]{ -17, -15, 32713, -4, -6} , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 1, true ), new Dimension( 0, false )} );
		StyleSheet.reader_text_largefocusedStyle = new Style( "reader_text_largefocused", 0, StyleSheet.bg_reader_entry_focusedBackground, null, new short[]{ -17, -15, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 16 ), new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.button_pressed_landscapeStyle = new Style( "button_pressed_landscape", 0x803, new LayerBackground( new Background[]{ StyleSheet.bg_button_fill_pressedBackground, StyleSheet.bg_button_inner_pressedBackground, StyleSheet.bg_button_outerBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ -17, -15, 32713, -7, -6, -8 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 3, true )} );
		StyleSheet.plan_progress_info_textfocusedStyle = new Style( "plan_progress_info_textfocused", 0, null, null, new short[]{ -17, -15, 32713, -6} , new Object[]{ new Color( 0xffffff, false ), new Integer( 8 ), new Dimension( 0, false ), new Dimension( 0, false )} );
		// Shares bg_search_headerBackground with search_headerStyle, which links this style under
		// key 1. Both hold only two Dimension(0, false) pairs besides that link.
		StyleSheet.search_headerfocusedStyle = new Style( "search_headerfocused", 0, StyleSheet.bg_search_headerBackground, null, new short[]{ 32713, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.note_titlefocusedStyle = new Style( "note_titlefocused", 0x800, null, null, new short[]{ -14, -17, -15, 369, 32713, -6 } , new Object[]{ new Integer( 1 ), new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 1 ), new Dimension( 0, false ), new Dimension( 0, false )} );
		// The options_reader_text_ focused and pressed styles differ from one another only in
		// background. Across the three sizes, only the -15 value changes: 8, 0 or 16.
		StyleSheet.options_reader_text_large_focusedStyle = new Style( "options_reader_text_large_focused", 0x800, StyleSheet.bg_item_focusedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, -12, -6, 32713 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 16 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.options_reader_text_medium_focusedStyle = new Style( "options_reader_text_medium_focused", 0x800, StyleSheet.bg_item_focusedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, -12, -6, 32713 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		// titleStyle stores this under key 397. The two share background color, border, int and
		// every pair; titleStyle only adds the 397 link.
		StyleSheet.titlelandscapeStyle = new Style( "titlelandscape", 0x801, new SimpleBackground( new Color( 0x3a3a39, false ) ) , StyleSheet.bdr_titleBorder, new short[]{ -12, -11, -6, -14, -17, -15 } , new Object[]{ new Dimension( 0, false ), new Dimension( 0, false ), new Dimension( 3, true ), new Integer( 1 ), new Color( 0xffffff, false ), new Integer( 0 )} );
		StyleSheet.bookmark_modefocusedStyle = new Style( "bookmark_modefocused", 0, null, null, new short[]{ 32713, -4, -17, -15, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Color( 0xffffff, false ), new Integer( 8 ), new Dimension( 0, false )} );
		// plan_progress_info_listStyle in initStyles1 has the same pairs and adds key 1 linking
		// here.
		StyleSheet.plan_progress_info_listfocusedStyle = new Style( "plan_progress_info_listfocused", 0x800, null, null, new short[]{ -11, -6, -9, 4, 359, 32713} , new Object[]{ new Dimension( 2, true ), new Dimension( 0, false ), new Dimension( 1, true ), new Integer( 2 ), Style.TRUE, new Dimension( 0, false )} );
		// Arguments are identical to dashboard_table_item_containerfocusedStyle apart from the
		// name. The landscape container links this one and the other container links the
		// non-landscape one.
		StyleSheet.dashboard_table_item_containerlandscapefocusedStyle = new Style( "dashboard_table_item_containerlandscapefocused", 0x33, StyleSheet.bg_dashboard_item_focusedBackground, null, new short[]{ -17, -15, 32713, 359, 7, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 2, false ), Style.TRUE, new Integer( 2 ), new Dimension( 0, false )} );
		StyleSheet.note_pressedStyle = new Style( "note_pressed", 0x800, StyleSheet.bg_item_pressedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ 359, -17, -15, -12, -6, 32713 } , new Object[]{ Style.TRUE, new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.note_focusedStyle = new Style( "note_focused", 0x800, StyleSheet.bg_item_focusedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ 359, -17, -15, -12, -6, 32713 } , new Object[]{ Style.TRUE, new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		// Same as titlelandscapeStyle plus a leading key 4 with Integer 2. title_listStyle stores
		// this under key 397.
		StyleSheet.title_listlandscapeStyle = new Style( "title_listlandscape", 0x801, new SimpleBackground( new Color( 0x3a3a39, false ) ) , StyleSheet.bdr_titleBorder, new short[]{ 4, -12, -11, -6, -14, -17, -15 } , new Object[]{ new Integer( 2 ), new Dimension( 0, false ), new Dimension( 0, false ), new Dimension( 3, true ), new Integer( 1 ), new Color( 0xffffff, false ), new Integer( 0 )} );
		StyleSheet.dashboard_share_itemfocusedStyle = new Style( "dashboard_share_itemfocused", 0x801, StyleSheet.bg_item_focusedBackground, null, new short[]{ 6, -17, -15, 149, 148, 147, -6, 32713 } , new Object[]{ "/icon-share-16x16-white.png", new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 10 ), new Integer( 8 ), new Color( 0xffffff, false ), new Dimension( 1, true ), new Dimension( 0, false )} );
		StyleSheet.dashboard_table_item_containerpressedStyle = new Style( "dashboard_table_item_containerpressed", 0x33, StyleSheet.bg_dashboard_item_pressedBackground, null, new short[]{ 32713, -17, -15, 359, 7, -6 } , new Object[]{ new Dimension( 2, false ), new Color( 0x000000, false ), new Integer( 0 ), Style.TRUE, new Integer( 2 ), new Dimension( 0, false )} );
		StyleSheet.reader_text_small_selectedfocusedStyle = new Style( "reader_text_small_selectedfocused", 0, StyleSheet.bg_reader_entry_selected_focusedBackground, null, new short[]{ -17, -15, 383, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 8 ), Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false )} );
		// menuitemStyle and dashboard_exit_itemStyle in initStyles2 both link this style and
		// menuitempressedStyle.
		StyleSheet.menuitemfocusedStyle = new Style( "menuitemfocused", 0x801, StyleSheet.bg_item_focusedBackground, null, new short[]{ -17, -15, 149, 148, 147, -6, 32713 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 10 ), new Integer( 8 ), new Color( 0xffffff, false ), new Dimension( 1, true ), new Dimension( 0, false )} );
		// Arguments are identical to bookmark_modefocusedStyle apart from the name.
		StyleSheet.note_modefocusedStyle = new Style( "note_modefocused", 0, null, null, new short[]{ 32713, -4, -17, -15, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Color( 0xffffff, false ), new Integer( 8 ), new Dimension( 0, false )} );

	}	
	/**
	 * Second pass. It reads styles from initStyles0 and from earlier lines of this same method, so
	 * both the order of the passes and the line order inside this method matter. Moving a style
	 * below one that links to it makes the linking style capture null.
	 */
	protected static final void initStyles1()
	{
		// Assigned at the top of this pass because item, label, command, spacer, text, logo, help
		// and other styles below store it as a value. If it were moved lower, every line above it
		// that names it would capture null.
		StyleSheet.itemfocusedStyle = new Style( "itemfocused", 0, null, null, new short[]{ 32713, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 0, false )} );
		// The live_entry_text pressed and focused states carry key -14 with Integer 1 and no
		// border. live_entry_textStyle in initStyles2 links both under keys 1 and 292.
		StyleSheet.live_entry_textpressedStyle = new Style( "live_entry_textpressed", 0x800, StyleSheet.bg_item_pressedBackground, null, new short[]{ -14, -17, -15, -12, -6, 32713 } , new Object[]{ new Integer( 1 ), new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.plan_progress_pressedStyle = new Style( "plan_progress_pressed", 0x800, StyleSheet.bg_item_pressedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ 359, -17, -15, -12, -6, 32713 } , new Object[]{ Style.TRUE, new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		// list_itemStyle in initStyles2 links this style under key 1 and list_item_pressedStyle
		// from the first pass under 292.
		StyleSheet.list_item_focusedStyle = new Style( "list_item_focused", 0x800, StyleSheet.bg_item_focusedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, -12, -6, 32713 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.reader_text_mediumpressedStyle = new Style( "reader_text_mediumpressed", 0, StyleSheet.bg_reader_entry_selected_focusedBackground, null, new short[]{ -17, -15, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.reader_text_small_selectedpressedStyle = new Style( "reader_text_small_selectedpressed", 0, StyleSheet.bg_reader_entry_selected_focusedBackground, null, new short[]{ -17, -15, 383, 32713, -6 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 8 ), Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Shares arguments with menuitemfocusedStyle apart from the pressed background. Key 149
		// holds Integer 10 and key 148 holds Integer 8.
		StyleSheet.menuitempressedStyle = new Style( "menuitempressed", 0x801, StyleSheet.bg_item_pressedBackground, null, new short[]{ -17, -15, 149, 148, 147, -6, 32713 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 10 ), new Integer( 8 ), new Color( 0xffffff, false ), new Dimension( 1, true ), new Dimension( 0, false )} );
		StyleSheet.live_contentfocusedStyle = new Style( "live_contentfocused", 0, null, null, new short[]{ -12, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 3, true )} );
		StyleSheet.textfieldsymbollistfocusedStyle = new Style( "textfieldsymbollistfocused", 0x3, null, new BottomBorder( 0xaa0000, 1), new short[]{ -14, -17, -15, 209, 32713, -6 } , new Object[]{ new Integer( 1 ), new Color( 0x000000, false ), new Integer( 0 ), Style.FALSE, new Dimension( 0, false ), new Dimension( 2, false )} );
		// tickerpressedStyle and tickerfocusedStyle both use bdr_tickerBorder, the border
		// tickerStyle also uses, and differ only in background.
		StyleSheet.tickerpressedStyle = new Style( "tickerpressed", 0, StyleSheet.bg_item_pressedBackground, StyleSheet.bdr_tickerBorder, new short[]{ -14, -17, -15, 35, -6, 32713 } , new Object[]{ new Integer( 1 ), new Color( 0xffffff, false ), new Integer( 8 ), new Integer( 1 ), new Dimension( 2, false ), new Dimension( 0, false )} );
		StyleSheet.calendardaypressedStyle = new Style( "calendardaypressed", 0x2, StyleSheet.bg_item_pressedBackground, null, new short[]{ 32713, -4, -10, -6, -17, -15, 226 } , new Object[]{ new Dimension( 0, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 13, true )} );
		StyleSheet.live_entryfocusedStyle = new Style( "live_entryfocused", 0, null, null, new short[]{ 4, 381, -5, 32713, 359, 470, -6 } , new Object[]{ new Integer( 2 ), Style.TRUE, new Dimension( 3, true ), new Dimension( 0, false ), Style.TRUE, Style.TRUE, new Dimension( 0, false )} );
		StyleSheet.bookmark_pressedStyle = new Style( "bookmark_pressed", 0x800, StyleSheet.bg_item_pressedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ 359, -17, -15, -12, -6, 32713 } , new Object[]{ Style.TRUE, new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		// buttonlandscapeStyle and plan_start_buttonlandscapeStyle both store this under key 1,
		// with button_pressed_landscapeStyle under 292.
		StyleSheet.button_focused_landscapeStyle = new Style( "button_focused_landscape", 0x803, new LayerBackground( new Background[]{ StyleSheet.bg_button_fill_focusedBackground, StyleSheet.bg_button_inner_focusedBackground, StyleSheet.bg_button_outerBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ -17, -15, 32713, -7, -6, -8 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 3, true )} );
		// plan_progress_titleStyle in initStyles2 shares this int, 0xa00, and links this style
		// under key 1.
		StyleSheet.plan_progress_titlefocusedStyle = new Style( "plan_progress_titlefocused", 0xa00, null, null, new short[]{ -17, -15, 32713, -6} , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.live_entry_textfocusedStyle = new Style( "live_entry_textfocused", 0x800, StyleSheet.bg_item_focusedBackground, null, new short[]{ -14, -17, -15, -12, -6, 32713 } , new Object[]{ new Integer( 1 ), new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.tickerfocusedStyle = new Style( "tickerfocused", 0, StyleSheet.bg_item_focusedBackground, StyleSheet.bdr_tickerBorder, new short[]{ -14, -17, -15, 35, -6, 32713 } , new Object[]{ new Integer( 1 ), new Color( 0xffffff, false ), new Integer( 8 ), new Integer( 1 ), new Dimension( 2, false ), new Dimension( 0, false )} );
		// Private SimpleBackground plus the 209/Style.FALSE pair. browserchoicegrouppopupStyle
		// links it under key 1.
		StyleSheet.browserchoicegrouppopupfocusedStyle = new Style( "browserchoicegrouppopupfocused", 0, new SimpleBackground( new Color( 0xc0c0c0, false ) ) , null, new short[]{ 209} , new Object[]{ Style.FALSE} );
		StyleSheet.options_reader_text_medium_pressedStyle = new Style( "options_reader_text_medium_pressed", 0x800, StyleSheet.bg_item_pressedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, -12, -6, 32713 } , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		// Needs itemfocusedStyle from the top of this pass. The screen styles (reader_screen,
		// alert, about_logo, base_screen, splash_screen, loading_screen, about_screen,
		// dashboardscreen) store this style under key 316 or 317, so it must exist before them.
		StyleSheet.itemStyle = new Style( "item", 0, null, null, new short[]{ 32713, -6, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// calendarfocusedStyle and calendarStyle both store this under key 480, next to
		// calendardayinactiveStyle under 407.
		StyleSheet.calendardayinvalidStyle = new Style( "calendardayinvalid", 0x2, null, null, new short[]{ -17, -15, 32713, -4, 226, -6, 1} , new Object[]{ new Color( 0x666666, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 1, false ), new Dimension( 13, true ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Chain example: label_landscapeStyle stores this under 397, and this style holds
		// itemfocusedStyle under key 1. Both targets must exist before the line that names them,
		// and this ordering provides that.
		StyleSheet.labellandscapeStyle = new Style( "labellandscape", 0xa00, StyleSheet.bg_labelBackground, null, new short[]{ -12, -6, -17, -15, 32713, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Same arguments as labelStyle further down, including key 397 pointing at
		// labellandscapeStyle, but a separate object. textfieldlandscapeStyle and
		// textfieldlandscapefocusedStyle store this one under key 3.
		StyleSheet.label_landscapeStyle = new Style( "label_landscape", 0xa00, StyleSheet.bg_labelBackground, null, new short[]{ -12, -6, -17, -15, 397, 32713, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0xffffff, false ), new Integer( 0 ), StyleSheet.labellandscapeStyle, new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// The three command pressed styles pass identical arguments except their name and int:
		// 0x1, 0x3 or 0x2. The matching unfocused command styles in initStyles2 use the same ints.
		StyleSheet.leftcommandpressedStyle = new Style( "leftcommandpressed", 0x1, StyleSheet.bg_item_pressedBackground, null, new short[]{ -17, -15, -10, -7, -6, -8, -9, 369, 32713, 1} , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 2, true ), new Dimension( 4, true ), new Dimension( 0, false ), new Dimension( 4, true ), new Dimension( 2, true ), new Integer( 1 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.middlecommandpressedStyle = new Style( "middlecommandpressed", 0x3, StyleSheet.bg_item_pressedBackground, null, new short[]{ -17, -15, -10, -7, -6, -8, -9, 369, 32713, 1} , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 2, true ), new Dimension( 4, true ), new Dimension( 0, false ), new Dimension( 4, true ), new Dimension( 2, true ), new Integer( 1 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.rightcommandpressedStyle = new Style( "rightcommandpressed", 0x2, StyleSheet.bg_item_pressedBackground, null, new short[]{ -17, -15, -10, -7, -6, -8, -9, 369, 32713, 1} , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 2, true ), new Dimension( 4, true ), new Dimension( 0, false ), new Dimension( 4, true ), new Dimension( 2, true ), new Integer( 1 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Unlike checkboxStyle, this has no key 397 and links the landscape state styles.
		// checkboxStyle stores it under 397.
		StyleSheet.checkboxlandscapeStyle = new Style( "checkboxlandscape", 0x830, null, StyleSheet.bdr_list_itemBorder, new short[]{ 1, 292, 9, 10, 421, -12, -6, -17, -15, 32713} , new Object[]{ StyleSheet.checkbox_focused_landscapeStyle, StyleSheet.checkbox_pressed_landscapeStyle, "/checked_mid.png", "/unchecked_mid.png", new Integer( 1 ), new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 0, false )} );
		// Pairs -17 with Color 0x666666 where checkboxlandscapeStyle uses 0x000000. It links the
		// non-landscape checkbox state styles.
		StyleSheet.checkbox_disabledlandscapeStyle = new Style( "checkbox_disabledlandscape", 0x830, null, StyleSheet.bdr_list_itemBorder, new short[]{ 9, 10, -17, -15, 421, 1, 292, -12, -6, 32713} , new Object[]{ "/checked_mid.png", "/unchecked_mid.png", new Color( 0x666666, false ), new Integer( 0 ), new Integer( 1 ), StyleSheet.checkbox_focusedStyle, StyleSheet.checkbox_pressedStyle, new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		StyleSheet.plan_list_item_label_landscapeStyle = new Style( "plan_list_item_label_landscape", 0xa00, null, null, new short[]{ -7, -6, -8, -9, -17, -15, 32713, 1} , new Object[]{ new Dimension( 3, true ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.plan_list_item_labelStyle = new Style( "plan_list_item_label", 0xa00, null, null, new short[]{ -7, -6, -8, -9, -17, -15, 32713, 1} , new Object[]{ new Dimension( 3, true ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// The text field layers bg_field_fillBackground, bg_field_innerBackground and
		// bg_field_outerBackground with Dimensions 2, 1 and 0. textfieldfocusedStyle swaps the
		// inner and outer layers for the _focused versions.
		StyleSheet.textfieldlandscapefocusedStyle = new Style( "textfieldlandscapefocused", 0x800, new LayerBackground( new Background[]{ StyleSheet.bg_field_fillBackground, StyleSheet.bg_field_innerBackground, StyleSheet.bg_field_outerBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ 3, 32713, -10, -7, -6, -8, -9, -17, -15} , new Object[]{ StyleSheet.label_landscapeStyle, new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 0, false ), new Dimension( 2, true ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 )} );
		StyleSheet.button_disabledlandscapeStyle = new Style( "button_disabledlandscape", 0x803, new LayerBackground( new Background[]{ StyleSheet.bg_button_fillBackground, StyleSheet.bg_button_innerBackground, StyleSheet.bg_button_outerBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ -17, -15, 32713, -7, -6, -8, 1, 292} , new Object[]{ new Color( 0x666666, false ), new Integer( 0 ), new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 3, true ), StyleSheet.button_focusedStyle, StyleSheet.button_pressedStyle} );
		// Built before calendardayinactiveStyle, which stores it under key 1. Its own key 292
		// points to calendardaypressedStyle, assigned earlier in this pass.
		StyleSheet.calendardayinactivefocusedStyle = new Style( "calendardayinactivefocused", 0x2, new SimpleBackground( new Color( 0xfffacd, false ) ) , null, new short[]{ 32713, -4, -10, -6, -17, -15, 226, 292} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 13, true ), StyleSheet.calendardaypressedStyle} );
		// dashboard_table_hover and dashboard_table_hover_landscape have identical arguments apart
		// from the name. dashboard_tableStyle and dashboard_tablelandscapeStyle link them under
		// key 1, and all four pass int 0x2830.
		StyleSheet.dashboard_table_hoverStyle = new Style( "dashboard_table_hover", 0x2830, null, null, new short[]{ 32713, -6, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// plan_list_item_label_focused, _pressed, _focused_landscape and _pressed_landscape carry
		// identical arguments apart from their names. The plan_list_item state styles each link
		// one of them under key 3.
		StyleSheet.plan_list_item_label_focusedStyle = new Style( "plan_list_item_label_focused", 0xa00, null, null, new short[]{ -17, -15, -7, -6, -8, -9, 32713, 1} , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 3, true ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 3, true ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Links label_landscapeStyle under key 3 and textfieldlandscapefocusedStyle under key 1,
		// both assigned above. textfieldStyle in initStyles2 reaches this one under 397.
		StyleSheet.textfieldlandscapeStyle = new Style( "textfieldlandscape", 0x800, new LayerBackground( new Background[]{ StyleSheet.bg_field_fillBackground, StyleSheet.bg_field_innerBackground, StyleSheet.bg_field_outerBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ 3, 1, 32713, -10, -7, -6, -8, -9, -17, -15} , new Object[]{ StyleSheet.label_landscapeStyle, StyleSheet.textfieldlandscapefocusedStyle, new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 0, false ), new Dimension( 2, true ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 )} );
		StyleSheet.buttonlandscapeStyle = new Style( "buttonlandscape", 0x803, new LayerBackground( new Background[]{ StyleSheet.bg_button_fillBackground, StyleSheet.bg_button_innerBackground, StyleSheet.bg_button_outerBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ 1, 292, 32713, -7, -6, -8, -17, -15} , new Object[]{ StyleSheet.button_focused_landscapeStyle, StyleSheet.button_pressed_landscapeStyle, new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 )} );
		// Key 3 points to plan_list_item_label_focusedStyle and key 132 holds Style.TRUE. The
		// landscape and pressed variants of plan_list_item swap only the background and the label
		// style under key 3.
		StyleSheet.plan_list_itemfocusedStyle = new Style( "plan_list_itemfocused", 0x800, StyleSheet.bg_item_focusedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, 3, -10, -7, -8, 132} , new Object[]{ new Color( 0xffffff, false ), new Integer( 8 ), StyleSheet.plan_list_item_label_focusedStyle, new Dimension( 3, true ), new Dimension( 3, true ), new Dimension( 3, true ), Style.TRUE} );
		// Has its own fill and inner layers with the common outer layer. For states it reuses the
		// landscape button styles rather than any plan_start_ state style.
		StyleSheet.plan_start_buttonlandscapeStyle = new Style( "plan_start_buttonlandscape", 0x803, new LayerBackground( new Background[]{ StyleSheet.bg_plan_start_button_fillBackground, StyleSheet.bg_plan_start_button_innerBackground, StyleSheet.bg_button_outerBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ 1, 292, 32713, -7, -6, -8, -17, -15} , new Object[]{ StyleSheet.button_focused_landscapeStyle, StyleSheet.button_pressed_landscapeStyle, new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 )} );
		// logoStyle in initStyles2 stores this under 397. The image path "/logo.mid.png" also
		// appears in logoStyle and about_logoStyle.
		StyleSheet.logolandscapeStyle = new Style( "logolandscape", 0x3, null, null, new short[]{ -6, 6, 32713, 1} , new Object[]{ new Dimension( 2, true ), "/logo.mid.png", new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// list_item, plan_progress, note, search_result and the three options_reader_text_ sizes
		// each store this style under 397, so a change here reaches all of them.
		StyleSheet.list_itemlandscapeStyle = new Style( "list_itemlandscape", 0x800, null, StyleSheet.bdr_list_itemBorder, new short[]{ 1, 292, -12, -6, -17, -15, 32713} , new Object[]{ StyleSheet.list_item_focused_landscapeStyle, StyleSheet.list_item_pressed_landscapeStyle, new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 0, false )} );
		StyleSheet.plan_list_item_label_pressed_landscapeStyle = new Style( "plan_list_item_label_pressed_landscape", 0xa00, null, null, new short[]{ -17, -15, -7, -6, -8, -9, 32713, 1} , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 3, true ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 3, true ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// spacerStyle stores this under 397. Both pair key 144 with Dimension(5, true).
		StyleSheet.spacerlandscapeStyle = new Style( "spacerlandscape", 0, null, null, new short[]{ 144, 32713, -6, 1} , new Object[]{ new Dimension( 5, true ), new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Arguments are identical to popup_textStyle apart from the name. textStyle,
		// about_versionStyle and about_textStyle each store this one under 397.
		StyleSheet.textlandscapeStyle = new Style( "textlandscape", 0, null, null, new short[]{ -12, -6, -17, -15, 32713, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Links its landscape focused and pressed containers from the first pass.
		// dashboard_table_item_containerStyle in initStyles2 links this under 397.
		StyleSheet.dashboard_table_item_containerlandscapeStyle = new Style( "dashboard_table_item_containerlandscape", 0x33, null, null, new short[]{ 32713, -17, -15, 359, 7, 1, 292, -6} , new Object[]{ new Dimension( 2, false ), new Color( 0x000000, false ), new Integer( 0 ), Style.TRUE, new Integer( 2 ), StyleSheet.dashboard_table_item_containerlandscapefocusedStyle, StyleSheet.dashboard_table_item_containerlandscapepressedStyle, new Dimension( 0, false )} );
		StyleSheet.plan_list_item_label_pressedStyle = new Style( "plan_list_item_label_pressed", 0xa00, null, null, new short[]{ -17, -15, -7, -6, -8, -9, 32713, 1} , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 3, true ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 3, true ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.plan_list_item_label_focused_landscapeStyle = new Style( "plan_list_item_label_focused_landscape", 0xa00, null, null, new short[]{ -17, -15, -7, -6, -8, -9, 32713, 1} , new Object[]{ new Color( 0xffffff, false ), new Integer( 0 ), new Dimension( 3, true ), new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 3, true ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// plan_preview_subscriptionStyle stores this under key 3. It pairs -15 with Integer 8 and
		// -17 with a Color distinct from the parent's.
		StyleSheet.plan_preview_subscription_labelStyle = new Style( "plan_preview_subscription_label", 0, null, null, new short[]{ -6, -9, -17, -15, 32713, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Color( 0x666666, false ), new Integer( 8 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.dashboard_table_hover_landscapeStyle = new Style( "dashboard_table_hover_landscape", 0x2830, null, null, new short[]{ 32713, -6, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.plan_list_itempressedStyle = new Style( "plan_list_itempressed", 0x800, StyleSheet.bg_item_pressedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, 3, -10, -7, -8, 132} , new Object[]{ new Color( 0xffffff, false ), new Integer( 8 ), StyleSheet.plan_list_item_label_pressedStyle, new Dimension( 3, true ), new Dimension( 3, true ), new Dimension( 3, true ), Style.TRUE} );
		// Links calendardayinactivefocusedStyle under key 1 and calendardaypressedStyle under 292,
		// both already assigned.
		StyleSheet.calendardayinactiveStyle = new Style( "calendardayinactive", 0x2, new SimpleBackground( new Color( 0xfffacd, false ) ) , null, new short[]{ 1, 32713, -4, -10, -6, -17, -15, 226, 292} , new Object[]{ StyleSheet.calendardayinactivefocusedStyle, new Dimension( 0, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 13, true ), StyleSheet.calendardaypressedStyle} );
		// A separate object with the same arguments as label_landscapeStyle. textfieldStyle and
		// textfieldfocusedStyle store this one under key 3, while the landscape text fields use
		// label_landscapeStyle.
		StyleSheet.labelStyle = new Style( "label", 0xa00, StyleSheet.bg_labelBackground, null, new short[]{ -12, -6, -17, -15, 397, 32713, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0xffffff, false ), new Integer( 0 ), StyleSheet.labellandscapeStyle, new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.plan_list_itemlandscapefocusedStyle = new Style( "plan_list_itemlandscapefocused", 0x800, StyleSheet.bg_item_focusedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, 3, -10, -7, -8, 132} , new Object[]{ new Color( 0xffffff, false ), new Integer( 8 ), StyleSheet.plan_list_item_label_focused_landscapeStyle, new Dimension( 3, true ), new Dimension( 3, true ), new Dimension( 3, true ), Style.TRUE} );
		// Needs calendarmonthStyle from the first pass plus calendardayinvalidStyle and
		// calendardayinactiveStyle from this pass, stored under keys 3, 480 and 407. calendarStyle
		// stores this one under key 1.
		StyleSheet.calendarfocusedStyle = new Style( "calendarfocused", 0x2800, null, null, new short[]{ 3, 480, 407, 32713, -6} , new Object[]{ StyleSheet.calendarmonthStyle, StyleSheet.calendardayinvalidStyle, StyleSheet.calendardayinactiveStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.plan_list_itemlandscapepressedStyle = new Style( "plan_list_itemlandscapepressed", 0x800, StyleSheet.bg_item_pressedBackground, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, 3, -10, -7, -8, 132} , new Object[]{ new Color( 0xffffff, false ), new Integer( 8 ), StyleSheet.plan_list_item_label_pressed_landscapeStyle, new Dimension( 3, true ), new Dimension( 3, true ), new Dimension( 3, true ), Style.TRUE} );
		// The inner and outer layers are the _focused field backgrounds. Key 3 points to
		// labelStyle, assigned just above.
		StyleSheet.textfieldfocusedStyle = new Style( "textfieldfocused", 0x800, new LayerBackground( new Background[]{ StyleSheet.bg_field_fillBackground, StyleSheet.bg_field_inner_focusedBackground, StyleSheet.bg_field_outer_focusedBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ 32713, -10, -7, -6, -8, -9, -17, -15, 3} , new Object[]{ new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 0, false ), new Dimension( 2, true ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.labelStyle} );
		// Only the hover link plus two Dimension(0, false) pairs. dashboard_tableStyle stores this
		// under 397.
		StyleSheet.dashboard_tablelandscapeStyle = new Style( "dashboard_tablelandscape", 0x2830, null, null, new short[]{ 1, 32713, -6} , new Object[]{ StyleSheet.dashboard_table_hover_landscapeStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Links the plan_list_item landscape label and both landscape state styles.
		// plan_list_itemStyle stores this under 397.
		StyleSheet.plan_list_itemlandscapeStyle = new Style( "plan_list_itemlandscape", 0x800, null, StyleSheet.bdr_list_itemBorder, new short[]{ 3, 1, 292, -10, -7, -8, -17, -15, 132} , new Object[]{ StyleSheet.plan_list_item_label_landscapeStyle, StyleSheet.plan_list_itemlandscapefocusedStyle, StyleSheet.plan_list_itemlandscapepressedStyle, new Dimension( 3, true ), new Dimension( 3, true ), new Dimension( 3, true ), new Color( 0x666666, false ), new Integer( 8 ), Style.TRUE} );
		// Shares bg_menubarBackground with menubarStyle but uses bdr_titleBorder, where
		// menubarStyle uses bdr_menubarBorder.
		StyleSheet.logo_containerStyle = new Style( "logo_container", 0x803, StyleSheet.bg_menubarBackground, StyleSheet.bdr_titleBorder, new short[]{ 32713, -6, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Links live_content_linkfocusedStyle from the first pass under key 1. Key -14 holds
		// Integer 4 here.
		StyleSheet.live_content_linkStyle = new Style( "live_content_link", 0, null, null, new short[]{ 32713, -4, -14, -17, -15, 1, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Integer( 4 ), new Color( 0x0000ff, false ), new Integer( 0 ), StyleSheet.live_content_linkfocusedStyle, new Dimension( 0, false )} );
		// Links search_result_textlandscapeStyle under 397 and search_result_textfocusedStyle
		// under key 1, both from the first pass.
		StyleSheet.search_result_textStyle = new Style( "search_result_text", 0, null, null, new short[]{ 32713, -4, -17, -15, 397, 1, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.search_result_textlandscapeStyle, StyleSheet.search_result_textfocusedStyle, new Dimension( 0, false )} );
		// Creates one new ImagesGaugeView under key 39, held by this style. Key 367 gets a single
		// comma-separated String listing twelve names, loader.0.png through loader.11.png, and key
		// 368 gets Integer 100. The String is stored as written; nothing here splits it.
		StyleSheet.loading_gaugeStyle = new Style( "loading_gauge", 0, null, null, new short[]{ 39, 368, 367, 32713, -6, 1} , new Object[]{ new ImagesGaugeView(), new Integer( 100 ), "loader.0.png, loader.1.png, loader.2.png, loader.3.png, loader.4.png, loader.5.png, loader.6.png, loader.7.png, loader.8.png, loader.9.png, loader.10.png, loader.11.png", new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// The background color is written 0xFFFFFF; Java hex literals ignore case, so it equals
		// the 0xffffff used elsewhere.
		StyleSheet.browserchoicegrouppopupStyle = new Style( "browserchoicegrouppopup", 0, new SimpleBackground( new Color( 0xFFFFFF, false ) ) , null, new short[]{ 209, 1} , new Object[]{ Style.FALSE, StyleSheet.browserchoicegrouppopupfocusedStyle} );
		// Unlike reader_text_medium and reader_text_large, this adds key -17 with a Color and key
		// 383 with Style.TRUE.
		StyleSheet.reader_text_smallStyle = new Style( "reader_text_small", 0, null, null, new short[]{ -17, -15, 383, 1, 292, 32713, -6} , new Object[]{ new Color( 0x000000, false ), new Integer( 8 ), Style.TRUE, StyleSheet.reader_text_smallfocusedStyle, StyleSheet.reader_text_smallpressedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.helpStyle = new Style( "help", 0, null, null, new short[]{ 369, -17, -15, 32713, -6, 1} , new Object[]{ new Integer( 1 ), new Color( 0x666666, false ), new Integer( 0 ), new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Links tickerfocusedStyle and tickerpressedStyle. All three styles use bdr_tickerBorder.
		StyleSheet.tickerStyle = new Style( "ticker", 0, null, StyleSheet.bdr_tickerBorder, new short[]{ 35, -6, -14, -17, -15, 1, 292, 32713} , new Object[]{ new Integer( 1 ), new Dimension( 2, false ), new Integer( 1 ), new Color( 0x000000, false ), new Integer( 8 ), StyleSheet.tickerfocusedStyle, StyleSheet.tickerpressedStyle, new Dimension( 0, false )} );
		// Key 3 points to plan_preview_subscription_labelStyle, assigned earlier in this pass.
		StyleSheet.plan_preview_subscriptionStyle = new Style( "plan_preview_subscription", 0, null, null, new short[]{ -11, -6, -9, -17, -15, 3, 32713, 1} , new Object[]{ new Dimension( 2, true ), new Dimension( 0, false ), new Dimension( 1, true ), new Color( 0x000000, false ), new Integer( 8 ), StyleSheet.plan_preview_subscription_labelStyle, new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Links button_focusedStyle and button_pressedStyle under keys 1 and 292, and
		// buttonlandscapeStyle under 397.
		StyleSheet.buttonStyle = new Style( "button", 0x803, new LayerBackground( new Background[]{ StyleSheet.bg_button_fillBackground, StyleSheet.bg_button_innerBackground, StyleSheet.bg_button_outerBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ 32713, -7, -6, -8, -17, -15, 1, 292, 397} , new Object[]{ new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.button_focusedStyle, StyleSheet.button_pressedStyle, StyleSheet.buttonlandscapeStyle} );
		// The only style here with int 0x400. Key 369 holds Integer 1.
		StyleSheet.title_textStyle = new Style( "title_text", 0x400, null, null, new short[]{ -14, -17, -15, 369, 32713, -6, 1} , new Object[]{ new Integer( 1 ), new Color( 0xffffff, false ), new Integer( 0 ), new Integer( 1 ), new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Differs from about_textStyle only in key order and in -15, 8 here and 0 there. Both link
		// textlandscapeStyle under 397.
		StyleSheet.about_versionStyle = new Style( "about_version", 0x800, null, null, new short[]{ -17, -15, 388, -12, -6, 397, 32713, 1} , new Object[]{ new Color( 0x000000, false ), new Integer( 8 ), new Integer( 3 ), new Dimension( 0, false ), new Dimension( 3, true ), StyleSheet.textlandscapeStyle, new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.checkbox_disabledStyle = new Style( "checkbox_disabled", 0x830, null, StyleSheet.bdr_list_itemBorder, new short[]{ 9, 10, -17, -15, 397, 421, 1, 292, -12, -6, 32713} , new Object[]{ "/checked_mid.png", "/unchecked_mid.png", new Color( 0x666666, false ), new Integer( 0 ), StyleSheet.checkbox_disabledlandscapeStyle, new Integer( 1 ), StyleSheet.checkbox_focusedStyle, StyleSheet.checkbox_pressedStyle, new Dimension( 0, false ), new Dimension( 3, true ), new Dimension( 0, false )} );
		// Uses bdr_gaugeBorder, shared with plan_preview_progressStyle and
		// plan_progress_info_progressStyle.
		StyleSheet.live_content_poll_result_percentageStyle = new Style( "live_content_poll_result_percentage", 0x800, null, StyleSheet.bdr_gaugeBorder, new short[]{ -4, -15, 25, 18, 21, 1} , new Object[]{ new Dimension( 1, true ), new Integer( 8 ), Style.FALSE, new Color( 0x78ac48, false ), new Integer( 1 ), StyleSheet.live_content_poll_result_percentagefocusedStyle} );
		// Same pairs as live_entryfocusedStyle plus key 1 linking to it.
		StyleSheet.live_entryStyle = new Style( "live_entry", 0, null, null, new short[]{ 4, 381, -5, 32713, 359, 470, 1, -6} , new Object[]{ new Integer( 2 ), Style.TRUE, new Dimension( 3, true ), new Dimension( 0, false ), Style.TRUE, Style.TRUE, StyleSheet.live_entryfocusedStyle, new Dimension( 0, false )} );
		// Links plan_progress_info_textfocusedStyle, the same focus style
		// plan_progress_info_textStyle links in initStyles2.
		StyleSheet.plan_preview_progress_textStyle = new Style( "plan_preview_progress_text", 0, null, null, new short[]{ 32713, -4, -17, -15, 1, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Color( 0x666666, false ), new Integer( 8 ), StyleSheet.plan_progress_info_textfocusedStyle, new Dimension( 0, false )} );
		// Creates one new TextContainerView under key 39. itemStyle goes under both 316 and 317.
		StyleSheet.reader_screenStyle = new Style( "reader_screen", 0, new SimpleBackground( new Color( 0xffffff, false ) ) , null, new short[]{ 39, 316, 317, 32713, -6, 1} , new Object[]{ new TextContainerView(), StyleSheet.itemStyle, StyleSheet.itemStyle, new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Ten pairs. Keys 1, 292 and 397 link bookmark_focused, bookmark_pressed and
		// bookmarklandscape.
		StyleSheet.bookmarkStyle = new Style( "bookmark", 0x800, null, StyleSheet.bdr_list_itemBorder, new short[]{ 4, 381, 359, 32713, -6, 1, 292, 397, -17, -15} , new Object[]{ new Integer( 2 ), Style.TRUE, Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.bookmark_focusedStyle, StyleSheet.bookmark_pressedStyle, StyleSheet.bookmarklandscapeStyle, new Color( 0x000000, false ), new Integer( 0 )} );
		// Int 0x1020 with key 116 Style.TRUE. itemStyle goes under 316 and 317, like the screen
		// styles.
		StyleSheet.alertStyle = new Style( "alert", 0x1020, new SimpleBackground( new Color( 0xffffff, false ) ) , null, new short[]{ 32713, -12, -6, 116, 316, 317, 1} , new Object[]{ new Dimension( 1, true ), new Dimension( 0, false ), new Dimension( 3, true ), Style.TRUE, StyleSheet.itemStyle, StyleSheet.itemStyle, StyleSheet.itemfocusedStyle} );
		// Links menufocusedStyle from the first pass under key 1 and shares bdr_menuBorder with
		// it.
		StyleSheet.menuStyle = new Style( "menu", 0, new SimpleBackground( new Color( 0x3a3a39, false ) ) , StyleSheet.bdr_menuBorder, new short[]{ 58, 59, 32713, 1, -6} , new Object[]{ new Dimension( 60, true ), new Dimension( 80, true ), new Dimension( 1, true ), StyleSheet.menufocusedStyle, new Dimension( 0, false )} );
		// Pairs key 226 with Dimension(100, true). Key 1 links
		// plan_progress_info_progressfocusedStyle.
		StyleSheet.plan_preview_progressStyle = new Style( "plan_preview_progress", 0x800, null, StyleSheet.bdr_gaugeBorder, new short[]{ 32713, -4, 226, -15, 25, 18, 21, 1, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Dimension( 100, true ), new Integer( 8 ), Style.FALSE, new Color( 0x78ac48, false ), new Integer( 1 ), StyleSheet.plan_progress_info_progressfocusedStyle, new Dimension( 0, false )} );
		StyleSheet.live_content_textStyle = new Style( "live_content_text", 0, null, null, new short[]{ 32713, -4, -17, -15, -6, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.note_titleStyle = new Style( "note_title", 0x800, null, null, new short[]{ 369, -14, -17, -15, 1, 32713, -6} , new Object[]{ new Integer( 1 ), new Integer( 1 ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.note_titlefocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.bookmark_textStyle = new Style( "bookmark_text", 0, null, null, new short[]{ 32713, -4, 369, -17, -15, 1, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Integer( 1 ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.bookmark_textfocusedStyle, new Dimension( 0, false )} );
		StyleSheet.note_textStyle = new Style( "note_text", 0, null, null, new short[]{ 32713, -4, 369, -17, -15, 1, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Integer( 1 ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.note_textfocusedStyle, new Dimension( 0, false )} );
		// Uses bg_reader_entry_selectedBackground. Its state styles use the _selected_focused one.
		StyleSheet.reader_text_medium_selectedStyle = new Style( "reader_text_medium_selected", 0, StyleSheet.bg_reader_entry_selectedBackground, null, new short[]{ -17, -15, 1, 292, 383, 32713, -6} , new Object[]{ new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.reader_text_medium_selectedfocusedStyle, StyleSheet.reader_text_medium_selectedpressedStyle, Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Unlike the other dashboard menu items, this links menuitemfocusedStyle and
		// menuitempressedStyle rather than its own states. Key 6 holds "/exit_small.png".
		StyleSheet.dashboard_exit_itemStyle = new Style( "dashboard_exit_item", 0x801, StyleSheet.bg_menuBackground, null, new short[]{ 6, -6, -17, -15, 149, 148, 147, 1, 292, 32713} , new Object[]{ "/exit_small.png", new Dimension( 1, true ), new Color( 0xcccccc, false ), new Integer( 0 ), new Integer( 10 ), new Integer( 8 ), new Color( 0x000000, false ), StyleSheet.menuitemfocusedStyle, StyleSheet.menuitempressedStyle, new Dimension( 0, false )} );
		// Links textfieldsymbollistfocusedStyle under key 1. Key 32713 holds Dimension(1, false).
		StyleSheet.textfieldsymbolitemStyle = new Style( "textfieldsymbolitem", 0x3, null, null, new short[]{ -14, -17, -15, 209, 32713, -6, 1} , new Object[]{ new Integer( 1 ), new Color( 0x808080, false ), new Integer( 0 ), Style.FALSE, new Dimension( 1, false ), new Dimension( 2, false ), StyleSheet.textfieldsymbollistfocusedStyle} );
		StyleSheet.bookmark_titleStyle = new Style( "bookmark_title", 0x800, null, null, new short[]{ 369, -14, -17, -15, 1, 32713, -6} , new Object[]{ new Integer( 1 ), new Integer( 1 ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.bookmark_titlefocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		// The path under key 6 is repeated in its focused and pressed styles. Those two are stored
		// under keys 1 and 292.
		StyleSheet.dashboard_about_itemStyle = new Style( "dashboard_about_item", 0x801, StyleSheet.bg_menuBackground, null, new short[]{ 6, 1, 292, -6, -17, -15, 149, 148, 147, 32713} , new Object[]{ "/icon-about-16x16-white.png", StyleSheet.dashboard_about_itemfocusedStyle, StyleSheet.dashboard_about_itempressedStyle, new Dimension( 1, true ), new Color( 0xcccccc, false ), new Integer( 0 ), new Integer( 10 ), new Integer( 8 ), new Color( 0x000000, false ), new Dimension( 0, false )} );
		// Key 6 holds "/logo.mid.png", and 316 and 317 both hold itemStyle.
		StyleSheet.about_logoStyle = new Style( "about_logo", 0, new SimpleBackground( new Color( 0xffffff, false ) ) , null, new short[]{ -6, 6, 316, 317, 32713, 1} , new Object[]{ new Dimension( 5, true ), "/logo.mid.png", StyleSheet.itemStyle, StyleSheet.itemStyle, new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Links calendardayfocusedStyle and calendardaypressedStyle under keys 1 and 292.
		StyleSheet.calendardayStyle = new Style( "calendarday", 0x2, new SimpleBackground( new Color( 0xfffacd, false ) ) , null, new short[]{ 32713, -4, -10, -6, -17, -15, 226, 1, 292} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 13, true ), StyleSheet.calendardayfocusedStyle, StyleSheet.calendardaypressedStyle} );
		StyleSheet.note_headerStyle = new Style( "note_header", 0, null, null, new short[]{ -12, -6, 359, 4, 1, 32713} , new Object[]{ new Dimension( 0, false ), new Dimension( 0, false ), Style.TRUE, new Integer( 2 ), StyleSheet.note_headerfocusedStyle, new Dimension( 0, false )} );
		// Links plan_progress_focusedStyle and plan_progress_pressedStyle, and
		// list_itemlandscapeStyle under 397.
		StyleSheet.plan_progressStyle = new Style( "plan_progress", 0x800, null, StyleSheet.bdr_list_itemBorder, new short[]{ 359, 1, 292, -12, -6, -17, -15, 397, 32713} , new Object[]{ Style.TRUE, StyleSheet.plan_progress_focusedStyle, StyleSheet.plan_progress_pressedStyle, new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.list_itemlandscapeStyle, new Dimension( 0, false )} );
		// Carries only key -15, Integer 16, plus links and Dimensions; there is no -17 or 383
		// pair.
		StyleSheet.reader_text_largeStyle = new Style( "reader_text_large", 0, null, null, new short[]{ -15, 1, 292, 32713, -6} , new Object[]{ new Integer( 16 ), StyleSheet.reader_text_largefocusedStyle, StyleSheet.reader_text_largepressedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Pairs key 226 with Dimension(20, true), matching its focused style.
		StyleSheet.plan_progress_info_progressStyle = new Style( "plan_progress_info_progress", 0x800, null, StyleSheet.bdr_gaugeBorder, new short[]{ -15, 25, 18, 21, 226, 1, 32713, -6} , new Object[]{ new Integer( 8 ), Style.FALSE, new Color( 0x78ac48, false ), new Integer( 1 ), new Dimension( 20, true ), StyleSheet.plan_progress_info_progressfocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Links the medium focused and pressed styles and list_itemlandscapeStyle under 397.
		StyleSheet.options_reader_text_mediumStyle = new Style( "options_reader_text_medium", 0x800, null, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, 1, 292, -12, -6, 397, 32713} , new Object[]{ new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.options_reader_text_medium_focusedStyle, StyleSheet.options_reader_text_medium_pressedStyle, new Dimension( 0, false ), new Dimension( 3, true ), StyleSheet.list_itemlandscapeStyle, new Dimension( 0, false )} );
		// Same pairs as plan_progress_info_listfocusedStyle plus key 1 linking to it.
		StyleSheet.plan_progress_info_listStyle = new Style( "plan_progress_info_list", 0x800, null, null, new short[]{ -11, -6, -9, 4, 359, 1, 32713} , new Object[]{ new Dimension( 2, true ), new Dimension( 0, false ), new Dimension( 1, true ), new Integer( 2 ), Style.TRUE, StyleSheet.plan_progress_info_listfocusedStyle, new Dimension( 0, false )} );
		// Links titlelandscapeStyle under 397 and otherwise matches it.
		StyleSheet.titleStyle = new Style( "title", 0x801, new SimpleBackground( new Color( 0x3a3a39, false ) ) , StyleSheet.bdr_titleBorder, new short[]{ -12, -11, -6, -14, -17, -15, 397} , new Object[]{ new Dimension( 0, false ), new Dimension( 0, false ), new Dimension( 3, true ), new Integer( 1 ), new Color( 0xffffff, false ), new Integer( 0 ), StyleSheet.titlelandscapeStyle} );
		// Arguments are identical to textlandscapeStyle apart from the name.
		StyleSheet.popup_textStyle = new Style( "popup_text", 0, null, null, new short[]{ -12, -6, -17, -15, 32713, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Uses bg_reader_entry_selectedBackground and links the small selected state styles.
		StyleSheet.reader_text_small_selectedStyle = new Style( "reader_text_small_selected", 0, StyleSheet.bg_reader_entry_selectedBackground, null, new short[]{ -17, -15, 1, 292, 383, 32713, -6} , new Object[]{ new Color( 0x000000, false ), new Integer( 8 ), StyleSheet.reader_text_small_selectedfocusedStyle, StyleSheet.reader_text_small_selectedpressedStyle, Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Differs from live_content_textStyle only in the Color value and in -15 (8 versus 0).
		StyleSheet.live_content_noticeStyle = new Style( "live_content_notice", 0, null, null, new short[]{ 32713, -4, -17, -15, -6, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Color( 0x666666, false ), new Integer( 8 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
	}
	/**
	 * Final pass. It builds the styles that link to ones from initStyles1, such as labelStyle and
	 * list_itemlandscapeStyle, and then fills StyleSheet.stylesByName. Because every put comes
	 * after the assignments of all three passes, each put stores a built object, provided
	 * initStyles0 and initStyles1 ran first.
	 */
	protected static final void initStyles2()
	{
		// Links note_focusedStyle, note_pressedStyle and list_itemlandscapeStyle, assigned in
		// earlier passes.
		StyleSheet.noteStyle = new Style( "note", 0x800, null, StyleSheet.bdr_list_itemBorder, new short[]{ 359, 1, 292, -12, -6, -17, -15, 397, 32713} , new Object[]{ Style.TRUE, StyleSheet.note_focusedStyle, StyleSheet.note_pressedStyle, new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.list_itemlandscapeStyle, new Dimension( 0, false )} );
		// Links search_result_referencefocusedStyle under key 1.
		StyleSheet.search_result_referenceStyle = new Style( "search_result_reference", 0, null, null, new short[]{ -17, -15, 1, 32713, -6} , new Object[]{ new Color( 0x666666, false ), new Integer( 8 ), StyleSheet.search_result_referencefocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Links logolandscapeStyle under 397.
		StyleSheet.logoStyle = new Style( "logo", 0x3, null, null, new short[]{ -6, 6, 397, 32713, 1} , new Object[]{ new Dimension( 2, true ), "/logo.mid.png", StyleSheet.logolandscapeStyle, new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Uses its own bdr_note_view_headerBorder and pairs -6 with Dimension(3, true) where
		// note_headerStyle has Dimension(0, false).
		StyleSheet.note_view_headerStyle = new Style( "note_view_header", 0, null, StyleSheet.bdr_note_view_headerBorder, new short[]{ -12, -6, 359, 4, 1, 32713} , new Object[]{ new Dimension( 0, false ), new Dimension( 3, true ), Style.TRUE, new Integer( 2 ), StyleSheet.note_headerfocusedStyle, new Dimension( 0, false )} );
		// Each of the six dashboard item styles puts its own icon path under key 6 and Integer 2
		// under key 7.
		StyleSheet.dashboard_notes_itemStyle = new Style( "dashboard_notes_item", 0x833, null, null, new short[]{ 6, 7, -17, -15, 1, 32713, -6} , new Object[]{ "/icon-notes-3D.png", new Integer( 2 ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.dashboard_table_itemfocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Links button_disabledlandscapeStyle from initStyles1 under 397.
		StyleSheet.button_disabledStyle = new Style( "button_disabled", 0x803, new LayerBackground( new Background[]{ StyleSheet.bg_button_fillBackground, StyleSheet.bg_button_innerBackground, StyleSheet.bg_button_outerBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ -17, -15, 397, 32713, -7, -6, -8, 1, 292} , new Object[]{ new Color( 0x666666, false ), new Integer( 0 ), StyleSheet.button_disabledlandscapeStyle, new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 3, true ), StyleSheet.button_focusedStyle, StyleSheet.button_pressedStyle} );
		// base_screen, splash_screen and loading_screen pass the same pairs; the int is 0 here and
		// 0x2833 for the other two.
		StyleSheet.base_screenStyle = new Style( "base_screen", 0, new SimpleBackground( new Color( 0xffffff, false ) ) , null, new short[]{ 316, 317, 32713, -6, 1} , new Object[]{ StyleSheet.itemStyle, StyleSheet.itemStyle, new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Links button_focusedStyle and button_pressedStyle and plan_start_buttonlandscapeStyle.
		StyleSheet.plan_start_buttonStyle = new Style( "plan_start_button", 0x803, new LayerBackground( new Background[]{ StyleSheet.bg_plan_start_button_fillBackground, StyleSheet.bg_plan_start_button_innerBackground, StyleSheet.bg_button_outerBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ 1, 292, 397, 32713, -7, -6, -8, -17, -15} , new Object[]{ StyleSheet.button_focusedStyle, StyleSheet.button_pressedStyle, StyleSheet.plan_start_buttonlandscapeStyle, new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 )} );
		// Deepest chain in this class: textfield, then textfieldlandscape under 397, then
		// textfieldlandscapefocused under 1, then label_landscape under 3, then labellandscape
		// under 397, then itemfocused under 1.
		StyleSheet.textfieldStyle = new Style( "textfield", 0x800, new LayerBackground( new Background[]{ StyleSheet.bg_field_fillBackground, StyleSheet.bg_field_innerBackground, StyleSheet.bg_field_outerBackground } , new Dimension[]{ new Dimension( 2, false ), new Dimension( 1, false ), new Dimension( 0, false ) }), null, new short[]{ 32713, -10, -7, -6, -8, -9, -17, -15, 3, 397, 1} , new Object[]{ new Dimension( 2, true ), new Dimension( 3, true ), new Dimension( 2, true ), new Dimension( 0, false ), new Dimension( 2, true ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.labelStyle, StyleSheet.textfieldlandscapeStyle, StyleSheet.textfieldfocusedStyle} );
		// Links live_entry_textfocusedStyle and live_entry_textpressedStyle from initStyles1.
		StyleSheet.live_entry_textStyle = new Style( "live_entry_text", 0x800, null, null, new short[]{ -12, -6, -14, -17, -15, 1, 292, 32713} , new Object[]{ new Dimension( 0, false ), new Dimension( 3, true ), new Integer( 1 ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.live_entry_textfocusedStyle, StyleSheet.live_entry_textpressedStyle, new Dimension( 0, false )} );
		// Links plan_progress_focusedStyle and plan_progress_pressedStyle as its state styles.
		StyleSheet.search_resultStyle = new Style( "search_result", 0x800, null, StyleSheet.bdr_list_itemBorder, new short[]{ 359, 1, 292, -12, -6, -17, -15, 397, 32713} , new Object[]{ Style.TRUE, StyleSheet.plan_progress_focusedStyle, StyleSheet.plan_progress_pressedStyle, new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.list_itemlandscapeStyle, new Dimension( 0, false )} );
		// Identical to bookmark_modeStyle except the name and the focused style linked.
		StyleSheet.note_modeStyle = new Style( "note_mode", 0, null, null, new short[]{ 32713, -4, -17, -15, 1, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Color( 0x666666, false ), new Integer( 8 ), StyleSheet.note_modefocusedStyle, new Dimension( 0, false )} );
		// Links list_item_focusedStyle, list_item_pressedStyle and list_itemlandscapeStyle.
		StyleSheet.list_itemStyle = new Style( "list_item", 0x800, null, StyleSheet.bdr_list_itemBorder, new short[]{ -12, -6, -17, -15, 1, 292, 397, 32713} , new Object[]{ new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.list_item_focusedStyle, StyleSheet.list_item_pressedStyle, StyleSheet.list_itemlandscapeStyle, new Dimension( 0, false )} );
		// Lists its keys in an order different from dashboard_search_itemfocusedStyle; each value
		// still sits at its key's index.
		StyleSheet.dashboard_search_itemStyle = new Style( "dashboard_search_item", 0x801, StyleSheet.bg_menuBackground, null, new short[]{ 6, 1, 292, -6, -17, -15, 149, 148, 147, 32713} , new Object[]{ "/icon-search-16x16-white.png", StyleSheet.dashboard_search_itemfocusedStyle, StyleSheet.dashboard_search_itempressedStyle, new Dimension( 1, true ), new Color( 0xcccccc, false ), new Integer( 0 ), new Integer( 10 ), new Integer( 8 ), new Color( 0x000000, false ), new Dimension( 0, false )} );
		StyleSheet.plan_progress_info_textStyle = new Style( "plan_progress_info_text", 0, null, null, new short[]{ -17, -15, 1, 32713, -6} , new Object[]{ new Color( 0x666666, false ), new Integer( 8 ), StyleSheet.plan_progress_info_textfocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Key -14 holds Integer 3, and key 226 holds Dimension(13, true).
		StyleSheet.calendarweekdayStyle = new Style( "calendarweekday", 0x3, null, null, new short[]{ 226, 32713, -4, -14, -6, 1} , new Object[]{ new Dimension( 13, true ), new Dimension( 0, false ), new Dimension( 1, false ), new Integer( 3 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.dashboard_table_item_containerStyle = new Style( "dashboard_table_item_container", 0x33, null, null, new short[]{ 32713, -17, -15, 359, 7, 1, 397, 292, -6} , new Object[]{ new Dimension( 2, false ), new Color( 0x000000, false ), new Integer( 0 ), Style.TRUE, new Integer( 2 ), StyleSheet.dashboard_table_item_containerfocusedStyle, StyleSheet.dashboard_table_item_containerlandscapeStyle, StyleSheet.dashboard_table_item_containerpressedStyle, new Dimension( 0, false )} );
		// Shares bg_menubarBackground with logo_containerStyle.
		StyleSheet.menubarStyle = new Style( "menubar", 0, StyleSheet.bg_menubarBackground, StyleSheet.bdr_menubarBorder, new short[]{ 32713, -6, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Key 58 holds Dimension(3, true).
		StyleSheet.live_typeStyle = new Style( "live_type", 0, null, null, new short[]{ 58, 32713, -6, 1} , new Object[]{ new Dimension( 3, true ), new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.dashboard_bookmarks_itemStyle = new Style( "dashboard_bookmarks_item", 0x833, null, null, new short[]{ 6, 7, -17, -15, 1, 32713, -6} , new Object[]{ "/icon-bookmarks-3D.png", new Integer( 2 ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.dashboard_table_itemfocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.dashboardscreenStyle = new Style( "dashboardscreen", 0x2830, new SimpleBackground( new Color( 0xffffff, false ) ) , null, new short[]{ 316, 317, 32713, -6, 1} , new Object[]{ StyleSheet.dashboardtopframeStyle, StyleSheet.itemStyle, new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Lists 292 near the end. The middle and right command styles put 292 first.
		StyleSheet.leftcommandStyle = new Style( "leftcommand", 0x1, null, null, new short[]{ -10, -7, -6, -8, -9, -17, -15, 369, 292, 32713, 1} , new Object[]{ new Dimension( 2, true ), new Dimension( 4, true ), new Dimension( 0, false ), new Dimension( 4, true ), new Dimension( 2, true ), new Color( 0xcccccc, false ), new Integer( 0 ), new Integer( 1 ), StyleSheet.leftcommandpressedStyle, new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.dashboard_reader_itemStyle = new Style( "dashboard_reader_item", 0x833, null, null, new short[]{ 6, 7, -17, -15, 1, 32713, -6} , new Object[]{ "/icon-reader-3D.png", new Integer( 2 ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.dashboard_table_itemfocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.about_textStyle = new Style( "about_text", 0x800, null, null, new short[]{ 388, -12, -6, -17, -15, 397, 32713, 1} , new Object[]{ new Integer( 3 ), new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.textlandscapeStyle, new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.dashboard_tableStyle = new Style( "dashboard_table", 0x2830, null, null, new short[]{ 1, 397, 32713, -6} , new Object[]{ StyleSheet.dashboard_table_hoverStyle, StyleSheet.dashboard_tablelandscapeStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Links spacerlandscapeStyle under 397.
		StyleSheet.spacerStyle = new Style( "spacer", 0, null, null, new short[]{ 144, 397, 32713, -6, 1} , new Object[]{ new Dimension( 5, true ), StyleSheet.spacerlandscapeStyle, new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Links plan_progress_titlefocusedStyle under key 1.
		StyleSheet.plan_progress_titleStyle = new Style( "plan_progress_title", 0xa00, null, null, new short[]{ -17, -15, 1, 32713, -6} , new Object[]{ new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.plan_progress_titlefocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Links textlandscapeStyle under 397.
		StyleSheet.textStyle = new Style( "text", 0, null, null, new short[]{ -12, -6, -17, -15, 397, 32713, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.textlandscapeStyle, new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.splash_screenStyle = new Style( "splash_screen", 0x2833, new SimpleBackground( new Color( 0xffffff, false ) ) , null, new short[]{ 316, 317, 32713, -6, 1} , new Object[]{ StyleSheet.itemStyle, StyleSheet.itemStyle, new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.loading_screenStyle = new Style( "loading_screen", 0x2833, new SimpleBackground( new Color( 0xffffff, false ) ) , null, new short[]{ 316, 317, 32713, -6, 1} , new Object[]{ StyleSheet.itemStyle, StyleSheet.itemStyle, new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Links menuitemfocusedStyle and menuitempressedStyle under keys 1 and 292.
		StyleSheet.menuitemStyle = new Style( "menuitem", 0x801, StyleSheet.bg_menuBackground, null, new short[]{ -6, -17, -15, 149, 148, 147, 1, 292, 32713} , new Object[]{ new Dimension( 1, true ), new Color( 0xcccccc, false ), new Integer( 0 ), new Integer( 10 ), new Integer( 8 ), new Color( 0x000000, false ), StyleSheet.menuitemfocusedStyle, StyleSheet.menuitempressedStyle, new Dimension( 0, false )} );
		StyleSheet.middlecommandStyle = new Style( "middlecommand", 0x3, null, null, new short[]{ 292, -10, -7, -6, -8, -9, -17, -15, 369, 32713, 1} , new Object[]{ StyleSheet.middlecommandpressedStyle, new Dimension( 2, true ), new Dimension( 4, true ), new Dimension( 0, false ), new Dimension( 4, true ), new Dimension( 2, true ), new Color( 0xcccccc, false ), new Integer( 0 ), new Integer( 1 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Links plan_referencefocusedStyle under key 1.
		StyleSheet.plan_referenceStyle = new Style( "plan_reference", 0x800, null, null, new short[]{ 359, 1, 32713, -6} , new Object[]{ Style.TRUE, StyleSheet.plan_referencefocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.reader_text_large_selectedStyle = new Style( "reader_text_large_selected", 0, StyleSheet.bg_reader_entry_selectedBackground, null, new short[]{ -17, -15, 1, 292, 383, 32713, -6} , new Object[]{ new Color( 0x000000, false ), new Integer( 16 ), StyleSheet.reader_text_large_selectedfocusedStyle, StyleSheet.reader_text_large_selectedpressedStyle, Style.TRUE, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Carries -15 Integer 0 plus links to the medium focused and pressed styles.
		StyleSheet.reader_text_mediumStyle = new Style( "reader_text_medium", 0, null, null, new short[]{ -15, 1, 292, 32713, -6} , new Object[]{ new Integer( 0 ), StyleSheet.reader_text_mediumfocusedStyle, StyleSheet.reader_text_mediumpressedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.live_content_titleStyle = new Style( "live_content_title", 0, null, null, new short[]{ -14, -17, -15, 369, 1, 32713, -6} , new Object[]{ new Integer( 1 ), new Color( 0x000000, false ), new Integer( 0 ), new Integer( 2 ), StyleSheet.live_content_titlefocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.dashboard_plans_itemStyle = new Style( "dashboard_plans_item", 0x833, null, null, new short[]{ 6, 7, -17, -15, 1, 32713, -6} , new Object[]{ "/icon-readingplans-3D.png", new Integer( 2 ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.dashboard_table_itemfocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Ten pairs linking plan_list_item_labelStyle, plan_list_itemlandscapeStyle and both state
		// styles.
		StyleSheet.plan_list_itemStyle = new Style( "plan_list_item", 0x800, null, StyleSheet.bdr_list_itemBorder, new short[]{ -10, -7, -8, -17, -15, 132, 3, 397, 1, 292} , new Object[]{ new Dimension( 3, true ), new Dimension( 3, true ), new Dimension( 3, true ), new Color( 0x666666, false ), new Integer( 8 ), Style.TRUE, StyleSheet.plan_list_item_labelStyle, StyleSheet.plan_list_itemlandscapeStyle, StyleSheet.plan_list_itemfocusedStyle, StyleSheet.plan_list_itempressedStyle} );
		StyleSheet.about_screenStyle = new Style( "about_screen", 0x803, new SimpleBackground( new Color( 0xffffff, false ) ) , null, new short[]{ 316, 317, 32713, -6, 1} , new Object[]{ StyleSheet.itemStyle, StyleSheet.itemStyle, new Dimension( 0, false ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		StyleSheet.bookmark_modeStyle = new Style( "bookmark_mode", 0, null, null, new short[]{ 32713, -4, -17, -15, 1, -6} , new Object[]{ new Dimension( 0, false ), new Dimension( 1, true ), new Color( 0x666666, false ), new Integer( 8 ), StyleSheet.bookmark_modefocusedStyle, new Dimension( 0, false )} );
		// Links title_listlandscapeStyle under 397.
		StyleSheet.title_listStyle = new Style( "title_list", 0x801, new SimpleBackground( new Color( 0x3a3a39, false ) ) , StyleSheet.bdr_titleBorder, new short[]{ 4, 397, -12, -11, -6, -14, -17, -15} , new Object[]{ new Integer( 2 ), StyleSheet.title_listlandscapeStyle, new Dimension( 0, false ), new Dimension( 0, false ), new Dimension( 3, true ), new Integer( 1 ), new Color( 0xffffff, false ), new Integer( 0 )} );
		// Links the share item's focused and pressed styles.
		StyleSheet.dashboard_share_itemStyle = new Style( "dashboard_share_item", 0x801, StyleSheet.bg_menuBackground, null, new short[]{ 6, 1, 292, -6, -17, -15, 149, 148, 147, 32713} , new Object[]{ "/icon-share-16x16-white.png", StyleSheet.dashboard_share_itemfocusedStyle, StyleSheet.dashboard_share_itempressedStyle, new Dimension( 1, true ), new Color( 0xcccccc, false ), new Integer( 0 ), new Integer( 10 ), new Integer( 8 ), new Color( 0x000000, false ), new Dimension( 0, false )} );
		StyleSheet.calendarcurrentdayStyle = new Style( "calendarcurrentday", 0x2, new SimpleBackground( new Color( 0x88ff88, false ) ) , null, new short[]{ 1, 292, 32713, -4, -10, -6, -17, -15, 226} , new Object[]{ StyleSheet.calendarcurrentdayfocusedStyle, StyleSheet.calendarcurrentdaypressedStyle, new Dimension( 0, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Dimension( 1, false ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 13, true )} );
		// Links live_contentfocusedStyle under key 1.
		StyleSheet.live_contentStyle = new Style( "live_content", 0, null, null, new short[]{ -12, -6, 1} , new Object[]{ new Dimension( 0, false ), new Dimension( 3, true ), StyleSheet.live_contentfocusedStyle} );
		// Links calendarfocusedStyle, which carries the same 3, 480 and 407 links.
		StyleSheet.calendarStyle = new Style( "calendar", 0x803, null, null, new short[]{ 3, 480, 407, 1, 32713, -6} , new Object[]{ StyleSheet.calendarmonthStyle, StyleSheet.calendardayinvalidStyle, StyleSheet.calendardayinactiveStyle, StyleSheet.calendarfocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Links bookmark_contentfocusedStyle under key 1.
		StyleSheet.bookmark_contentStyle = new Style( "bookmark_content", 0, null, null, new short[]{ 359, 1} , new Object[]{ Style.TRUE, StyleSheet.bookmark_contentfocusedStyle} );
		// Links the small focused and pressed styles and list_itemlandscapeStyle.
		StyleSheet.options_reader_text_smallStyle = new Style( "options_reader_text_small", 0x800, null, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, 1, 292, -12, -6, 397, 32713} , new Object[]{ new Color( 0x000000, false ), new Integer( 8 ), StyleSheet.options_reader_text_small_focusedStyle, StyleSheet.options_reader_text_small_pressedStyle, new Dimension( 0, false ), new Dimension( 3, true ), StyleSheet.list_itemlandscapeStyle, new Dimension( 0, false )} );
		StyleSheet.search_headerStyle = new Style( "search_header", 0, StyleSheet.bg_search_headerBackground, null, new short[]{ 1, 32713, -6} , new Object[]{ StyleSheet.search_headerfocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Builds its own RoundRectBorder and links browserinputfocStyle under key 1.
		StyleSheet.browserinputStyle = new Style( "browserinput", 0x801, null, new RoundRectBorder( 0x1e5556, 1, 10, 10), new short[]{ 209, -6, 1} , new Object[]{ Style.FALSE, new Dimension( 2, false ), StyleSheet.browserinputfocStyle} );
		// Links browserlinkfocStyle under key 1.
		StyleSheet.browserlinkStyle = new Style( "browserlink", 0, null, null, new short[]{ 209, -10, -8, -14, -17, 1} , new Object[]{ Style.FALSE, new Dimension( 1, false ), new Dimension( 1, false ), new Integer( 1 ), new Color( 0x0000ff, false ), StyleSheet.browserlinkfocStyle} );
		StyleSheet.dashboard_settings_itemStyle = new Style( "dashboard_settings_item", 0x833, null, null, new short[]{ 6, 7, -17, -15, 1, 32713, -6} , new Object[]{ "/icon-settings-3D.png", new Integer( 2 ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.dashboard_table_itemfocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		StyleSheet.dashboard_live_itemStyle = new Style( "dashboard_live_item", 0x833, null, null, new short[]{ 6, 7, -17, -15, 1, 32713, -6} , new Object[]{ "/icon-live-3D.png", new Integer( 2 ), new Color( 0x000000, false ), new Integer( 0 ), StyleSheet.dashboard_table_itemfocusedStyle, new Dimension( 0, false ), new Dimension( 0, false )} );
		// Links rightcommandpressedStyle under 292.
		StyleSheet.rightcommandStyle = new Style( "rightcommand", 0x2, null, null, new short[]{ 292, -10, -7, -6, -8, -9, -17, -15, 369, 32713, 1} , new Object[]{ StyleSheet.rightcommandpressedStyle, new Dimension( 2, true ), new Dimension( 4, true ), new Dimension( 0, false ), new Dimension( 4, true ), new Dimension( 2, true ), new Color( 0xcccccc, false ), new Integer( 0 ), new Integer( 1 ), new Dimension( 0, false ), StyleSheet.itemfocusedStyle} );
		// Links checkboxlandscapeStyle under 397.
		StyleSheet.checkboxStyle = new Style( "checkbox", 0x830, null, StyleSheet.bdr_list_itemBorder, new short[]{ 9, 10, 421, 1, 292, 397, -12, -6, -17, -15, 32713} , new Object[]{ "/checked_mid.png", "/unchecked_mid.png", new Integer( 1 ), StyleSheet.checkbox_focusedStyle, StyleSheet.checkbox_pressedStyle, StyleSheet.checkboxlandscapeStyle, new Dimension( 0, false ), new Dimension( 3, true ), new Color( 0x000000, false ), new Integer( 0 ), new Dimension( 0, false )} );
		// Links the large focused and pressed styles and list_itemlandscapeStyle.
		StyleSheet.options_reader_text_largeStyle = new Style( "options_reader_text_large", 0x800, null, StyleSheet.bdr_list_itemBorder, new short[]{ -17, -15, 1, 292, -12, -6, 397, 32713} , new Object[]{ new Color( 0x000000, false ), new Integer( 16 ), StyleSheet.options_reader_text_large_focusedStyle, StyleSheet.options_reader_text_large_pressedStyle, new Dimension( 0, false ), new Dimension( 3, true ), StyleSheet.list_itemlandscapeStyle, new Dimension( 0, false )} );
		// Registration starts only after all three passes have assigned their fields. Each key
		// string matches the name given to that Style's constructor, so renaming a style means
		// changing both the constructor argument and this key.
		StyleSheet.stylesByName.put( "theme_day", StyleSheet.theme_dayStyle );
		StyleSheet.stylesByName.put( "live_type_qa", StyleSheet.live_type_qaStyle );
		StyleSheet.stylesByName.put( "browseroptionitem", StyleSheet.browseroptionitemStyle );
		StyleSheet.stylesByName.put( "browsertext", StyleSheet.browsertextStyle );
		StyleSheet.stylesByName.put( "browserchoicegroupexclusive", StyleSheet.browserchoicegroupexclusiveStyle );
		StyleSheet.stylesByName.put( "browsertextcode", StyleSheet.browsertextcodeStyle );
		StyleSheet.stylesByName.put( "live_type_share", StyleSheet.live_type_shareStyle );
		StyleSheet.stylesByName.put( "browserchoicegroupmultiple", StyleSheet.browserchoicegroupmultipleStyle );
		StyleSheet.stylesByName.put( "live_type_reference", StyleSheet.live_type_referenceStyle );
		StyleSheet.stylesByName.put( "browseroption", StyleSheet.browseroptionStyle );
		StyleSheet.stylesByName.put( "scrollbar", StyleSheet.scrollbarStyle );
		StyleSheet.stylesByName.put( "browser", StyleSheet.browserStyle );
		StyleSheet.stylesByName.put( "live_type_notes", StyleSheet.live_type_notesStyle );
		StyleSheet.stylesByName.put( "textfieldsymbollist", StyleSheet.textfieldsymbollistStyle );
		StyleSheet.stylesByName.put( "live_type_giving", StyleSheet.live_type_givingStyle );
		StyleSheet.stylesByName.put( "browsercheckbox", StyleSheet.browsercheckboxStyle );
		StyleSheet.stylesByName.put( "live_type_prayer", StyleSheet.live_type_prayerStyle );
		StyleSheet.stylesByName.put( "live_type_info", StyleSheet.live_type_infoStyle );
		StyleSheet.stylesByName.put( "bookmark_highlight", StyleSheet.bookmark_highlightStyle );
		StyleSheet.stylesByName.put( "browsertextitalic", StyleSheet.browsertextitalicStyle );
		StyleSheet.stylesByName.put( "browserradio", StyleSheet.browserradioStyle );
		// No other put uses the key "default", so its position among these puts does not change
		// other lookups.
		StyleSheet.stylesByName.put( "default", StyleSheet.defaultStyle );
		StyleSheet.stylesByName.put( "live_type_poll", StyleSheet.live_type_pollStyle );
		StyleSheet.stylesByName.put( "browsertextbolditalic", StyleSheet.browsertextbolditalicStyle );
		StyleSheet.stylesByName.put( "theme_low", StyleSheet.theme_lowStyle );
		StyleSheet.stylesByName.put( "browsertextbold", StyleSheet.browsertextboldStyle );
		StyleSheet.stylesByName.put( "notification", StyleSheet.notificationStyle );
		StyleSheet.stylesByName.put( "rssdescriptionalert", StyleSheet.rssdescriptionalertStyle );
		StyleSheet.stylesByName.put( "live_type_link", StyleSheet.live_type_linkStyle );
		StyleSheet.stylesByName.put( "menufocused", StyleSheet.menufocusedStyle );
		StyleSheet.stylesByName.put( "list_item_focused_landscape", StyleSheet.list_item_focused_landscapeStyle );
		StyleSheet.stylesByName.put( "list_item_pressed_landscape", StyleSheet.list_item_pressed_landscapeStyle );
		StyleSheet.stylesByName.put( "checkbox_focused", StyleSheet.checkbox_focusedStyle );
		StyleSheet.stylesByName.put( "checkbox_pressed", StyleSheet.checkbox_pressedStyle );
		StyleSheet.stylesByName.put( "checkbox_pressed_landscape", StyleSheet.checkbox_pressed_landscapeStyle );
		StyleSheet.stylesByName.put( "checkbox_focused_landscape", StyleSheet.checkbox_focused_landscapeStyle );
		StyleSheet.stylesByName.put( "search_result_textlandscape", StyleSheet.search_result_textlandscapeStyle );
		StyleSheet.stylesByName.put( "calendarcurrentdaypressed", StyleSheet.calendarcurrentdaypressedStyle );
		StyleSheet.stylesByName.put( "options_reader_text_small_focused", StyleSheet.options_reader_text_small_focusedStyle );
		StyleSheet.stylesByName.put( "bookmark_textfocused", StyleSheet.bookmark_textfocusedStyle );
		StyleSheet.stylesByName.put( "live_content_poll_result_percentagefocused", StyleSheet.live_content_poll_result_percentagefocusedStyle );
		StyleSheet.stylesByName.put( "button_pressed", StyleSheet.button_pressedStyle );
		StyleSheet.stylesByName.put( "dashboard_search_itemfocused", StyleSheet.dashboard_search_itemfocusedStyle );
		StyleSheet.stylesByName.put( "options_reader_text_large_pressed", StyleSheet.options_reader_text_large_pressedStyle );
		StyleSheet.stylesByName.put( "note_textfocused", StyleSheet.note_textfocusedStyle );
		StyleSheet.stylesByName.put( "dashboard_about_itemfocused", StyleSheet.dashboard_about_itemfocusedStyle );
		StyleSheet.stylesByName.put( "list_item_pressed", StyleSheet.list_item_pressedStyle );
		StyleSheet.stylesByName.put( "bookmark_contentfocused", StyleSheet.bookmark_contentfocusedStyle );
		StyleSheet.stylesByName.put( "calendarmonth", StyleSheet.calendarmonthStyle );
		StyleSheet.stylesByName.put( "reader_text_medium_selectedfocused", StyleSheet.reader_text_medium_selectedfocusedStyle );
		StyleSheet.stylesByName.put( "dashboard_table_item_containerlandscapepressed", StyleSheet.dashboard_table_item_containerlandscapepressedStyle );
		StyleSheet.stylesByName.put( "reader_text_smallfocused", StyleSheet.reader_text_smallfocusedStyle );
		StyleSheet.stylesByName.put( "reader_text_medium_selectedpressed", StyleSheet.reader_text_medium_selectedpressedStyle );
		StyleSheet.stylesByName.put( "bookmark_titlefocused", StyleSheet.bookmark_titlefocusedStyle );
		StyleSheet.stylesByName.put( "bookmark_focused", StyleSheet.bookmark_focusedStyle );
		StyleSheet.stylesByName.put( "dashboard_share_itempressed", StyleSheet.dashboard_share_itempressedStyle );
		StyleSheet.stylesByName.put( "dashboard_table_item_containerfocused", StyleSheet.dashboard_table_item_containerfocusedStyle );
		StyleSheet.stylesByName.put( "search_result_referencefocused", StyleSheet.search_result_referencefocusedStyle );
		StyleSheet.stylesByName.put( "bookmarklandscape", StyleSheet.bookmarklandscapeStyle );
		StyleSheet.stylesByName.put( "dashboardtopframe", StyleSheet.dashboardtopframeStyle );
		StyleSheet.stylesByName.put( "plan_progress_info_progressfocused", StyleSheet.plan_progress_info_progressfocusedStyle );
		StyleSheet.stylesByName.put( "reader_text_mediumfocused", StyleSheet.reader_text_mediumfocusedStyle );
		StyleSheet.stylesByName.put( "options_reader_text_small_pressed", StyleSheet.options_reader_text_small_pressedStyle );
		StyleSheet.stylesByName.put( "dashboard_about_itempressed", StyleSheet.dashboard_about_itempressedStyle );
		StyleSheet.stylesByName.put( "button_focused", StyleSheet.button_focusedStyle );
		StyleSheet.stylesByName.put( "calendardayfocused", StyleSheet.calendardayfocusedStyle );
		StyleSheet.stylesByName.put( "plan_referencefocused", StyleSheet.plan_referencefocusedStyle );
		StyleSheet.stylesByName.put( "calendarcurrentdayfocused", StyleSheet.calendarcurrentdayfocusedStyle );
		StyleSheet.stylesByName.put( "reader_text_large_selectedfocused", StyleSheet.reader_text_large_selectedfocusedStyle );
		StyleSheet.stylesByName.put( "reader_text_large_selectedpressed", StyleSheet.reader_text_large_selectedpressedStyle );
		StyleSheet.stylesByName.put( "browserinputfoc", StyleSheet.browserinputfocStyle );
		StyleSheet.stylesByName.put( "reader_text_largepressed", StyleSheet.reader_text_largepressedStyle );
		StyleSheet.stylesByName.put( "reader_text_smallpressed", StyleSheet.reader_text_smallpressedStyle );
		StyleSheet.stylesByName.put( "live_content_titlefocused", StyleSheet.live_content_titlefocusedStyle );
		StyleSheet.stylesByName.put( "browserlinkfoc", StyleSheet.browserlinkfocStyle );
		StyleSheet.stylesByName.put( "dashboard_table_itemfocused", StyleSheet.dashboard_table_itemfocusedStyle );
		StyleSheet.stylesByName.put( "dashboard_search_itempressed", StyleSheet.dashboard_search_itempressedStyle );
		StyleSheet.stylesByName.put( "note_headerfocused", StyleSheet.note_headerfocusedStyle );
		StyleSheet.stylesByName.put( "live_content_linkfocused", StyleSheet.live_content_linkfocusedStyle );
		StyleSheet.stylesByName.put( "plan_progress_focused", StyleSheet.plan_progress_focusedStyle );
		StyleSheet.stylesByName.put( "search_result_textfocused", StyleSheet.search_result_textfocusedStyle );
		StyleSheet.stylesByName.put( "reader_text_largefocused", StyleSheet.reader_text_largefocusedStyle );
		StyleSheet.stylesByName.put( "button_pressed_landscape", StyleSheet.button_pressed_landscapeStyle );
		StyleSheet.stylesByName.put( "plan_progress_info_textfocused", StyleSheet.plan_progress_info_textfocusedStyle );
		StyleSheet.stylesByName.put( "search_headerfocused", StyleSheet.search_headerfocusedStyle );
		StyleSheet.stylesByName.put( "note_titlefocused", StyleSheet.note_titlefocusedStyle );
		StyleSheet.stylesByName.put( "options_reader_text_large_focused", StyleSheet.options_reader_text_large_focusedStyle );
		StyleSheet.stylesByName.put( "options_reader_text_medium_focused", StyleSheet.options_reader_text_medium_focusedStyle );
		StyleSheet.stylesByName.put( "titlelandscape", StyleSheet.titlelandscapeStyle );
		StyleSheet.stylesByName.put( "bookmark_modefocused", StyleSheet.bookmark_modefocusedStyle );
		StyleSheet.stylesByName.put( "plan_progress_info_listfocused", StyleSheet.plan_progress_info_listfocusedStyle );
		StyleSheet.stylesByName.put( "dashboard_table_item_containerlandscapefocused", StyleSheet.dashboard_table_item_containerlandscapefocusedStyle );
		StyleSheet.stylesByName.put( "note_pressed", StyleSheet.note_pressedStyle );
		StyleSheet.stylesByName.put( "note_focused", StyleSheet.note_focusedStyle );
		StyleSheet.stylesByName.put( "title_listlandscape", StyleSheet.title_listlandscapeStyle );
		StyleSheet.stylesByName.put( "dashboard_share_itemfocused", StyleSheet.dashboard_share_itemfocusedStyle );
		StyleSheet.stylesByName.put( "dashboard_table_item_containerpressed", StyleSheet.dashboard_table_item_containerpressedStyle );
		StyleSheet.stylesByName.put( "reader_text_small_selectedfocused", StyleSheet.reader_text_small_selectedfocusedStyle );
		StyleSheet.stylesByName.put( "menuitemfocused", StyleSheet.menuitemfocusedStyle );
		StyleSheet.stylesByName.put( "note_modefocused", StyleSheet.note_modefocusedStyle );
		// Registers the focus style that many styles link under key 1.
		StyleSheet.stylesByName.put( "itemfocused", StyleSheet.itemfocusedStyle );
		StyleSheet.stylesByName.put( "live_entry_textpressed", StyleSheet.live_entry_textpressedStyle );
		StyleSheet.stylesByName.put( "plan_progress_pressed", StyleSheet.plan_progress_pressedStyle );
		StyleSheet.stylesByName.put( "list_item_focused", StyleSheet.list_item_focusedStyle );
		StyleSheet.stylesByName.put( "reader_text_mediumpressed", StyleSheet.reader_text_mediumpressedStyle );
		StyleSheet.stylesByName.put( "reader_text_small_selectedpressed", StyleSheet.reader_text_small_selectedpressedStyle );
		StyleSheet.stylesByName.put( "menuitempressed", StyleSheet.menuitempressedStyle );
		StyleSheet.stylesByName.put( "live_contentfocused", StyleSheet.live_contentfocusedStyle );
		StyleSheet.stylesByName.put( "textfieldsymbollistfocused", StyleSheet.textfieldsymbollistfocusedStyle );
		StyleSheet.stylesByName.put( "tickerpressed", StyleSheet.tickerpressedStyle );
		StyleSheet.stylesByName.put( "calendardaypressed", StyleSheet.calendardaypressedStyle );
		StyleSheet.stylesByName.put( "live_entryfocused", StyleSheet.live_entryfocusedStyle );
		StyleSheet.stylesByName.put( "bookmark_pressed", StyleSheet.bookmark_pressedStyle );
		StyleSheet.stylesByName.put( "button_focused_landscape", StyleSheet.button_focused_landscapeStyle );
		StyleSheet.stylesByName.put( "plan_progress_titlefocused", StyleSheet.plan_progress_titlefocusedStyle );
		StyleSheet.stylesByName.put( "live_entry_textfocused", StyleSheet.live_entry_textfocusedStyle );
		StyleSheet.stylesByName.put( "tickerfocused", StyleSheet.tickerfocusedStyle );
		StyleSheet.stylesByName.put( "browserchoicegrouppopupfocused", StyleSheet.browserchoicegrouppopupfocusedStyle );
		StyleSheet.stylesByName.put( "options_reader_text_medium_pressed", StyleSheet.options_reader_text_medium_pressedStyle );
		// Registers itemStyle, the style the screens link under 316 and 317.
		StyleSheet.stylesByName.put( "item", StyleSheet.itemStyle );
		StyleSheet.stylesByName.put( "calendardayinvalid", StyleSheet.calendardayinvalidStyle );
		StyleSheet.stylesByName.put( "labellandscape", StyleSheet.labellandscapeStyle );
		StyleSheet.stylesByName.put( "label_landscape", StyleSheet.label_landscapeStyle );
		StyleSheet.stylesByName.put( "leftcommandpressed", StyleSheet.leftcommandpressedStyle );
		StyleSheet.stylesByName.put( "middlecommandpressed", StyleSheet.middlecommandpressedStyle );
		StyleSheet.stylesByName.put( "rightcommandpressed", StyleSheet.rightcommandpressedStyle );
		StyleSheet.stylesByName.put( "checkboxlandscape", StyleSheet.checkboxlandscapeStyle );
		StyleSheet.stylesByName.put( "checkbox_disabledlandscape", StyleSheet.checkbox_disabledlandscapeStyle );
		StyleSheet.stylesByName.put( "plan_list_item_label_landscape", StyleSheet.plan_list_item_label_landscapeStyle );
		StyleSheet.stylesByName.put( "plan_list_item_label", StyleSheet.plan_list_item_labelStyle );
		StyleSheet.stylesByName.put( "textfieldlandscapefocused", StyleSheet.textfieldlandscapefocusedStyle );
		StyleSheet.stylesByName.put( "button_disabledlandscape", StyleSheet.button_disabledlandscapeStyle );
		StyleSheet.stylesByName.put( "calendardayinactivefocused", StyleSheet.calendardayinactivefocusedStyle );
		StyleSheet.stylesByName.put( "dashboard_table_hover", StyleSheet.dashboard_table_hoverStyle );
		StyleSheet.stylesByName.put( "plan_list_item_label_focused", StyleSheet.plan_list_item_label_focusedStyle );
		StyleSheet.stylesByName.put( "textfieldlandscape", StyleSheet.textfieldlandscapeStyle );
		StyleSheet.stylesByName.put( "buttonlandscape", StyleSheet.buttonlandscapeStyle );
		StyleSheet.stylesByName.put( "plan_list_itemfocused", StyleSheet.plan_list_itemfocusedStyle );
		StyleSheet.stylesByName.put( "plan_start_buttonlandscape", StyleSheet.plan_start_buttonlandscapeStyle );
		StyleSheet.stylesByName.put( "logolandscape", StyleSheet.logolandscapeStyle );
		StyleSheet.stylesByName.put( "list_itemlandscape", StyleSheet.list_itemlandscapeStyle );
		StyleSheet.stylesByName.put( "plan_list_item_label_pressed_landscape", StyleSheet.plan_list_item_label_pressed_landscapeStyle );
		StyleSheet.stylesByName.put( "spacerlandscape", StyleSheet.spacerlandscapeStyle );
		StyleSheet.stylesByName.put( "textlandscape", StyleSheet.textlandscapeStyle );
		StyleSheet.stylesByName.put( "dashboard_table_item_containerlandscape", StyleSheet.dashboard_table_item_containerlandscapeStyle );
		StyleSheet.stylesByName.put( "plan_list_item_label_pressed", StyleSheet.plan_list_item_label_pressedStyle );
		StyleSheet.stylesByName.put( "plan_list_item_label_focused_landscape", StyleSheet.plan_list_item_label_focused_landscapeStyle );
		StyleSheet.stylesByName.put( "plan_preview_subscription_label", StyleSheet.plan_preview_subscription_labelStyle );
		StyleSheet.stylesByName.put( "dashboard_table_hover_landscape", StyleSheet.dashboard_table_hover_landscapeStyle );
		StyleSheet.stylesByName.put( "plan_list_itempressed", StyleSheet.plan_list_itempressedStyle );
		StyleSheet.stylesByName.put( "calendardayinactive", StyleSheet.calendardayinactiveStyle );
		// Registers labelStyle; label_landscapeStyle is registered separately.
		StyleSheet.stylesByName.put( "label", StyleSheet.labelStyle );
		StyleSheet.stylesByName.put( "plan_list_itemlandscapefocused", StyleSheet.plan_list_itemlandscapefocusedStyle );
		StyleSheet.stylesByName.put( "calendarfocused", StyleSheet.calendarfocusedStyle );
		StyleSheet.stylesByName.put( "plan_list_itemlandscapepressed", StyleSheet.plan_list_itemlandscapepressedStyle );
		StyleSheet.stylesByName.put( "textfieldfocused", StyleSheet.textfieldfocusedStyle );
		StyleSheet.stylesByName.put( "dashboard_tablelandscape", StyleSheet.dashboard_tablelandscapeStyle );
		StyleSheet.stylesByName.put( "plan_list_itemlandscape", StyleSheet.plan_list_itemlandscapeStyle );
		StyleSheet.stylesByName.put( "logo_container", StyleSheet.logo_containerStyle );
		StyleSheet.stylesByName.put( "live_content_link", StyleSheet.live_content_linkStyle );
		StyleSheet.stylesByName.put( "search_result_text", StyleSheet.search_result_textStyle );
		StyleSheet.stylesByName.put( "loading_gauge", StyleSheet.loading_gaugeStyle );
		StyleSheet.stylesByName.put( "browserchoicegrouppopup", StyleSheet.browserchoicegrouppopupStyle );
		StyleSheet.stylesByName.put( "reader_text_small", StyleSheet.reader_text_smallStyle );
		StyleSheet.stylesByName.put( "help", StyleSheet.helpStyle );
		StyleSheet.stylesByName.put( "ticker", StyleSheet.tickerStyle );
		StyleSheet.stylesByName.put( "plan_preview_subscription", StyleSheet.plan_preview_subscriptionStyle );
		// Registers buttonStyle.
		StyleSheet.stylesByName.put( "button", StyleSheet.buttonStyle );
		StyleSheet.stylesByName.put( "title_text", StyleSheet.title_textStyle );
		StyleSheet.stylesByName.put( "about_version", StyleSheet.about_versionStyle );
		StyleSheet.stylesByName.put( "checkbox_disabled", StyleSheet.checkbox_disabledStyle );
		StyleSheet.stylesByName.put( "live_content_poll_result_percentage", StyleSheet.live_content_poll_result_percentageStyle );
		StyleSheet.stylesByName.put( "live_entry", StyleSheet.live_entryStyle );
		StyleSheet.stylesByName.put( "plan_preview_progress_text", StyleSheet.plan_preview_progress_textStyle );
		StyleSheet.stylesByName.put( "reader_screen", StyleSheet.reader_screenStyle );
		StyleSheet.stylesByName.put( "bookmark", StyleSheet.bookmarkStyle );
		StyleSheet.stylesByName.put( "alert", StyleSheet.alertStyle );
		StyleSheet.stylesByName.put( "menu", StyleSheet.menuStyle );
		StyleSheet.stylesByName.put( "plan_preview_progress", StyleSheet.plan_preview_progressStyle );
		StyleSheet.stylesByName.put( "live_content_text", StyleSheet.live_content_textStyle );
		StyleSheet.stylesByName.put( "note_title", StyleSheet.note_titleStyle );
		StyleSheet.stylesByName.put( "bookmark_text", StyleSheet.bookmark_textStyle );
		StyleSheet.stylesByName.put( "note_text", StyleSheet.note_textStyle );
		StyleSheet.stylesByName.put( "reader_text_medium_selected", StyleSheet.reader_text_medium_selectedStyle );
		StyleSheet.stylesByName.put( "dashboard_exit_item", StyleSheet.dashboard_exit_itemStyle );
		StyleSheet.stylesByName.put( "textfieldsymbolitem", StyleSheet.textfieldsymbolitemStyle );
		StyleSheet.stylesByName.put( "bookmark_title", StyleSheet.bookmark_titleStyle );
		StyleSheet.stylesByName.put( "dashboard_about_item", StyleSheet.dashboard_about_itemStyle );
		StyleSheet.stylesByName.put( "about_logo", StyleSheet.about_logoStyle );
		StyleSheet.stylesByName.put( "calendarday", StyleSheet.calendardayStyle );
		StyleSheet.stylesByName.put( "note_header", StyleSheet.note_headerStyle );
		StyleSheet.stylesByName.put( "plan_progress", StyleSheet.plan_progressStyle );
		StyleSheet.stylesByName.put( "reader_text_large", StyleSheet.reader_text_largeStyle );
		StyleSheet.stylesByName.put( "plan_progress_info_progress", StyleSheet.plan_progress_info_progressStyle );
		StyleSheet.stylesByName.put( "options_reader_text_medium", StyleSheet.options_reader_text_mediumStyle );
		StyleSheet.stylesByName.put( "plan_progress_info_list", StyleSheet.plan_progress_info_listStyle );
		StyleSheet.stylesByName.put( "title", StyleSheet.titleStyle );
		StyleSheet.stylesByName.put( "popup_text", StyleSheet.popup_textStyle );
		StyleSheet.stylesByName.put( "reader_text_small_selected", StyleSheet.reader_text_small_selectedStyle );
		StyleSheet.stylesByName.put( "live_content_notice", StyleSheet.live_content_noticeStyle );
		// The puts from here on register styles built in this same method.
		StyleSheet.stylesByName.put( "note", StyleSheet.noteStyle );
		StyleSheet.stylesByName.put( "search_result_reference", StyleSheet.search_result_referenceStyle );
		StyleSheet.stylesByName.put( "logo", StyleSheet.logoStyle );
		StyleSheet.stylesByName.put( "note_view_header", StyleSheet.note_view_headerStyle );
		StyleSheet.stylesByName.put( "dashboard_notes_item", StyleSheet.dashboard_notes_itemStyle );
		StyleSheet.stylesByName.put( "button_disabled", StyleSheet.button_disabledStyle );
		StyleSheet.stylesByName.put( "base_screen", StyleSheet.base_screenStyle );
		StyleSheet.stylesByName.put( "plan_start_button", StyleSheet.plan_start_buttonStyle );
		StyleSheet.stylesByName.put( "textfield", StyleSheet.textfieldStyle );
		StyleSheet.stylesByName.put( "live_entry_text", StyleSheet.live_entry_textStyle );
		StyleSheet.stylesByName.put( "search_result", StyleSheet.search_resultStyle );
		StyleSheet.stylesByName.put( "note_mode", StyleSheet.note_modeStyle );
		StyleSheet.stylesByName.put( "list_item", StyleSheet.list_itemStyle );
		StyleSheet.stylesByName.put( "dashboard_search_item", StyleSheet.dashboard_search_itemStyle );
		StyleSheet.stylesByName.put( "plan_progress_info_text", StyleSheet.plan_progress_info_textStyle );
		StyleSheet.stylesByName.put( "calendarweekday", StyleSheet.calendarweekdayStyle );
		StyleSheet.stylesByName.put( "dashboard_table_item_container", StyleSheet.dashboard_table_item_containerStyle );
		StyleSheet.stylesByName.put( "menubar", StyleSheet.menubarStyle );
		StyleSheet.stylesByName.put( "live_type", StyleSheet.live_typeStyle );
		StyleSheet.stylesByName.put( "dashboard_bookmarks_item", StyleSheet.dashboard_bookmarks_itemStyle );
		StyleSheet.stylesByName.put( "dashboardscreen", StyleSheet.dashboardscreenStyle );
		StyleSheet.stylesByName.put( "leftcommand", StyleSheet.leftcommandStyle );
		StyleSheet.stylesByName.put( "dashboard_reader_item", StyleSheet.dashboard_reader_itemStyle );
		StyleSheet.stylesByName.put( "about_text", StyleSheet.about_textStyle );
		StyleSheet.stylesByName.put( "dashboard_table", StyleSheet.dashboard_tableStyle );
		StyleSheet.stylesByName.put( "spacer", StyleSheet.spacerStyle );
		StyleSheet.stylesByName.put( "plan_progress_title", StyleSheet.plan_progress_titleStyle );
		StyleSheet.stylesByName.put( "text", StyleSheet.textStyle );
		// Registers splash_screenStyle.
		StyleSheet.stylesByName.put( "splash_screen", StyleSheet.splash_screenStyle );
		StyleSheet.stylesByName.put( "loading_screen", StyleSheet.loading_screenStyle );
		StyleSheet.stylesByName.put( "menuitem", StyleSheet.menuitemStyle );
		StyleSheet.stylesByName.put( "middlecommand", StyleSheet.middlecommandStyle );
		StyleSheet.stylesByName.put( "plan_reference", StyleSheet.plan_referenceStyle );
		StyleSheet.stylesByName.put( "reader_text_large_selected", StyleSheet.reader_text_large_selectedStyle );
		StyleSheet.stylesByName.put( "reader_text_medium", StyleSheet.reader_text_mediumStyle );
		StyleSheet.stylesByName.put( "live_content_title", StyleSheet.live_content_titleStyle );
		StyleSheet.stylesByName.put( "dashboard_plans_item", StyleSheet.dashboard_plans_itemStyle );
		StyleSheet.stylesByName.put( "plan_list_item", StyleSheet.plan_list_itemStyle );
		StyleSheet.stylesByName.put( "about_screen", StyleSheet.about_screenStyle );
		StyleSheet.stylesByName.put( "bookmark_mode", StyleSheet.bookmark_modeStyle );
		StyleSheet.stylesByName.put( "title_list", StyleSheet.title_listStyle );
		StyleSheet.stylesByName.put( "dashboard_share_item", StyleSheet.dashboard_share_itemStyle );
		StyleSheet.stylesByName.put( "calendarcurrentday", StyleSheet.calendarcurrentdayStyle );
		StyleSheet.stylesByName.put( "live_content", StyleSheet.live_contentStyle );
		// Registers calendarStyle.
		StyleSheet.stylesByName.put( "calendar", StyleSheet.calendarStyle );
		StyleSheet.stylesByName.put( "bookmark_content", StyleSheet.bookmark_contentStyle );
		StyleSheet.stylesByName.put( "options_reader_text_small", StyleSheet.options_reader_text_smallStyle );
		StyleSheet.stylesByName.put( "search_header", StyleSheet.search_headerStyle );
		StyleSheet.stylesByName.put( "browserinput", StyleSheet.browserinputStyle );
		StyleSheet.stylesByName.put( "browserlink", StyleSheet.browserlinkStyle );
		StyleSheet.stylesByName.put( "dashboard_settings_item", StyleSheet.dashboard_settings_itemStyle );
		StyleSheet.stylesByName.put( "dashboard_live_item", StyleSheet.dashboard_live_itemStyle );
		StyleSheet.stylesByName.put( "rightcommand", StyleSheet.rightcommandStyle );
		StyleSheet.stylesByName.put( "checkbox", StyleSheet.checkboxStyle );
		// Registers options_reader_text_largeStyle.
		StyleSheet.stylesByName.put( "options_reader_text_large", StyleSheet.options_reader_text_largeStyle );
		StyleSheet.stylesByName.put( "help", StyleSheet.helpStyle );
		StyleSheet.stylesByName.put( "checkbox", StyleSheet.checkboxStyle );
		StyleSheet.stylesByName.put( "checkbox_disabled", StyleSheet.checkbox_disabledStyle );
	}

}
