package app.printer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.epson.port.backend.data.BackendData;
import com.google.android.gms.internal.measurement.k3_2;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public final class ObjectFetcher {
    public final Context context;
    public final k3_2 setting;
    public final String tag;

    public final ArrayList<List<String>> batches;

    public ObjectFetcher(Context context, k3_2 setting) {
        c6.l_2.k(context, "context");
        c6.l_2.k(setting, "setting");
        this.context = context;
        this.setting = setting;
        this.tag = "Log-" + ObjectFetcher.class.getSimpleName();
        batches = new ArrayList<>();
    }

    /**
     * Sends one request per batch of at most 10 ids, so 23 ids give batches of 10, 10 and 3. Empty
     * ids send nothing, and neither callback runs. Each batch's collector receives the full ids,
     * the same shared resultAccumulator and every partition.
     */
    public final void fetchObjects(BackendData.User user, String accessToken, List<String> ids, j6.l_2 successCb, FailureHandler errorCb) {
        try {
            c6.l_2.k(accessToken, "accessToken");
            ArrayList partitions = new ArrayList();
            int batchSize = 10;

            int startIndex = 0;
            while (startIndex < ids.size()) {
                int endIndex = startIndex + batchSize;
                if (endIndex > ids.size()) {
                    endIndex = ids.size();
                }
                // Copies each slice so that later changes to ids do not alter a batch.
                partitions.add(new ArrayList(ids.subList(startIndex, endIndex)));
                startIndex += batchSize;
            }


            batches.clear();
            ids.size();
            k6.f_2 resultAccumulator = new k6.f_2();



            for (int batchIndex = 0; batchIndex < partitions.size(); batchIndex++) {
                Iterable joinedIds = (List) partitions.get(batchIndex);
                c6.l_2.i(joinedIds, "splitList[i]");
                PfObjectsCollector pfObjCollector = new PfObjectsCollector(this, ids, successCb, resultAccumulator, partitions);
                ErrorPropagator failCollector = new ErrorPropagator(this, errorCb);
                StringJoiner ageJoiner = new StringJoiner(",");
                joinedIds.forEach(new ParamAppender(ageJoiner));
                // The joiner uses commas, and URLEncoder escapes them too, so a,b becomes a%2Cb in
                // the query.
                String urlString = URLEncoder.encode(ageJoiner.toString(), "UTF-8");
                c6.l_2.i(urlString, "encode(params.toString(), \"UTF-8\")");
                // The URL is built from setting.k plus the objects path, with file_category fixed
                // at 0. The body is empty.
                RequestSource requestInfo = new RequestSource(accessToken, user, "", 0, (String) this.setting.k + "/mobile/api/pf/objects?id=" + urlString + "&file_category=0", 2);
                sendRequest(requestInfo, new PfObjectsHandler(this, pfObjCollector), failCollector);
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
    public final void sendRequest(RequestSource requestInfo, j6.l_2 onSucceed, j6.l_2 onFailed) {
        try {
            AppVersionCallback callback = new AppVersionCallback(this, onSucceed, 2);
            AppVersionCallback errorListener = new AppVersionCallback(this, onFailed, 1);
            PackageInfo packageInfo = null;

            // API 33 and later take the flags as PackageInfoFlags. Earlier releases
            // pass an int.
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA));
            } else {
                packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 128);
            }
            String appVersion = packageInfo != null ? packageInfo.versionName : null;
            // A missing versionName is sent as an empty header value rather than null.
            if (appVersion == null) {
                appVersion = "";
            }
            AuthenticatedRequest authenticatedRequest = new AuthenticatedRequest(callback, errorListener, requestInfo, appVersion, ServerConfig.getServerName(), this, requestInfo.method, requestInfo.url);
            AuthService.companion.getInstance(this.context).enqueue(authenticatedRequest);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
