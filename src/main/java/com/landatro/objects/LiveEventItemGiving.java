/*
 * Parses a giving item (type id 10). After the base class reads the common fields, the inherited
 * data string is parsed as a second JSON object holding the giving type, its payload and a
 * description.
 */
package com.landatro.objects;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.StringHelper;

import org.json.me.JSONException;
import org.json.me.JSONObject;

public class LiveEventItemGiving extends LiveEventItem {
	/**
	 * parseGivingType maps server text onto these codes, and anything it does not recognise
	 * becomes UNKNOWN.
	 */
	public static final int GIVING_TYPE_UNKNOWN = 0;
	public static final int GIVING_TYPE_PAYPAL = 1;

	protected int givingType;
	protected String givingData;
	protected String description;

	@Override
	public void unloadJSON(JSONObject jitem) throws LandaTroApiException {
		super.unloadJSON(jitem);
		try {
			// data is parsed only after super.unloadJSON returns, and the three keys are read from
			// that string, not from jitem.
			JSONObject jdata = new JSONObject(this.data);
			this.givingType = LiveEventItemGiving
					.parseGivingType(jdata.getString("giving_type"));
			this.givingData = jdata.getString("giving_data");
			this.description = jdata.getString("description");
		} catch (JSONException t) {
			throw new LandaTroApiException(
					"LiveEventItem.unloadJSON failed: " + t.getMessage(), t);
		}
	}

	/**
	 * Trims and compares case-insensitively: " PayPal_Donation " gives GIVING_TYPE_PAYPAL, while
	 * null or any other text gives GIVING_TYPE_UNKNOWN rather than an error.
	 */
	public static int parseGivingType(String givingType) {
		if (givingType == null)
			return LiveEventItemGiving.GIVING_TYPE_UNKNOWN;

		if (StringHelper.equalsIgnoreCase("paypal_donation",
				givingType.trim()))
			return LiveEventItemGiving.GIVING_TYPE_PAYPAL;

		return LiveEventItemGiving.GIVING_TYPE_UNKNOWN;
	}

	public int getGivingType() {
		return givingType;
	}

	public void setGivingType(int givingType) {
		this.givingType = givingType;
	}

	public String getGivingData() {
		return givingData;
	}

	public void setGivingData(String givingData) {
		this.givingData = givingData;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
