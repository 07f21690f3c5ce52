/*
 * Describes a web icon by URL, width and height, with value equality and a readable string form.
 * It crosses a Parcel under ids 1, 2 and 3, and WebIconParcelableCreator reads those same ids
 * back.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class WebIconParcelable extends BaseParcelable {
    public static final Parcelable.Creator<WebIconParcelable> CREATOR = new WebIconParcelableCreator();
    public final int height;
    public final String url;
    public final int width;

    public WebIconParcelable(String str, int i, int i2) {
        this.url = str;
        this.width = i;
        this.height = i2;
    }

    public final boolean equals(Object obj) {
        String str;
        String str2;
        if (this == obj) {
            return true;
        }
        // Comparing exact classes rather than using instanceof means only another
        // WebIconParcelable can be equal.
        if (obj == null || WebIconParcelable.class != obj.getClass()) {
            return false;
        }
        WebIconParcelable webIconParcelable = (WebIconParcelable) obj;
        // Two null URLs count as equal, so (null, 16, 16) equals another (null, 16, 16).
        return this.width == webIconParcelable.width && this.height == webIconParcelable.height && ((str = this.url) == (str2 = webIconParcelable.url) || (str != null && str.equals(str2)));
    }

    public final int hashCode() {
        // The hash uses the same three fields as equals, so equal icons get the same hash.
        return Arrays.hashCode(new Object[]{this.url, Integer.valueOf(this.width), Integer.valueOf(this.height)});
    }

    public final String toString() {
        // Locale.US keeps the digits fixed; width 48 and height 32 print as
        // WebIconParcelable{48x32 - url}.
        return String.format(Locale.US, "WebIconParcelable{%dx%d - %s}", Integer.valueOf(this.width), Integer.valueOf(this.height), this.url);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.url, false);
        ParcelWriter.writeInt(parcel, 2, this.width);
        ParcelWriter.writeInt(parcel, 3, this.height);
        ParcelWriter.finishHeader(parcel, header);
    }
}
