/*
 * Browses the reading-plan catalogue one category and one page at a time, with the all-plans
 * descriptor from ReadingPlansManager as its model. setContent rebuilds the form from that
 * descriptor. It shows a header with the category label and an up button when not at the root,
 * then the subcategories, then the plans on the current page, then the paging commands. Each
 * selectable item carries its category or plan under KEY_PAYLOAD, and the item handler reads it to
 * queue either category navigation or a plan preview. Paging commands and left/right keys queue a
 * backend request for the same category, one page up or down. The page count assumes 25 plans per
 * page.
 */
package com.landatro.application.views.plans;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.ReadingPlansManager;
import com.landatro.application.model.plans.ReadingPlansDescriptor;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.ReadingPlan;
import com.landatro.objects.ReadingPlanCategory;
import com.landatro.objects.ReadingPlanCollection;
import com.landatro.polish.extensions.item.Spacer;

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

import java.util.Vector;

public class BiblePlansAllPlansForm extends BaseForm
   implements ItemCommandListener {

   /**
    * Key we'll be using to associate the payload object in the Item's attributes.
    */
   private static final String KEY_PAYLOAD = "obj";

   /**
    * These containers are created once in the constructor and are cleared and refilled on every
    * setContent.
    */
   private Container headerContainer;
   private StringItem headerLabel;
   private StringItem upButton;

   /**
    * This descriptor is taken once at construction; setContent and both handlers read the
    * collection, category and page from it each time they run.
    */
   private ReadingPlansDescriptor readingPlansDescriptor;

   private Container loadingContainer;
   private Gauge loadingGauge;

   private Container categoryContainer;
   /**
    * This label is recreated on each setContent, before populateCategories puts it at the top of
    * categoryContainer.
    */
   private StringItem selectedCategoryLabel;
   private Container categorySelect;

   private Container plansContainer;
   private StringItem selectedPlanLabel;
   private Container plansList;

   /**
    * Default constructor.
    */
   public BiblePlansAllPlansForm() {
      this(null);
   }

   /**
    * Constructs an instance with the given style.
    */
   public BiblePlansAllPlansForm(Style style) {

      super(style);

      ReadingPlansManager readingPlansManager = ReadingPlansManager.getInstance();

      this.readingPlansDescriptor = readingPlansManager.getAllPlansDescriptor();

      headerContainer = new Container(StyleSheet.itemStyle);

      categoryContainer = new Container(StyleSheet.itemStyle);
      categorySelect = new Container(StyleSheet.itemStyle);

      plansContainer = new Container(StyleSheet.itemStyle);
      plansList = new Container(StyleSheet.itemStyle);

      loadingContainer = new Container(false, StyleSheet.splash_screenStyle);
      loadingGauge = new Gauge(null, false, Gauge.INDEFINITE,
         Gauge.CONTINUOUS_RUNNING, StyleSheet.loading_gaugeStyle);

      loadingContainer.add(loadingGauge);

   }

   public String getTitle() {
      return Locale.get(100);
   }

   public void setContent() {
      // The rebuild runs under the paint lock, so a repaint never sees the half-cleared container.
      synchronized (getPaintLock()) {
         container.clear();
         removeAllCommands();

         // The collection and page must both be set on the descriptor before setContent runs; both
         // are dereferenced here without checks.
         ReadingPlanCollection coll = readingPlansDescriptor.getCollection();
         int page = readingPlansDescriptor.getPage().intValue();

         selectedCategoryLabel = new StringItem(null, Locale.get(98), StyleSheet.labelStyle);
         selectedCategoryLabel.setAppearanceMode(Item.PLAIN);
         categoryContainer.add(selectedCategoryLabel);
         
         // This label has to exist before populatePlans runs, because that method adds it as the
         // first child of plansContainer.
         selectedPlanLabel = new StringItem(null, Locale.get(99), StyleSheet.labelStyle);
         selectedPlanLabel.setAppearanceMode(Item.PLAIN);
         
         
         // The labels are made before these calls, and populateMenu runs after removeAllCommands,
         // so each rebuild starts with only the paging commands that fit the current page.
         populateHeader(coll); // header text
         populateCategories(coll); // category container
         populatePlans(coll); // show a list of plans
         populateMenu(page, coll); // paging and navigation commands

         // All three sections are always appended in this order; the populate methods decide
         // whether each one is visible.
         append(headerContainer);
         append(categoryContainer);
         append(plansContainer);

         addCommand(COMMANDS.CMD_NAVIGATION_BACK);
      }
   }

   /**
    * A category item carries its ReadingPlanCategory as payload; selecting it asks for page 1 of
    * that category.
    */
   protected Item generateItemForCategory(ReadingPlanCategory rpc) {
      StringItem item = new StringItem(null, rpc.getLabel(), StyleSheet.list_itemStyle);
      item.setAppearanceMode(Item.INTERACTIVE);
      item.setDefaultCommand(COMMANDS.CMD_SELECT);
      item.setItemCommandListener(this);
      item.setAttribute(KEY_PAYLOAD, rpc);
      return item;
   }

   protected Item generateItemForPlan(ReadingPlan rp) {
      // The label is the trimmed plan name and the text is the plan's formatted length.
      StringItem item = new StringItem(rp.getName().trim(), rp.getFormattedLength(), StyleSheet.plan_list_itemStyle);

      item.setDefaultCommand(COMMANDS.CMD_SELECT);
      item.setItemCommandListener(this);
      item.setAttribute(KEY_PAYLOAD, rp);
      return item;
   }

   protected void populatePlans(ReadingPlanCollection coll) {
      // Both containers are cleared and the label and list are re-added first, so the section
      // keeps the same shape whether or not it has plans.
      plansContainer.clear();
      plansList.clear();

      plansContainer.add(selectedPlanLabel);
      plansContainer.add(plansList);

      // On an empty page the whole plans section, including its label, is hidden.
      if(coll.size() == 0) {
         plansContainer.setVisible(false);
      } else {
         plansContainer.setVisible(true);
      }

      for(int i = 0; i < coll.size(); i++) {
         plansList.add(generateItemForPlan(coll.elementAt(i)));
      }
   }

   protected void populateCategories(ReadingPlanCollection coll) {
      categorySelect.clear();

      categoryContainer.clear();
      categoryContainer.add(selectedCategoryLabel);
      categoryContainer.add(categorySelect);

      // only worry about categories if there are children
      if(coll.getCategory().getChildren() == null || coll.getCategory().getChildren().size() == 0) {
         // A null or empty children vector hides the category section; the label and the empty
         // select container stay inside it.
         categoryContainer.setVisible(false);
      } else {
         categoryContainer.setVisible(true);

         // Every child is cast to ReadingPlanCategory; any other element type throws
         // ClassCastException.
         Vector children = coll.getCategory().getChildren();

         for(int i = 0; i < children.size(); i++) {
            ReadingPlanCategory rpc = ((ReadingPlanCategory) children.elementAt(i));
            categorySelect.add(generateItemForCategory(rpc));
         }

         // put a spacer in here as to help prevent pushing the next item up... focus trouble.
         Spacer spacer = new Spacer(StyleSheet.spacerStyle);
         // The spacer is added only when the section is visible.
         categoryContainer.add(spacer);
      }
   }

   protected void populateHeader(ReadingPlanCollection coll) {
      headerContainer.clear();

      // At the root there is nothing to go up to, so the header shows nothing.
      if(coll.getCategory().isRoot()) {
         // We are at the root, so go with an empty, invisible container.
         headerContainer.clear();
         headerContainer.setVisible(false);
      } else {
         // Outside the root the header gets the label text, an up button and a spacer, in that
         // order.
         headerContainer.setVisible(true);
         String category = coll.getCategory().getLabel();
   
         // Show a topic description text.
         headerLabel = new StringItem(null, Locale.get(1, category), StyleSheet.labelStyle);
         // The category label is inserted into localized message 1.
         headerLabel.setAppearanceMode(Item.PLAIN);
         headerContainer.add(headerLabel);
   
         // Provide a button to go up to the parent category.
         upButton = new StringItem(null, Locale.get(97), StyleSheet.buttonStyle);
         upButton.setAppearanceMode(Item.INTERACTIVE);
         upButton.setDefaultCommand(COMMANDS.CMD_SELECT);
         upButton.setItemCommandListener(this);
         // Set the data the handler needs to know what category this was.
         if(coll.getCategory().getParent() != null) {
            // The parent becomes the payload, so the up button takes the same path in
            // commandAction as a category item and opens page 1 of the parent.
            upButton.setAttribute(KEY_PAYLOAD, coll.getCategory().getParent());
         } else {
            // If no parent category was defined, go with the "root" category.
            upButton.setAttribute(KEY_PAYLOAD, new ReadingPlanCategory());
         }
         // A new ReadingPlanCategory() is used when there is no parent; commandAction then passes
         // its getCategory() value as the category to show.
         headerContainer.add(upButton);
   
         // put a spacer in here as to help prevent the upButton from pushing the next item up... focus trouble.
         Spacer spacer = new Spacer(StyleSheet.spacerStyle);
         headerContainer.add(spacer);
   
      }
   }

   protected void populateMenu(int page, ReadingPlanCollection coll) {
      int total = coll.getTotal();
      // The 1.0 factor forces floating-point division before the ceiling is taken. For example, a
      // total of 60 gives 2.4, which rounds up to 3 pages, while integer division would give 2. A
      // total of 0 gives 0 pages, so page 1 gets neither paging command.
      int pages = (int) Math.ceil((1.0 * total) / 25.0);

      // Previous is offered only after page 1 and Next only before the last page; on page 3 of 3,
      // only Previous appears.
      if(page > 1) {
         addCommand(COMMANDS.CMD_PREVIOUS_PAGE);
      }
      if(page < pages) {
         addCommand(COMMANDS.CMD_NEXT_PAGE);
      }

      // My Plans is always offered, whatever the page.
      addCommand(COMMANDS.CMD_MY_PLANS);
   }

   /**
    * @see de.belrovo.polish.ui.ItemCommandListener#commandAction(de.belrovo.polish.ui.Command,
    *      de.belrovo.polish.ui.Item)
    */
   public void commandAction(Command c, Item item) {
      if(COMMANDS.CMD_SELECT == c) {
         // The payload's type chooses the action; an item without a payload, or with another
         // payload type, does nothing.
         Object data = item.getAttribute(KEY_PAYLOAD); // ReadingPlanCategory or ReadingPlan
         if(data instanceof ReadingPlanCategory) {
            ReadingPlanCategory rpc = (ReadingPlanCategory) data;
            // The category string and page 1 are queued asynchronously as a two-element Object
            // array.
            String cat = rpc.getCategory();
            EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READING_PLANS_NAVIGATION, EVENT_SYSTEM.ASYNC_EVENT, // first page of this category
               new Object[] {
                  cat, new Integer(1)
               });
         } else if(data instanceof ReadingPlan) {
            // The plan object itself is passed as the preview payload.
            EVENT_SYSTEM.queueEvent(EVENTS.SHOW_PLAN_PREVIEW, data);
         }
      }
   }

   /**
    * @see com.landatro.application.views.core.BaseForm#commandAction(de.belrovo.polish.ui.Command,
    *      de.belrovo.polish.ui.Displayable)
    */
   public void commandAction(Command c, Displayable cd) {
      // The category and page are read from the descriptor when the command runs; the new page is
      // never clamped here, so staying within 1..pages depends on populateMenu adding each paging
      // command only when the move is possible.
      String category = readingPlansDescriptor.getCategory();
      int page = readingPlansDescriptor.getPage().intValue();

      if(COMMANDS.CMD_NEXT_PAGE == c) {
         Integer newPage = new Integer(page + 1);
         EVENT_SYSTEM.queueEvent(EVENTS.BE_PLANS_REQUEST_CATEGORY_DETAILS, EVENT_SYSTEM.ASYNC_EVENT, new Object[] {
            category, newPage
         });
      } else if(COMMANDS.CMD_PREVIOUS_PAGE == c) {
         Integer newPage = new Integer(page - 1);
         EVENT_SYSTEM.queueEvent(EVENTS.BE_PLANS_REQUEST_CATEGORY_DETAILS, EVENT_SYSTEM.ASYNC_EVENT, new Object[] {
            category, newPage
         });
      } else if(COMMANDS.CMD_MY_PLANS == c) {
         EVENT_SYSTEM.queueEvent(EVENTS.SHOW_MY_PLANS);
      } else {
         // BACK and any other command go to BaseForm.
         super.commandAction(c, cd);
      }
   }

   /**
    * @see de.belrovo.polish.ui.Screen#handleKeyReleased(int, int)
    */
   public boolean handleKeyReleased(int keyCode, int gameAction) {
      // Left and right go to the previous and next page.
      if(readingPlansDescriptor == null || readingPlansDescriptor.getCollection() == null || readingPlansDescriptor.getPage() == null) {
         // Without a loaded descriptor, collection and page there is nothing to page through, so
         // the key gets the default handling.
         return super.handleKeyReleased(keyCode, gameAction);
      }

      ReadingPlanCollection coll = readingPlansDescriptor.getCollection();
      int page = readingPlansDescriptor.getPage().intValue();
      int total = coll.getTotal();
      // Same page count as populateMenu, so the keys page under the same conditions as the menu
      // commands.
      int pages = (int) Math.ceil((1.0 * total) / 25.0);

      if(page > 1 && gameAction == LEFT) {
         // LEFT on page 2 or later pages back and returns true, so the superclass never sees the
         // key.
         handleCommand(COMMANDS.CMD_PREVIOUS_PAGE);
         return true;
      } else if(page < pages && gameAction == RIGHT) {
         // RIGHT pages forward only while page is below the page count; otherwise the key falls
         // through to the superclass.
         handleCommand(COMMANDS.CMD_NEXT_PAGE);
         return true;
      }

      return super.handleKeyReleased(keyCode, gameAction);
   }

}
