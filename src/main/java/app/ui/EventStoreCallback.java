package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.widget.w3_2;
import androidx.appcompat.widget.x_2;

import app.binding.TabItemBinding;
import app.builder.ValueHolder;
import app.clock.UptimeClock;
import app.dispatch.Dispatcher;
import app.encoding.PayloadEncoding;
import app.eventstore.EventStoreAction;
import app.eventstore.LocalEventStore;
import app.eventstore.StoreConfig;
import app.eventstore.StoreFunction;
import app.eventstore.StoredEvent;
import app.eventstore.TimeWindowQuery;
import app.functions.PairCallback;
import app.functions.ResultCallback;
import app.functions.SimpleCallback;
import app.lambda.ObjectHolder;
import app.metrics.ClientMetrics;
import app.metrics.DropReason;
import app.metrics.DroppedEvent;
import app.metrics.GlobalMetrics;
import app.metrics.SourceMetrics;
import app.metrics.StorageMetrics;
import app.metrics.TimeWindow;
import app.net.ResponseListener;
import app.payload.BlobConcatenator;
import app.printer.AuthError;
import app.printer.LoginResponseHandler;
import app.printer.NotificationViewModel;
import app.printer.ObjectFetcher;
import app.printer.PrinterImageCache;
import app.printer.PushInfoParser;
import app.printer.RequestSource;
import app.printer.UserAuthenticator;
import app.printer.UserHandler;
import app.priority.PriorityMapping;
import app.scheduling.DropRecorder;
import app.scheduling.UploadScheduler;
import app.compat.AppCompatUtils;
import app.sync.GuardedSection;
import app.tasks.AsyncResult;
import app.tasks.CompletionListener;
import app.text.StringUtils;
import app.text.TextEncodings;
import app.transport.RecordPayload;
import app.transport.TransportRecord;
import app.transport.TransportTarget;
import app.ui3.HomeNavItem;
import app.util.ColorResources;

import com.epson.port.activity.PortActivity;
import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Callback shared by event storage, backend responses and the login token task.
 */
public final class EventStoreCallback implements CompletionListener, ResponseListener, GuardedSection, StoreFunction {
    public final Object owner;
    public final Object arg1;
    public final Object arg2;
    public final int type;

