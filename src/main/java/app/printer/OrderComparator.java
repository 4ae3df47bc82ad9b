/*
 * Sorts jobs or orders, and the mode picks which. Mode 0 compares jobs by file name alone through
 * the base comparator. Every other mode first compares the orders themselves with the base
 * comparator and breaks ties by delivery date (mode 1) or by name ignoring case (mode 2 and any
 * other value).
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OrderComparator implements Comparator {
    public final int mode;
    /**
     * In mode 0 this comparator receives file name strings; in all other modes it receives whole
     * Order objects, so it must match the mode it is paired with.
     */
    public final Comparator base;

    public OrderComparator(Comparator comparator, int mode) {
        this.mode = mode;
        this.base = comparator;
    }

    @Override // java.util.Comparator
    public int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // Elements that are not jobs throw ClassCastException here.
                return this.base.compare(((BackendData.Order.Job) first).getFileName(), ((BackendData.Order.Job) second).getFileName());
            case 1: {
                int compare = this.base.compare(first, second);
                if (compare != 0) {
                    return compare;
                }
                // Kotlin compareValues ranks a null delivery date before any non-null one, and two
                // nulls as equal.
                return ComparisonsKt.compareValues(((BackendData.Order) first).getDeliveryDate(), ((BackendData.Order) second).getDeliveryDate());
            }
            case 2: {
                int compare = this.base.compare(first, second);
                if (compare != 0) {
                    return compare;
                }
                String name = ((BackendData.Order) first).getName();
                String otherName = ((BackendData.Order) second).getName();
                // Throws if either name is null, instead of letting compareToIgnoreCase fail
                // later.
                Intrinsics.checkNotNullParameter(name, "<this>");
                Intrinsics.checkNotNullParameter(otherName, "other");
                // For example, "apple" against "Banana" is negative, because letter case is
                // ignored.
                return name.compareToIgnoreCase(otherName);
            }
            // Any mode other than 0 or 1 gets the same name-based tie break as mode 2.
            default: {
                int compare = this.base.compare(first, second);
                if (compare != 0) {
                    return compare;
                }
                String name = ((BackendData.Order) first).getName();
                String otherName = ((BackendData.Order) second).getName();
                Intrinsics.checkNotNullParameter(name, "<this>");
                Intrinsics.checkNotNullParameter(otherName, "other");
                return name.compareToIgnoreCase(otherName);
            }
        }
    }
}
