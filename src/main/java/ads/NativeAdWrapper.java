/*
 * Adapts a remote NativeAdDelegate to NativeAdContent. The constructor fetches the images, media
 * items and icon once, wrapping each binder entry. The text getters and the star rating query the
 * delegate again on every call. Every remote call sits in its own try block, so a RemoteException
 * is logged and leaves only that piece empty or null.
 */
package ads;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.appcompat.widget.o_2;
import com.google.android.gms.internal.ads.h_2;

import java.util.ArrayList;
import java.util.List;

import nativead.NativeAdContent;

public final class NativeAdWrapper extends NativeAdContent {
    public final NativeAdDelegate delegate;
    public final List<NativeAdContent.Image> images;
    public final List<Object> mediaItems;
    public final NativeImageWrapper icon;

    public NativeAdWrapper(NativeAdDelegate delegate) {
        this.images = new ArrayList<>();
        this.mediaItems = new ArrayList<>();
        this.delegate = delegate;
        NativeImageWrapper icon = null;
        try {
            // Entries that are not IBinder, or that asInterface turns into null, are skipped, so
            // images can be shorter than the remote list. A RemoteException part-way through keeps
            // the images already added.
            List imageList = delegate.getImages();
            if (imageList != null) {
                for (Object next : imageList) {
                    NativeImage image = next instanceof IBinder ? NativeImageStub.asInterface((IBinder) next) : null;
                    if (image != null) {
                        this.images.add(new NativeImageWrapper(image));
                    }
                }
            }
        } catch (RemoteException e) {
            o_2.u("", e);
        }
        try {
            // This still runs when the image fetch failed. Each item is wrapped in h_2 and stored
            // as a plain Object.
            List itemList = this.delegate.getMediaItems();
            if (itemList != null) {
                for (Object next : itemList) {
                    MediaItem item = next instanceof IBinder ? MediaItemStub.asInterface((IBinder) next) : null;
                    if (item != null) {
                        this.mediaItems.add(new h_2(item));
                    }
                }
            }
        } catch (RemoteException e) {
            o_2.u("", e);
        }
        try {
            // The icon stays null when the delegate reports none or the call fails. The local
            // variable exists because the final field can only be assigned once, after the try.
            NativeImage iconImage = this.delegate.getIcon();
            if (iconImage != null) {
                icon = new NativeImageWrapper(iconImage);
            }
        } catch (RemoteException e) {
            o_2.u("", e);
        }
        this.icon = icon;
        try {
            if (this.delegate.getAttribution() != null) {
                new AttributionWrapper(this.delegate.getAttribution());
            }
        } catch (RemoteException e) {
            o_2.u("", e);
        }
    }

    @Override
    public final String getAdvertiser() {
        try {
            // The value is not cached, so each call is a new remote call. A RemoteException
            // returns null, which the caller cannot tell apart from a missing value.
            return this.delegate.getAdvertiser();
        } catch (RemoteException e) {
            o_2.u("", e);
            return null;
        }
    }

    @Override
    public final String getCallToAction() {
        try {
            return this.delegate.getCallToAction();
        } catch (RemoteException e) {
            o_2.u("", e);
            return null;
        }
    }

    @Override
    public final String getHeadline() {
        try {
            return this.delegate.getHeadline();
        } catch (RemoteException e) {
            o_2.u("", e);
            return null;
        }
    }

    @Override
    public final Double getStarRating() {
        try {
            // Example: a rating of 4.5 is boxed as 4.5, while exactly -1.0 becomes null.
            double rating = this.delegate.getStarRating();
            // -1 means no rating is set
            if (rating == -1.0d) {
                return null;
            }
            return Double.valueOf(rating);
        } catch (RemoteException e) {
            o_2.u("", e);
            return null;
        }
    }

    @Override
    public final String getStore() {
        try {
            // Same pattern as the other getters: one remote call, and null on failure.
            return this.delegate.getStore();
        } catch (RemoteException e) {
            o_2.u("", e);
            return null;
        }
    }
}
