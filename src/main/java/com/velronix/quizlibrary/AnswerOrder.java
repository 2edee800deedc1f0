/*
 * Holds the answer positions 0 to 3 in order, ready for shuffling.
 */
package com.velronix.quizlibrary;

import java.util.ArrayList;

final class AnswerOrder extends ArrayList {
	{
		add(0);
		add(1);
		add(2);
		add(3);
	}
}
