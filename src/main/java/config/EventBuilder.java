package config;

/**
 * The portal setting: the port backend's base URL, its mobile URL and the geo server's URL.
 */
public final class EventBuilder {
   public final Object baseUrl;
   public final Object l;
   public final Object countriesBaseUrl;

   public EventBuilder(String portBackendUrl, String portBackendMobileUrl, String geoUrl) {
      this.baseUrl = portBackendUrl;
      this.l = portBackendMobileUrl;
      this.countriesBaseUrl = geoUrl;
   }
}
