/*
 * Parcelable.Creator for MeasureValueSet. The untyped overrides delegate to typed helpers: reading
 * goes through the static MeasureValueSet.a(Parcel), and arrays are built with the element type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

public final class MeasureValueSetCreator implements Parcelable.Creator {
    public MeasureValueSet readFromParcel(Parcel parcel) {
        return MeasureValueSet.a(parcel);
    }

    @Override  // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    public MeasureValueSet[] newTypedArray(int size) {
        return new MeasureValueSet[size];
    }

    @Override  // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        // The result is a real MeasureValueSet[], so callers can cast it to that type.
        return newTypedArray(size);
    }
}
