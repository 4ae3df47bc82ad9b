package app.printer;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds each page of PFObjects to owner.batches. It reports once the total reaches the expected
 * size or the pages run out.
 */
public final class PfObjectsCollector extends k6.e_2 implements j6.l_2 {
    public final List expected;
    public final j6.l_2 callback;
    public final k6.f_2 pageIndex;
    public final ArrayList pages;
    public final SmartDeviceRepository owner;

    public PfObjectsCollector(SmartDeviceRepository owner, List expected, j6.l_2 callback, k6.f_2 pageIndex, ArrayList pages) {
        super(1);
        this.owner = owner;
        this.expected = expected;
        this.callback = callback;
        this.pageIndex = pageIndex;
        this.pages = pages;
    }

    @Override
    public final Object c(Object object) {
        List pfObjects = (List)object;
        c6.l_2.k(pfObjects, "pfObjects");
        // Only the addAll is synchronized on the owner; the size reads below are not.
        synchronized(this.owner) {
            this.owner.batches.addAll(pfObjects);
        }
        this.owner.batches.size();
        this.expected.size();
        // Compares the accumulated total, not this page's size. Batches are never cleared here, so
        // items from earlier calls count too.
        if(this.owner.batches.size() >= this.expected.size()) {
            this.callback.c(this.owner.batches);
            return b6.f_2.a;
        }
        // Example: expected 10 across 3 pages of 4. The totals run 4, 8, then 12, and the report
        // fires on the third page. With fewer items, it fires after the last page.
        this.pageIndex.j = this.pageIndex.j + 1;
        if(this.pageIndex.j >= this.pages.size()) {
            this.callback.c(this.owner.batches);
            return b6.f_2.a;
        }
        // No report yet; the next page's result arrives through this method again.
        return b6.f_2.a;
    }
}
