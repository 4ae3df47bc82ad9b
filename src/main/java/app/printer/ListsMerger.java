/*
 * Parses one JSON array of strings and stores it in a shared two-slot array at this instance's
 * index. Two instances share one results array. The one whose list arrives second passes the whole
 * array to the callback.
 */
package app.printer;

import com.google.gson.Gson;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListsMerger extends Lambda implements Function1 {
    public final SmartDeviceRepository owner;
    public final int index;
    public final List[] results;
    public final Function1 callback;

    public ListsMerger(SmartDeviceRepository owner, int index, List[] results, OrderSyncAction callback) {
        super(1);
        this.owner = owner;
        this.index = index;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        String json = (String)object;
        Object parsed = new Gson().fromJson(json, String[].class);
        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(response\u2026rray<String>::class.java)");
        List ids = ArraysKt.asList(((Object[])parsed));
        ids.size();
        // Storing before the check lets the later response, in either order, see both slots
        // filled. For example, if index 1 arrives first, slot 0 is still null and this call
        // returns without reporting.
        this.results[this.index] = ids;
        // Report once both lists have arrived
        if(this.results[0] != null && this.results[1] != null) {
            ids.size();
            List first = this.results[0];
            Intrinsics.checkNotNull(first);
            first.size();
            List second = this.results[1];
            Intrinsics.checkNotNull(second);
            second.size();
            // The callback receives the shared array itself, with both lists in index order.
            this.callback.invoke(this.results);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
