/*
 * Connects a wallpaper engine to BallView3's frame loop. The engine hands over its SurfaceHolder
 * through bindSurfaceHolder, and each visibility change becomes a surfaceCreated or
 * surfaceDestroyed call with getHolder()'s result, so showing and hiding reuse the surface
 * lifecycle path.
 */
package com.syvetor.wallpager;

import android.content.Context;
import android.view.SurfaceHolder;

import java.util.function.BooleanSupplier;

// The wallpaper engine's view: draws BallView3's frames on the engine's own surface.
public class SurfaceView1 extends BallView3 {

    public SurfaceView1(Context context) {
        super(context);
    }

    public void bindSurfaceHolder(SurfaceHolder surfaceHolder, BooleanSupplier isPreview) {
        setSurfaceHolder(surfaceHolder);
    }

    // Frames run only while the wallpaper is visible.
    public void setWallpaperVisible(boolean visible) {
        if (visible) {
            surfaceCreated(getHolder());
        } else {
            surfaceDestroyed(getHolder());
        }
    }
}
