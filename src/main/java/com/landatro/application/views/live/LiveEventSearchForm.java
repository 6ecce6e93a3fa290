/*
 * Lets the user search for live events by location and pick one. The header and results containers
 * are created once, and setContent refills them under the paint lock from LiveManager's stored
 * collection and location. The search button queues an async request for results with the typed
 * location. A result item queues an async request to show that event by id. Every change of item
 * state re-styles the search button, shown disabled while the field is empty.
 */
package com.landatro.application.views.live;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.LiveManager;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.LiveEvent;
import com.landatro.objects.LiveEventCollection;
import com.landatro.polish.extensions.item.LiveEventSearchItem;
import com.landatro.utils.StyleHelper;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.ItemStateListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.ui.TextField;
import de.belrovo.polish.util.Locale;

import javax.microedition.lcdui.Graphics;

public class LiveEventSearchForm extends BaseForm implements ItemCommandListener,
        											ItemStateListener, CommandListener{

    private Container header;
    private Container results;
    private TextField searchField;
    private StringItem searchButton;
    
    
    
    public LiveEventSearchForm(){
       this(null); 
    }
    
    public LiveEventSearchForm(Style style){
        super(style);
        // These containers are reused across setContent calls and are cleared there rather than
        // replaced.
        header = new Container(StyleSheet.search_headerStyle);
        results = new Container(StyleSheet.itemStyle);
    }

    public String getTitle()
    {
        return Locale.get(40);
    }
    
    /**
     * Rebuilds the whole form each call: a new search field and button are created, prefilled with
     * the stored location.
     */
    public void setContent()
    {
        synchronized(getPaintLock())
        {
            this.deleteAll();
            removeAllCommands();

        	LiveManager searchManager = LiveManager.getInstance();
            LiveEventCollection searchResultsCollection = searchManager.getCollection();
            
            String location = searchManager.getLocation();

            header.clear();
            results.clear();

            searchField = new TextField(null, location, 128, TextField.ANY);
            searchField.setHelpText(Locale.get(39));

            // Registers this form for item state changes, which drive setSearchButtonState as the
            // user types.
            this.setItemStateListener(this);
            header.add(searchField);

            searchButton = new StringItem(null, Locale.get(120), Item.INTERACTIVE);
            searchButton.setItemCommandListener(this);
            searchButton.setDefaultCommand(COMMANDS.CMD_SELECT);

            header.add(searchButton);
            // the header goes into the top frame
            append(Graphics.TOP, header);
            append(results);
            // Called after the field exists so the button starts with the right style for the
            // prefilled text.
            setSearchButtonState();
            
            setActiveFrame(Graphics.TOP);
            // Three cases: a non-empty collection lists results, no results with a stored location
            // shows the localized not-found text, and no location leaves the results empty.
            if (searchResultsCollection != null && searchResultsCollection.size() > 0){
                populateSearchResults(searchResultsCollection);
            }else if (location != null){
            	StringItem noneFound = new StringItem(null, Locale.get(121), StyleSheet.textStyle);
            	results.add(noneFound);
            }
            addCommand(COMMANDS.CMD_NAVIGATION_BACK);
        }
        
    }
    
    public void commandAction(Command c, Item item)
    {
        if (item == searchButton){
        	// The location sent is whatever the field holds when the button is pressed, even if
        	// empty.
        	String location = searchField.getString();
        	EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_LIVE_SEARCH_RESULTS, EVENT_SYSTEM.ASYNC_EVENT, location);

        }else if (item instanceof LiveEventSearchItem){
        	
            LiveEventSearchItem serachItem = (LiveEventSearchItem)item;
            LiveEvent liveEvent = serachItem.getLiveEvent();
        	// Only the event id is passed on, wrapped as an Integer.
        	EVENT_SYSTEM.queueEvent(EVENTS.SHOW_LIVE_EVENT_FORM, EVENT_SYSTEM.ASYNC_EVENT, new Integer(liveEvent.getId()));
        }
    }

    /**
     * An empty field gives the disabled style in PLAIN mode; any text restores the button style in
     * INTERACTIVE mode.
     */
    public void setSearchButtonState(){
        if (searchField.getString().length() == 0){
        	Style disabledStyle = StyleHelper.getStyle(StyleSheet.button_disabledStyle);
            searchButton.setStyle(disabledStyle);
            searchButton.setAppearanceMode(Item.PLAIN);
        }else{
        	Style buttonStyle = StyleHelper.getStyle(StyleSheet.buttonStyle);
            searchButton.setStyle(buttonStyle);
            searchButton.setAppearanceMode(Item.INTERACTIVE);
        }
    }

    public void itemStateChanged(Item item){
        setSearchButtonState();
    }

    /**
     * Convenience method to populate the results container with live events
     *
     * @param liveEventCollection The collection of live events
     */
	protected void populateSearchResults(LiveEventCollection liveEventCollection)
    {
        // Clears previous results first, so repeated calls replace the list instead of adding to
        // it.
        synchronized(getPaintLock())
        {
            results.clear();
            
            for (int ii = 0; ii < liveEventCollection.size(); ii++) {
            	
            	LiveEvent liveEvent = (LiveEvent)liveEventCollection.elementAt(ii);
            	LiveEventSearchItem liveEventSearchItem = new LiveEventSearchItem(liveEvent);
            	liveEventSearchItem.setDefaultCommand(COMMANDS.CMD_SELECT);
                liveEventSearchItem.setItemCommandListener(this);
                results.add(liveEventSearchItem);            	
			}
        }
    }


}
