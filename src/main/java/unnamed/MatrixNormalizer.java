package unnamed;

import android.graphics.Matrix;

/**
 * A 3x3 matrix given by its nine values (as android.graphics.Matrix.getValues gives them), with
 * its inverse.
 */
public class MatrixNormalizer {
    public final float[] values;

    public MatrixNormalizer(float[] values) {
        this.values = values.clone();
    }

    /** The inverse matrix (view to bitmap for an image matrix). */
    public MatrixNormalizer inverse() {
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            throw new IllegalStateException("matrix cannot be inverted");
        }
        float[] result = new float[9];
        inverse.getValues(result);
        return new MatrixNormalizer(result);
    }

    public MatrixNormalizer invert() {
        return inverse();
    }

    public float[] getValues() {
        return values.clone();
    }
}
