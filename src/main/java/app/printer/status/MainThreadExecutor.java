/*
 * Exposes one shared instance, created when the class loads, that holds an IndexedHandler; callers
 * reach it through instance.handler.
 */
package app.printer.status;

import android.os.Looper;

import dispatch.IndexedHandler;

public final class MainThreadExecutor {

    public final IndexedHandler handler;

    public MainThreadExecutor(IndexedHandler handler, Looper mainLooper) {

        this.handler = handler;
    }

    public static final MainThreadExecutor instance =
            new MainThreadExecutor(new IndexedHandler(27), Looper.getMainLooper());
}
