/*
 * Static helpers for binary and network data. They read and write little-endian integers, deflate
 * and inflate byte arrays, drain a response stream through a pooled buffer, find the charset in a
 * Content-Type header and merge cached headers into a 304 response. Theme checks throw before
 * styled attributes are obtained and run in a fixed order inside obtainStyledAttributesChecked.
 * The integer readers build on readBytes, and the short readers and writers delegate to the long
 * ones with length 2. The only shared state is the pair of static fields that isTraceEnabled fills
 * lazily through reflection. The abstract and default instance methods form a base for subclasses;
 * the class keeps no instance state.
 */
package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EdgeEffect;
import androidx.lifecycle.LegacySavedStateHandleController$tryToAddRecreator$1;
import androidx.lifecycle.SavedStateHandleController;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStoreOwner;
import app.ui3.CreationExtrasProducer;
import actionmode.ActionMode;
import com.epson.port.R;
import com.google.android.gms.internal.measurement.PairHolder;
import core.ActionModeCallback;
import com.android.volley.toolbox.BasicNetwork;
import drawer.DrawerToggle;
import futures.Listener;
import futures.ResolvableFuture;
import futures.Waiter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import lifecycle.Lifecycle;
import loader.LoaderManagerImpl;
import material.MaterialStyleable;
import pools.SimplePool;
import savedstate.SavedStateRegistry;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.PooledByteArrayOutputStream;
import com.android.volley.CacheDispatcher;
import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.NetworkDispatcher;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import widget.EdgeEffectApi21;
import widget.EdgeEffectApi31;

import kotlin.jvm.internal.Intrinsics;

/**
 * Library internals that R8 merged into AppCompatUtils (Volley, vector and theme attribute
 * tables, saved-state, action-bar and future helpers). Nothing in the app calls them; this file
 * stays out of the build (README).
 */
