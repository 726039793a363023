/*
 * Static wrappers around Android foreground-start exception checks, expedited jobs, view
 * translation requests and responses, render effects and scroll-capture targets. Each method
 * forwards straight to one platform call and keeps no state.
 */
package app.mempool;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.job.JobInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderNode;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class PlatformApi {
    /**
     * Does nothing; calling it has no effect beyond loading this class.
     */
    public static void initialize() {
    }

    /**
     * Returns false for null, since instanceof never matches null.
     */
    public static boolean isForegroundStartNotAllowed(Exception exception) {
        return exception instanceof ForegroundServiceStartNotAllowedException;
    }

    public static void setExpedited(JobInfo.Builder jobInfoBuilder) {
        jobInfoBuilder.setExpedited(true);
    }

    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    /**
     * The text value is stored under ViewTranslationRequest.ID_TEXT, the same key
     * getTranslatedText reads back from a response.
     */
    public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue translationValue) {
        builder.setValue(ViewTranslationRequest.ID_TEXT, translationValue);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue(ViewTranslationRequest.ID_TEXT);
    }

    /**
     * Passing null removes any render effect from the node. clearViewRenderEffect does the same
     * for a view.
     */
    public static void clearRenderEffect(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }

    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }
}
