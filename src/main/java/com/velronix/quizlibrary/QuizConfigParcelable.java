/*
 * Carries a quiz's settings between screens as an intent extra. The Parcel constructor reads the
 * four fields in the same order and types that writeToParcel writes them: int, int, string, int.
 * Reordering either side alone would shift every later field.
 */
package com.velronix.quizlibrary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a quiz screen is to ask, passed as the "config" extra. maxMistakes is handed to the
 * provider as its category, 0 for all; a null questionSet reads the questions table.
 */
public class QuizConfigParcelable implements Parcelable {
	public static final Parcelable.Creator<QuizConfigParcelable> CREATOR = new QuizConfigParcelableCreator();

	final int questionCount;
	final int maxMistakes;
	final String questionSet;
	final int quizMode;

	public QuizConfigParcelable(int questionCount, int maxMistakes, String questionSet, int quizMode) {
		this.questionCount = questionCount;
		this.maxMistakes = maxMistakes;
		this.questionSet = questionSet;
		this.quizMode = quizMode;
	}

	QuizConfigParcelable(Parcel in) {
		this(in.readInt(), in.readInt(), in.readString(), in.readInt());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(questionCount);
		out.writeInt(maxMistakes);
		// Parcel.writeString accepts null and readString returns it, so a null questionSet
		// survives the trip.
		out.writeString(questionSet);
		out.writeInt(quizMode);
	}
}
