/*
 * A FrameLayout subclass that is built only from a Context and has setters taking an ImageView
 * scale type and a MediaContent.
 */
package app.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.core.MediaContent;

public final class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType){

    }

    public void setMediaContent(MediaContent mediaContent){

    }
}
