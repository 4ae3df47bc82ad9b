package app.ui3;

/**
 * Holds a tag and an enabled flag fixed at construction. The setting is logged only when b()
 * is invoked, not when the action is created.
 */
public final class DeferredTagAction extends k6.e_2 implements j6.a_2 {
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
    public final Object b() {
        BaseSettingsFragment.trackNotificationSetting(this.tag, this.enabled);
        return b6.f_2.a;
    }
}
