// Stand-in for a library internal that unnamed/RtbAdapterProxy reads from replies: a version (major, minor, micro).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class hc1 implements Parcelable {
    public final int major;
    public final int minor;
    public final int micro;

    public hc1(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(major);
        dest.writeInt(minor);
        dest.writeInt(micro);
    }

    public static final Parcelable.Creator<hc1> CREATOR = new Parcelable.Creator<hc1>() {
        @Override
        public hc1 createFromParcel(Parcel source) {
            return new hc1(source.readInt(), source.readInt(), source.readInt());
        }

        @Override
        public hc1[] newArray(int size) {
            return new hc1[size];
        }
    };
}
