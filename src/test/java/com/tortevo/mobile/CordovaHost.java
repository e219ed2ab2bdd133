package com.tortevo.mobile;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.util.Xml;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.FileReader;
import java.util.concurrent.TimeUnit;

/**
 * The plugins' host under Robolectric, doing a Cordova app's part with Cordova's own classes. Each
 * host makes one call; run by hand, the one that -Dservice, -Daction and -Dargs name.
 */
@RunWith(RobolectricTestRunner.class)
public class CordovaHost {
	final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
	final CordovaInterfaceImpl cordova = new CordovaInterfaceImpl(activity);
	final PluginManager pluginManager;
	PluginResult result;

	public CordovaHost() throws Exception {
		CordovaWebView webView = mock(CordovaWebView.class);
		when(webView.getPreferences()).thenReturn(new CordovaPreferences());
		doAnswer(call -> result = call.getArgument(0))
				.when(webView).sendPluginResult(any(), any());
		ConfigXmlParser config = new ConfigXmlParser();
		XmlPullParser xml = Xml.newPullParser();
		xml.setInput(new FileReader("plugin.xml"));
		config.parse(xml);
		pluginManager = new PluginManager(webView, cordova, config.getPluginEntries());
		pluginManager.init();
	}

	/** Calls an action as a page's cordova.exec does, and waits for the work it queued. */
	public int exec(String service, String action, String args) throws InterruptedException {
		pluginManager.exec(service, action, "callback", args);
		cordova.getThreadPool().shutdown();
		cordova.getThreadPool().awaitTermination(30, TimeUnit.SECONDS);
		return result.getStatus();
	}

	@Test
	public void call() throws Exception {
		exec(System.getProperty("service"), System.getProperty("action"), System.getProperty("args", "[]"));
		System.out.println(PluginResult.StatusMessages[result.getStatus()] + " " + result.getMessage());
	}
}
