/*
 * Builds each frame's matrix for a 3D turn about a vertical line through the given centre. The
 * Camera is reused for every frame and is saved and restored around each use, so its state does
 * not carry over from one frame to the next.
 */
package com.velronix.quizlibrary;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its vertical axis through (centerX, centerY), from fromDegrees to
 * toDegrees, moving it depthZ away from the viewer as it goes when reverse is set, or back
 * towards the viewer from depthZ when it is not.
 */
public class FlipAnimation extends Animation {
	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private final float depthZ;
	private final boolean reverse;
	private final Camera camera = new Camera();

	public FlipAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depthZ = depthZ;
		this.reverse = reverse;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		final Matrix matrix = t.getMatrix();
		camera.save();
		// With reverse set, depth grows from 0 to depthZ; without it, depth shrinks from depthZ to
		// 0. For depthZ 310, time 0.5 gives 155 either way, and time 1 gives 310 or 0.
		camera.translate(0.0f, 0.0f, depthZ * (reverse ? interpolatedTime : 1.0f - interpolatedTime));
		// The angle runs linearly, so 0 to 90 at time 0.5 gives 45.
		camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
		camera.getMatrix(matrix);
		camera.restore();
		// The camera turns about the origin, so the pivot is moved to the origin first and back
		// afterwards; this makes the turn happen about (centerX, centerY).
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
