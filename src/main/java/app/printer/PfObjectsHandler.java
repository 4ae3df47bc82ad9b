package app.printer;

import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;

import java.util.List;

/**
 * Parses one page of PFObjects into a list and hands it to the collector.
 */
public final class PfObjectsHandler extends k6.e_2 implements j6.l_2 {
    public final SmartDeviceRepository owner;
    public final j6.l_2 callback;

    public PfObjectsHandler(SmartDeviceRepository owner, PfObjectsCollector pfObjectsCollector) {
        super(1);
        this.owner = owner;
        this.callback = pfObjectsCollector;
    }

    @Override
    public final Object c(Object object) {
        String json = (String)object;
        // The body is parsed as an array and then turned into a list. The size read below has no
        // effect.
        Object parsed = new Gson().fromJson(json, BackendData.PFObject[].class);
        c6.l_2.i(parsed, "Gson().fromJson(response\u2026ta.PFObject>::class.java)");
        List list = c6.b_2.V(((Object[])parsed));
        list.size();
        this.callback.c(list);
        return b6.f_2.a;
    }
}
