/*
 * Turns a JSON array of live event items into a Vector of typed LiveEventItem objects. Each
 * entry's type_id picks a factory method, and the chosen object then parses that same entry itself
 * through its overridden unloadJSON.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;

import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class LiveEventItemCollection extends Vector
{
	public static LiveEventItemCollection unloadJSON(JSONArray jitems) {
		try {
			LiveEventItemCollection items = ApiBase.getApiFactory()
					.newLiveEventItemCollection();
			LiveEventItem item;
			for (int i = 0; i < jitems.length(); i++) {
				JSONObject jitem = jitems.getJSONObject(i);
				// A missing type_id throws JSONException and ends the whole parse through the
				// catch below.
				int typeId = jitem.getInt("type_id");
				// the server's type id selects the concrete item class
				switch (typeId) {
				case 1:
					item = ApiBase.getApiFactory()
							.newLiveEventItemReference();
					break;
				case 6:
					item = ApiBase.getApiFactory()
							.newLiveEventItemPoll();
					break;
				case 10:
					item = ApiBase.getApiFactory()
							.newLiveEventItemGiving();
					break;
				case 4:
				case 5:
				case 9:
					item = ApiBase.getApiFactory()
							.newLiveEventItemLink();
					break;
				case 11:
					item = ApiBase.getApiFactory().newLiveEventItemShare();
					break;
				// For example, type_id 5 builds a LiveEventItemLink, while an unlisted id such as
				// 7 falls through to a plain LiveEventItem.
				default:
					item = ApiBase.getApiFactory()
							.newLiveEventItem();
					break;
				}
				item.unloadJSON(jitem);
				items.addElement(item);
			}
			return items;
		} catch (JSONException t) {
			ApiBase.getDebugHelper().logError("LiveEventItemCollection::unloadJSON failed",t);
		} catch (LandaTroApiException t) {
			ApiBase.getDebugHelper().logError("LiveEventItemCollection::unloadJSON failed",t);
		}

		return ApiBase.getApiFactory().newLiveEventItemCollection();
	}
}
