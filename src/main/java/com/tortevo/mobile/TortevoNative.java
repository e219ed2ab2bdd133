/*
 * Exposes native Android actions to the Cordova JavaScript layer. initialize stores the Cordova
 * context and activity in ApplicationContext, which the queued helper methods later read, and
 * starts Amplitude. execute matches the action name, reads its arguments on the calling thread,
 * queues the matching helper on Cordova's thread pool and reports success at once, before that
 * work has run. An unrecognised action returns false and queues nothing.
 */
package com.tortevo.mobile;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.amplitude.api.Amplitude;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TortevoNative extends CordovaPlugin {
    static final String TAG = "TortevoNative";

    /**
     * Passed as the key argument to Amplitude's initialize.
     */
    final static public String kAmplitudeApiKey = "AMPLITUDE_API_KEY";

    // Stores what the queued work reads, and starts Amplitude, which drops events until then.
    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        ApplicationContext.setContext(cordova.getContext());
        ApplicationContext.setActivity(cordova.getActivity());
        Amplitude.getInstance().initialize(cordova.getContext(), kAmplitudeApiKey);
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        Log.i(TAG, "execute(), action:" + action);

        // Stays true for the four known actions; false tells Cordova the action name was not
        // handled.
        boolean result = true;

        if (action.equals("setWallpaper")) {
            // If the argument is missing or the wrong type, the JSONException leaves execute
            // before anything is queued or any callback is sent.
            final String url = args.getString(0);
            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    setWallpaper(url);
                }
            });
            // Success only means the work was queued, so a later failure inside setWallpaper never
            // reaches the JavaScript caller.
            callbackContext.success();
        }
        else if (action.equals("openBrowser")) {
            final String url = args.getString(0);
            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    openBrowser(url);
                }
            });
            callbackContext.success();
        }
        else if (action.equals("startNotifications")) {
            final boolean paid = args.getBoolean(0);
            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    startNotifications(paid);
                }
            });
            callbackContext.success();
        }
        else if (action.equals("sendTracking")) {
            final String event = args.getString(0);
            // Both arguments are parsed before queuing, so a bad properties object stops the event
            // from being queued at all.
            final JSONObject properties = args.getJSONObject(1);
            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    sendTracking(event, properties);
                }
            });
            callbackContext.success();
        } else {
            result = false;
        }

        return result;
    }

    void setWallpaper(String url) {
        Log.i(TAG, "setWallpaper(), url:" + url);
        // Runs on a pool thread and depends on initialize having stored the context first.
        SetWallpaperTask task = new SetWallpaperTask(ApplicationContext.getContext());
        task.execute(url);
    }

    void openBrowser(String url) {
        Log.i(TAG, "openBrowser(), url:" + url);
        Uri linkUri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, linkUri);
        ApplicationContext.getContext().startActivity(intent);
    }

    void startNotifications(boolean isPaidUser) {
        Log.i(TAG, "startNotifications()");
        PubnubSubscriber subscriber = new PubnubSubscriber();
        // A new subscriber is built on every call, so calling startNotifications twice creates two
        // separate subscribers.
        subscriber.connectGSM(ApplicationContext.getActivity(), isPaidUser);
    }

    void sendTracking(String eventType, JSONObject eventProperties) {
        Log.i(TAG, "sendTracking(), event:" + eventType);
        // Runs on a pool thread, so events may reach Amplitude in a different order than the
        // execute calls that queued them.
        Amplitude.getInstance().logEvent(eventType, eventProperties);
    }

}
