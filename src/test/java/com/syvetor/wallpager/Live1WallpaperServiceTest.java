/*
 * Exercises the live wallpaper two ways. The first test requires the engine's render thread to
 * draw whole frames only while the wallpaper is visible and its surface exists; it drives the
 * engine's lifecycle callbacks by hand and reads private fields by reflection. The second test
 * requires BallView's motion to reach and stop exactly at every canvas edge; it draws onto a
 * bitmap canvas and reads Robolectric's record of drawn circles.
 */
package com.syvetor.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class Live1WallpaperServiceTest {

    @Test
    public void wallpaperDrawsBallsOnlyWhileVisible() throws Exception {
        WallpaperService.Engine engine = Robolectric.buildService(Live1WallpaperService.class).create().get()
                .onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        // The host allows drawing once the engine's window is attached; Robolectric attaches none.
        field(WallpaperService.Engine.class, "mDrawingAllowed").setBoolean(engine, true);
        SurfaceView1 view = (SurfaceView1) field(engine.getClass(), "surfaceView").get(engine);
        // The field is read again after each visibility change because a new thread object is
        // stored each time the wallpaper is shown.
        Field renderThread = field(BallView3.class, "renderThread");

        engine.onSurfaceCreated(holder);
        engine.onVisibilityChanged(true);
        BallView3.RenderThread shown = (BallView3.RenderThread) renderThread.get(view);
        // Idling the thread's looper runs the queued drawing work before visibility is switched
        // off.
        shadowOf(shown.getLooper()).idle();
        engine.onVisibilityChanged(false);
        // The timed join makes a thread that never stops fail the assertion instead of hanging the
        // test.
        shown.join(5000);
        assertFalse(shown.isAlive());
        int drawn = circlesDrawn(holder);
        // More circles than balls means at least two frames; a multiple of the ball count means no
        // partial frame, e.g. 15 circles with 5 balls is three frames.
        assertTrue(drawn > view.getBallCount());
        assertEquals(0, drawn % view.getBallCount());

        engine.onVisibilityChanged(true);
        BallView3.RenderThread shownAgain = (BallView3.RenderThread) renderThread.get(view);
        shadowOf(shownAgain.getLooper()).idle();
        // Destroying the surface while still visible must also stop drawing and clear the stored
        // thread.
        engine.onSurfaceDestroyed(holder);
        assertNull(renderThread.get(view));
        shownAgain.join(5000);
        assertFalse(shownAgain.isAlive());
        // The count keeps growing across both runs, so the holder's canvas keeps its circle
        // history between lockCanvas calls.
        assertTrue(circlesDrawn(holder) > drawn);
    }

    @Test
    public void ballsBounceOffEachEdgeOfTheCanvas() {
        // Size 20 gives radius 10, so on a 100 by 60 canvas centres may range over x 10..90 and y
        // 10..50.
        BallView ballView = new BallView(RuntimeEnvironment.getApplication(), 3, 20);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888));
        // With speed at least 1, 300 frames move each ball at least 300 pixels per axis, more than
        // a round trip of 160 in x or 80 in y, so every ball reaches both walls.
        int frames = 300;
        for (int frame = 0; frame < frames; frame++) {
            ballView.draw(canvas);
        }

        ShadowCanvas shadow = shadowOf(canvas);
        assertEquals(frames * 3, shadow.getCirclePaintHistoryCount());
        for (int ball = 0; ball < 3; ball++) {
            float minX = 100, maxX = 0, minY = 60, maxY = 0;
            for (int frame = 0; frame < frames; frame++) {
                // onDraw paints balls in index order, so circle frame*3+ball is that ball in that
                // frame.
                ShadowCanvas.CirclePaintHistoryEvent circle = shadow.getDrawnCircle(frame * 3 + ball);
                minX = Math.min(minX, circle.centerX);
                maxX = Math.max(maxX, circle.centerX);
                minY = Math.min(minY, circle.centerY);
                maxY = Math.max(maxY, circle.centerY);
            }
            // A delta of 0 holds because overshoots are clamped onto the limit exactly, e.g. 85 +
            // 8 = 93 is drawn at 90.
            assertEquals(10, minX, 0);
            assertEquals(90, maxX, 0);
            assertEquals(10, minY, 0);
            assertEquals(50, maxY, 0);
        }
    }

    private static int circlesDrawn(SurfaceHolder holder) {
        Canvas canvas = holder.lockCanvas();
        holder.unlockCanvasAndPost(canvas);
        return shadowOf(canvas).getCirclePaintHistoryCount();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // getDeclaredField looks only at the given class, not its superclasses, so renderThread
        // must be looked up on BallView3 itself.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
