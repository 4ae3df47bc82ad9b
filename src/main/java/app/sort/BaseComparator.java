package app.sort;

import com.epson.port.backend.data.BackendData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The app's sort orders, merged by R8; kind picks one. 3: devices by display name (nickname or
 * serial number). 4: device groups by name. 5 and 6 are the first sort key of the order list pages
 * (OrderComparator adds the tie-breaks): 5 finished orders, latest delivery date first; 6 orders
 * in progress, High priority first.
 */
public final class BaseComparator implements Comparator {
    public final int kind;

    public BaseComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 3:
                return ComparisonsKt.compareValues(((BackendData.Device) obj).getDisplayName(), ((BackendData.Device) obj2).getDisplayName());
            case 4:
                return ComparisonsKt.compareValues(((BackendData.DeviceGroup) obj).getName(), ((BackendData.DeviceGroup) obj2).getName());
        }
        BackendData.Order order = (BackendData.Order) obj;
        BackendData.Order order2 = (BackendData.Order) obj2;
        switch (this.kind) {
            case 5:
                return ComparisonsKt.compareValues(order2.getDeliveryDate(), order.getDeliveryDate());
            default:
                return ComparisonsKt.compareValues(order2.getPriority(), order.getPriority());
        }
    }
}
