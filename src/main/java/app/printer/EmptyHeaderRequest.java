package app.printer;

import java.util.Collections;
import java.util.Map;

/**
 * Mode 0 sends only a JSON content-type header, and any other mode sends no headers. Both maps are
 * immutable.
 */
public final class EmptyHeaderRequest extends q1.i_2 {
    public final int mode;

    public EmptyHeaderRequest(int mode, p1.n_2 errorListener, p1.o_2 listener, String url) {
        super(0, errorListener, listener, url);
        this.mode = mode;
    }

    @Override
    public final Map g() {
        switch (this.mode) {
            case 0: {
                Map map = Collections.singletonMap("Content-Type", "application/json");
                c6.l_2.i(map, "singletonMap(pair.first, pair.second)");
                return map;
            }
            default:
                return Collections.emptyMap();
        }
    }
}
