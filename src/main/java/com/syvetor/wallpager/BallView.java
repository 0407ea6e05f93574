/*
 * Animates a fixed set of coloured balls, moving each by its velocity on every onDraw call. The
 * constructor fills parallel arrays indexed by ball for positions, velocities and colours. onDraw
 * both moves and paints, so each draw is exactly one frame and the state carries over between
 * draws. Nothing here schedules redraws, so the caller sets the frame rate by how often it draws.
 */
package com.syvetor.wallpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

// Balls that move one step each frame and bounce off the edges of the canvas they are drawn on.
public class BallView extends View {
    private static final int DEFAULT_BALL_COUNT = 5;
    private static final int DEFAULT_BALL_SIZE = 60;
    /**
     * Each axis speed is drawn from 1..MAX_SPEED pixels per frame, with a random sign, so it is
     * never zero.
     */
    private static final int MAX_SPEED = 8;

    private final int ballCount;
    private final int ballSize;
    /**
     * Index [i][0] is ball i's centre x and [i][1] its centre y, in pixels.
     */
    private final float[][] positions;
    private final float[][] velocities;
    private final int[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BallView(Context context, int ballCount, int ballSize) {
        super(context);
        // Zero or negative arguments fall back to the defaults, e.g. (context, 0, -1) gives 5
        // balls of size 60.
        this.ballCount = ballCount > 0 ? ballCount : DEFAULT_BALL_COUNT;
        this.ballSize = ballSize > 0 ? ballSize : DEFAULT_BALL_SIZE;
        positions = new float[this.ballCount][2];
        velocities = new float[this.ballCount][2];
        colors = new int[this.ballCount];

        Random random = new Random();
        for (int i = 0; i < this.ballCount; i++) {
            // Hues are spaced evenly around the colour wheel: with 5 balls they are 0, 72, 144,
            // 216 and 288 degrees.
            colors[i] = Color.HSVToColor(new float[]{360f * i / this.ballCount, 1f, 1f});
            for (int axis = 0; axis < 2; axis++) {
                // Balls start on the diagonal at size*(i+1), e.g. 60, 120, 180 for size 60; a
                // start outside a small canvas is clamped on the first frame.
                positions[i][axis] = this.ballSize * (i + 1);
                velocities[i][axis] = (random.nextBoolean() ? 1 : -1) * (1 + random.nextInt(MAX_SPEED));
            }
        }
    }

    public int getBallCount() {
        return ballCount;
    }

    public int getBallSize() {
        return ballSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = ballSize / 2f;
        int[] bounds = {canvas.getWidth(), canvas.getHeight()};
        for (int i = 0; i < ballCount; i++) {
            for (int axis = 0; axis < 2; axis++) {
                // Reflect, then clamp: on a width of 100 with radius 10, position 85 moving +8
                // gives 93 > 90, so velocity becomes -8 and the ball is placed at 90.
                float position = positions[i][axis] + velocities[i][axis];
                float max = bounds[axis] - radius;
                if (position < radius) {
                    // abs rather than negation keeps the velocity pointing inward even if the ball
                    // is still past the edge on the next frame.
                    velocities[i][axis] = Math.abs(velocities[i][axis]);
                } else if (position > max) {
                    velocities[i][axis] = -Math.abs(velocities[i][axis]);
                }
                // If the canvas is smaller than one ball, max falls below radius and the outer max
                // pins the ball at radius.
                positions[i][axis] = Math.max(radius, Math.min(max, position));
            }
            paint.setColor(colors[i]);
            canvas.drawCircle(positions[i][0], positions[i][1], radius, paint);
        }
    }
}
