/*
 * Builds a device record from an API JSON object through the factory from ApiBase.getApiFactory,
 * so the factory decides the concrete instance. Each key is read with JsonHelper, which decides
 * what a missing key gives. The class has no getters, so only code in this package or in
 * subclasses reads the fields.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.util.JsonHelper;

import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * A device registered through /users/set_device.json; the fields mirror the request parameters.
 */
public class UserDevice {
	protected int id;
	protected String vendor;
	protected String model;
	protected String os;
	protected String deviceId;
	protected String notes;
	protected String carrier;

	public UserDevice() {}

	public static UserDevice unloadJSON(JSONObject json) throws JSONException {
		UserDevice device = ApiBase.getApiFactory().newUserDevice();
		device.id = JsonHelper.getInt(json, "id");
		device.vendor = JsonHelper.getString(json, "vendor");
		device.model = JsonHelper.getString(json, "model");
		device.os = JsonHelper.getString(json, "os");
		device.deviceId = JsonHelper.getString(json, "device_id");
		device.notes = JsonHelper.getString(json, "notes");
		device.carrier = JsonHelper.getString(json, "carrier");
		return device;
	}
}
