/*
 * Contract for a listener that receives a StatusHandle together with a set and exposes its own
 * state.
 */
package app.printer.status;

import java.util.Set;

import remote.StatusHandle;

public interface StatusListener {
    void onResult(StatusHandle status, Set set);

    Set getItems();

    void clear();

    void setTag(String tag);

    boolean isReady();

    int getCount();
}
