package app.printer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Adds each page of PFObjects to owner.loadedObjects. It reports once the total reaches the expected
 * size or the pages run out.
 */
public final class PfObjectsCollector extends Lambda implements Function1 {
    public final List expected;
    public final Function1 callback;
    public final Ref.IntRef pageIndex;
    public final ArrayList pages;
    public final SmartDeviceRepository owner;

    public PfObjectsCollector(SmartDeviceRepository owner, List expected, Function1 callback, Ref.IntRef pageIndex, ArrayList pages) {
        super(1);
        this.owner = owner;
        this.expected = expected;
        this.callback = callback;
        this.pageIndex = pageIndex;
        this.pages = pages;
    }

    @Override
    public final Object invoke(Object object) {
        List pfObjects = (List)object;
        Intrinsics.checkNotNullParameter(pfObjects, "pfObjects");
        // Only the addAll is synchronized on the owner; the size reads below are not.
        synchronized(this.owner) {
            this.owner.loadedObjects.addAll(pfObjects);
        }
        this.owner.loadedObjects.size();
        this.expected.size();
        // Compares the accumulated total, not this page's size. The list is never cleared here, so
        // items from earlier calls count too.
        if(this.owner.loadedObjects.size() >= this.expected.size()) {
            this.callback.invoke(this.owner.loadedObjects);
            return Unit.INSTANCE;
        }
        // Example: expected 10 across 3 pages of 4. The totals run 4, 8, then 12, and the report
        // fires on the third page. With fewer items, it fires after the last page.
        this.pageIndex.element = this.pageIndex.element + 1;
        if(this.pageIndex.element >= this.pages.size()) {
            this.callback.invoke(this.owner.loadedObjects);
            return Unit.INSTANCE;
        }
        // No report yet; the next page's result arrives through this method again.
        return Unit.INSTANCE;
    }
}
