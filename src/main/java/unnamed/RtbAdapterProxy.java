/*
 * Client-side Binder proxy for the interface descriptor handed to the superclass. Each method
 * fills a parcel from U() with its arguments in a fixed order and sends it under its own
 * transaction code. Calls with no result go through A0; calls with a result go through e0, read
 * the reply and then recycle it. The write order in each method must match the order the remote
 * side reads for that code, or the arguments are misread.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class RtbAdapterProxy extends jc4 implements tb1 {
    public RtbAdapterProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter");
    }

    @Override
    public final void m1(xu0 wrapper, String str, Bundle bundle, Bundle bundle2, ds4 options, yb1 callback) {
        Parcel parcel = U();
        kc4.c(parcel, wrapper);
        parcel.writeString(str);
        kc4.d(parcel, bundle);
        kc4.d(parcel, bundle2);
        kc4.d(parcel, options);
        kc4.c(parcel, callback);
        A0(1, parcel);
    }

    @Override
    public final hc1 s0() {
        Parcel reply = e0(2, U());
        hc1 info = kc4.b(reply, hc1.CREATOR);
        // Recycled only after the value has been read out, because a recycled parcel must not be
        // read again.
        reply.recycle();
        return info;
    }

    @Override
    public final hc1 h0() {
        Parcel reply = e0(3, U());
        hc1 info = kc4.b(reply, hc1.CREATOR);
        reply.recycle();
        return info;
    }

    @Override
    public final void B5(String str, String str2, wr4 request, xu0 wrapper, gb1 callback, aa1 listener, ds4 options) {
        Parcel parcel = U();
        parcel.writeString(str);
        parcel.writeString(str2);
        kc4.d(parcel, request);
        kc4.c(parcel, wrapper);
        kc4.c(parcel, callback);
        kc4.c(parcel, listener);
        kc4.d(parcel, options);
        A0(13, parcel);
    }

    @Override
    public final boolean E3(xu0 wrapper) {
        Parcel parcel = U();
        kc4.c(parcel, wrapper);
        Parcel reply = e0(15, parcel);
        boolean result = kc4.e(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void M7(String str, String str2, wr4 request, xu0 wrapper, nb1 callback, aa1 listener) {
        Parcel parcel = U();
        parcel.writeString(str);
        parcel.writeString(str2);
        kc4.d(parcel, request);
        kc4.c(parcel, wrapper);
        kc4.c(parcel, callback);
        kc4.c(parcel, listener);
        A0(18, parcel);
    }

    @Override
    public final boolean N7(xu0 wrapper) {
        Parcel parcel = U();
        kc4.c(parcel, wrapper);
        Parcel reply = e0(17, parcel);
        boolean result = kc4.e(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void Y2(String str, String str2, wr4 request, xu0 wrapper, mb1 callback, aa1 listener) {
        Parcel parcel = U();
        parcel.writeString(str);
        parcel.writeString(str2);
        kc4.d(parcel, request);
        kc4.c(parcel, wrapper);
        kc4.c(parcel, callback);
        kc4.c(parcel, listener);
        A0(14, parcel);
    }

    @Override
    public final void Z5(String str) {
        Parcel parcel = U();
        parcel.writeString(str);
        A0(19, parcel);
    }

    @Override
    public final void b6(String str, String str2, wr4 request, xu0 wrapper, sb1 callback, aa1 listener) {
        Parcel parcel = U();
        parcel.writeString(str);
        parcel.writeString(str2);
        kc4.d(parcel, request);
        kc4.c(parcel, wrapper);
        kc4.c(parcel, callback);
        kc4.c(parcel, listener);
        A0(20, parcel);
    }

    @Override
    public final void f5(String str, String str2, wr4 request, xu0 wrapper, sb1 callback, aa1 listener) {
        Parcel parcel = U();
        parcel.writeString(str);
        parcel.writeString(str2);
        kc4.d(parcel, request);
        kc4.c(parcel, wrapper);
        kc4.c(parcel, callback);
        kc4.c(parcel, listener);
        A0(16, parcel);
    }

    @Override
    public final dv4 getVideoController() {
        // Transaction 5 reads a strong binder rather than a parcelable and wraps it through
        // gv4.w8.
        Parcel reply = e0(5, U());
        dv4 controller = gv4.w8(reply.readStrongBinder());
        reply.recycle();
        return controller;
    }
}
