package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds a tag and an enabled flag fixed at construction. The setting is logged only when invoke()
 * is invoked, not when the action is created.
 */
public final class DeferredTagAction extends Lambda implements Function0 {
    public final boolean $enabled;
    public final String $tag;
    public final NotificationSettingsFragment this$0;

    public DeferredTagAction(NotificationSettingsFragment notificationSettingsFragment, boolean z, String str) {
        super(0);
        this.this$0 = notificationSettingsFragment;
        this.$enabled = z;
        this.$tag = str;
    }

    @Override
    public final Object invoke() {
        String str = this.this$0.logTag;
        boolean z = this.$enabled;
        BaseSettingsFragment.trackNotificationSetting(this.$tag, z);
        return Unit.INSTANCE;
    }
}
