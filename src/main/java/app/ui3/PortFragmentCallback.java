package app.ui3;

import app.compat.ViewCallback;

/**
 * Holds the host fragment for ViewCallback and adds no behaviour of its own.
 */
public final class PortFragmentCallback implements ViewCallback {

    // ----- instance data -----

    public final TabbedPortFragment fragment;    // reference to host fragment


    // ----- constructor -----

    public PortFragmentCallback(final TabbedPortFragment fragment) {
        this.fragment = fragment;
    }
}
