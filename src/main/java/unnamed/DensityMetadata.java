/*
 * Coil image source metadata that carries one integer density, read through its public final
 * field.
 */
package unnamed;

import coil.decode.ImageSource;

/**
 * Holds only a density fixed at construction.
 */
public final class DensityMetadata extends ImageSource.Metadata {
    public final int density;

    public DensityMetadata(int density) {
        this.density = density;
    }
}
