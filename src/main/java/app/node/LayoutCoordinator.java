package app.node;

import androidx.compose.ui.layout.LayoutCoordinates;

import app.geometry.FloatRect;

/** Holds Compose LayoutCoordinates. */
public final class LayoutCoordinator {
    public final LayoutCoordinates coordinates;

    public LayoutCoordinator(LayoutCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    /** The bounds of other in this coordinate space, clipped to its parents when clipBounds. */
    public FloatRect localBoundingBoxOf(LayoutCoordinator other, boolean clipBounds) {
        return new FloatRect(coordinates.localBoundingBoxOf(other.coordinates, clipBounds));
    }
}
