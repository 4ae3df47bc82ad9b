package app.ui3;

import app.printer.ApiError;

/**
 * Error callback that only checks its argument. The constructor's position and model are not
 * stored.
 */
public final class TagLogAction extends k6.e_2 implements j6.l_2 {
    public final PortOrderContext context;

    public TagLogAction(PortOrderContext portOrderContext, int position, String model) {
        super(1);
        this.context = portOrderContext;
    }

    @Override
    public final Object c(Object obj) {
        c6.l_2.k((ApiError) obj, "it");
        return b6.f_2.a;
    }
}
