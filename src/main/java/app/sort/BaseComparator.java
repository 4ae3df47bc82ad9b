/*
 * Comparator whose kind field picks the rule. Kinds 3 and 4 compare devices and device groups by
 * name, ascending. Every other kind casts both arguments to Order and compares in reverse: by
 * delivery date for 5 and by priority otherwise. compareValues puts null before non-null, and the
 * swapped arguments flip that, so null dates or priorities sort last among orders.
 */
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
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 3:
                return ComparisonsKt.compareValues(((BackendData.Device) first).getDisplayName(), ((BackendData.Device) second).getDisplayName());
            case 4:
                return ComparisonsKt.compareValues(((BackendData.DeviceGroup) first).getName(), ((BackendData.DeviceGroup) second).getName());
        }
        // Any kind other than 3, 4 or 5, not only 6, reaches these casts. Arguments that are not
        // Orders throw ClassCastException.
        BackendData.Order firstOrder = (BackendData.Order) first;
        BackendData.Order secondOrder = (BackendData.Order) second;
        switch (this.kind) {
            case 5:
                // The arguments are swapped: for dates 1 and 2, compareValues(2, 1) is positive,
                // so the order with date 2 sorts first.
                return ComparisonsKt.compareValues(secondOrder.getDeliveryDate(), firstOrder.getDeliveryDate());
            default:
                return ComparisonsKt.compareValues(secondOrder.getPriority(), firstOrder.getPriority());
        }
    }
}
