/*
 * Builds a GET request whose headers depend on mode. Mode 0 sends only a JSON content type, and
 * any other mode sends no headers at all.
 */
package app.printer;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyHeaderRequest extends StringRequest {
    public final int mode;

    public EmptyHeaderRequest(int mode, Response.ErrorListener errorListener, Response.Listener listener, String url) {
        super(Method.GET, errorListener, listener, url);
        this.mode = mode;
    }

    @Override
    public final Map getHeaders() {
        switch (this.mode) {
            case 0: {
                // singletonMap returns an immutable map with exactly one entry.
                Map map = Collections.singletonMap("Content-Type", "application/json");
                Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)");
                return map;
            }
            default:
                // The empty map is immutable, so headers cannot be added to the returned value.
                return Collections.emptyMap();
        }
    }
}
