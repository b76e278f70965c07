// Stand-in for the ad SDK's MediaView: a plain view that holds the media content set on it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.o1_2;

public class MediaView extends FrameLayout {
    private o1_2 mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(o1_2 mediaContent) {
        this.mediaContent = mediaContent;
    }

    public o1_2 getMediaContent() {
        return mediaContent;
    }
}
