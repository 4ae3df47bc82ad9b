package app.ui3;

import app.printer.ApiError;

/**
 * Error callback that checks its argument and reads logTag. The constructor's int and string are
 * not stored.
 */
public final class TagLogAction extends k6.e_2 implements j6.l_2 {
    public final PortOrderContext this$0;

    public TagLogAction(PortOrderContext portOrderContext, int i, String str) {
        super(1);
        this.this$0 = portOrderContext;
    }

    @Override
    public final Object c(Object obj) {
        c6.l_2.k((ApiError) obj, "it");
        String str = this.this$0.logTag;
        return b6.f_2.a;
    }
}
