/*
 * A LiveData observer that passes each changed value to a wrapped one-argument function, and also
 * exposes that function as its delegate. The type code is stored, but every branch does the same
 * thing: it invokes the target, compares by target and hashes by target.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingObserver implements Observer, FunctionAdapter {
    public final Function1 target;
    /**
     * Each method switches on this code, but all of its branches run identical code, so it has no
     * effect on behavior.
     */
    public final int type;

    public ForwardingObserver(Function1 function, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.target = function;
                break;
            case 2:
                this.target = function;
                break;
            default:
                this.target = function;
                break;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                this.target.invoke(value);
                return;
            case 1:
                this.target.invoke(value);
                return;
            default:
                this.target.invoke(value);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        switch (this.type) {
            case 0:
                if (obj instanceof ForwardingObserver) {
                    // The other observer's type is not compared, so two observers with different
                    // types but equal targets are equal.
                    same = Intrinsics.areEqual(this.target, ((ForwardingObserver) obj).target);
                    return same;
                }
                return false;
            case 1:
                if (obj instanceof ForwardingObserver) {
                    same = Intrinsics.areEqual(this.target, ((ForwardingObserver) obj).target);
                    return same;
                }
                return false;
            default:
                if (obj instanceof ForwardingObserver) {
                    same = Intrinsics.areEqual(this.target, ((ForwardingObserver) obj).target);
                    return same;
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                // The hash agrees with equals because both use only the target.
                return this.target.hashCode();
            case 1:
                return this.target.hashCode();
            default:
                return this.target.hashCode();
        }
    }
}
