/*
 * Subscribes to one PubNub channel and shows each message it receives as a notification.
 * connectGSM first creates the notification channel, then builds a client that sends every request
 * to ORIGIN. It subscribes to the "paid" or "free" channel, and each message then reaches
 * successCallback, which posts it under a fresh notification id. A failed subscribe is only
 * logged.
 */
package com.tortevo.mobile;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.util.Log;

import com.pubnub.api.Callback;
import com.pubnub.api.Pubnub;
import com.pubnub.api.PubnubException;

/** Subscribes to the PubNub channel of the user's tier and shows each message as a notification. */
public class PubnubSubscriber {
    static final String TAG = "PubnubSubscriber";

    static public String kPublishKey = "PUBNUB_PUBLISH_KEY";
    static public String kSubscribeKey = "PUBNUB_SUBSCRIBE_KEY";
    /** Scheme and host that every PubNub request goes to. */
    static public String ORIGIN = "https://pubsub.pubnub.com";

    /**
     * Pre-incremented in successCallback, so the first message gets id 1 and the second gets id 2;
     * each message then adds a notification instead of replacing the last one.
     */
    private int notificationId;

    public void connectGSM(final Activity activity, boolean isPaidUser) {
        final NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // The builder below posts to this channel by the same TAG id, so the channel has to exist
        // before the first notify.
        manager.createNotificationChannel(
                new NotificationChannel(TAG, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        // Overriding getPubnubUrl sends every request to ORIGIN, which is read on each call; tests
        // point it at a local server.
        Pubnub pubnub = new Pubnub(kPublishKey, kSubscribeKey) {
            @Override
            protected String getPubnubUrl() {
                return ORIGIN;
            }
        };
        // Each call subscribes to one channel only: "paid" for paid users and "free" for everyone
        // else.
        String channel = isPaidUser ? "paid" : "free";
        try {
            pubnub.subscribe(channel, new Callback() {
                @Override
                public void successCallback(String channel, Object message) {
                    Notification notification = new Notification.Builder(activity, TAG)
                            .setSmallIcon(android.R.drawable.stat_notify_chat)
                            .setContentText(message.toString())
                            .build();
                    manager.notify(++notificationId, notification);
                }
            });
        } catch (PubnubException e) {
            // After a failed subscribe, no notifications arrive and the caller is not told.
            Log.e(TAG, "subscribe failed, channel:" + channel, e);
        }
    }
}
