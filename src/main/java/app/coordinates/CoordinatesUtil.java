/*
 * Wraps Compose's findRootCoordinates: unwraps the given coordinates, walks up to the root ones
 * and wraps the result in a new LayoutCoordinator.
 */
package app.coordinates;

import androidx.compose.ui.layout.LayoutCoordinatesKt;

import app.node.LayoutCoordinator;

public final class CoordinatesUtil {
    private CoordinatesUtil() {
    }

    public static LayoutCoordinator findRoot(LayoutCoordinator coordinates) {
        return new LayoutCoordinator(LayoutCoordinatesKt.findRootCoordinates(coordinates.coordinates));
    }
}
