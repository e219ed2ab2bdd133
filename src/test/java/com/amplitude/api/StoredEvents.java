package com.amplitude.api;

import org.json.JSONObject;

import java.util.List;

/** Reads the events that the default client keeps until it uploads; its store is package-private. */
public class StoredEvents {
	public static List<JSONObject> all() throws Exception {
		return Amplitude.getInstance().dbHelper.getEvents(-1, -1);
	}
}
