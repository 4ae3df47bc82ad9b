package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * Publishes every confirmation and starts the poller on the first valid one.
 */
public final class ConfirmationHandler extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel owner;

    public ConfirmationHandler(NotificationViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object c(Object object) {
        BackendData.ProductionFlowConfirmation confirmation = (BackendData.ProductionFlowConfirmation)object;
        c6.l_2.k(confirmation, "confirmation");
        this.owner.confirmationLiveData.setValue(confirmation);
        // running is set before run(), so a call made during run() cannot start a second loop.
        // Invalid confirmations leave the poller as is.
        if(confirmation.isValid() && !this.owner.autoRefresher.running) {
            this.owner.autoRefresher.running = true;
            this.owner.autoRefresher.run();
        }
        return b6.f_2.a;
    }
}
