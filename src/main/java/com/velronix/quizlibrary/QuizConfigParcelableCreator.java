/*
 * Lets Android rebuild QuizConfigParcelable objects, such as the config extra in a launch intent.
 * createFromParcel passes the parcel to the type's Parcel constructor, and newArray allocates an
 * array of the given size with every slot null.
 */
package com.velronix.quizlibrary;

import android.os.Parcel;
import android.os.Parcelable;

final class QuizConfigParcelableCreator implements Parcelable.Creator<QuizConfigParcelable> {
	public QuizConfigParcelable createQuizConfig(final Parcel in) {
		return new QuizConfigParcelable(in);
	}

	public QuizConfigParcelable[] newQuizConfigArray(int size) {
		return new QuizConfigParcelable[size];
	}

	@Override
	public QuizConfigParcelable createFromParcel(final Parcel in) {
		return createQuizConfig(in);
	}

	@Override
	public QuizConfigParcelable[] newArray(int size) {
		return newQuizConfigArray(size);
	}
}
