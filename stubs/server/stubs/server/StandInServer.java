// Stand-in for every server the app talks to (ID server, port and smart-device backends, geo, S3 version file, web pages): HTTPS :18443 and HTTP :18080 on 127.0.0.1, data from data.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StandInServer {
   public static final int HTTPS_PORT = 18443;
   public static final int HTTP_PORT = 18080;
   // Robolectric may load this class once per sandbox class loader; the server started by another
   // loader is reached through this JVM-wide key and stopped before a new one binds the ports.
   private static final String RUNNING_KEY = "stubs.server.StandInServer.running";
   private static final char[] STORE_PASS = "stand-in".toCharArray();
   private static StandInServer running;

   private final HttpsServer https;
   private final HttpServer http;
   private final ExecutorService pool;
   private final AutoCloseable closer = this::stop;
   private final SecureRandom random = new SecureRandom();
   private final byte[] signKey = new byte[32];
   private final Map<String, String> accessTokens = new HashMap<>();   // access token -> uid
   private final Map<String, String> refreshTokens = new HashMap<>();  // refresh token -> uid
   private final Map<String, Grant> codes = new HashMap<>();           // authorization code -> grant
   private JsonObject data;
   private int nextId;
   private boolean stopped;

   private record Grant(String clientId, String redirectUri, String challenge, String uid) {}

   private record Reply(int status, String type, String body, Map<String, String> headers) {}

   public static synchronized StandInServer start() {
      if (running != null) return running;
      try {
         Object other = System.getProperties().get(RUNNING_KEY);
         if (other instanceof AutoCloseable) ((AutoCloseable) other).close();
         running = new StandInServer();
      } catch (Exception e) {
         throw new IllegalStateException("stand-in server did not start", e);
      }
      System.getProperties().put(RUNNING_KEY, running.closer);
      return running;
   }

   private StandInServer() throws Exception {
      random.nextBytes(signKey);
      reset();
      SSLContext tls = tls();
      SSLContext.setDefault(tls);
      HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
      InetAddress local = InetAddress.getByName("127.0.0.1");
      https = HttpsServer.create(new InetSocketAddress(local, HTTPS_PORT), 0);
      https.setHttpsConfigurator(new HttpsConfigurator(tls));
      http = HttpServer.create(new InetSocketAddress(local, HTTP_PORT), 0);
      pool = Executors.newCachedThreadPool(task -> {
         Thread thread = new Thread(task, "stand-in-server");
         thread.setDaemon(true);
         return thread;
      });
      for (HttpServer server : List.of(https, http)) {
         server.createContext("/", this::handle);
         server.setExecutor(pool);
         server.start();
      }
      System.out.println("[server] listening on https://127.0.0.1:" + HTTPS_PORT + " and http://127.0.0.1:" + HTTP_PORT);
   }

   public void stop() {
      synchronized (StandInServer.class) {
         if (stopped) return;
         stopped = true;
         https.stop(0);
         http.stop(0);
         pool.shutdown();
         if (running == this) running = null;
         System.getProperties().remove(RUNNING_KEY, closer);
      }
   }

   /** The live in-memory data; the server's own changes show up here. Synchronize on the server to edit it while the app runs. */
   public synchronized JsonObject data() {
      return data;
   }

   /** Reloads data.json and forgets every code and token issued since (the seeds in data.json stay valid). */
   public synchronized void reset() {
      try (InputStream resource = StandInServer.class.getResourceAsStream("data.json");
           InputStream in = resource != null ? resource : new FileInputStream(System.getProperty("stubs.server.data", "stubs/server/data.json"))) {
         data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
      } catch (IOException e) {
         throw new IllegalStateException("cannot read data.json", e);
      }
      accessTokens.clear();
      refreshTokens.clear();
      codes.clear();
      for (JsonElement user : data.getAsJsonArray("users")) {
         String uid = str(user.getAsJsonObject(), "uid");
         accessTokens.put(str(user.getAsJsonObject(), "accessToken"), uid);
         refreshTokens.put(str(user.getAsJsonObject(), "refreshToken"), uid);
      }
   }

   // Key pair made on this machine with the JDK's keytool (SAN ip:127.0.0.1), trusted by this JVM only.
   private static SSLContext tls() throws Exception {
      File dir = new File("target").isDirectory() ? new File("target") : new File(System.getProperty("java.io.tmpdir"));
      File store = new File(dir, "stand-in-server.p12");
      if (!store.exists()) {
         String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
         Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
               "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
               "-keystore", store.getPath(), "-storepass", new String(STORE_PASS), "-keypass", new String(STORE_PASS))
               .inheritIO().start();
         if (process.waitFor() != 0) throw new IOException("keytool failed for " + store);
      }
      KeyStore keys = KeyStore.getInstance("PKCS12");
      try (InputStream in = new FileInputStream(store)) {
         keys.load(in, STORE_PASS);
      }
      KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      keyManagers.init(keys, STORE_PASS);
      KeyStore trusted = KeyStore.getInstance("PKCS12");
      trusted.load(null, null);
      trusted.setCertificateEntry("server", keys.getCertificate("server"));
      TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trustManagers.init(trusted);
      SSLContext context = SSLContext.getInstance("TLS");
      context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
      return context;
   }

   private void handle(HttpExchange exchange) throws IOException {
      Reply reply;
      try {
         String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
         synchronized (this) {
            reply = route(exchange, body);
         }
      } catch (IllegalStateException | com.google.gson.JsonParseException e) {
         reply = error(400, "invalid_request");
      } catch (Exception e) {
         e.printStackTrace();
         reply = error(500, "server_error");
      }
      System.out.println("[server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status());
      exchange.getResponseHeaders().set("Content-Type", reply.type());
      reply.headers().forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
      byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(bytes);
      }
   }

   private Reply route(HttpExchange exchange, String body) throws Exception {
      String method = exchange.getRequestMethod();
      String path = exchange.getRequestURI().getPath();
      if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
      Map<String, String> query = form(exchange.getRequestURI().getRawQuery());

      // Open endpoints: browser login, token, geo, version file and web pages.
      if (method.equals("GET") && path.equals("/account/login")) return login(query);
      if (method.equals("POST") && path.equals("/oauth2/auth/token")) return token(exchange, form(body));
      if (method.equals("GET") && (path + "/").startsWith("/salescompany-countries/")) {
         String country = path.length() > 24 ? path.substring(24) : "";
         JsonObject companies = data.getAsJsonObject("salesCompanies");
         JsonObject answer = new JsonObject();
         answer.addProperty("CountryCode", country);
         answer.add("SalesCompany", companies.has(country) ? companies.get(country) : companies.get("*"));
         return json(200, answer);
      }
      if (method.equals("GET") && path.equals("/mobile/data/version/port.json")) return json(200, data.get("version"));
      if (method.equals("GET") && (path.equals("/home") || path.equals("/printer/list") || path.equals("/report") || path.startsWith("/docs/"))) {
         return new Reply(200, "text/html;charset=utf-8", "<!DOCTYPE html><html><head><title>" + path + "</title></head><body><h1>"
               + path + "</h1><p>Stand-in page.</p></body></html>", Map.of());
      }

      // Everything else needs a bearer token this server issued (or a seed from data.json).
      String uid = accessTokens.get(bearer(exchange));
      if (uid == null) {
         // The OAuth bearer-token scheme gives this header as Bearer error="invalid_token"; here
         // it holds only the bare error code.
         return new Reply(401, "application/json;charset=utf-8", "{\"error\":\"invalid_token\"}", Map.of("WWW-Authenticate", "invalid_token"));
      }
      String portUser = exchange.getRequestHeaders().getFirst("port-user-id");
      if (portUser != null && !portUser.equals(uid)) return error(401, "invalid_user");
      JsonObject user = user(uid);
      String[] parts = path.substring(1).split("/");
      String route = method + " " + path;

      // ID server
      if (route.equals("GET /oauth2/auth/userinfo")) return json(200, user.get("userinfo"));
      if (method.equals("GET") && parts.length >= 3 && parts[0].equals("1") && parts[1].equals("users")) {
         if (!parts[2].equals(uid)) return error(403, "forbidden");
         if (parts.length == 3) return json(200, user.get("profile"));
         if (path.endsWith("/service/registration_state")) {
            JsonObject state = new JsonObject();
            state.add("registration_state", user.get("registration_state"));
            return json(200, state);
         }
      }

      // Port backend
      JsonObject me = user.getAsJsonObject("me");
      if (route.equals("GET /users/me")) return json(200, me);
      if (route.equals("PUT /users/me")) {
         JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(entry -> me.add(entry.getKey(), entry.getValue()));
         return json(200, me);
      }
      if (method.equals("GET") && parts.length == 5 && path.startsWith("/users/me/features/") && parts[4].equals("confirmation")) {
         JsonElement feature = user.getAsJsonObject("features").get(parts[3]);
         return feature == null ? error(404, "not_found") : json(200, feature);
      }
      if (method.equals("GET") && parts.length == 3 && parts[0].equals("groups") && parts[2].equals("devicegroups")) {
         JsonElement groups = data.getAsJsonObject("deviceGroups").get(parts[1]);
         JsonObject answer = new JsonObject();
         answer.add("DeviceGroups", groups != null ? groups : new JsonArray());
         return json(200, answer);
      }
      if (route.equals("GET /devices")) {
         JsonElement devices = data.getAsJsonObject("devices").get(str(me, "GroupId"));
         return json(200, devices != null ? devices : JsonParser.parseString("{\"Devices\":[]}"));
      }
      JsonArray notifications = data.getAsJsonArray("pushNotifications");
      if (route.equals("GET /mobile/push-notifications")) {
         JsonObject answer = new JsonObject();
         answer.add("MobilePushNotifications", notifications);
         return json(200, answer);
      }
      if (route.equals("POST /mobile/push-notifications")) {
         JsonObject entry = new JsonObject();
         entry.addProperty("MobilePushNotificationId", "pn-new-" + (++nextId));
         JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(field -> entry.add(field.getKey(), field.getValue()));
         notifications.add(entry);
         return json(200, entry);
      }
      if (method.equals("PUT") && parts.length == 3 && path.startsWith("/mobile/push-notifications/")) {
         JsonObject entry = notification(parts[2]);
         if (entry == null) return error(404, "not_found");
         JsonObject change = JsonParser.parseString(body).getAsJsonObject();
         if (change.has("MobilePushNotificationInfo")) entry.add("MobilePushNotificationInfo", change.get("MobilePushNotificationInfo"));
         if (change.has("ActivateFlag")) entry.add("ActivateFlag", change.get("ActivateFlag"));
         return json(200, entry);
      }

      // Smart-device backend
      if (route.equals("POST /login")) {
         data.add("lastLoginRequest", JsonParser.parseString(body));
         return json(200, data.get("login"));
      }
      if (route.equals("GET /mobile/api/pf/workflow")) return json(200, data.get("workflow"));
      if (route.equals("GET /mobile/api/pf/orders")) {
         JsonArray ids = new JsonArray();
         for (JsonElement object : data.getAsJsonArray("objects")) {
            JsonObject order = object.getAsJsonObject().getAsJsonObject("Order");
            if (order != null && order.get("Status").getAsString().equals(query.get("order_status"))) ids.add(object.getAsJsonObject().get("Id"));
         }
         return json(200, ids);
      }
      if (route.equals("GET /mobile/api/pf/objects")) {
         JsonArray found = new JsonArray();
         for (String id : query.getOrDefault("id", "").split(",")) {
            for (JsonElement object : data.getAsJsonArray("objects")) {
               if (str(object.getAsJsonObject(), "Id").equals(id)) found.add(object);
            }
         }
         return json(200, found);
      }
      return error(404, "not_found");
   }

   // GET /account/login/: answers as if the user signed in, redirecting back with a new code and the given state.
   private Reply login(Map<String, String> query) {
      String redirect = query.get("redirect_uri");
      String state = query.getOrDefault("state", "");
      if (redirect == null || query.get("client_id") == null) {
         return new Reply(400, "text/html;charset=utf-8", "<html><body>client_id and redirect_uri are required</body></html>", Map.of());
      }
      String location = redirect + (redirect.contains("?") ? "&" : "?");
      JsonElement loginError = data.get("loginError");
      String method = query.get("code_challenge_method");
      if (loginError != null && !loginError.isJsonNull()) {
         location += "error=" + encode(loginError.getAsString());
      } else if (method != null && !method.equals("S256")) {
         location += "error=invalid_request";
      } else {
         String code = "code-" + randomText();
         codes.put(code, new Grant(query.get("client_id"), redirect, query.get("code_challenge"), str(data, "loginUid")));
         location += "code=" + encode(code);
      }
      return new Reply(302, "text/html;charset=utf-8", "", Map.of("Location", location + "&state=" + encode(state)));
   }

   // POST /oauth2/auth/token/: authorization_code (with PKCE S256) or refresh_token, client named by Basic auth.
   private Reply token(HttpExchange exchange, Map<String, String> form) throws Exception {
      String authorization = exchange.getRequestHeaders().getFirst("Authorization");
      if (authorization == null || !authorization.startsWith("Basic ")) return error(401, "invalid_client");
      String client = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
      String clientId = client.contains(":") ? client.substring(0, client.indexOf(':')) : client;
      String uid = null;
      if ("authorization_code".equals(form.get("grant_type"))) {
         Grant grant = codes.remove(form.getOrDefault("code", ""));
         String verifier = form.getOrDefault("code_verifier", "");
         // A grant made without code_challenge_method is still checked as S256 here, where PKCE
         // treats a challenge sent without a method as plain.
         if (grant != null && grant.clientId().equals(clientId) && grant.redirectUri().equals(form.get("redirect_uri"))
               && (grant.challenge() == null || grant.challenge().equals(base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)))))) {
            uid = grant.uid();
         }
      } else if ("refresh_token".equals(form.get("grant_type"))) {
         uid = refreshTokens.get(form.getOrDefault("refresh_token", ""));
      }
      if (uid == null) return error(400, "invalid_grant");

      String access = "at-" + randomText();
      String refresh = "rt-" + randomText();
      accessTokens.put(access, uid);
      refreshTokens.put(refresh, uid);
      long now = System.currentTimeMillis() / 1000;
      JsonObject claims = new JsonObject();
      claims.addProperty("iss", str(data, "issuer"));
      claims.addProperty("aud", clientId);
      claims.addProperty("sub", str(user(uid).getAsJsonObject("userinfo"), "sub"));
      claims.addProperty("exp", now + 3600);
      claims.addProperty("iat", now);
      String unsigned = base64Url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + base64Url(claims.toString().getBytes(StandardCharsets.UTF_8));
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
      JsonObject answer = new JsonObject();
      answer.addProperty("access_token", access);
      answer.addProperty("refresh_token", refresh);
      answer.addProperty("id_token", unsigned + "." + base64Url(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8))));
      answer.addProperty("token_type", "Bearer");
      answer.addProperty("expires_in", 3600);
      return json(200, answer);
   }

   private JsonObject user(String uid) {
      for (JsonElement user : data.getAsJsonArray("users")) {
         if (str(user.getAsJsonObject(), "uid").equals(uid)) return user.getAsJsonObject();
      }
      throw new IllegalArgumentException("no user " + uid + " in data.json");
   }

   // A per-printer entry, or the PrinterError / PrintEnd block of the smart-device login answer.
   private JsonObject notification(String id) {
      for (JsonElement entry : data.getAsJsonArray("pushNotifications")) {
         if (str(entry.getAsJsonObject(), "MobilePushNotificationId").equals(id)) return entry.getAsJsonObject();
      }
      for (Map.Entry<String, JsonElement> block : data.getAsJsonObject("login").getAsJsonObject("MobilePushNotifications").entrySet()) {
         if (str(block.getValue().getAsJsonObject(), "MobilePushNotificationId").equals(id)) return block.getValue().getAsJsonObject();
      }
      return null;
   }

   private static String bearer(HttpExchange exchange) {
      String authorization = exchange.getRequestHeaders().getFirst("Authorization");
      return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
   }

   private static Map<String, String> form(String raw) {
      Map<String, String> values = new LinkedHashMap<>();
      if (raw == null || raw.isEmpty()) return values;
      for (String pair : raw.split("&")) {
         int equals = pair.indexOf('=');
         String name = equals < 0 ? pair : pair.substring(0, equals);
         String value = equals < 0 ? "" : pair.substring(equals + 1);
         values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
      }
      return values;
   }

   private static String str(JsonObject object, String name) {
      JsonElement value = object.get(name);
      return value == null || value.isJsonNull() ? "" : value.getAsString();
   }

   private String randomText() {
      byte[] bytes = new byte[24];
      random.nextBytes(bytes);
      return base64Url(bytes);
   }

   private static String base64Url(byte[] bytes) {
      return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
   }

   private static String encode(String value) {
      return URLEncoder.encode(value, StandardCharsets.UTF_8);
   }

   private static Reply json(int status, JsonElement body) {
      return new Reply(status, "application/json;charset=utf-8", body.toString(), Map.of());
   }

   private static Reply error(int status, String error) {
      JsonObject body = new JsonObject();
      body.addProperty("error", error);
      return json(status, body);
   }
}
