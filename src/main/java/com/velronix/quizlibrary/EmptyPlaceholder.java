/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.velronix.quizlibrary;

class EmptyPlaceholder {
}
