package app.ui3;

import android.view.View;
import android.widget.LinearLayout;

import app.navigation.FragmentState;
import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin one-argument callback that receives a BackendData.ProductionFlowConfirmation.
 */
public final class ProductionFlowHandler extends Lambda implements Function1 {

    // ----- instance data -----

    public final TabbedPortFragment fragment;    // reference to host fragment


    // ----- contructor -----

    public ProductionFlowHandler(final TabbedPortFragment fragment) {
        // Arity 1 matches Function1.
        super(1);
        this.fragment = fragment;
    }


    // ----- interface methods -----

    @Override
    public Object invoke(final Object argument) {
        final BackendData.ProductionFlowConfirmation confirm = (BackendData.ProductionFlowConfirmation) argument;
        ((LinearLayout) fragment.binding.secondBar.root).setVisibility(confirm.isValid() ? View.VISIBLE : View.GONE);
        // An invalid confirmation hides the production-flow tab and asks to disable the production
        // flow. Without a listener, only the tab is hidden.
        if (!confirm.isValid()) {
            if (fragment.listener != null) {
                fragment.listener.onFragmentStateChanged(fragment, FragmentState.STATE_FUNCTION_DISABLE_PRODUCTION_FLOW, null);
            }
        }
        // Kotlin expects Unit from a callback with no result.
        return Unit.INSTANCE;
    }
}
