package app.ui3;

public final class ItemChangedAction extends k6.e_2 implements j6.a_2 {
    public final int $position;
    public final PortOrderContext this$0;

    public ItemChangedAction(PortOrderContext portOrderContext, int i, String str) {
        super(0);
        this.this$0 = portOrderContext;
        this.$position = i;
    }

    /**
     * Refreshes only the row at the stored position. When the list fragment's adapter is still
     * null, the method ends in a throw instead.
     */
    @Override
    public final Object b() {
        NotificationAdapter adapter = this.this$0.callbacks.fragment.adapter;
        if (adapter == null) {
            c6.l_2.e0("adapter");
            throw null;
        }
        adapter.mObservable.notifyItemChanged(this.$position);
        return b6.f_2.a;
    }
}
