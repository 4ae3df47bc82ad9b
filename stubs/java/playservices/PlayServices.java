// Stand-in for GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE under the name playservices.PlayServices.MIN_VERSION.
package playservices;

public final class PlayServices {
   public static final int MIN_VERSION = 12451000;

   private PlayServices() {
   }
}
