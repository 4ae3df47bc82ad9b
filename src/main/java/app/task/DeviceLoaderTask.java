/*
 * Scans the owner's device array in order. For each device whose normalized model name has a
 * matching PNG in the printers cache folder, it posts an ItemChangedAction with the row position
 * and model to the handler's thread. File checks run on whatever thread calls run, and only the
 * row refresh goes through the handler.
 */
package app.task;

import android.os.Handler;

import app.ui3.ItemChangedAction;
import app.ui3.PortOrderContext;
import com.epson.port.backend.data.BackendData;

import java.io.File;
import java.util.Locale;

/**
 * Background loader of the per-printer list's images (kind 5 is the only kind). Each image lives in
 * cacheDir/printers/MODEL.png, MODEL being the model name without " Series" and whitespace,
 * upper-cased. No code names the URL the images are downloaded from, so nothing is fetched: rows
 * whose image is already cached are refreshed on the main thread, the others keep the placeholder.
 */
public final class DeviceLoaderTask implements Runnable {
    public final PortOrderContext owner;
    public final int kind;
    public final Handler handler;

    public DeviceLoaderTask(PortOrderContext owner, int kind, Handler handler) {
        this.owner = owner;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        String dir = owner.context.getCacheDir().getPath() + File.separator + "printers";
        BackendData.Device[] devices = owner.devices.getDevices();
        for (int position = 0; position < devices.length; position++) {
            // "ab 12 series" becomes "ab 12", then "ab12", then "AB12", because the Series match
            // ignores case. String.valueOf turns a null model into "null", which is looked up as
            // NULL.png. Locale.ROOT keeps the upper-casing independent of the device language.
            String model = String.valueOf(devices[position].getDeviceSpecificInfo().getModelName())
                    .replaceAll("(?iu)\\s+Series", "").replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
            if (new File(dir, model + ".png").exists()) {
                ItemChangedAction refresh = new ItemChangedAction(owner, position, model);
                // The position is the device's index in this scan's array. Each matching row gets
                // its own post.
                handler.post(refresh::invoke);
            }
        }
    }
}
