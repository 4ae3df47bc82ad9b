/*
 * A stateless mapper that returns "port_notification_settings_on" when a setting's default is
 * enabled and "port_notification_settings_off" otherwise, so the single shared INSTANCE is enough.
 */
package app.ui;

import com.epson.port.backend.data.BackendData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;




public final class NotificationSettingKeyMapper extends Lambda implements Function1 {
    public static final NotificationSettingKeyMapper INSTANCE = new NotificationSettingKeyMapper();

    public NotificationSettingKeyMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object setting) {
        BackendData.NotificationSetting notificationSetting = (BackendData.NotificationSetting) setting;
        Intrinsics.checkNotNullParameter(notificationSetting, "value");
        // Only the default's enabled flag decides the key.
        return notificationSetting.getDefault().isEnabled() ? "port_notification_settings_on" : "port_notification_settings_off";
    }
}
