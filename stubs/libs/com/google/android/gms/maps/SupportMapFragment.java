// Stand-in for Google Maps' SupportMapFragment: an androidx Fragment whose view is a plain map
// surface (blank ground, markers as dots) driven by the GoogleMap stand-in. getMapAsync hands the
// map over on the main thread once the view exists.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapSurface surface = new MapSurface(inflater.getContext());
        map = new GoogleMap(surface);
        surface.map = map;
        for (OnMapReadyCallback callback : pending) {
            deliver(callback);
        }
        pending.clear();
        return surface;
    }

    /**
     * There is no main-thread check here; Google Maps' getMapAsync throws IllegalStateException
     * when called off the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            pending.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        GoogleMap readyMap = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(readyMap));
    }

    static final class MapSurface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        GoogleMap map;
        private float tapX = -1;
        private float tapY = -1;

        MapSurface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            paint.setColor(Color.rgb(0xEA, 0x43, 0x35));
            float radius = 8 * getResources().getDisplayMetrics().density;
            for (Marker marker : map.markers) {
                PointF p = map.toScreen(marker.getPosition());
                canvas.drawCircle(p.x, p.y, radius, paint);
            }
        }

        /**
         * Only the release point is kept for performClick; a drag never pans or zooms the camera,
         * unlike the real map view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                tapX = event.getX();
                tapY = event.getY();
            }
            return super.onTouchEvent(event);
        }

        @Override
        public boolean performClick() {
            boolean handled = super.performClick();
            map.tap(tapX < 0 ? getWidth() / 2f : tapX, tapY < 0 ? getHeight() / 2f : tapY);
            tapX = -1;
            tapY = -1;
            return handled;
        }
    }
}
