package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 compares jobs by file name using base. Every other mode compares orders with base first
 * and breaks ties by delivery date (mode 1) or by name ignoring case (all remaining modes).
 */
public final class OrderComparator implements Comparator {
    public final int mode;
    public final Comparator base;

    public OrderComparator(Comparator comparator, int mode) {
        this.mode = mode;
        this.base = comparator;
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return this.base.compare(((BackendData.Order.Job) obj).getFileName(), ((BackendData.Order.Job) obj2).getFileName());
            case 1:
                int compare = this.base.compare(obj, obj2);
                if (compare != 0) {
                    return compare;
                }
                return ComparisonsKt.compareValues(((BackendData.Order) obj).getDeliveryDate(), ((BackendData.Order) obj2).getDeliveryDate());
            case 2:
                int compare2 = this.base.compare(obj, obj2);
                if (compare2 != 0) {
                    return compare2;
                }
                String name = ((BackendData.Order) obj).getName();
                String name2 = ((BackendData.Order) obj2).getName();
                Intrinsics.checkNotNullParameter(name, "<this>");
                Intrinsics.checkNotNullParameter(name2, "other");
                // Case is ignored, so "Order" and "order" compare as equal.
                return name.compareToIgnoreCase(name2);
            default:
                int compare3 = this.base.compare(obj, obj2);
                if (compare3 != 0) {
                    return compare3;
                }
                String name3 = ((BackendData.Order) obj).getName();
                String name4 = ((BackendData.Order) obj2).getName();
                Intrinsics.checkNotNullParameter(name3, "<this>");
                Intrinsics.checkNotNullParameter(name4, "other");
                return name3.compareToIgnoreCase(name4);
        }
    }
}
