/*
 * Lists the user's own reading plans with progress, one page at a time, from the my-plans
 * descriptor held by ReadingPlansManager. setLoading swaps the form to an indefinite loading
 * gauge. setContent rebuilds it from the descriptor: progress items when the page has plans, or a
 * localized message otherwise. Both methods hold the paint lock while they replace the content.
 * Selecting a plan queues its preview; paging commands and left/right keys queue a backend request
 * for the next or previous page, and the all-plans command opens catalogue navigation.
 */
package com.landatro.application.views.plans;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.ReadingPlansManager;
import com.landatro.application.model.plans.ReadingPlansDescriptor;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.ReadingPlan;
import com.landatro.objects.ReadingPlanCollection;
import com.landatro.polish.extensions.item.PlanProgressItem;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Gauge;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

public class BiblePlansMyPlansForm extends BaseForm
   implements ItemCommandListener {

   /**
    * Key we'll be using to associate the plan in the Item's attributes.
    */
   protected static final String KEY_PLAN = "obj";

   /**
    * This descriptor is taken once at construction, and the collection and page are read from it
    * on every rebuild and command.
    */
   private ReadingPlansDescriptor readingPlansDescriptor;

   /**
    * The loading view is built once and reused by each setLoading call.
    */
   private Container loadingContainer;
   private Gauge loadingGauge;

   protected Container plansContainer;
   protected StringItem selectPlanLabel;
   protected Container plansList;

   /**
    * Default constructor.
    */
   public BiblePlansMyPlansForm() {
      this(null);
   }

   /**
    * Constructs an instance with the given style.
    */
   public BiblePlansMyPlansForm(Style style) {
      super(style);

      ReadingPlansManager readingPlansManager = ReadingPlansManager.getInstance();

      this.readingPlansDescriptor = readingPlansManager.getMyPlansDescriptor();

      plansList = new Container(StyleSheet.itemStyle);
      plansContainer = new Container(StyleSheet.itemStyle);

      loadingContainer = new Container(false, StyleSheet.splash_screenStyle);
      loadingGauge = new Gauge(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, StyleSheet.loading_gaugeStyle);
      loadingContainer.add(loadingGauge);

   }

   public String getTitle() {
      return Locale.get(94);
   }

   /**
    * All commands are removed while loading; setContent has to follow to restore them.
    */
   public void setLoading() {
      synchronized (getPaintLock()) {
         container.clear();
         removeAllCommands();
         append(loadingContainer);
      }
   }

   public void setContent() {
      synchronized (getPaintLock()) {
         container.clear();
         removeAllCommands();

         ReadingPlanCollection coll = readingPlansDescriptor.getCollection();

         // The page is read before the collection is checked, so getPage must be non-null even
         // when there is no collection.
         int page = readingPlansDescriptor.getPage().intValue();
         
         // A null or empty collection shows message 103 and no paging commands.
         if(coll != null && coll.size() > 0) {
            populatePlans(coll);
            populateMenu(page, coll);
            append(plansContainer);
         } else {
            StringItem noPlansFound = new StringItem(null, Locale.get(103), Item.PLAIN);
            append(noPlansFound);
         }
         
         // All Plans and Back are added in both branches, so the form always has a way out.
         addCommand(COMMANDS.CMD_ALL_PLANS);
         addCommand(COMMANDS.CMD_NAVIGATION_BACK);
      }
   }

   protected Item generateItemForPlan(ReadingPlan rp) {
      // The progress item is built from the plan, and the same plan is stored as an attribute for
      // the select handler.
      PlanProgressItem item = new PlanProgressItem(rp);
      item.setDefaultCommand(COMMANDS.CMD_SELECT);
      item.setItemCommandListener(this);
      item.setAttribute(KEY_PLAN, rp);
      return item;
   }

   protected void populatePlans(ReadingPlanCollection coll) {
      plansContainer.clear();
      plansList.clear();

      // Only the list is added here; no label is placed above it.
      plansContainer.add(plansList);

      // setContent calls this only with a non-empty collection, so from there the section is
      // always visible.
      if(coll.size() == 0) {
         plansContainer.setVisible(false);
      } else {
         plansContainer.setVisible(true);
      }

      for(int i = 0; i < coll.size(); i++) {
         ReadingPlan p = coll.elementAt(i);
         plansList.add(generateItemForPlan(p));
      }
   }

   protected void populateMenu(int page, ReadingPlanCollection coll) {
      int total = coll.getTotal();
      // Same 25-per-page count as the all-plans form; for example, a total of 26 gives 2 pages, so
      // page 1 gets Next only.
      int pages = (int) Math.ceil((1.0 * total) / 25.0);

      if(page > 1) {
         addCommand(COMMANDS.CMD_PREVIOUS_PAGE);
      }
      // Unlike the all-plans form, no My Plans command is added here.
      if(page < pages) {
         addCommand(COMMANDS.CMD_NEXT_PAGE);
      }
      
   }

   /**
    * @see de.belrovo.polish.ui.ItemCommandListener#commandAction(de.belrovo.polish.ui.Command,
    *      de.belrovo.polish.ui.Item)
    */
   public void commandAction(Command c, Item item) {
      if(COMMANDS.CMD_SELECT == c) {
         // The item must carry a ReadingPlan under KEY_PLAN; any other payload fails the cast.
         ReadingPlan readingPlan = (ReadingPlan) item.getAttribute(KEY_PLAN);
         EVENT_SYSTEM.queueEvent(EVENTS.SHOW_PLAN_PREVIEW, readingPlan);
      }
   }

   /**
    * @see com.landatro.application.views.core.BaseForm#commandAction(de.belrovo.polish.ui.Command,
    *      de.belrovo.polish.ui.Displayable)
    */
   public void commandAction(Command c, Displayable cd) {
      // The page is read for every command, so the descriptor's page must be set even for All
      // Plans and Back.
      int page = readingPlansDescriptor.getPage().intValue();

      if(COMMANDS.CMD_NEXT_PAGE == c) {
         Integer newPage = new Integer(page + 1);
         // The payload is just the new page number; this request carries no category.
         EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_PLANS, EVENT_SYSTEM.ASYNC_EVENT, newPage);
      } else if(COMMANDS.CMD_PREVIOUS_PAGE == c) {
         Integer newPage = new Integer(page - 1);
         EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_PLANS, EVENT_SYSTEM.ASYNC_EVENT, newPage);
      } else if(COMMANDS.CMD_ALL_PLANS == c) {
         // Catalogue navigation is queued with no payload.
         EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READING_PLANS_NAVIGATION);
      } else {
         super.commandAction(c, cd);
      }
   }

   /**
    * @see de.belrovo.polish.ui.Screen#handleKeyReleased(int, int)
    */
   public boolean handleKeyReleased(int keyCode, int gameAction) {
      // Left and right go to the previous and next page.
      if(readingPlansDescriptor == null || readingPlansDescriptor.getCollection() == null || readingPlansDescriptor.getPage() == null) {
         return super.handleKeyReleased(keyCode, gameAction);
      }

      ReadingPlanCollection coll = readingPlansDescriptor.getCollection();
      // An empty page disables key paging, in line with setContent adding no paging commands in
      // that case.
      if(coll != null && coll.size() > 0) {
         int page = readingPlansDescriptor.getPage().intValue();
         int total = coll.getTotal();
         // Same page count as populateMenu, so the keys never page past what the menu would allow.
         int pages = (int) Math.ceil((1.0 * total) / 25.0);

         if(page > 1 && gameAction == LEFT) {
            handleCommand(COMMANDS.CMD_PREVIOUS_PAGE);
            return true;
         } else if(page < pages && gameAction == RIGHT) {
            handleCommand(COMMANDS.CMD_NEXT_PAGE);
            return true;
         }
      }
      // Keys that do not page, including LEFT on page 1, go to the superclass.
      return super.handleKeyReleased(keyCode, gameAction);
   }

}
