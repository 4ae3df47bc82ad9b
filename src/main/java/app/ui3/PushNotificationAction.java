package app.ui3;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushNotificationAction
extends Lambda implements Function1
{
    public final BackendData.PrinterNotificationAddInfo addInfo;

    public final BackendData.All allInfo;

    public final PrinterNotificationFragment screen;

    public final boolean notifyEnabled;

    @Override
    public final Object invoke(Object value)
    {
        String mobilePushNotificationId = (String)value;
        // A null id throws before anything is built.
        Intrinsics.checkNotNullParameter(mobilePushNotificationId, "it");
        BackendData.PrinterNotificationAddInfo addInfo = this.addInfo;
        // Only the language is required to be non-null. Category and version are passed through
        // as they are.
        String category = addInfo.getMobilePushNotificationInfo().getCategory();
        String language = addInfo.getMobilePushNotificationInfo().getLanguage();
        Intrinsics.checkNotNull(language);
        String version = addInfo.getMobilePushNotificationInfo().getVersion();
        BackendData.PrinterErrorPushNotificationInfo errorInfo = new BackendData.PrinterErrorPushNotificationInfo(category, language, version, allInfo);
        String serialNumber = addInfo.getSerialNumber();
        String snsEndpoint = addInfo.getSnsEndpoint();
        BackendData.PrinterNotification notification = new BackendData.PrinterNotification(mobilePushNotificationId, serialNumber, snsEndpoint, errorInfo);
        PrinterNotificationFragment screen = this.screen;
        java.util.ArrayList pushNotifications = screen.pushNotifications;
        // pushNotifications is a lateinit property. If this callback runs before the screen sets
        // it, it throws instead of adding the notification.
        if (pushNotifications == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("pushNotifications");
            throw null;
        }
        pushNotifications.add(notification);
        // The new entry is already in the list when the flag is logged and pending updates run.
        BaseSettingsFragment.trackNotificationSetting("notify_per_printer", notifyEnabled);
        screen.processPendingUpdates();
        return Unit.INSTANCE;
    }

    public PushNotificationAction(BackendData.PrinterNotificationAddInfo addInfo, BackendData.All allInfo, PrinterNotificationFragment screen, boolean notifyEnabled)
    {
        // Arity 1 matches Function1.
        super(1);
        this.addInfo = addInfo;
        this.allInfo = allInfo;
        this.screen = screen;
        this.notifyEnabled = notifyEnabled;
    }
}
