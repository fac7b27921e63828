/* Stand-in for the Amap map: no map tiles here. It keeps its markers and camera, and shows a marker's info
   window, from the adapter set, in the MapView it belongs to. */
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<Marker>();
    private InfoWindowAdapter infoWindowAdapter;
    private CameraPosition cameraPosition;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, new Marker.InfoWindowHost() {
            @Override
            public void showInfoWindow(Marker marker) {
                // With no adapter set, no info window appears here, unlike Amap, which then shows
                // its default window with the marker's title and snippet.
                if (infoWindowAdapter == null) {
                    return;
                }
                View window = infoWindowAdapter.getInfoWindow(marker);
                mapView.showInfoWindow(window != null ? window : infoWindowAdapter.getInfoContents(marker));
            }
        });
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        // This is every marker added, as the stub's own list, unlike Amap, which answers only the
        // markers on the visible screen.
        return markers;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
