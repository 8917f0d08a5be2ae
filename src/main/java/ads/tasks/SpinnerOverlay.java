/*
 * State for a spinner view over a TextureView: attach and enable flags, the parent view, a
 * captured frame bitmap, a jank threshold in milliseconds and an EventTracker.
 */
package ads.tasks;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

public final class SpinnerOverlay {
    public boolean spinnerAttached;
    public View spinnerView;
    public ViewGroup parentView;
    public TextureView textureView;
    public Bitmap frameBitmap;
    public boolean frameCaptured;
    public long jankThresholdMs;
    public boolean spinnerEnabled;
    public EventTracker eventTracker;
}
