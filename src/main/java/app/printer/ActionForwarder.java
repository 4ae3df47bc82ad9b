package app.printer;

import app.ui3.NotifyPerPrinterAction;

/**
 * Runs the wrapped action's b() and returns b6.f_2.a.
 */
public final class ActionForwarder extends k6.e_2 implements j6.a_2 {
    public final j6.a_2 action;

    public ActionForwarder(NotifyPerPrinterAction action) {
      super(0);
        this.action = action;
    }

    @Override
    public final Object b() {
        this.action.b();
        return b6.f_2.a;
    }
}
