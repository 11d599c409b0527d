/*
 * Static one-line helpers that either build a platform object or write one field or make one call
 * on an object passed in; each acts only on its arguments, holds no state and can be called in any
 * order.
 */
package androidx.tracing;

import android.adservices.topics.GetTopicsRequest;
import android.app.Notification;
import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.view.WindowManager;

import androidx.work.impl.foreground.SystemForegroundService;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static GetTopicsRequest.Builder m() {
        return new GetTopicsRequest.Builder();
    }

    public static JobInfo.TriggerContentUri m(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void m_2() {
    }

    /**
     * Overwrites outConfig directly on the given options.
     */
    public static void m(BitmapFactory.Options opts, Bitmap.Config c) {
        opts.outConfig = c;
    }

    /**
     * Sets the color space requested for decoding. Its parameter types match m$1, which is why
     * that method needs a different name.
     */
    public static void m(BitmapFactory.Options opts, ColorSpace cs) {
        opts.inPreferredColorSpace = cs;
    }

    public static void m(WindowManager.LayoutParams LayoutParams,
            int mode) {
        LayoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void m(
            SystemForegroundService service, int id, Notification notification,
            int foregroundServiceType) {
        // Passes the foreground service type through unchanged to the three-argument
        // startForeground.
        service.startForeground(id, notification, foregroundServiceType);
    }

    public static void m$1(BitmapFactory.Options opts, ColorSpace cs) {
        opts.outColorSpace = cs;
    }
}
