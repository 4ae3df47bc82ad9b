/*
 * Parses one JSON response into PFObject records and hands the resulting list to a
 * PfObjectsCollector, which accumulates pages.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PfObjectsHandler extends Lambda implements Function1 {
    public final SmartDeviceRepository owner;
    public final Function1 callback;

    public PfObjectsHandler(SmartDeviceRepository owner, PfObjectsCollector pfObjectsCollector) {
        super(1);
        this.owner = owner;
        this.callback = pfObjectsCollector;
    }

    @Override
    public final Object invoke(Object object) {
        String json = (String)object;
        // The body is parsed as an array and then turned into a list. The size read below has no
        // effect.
        Object parsed = new Gson().fromJson(json, BackendData.PFObject[].class);
        // Gson returns null for an empty body, so this check throws and the collector is not
        // called for it.
        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(response\u2026ta.PFObject>::class.java)");
        // asList wraps the parsed array as a fixed-size list, so the collector must not add to or
        // remove from it.
        List pfObjects = ArraysKt.asList(((Object[])parsed));
        pfObjects.size();
        this.callback.invoke(pfObjects);
        return Unit.INSTANCE;
    }
}
