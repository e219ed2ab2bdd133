package com.tortevo.corshots;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tortevo.mobile.ApplicationContext;
import com.tortevo.mobile.SetWallpaperTask;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class Corshots extends CordovaPlugin {

	final static String TAG = "Corshots";

	/**
	 * Sets the context of the Command. This can then be used to do things like
	 * get file paths associated with the Activity.
	 * 
	 * @param cordova
	 *            The context of the main Activity.
	 * @param webView
	 *            The CordovaWebView Cordova is running in.
	 */
	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
		// Stored here so that setWallpaper and openBrowser, which run on pool threads, can get a
		// context.
		ApplicationContext.setContext(cordova.getContext());
		Log.i(TAG, "Corshots initialize");
	}

	@Override
	public boolean execute(String action, JSONArray args,
			final CallbackContext callbackContext) throws JSONException {
		boolean handled = true;

		// Internal code is run off the main loop for better
		// responsiveness to the webpage.
		Log.i(TAG, "execute(), action:" + action);
		if (action.equals("setWallpaper")) {
			// A missing first argument throws JSONException here, before anything is queued.
			final String url = args.getString(0);
			cordova.getThreadPool().execute(new Runnable() {
				public void run() {
					setWallpaper(url);
				}
			});
			// Success is sent once the task is queued, so the page never learns whether setting
			// the wallpaper fails.
			callbackContext.success();
		} else if (action.equals("openBrowser")) {
			final String url = args.getString(0);
			cordova.getThreadPool().execute(new Runnable() {
				public void run() {
					openBrowser(url);
				}
			});
			callbackContext.success();
		} else {
			// Returning false tells Cordova this plugin does not handle the action.
			handled = false;
		}
		return handled;
	}

	/*
	 * Makes the image at the URL the wallpaper.
	 */
	void setWallpaper(String url) {
		Log.i(TAG, "setWallpaper(), url:" + url);
		SetWallpaperTask wallpaperTask = new SetWallpaperTask(ApplicationContext.getContext() );
		wallpaperTask.execute(url);
	}

	/*
	 * Opens the URL in a browser.
	 */
	void openBrowser(String url) {
		Log.i(TAG, "openBrowser(), url:" + url);
		// We have to call startActivity, needs a context
		Uri uri = Uri.parse(url);
		ApplicationContext.getContext().startActivity(
				new Intent(Intent.ACTION_VIEW, uri));
	}
}
