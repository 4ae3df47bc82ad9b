/*
 * Resolves backend endpoints and login settings from two stored preferences, a target area and an
 * environment name. getTargetArea maps the area preference to one of three Region values, and
 * getEnvironment caches the environment name in a static field. getConfig combines the two to pick
 * a ServerData record of string-resource ids from the nested tables built in the static
 * initializer. Each public getter then turns one id, taken from that record or, for the S3 and geo
 * URLs, from an environment-only table, into text through the application's Resources.
 */
package app.printer;

import app.area.Region;
import app.compat.AppCompatUtils;
import app.context.AppContext;
import com.epson.port.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public abstract class ServerConfig {
   /**
    * Cache for getEnvironment, where blank means not yet loaded; since it is only refilled while
    * blank, assigning "" makes the next call read the preference again, while a nonblank value
    * keeps being returned even if the preference later changes.
    */
   public static String environment = "";
   /**
    * Table for Region.WORLD_WIDE and also the default table in getConfig; the static initializer
    * must assign it before building areaConfigs, which holds a reference to it.
    */
   public static final Map worldWideConfigs;
   public static final Map areaConfigs;
   /**
    * These two environment-keyed maps ignore the region, so every area gets the same S3 and geo
    * URL for a given environment.
    */
   public static final Map s3UrlResIds;
   public static final Map geoUrlResIds;

   // Unknown areas fall back to the world-wide configs, unknown environments to the area's "prod" entry.
   public static final ServerData getConfig() {
      Map configsByArea = ServerConfig.areaConfigs;
      Region area = getTargetArea();
      Map defaultConfigs = ServerConfig.worldWideConfigs;
      // getTargetArea returns only WORLD_WIDE, ZH_RCN or EAI, each a key of areaConfigs, so this
      // lookup finds a table through that path.
      Map configs = (Map) configsByArea.getOrDefault(area, defaultConfigs);
      String env = getEnvironment();
      // Kotlin's getValue: a map built with withDefault supplies its own default, and any other
      // map must contain "prod" (a null value stored under it is accepted).
      Object prodConfig = MapsKt.getValue(configs, "prod");

      // An environment missing from the area's map yields that area's own prod data.
      return (ServerData) configs.getOrDefault(env, prodConfig);
   }

   /**
    * Resources.getString throws Resources.NotFoundException if the chosen id does not exist; the
    * same holds for every resource-backed getter below.
    */
   public static final String getSmartDeviceBackendUrl() {
      int resId = ServerConfig.getConfig().dSmartDeviceBackendUrl;
      String url = AppContext.get().getResources().getString(resId);
      getEnvironment();
      return url;
   }

   // The environment is read from the stored preferences once and defaults to "prod".
   public static final String getEnvironment() {
      // Only a call that finds the cache blank touches the preferences; later calls return the
      // field directly.
      if(StringsKt.isBlank(environment)) {
         "Log_".concat(AppCompatUtils.class.getSimpleName());
         String storedEnvironment = AppCompatUtils.getConfigString(AppContext.get(), "KEY_PRODUCT", "");
         // A stored value of spaces only counts as missing here, the same as an absent key, which
         // reads back as the "" default.
         if(StringsKt.isBlank(storedEnvironment)) {
            String fallback;
            if("prod".equals("dev1")) {
               fallback = "tes1";
            } else {
               fallback = "prod";
            }

            environment = fallback;
         } else {
            // Any nonblank stored value is cached unchanged, even a name absent from the tables:
            // "qa" makes getConfig return prod data, isProduction false and getServerName "prod".
            environment = storedEnvironment;
         }
      }

      return environment;
   }

   public static final boolean isZhRcnRegion() {
      return getTargetArea() == Region.ZH_RCN;
   }

   public static final boolean isProduction() {
      // Exact, case-sensitive match: a stored "PROD" makes this false, yet getConfig still returns
      // prod data because "PROD" is not a key and the lookup falls back to "prod".
      return getEnvironment().equals("prod");
   }

   public static final Region getTargetArea() {
      "Log_".concat(AppCompatUtils.class.getSimpleName());
      String storedArea = AppCompatUtils.getConfigString(AppContext.get(), "KEY_TARGET_AREA", "");
      Region defaultArea = Region.WORLD_WIDE;
      String areaName = storedArea;
      // An absent preference reads back as "" and is mapped to the world-wide name; a value of
      // spaces is not caught here but still ends as WORLD_WIDE below.
      if("".equals(storedArea)) {
         areaName = "WORLD_WIDE";
      }

      Region area;
      // Comparisons ignore case, so "eai" selects EAI and "zh_rcn" selects ZH_RCN; text matching
      // none of the three names ends as WORLD_WIDE, and nothing is cached, so each call reads the
      // preference afresh.
      if(!StringsKt.equals(areaName, defaultArea.name(), true)) {
         if(StringsKt.equals(areaName, Region.ZH_RCN.name(), true)) {
            area = Region.ZH_RCN;
         } else if(StringsKt.equals(areaName, Region.EAI.name(), true)) {
            area = Region.EAI;
         } else {
            area = Region.WORLD_WIDE;
         }
      } else {
         area = defaultArea;
      }

      return area;
   }

   /**
    * Returns the environment name itself for dev1, stg1 and stg2, "test1" for tes1, and "prod" for
    * anything else; a cached "Stg1" yields "prod" because equals is case-sensitive.
    */
   public static final String getServerName() {
      String serverName;
      if(getEnvironment().equals("dev1")) {
         serverName = getEnvironment();
      } else {
         String env = getEnvironment();
         if(env.equals("stg1")) {
            serverName = getEnvironment();
         } else {
            env = getEnvironment();
            if(env.equals("stg2")) {
               serverName = getEnvironment();
            } else {
               env = getEnvironment();
               if(env.equals("tes1")) {
                  serverName = "test1";
               } else {
                  isProduction();
                  serverName = "prod";
               }
            }
         }
      }

      return serverName;
   }

   public static final String getSmartDeviceS3Url() {
      // Unknown environments fall back to the prod resource id; the map holds boxed Integer ids,
      // so the value is cast to Number and unboxed.
      int resId = ((Number) ServerConfig.s3UrlResIds.getOrDefault(getEnvironment(), R.string.prod_Smart_device_s3_url)).intValue();
      String url = AppContext.get().getResources().getString(resId);
      getEnvironment();
      return url;
   }

   public static final String getSmartDeviceGeoUrl() {
      // The default names the same resource as the table's "prod" entry, so an unknown environment
      // and "prod" give the same URL.
      int resId = ((Number) ServerConfig.geoUrlResIds.getOrDefault(getEnvironment(), R.string.prod_Smart_device_geo_url)).intValue();
      String url = AppContext.get().getResources().getString(resId);
      getEnvironment();
      return url;
   }

   public static final String getPortBackendUrl() {
      // Like every getter built on getConfig, the result depends on the area preference at call
      // time and on the environment as cached after its first read.
      int resId = ServerConfig.getConfig().dPortBackendUrl;
      String url = AppContext.get().getResources().getString(resId);
      getEnvironment();
      return url;
   }

   public static final String getPortBackendMobileUrl() {
      int resId = ServerConfig.getConfig().dPortBackendMobileUrl;
      String url = AppContext.get().getResources().getString(resId);
      getEnvironment();
      return url;
   }

   /**
    * The EGID getters below each read one field of a freshly chosen record, so a sequence of them
    * stays consistent only if KEY_TARGET_AREA does not change between calls.
    */
   public static final String getEgidLoginHost() {
      int resId = ServerConfig.getConfig().dEGIDloginHost;
      String host = AppContext.get().getResources().getString(resId);
      getEnvironment();
      return host;
   }

   public static final String getEgidApiHost() {
      int resId = ServerConfig.getConfig().dEGIDapiHost;
      String host = AppContext.get().getResources().getString(resId);
      getEnvironment();
      return host;
   }

   public static final String getEgidRedirectUrl() {
      int resId = ServerConfig.getConfig().dEGIDredirectUrl;
      String url = AppContext.get().getResources().getString(resId);
      getEnvironment();
      return url;
   }

   /**
    * Every ZH_RCN and EAI record is built with that region's prod scope resource, so for those
    * regions this returns the same text in each environment; the world-wide records use one scope
    * per environment.
    */
   public static final String getEgidScope() {
      int resId = ServerConfig.getConfig().dEGIDscope;
      String scope = AppContext.get().getResources().getString(resId);
      getEnvironment();
      return scope;
   }

   public static final String getEgidIdTokenIss() {
      int resId = ServerConfig.getConfig().dEGIDidTokenIss;
      String issuer = AppContext.get().getResources().getString(resId);
      getEnvironment();
      return issuer;
   }

   public static final String getEgidClientId() {
      int resId = ServerConfig.getConfig().dEGIDclientId;
      String clientId = AppContext.get().getResources().getString(resId);
      getEnvironment();
      return clientId;
   }

   public static final String getEgidClientPrivate() {
      int resId = ServerConfig.getConfig().dEGIDclientPrivate;
      String clientPrivate = AppContext.get().getResources().getString(resId);
      getEnvironment();
      return clientPrivate;
   }

   static {
      // Every ServerData call passes twelve ids in the same order of kinds (client id, client
      // private, login host, API host, redirect URL, scope, token issuer, backend URL, login page
      // URL, monitor URL, mobile backend URL, smart-device backend URL), so a new entry must
      // follow that order or its getters return the wrong strings.
      ServerData dev1Data = new ServerData(R.string.WW_s_dev1_EGID_client_id, R.string.WW_s_dev1_EGID_client_private, R.string.WW_s_dev1_EGID_login_host, R.string.WW_s_dev1_EGID_api_host, R.string.WW_s_dev1_EGID_redirect_url, R.string.WW_s_dev1_EGID_scope, R.string.WW_s_dev1_EGID_id_token_iss, R.string.WW_s_dev1_Port_backend_url, R.string.WW_s_dev1_Port_login_page_url, R.string.WW_s_dev1_Production_monitor_url, R.string.WW_s_dev1_Port_backend_mobile_url, R.string.WW_s_dev1_Smart_device_backend_url);
      ServerData stg1Data = new ServerData(R.string.WW_s_stg1_EGID_client_id, R.string.WW_s_stg1_EGID_client_private, R.string.WW_s_stg1_EGID_login_host, R.string.WW_s_stg1_EGID_api_host, R.string.WW_s_stg1_EGID_redirect_url, R.string.WW_s_stg1_EGID_scope, R.string.WW_s_stg1_EGID_id_token_iss, R.string.WW_s_stg1_Port_backend_url, R.string.WW_s_stg1_Port_login_page_url, R.string.WW_s_stg1_Production_monitor_url, R.string.WW_s_stg1_Port_backend_mobile_url, R.string.WW_s_stg1_Smart_device_backend_url);
      ServerData stg2Data = new ServerData(R.string.WW_s_stg2_EGID_client_id, R.string.WW_s_stg2_EGID_client_private, R.string.WW_s_stg2_EGID_login_host, R.string.WW_s_stg2_EGID_api_host, R.string.WW_s_stg2_EGID_redirect_url, R.string.WW_s_stg2_EGID_scope, R.string.WW_s_stg2_EGID_id_token_iss, R.string.WW_s_stg2_Port_backend_url, R.string.WW_s_stg2_Port_login_page_url, R.string.WW_s_stg2_Production_monitor_url, R.string.WW_s_stg2_Port_backend_mobile_url, R.string.WW_s_stg2_Smart_device_backend_url);
      ServerData tes1Data = new ServerData(R.string.WW_s_tes1_EGID_client_id, R.string.WW_s_tes1_EGID_client_private, R.string.WW_s_tes1_EGID_login_host, R.string.WW_s_tes1_EGID_api_host, R.string.WW_s_tes1_EGID_redirect_url, R.string.WW_s_tes1_EGID_scope, R.string.WW_s_tes1_EGID_id_token_iss, R.string.WW_s_tes1_Port_backend_url, R.string.WW_s_tes1_Port_login_page_url, R.string.WW_s_tes1_Production_monitor_url, R.string.WW_s_tes1_Port_backend_mobile_url, R.string.WW_s_tes1_Smart_device_backend_url);
      ServerData prodData = new ServerData(R.string.WW_s_prod_EGID_client_id, R.string.WW_s_prod_EGID_client_private, R.string.WW_s_prod_EGID_login_host, R.string.WW_s_prod_EGID_api_host, R.string.WW_s_prod_EGID_redirect_url, R.string.WW_s_prod_EGID_scope, R.string.WW_s_prod_EGID_id_token_iss, R.string.WW_s_prod_Port_backend_url, R.string.WW_s_prod_Port_login_page_url, R.string.WW_s_prod_Production_monitor_url, R.string.WW_s_prod_Port_backend_mobile_url, R.string.WW_s_prod_Smart_device_backend_url);
      // Kotlin's mapOf keeps insertion order and, for a repeated key, keeps the last pair, so a
      // duplicated environment name would replace the earlier record.
      worldWideConfigs = MapsKt.mapOf(new Pair[]{new Pair("dev1", dev1Data), new Pair("stg1", stg1Data), new Pair("stg2", stg2Data), new Pair("tes1", tes1Data), new Pair("prod", prodData)}) ;
      // The five locals are reused for each region; each map captures the objects current when it
      // is built, so reassigning the locals afterwards leaves earlier maps unchanged.
      dev1Data = new ServerData(R.string.CN_s_dev1_EGID_client_id, R.string.CN_s_dev1_EGID_client_private, R.string.CN_s_dev1_EGID_login_host, R.string.CN_s_dev1_EGID_api_host, R.string.CN_s_dev1_EGID_redirect_url, R.string.CN_s_prod_EGID_scope, R.string.CN_s_dev1_EGID_id_token_iss, R.string.CN_s_dev1_Port_backend_url, R.string.CN_s_dev1_Port_login_page_url, R.string.CN_s_dev1_Production_monitor_url, R.string.CN_s_dev1_Port_backend_mobile_url, R.string.CN_s_dev1_Smart_device_backend_url);
      stg1Data = new ServerData(R.string.CN_s_stg1_EGID_client_id, R.string.CN_s_stg1_EGID_client_private, R.string.CN_s_stg1_EGID_login_host, R.string.CN_s_stg1_EGID_api_host, R.string.CN_s_stg1_EGID_redirect_url, R.string.CN_s_prod_EGID_scope, R.string.CN_s_stg1_EGID_id_token_iss, R.string.CN_s_stg1_Port_backend_url, R.string.CN_s_stg1_Port_login_page_url, R.string.CN_s_stg1_Production_monitor_url, R.string.CN_s_stg1_Port_backend_mobile_url, R.string.CN_s_stg1_Smart_device_backend_url);
      stg2Data = new ServerData(R.string.CN_s_stg2_EGID_client_id, R.string.CN_s_stg2_EGID_client_private, R.string.CN_s_stg2_EGID_login_host, R.string.CN_s_stg2_EGID_api_host, R.string.CN_s_stg2_EGID_redirect_url, R.string.CN_s_prod_EGID_scope, R.string.CN_s_stg2_EGID_id_token_iss, R.string.CN_s_stg2_Port_backend_url, R.string.CN_s_stg2_Port_login_page_url, R.string.CN_s_stg2_Production_monitor_url, R.string.CN_s_stg2_Port_backend_mobile_url, R.string.CN_s_stg2_Smart_device_backend_url);
      tes1Data = new ServerData(R.string.CN_s_tes1_EGID_client_id, R.string.CN_s_tes1_EGID_client_private, R.string.CN_s_tes1_EGID_login_host, R.string.CN_s_tes1_EGID_api_host, R.string.CN_s_tes1_EGID_redirect_url, R.string.CN_s_prod_EGID_scope, R.string.CN_s_tes1_EGID_id_token_iss, R.string.CN_s_tes1_Port_backend_url, R.string.CN_s_tes1_Port_login_page_url, R.string.CN_s_tes1_Production_monitor_url, R.string.CN_s_tes1_Port_backend_mobile_url, R.string.CN_s_tes1_Smart_device_backend_url);
      prodData = new ServerData(R.string.CN_s_prod_EGID_client_id, R.string.CN_s_prod_EGID_client_private, R.string.CN_s_prod_EGID_login_host, R.string.CN_s_prod_EGID_api_host, R.string.CN_s_prod_EGID_redirect_url, R.string.CN_s_prod_EGID_scope, R.string.CN_s_prod_EGID_id_token_iss, R.string.CN_s_prod_Port_backend_url, R.string.CN_s_prod_Port_login_page_url, R.string.CN_s_prod_Production_monitor_url, R.string.CN_s_prod_Port_backend_mobile_url, R.string.CN_s_prod_Smart_device_backend_url);
      Map zhRcnConfigs = MapsKt.mapOf(new Pair[]{new Pair("dev1", dev1Data), new Pair("stg1", stg1Data), new Pair("stg2", stg2Data), new Pair("tes1", tes1Data), new Pair("prod", prodData)}) ;
      dev1Data = new ServerData(R.string.EAI_s_dev1_EGID_client_id, R.string.EAI_s_dev1_EGID_client_private, R.string.EAI_s_dev1_EGID_login_host, R.string.EAI_s_dev1_EGID_api_host, R.string.EAI_s_dev1_EGID_redirect_url, R.string.EAI_s_prod_EGID_scope, R.string.EAI_s_dev1_EGID_id_token_iss, R.string.EAI_s_dev1_Port_backend_url, R.string.EAI_s_dev1_Port_login_page_url, R.string.EAI_s_dev1_Production_monitor_url, R.string.EAI_s_dev1_Port_backend_mobile_url, R.string.EAI_s_dev1_Smart_device_backend_url);
      stg1Data = new ServerData(R.string.EAI_s_stg1_EGID_client_id, R.string.EAI_s_stg1_EGID_client_private, R.string.EAI_s_stg1_EGID_login_host, R.string.EAI_s_stg1_EGID_api_host, R.string.EAI_s_stg1_EGID_redirect_url, R.string.EAI_s_prod_EGID_scope, R.string.EAI_s_stg1_EGID_id_token_iss, R.string.EAI_s_stg1_Port_backend_url, R.string.EAI_s_stg1_Port_login_page_url, R.string.EAI_s_stg1_Production_monitor_url, R.string.EAI_s_stg1_Port_backend_mobile_url, R.string.EAI_s_stg1_Smart_device_backend_url);
      stg2Data = new ServerData(R.string.EAI_s_stg2_EGID_client_id, R.string.EAI_s_stg2_EGID_client_private, R.string.EAI_s_stg2_EGID_login_host, R.string.EAI_s_stg2_EGID_api_host, R.string.EAI_s_stg2_EGID_redirect_url, R.string.EAI_s_prod_EGID_scope, R.string.EAI_s_stg2_EGID_id_token_iss, R.string.EAI_s_stg2_Port_backend_url, R.string.EAI_s_stg2_Port_login_page_url, R.string.EAI_s_stg2_Production_monitor_url, R.string.EAI_s_stg2_Port_backend_mobile_url, R.string.EAI_s_stg2_Smart_device_backend_url);
      tes1Data = new ServerData(R.string.EAI_s_tes1_EGID_client_id, R.string.EAI_s_tes1_EGID_client_private, R.string.EAI_s_tes1_EGID_login_host, R.string.EAI_s_tes1_EGID_api_host, R.string.EAI_s_tes1_EGID_redirect_url, R.string.EAI_s_prod_EGID_scope, R.string.EAI_s_tes1_EGID_id_token_iss, R.string.EAI_s_tes1_Port_backend_url, R.string.EAI_s_tes1_Port_login_page_url, R.string.EAI_s_tes1_Production_monitor_url, R.string.EAI_s_tes1_Port_backend_mobile_url, R.string.EAI_s_tes1_Smart_device_backend_url);
      prodData = new ServerData(R.string.EAI_s_prod_EGID_client_id, R.string.EAI_s_prod_EGID_client_private, R.string.EAI_s_prod_EGID_login_host, R.string.EAI_s_prod_EGID_api_host, R.string.EAI_s_prod_EGID_redirect_url, R.string.EAI_s_prod_EGID_scope, R.string.EAI_s_prod_EGID_id_token_iss, R.string.EAI_s_prod_Port_backend_url, R.string.EAI_s_prod_Port_login_page_url, R.string.EAI_s_prod_Production_monitor_url, R.string.EAI_s_prod_Port_backend_mobile_url, R.string.EAI_s_prod_Smart_device_backend_url);
      Map eaiConfigs = MapsKt.mapOf(new Pair[]{new Pair("dev1", dev1Data), new Pair("stg1", stg1Data), new Pair("stg2", stg2Data), new Pair("tes1", tes1Data), new Pair("prod", prodData)}) ;
      // Each region map must carry all five environment keys. A missing key falls back to the
      // region's prod entry in getConfig without any error.
      areaConfigs = MapsKt.mapOf(new Pair[]{new Pair(Region.WORLD_WIDE, worldWideConfigs), new Pair(Region.ZH_RCN, zhRcnConfigs), new Pair(Region.EAI, eaiConfigs)}) ;
      // Keyed by the same five environment names as the region tables; an environment added there
      // also needs an entry here, or its S3 and geo URLs fall back to prod.
      s3UrlResIds = MapsKt.mapOf(new Pair[]{new Pair("dev1", R.string.dev1_Smart_device_s3_url), new Pair("stg1", R.string.stg1_Smart_device_s3_url), new Pair("stg2", R.string.stg2_Smart_device_s3_url), new Pair("tes1", R.string.tes1_Smart_device_s3_url), new Pair("prod", R.string.prod_Smart_device_s3_url)}) ;
      geoUrlResIds = MapsKt.mapOf(new Pair[]{new Pair("dev1", R.string.dev1_Smart_device_geo_url), new Pair("stg1", R.string.stg1_Smart_device_geo_url), new Pair("stg2", R.string.stg2_Smart_device_geo_url), new Pair("tes1", R.string.tes1_Smart_device_geo_url), new Pair("prod", R.string.prod_Smart_device_geo_url)}) ;
   }
}
