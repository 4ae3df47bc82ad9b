package app.sort;

import com.epson.port.backend.data.BackendData;

import java.util.Comparator;

/**
 * First sort key of the order list pages (OrderComparator adds the tie-breaks); kind picks it. 5:
 * finished orders, latest delivery date first. 6: orders in progress, High priority first.
 */
public final class BaseComparator implements Comparator {
    public final int kind;

    public BaseComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        BackendData.Order order = (BackendData.Order) obj;
        BackendData.Order order2 = (BackendData.Order) obj2;
        switch (this.kind) {
            case 5:
                return z4.b_2.f(order2.getDeliveryDate(), order.getDeliveryDate());
            default:
                return z4.b_2.f(order2.getPriority(), order.getPriority());
        }
    }
}
