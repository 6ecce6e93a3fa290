/*
 * Parses a reading-plan category node from API JSON and keeps it as a small tree: the node's own
 * category key and localized label, its parent, its direct children and the breadcrumb trail above
 * it. unloadJSON creates every node through the API factory. It fills parent, children and
 * breadcrumbs with flat nodes that carry only a category and a label, so the structure goes one
 * level deep on each side. A node whose category stays null counts as the root.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.util.JsonHelper;

import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class ReadingPlanCategory {

	// Internet object values
	protected String category = null;
	protected String label = null;
	
	protected ReadingPlanCategory parent = null;
	/**
	 * Stays null until the first addChild or setChildren call; size() treats null as zero
	 * children.
	 */
	protected Vector children = null;
	
	protected Vector breadcrumbs = null;
	
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public ReadingPlanCategory getParent() {
		return parent;
	}

	public void setParent(ReadingPlanCategory parent) {
		this.parent = parent;
	}

	public Vector getChildren() {
		return children;
	}

	public void setChildren(Vector children) {
		this.children = children;
	}

	public void addChild(ReadingPlanCategory child) 
	{
		if (children == null) {
			children = new Vector();
		}
		children.addElement(child);
	}
	
	/**
	 * Casts without a check, so every element must be a ReadingPlanCategory; on a node that never
	 * received a child the Vector is still null and this call cannot succeed.
	 */
	public ReadingPlanCategory childAt(int index) 
	{
		return (ReadingPlanCategory) children.elementAt(index);
	}
	
	public boolean isRoot()
	{
		return (category == null);
	}
	
	public int size()
	{
		return (children == null) ? 0 : children.size();
	}
	
	public Vector getBreadcrumbs() {
		return breadcrumbs;
	}

	public void setBreadcrumbs(Vector breadcrumbs) {
		this.breadcrumbs = breadcrumbs;
	}

	private void addBreadcrumb(ReadingPlanCategory breadcrumb) 
	{
		if (breadcrumbs == null) {
			breadcrumbs = new Vector();
		}
		breadcrumbs.addElement(breadcrumb);
	}
	
	public static ReadingPlanCategory unloadJSON(JSONObject data) throws JSONException 
	{
		ReadingPlanCategory obj = ApiBase.getApiFactory().newReadingPlanCategory();
		
		// When no "parent" object comes back, parent is set to null. When one is present, it must
		// hold a "category" key, or getString throws JSONException.
		JSONObject parent = JsonHelper.getJSONObject(data, "parent");
		if (parent != null) {
			obj.parent = ApiBase.getApiFactory().newReadingPlanCategory();
			obj.parent.setCategory(parent.getString("category"));
			obj.parent.setLabel(JsonHelper.getLocaleString(parent, "labels"));
		} else {
			obj.parent = null;
		}
		
		// Without a "current" object the category stays null, so the result reports isRoot() as
		// true.
		JSONObject current = JsonHelper.getJSONObject(data, "current");
		if (current != null) {
			obj.setCategory(current.getString("category"));
			obj.setLabel(JsonHelper.getLocaleString(current, "labels"));
		}
	
		JSONArray children = JsonHelper.getJSONArray(data, "children");
		if (children != null) {
			for (int i = 0; i < children.length(); i++) {
				JSONObject childData = children.getJSONObject(i);
				ReadingPlanCategory child = ApiBase.getApiFactory().newReadingPlanCategory();
				child.setCategory(childData.getString("category"));
				child.setLabel(JsonHelper.getLocaleString(childData, "labels"));
				obj.addChild(child);
							
			}
		}

		// Breadcrumbs are appended in array order, so the trail keeps the order the JSON gives.
		JSONArray breadcrumbs = JsonHelper.getJSONArray(data, "breadcrumbs");
		if (breadcrumbs != null) {
			for (int i = 0; i < breadcrumbs.length(); i++) {
				JSONObject childData = breadcrumbs.getJSONObject(i);
				ReadingPlanCategory child = ApiBase.getApiFactory().newReadingPlanCategory();
				child.setCategory(childData.getString("category"));
				child.setLabel(JsonHelper.getLocaleString(childData, "labels"));
				obj.addBreadcrumb(child);
							
			}
		}
		return obj;
	}	
}
