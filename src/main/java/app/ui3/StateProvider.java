package app.ui3;

import androidx.activity.l_2;
import androidx.fragment.app.a0_2;

import app.state.SavedStateRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public StateProvider(Object owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kinds 0 and 1 expect an a0_2 owner; any other kind expects an l_2 owner.
     */
    public final SavedStateRegistry getSavedStateRegistry() {
        switch (kind) {
            case 0:
                return ((a0_2) owner).L().a();
            case 1:
                return ((a0_2) owner).L().a();
            default:
                return ((l_2) owner).a();
        }
    }

    @Override
    public final Object invoke() {
        // Every kind returns the registry, so kind only changes the cast used inside it.
        switch (kind) {
            case 0:
            case 1:
            default:
                return getSavedStateRegistry();
        }
    }
}
