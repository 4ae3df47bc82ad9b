package app.ui2;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * The view binding of the app bar (activity_port) or of the notification settings; R8 merged it
 * with a library factory whose half nothing reaches, so that half is cut
 */
public final class BackendFactory {
    
    public final Object contextProvider;
    public final Object storeProvider;
    public final Object clockProvider;
    public final Object executorProvider;
    public final Object guardProvider;
    public final Object monotonicClockProvider;
    public final Object uptimeClockProvider;
    public final Object configProvider;
    public final Object eventStoreProvider;
    
    /**
     * the parameter order differs from the field order
     */
    public BackendFactory(
      Object contextProvider,
      Object configProvider,
      Object storeProvider,
      Object clockProvider,
      Object executorProvider,
      Object guardProvider,
      Object monotonicClockProvider,
      Object uptimeClockProvider,
      Object eventStoreProvider
    ) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.storeProvider = storeProvider;
      this.clockProvider = clockProvider;
      this.executorProvider = executorProvider;
      this.guardProvider = guardProvider;
      this.monotonicClockProvider = monotonicClockProvider;
      this.uptimeClockProvider = uptimeClockProvider;
      this.eventStoreProvider = eventStoreProvider;
    }
    
  public BackendFactory(
        ConstraintLayout root,
        ItemBinding content,
        ItemBinding logo,
        ItemBinding toolbarBinding,
        ItemBinding shareButton,
        ItemBinding portToolbar,
        ItemBinding toolbarLayout,
        ConstraintLayout container,
        ProgressBar progressBar
    ) {
        contextProvider = root;
        storeProvider = content;
        clockProvider = logo;
        executorProvider = toolbarBinding;
        guardProvider = shareButton;
        monotonicClockProvider = portToolbar;
        uptimeClockProvider = toolbarLayout;
        configProvider = container;
        eventStoreProvider = progressBar;
    }
  
}
