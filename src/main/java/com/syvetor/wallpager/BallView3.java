/*
 * SurfaceView that draws a wrapped BallView onto a surface from a background HandlerThread. When a
 * surface is created, any previous RenderThread is torn down, a new one starts and the first frame
 * is posted. After that frame, an endlessly repeating ValueAnimator on that thread keeps reposting
 * drawFrame. setSurfaceHolder lets an outside holder, such as a wallpaper engine's, replace the
 * view's own holder. drawFrame and surfaceDestroyed both lock on this, so teardown never overlaps
 * a frame in progress.
 */
package com.syvetor.wallpager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import unnamed.StringDecoder;

public class BallView3 extends SurfaceView implements  SurfaceHolder.Callback {
    private BallView ballView;
    private RenderThread renderThread;
    private SurfaceHolder surfaceHolder;

    public BallView3(Context context) {
        this(context, null);
    }

    public BallView3(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BallView3(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public BallView3(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Calls super.getHolder() directly to bypass the override below.
        surfaceHolder = super.getHolder();
        surfaceHolder.addCallback(this);

        ballView = new BallView(context, 0, 0);
        ballView.setBackgroundColor(Color.TRANSPARENT);
    }

    // Draws the ball view onto the current surface canvas.
    private void drawFrame() {
        // Shares its lock with surfaceDestroyed, so the thread cannot be torn down halfway through
        // a draw.
        synchronized (this) {
            SurfaceHolder holder = null;
            Canvas canvas = null;

            try {
                holder = surfaceHolder;
                holder.setFormat(PixelFormat.RGBA_8888);
                // lockCanvas returns null when the surface is not valid, which the next check
                // handles.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(Color.TRANSPARENT);
                    ballView.draw(canvas);
                }
            } catch (Exception e) {
                // Failures are caught so that one bad frame does not end the render thread.
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                if (holder != null) {
                    try {
                        // Posting releases the canvas lock, which must happen before the next
                        // lockCanvas call.
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        }
    }

    public int getBallCount() {
        return ballView.getBallCount();
    }

    public int getBallSize() {
        return ballView.getBallSize();
    }

    @Override
    public SurfaceHolder getHolder() {
        // surfaceHolder is still null while the super constructor runs, so the fallback covers any
        // getHolder call made during construction.
        return surfaceHolder != null ? surfaceHolder : super.getHolder();
    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        // Registering here makes the surface callbacks below fire for the outside holder too.
        surfaceHolder.addCallback(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // An old thread is first cleared of pending frames and its animator, then quit, so two
        // threads never draw at once.
        if (renderThread != null) {
            renderThread.release();
            renderThread.quitSafely();
            renderThread = null;
        }

        renderThread = new RenderThread(this::drawFrame);
        renderThread.start();
        // Must come after start(), because getLooper() returns null until the thread has started.
        renderThread.postFrame(this::drawFrame);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        synchronized (this) {
            if (renderThread != null) {
                // quitSafely lets messages that are already due run, then stops the looper.
                renderThread.quitSafely();
                renderThread = null;
            }
        }
    }

    // Repeatedly posts the refresh runnable to this thread, driven by an endlessly repeating animator.
    public static class RenderThread extends HandlerThread implements ValueAnimator.AnimatorUpdateListener {
        private final Runnable refreshRunnable;
        private ValueAnimator animator;
        private Handler handler;

        public RenderThread(Runnable refreshRunnable) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.refreshRunnable = refreshRunnable;
        }

        /**
         * Runs on the render thread, so the animator created in startAnimator ticks on this
         * thread's looper rather than the UI thread.
         */
        private void runFrame(Runnable frameRunnable) {
            frameRunnable.run();
            startAnimator();
        }

        private void startAnimator() {
            // The null check keeps a single animator; later frames reach here but start nothing.
            if (refreshRunnable != null && animator == null) {
                // The values 0 and 1 are never read; the endless repeat only serves as a per-frame
                // tick.
                animator = ValueAnimator.ofInt(0, 1);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(this);
                animator.start();
            }
        }

        public void postFrame(Runnable frameRunnable) {
            if (handler == null) {
                // Created lazily on this thread's looper; release() nulls it, so the next post
                // makes a fresh one.
                handler = new Handler(getLooper());
            }
            // Drops any queued frame first, so at most one frame waits and slow draws cannot pile
            // up.
            handler.removeCallbacksAndMessages(null);
            handler.post(() -> runFrame(frameRunnable));
        }

        public void release() {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }

            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each tick queues one more draw of refreshRunnable, which goes through runFrame
            // again.
            postFrame(refreshRunnable);
        }
    }
}
