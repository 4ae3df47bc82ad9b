package app.printer;

/**
 * Any ApiError triggers a full reload of the owner; the error value is not inspected.
 */
public final class RetryOnError extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel owner;

    public RetryOnError(NotificationViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object c(Object object) {
        c6.l_2.k(((ApiError)object), "it");
        this.owner.startAuth();
        return b6.f_2.a;
    }
}
