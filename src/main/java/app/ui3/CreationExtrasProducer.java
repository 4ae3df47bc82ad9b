/*
 * Supplies ViewModel creation extras on demand as a zero-argument function. For a Fragment owner
 * it returns the host activity's default extras; otherwise it returns the owning activity's own
 * extras.
 */
package app.ui3;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProducer extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public CreationExtrasProducer(Object owner, int kind) {
        // Passing 0 marks the lambda as taking no arguments, matching Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kinds 0 and 1 expect a Fragment owner; any other kind expects a ComponentActivity owner.
     */
    public final MutableCreationExtras getCreationExtras() {
        switch (kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must run only while it is attached.
                return ((Fragment) owner).requireActivity().getDefaultViewModelCreationExtras();
            case 1:
                return ((Fragment) owner).requireActivity().getDefaultViewModelCreationExtras();
            default:
                // An owner that is not a ComponentActivity throws ClassCastException here.
                return ((ComponentActivity) owner).getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        // Every kind returns the creation extras, so kind only changes the cast used inside it.
        switch (kind) {
            case 0:
            case 1:
            default:
                return getCreationExtras();
        }
    }
}
