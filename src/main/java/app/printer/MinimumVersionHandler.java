/*
 * Handles the app's minimum-version response by publishing its update URI. When that URI is
 * non-empty, it restarts authentication.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MinimumVersionHandler extends Lambda implements Function1 {
    public final NotificationViewModel owner;

    public MinimumVersionHandler(NotificationViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        BackendData.AppMinimumVersion version = (BackendData.AppMinimumVersion)object;
        Intrinsics.checkNotNullParameter(version, "it");
        this.owner.updateUriLiveData.setValue(version.getUpdateUriIfNeeded());
        Object updateUri = this.owner.updateUriLiveData.getValue();
        // The value just stored is read back and must not be null. An empty string means no update
        // is needed and ends the handler.
        Intrinsics.checkNotNull(updateUri);
        if(((CharSequence)updateUri).length() > 0) {
            this.owner.startAuth();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
