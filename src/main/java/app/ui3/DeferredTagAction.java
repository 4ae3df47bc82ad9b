package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds a tag and an enabled flag fixed at construction. The setting is logged only when invoke()
 * is invoked, not when the action is created.
 */
public final class DeferredTagAction extends Lambda implements Function0 {
    public final boolean enabled;
    public final String tag;
    public final NotificationSettingsFragment fragment;

    public DeferredTagAction(NotificationSettingsFragment notificationSettingsFragment, boolean enabled, String tag) {
        super(0);
        this.fragment = notificationSettingsFragment;
        this.enabled = enabled;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        BaseSettingsFragment.trackNotificationSetting(this.tag, this.enabled);
        return Unit.INSTANCE;
    }
}
