package app.ui2;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import inject.Provider;
import backends.StoreFactory;
import supply.Supplier;
import runtime.EventBackend;
import runtime.WorkScheduler;
import store.EventConfig;
import store.EventStore;
import guard.ExecutionGuard;
import clock.UptimeClock;

import java.util.concurrent.Executor;

/**
 * builds a new EventBackend on every get(). Nothing is cached here, and each call asks all nine
 * providers again
 */
public final class BackendFactory implements Supplier {
    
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
     * the parameter order differs from both the field order and the order in which get() passes
     * values on. The second parameter, configProvider, supplies the StoreFactory, which is the
     * second backend argument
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
  
	@Override
	public final Object get() {
      // field names do not match what the fields yield: configProvider gives the StoreFactory,
      // storeProvider the EventStore, clockProvider the WorkScheduler and eventStoreProvider the
      // EventConfig. Every slot must hold a Provider, so an instance built by the view-taking
      // constructor fails here with ClassCastException
      Context context = (Context) ((Provider) contextProvider).get();
      StoreFactory storeFactory = (StoreFactory) ((Provider) configProvider).get();
      EventStore eventStore = (EventStore) ((Provider) storeProvider).get();
      WorkScheduler workScheduler = (WorkScheduler) ((Provider) clockProvider).get();
      Executor executor = (Executor) ((Provider) executorProvider).get();
      ExecutionGuard guard = (ExecutionGuard) ((Provider) guardProvider).get();
      UptimeClock eventClock = (UptimeClock) ((Provider) monotonicClockProvider).get();
      UptimeClock uptimeClock = (UptimeClock) ((Provider) uptimeClockProvider).get();
      EventConfig eventConfig = (EventConfig) ((Provider) eventStoreProvider).get();
      return new EventBackend(context, storeFactory, eventStore, workScheduler, executor, guard, eventClock, uptimeClock, eventConfig);
	}
}
