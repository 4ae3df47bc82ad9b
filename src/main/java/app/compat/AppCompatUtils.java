/*
 * Wraps Volley, SharedPreferences and PackageManager calls in static helpers. createRequestQueue
 * builds a RequestQueue that is already running. parseCacheHeaders uses parseDateAsEpoch to turn a
 * response's headers into a Cache.Entry with absolute expiry times. Plain settings go to the
 * private "port_app_configuration" file and secrets to the "port_app_encrypted"
 * EncryptedSharedPreferences file. The first-login flag keys on the app's versionName from
 * getPackageInfo, so each new version starts with the flag unset.
 */
package app.compat;

import android.content.pm.PackageManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;
import com.epson.port.PortApplication;
import app.context.AppContext;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme;
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme;
import androidx.security.crypto.MasterKeys;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import com.google.android.gms.internal.measurement.PairHolder;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.RequestQueue;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyLog;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppCompatUtils {
    public AppCompatUtils() {
    }

    /**
     * Returns the queue with one CacheDispatcher thread and one NetworkDispatcher thread for each
     * slot of the dispatchers array, all sharing the queue's cache, network and delivery, so
     * requests can be added at once.
     */
    public static RequestQueue createRequestQueue(Context context) {
        BasicNetwork network = new BasicNetwork(new HurlStack());
        // Only the application context reaches the disk cache supplier, so the cache does not keep
        // a short-lived context that was passed in.
        Context applicationContext = context.getApplicationContext();
        PairHolder cacheDirSupplier = new PairHolder(applicationContext, 11);
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDirSupplier), network);
        // Stop any dispatchers that may already be running before starting new ones.
        CacheDispatcher cacheDispatcher = requestQueue.cacheDispatcher;
        if (cacheDispatcher != null) {
            cacheDispatcher.quit();
        }
        for (NetworkDispatcher dispatcher : requestQueue.dispatchers) {
            if (dispatcher != null) {
                dispatcher.quit = true;
                dispatcher.interrupt();
            }
        }
        (requestQueue.cacheDispatcher = new CacheDispatcher(requestQueue.cacheQueue, requestQueue.networkQueue, requestQueue.cache, requestQueue.delivery)).start();
        for (int i = 0; i < requestQueue.dispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(requestQueue.networkQueue, requestQueue.network, requestQueue.cache, requestQueue.delivery);
            requestQueue.dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
        return requestQueue;
    }

    /**
     * Returns null when the response has no header map, or when Cache-Control holds no-cache or
     * no-store. Otherwise softTtl and ttl are absolute epoch milliseconds measured from the local
     * clock.
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse networkResponse) {
        long staleWhileRevalidate;
        long maxAge;
        long softExpire;
        long finalExpire;
        boolean mustRevalidate;
        String etag;
        boolean hasCacheControl = false;
        long currentTimeMillis = System.currentTimeMillis();
        Map headers = networkResponse.headers;
        if (headers == null) {
            return null;
        }
        String dateHeader = (String) headers.get("Date");
        long serverDate = dateHeader != null ? parseDateAsEpoch(dateHeader) : 0L;
        String cacheControl = (String) headers.get("Cache-Control");
        if (cacheControl != null) {
            String[] tokens = cacheControl.split(",", 0);
            mustRevalidate = false;
            maxAge = 0;
            staleWhileRevalidate = 0;
            // Tokens are trimmed but matched case-sensitively, so "Max-Age=60" is not recognised.
            for (String rawToken : tokens) {
                String token = rawToken.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        // substring(8) skips the eight characters of "max-age=". A malformed
                        // number such as "max-age=abc" is swallowed, and maxAge keeps its earlier
                        // value, 0 unless an earlier token set it.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception ignored) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception ignored) {
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
            // Once Cache-Control is present, Expires is ignored, even with no max-age token; then
            // both times equal the current instant.
            hasCacheControl = true;
        } else {
            staleWhileRevalidate = 0;
            maxAge = 0;
            mustRevalidate = false;
        }
        String expiresHeader = (String) headers.get("Expires");
        long serverExpires = expiresHeader != null ? parseDateAsEpoch(expiresHeader) : 0L;
        String lastModifiedHeader = (String) headers.get("Last-Modified");
        long lastModified = lastModifiedHeader != null ? parseDateAsEpoch(lastModifiedHeader) : 0L;
        String etagHeader = (String) headers.get("ETag");
        if (hasCacheControl) {
            // Example: max-age=60 and stale-while-revalidate=30 at time T give softTtl T+60000 and
            // ttl T+90000. With must-revalidate, the grace period is dropped and ttl is also
            // T+60000.
            softExpire = currentTimeMillis + (maxAge * 1000);
            finalExpire = mustRevalidate ? softExpire : (staleWhileRevalidate * 1000) + softExpire;
        } else {
            // A missing or unparsable Date reads as 0. That, or an Expires earlier than Date,
            // gives softTtl and ttl of 0, an entry that is already expired but still carries data,
            // etag and lastModified.
            if (serverDate <= 0 || serverExpires < serverDate) {
                etag = etagHeader;
                finalExpire = 0;
                softExpire = 0;
                Cache.Entry cacheEntry = new Cache.Entry();
                cacheEntry.data = networkResponse.data;
                cacheEntry.etag = etag;
                cacheEntry.softTtl = softExpire;
                cacheEntry.ttl = finalExpire;
                cacheEntry.serverDate = serverDate;
                cacheEntry.lastModified = lastModified;
                cacheEntry.responseHeaders = headers;
                cacheEntry.allResponseHeaders = networkResponse.allHeaders;
                return cacheEntry;
            }
            // Only the server's own gap between Expires and Date is added to the local clock: an
            // Expires ten minutes after Date gives now plus 600000 ms for both times.
            finalExpire = currentTimeMillis + (serverExpires - serverDate);
            softExpire = finalExpire;
        }
        etag = etagHeader;
        Cache.Entry cacheEntry = new Cache.Entry();
        cacheEntry.data = networkResponse.data;
        cacheEntry.etag = etag;
        cacheEntry.softTtl = softExpire;
        cacheEntry.ttl = finalExpire;
        cacheEntry.serverDate = serverDate;
        cacheEntry.lastModified = lastModified;
        cacheEntry.responseHeaders = headers;
        cacheEntry.allResponseHeaders = networkResponse.allHeaders;
        return cacheEntry;
    }

    /**
     * Returns epoch milliseconds, or 0 on any parse failure, which parseCacheHeaders treats like a
     * missing header.
     */
    public static long parseDateAsEpoch(String dateStr) {
        try {
            // A new formatter on each call, since SimpleDateFormat is not thread-safe. Locale.US
            // keeps English day and month names whatever the device locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return simpleDateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            // The values 0 and -1, often sent in Expires to mean already expired, are logged only
            // at verbose level; other bad values are logged as errors with the exception.
            if (!"0".equals(dateStr) && !"-1".equals(dateStr)) {
                Log.e("Volley", VolleyLog.buildMessage("Unable to parse dateStr: %s, falling back to 0", dateStr), e);
                return 0L;
            }
            VolleyLog.v("Unable to parse dateStr: %s, falling back to 0", dateStr);
            return 0L;
        }
    }

    /**
     * The master key alias is created in the Android Keystore on first use and reused afterwards.
     * Keys are encrypted deterministically with AES256-SIV, so the same key name always finds the
     * same entry; values use AES256-GCM. apply() writes asynchronously.
     */
    public static void saveEncryptedString(Context context, String key, String value) {
        String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        Intrinsics.checkNotNullExpressionValue(masterKeyAlias, "getOrCreate(MasterKeys.AES256_GCM_SPEC)");
        SharedPreferences.Editor editor = EncryptedSharedPreferences.create("port_app_encrypted", masterKeyAlias, context, PrefKeyEncryptionScheme.AES256_SIV, PrefValueEncryptionScheme.AES256_GCM).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Example: accountKey "abc" with versionName "2.1" stores true under
     * "KEY_FIRST_LOGIN_APP_VER_abc_2.1". isFirstLoginShown builds the same key to read it back.
     */
    public static void markFirstLoginShown(String accountKey) {
        saveConfigBoolean(AppContext.get(), "KEY_FIRST_LOGIN_APP_VER_" + accountKey + "_" + getPackageInfo(AppContext.get()).versionName, true);
    }

    /**
     * A null preferences object or editor silently skips the write; apply() returns at once, while
     * later reads in this process already see the value.
     */
    public static void saveConfigString(PortApplication portApplication, String key, String value) {
        SharedPreferences sharedPreferences = portApplication.getSharedPreferences("port_app_configuration", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                edit.putString(key, value);
                edit.apply();
            }
        }
    }

    public static void saveConfigBoolean(PortApplication portApplication, String key, boolean value) {
        SharedPreferences sharedPreferences = portApplication.getSharedPreferences("port_app_configuration", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean(key, value);
                edit.apply();
            }
        }
    }

    /**
     * Must use the same file name and schemes as saveEncryptedString to read its entries. A
     * missing key yields the empty string, and each call builds a new EncryptedSharedPreferences
     * instance.
     */
    public static String getEncryptedString(Context context, String key) {
        String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        Intrinsics.checkNotNullExpressionValue(masterKeyAlias, "getOrCreate(MasterKeys.AES256_GCM_SPEC)");
        return String.valueOf(EncryptedSharedPreferences.create("port_app_encrypted", masterKeyAlias, context, PrefKeyEncryptionScheme.AES256_SIV, PrefValueEncryptionScheme.AES256_GCM).getString(key, ""));
    }

    /**
     * Reads false until markFirstLoginShown runs for this account under the current versionName.
     */
    public static boolean isFirstLoginShown(String accountKey) {
        return getConfigBoolean(AppContext.get(), "KEY_FIRST_LOGIN_APP_VER_" + accountKey + "_" + getPackageInfo(AppContext.get()).versionName);
    }

    /**
     * Both branches ask for GET_META_DATA. API 33 and later need the long-flags
     * overload. Any failure, including an unknown package, is rethrown unchanged without being
     * wrapped.
     */
    public static PackageInfo getPackageInfo(PortApplication portApplication) {
        try {
            PackageInfo packageInfo;
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = portApplication.getPackageManager().getPackageInfo(portApplication.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA));
                Intrinsics.checkNotNullExpressionValue(packageInfo, "{\n\t\t\tcontext.packageMana\u2026_META_DATA.toLong()))\n\t\t}");
            } else {
                packageInfo = portApplication.getPackageManager().getPackageInfo(portApplication.getPackageName(), PackageManager.GET_META_DATA);
                Intrinsics.checkNotNullExpressionValue(packageInfo, "{\n\t\t\t@Suppress(\"DEPRECAT\u2026anager.GET_META_DATA)\n\t\t}");
            }
            return packageInfo;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that no value
            // is needed after this call.
            throw sneakyThrow(throwable);
        }
    }

    public static String getConfigString(PortApplication portApplication, String key, String defaultString) {
        SharedPreferences sharedPreferences = portApplication.getSharedPreferences("port_app_configuration", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString(key, defaultString);
            // Throws NullPointerException when the key is absent and defaultString is null, so
            // callers need a non-null default.
            Intrinsics.checkNotNull(string);
            return string;
        }
        return defaultString;
    }

    /**
     * Unknown keys read as false. A key holding a string written by saveConfigString makes
     * getBoolean throw ClassCastException.
     */
    public static boolean getConfigBoolean(PortApplication portApplication, String key) {
        SharedPreferences sharedPreferences = portApplication.getSharedPreferences("port_app_configuration", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(key, false);
        }
        return false;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable, such as a checked
     * NameNotFoundException, propagates without any throws clause on the caller. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
