/*
 * Gathers a page of reading plans from a JSON response, with the server-reported total, an
 * optional category tree and an optional table of plan counts by day length. unloadJSON requires
 * "total" and "reading_plans" and adds plans in array order. The remove helpers edit the same
 * backing Vector that asVector exposes.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.JsonHelper;

import java.util.Hashtable;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class ReadingPlanCollection {
	
	protected Vector _data = new Vector();
	/**
	 * Set from the response's "total", separately from how many plans the list holds; size()
	 * counts the list itself.
	 */
	protected int total = 0;
	protected ReadingPlanCategory category = null;
	protected Hashtable facetTotalDays = null;
	
	
	public ReadingPlan elementAt(int location)
	{
		return (ReadingPlan) _data.elementAt(location);
	}
	
	public int size()
	{
		return _data.size();
	}
	
	public void addElement(ReadingPlan v)
	{
		_data.addElement(v);
	}
	
	public void addAll(ReadingPlanCollection v)
	{
		for (int i = 0; i < v.size(); i++) {
			addElement(v.elementAt(i));
		}
	}
	
	/**
	 * Stops after the first match, so a duplicated id leaves later copies in place; an id that is
	 * not present changes nothing.
	 */
	public void removeById(int id) {
		for (int i = 0; i < size(); i++) {
			ReadingPlan plan = elementAt(i);
			if (plan.getId() == id) {
				_data.removeElementAt(i);
				break;
			}
		}
	}
	
	public void removeAllById(ReadingPlanCollection items) {
		for (int i = 0; i < items.size(); i++) {
			removeById(items.elementAt(i).getId());
		}
	}
	
	/**
	 * Returns the backing Vector itself, so changes made through it show up in this collection.
	 */
	public Vector asVector()
	{
		return _data;
	}

	public ReadingPlanCategory getCategory() {
		return category;
	}

	public void setCategory(ReadingPlanCategory category) {
		this.category = category;
	}

	public static ReadingPlanCollection unloadJSON(JSONObject data) throws JSONException, LandaTroApiException
	{
		
		ReadingPlanCollection obj = ApiBase.getApiFactory().newReadingPlanCollection();
		
		obj.setTotal(data.getInt("total"));
		
		// has() guards the lookup because getJSONObject throws when the key is absent, unlike the
		// optJSONObject calls below.
		if (data.has("categories")) {
			JSONObject categories = data.getJSONObject("categories");
			obj.setCategory(ReadingPlanCategory.unloadJSON(categories));
		}

		JSONObject facets = data.optJSONObject("facets");
		if (facets != null) {			
			JSONObject totalDays = facets.optJSONObject("total_days");
			if (totalDays != null) {
				obj.facetTotalDays = JsonHelper.toHashtable(totalDays);
			}
		}
		
		JSONArray plans = data.getJSONArray("reading_plans");
		
		for (int i = 0; i < plans.length(); i++) {
			JSONObject planData = plans.getJSONObject(i);
			ReadingPlan plan = ReadingPlan.unloadJSON(planData);
			obj.addElement(plan);
		}
		
		
		
		return obj;
		
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public Hashtable getFacetTotalDays() {
		return facetTotalDays;
	}

	public void setFacetTotalDays(Hashtable facetTotalDays) {
		this.facetTotalDays = facetTotalDays;
	}
			
}
