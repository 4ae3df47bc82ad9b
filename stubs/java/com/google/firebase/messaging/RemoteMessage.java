// Stand-in for com.google.firebase.messaging.RemoteMessage: a push message read from its data bundle (notification keys "gcm.notification.title", ".body", ".click_action", ".android_channel_id").
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
   private final Bundle bundle;

   public RemoteMessage(Bundle bundle) {
      this.bundle = bundle == null ? new Bundle() : bundle;
   }

   /** Null for a data-only message. */
   public Notification getNotification() {
      for (String key : bundle.keySet()) {
         if (key.startsWith("gcm.notification.")) {
            return new Notification(bundle);
         }
      }
      return null;
   }

   public static class Notification {
      /**
       * Only title, body, click action and channel id are read; the library's Notification also
       * has icon, image, tag, color and localization keys.
       */
      private final String title;
      private final String body;
      private final String clickAction;
      private final String channelId;

      Notification(Bundle bundle) {
         title = bundle.getString("gcm.notification.title");
         body = bundle.getString("gcm.notification.body");
         clickAction = bundle.getString("gcm.notification.click_action");
         channelId = bundle.getString("gcm.notification.android_channel_id");
      }

      public String getTitle() {
         return title;
      }

      public String getBody() {
         return body;
      }

      public String getClickAction() {
         return clickAction;
      }

      public String getChannelId() {
         return channelId;
      }
   }
}
