package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * Matches orders whose id, compared through c6.l_2.c, equals the id of the target fixed at
 * construction.
 */
public final class SameOrderPredicate extends k6.e_2 implements j6.l_2 {
    public final BackendData.Order target;

    public SameOrderPredicate(BackendData.Order order) {
        super(1);
        this.target = order;
    }

    @Override
    public final Object c(Object object) {
        BackendData.Order order = (BackendData.Order) object;
        c6.l_2.k(order, "order");
        return c6.l_2.c(order.getId(), this.target.getId());
    }
}