    /**
     * Instantiates a new Event store callback.
     *
     * @param owner the store, authenticator, image cache, dispatcher or activity the callback acts on
     * @param arg1  the first captured value
     * @param arg2  the second captured value
     * @param type  selects the callback behaviour
     */
    public EventStoreCallback(Object owner, Object arg1, Object arg2, int type) {
        this.type = type;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Runs the store operation selected by the type on the given database or cursor.
     *
     * @param o the database or cursor
     * @return the operation's result
     */
    @Override
    public final Object execute2(Object o) {
        DropReason dropReason = DropReason.CACHE_FULL;
        switch (this.type) {
            case 5: {
                LocalEventStore store = (LocalEventStore) this.owner;
                String updateSql = (String) this.arg1;
                String selectSql = (String) this.arg2;
                SQLiteDatabase db = (SQLiteDatabase) o;
                final PayloadEncoding encoding = LocalEventStore.defaultEncoding;
                store.getClass();
                db.compileStatement(updateSql).execute();
                LocalEventStore.withCursor(db.rawQuery(selectSql, null), new EventStoreAction(store, 2));
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            case 6: {
                LocalEventStore store = (LocalEventStore) this.owner;
                List list = (List) this.arg1;
                TransportTarget transportContext = (TransportTarget) this.arg2;
                Cursor cursor = (Cursor) o;
                PayloadEncoding encoding = LocalEventStore.defaultEncoding;
                store.getClass();
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    x_2 builder = new x_2(3);
                    builder.g = new HashMap();
                    builder.l(cursor.getString(1));
                    builder.e = Long.valueOf(cursor.getLong(2));
                    builder.f = Long.valueOf(cursor.getLong(3));
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        builder.j(new RecordPayload(encodingName == null ? LocalEventStore.defaultEncoding : new PayloadEncoding(encodingName), cursor.getBlob(5)));
                    } else {
                        String encodingName = cursor.getString(4);
                        // Payloads too big for one row are stored in chunks and joined here
                        builder.j(new RecordPayload(encodingName == null ? LocalEventStore.defaultEncoding : new PayloadEncoding(encodingName),
                                (byte[]) LocalEventStore.withCursor(store.getDatabase()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new BlobConcatenator(9))));
                    }
                    if (!cursor.isNull(6)) {
                        builder.c = Integer.valueOf(cursor.getInt(6));
                    }
                    TransportRecord event = builder.c();
                    list.add(new StoredEvent(eventId, transportContext, event));
                }
                return null;
            }
            case 7: {
                LocalEventStore store = (LocalEventStore) this.owner;
                Map map = (Map) this.arg1;
                TabItemBinding metricsBuilder = (TabItemBinding) this.arg2;
                Cursor cursor = (Cursor) o;
                final PayloadEncoding encoding = LocalEventStore.defaultEncoding;
                store.getClass();
                while (cursor.moveToNext()) {
                    String logSource = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    DropReason reason = DropReason.REASON_UNKNOWN;
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = dropReason;
                        } else if (reasonCode == 3) {
                            reason = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = DropReason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = DropReason.SERVER_ERROR;
                        } else {
                            ColorResources.warn(reasonCode, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                        }
                    }
                    long count = cursor.getLong(2);
                    if (!map.containsKey(logSource)) {
                        map.put(logSource, new ArrayList());
                    }
                    ((List) map.get(logSource)).add(new DroppedEvent(count, reason));
                }
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    int sourceFlag = SourceMetrics.initFlag;
                    new ArrayList();
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    SourceMetrics sourceMetrics = new SourceMetrics(key, Collections.unmodifiableList(value));
                    ((List) metricsBuilder.sourceMetrics).add(sourceMetrics);
                }
                long now = ((UptimeClock) store.uptimeClock).getTime();
                metricsBuilder.window = (TimeWindow) store.runInTransaction(new TimeWindowQuery(0, now));
                int globalFlag = GlobalMetrics.initFlag;
                ValueHolder holder = new ValueHolder(28);
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long databaseSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                long maxSize = StoreConfig.DEFAULT.maxStorageBytes;
                holder.value = new StorageMetrics(databaseSize, maxSize);
                metricsBuilder.globalMetrics = new GlobalMetrics((StorageMetrics) holder.value);
                metricsBuilder.appNamespace = (String) store.namespaceSupplier.get();
                return new ClientMetrics((TimeWindow) metricsBuilder.window, Collections.unmodifiableList((List) metricsBuilder.sourceMetrics),
                        (GlobalMetrics) metricsBuilder.globalMetrics, (String) metricsBuilder.appNamespace);
            }
            default: {
                LocalEventStore store = (LocalEventStore) this.owner;
                TransportRecord event = (TransportRecord) this.arg1;
                TransportTarget transportContext = (TransportTarget) this.arg2;
                SQLiteDatabase db = (SQLiteDatabase) o;
                final PayloadEncoding encoding = LocalEventStore.defaultEncoding;
                long databaseSize = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                StoreConfig config = store.config;
                if (databaseSize >= config.maxStorageBytes) {
                    store.runInTransaction(new DropRecorder(1L, event.transportName, dropReason));
                    return -1L;
                }
                Long contextId = LocalEventStore.findContextId(db, transportContext);
                long longValue;
                if (contextId != null) {
                    longValue = contextId;
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", transportContext.backendName);
                    contextValues.put("priority", Integer.valueOf(PriorityMapping.toValue(transportContext.priority)));
                    contextValues.put("next_request_ms", (Integer) 0);
                    byte[] extras = transportContext.extras;
                    if (extras != null) {
                        contextValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    longValue = db.insert("transport_contexts", null, contextValues);
                }
                byte[] payloadBytes = event.payload.bytes;
                boolean inline = payloadBytes.length <= config.maxBlobBytesPerRow;
                ContentValues contentValues = new ContentValues();
                contentValues.put("context_id", Long.valueOf(longValue));
                contentValues.put("transport_name", event.transportName);
                contentValues.put("timestamp_ms", Long.valueOf(event.eventMillis));
                contentValues.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                contentValues.put("payload_encoding", event.payload.encoding.name);
                contentValues.put("code", event.code);
                contentValues.put("num_attempts", (Integer) 0);
                contentValues.put("inline", Boolean.valueOf(inline));
                contentValues.put("payload", inline ? payloadBytes : new byte[0]);
                long insert = db.insert("events", null, contentValues);
                if (!inline) {
                    int chunkCount = (int) Math.ceil((double) payloadBytes.length / config.maxBlobBytesPerRow);
                    for (int chunk = 1; chunk <= chunkCount; chunk++) {
                        byte[] copyOfRange = Arrays.copyOfRange(payloadBytes, (chunk - 1) * config.maxBlobBytesPerRow, Math.min(chunk * config.maxBlobBytesPerRow, payloadBytes.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(insert));
                        chunkValues.put("sequence_num", Integer.valueOf(chunk));
                        chunkValues.put("bytes", copyOfRange);
                        db.insert("event_payloads", null, chunkValues);
                    }
                }
                for (Map.Entry entry : (Set<Map.Entry>) Collections.unmodifiableMap(event.metadata).entrySet()) {
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(insert));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    db.insert("event_metadata", null, metadataValues);
                }
                return Long.valueOf(insert);
            }
        }
    }

    /**
     * Handles a backend response: a token response or downloaded printer image bytes.
     *
     * @param obj the response body
     */
    @Override
    public final void handleResult(Object obj) {
        try {
            switch (this.type) {
                case 1: {
                    UserAuthenticator authenticator = (UserAuthenticator) this.owner;
                    ResultCallback onFailed = (ResultCallback) this.arg1;
                    PairCallback onSucceed = (PairCallback) this.arg2;
                    String response = (String) obj;
                    ColorResources.checkNotNullParameter(authenticator, "");
                    ColorResources.checkNotNullParameter(onFailed, "$onFailed");
                    ColorResources.checkNotNullParameter(onSucceed, "$onSucceed");
                    BackendData.Token token = (BackendData.Token) new Gson().fromJson(response, BackendData.Token.class);
                    // The second part of the id token is the base64url encoded payload
                    BackendData.JwsPayload jwsPayload = (BackendData.JwsPayload) new Gson().fromJson(new String(Base64.decode((String) StringUtils.split(token.getIdToken(), new char[0]).get(1), 9), TextEncodings.DEFAULT_CHARSET), BackendData.JwsPayload.class);
                    ColorResources.checkNotNullExpressionValue(jwsPayload, "payload");
                    w3_2 config = authenticator.authConfig;
                    Object issuer = config.h;
                    long nowSeconds = System.currentTimeMillis() / 1000;
                    AuthError authError = !ColorResources.areEqual(jwsPayload.getIss(), (String) config.h) || !ColorResources.areEqual(jwsPayload.getAud(), (String) config.b) || jwsPayload.getExp() <= System.currentTimeMillis() / 1000 ? AuthError.InvalidResponse : null;
                    if (authError != null) {
                        onFailed.onVersionChecked(authError);
                        return;
                    } else {
                        authenticator.authenticate(token.getAccessToken(), (String) StringUtils.split(jwsPayload.getSub(), new char[0]).get(1), new UserHandler(authenticator, token, onFailed, onSucceed), onFailed);
                        return;
                    }
                }
                default: {
                    PrinterImageCache imageCache = (PrinterImageCache) this.owner;
                    String filename = (String) this.arg1;
                    SimpleCallback onSucceed = (SimpleCallback) this.arg2;
                    byte[] imageBytes = (byte[]) obj;
                    ColorResources.checkNotNullParameter(imageCache, "");
                    ColorResources.checkNotNullParameter(filename, "$filename");
                    ColorResources.checkNotNullParameter(onSucceed, "$onSucceed");
                    String dirPath = imageCache.context.getCacheDir().getPath() + File.separator + "printers";
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dirPath, filename + ".png");
                    FileOutputStream outputStream = new FileOutputStream(file, false);
                    try {
                        outputStream.write(imageBytes);
                        outputStream.flush();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            ColorResources.closeFinally(outputStream, e);
                        }
                    }
                    ColorResources.closeFinally(outputStream, null);
                    onSucceed.invoke();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object storeEvent() {
        final Dispatcher dispatcher = (Dispatcher) this.owner;
        final TransportTarget transportContext = (TransportTarget) this.arg1;
        final TransportRecord event = (TransportRecord) this.arg2;
        final LocalEventStore storage = (LocalEventStore) dispatcher.eventStore;
        storage.getClass();
        Object[] logArgs = {transportContext.priority, event.transportName, transportContext.backendName};
        String tag = ColorResources.getTag("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", logArgs));
        }
        ((Long) storage.runInTransaction(new EventStoreCallback(storage, event, transportContext, 8))).longValue();
        ((UploadScheduler) dispatcher.uploadScheduler).schedule(transportContext, 1, false);
        return null;
    }

    @Override
    public final void onLoginTaskComplete(AsyncResult task) {
        PortActivity activity = (PortActivity) this.owner;
        ObjectHolder deviceToken = (ObjectHolder) this.arg1;
        ObjectHolder snsEndpoint = (ObjectHolder) this.arg2;
        int placeholder = PortActivity.SDK_VERSION_CODE_UNUSED_PLACEHOLDER;
        ColorResources.checkNotNullParameter(activity, "");
        ColorResources.checkNotNullParameter(deviceToken, "$deviceToken");
        ColorResources.checkNotNullParameter(snsEndpoint, "$snsEndpoint");
        ColorResources.checkNotNullParameter(task, "task");
        task.isSuccessful();
        if (task.isSuccessful()) {
            String token = ((String) task.getResult()).toString();
            // Store the new token only when a different one was known before
            boolean changed = ((CharSequence) deviceToken.value).length() > 0 && !StringUtils.equalsText((String) deviceToken.value, token, false);
            Objects.toString(deviceToken.value);
            if (changed) {
                "Log_".concat(AppCompatUtils.class.getSimpleName());
                AppCompatUtils.saveEncryptedString(activity, "KEY_FCM_DEVICE_TOKEN", token);
                deviceToken.value = token;
            }
            NotificationViewModel viewModel = activity.getViewModel();
            String currentToken = (String) deviceToken.value;
            String endpoint = (String) snsEndpoint.value;
            LoginPushCallback callback = new LoginPushCallback(snsEndpoint, activity);
            PortActionHandler actionHandler = new PortActionHandler(activity, 1);
            ColorResources.checkNotNullParameter(currentToken, "deviceToken");
            ColorResources.checkNotNullParameter(endpoint, "snsEndpoint");
            viewModel.pendingRequest = null;
            BackendData.LoginRequest loginRequest = new BackendData.LoginRequest(currentToken, endpoint);
            String accessToken = (String) viewModel.accessTokenData.getValue();
            if (accessToken != null) {
                ObjectFetcher fetcher = viewModel.fetcher;
                Object userValue = viewModel.user.getValue();
                ColorResources.checkNotNull(userValue);
                BackendData.User user = (BackendData.User) userValue;
                LoginResponseHandler responseHandler = new LoginResponseHandler(viewModel, callback);
                fetcher.getClass();
                String loginUrl = androidx.activity.f_2.i((String) fetcher.setting.baseUrl, "/login");
                String json = new Gson().toJson(loginRequest);
                ColorResources.checkNotNullExpressionValue(json, "Gson().toJson(loginRequest)");
                fetcher.sendRequest(new RequestSource(accessToken, user, json, 1, loginUrl, 2), new PushInfoParser(fetcher, responseHandler), actionHandler);
            }
        } else {
            activity.tokenAvailable.setValue(Boolean.FALSE);
        }
        activity.requestFragment(HomeNavItem.class);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
