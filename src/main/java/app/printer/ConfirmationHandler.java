/*
 * Receives a production-flow confirmation, publishes it to the view model's LiveData and starts
 * the confirmation poller when the confirmation is valid.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmationHandler extends Lambda implements Function1 {
    public final NotificationViewModel owner;

    public ConfirmationHandler(NotificationViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        BackendData.ProductionFlowConfirmation confirmation = (BackendData.ProductionFlowConfirmation)object;
        Intrinsics.checkNotNullParameter(confirmation, "confirmation");
        this.owner.confirmationLiveData.setValue(confirmation);
        // Checking running first keeps a second valid confirmation from starting another polling
        // loop. running is set before run() so the poller is already marked active when it posts
        // itself.
        if(confirmation.isValid() && !this.owner.confirmationPoller.running) {
            this.owner.confirmationPoller.running = true;
            this.owner.confirmationPoller.run();
        }
        return Unit.INSTANCE;
    }
}
