package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * Stores the update URI from the minimum-version check. A non-empty value triggers a reload.
 */
public final class MinimumVersionHandler extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel owner;

    public MinimumVersionHandler(NotificationViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object c(Object object) {
        BackendData.AppMinimumVersion version = (BackendData.AppMinimumVersion)object;
        c6.l_2.k(version, "it");
        this.owner.messageLiveData.setValue(version.getUpdateUriIfNeeded());
        Object updateUri = this.owner.messageLiveData.getValue();
        c6.l_2.g(updateUri);
        // Reloads only for a non-empty URI; otherwise the stored value is simply kept.
        if(((CharSequence)updateUri).length() > 0) {
            this.owner.startAuth();
            return b6.f_2.a;
        }
        return b6.f_2.a;
    }
}
