package app.sort;

import com.epson.port.backend.data.BackendData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Sort order of the per-printer notification lists, chosen by kind: 3 orders devices by their
 * display name (nickname or serial number), 4 orders device groups by name.
 */
public final class SortOrderComparator implements Comparator {
    public final int kind;

    public SortOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 3:
                return ComparisonsKt.compareValues(((BackendData.Device) a).getDisplayName(), ((BackendData.Device) b).getDisplayName());
            default:
                return ComparisonsKt.compareValues(((BackendData.DeviceGroup) a).getName(), ((BackendData.DeviceGroup) b).getName());
        }
    }
}