public abstract class AppCompatInternals {
    /**
     * Filled from Trace.TRACE_TAG_APP on the reflective path of isTraceEnabled, and 0 until that
     * path first runs.
     */
    public static long traceTagApp;
    /**
     * Set by isTraceEnabled once the lookup succeeds; after that, each call skips Trace.isEnabled
     * and invokes this method directly.
     */
    public static Method isTagEnabledMethod;
    public static final int defaultValue = 0;
    public static final int[] colorPrimaryAttrs = {R.attr.colorPrimary};
    public static final int[] colorPrimaryVariantAttrs = {R.attr.colorPrimaryVariant};
    /**
     * In a TypedArray obtained with one of these arrays, index i holds the value of attribute i,
     * so reordering entries changes what each index reads.
     */
    public static final int[] vectorAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] vectorGroupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    public static final int[] vectorPathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] vectorClipPathAttrs = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] drawableAttrs = {android.R.attr.drawable};
    public static final int[] animatedVectorAttrs = {android.R.attr.name, android.R.attr.animation};
    public static final SimplePool pool = new SimplePool(26);

    /**
     * The argument is ignored.
     */
    public AppCompatInternals(int value) {
    }

    /**
     * Example: a request that took 4500 ms is logged even with debug off, while one of 1200 ms is
     * logged only in debug builds. A null body is reported as size "null" instead of failing on
     * its length.
     */
    public static void logHttpResponse(long requestLifetime, Request request, byte[] responseContents, int statusCode) {
        // Logs every response in debug builds, and otherwise only those that took longer than 3000
        // ms.
        if (VolleyLog.DEBUG || requestLifetime > 3000) {
            VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", request, Long.valueOf(requestLifetime), responseContents != null ? Integer.valueOf(responseContents.length) : "null", Integer.valueOf(statusCode), request.retryPolicy.currentRetryCount);
        }
    }

    /**
     * Both theme checks run before the attributes are obtained, so a theme that does not match
     * fails with IllegalArgumentException instead of producing wrong styling.
     */
    public static TypedArray obtainStyledAttributesChecked(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceResIndices) {
        checkThemeAttributes(context, attributeSet, defStyleAttr, defStyleRes);
        checkTextAppearance(context, attributeSet, attrs, defStyleAttr, defStyleRes, textAppearanceResIndices);
        // The returned TypedArray is not recycled here; the caller recycles it when done.
        return context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Before API 31 the whole delta is reported as consumed, because the older pull call returns
     * nothing.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        // From API 31 the returned value is the distance the effect actually consumed, which can
        // be less than deltaDistance.
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Returns the charset parameter exactly as written. The name must be the lowercase word
     * "charset", with no spaces around "=". With no such parameter, or no Content-Type, ISO-8859-1
     * is returned.
     */
    public static String parseCharset(Map headers) {
        String contentType;
        if (headers != null && (contentType = (String) headers.get("Content-Type")) != null) {
            // Example: "text/html; charset=UTF-8" splits into "text/html" and " charset=UTF-8".
            // Trimming and splitting on "=" then gives charset and UTF-8, and UTF-8 is returned.
            String[] params = contentType.split(";", 0);
            // The first part is the media type itself; parameters follow it.
            for (int i = 1; i < params.length; i++) {
                // A parameter with no value, such as "charset=", yields one element because split
                // with limit 0 drops trailing empty strings, so it is skipped.
                String[] pair = params[i].trim().split("=", 0);
                // The first matching parameter wins, and any later charset parameter is not looked
                // at.
                if (pair.length == 2 && pair[0].equals("charset")) {
                    return pair[1];
                }
            }
        }
        return "ISO-8859-1";
    }

    /**
     * A single read may return fewer bytes than asked, so the loop continues until length bytes
     * are in. Length 0 returns an empty array, and an early end of stream throws.
     */
    public static byte[] readBytes(InputStream inputStream, int length) throws IOException {
        // A negative length throws NegativeArraySizeException here, before anything is read.
        byte[] bytes = new byte[length];
        int offset = 0;
        while (offset < length) {
            // Each read asks only for the space still left, so bytes past length stay in the
            // stream for the next reader. A read of 0 leaves offset unchanged and loops again.
            int read = inputStream.read(bytes, offset, length - offset);
            if (read < 0) {
                throw new IllegalStateException("Not enough bytes to read: " + length);
            }
            offset += read;
        }
        return bytes;
    }

    /**
     * Output is a fixed array of uncompressedSize bytes, and each inflate call is capped at the
     * space left. Throws if the stream ends early, if the byte count consumed differs from
     * compressedSize, or if the data stops short of the end of the deflate stream. This includes
     * the case where it stops because a dictionary is required.
     */
    public static byte[] inflateBytes(FileInputStream fileInputStream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            int outputOffset = 0;
            byte[] result = new byte[uncompressedSize];
            // Input arrives in chunks of up to 2048 bytes, and setInput points the inflater at
            // just the bytes of the current chunk.
            byte[] buffer = new byte[2048];
            int totalBytesRead = 0;
            // Example: with compressedSize 3000, chunks of 2048 and then 952 bytes bring the count
            // to exactly 3000, which ends the loop if the inflater has not already finished.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                int read = fileInputStream.read(buffer);
                if (read < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + compressedSize + " bytes");
                }
                inflater.setInput(buffer, 0, read);
                try {
                    // Because of the cap, a result larger than uncompressedSize cannot be written
                    // past the array. The method then ends in one of the exceptions below instead
                    // of returning.
                    outputOffset += inflater.inflate(result, outputOffset, uncompressedSize - outputOffset);
                    // Counted only after the chunk has been inflated without a format error.
                    totalBytesRead += read;
                } catch (DataFormatException e) {
                    // Only the message of the format error is carried over; the original exception
                    // is not attached as a cause.
                    throw new IllegalStateException(e.getMessage());
                }
            }
            if (totalBytesRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalBytesRead);
            }
            if (inflater.finished()) {
                return result;
            }
            throw new IllegalStateException("Inflater did not finish");
        } finally {
            // Releases the native inflater on every path, including the exceptions.
            inflater.end();
        }
    }

    /**
     * Little-endian: bytes {0x34, 0x12} give 0x1234 (4660). The mask stops sign extension of bytes
     * at 0x80 and above. With length 8, the top bit ends up as the sign of the result.
     */
    public static long readUnsignedLong(InputStream inputStream, int length) throws IOException {
        byte[] bytes = readBytes(inputStream, length);
        long value = 0;
        for (int i = 0; i < length; i++) {
            // Byte i fills bits 8*i to 8*i+7 alone, so adding here gives the same result as OR.
            value += ((long) (bytes[i] & 255)) << (i * 8);
        }
        return value;
    }

    /**
     * Always 0 to 65535. Two masked bytes fit in 16 bits, so the cast keeps the value positive:
     * {0xFF, 0xFF} gives 65535.
     */
    public static int readUnsignedShort(InputStream inputStream) throws IOException {
        return (int) readUnsignedLong(inputStream, 2);
    }

    /**
     * Stores the owner as the view's tag under view_tree_lifecycle_owner, and a null owner sets
     * that tag to null. A null view throws NullPointerException from the Kotlin parameter check.
     */
    public static final void setViewTreeLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }

    /**
     * Does nothing if the view model has no saved-state controller or the controller is already
     * attached. The tag map is read under its own lock.
     */
    public static final void initSavedStateController(ViewModel viewModel, SavedStateRegistry registry, Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // A view model with no tag map has no controller, so it falls through to the early return
        // below.
        HashMap tags = viewModel.a;
        SavedStateHandleController savedStateHandleController = null;
        if (tags != null) {
            synchronized (tags) {
                savedStateHandleController = (SavedStateHandleController) viewModel.a.get("androidx.lifecycle.savedstate.vm.tag");
            }
        }
        if (savedStateHandleController == null || savedStateHandleController.c) {
            return;
        }
        savedStateHandleController.c(lifecycle, registry);
        // The cast expects lifecycle to be a LifecycleRegistry; any other implementation throws
        // ClassCastException here.
        androidx.lifecycle.Lifecycle.State currentState = ((LifecycleRegistry) lifecycle).mState;
        // In a state past INITIALIZED but below STARTED, running now is deferred to a lifecycle
        // observer. INITIALIZED and STARTED-or-later register with the registry directly.
        if (currentState != androidx.lifecycle.Lifecycle.State.INITIALIZED && currentState.compareTo(androidx.lifecycle.Lifecycle.State.STARTED) < 0) {
            lifecycle.addObserver(new LegacySavedStateHandleController$tryToAddRecreator$1(lifecycle, registry));
        } else {
            registry.runOnNextRecreation();
        }
    }

    /**
     * Index 1 of the enforcement attributes turns on the Material check. That check is skipped
     * when the theme declares isMaterialTheme as anything but boolean false (type 18 with data 0).
     * colorPrimary is always required.
     */
    public static void checkThemeAttributes(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Index 1 is read before recycle, because a recycled TypedArray must not be read again.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, MaterialStyleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean enforceMaterialTheme = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();
        if (enforceMaterialTheme) {
            TypedValue typedValue = new TypedValue();
            // Passing true lets resolveAttribute follow references, so an isMaterialTheme that
            // points at another resource is judged by its final value.
            if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, typedValue, true) || (typedValue.type == 18 && typedValue.data == 0)) {
                checkThemeStyle(context, colorPrimaryVariantAttrs, "Theme.MaterialComponents");
            }
        }
        // When Material enforcement is on, its check runs first, so a theme missing both
        // attributes is reported as needing Theme.MaterialComponents.
        checkThemeStyle(context, colorPrimaryAttrs, "Theme.AppCompat");
    }

    /**
     * Runs only when enforcement index 2 is set. If indices are given, every listed attribute must
     * name a resource. If none are given, enforcement index 0 must. Throws
     * IllegalArgumentException otherwise.
     */
    public static void checkTextAppearance(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceResIndices) {
        // In the no-indices branch this array is read again at index 0, so it is recycled only
        // after that read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, MaterialStyleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        if (!obtainStyledAttributes.getBoolean(2, false)) {
            obtainStyledAttributes.recycle();
            return;
        }
        boolean validTextAppearance = true;
        // Example: indices {0, 3} where attribute 3 resolves to no resource give -1 for index 3,
        // so the loop stops early and the method throws.
        if (textAppearanceResIndices.length != 0) {
            TypedArray componentAttributes = context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes);
            int length = textAppearanceResIndices.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    componentAttributes.recycle();
                    break;
                } else {
                    // getResourceId returns the default -1 when the attribute is absent or is not
                    // a resource reference, so -1 marks a missing appearance.
                    if (componentAttributes.getResourceId(textAppearanceResIndices[index], -1) == -1) {
                        componentAttributes.recycle();
                        validTextAppearance = false;
                        break;
                    }
                    index++;
                }
            }
        } else if (obtainStyledAttributes.getResourceId(0, -1) == -1) {
            validTextAppearance = false;
        }
        obtainStyledAttributes.recycle();
        if (!validTextAppearance) {
            throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
        }
    }

    /**
     * Throws unless the theme defines a value for every listed attribute. The array is recycled
     * before throwing.
     */
    public static void checkThemeStyle(Context context, int[] themeAttributes, String themeName) {
        // Reads from the context's theme with no AttributeSet, so only theme-level values count,
        // not attributes set on a view.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(themeAttributes);
        int index = 0;
        while (true) {
            if (index >= themeAttributes.length) {
                obtainStyledAttributes.recycle();
                return;
            } else {
                // The check stops at the first attribute with no value. The message names only the
                // required theme, not which attribute was missing.
                if (!obtainStyledAttributes.hasValue(index)) {
                    obtainStyledAttributes.recycle();
                    break;
                }
                index++;
            }
        }
        throw new IllegalArgumentException("The style on this component requires your app theme to be " + themeName + " (or a descendant).");
    }

    /**
     * Level 1 trades compression ratio for speed. The stream is closed first so the final deflate
     * block is flushed before toByteArray. A Deflater passed in by the caller is not ended when
     * the stream closes, so the finally block releases it.
     */
    public static byte[] compress(byte[] data) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Try-with-resources closes the stream before the finally block ends the deflater, so the
        // last block is written while the deflater is still usable.
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(data);
        } finally {
            deflater.end();
        }
        // Even empty input gives a non-empty result, because closing the stream writes the end of
        // the deflate stream.
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Returns -1 when the activity animation style does not define the attribute.
     */
    public static int getActivityAnimationRes(Context context, int attr) {
        // Passing a style resource makes the attribute come from that style, not from the
        // context's theme.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    /**
     * Inverse of readUnsignedLong. Value 4660 with length 2 writes {0x34, 0x12}, and any bits
     * above length bytes are dropped.
     */
    public static void writeLongLE(ByteArrayOutputStream byteArrayOutputStream, long value, int length) throws IOException {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // Example: value -1 with length 2 writes {0xFF, 0xFF}. The arithmetic shift copies
            // sign bits in, and the mask keeps only the low eight bits.
            bytes[i] = (byte) ((value >> (i * 8)) & 255);
        }
        byteArrayOutputStream.write(bytes);
    }

    public static void writeShortLE(ByteArrayOutputStream byteArrayOutputStream, int value) throws IOException {
        // The int is widened to long first. 70000 (0x11170) writes {0x70, 0x11}, and the bit above
        // the low sixteen is dropped.
        writeLongLE(byteArrayOutputStream, value, 2);
    }

    /**
     * Always 0 before API 31, where the distance cannot be queried.
     */
    public static float getPullDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    public static LoaderManagerImpl createViewModelProvider(LifecycleOwner owner) {
        // The cast requires owner to also be a ViewModelStoreOwner, and a LifecycleOwner that is
        // not one throws ClassCastException. A new object is built on every call; nothing is
        // cached here.
        return new LoaderManagerImpl(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

    /**
     * Builds the 304 result. Headers from the new response take precedence, and names are compared
     * case-insensitively. If the new response has "etag" and the cached entry has "ETag" and
     * "Content-Type", only Content-Type is added from the cache.
     */
    public static NetworkResponse buildNotModifiedResponse(Request request, long networkTimeMs, List responseHeaders) {
        Cache.Entry cacheEntry = request.cacheEntry;
        if (cacheEntry == null) {
            // With no cached entry, the 304 carries no body.
            return new NetworkResponse(304, null, true, networkTimeMs, responseHeaders);
        }
        // Only the names of the new headers are collected; the new headers themselves are copied
        // unchanged into combinedHeaders below.
        TreeSet headerNames = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        if (!responseHeaders.isEmpty()) {
            for (Header header : (List<Header>) responseHeaders) {
                headerNames.add(header.name);
            }
        }
        // The new headers keep their order at the front, and cached headers whose names are not
        // among them are appended after.
        ArrayList combinedHeaders = new ArrayList(responseHeaders);
        List cachedHeaders = cacheEntry.allResponseHeaders;
        // The full allResponseHeaders list is preferred. The responseHeaders map is used only when
        // that list is null, and each entry kept from it is turned into a Header.
        if (cachedHeaders != null) {
            if (!cachedHeaders.isEmpty()) {
                for (Header header : (List<Header>) cacheEntry.allResponseHeaders) {
                    if (!headerNames.contains(header.name)) {
                        combinedHeaders.add(header);
                    }
                }
            }
        } else if (!cacheEntry.responseHeaders.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) cacheEntry.responseHeaders.entrySet()) {
                if (!headerNames.contains(entry.getKey())) {
                    combinedHeaders.add(new Header((String) entry.getKey(), (String) entry.getValue()));
                }
            }
        }
        // The body comes from the cache entry, and the flag marks the response as not modified.
        return new NetworkResponse(304, cacheEntry.data, true, networkTimeMs, combinedHeaders);
    }

    /**
     * Maps a single-bit type 1 to 256 to its bit position 0 to 8, so 16 gives 4. Zero, combined
     * bits or larger values throw.
     */
    public static int bitIndexOf(int type) {
        if (type == 1) {
            return 0;
        }
        if (type == 2) {
            return 1;
        }
        if (type == 4) {
            return 2;
        }
        if (type == 8) {
            return 3;
        }
        if (type == 16) {
            return 4;
        }
        if (type == 32) {
            return 5;
        }
        if (type == 64) {
            return 6;
        }
        if (type == 128) {
            return 7;
        }
        if (type == 256) {
            return 8;
        }
        // Example: 3 sets bits 0 and 1, matches no case and reaches this throw.
        throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + type);
    }

    /**
     * contentLength only sizes the output buffer at the start, and the stream is read to its end
     * regardless. The stream is always closed and the pooled buffer returned. A failure on close
     * is logged, not thrown.
     */
    public static byte[] readInputStream(InputStream inputStream, int contentLength, ByteArrayPool byteArrayPool) throws IOException {
        PooledByteArrayOutputStream pooledByteArrayOutputStream = new PooledByteArrayOutputStream(byteArrayPool, contentLength);
        byte[] buffer = null;
        try {
            // The pool returns a buffer of at least 1024 bytes, and each read may fill its whole
            // length.
            buffer = byteArrayPool.getBuf(1024);
            while (true) {
                int read = inputStream.read(buffer);
                // Only -1 ends the loop; a read of 0 bytes just loops again.
                if (read == -1) {
                    break;
                }
                pooledByteArrayOutputStream.write(buffer, 0, read);
            }
            return pooledByteArrayOutputStream.toByteArray();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                VolleyLog.v("Error occurred when closing InputStream");
            }
            // Runs after the close attempt, whose IOException is caught, so the buffer goes back
            // to the pool even when closing fails.
            byteArrayPool.returnBuf(buffer);
            pooledByteArrayOutputStream.close();
        }
    }

    /**
     * Trace.isEnabled is used until reflection has been set up. If that method is missing on the
     * device, the hidden isTagEnabled is looked up once and cached for later calls.
     */
    public static boolean isTraceEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError ignored) {
        }
        boolean enabled = false;
        try {
            // Fall back to the hidden Trace API when Trace.isEnabled() is not available.
            if (isTagEnabledMethod == null) {
                // If either lookup throws, isTagEnabledMethod stays null, so the next call tries
                // Trace.isEnabled and this lookup again.
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
            }
            enabled = (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled is unwrapped: a RuntimeException is rethrown
            // as it is, and any other cause is wrapped in a RuntimeException. Other reflection
            // failures are only logged, and the method returns false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
        }
        return enabled;
    }

    /**
     * Subclasses implement the abstract methods. The non-abstract ones below default to doing
     * nothing or returning false or null.
     */
    public abstract boolean onKeyShortcut(int keyCode, KeyEvent keyEvent);

    public abstract void onPanelChanged(Waiter waiter, Waiter next);

    public abstract void onPanelThreadChanged(Waiter waiter, Thread thread);

    public abstract void setProgress(int value);

    public abstract void setTitle(CharSequence title);

    public abstract boolean initFeature(ResolvableFuture future, Listener listener);

    public boolean onMenuKeyEvent(KeyEvent event) {
        return false;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public abstract void applyTypeface(Typeface typeface, boolean immediate);

    public abstract void dismissPopups();

    public abstract boolean dispatchPanelAction(ResolvableFuture future, Object expect, Object update);

    public abstract boolean compareAndSetWaiters(ResolvableFuture future, Waiter expect, Waiter update);

    public abstract int getNavigationMode();

    public abstract Context getThemedContext();

    public abstract void invalidateOptionsMenu();

    public boolean isActionBarOverlay() {
        return false;
    }

    public boolean collapseActionView() {
        return false;
    }

    public boolean openOptionsMenu() {
        return false;
    }

    public abstract boolean isShowing();

    /**
     * Returns null by default, so callers get no action mode unless a subclass overrides this.
     */
    public ActionMode startActionMode(ActionModeCallback callback) {
        return null;
    }

    public abstract void setDrawerToggle(DrawerToggle drawerToggle);

    public abstract void setHomeAsUp(boolean enabled);

    public abstract void setIndeterminateProgress(boolean enabled);

    public abstract void setMenuVisibility(boolean visible);

    public abstract void setOverlayMode(boolean enabled);

    public abstract void setSubtitle(String subtitle);

    public abstract void setThemeResId(int resId);

    // Rethrows any throwable, checked or not, without declaring it.

    public static final ViewModelLazy newSavedStateViewModelFactory(Fragment fragment, KotlinClass viewModelClass, ActivityViewModelProducer storeProducer, CreationExtrasProducer extrasProducer, ActivityViewModelProducer factoryProducer) {
        // Only fragment is null-checked, and it is not kept by the result. Nothing is created
        // here, because the producers run on the first getValue call. The constructor receives
        // them as store, factory, extras, which differs from this method's parameter order.
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
