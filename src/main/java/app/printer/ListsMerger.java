package app.printer;

import com.google.gson.Gson;

import java.util.List;

/**
 * Fills slot index of a shared array with a parsed string list. It reports the array once slots 0
 * and 1 are both filled.
 */
public final class ListsMerger extends k6.e_2 implements j6.l_2 {
    public final SmartDeviceRepository owner;
    public final int index;
    public final List[] results;
    public final j6.l_2 callback;

    public ListsMerger(SmartDeviceRepository owner, int index, List[] results, OrderSyncAction callback) {
        super(1);
        this.owner = owner;
        this.index = index;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public final Object c(Object object) {
        String json = (String)object;
        Object parsed = new Gson().fromJson(json, String[].class);
        c6.l_2.i(parsed, "Gson().fromJson(response\u2026rray<String>::class.java)");
        List list = c6.b_2.V(((Object[])parsed));
        list.size();
        // The completion check looks only at slots 0 and 1, so index must be one of them.
        this.results[this.index] = list;
        // Report once both lists have arrived
        if(this.results[0] != null && this.results[1] != null) {
            list.size();
            List first = this.results[0];
            c6.l_2.g(first);
            first.size();
            List second = this.results[1];
            c6.l_2.g(second);
            second.size();
            // Nothing records that this already fired, so any later call with both slots set
            // reports again.
            this.callback.c(this.results);
            return b6.f_2.a;
        }
        return b6.f_2.a;
    }
}
