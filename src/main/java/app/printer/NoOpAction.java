package app.printer;

/**
 * Action that does nothing. Use the shared instance rather than creating new copies.
 */
public final class NoOpAction extends k6.e_2 implements j6.a_2 {
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
      super(0);
    }

    @Override
    public final Object b() {

        return b6.f_2.a;
    }
}
