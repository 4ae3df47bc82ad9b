/*
 * Bundles the three backend URLs in final fields set once. The fields are typed Object, so readers
 * must cast them back to String.
 */
package config;

/**
 * The portal setting: the port backend's base URL, its mobile URL and the geo server's URL.
 */
public final class PortalSetting {
   public final Object baseUrl;
   public final Object mobileBaseUrl;
   public final Object countriesBaseUrl;

   public PortalSetting(String portBackendUrl, String portBackendMobileUrl, String geoUrl) {
      this.baseUrl = portBackendUrl;
      this.mobileBaseUrl = portBackendMobileUrl;
      this.countriesBaseUrl = geoUrl;
   }
}
