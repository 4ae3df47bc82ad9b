/*
 * Sends authenticated Volley requests for device objects. fetchObjects splits the ids into batches
 * and builds one RequestSource per batch against the base URL in setting.first. It hands each to
 * sendRequest, which wraps it in an AuthenticatedRequest carrying the app's versionName and queues
 * it on the shared RequestQueueHolder. Replies reach PfObjectsHandler and PfObjectsCollector
 * through SmartDeviceResponseListener. Every collector gets this repository, the full ids, one
 * shared pageIndex and the partition list. Checked exceptions are rethrown unwrapped through
 * sneakyThrow.
 */
package app.printer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.epson.port.backend.data.BackendData;
import com.google.android.gms.internal.measurement.PairHolder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Each instance has its own loadedObjects, so two overlapping fetchObjects calls on one instance
 * share and clear the same list.
 */
public final class SmartDeviceRepository {
    public final Context context;
    public final PairHolder setting;
    public final String tag;

    /**
     * Cleared at the start of every fetchObjects call. The collectors receive this repository and
     * so can reach the same list.
     */
    public final ArrayList<List<String>> loadedObjects;

    public SmartDeviceRepository(Context context, PairHolder setting) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(setting, "setting");
        this.context = context;
        this.setting = setting;
        this.tag = "Log-" + SmartDeviceRepository.class.getSimpleName();
        loadedObjects = new ArrayList<>();
    }

    /**
     * Sends one request per batch of at most 10 ids, so 23 ids give batches of 10, 10 and 3. Empty
     * ids send nothing, and neither callback runs. Each batch's collector receives the full ids,
     * the same shared pageIndex and every partition.
     */
    public final void fetchObjects(BackendData.User user, String accessToken, List<String> ids, Function1 successCb, FailureHandler errorCb) {
        try {
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            ArrayList partitions = new ArrayList();
            int batchSize = 10;

            int startIndex = 0;
            while (startIndex < ids.size()) {
                int endIndex = startIndex + batchSize;
                // Clamps the last batch so subList never reads past the end of ids.
                if (endIndex > ids.size()) {
                    endIndex = ids.size();
                }
                // Copies each slice so that later changes to ids do not alter a batch.
                partitions.add(new ArrayList(ids.subList(startIndex, endIndex)));
                startIndex += batchSize;
            }


            // This runs even when ids is empty, so an empty fetch still discards earlier results.
            loadedObjects.clear();
            ids.size();
            // One IntRef, starting at 0, goes to every collector, so all batches share one counter
            // instead of per-batch copies.
            Ref.IntRef pageIndex = new Ref.IntRef();



            for (int batchIndex = 0; batchIndex < partitions.size(); batchIndex++) {
                Iterable batchIds = (List) partitions.get(batchIndex);
                Intrinsics.checkNotNullExpressionValue(batchIds, "splitList[i]");
                // A new collector and error propagator are made for each batch, but they all wrap
                // the same successCb, errorCb and shared state.
                PfObjectsCollector collector = new PfObjectsCollector(this, ids, successCb, pageIndex, partitions);
                ErrorPropagator errorPropagator = new ErrorPropagator(this, errorCb);
                StringJoiner idJoiner = new StringJoiner(",");
                // ParamAppender feeds each id of this batch to the comma joiner, so the batch
                // ["a","b"] joins to a,b.
                batchIds.forEach(new ParamAppender(idJoiner));
                // The joiner uses commas, and URLEncoder escapes them too, so a,b becomes a%2Cb in
                // the query.
                String encodedIds = URLEncoder.encode(idJoiner.toString(), "UTF-8");
                Intrinsics.checkNotNullExpressionValue(encodedIds, "encode(params.toString(), \"UTF-8\")");
                // The URL is built from setting.k plus the objects path, with file_category fixed
                // at 0. The body is empty.
                RequestSource requestInfo = new RequestSource(accessToken, user, "", 0, (String) this.setting.first + "/mobile/api/pf/objects?id=" + encodedIds + "&file_category=0", 2);
                // Batches are queued back to back without waiting for replies, so they can
                // complete in any order.
                sendRequest(requestInfo, new PfObjectsHandler(this, collector), errorPropagator);
            }
        } catch (Throwable throwable) {
            // Rethrows any failure unchanged, including the checked exception URLEncoder declares,
            // without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Queues an AuthenticatedRequest. Its outcome arrives only through onSucceed or onFailed,
     * never as a return value.
     */
    public final void sendRequest(RequestSource requestInfo, Function1 onSucceed, Function1 onFailed) {
        try {
            // Variants 2 and 1 both take the default success branch, which passes the raw body
            // string. The error path is the same for every variant.
            SmartDeviceResponseListener successListener = new SmartDeviceResponseListener(this, onSucceed, 2);
            SmartDeviceResponseListener errorListener = new SmartDeviceResponseListener(this, onFailed, 1);
            PackageInfo packageInfo = null;

            // API 33 (TIRAMISU) and later take the flags as PackageInfoFlags. Earlier
            // releases pass an int.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // GET_META_DATA is requested, but only versionName is read from the result.
                packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA));
            } else {
                packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            }
            String appVersion = packageInfo != null ? packageInfo.versionName : null;
            // A missing versionName is sent as an empty header value rather than null.
            if (appVersion == null) {
                appVersion = "";
            }
            // The request takes its method and url from requestInfo, and this repository is passed
            // in as well.
            AuthenticatedRequest authenticatedRequest = new AuthenticatedRequest(successListener, errorListener, requestInfo, appVersion, ServerConfig.getServerName(), this, requestInfo.method, requestInfo.url);
            // The shared holder is looked up for every request. The first lookup creates it from
            // this context's application context.
            RequestQueueHolder.companion.getInstance(this.context).enqueue(authenticatedRequest);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at runtime and the original throwable propagates
        // as it is. The RuntimeException return type lets callers write throw sneakyThrow(...), so
        // the compiler treats that path as ending there.
        throw (T) thrown;
    }
}
