/*
 * Tests each plugin action by calling it through CordovaHost.exec, which returns the result
 * status. The effects are checked with Robolectric shadows (started intents, the wallpaper bitmap,
 * notifications), through the Amplitude event store and through a local PubnubServer. exec shuts
 * the host's thread pool down, so every call needs a new CordovaHost.
 */
package com.tortevo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;

import com.amplitude.api.StoredEvents;
import com.tortevo.mobile.enums.*;

import org.apache.cordova.PluginResult;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Both plugins' actions, each called through the example host, and the image-size rules. */
@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
	/**
	 * exec returns the status as an ordinal, so the expected statuses are turned into ordinals
	 * too.
	 */
	static final int OK = PluginResult.Status.OK.ordinal();
	static final String[] PLUGINS = {"TortevoNative", "Corshots"};

	@Test
	public void unknownActionAndMissingArgumentAreRefused() throws Exception {
		for (String plugin : PLUGINS) {
			// Neither plugin has a startCamera action; openBrowser with no arguments is expected
			// to fail while reading its first argument.
			assertEquals(PluginResult.Status.INVALID_ACTION.ordinal(),
					new CordovaHost().exec(plugin, "startCamera", "[]"));
			assertEquals(PluginResult.Status.JSON_EXCEPTION.ordinal(),
					new CordovaHost().exec(plugin, "openBrowser", "[]"));
		}
	}

	@Test
	public void openBrowserViewsTheUrl() throws Exception {
		for (String plugin : PLUGINS) {
			ApplicationContext.setContext(null); // as in a new process, where this plugin starts first
			CordovaHost host = new CordovaHost();
			String url = "https://example.org/" + plugin;
			assertEquals(OK, host.exec(plugin, "openBrowser", "[\"" + url + "\"]"));
			// The shadow records the intent that the plugin started from the host's activity,
			// instead of launching it.
			Intent intent = shadowOf(host.activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(url, intent.getDataString());
		}
	}

	@Test
	public void setWallpaperSetsTheImageAndNothingForAMissingFile() throws Exception {
		CordovaHost host = new CordovaHost();
		// A missing file still returns OK because the wallpaper task only logs its failure, so the
		// check is that no bitmap was set.
		assertEquals(OK, host.exec("TortevoNative", "setWallpaper", "[\"file:/missing.png\"]"));
		assertNull(wallpaper(host));
		for (String plugin : PLUGINS) { // each image as wide as the plugin's name is long
			File png = File.createTempFile(plugin, ".png");
			// The widths differ (13 for TortevoNative, 8 for Corshots), so each width assertion
			// shows whose image was set.
			ImageIO.write(new BufferedImage(plugin.length(), 20, BufferedImage.TYPE_INT_RGB), "png", png);
			// A new host is needed because the previous exec shut the old host's pool down.
			host = new CordovaHost();
			assertEquals(OK, host.exec(plugin, "setWallpaper", "[\"" + png.toURI() + "\"]"));
			assertEquals(plugin.length(), wallpaper(host).getWidth());
			assertEquals(20, wallpaper(host).getHeight());
		}
	}

	static Bitmap wallpaper(CordovaHost host) {
		// Returns the bitmap that the shadow recorded for the system wallpaper, or null when none
		// was set.
		return shadowOf(WallpaperManager.getInstance(host.activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	@Test
	public void sendTrackingStoresTheEvent() throws Exception {
		CordovaHost host = new CordovaHost();
		assertEquals(OK, host.exec("TortevoNative", "sendTracking", "[\"opened\", {\"screen\": \"home\"}]"));
		// Amplitude stores the event on its own thread.
		for (int i = 0; i < 100 && StoredEvents.all().isEmpty(); i++) {
			Thread.sleep(100);
		}
		// Exactly one event is expected; the loop above waited up to ten seconds (100 × 100 ms)
		// for it.
		assertEquals(1, StoredEvents.all().size());
		JSONObject event = StoredEvents.all().get(0);
		assertEquals("opened", event.getString("event_type"));
		assertEquals("home", event.getJSONObject("event_properties").getString("screen"));
	}

	@Test
	public void startNotificationsShowsTheFreeChannelOnly() throws Exception {
		PubnubServer server = new PubnubServer();
		// This must be set before the plugin subscribes, because the client reads ORIGIN on each
		// request.
		PubnubSubscriber.ORIGIN = server.url();
		try {
			CordovaHost host = new CordovaHost();
			assertEquals(OK, host.exec("TortevoNative", "startNotifications", "[false]"));
			// A message published before the client long-polls would be skipped.
			assertTrue(server.awaitRequests(2));
			server.publish("free", "\"first\"");
			// The paid message sits between two free ones, so the free subscriber would show three
			// notifications if it received it.
			server.publish("paid", "\"paid only\"");
			server.publish("free", "\"second\"");
			ShadowNotificationManager notifications =
					shadowOf(host.activity.getSystemService(NotificationManager.class));
			for (int i = 0; i < 100 && notifications.size() < 2; i++) {
				Thread.sleep(100);
			}
			assertEquals(2, notifications.size());
			// Ids 1 and 2 come from the subscriber's counter, in the order the messages were
			// published.
			assertEquals("first", shadowOf(notifications.getNotification(1)).getContentText());
			assertEquals("second", shadowOf(notifications.getNotification(2)).getContentText());
		} finally {
			// Stopping the server in finally frees its port even when an assertion fails.
			server.stop();
		}
	}

	/** The rules that the image-size enums' comments state. */
	@Test
	public void namesAndShapesFollowTheirRules() {
		for (ImageSizeInterface[] sizes : new ImageSizeInterface[][] {
				HorizontalImageSize.values(), VerticalImageSize.values(), SquareImageSize.values()}) {
			for (ImageSizeInterface size : sizes) {
				// For width 1080 and height 1920, the name must be "1080x1920x".
				assertEquals(size.getWidth() + "x" + size.getHeight() + "x", size.getImageSizeName());
				// Each check is written as not-A or B: only vertical sizes must be taller than
				// wide and only square sizes must have equal sides, while horizontal sizes get no
				// shape check.
				assertTrue(!(size instanceof VerticalImageSize) || size.getHeight() > size.getWidth());
				assertTrue(!(size instanceof SquareImageSize) || size.getHeight() == size.getWidth());
			}
		}
	}
}
