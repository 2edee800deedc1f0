/*
 * Carries no data across a Parcel. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so any field added later must be written and read in the same order.
 */
package com.velronix.quizlibrary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration handed to a flash card screen. It carries no values yet.
 */
public class FlashCardConfigParcelable implements Parcelable {
	public static final Parcelable.Creator<FlashCardConfigParcelable> CREATOR = new FlashCardConfigParcelableCreator();

	FlashCardConfigParcelable(Parcel in) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
	}
}
