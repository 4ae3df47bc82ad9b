/*
 * Checks how ServerConfig turns the area and product stored in the port_app_configuration shared
 * preferences into a Region, egid client ids and scopes, backend URLs and a server name. The
 * environment is cached in the static ServerConfig.environment, so each test clears the cache
 * first. A test that stores a second value clears it again in between, unless it is showing that
 * the cached value wins.
 */
package app.printer;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.area.Region;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {
   @Before
   public void clearEnvironment() {
      // Without this reset, an environment cached by an earlier test would be used instead of the
      // one stored here.
      ServerConfig.environment = "";
   }

   private static void store(String area, String product) {
      // commit writes synchronously, so the getters called right after read the new values.
      RuntimeEnvironment.getApplication().getSharedPreferences("port_app_configuration", Context.MODE_PRIVATE).edit()
            .putString("KEY_TARGET_AREA", area).putString("KEY_PRODUCT", product).commit();
   }

   @Test
   public void resolvesTheStoredAreaAndEnvironment() {
      store("zh_rcn", "stg1");
      assertEquals(Region.ZH_RCN, ServerConfig.getTargetArea());
      assertEquals("port-cn-stg1", ServerConfig.getEgidClientId());
      // Every China environment takes the China prod scope.
      assertEquals("port-cn", ServerConfig.getEgidScope());
      assertEquals("https://127.0.0.1:18443", ServerConfig.getPortBackendUrl());
      assertEquals("stg1", ServerConfig.getServerName());
   }

   @Test
   public void unknownValuesFallBackToProd() {
      // "EU" matches no Region and the empty product names no environment, so both fall back:
      // WORLD_WIDE and prod.
      store("EU", "");
      assertEquals(Region.WORLD_WIDE, ServerConfig.getTargetArea());
      assertEquals("prod", ServerConfig.getEnvironment());
      assertEquals("port-ww-prod", ServerConfig.getEgidClientId());

      // An environment no area knows takes the area's own prod data.
      ServerConfig.environment = "";
      // Clearing the cache first lets this second store take effect; "qa9" is known to no area, so
      // EAI's own prod values are used.
      store("EAI", "qa9");
      assertEquals("port-eai-prod", ServerConfig.getEgidClientId());
      assertEquals("prod", ServerConfig.getServerName());
   }

   @Test
   public void theEnvironmentIsReadOncePerProcess() {
      store("EAI", "tes1");
      // The stored product and the server name differ here: tes1 gives "test1".
      assertEquals("test1", ServerConfig.getServerName());
      store("EAI", "dev1");
      // The client id still shows tes1 because the environment cached by the first getter call
      // ignores the later store.
      assertEquals("port-eai-tes1", ServerConfig.getEgidClientId());
   }
}
