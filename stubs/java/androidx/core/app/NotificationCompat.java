// Stand-in for androidx.core.app.NotificationCompat (Builder, Style, BigTextStyle, PRIORITY_HIGH): builds a framework android.app.Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
   public static final int PRIORITY_HIGH = 1;

   public static class Builder {
      private final Notification.Builder builder;
      private int color;
      private int priority;

      public Builder(Context context, String channelId) {
         builder = new Notification.Builder(context, channelId);
      }

      public Builder setSmallIcon(int icon) {
         builder.setSmallIcon(icon);
         return this;
      }

      public Builder setContentTitle(CharSequence title) {
         builder.setContentTitle(title);
         return this;
      }

      public Builder setContentText(CharSequence text) {
         builder.setContentText(text);
         return this;
      }

      public Builder setStyle(Style style) {
         // A null style throws NullPointerException here, whereas
         // NotificationCompat.Builder.setStyle accepts null and clears the style.
         builder.setStyle(style.toFrameworkStyle());
         return this;
      }

      public Builder setContentIntent(PendingIntent intent) {
         builder.setContentIntent(intent);
         return this;
      }

      public int getColor() {
         return color;
      }

      public Builder setColor(int argb) {
         color = argb;
         builder.setColor(argb);
         return this;
      }

      public Builder setAutoCancel(boolean autoCancel) {
         builder.setAutoCancel(autoCancel);
         return this;
      }

      public int getPriority() {
         return priority;
      }

      @SuppressWarnings("deprecation")
      public Builder setPriority(int pri) {
         priority = pri;
         builder.setPriority(pri);
         return this;
      }

      public Notification build() {
         return builder.build();
      }
   }

   public abstract static class Style {
      abstract Notification.Style toFrameworkStyle();
   }

   public static class BigTextStyle extends Style {
      private CharSequence bigText;

      public BigTextStyle() {
      }

      public BigTextStyle bigText(CharSequence text) {
         bigText = text;
         return this;
      }

      @Override
      Notification.Style toFrameworkStyle() {
         return new Notification.BigTextStyle().bigText(bigText);
      }
   }
}
