/*
 * Lets Android rebuild FlashCardConfigParcelable objects from a Parcel. createFromParcel passes
 * the parcel to the type's Parcel constructor, which sets the read order, and newArray allocates
 * an array of the given size with every slot null.
 */
package com.velronix.quizlibrary;

import android.os.Parcel;
import android.os.Parcelable;

final class FlashCardConfigParcelableCreator implements Parcelable.Creator<FlashCardConfigParcelable> {
	public FlashCardConfigParcelable createConfig(final Parcel in) {
		return new FlashCardConfigParcelable(in);
	}

	public FlashCardConfigParcelable[] newConfigArray(int size) {
		return new FlashCardConfigParcelable[size];
	}

	@Override
	public FlashCardConfigParcelable createFromParcel(final Parcel in) {
		return createConfig(in);
	}

	@Override
	public FlashCardConfigParcelable[] newArray(int size) {
		return newConfigArray(size);
	}
}
