package app.ui3;

public final class ItemChangedAction extends k6.e_2 implements j6.a_2 {
    public final int position;
    public final PortOrderContext context;

    public ItemChangedAction(PortOrderContext portOrderContext, int position, String model) {
        super(0);
        this.context = portOrderContext;
        this.position = position;
    }

    /**
     * Refreshes only the row at the stored position. When the list fragment's adapter is still
     * null, the method ends in a throw instead.
     */
    @Override
    public final Object b() {
        NotificationAdapter adapter = this.context.fragmentRef.fragment.adapter;
        if (adapter == null) {
            c6.l_2.e0("adapter");
            throw null;
        }
        adapter.a.c(this.position);
        return b6.f_2.a;
    }
}
