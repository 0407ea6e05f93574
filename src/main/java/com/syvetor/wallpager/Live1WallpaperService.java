/*
 * Live wallpaper service whose engine hands surface lifecycle, touch and visibility events to a
 * SurfaceView1. The engine's onCreate builds that view, or reuses it, and binds it to the engine's
 * holder. The surface callbacks that follow then forward to it, each after the base Engine handler
 * has run.
 */
package com.syvetor.wallpager;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import unnamed.StringDecoder;

public class Live1WallpaperService extends WallpaperService {
    @Override
    public void onCreate() {
        super.onCreate();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Engine onCreateEngine() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Each request gets its own engine and therefore its own SurfaceView1.
        return new WallpaperEngine(this);
    }

    public class WallpaperEngine extends Engine {
        /**
         * Holds the service itself, which is passed in as the context.
         */
        private final Context context;
        private SurfaceView1 surfaceView;

        public WallpaperEngine(Context context) {
            this.context = context;
        }

        private void setupSurfaceView() {
            if (surfaceView == null) {
                surfaceView = new SurfaceView1(context);
            }
            // Passing isPreview as a method reference lets SurfaceView1 read the current preview
            // state later instead of a value captured now.
            surfaceView.bindSurfaceHolder(getSurfaceHolder(), this::isPreview);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            // Runs before any surface callback, so surfaceView is set when the later handlers use
            // it.
            setupSurfaceView();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            super.onSurfaceChanged(surfaceHolder, format, width, height);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            // Size and format changes go straight to the bound view.
            surfaceView.surfaceChanged(surfaceHolder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            // Forwards creation so the view can begin drawing on the engine's surface.
            surfaceView.surfaceCreated(surfaceHolder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            // Forwards destruction so the view can stop drawing before the surface goes away.
            surfaceView.surfaceDestroyed(surfaceHolder);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);

            // Touch events reach the view only after the base engine has handled them.
            surfaceView.onTouchEvent(event);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);

            StringDecoder.decode(new byte[]{}, new byte[]{});

            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + visible;
            // Visibility is forwarded unchanged on every change.
            surfaceView.setWallpaperVisible(visible);
        }
    }
}
