// Stand-in for the de.belrovo.polish UI library: the style sheet. Holds the style fields that the
// generated StyleDefinitions0 fills (the list follows that file), plain backgrounds and borders for the
// bg_/bdr_ fields it reads, and the MIDlet for platformRequest. Written for this project.
package de.belrovo.polish.ui;

import de.belrovo.polish.ui.backgrounds.SimpleBackground;
import de.belrovo.polish.ui.borders.BottomBorder;
import de.belrovo.polish.ui.borders.RoundRectBorder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class StyleSheet {

	/** Set by Display.getDisplay(MIDlet). */
	public static MIDlet midlet;

	public static Hashtable stylesByName = new Hashtable();

	// Read by StyleDefinitions0 while it builds the styles, so these are assigned first.
	public static Background defaultBackground;
	public static Border defaultBorder;
	public static Background bg_item_focusedBackground = new SimpleBackground(0x2a6fb0),
		bg_item_pressedBackground = new SimpleBackground(0x1a4f80),
		bg_dashboard_item_focusedBackground = new SimpleBackground(0x2a6fb0),
		bg_dashboard_item_pressedBackground = new SimpleBackground(0x1a4f80),
		bg_reader_entry_focusedBackground = new SimpleBackground(0x2a6fb0),
		bg_reader_entry_selectedBackground = new SimpleBackground(0xfff2b0),
		bg_reader_entry_selected_focusedBackground = new SimpleBackground(0x1a4f80),
		bg_live_linkBackground = new SimpleBackground(0x2a6fb0),
		bg_labelBackground = new SimpleBackground(0x5a5a59),
		bg_menuBackground = new SimpleBackground(0x3a3a39),
		bg_menubarBackground = new SimpleBackground(0x3a3a39),
		bg_search_headerBackground = new SimpleBackground(0xe0e0e0),
		bg_notification_innerBackground = new SimpleBackground(0x3a3a39),
		bg_notification_outerBackground = new SimpleBackground(0x000000),
		bg_button_outerBackground = new SimpleBackground(0x999999),
		bg_button_innerBackground = new SimpleBackground(0xffffff),
		bg_button_fillBackground = new SimpleBackground(0xe6e6e6),
		bg_button_inner_focusedBackground = new SimpleBackground(0x5a8fd0),
		bg_button_fill_focusedBackground = new SimpleBackground(0x2a6fb0),
		bg_button_inner_pressedBackground = new SimpleBackground(0x3a6fa0),
		bg_button_fill_pressedBackground = new SimpleBackground(0x1a4f80),
		bg_plan_start_button_innerBackground = new SimpleBackground(0x78ac48),
		bg_plan_start_button_fillBackground = new SimpleBackground(0xb8dc98),
		bg_field_outerBackground = new SimpleBackground(0x999999),
		bg_field_innerBackground = new SimpleBackground(0xdddddd),
		bg_field_outer_focusedBackground = new SimpleBackground(0x2a6fb0),
		bg_field_inner_focusedBackground = new SimpleBackground(0x88aadd),
		bg_field_fillBackground = new SimpleBackground(0xffffff);
	public static Border bdr_list_itemBorder = new BottomBorder(0xdddddd, 1),
		bdr_titleBorder = new BottomBorder(0x000000, 1),
		bdr_note_view_headerBorder = new BottomBorder(0x999999, 1),
		bdr_tickerBorder = new BottomBorder(0xdddddd, 1),
		bdr_menuBorder = new RoundRectBorder(0x000000, 1, 6, 6),
		bdr_menubarBorder = null,
		bdr_gaugeBorder = new RoundRectBorder(0x999999, 1, 4, 4),
		bdr_gauge_focusedBorder = new RoundRectBorder(0xffffff, 1, 4, 4);

	public static Style defaultStyle,
		about_logoStyle, about_screenStyle, about_textStyle, about_versionStyle, alertStyle, base_screenStyle,
		bookmarkStyle, bookmark_contentStyle, bookmark_contentfocusedStyle, bookmark_focusedStyle,
		bookmark_highlightStyle, bookmark_modeStyle, bookmark_modefocusedStyle, bookmark_pressedStyle, bookmark_textStyle,
		bookmark_textfocusedStyle, bookmark_titleStyle, bookmark_titlefocusedStyle, bookmarklandscapeStyle, browserStyle,
		browsercheckboxStyle, browserchoicegroupexclusiveStyle, browserchoicegroupmultipleStyle,
		browserchoicegrouppopupStyle, browserchoicegrouppopupfocusedStyle, browserinputStyle, browserinputfocStyle,
		browserlinkStyle, browserlinkfocStyle, browseroptionStyle, browseroptionitemStyle, browserradioStyle,
		browsertextStyle, browsertextboldStyle, browsertextbolditalicStyle, browsertextcodeStyle, browsertextitalicStyle,
		buttonStyle, button_disabledStyle, button_disabledlandscapeStyle, button_focusedStyle,
		button_focused_landscapeStyle, button_pressedStyle, button_pressed_landscapeStyle, buttonlandscapeStyle,
		calendarStyle, calendarcurrentdayStyle, calendarcurrentdayfocusedStyle, calendarcurrentdaypressedStyle,
		calendardayStyle, calendardayfocusedStyle, calendardayinactiveStyle, calendardayinactivefocusedStyle,
		calendardayinvalidStyle, calendardaypressedStyle, calendarfocusedStyle, calendarmonthStyle, calendarweekdayStyle,
		checkboxStyle, checkbox_disabledStyle, checkbox_disabledlandscapeStyle, checkbox_focusedStyle,
		checkbox_focused_landscapeStyle, checkbox_pressedStyle, checkbox_pressed_landscapeStyle, checkboxlandscapeStyle,
		dashboard_about_itemStyle, dashboard_about_itemfocusedStyle, dashboard_about_itempressedStyle,
		dashboard_bookmarks_itemStyle, dashboard_exit_itemStyle, dashboard_live_itemStyle, dashboard_notes_itemStyle,
		dashboard_plans_itemStyle, dashboard_reader_itemStyle, dashboard_search_itemStyle,
		dashboard_search_itemfocusedStyle, dashboard_search_itempressedStyle, dashboard_settings_itemStyle,
		dashboard_share_itemStyle, dashboard_share_itemfocusedStyle, dashboard_share_itempressedStyle,
		dashboard_tableStyle, dashboard_table_hoverStyle, dashboard_table_hover_landscapeStyle,
		dashboard_table_item_containerStyle, dashboard_table_item_containerfocusedStyle,
		dashboard_table_item_containerlandscapeStyle, dashboard_table_item_containerlandscapefocusedStyle,
		dashboard_table_item_containerlandscapepressedStyle, dashboard_table_item_containerpressedStyle,
		dashboard_table_itemfocusedStyle, dashboard_tablelandscapeStyle, dashboardscreenStyle, dashboardtopframeStyle,
		helpStyle, itemStyle, itemfocusedStyle, labelStyle, label_landscapeStyle, labellandscapeStyle, leftcommandStyle,
		leftcommandpressedStyle, list_itemStyle, list_item_focusedStyle, list_item_focused_landscapeStyle,
		list_item_pressedStyle, list_item_pressed_landscapeStyle, list_itemlandscapeStyle, live_contentStyle,
		live_content_linkStyle, live_content_linkfocusedStyle, live_content_noticeStyle,
		live_content_poll_result_percentageStyle, live_content_poll_result_percentagefocusedStyle,
		live_content_textStyle, live_content_titleStyle, live_content_titlefocusedStyle, live_contentfocusedStyle,
		live_entryStyle, live_entry_textStyle, live_entry_textfocusedStyle, live_entry_textpressedStyle,
		live_entryfocusedStyle, live_typeStyle, live_type_givingStyle, live_type_infoStyle, live_type_linkStyle,
		live_type_notesStyle, live_type_pollStyle, live_type_prayerStyle, live_type_qaStyle, live_type_referenceStyle,
		live_type_shareStyle, loading_gaugeStyle, loading_screenStyle, logoStyle, logo_containerStyle, logolandscapeStyle,
		menuStyle, menubarStyle, menufocusedStyle, menuitemStyle, menuitemfocusedStyle, menuitempressedStyle,
		middlecommandStyle, middlecommandpressedStyle, noteStyle, note_focusedStyle, note_headerStyle,
		note_headerfocusedStyle, note_modeStyle, note_modefocusedStyle, note_pressedStyle, note_textStyle,
		note_textfocusedStyle, note_titleStyle, note_titlefocusedStyle, note_view_headerStyle, notificationStyle,
		options_reader_text_largeStyle, options_reader_text_large_focusedStyle, options_reader_text_large_pressedStyle,
		options_reader_text_mediumStyle, options_reader_text_medium_focusedStyle,
		options_reader_text_medium_pressedStyle, options_reader_text_smallStyle, options_reader_text_small_focusedStyle,
		options_reader_text_small_pressedStyle, plan_list_itemStyle, plan_list_item_labelStyle,
		plan_list_item_label_focusedStyle, plan_list_item_label_focused_landscapeStyle,
		plan_list_item_label_landscapeStyle, plan_list_item_label_pressedStyle,
		plan_list_item_label_pressed_landscapeStyle, plan_list_itemfocusedStyle, plan_list_itemlandscapeStyle,
		plan_list_itemlandscapefocusedStyle, plan_list_itemlandscapepressedStyle, plan_list_itempressedStyle,
		plan_preview_progressStyle, plan_preview_progress_textStyle, plan_preview_subscriptionStyle,
		plan_preview_subscription_labelStyle, plan_progressStyle, plan_progress_focusedStyle,
		plan_progress_info_listStyle, plan_progress_info_listfocusedStyle, plan_progress_info_progressStyle,
		plan_progress_info_progressfocusedStyle, plan_progress_info_textStyle, plan_progress_info_textfocusedStyle,
		plan_progress_pressedStyle, plan_progress_titleStyle, plan_progress_titlefocusedStyle, plan_referenceStyle,
		plan_referencefocusedStyle, plan_start_buttonStyle, plan_start_buttonlandscapeStyle, popup_textStyle,
		reader_screenStyle, reader_text_largeStyle, reader_text_large_selectedStyle,
		reader_text_large_selectedfocusedStyle, reader_text_large_selectedpressedStyle, reader_text_largefocusedStyle,
		reader_text_largepressedStyle, reader_text_mediumStyle, reader_text_medium_selectedStyle,
		reader_text_medium_selectedfocusedStyle, reader_text_medium_selectedpressedStyle,
		reader_text_mediumfocusedStyle, reader_text_mediumpressedStyle, reader_text_smallStyle,
		reader_text_small_selectedStyle, reader_text_small_selectedfocusedStyle, reader_text_small_selectedpressedStyle,
		reader_text_smallfocusedStyle, reader_text_smallpressedStyle, rightcommandStyle, rightcommandpressedStyle,
		rssdescriptionalertStyle, scrollbarStyle, search_headerStyle, search_headerfocusedStyle, search_resultStyle,
		search_result_referenceStyle, search_result_referencefocusedStyle, search_result_textStyle,
		search_result_textfocusedStyle, search_result_textlandscapeStyle, spacerStyle, spacerlandscapeStyle,
		splash_screenStyle, textStyle, textfieldStyle, textfieldfocusedStyle, textfieldlandscapeStyle,
		textfieldlandscapefocusedStyle, textfieldsymbolitemStyle, textfieldsymbollistStyle,
		textfieldsymbollistfocusedStyle, textlandscapeStyle, theme_dayStyle, theme_lowStyle, tickerStyle,
		tickerfocusedStyle, tickerpressedStyle, titleStyle, title_listStyle, title_listlandscapeStyle, title_textStyle,
		titlelandscapeStyle;

	static {
		// The generated definitions: each step reads styles built by the ones before.
		StyleDefinitions0.initStyles0();
		StyleDefinitions0.initStyles1();
		StyleDefinitions0.initStyles2();
	}

	/** All styles by name: the same instances as the fields. */
	public static Hashtable getStyles() {
		return stylesByName;
	}

	/** Loads a resource image; null when it is missing. Images are not cached. */
	public static Image getImage(String url, Object parent, boolean cache) throws IOException {
		InputStream in = StyleSheet.class.getResourceAsStream(url);
		if (in == null) {
			return null;
		}
		try {
			return Image.createImage(in);
		} finally {
			in.close();
		}
	}
}
