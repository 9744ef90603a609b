/*
 * Rotates a view about its vertical axis, pivoting on a given centre point, with an optional push
 * along the camera's depth axis. The Camera that builds each frame's matrix is created in
 * initialize, which the Animation framework calls before applyTransformation.
 */
package app.liveness.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.util2.LogMessages;

public final class FlipAnimation extends Animation {
    public float centerX;
    public float centerY;
    public Camera camera;
    public float depth;
    public float endDegrees;
    public boolean reverse;
    public float startDegrees;

    public FlipAnimation(float centerX, float centerY) {
        this.startDegrees = 0.0F;
        this.endDegrees = 180.0F;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = 0.0F;
        this.reverse = false;
    }

    @Override
    public final void applyTransformation(float t, Transformation transformation) {
        float start = this.startDegrees;
        // The angle for progress t comes from LogMessages.scaleAndOffset applied to the end
        // degrees, the start degrees and t. With the defaults the range is 0 to 180 degrees.
        float value = LogMessages.scaleAndOffset(this.endDegrees, start, t, start);

        Matrix matrix = transformation.getMatrix();
        // Save and restore keep this frame's translate and rotate from building up on the shared
        // Camera across frames.
        this.camera.save();

        // Forward runs shrink the depth offset as t rises, and reverse runs grow it. With depth
        // 300 and t 0.25, forward gives 225 and reverse gives 75. The default depth of 0 gives no
        // shift.
        if (this.reverse) {
            this.camera.translate(0.0F, 0.0F, this.depth * t);
        } else {
            this.camera.translate(0.0F, 0.0F, (1.0F - t) * this.depth);
        }

        this.camera.rotateY(value);
        this.camera.getMatrix(matrix);
        this.camera.restore();

        // Moving to the origin before the rotation and back after it makes the view turn about
        // (centerX, centerY) instead of its top-left corner.
        matrix.preTranslate(-this.centerX, -this.centerY);
        matrix.postTranslate(this.centerX, this.centerY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
    }
}
