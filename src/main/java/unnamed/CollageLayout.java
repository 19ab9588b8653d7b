/*
 * Places bitmaps on a collage canvas. setCanvasSize must run first, because it stores the canvas
 * dimensions and creates the rotation table, the Random and the size floors that computeLayout and
 * fitSize read. For each image, computeLayout picks a shrink factor from the collage size and the
 * image's aspect ratio. It has fitSize scale the bitmap's dimensions down to its share of the
 * canvas, then chooses x and y from the image's index within that collage size. Each result also
 * carries one random tilt drawn from the rotation table.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Random;

public class CollageLayout {
    public float canvasWidth, canvasHeight;
    /**
     * Thirteen tilt angles in degrees, 5 apart from -30 to 30; computeLayout draws an index with
     * nextInt(13), so that count must match this array's length.
     */
    public int[] rotations;
    public Random random;

    /**
     * Floor that fitSize snaps the width up to once shrinking has pushed it below; maxHeight plays
     * the same part for the height.
     */
    public int maxWidth;
    public int maxHeight;

    public void setCanvasSize(float canvasWidth, float canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;

        // rotations and random stay null until this runs, so computeLayout depends on this call
        // having been made first.
        rotations = new int[]{
                -30, -25, -20, -15, -10, -5, 0, 5, 10, 15, 20, 25, 30
        };

        this.random = new Random();
        // On a 1080x1920 canvas this gives maxWidth = min(400, 540) = 400 and maxHeight = min(400,
        // 640) = 400.
        this.maxWidth = (int) Math.min(400, canvasWidth / 2);
        this.maxHeight = (int) Math.min(400, canvasHeight / 3);
    }

    // Returns {width, height, x, y, rotation} for the image at the given index in a collage of the given size.
    public int[] computeLayout(Bitmap bitmap, int index, int size) {

        // Both source dimensions go to fitSize, and their quotient is the aspect ratio it keeps
        // while shrinking.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float ratio = width * 1.f / height;

        // resizeRatio is the multiplier fitSize applies on each shrink step; each case lowers it
        // by 0.1 or 0.05 for images at least twice as wide as tall or twice as tall as wide, so
        // those shrink faster.
        float resizeRatio = 0.4f;
        int targetWidth = -1;
        int targetHeight = -1;
        int x = 0;
        int y = 0;

        // Drawn before the switch so that every branch, the default included, returns one of the
        // 13 angles.
        int rotationIndex = random.nextInt(13);

        switch (size) {
            // A single image, and any size with no case below, such as 1 or anything above 9, is
            // centred on the whole canvas.
            default:
                resizeRatio = ratio >= 2 || ratio <= .5 ? 0.6f : 0.7f;
                int[] dimen = fitSize(width, height, resizeRatio, ratio, size);
                targetWidth = dimen[0];
                targetHeight = dimen[1];
                x = (int) ((canvasWidth - targetWidth) / 2);
                y = (int) ((canvasHeight - targetHeight) / 2);
                break;

            case 2:
                resizeRatio = ratio >= 2 || ratio <= .5 ? 0.4f : 0.5f;
                int[] dimen10 = fitSize(width, height, resizeRatio, ratio, size);
                targetWidth = dimen10[0];
                targetHeight = dimen10[1];
                x = (int) ((canvasWidth - targetWidth) / 2);
                // Index 0 is centred in the top half and any other index in the bottom half; on a
                // 2000-high canvas with a 400-high image that is y = (1000 - 400) / 2 = 300 and y
                // = 1000 + 300 = 1300.
                if (index == 0) {
                    y = (int) (((canvasHeight / 2 - targetHeight) / 2) + 0);
                    break;
                } else {
                    y = (int) (canvasHeight / 2 + ((canvasHeight / 2) - targetHeight) / 2);
                    break;
                }

            case 3:
                resizeRatio = ratio >= 2 || ratio <= .5 ? 0.4f : 0.5f;
                int[] dimen1 = fitSize(width, height, resizeRatio, ratio, size);
                targetWidth = dimen1[0];
                targetHeight = dimen1[1];
                x = (int) ((canvasWidth - targetWidth) / 2);
                if (index == 0) {
                    y = (int) (((canvasHeight / 2 - targetHeight) / 2) + 0);
                    break;
                } else if (index == 1) {
                    y = (int) (canvasHeight / 2 + ((canvasHeight / 2) - targetHeight) / 2);
                    break;
                } else {
                    // The third image is vertically centred and shifted left, starting a third of
                    // the free width from the left edge instead of half.
                    x = (int) ((canvasWidth - targetWidth) / 3);
                    y = (int) ((canvasHeight - targetHeight) / 2);
                    break;
                }

            case 4:
                resizeRatio = ratio >= 2 || ratio <= .5 ? 0.3f : 0.4f;
                int[] dimen2 = fitSize(width, height, resizeRatio, ratio, size);
                targetWidth = dimen2[0];
                targetHeight = dimen2[1];
                x = (int) ((canvasWidth - targetWidth) / 2);
                if (index == 0) {
                    y = (int) (((canvasHeight / 2 - targetHeight) / 2) + 0);
                    break;
                } else if (index == 1) {
                    y = (int) (canvasHeight / 2 + ((canvasHeight / 2) - targetHeight) / 2);
                    break;
                } else if (index == 2) {
                    x = (int) ((canvasWidth - targetWidth) / 3);
                    y = (int) ((canvasHeight - targetHeight) / 2);
                    break;
                } else {
                    // The fourth image starts at the horizontal midpoint, a third of the way down
                    // the free height.
                    x = (int) ((canvasWidth / 2));
                    y = (int) ((canvasHeight - targetHeight) / 3);
                    break;
                }

            case 5:
                resizeRatio = ratio >= 2 || ratio <= .5 ? 0.3f : 0.4f;
                int[] dimen3 = fitSize(width, height, resizeRatio, ratio, size);
                targetWidth = dimen3[0];
                targetHeight = dimen3[1];
                x = (int) ((canvasWidth - targetWidth) / 2);
                if (index == 0) {
                    y = (int) (((canvasHeight / 2 - targetHeight) / 2) + 0);
                    break;
                } else if (index == 1) {
                    y = (int) (canvasHeight / 2 + ((canvasHeight / 2) - targetHeight) / 2);
                    break;
                } else if (index == 2) {
                    x = (int) ((canvasWidth - targetWidth) / 3);
                    y = (int) ((canvasHeight - targetHeight) / 2);
                    break;
                } else if (index == 3) {
                    x = (int) ((canvasWidth / 2));
                    y = (int) ((canvasHeight - targetHeight) / 3);
                    break;
                } else {
                    x = (int) ((canvasWidth / 2));
                    // The fifth image shares the fourth's x and sits two thirds of the way down
                    // the free height.
                    y = (int) ((canvasHeight - targetHeight) * 2 / 3);
                    break;
                }

            case 6:
                resizeRatio = ratio >= 2 || ratio <= .5 ? 0.3f : 0.4f;
                int[] dimen4 = fitSize(width, height, resizeRatio, ratio, size);
                targetWidth = dimen4[0];
                targetHeight = dimen4[1];
                // Two columns: even indices are centred in the left half at (canvasWidth / 2 -
                // targetWidth) / 2, and odd ones start at the midpoint canvasWidth / 2.
                x = (int) ((index % 2 == 0 ? canvasWidth / 2 - targetWidth : canvasWidth) / 2);
                if (index < 2) {
                    y = (int) (((canvasHeight / 2 - targetHeight) / 2) + 0);
                    break;
                } else if (index < 4) {
                    // Middle row: with a 2000-high canvas and a 400-high image this gives 1000 -
                    // 300 = 700, between the top row at 300 and the bottom row at 1300.
                    y = (int) (canvasHeight / 2 - (((canvasHeight / 2) - targetHeight))/2);
                    break;
                } else {
                    y = (int) (canvasHeight / 2 + ((canvasHeight / 2) - targetHeight) / 2);
                    break;
                }

            case 7:
                resizeRatio = ratio >= 2 || ratio <= .5 ? 0.3f : 0.35f;
                int[] dimen5 = fitSize(width, height, resizeRatio, ratio, size);
                targetWidth = dimen5[0];
                targetHeight = dimen5[1];
                x = (int) ((index % 2 == 0 ? canvasWidth / 2 - targetWidth : canvasWidth) / 2);
                if (index < 2) {
                    y = (int) (((canvasHeight / 2 - targetHeight) / 2) + 0);
                    break;
                } else if (index < 4) {
                    y = (int) (canvasHeight / 2 - (((canvasHeight / 2) - targetHeight))/2);
                    break;
                } else if (index < 6) {
                    y = (int) (canvasHeight / 2 + ((canvasHeight / 2) - targetHeight) / 2);
                    break;
                } else {
                    // The seventh image is centred horizontally with its top edge at the vertical
                    // midpoint.
                    x = (int) ((canvasWidth - targetWidth) / 2);
                    y = (int) (canvasHeight / 2);
                    break;
                }

            case 8:
                resizeRatio = ratio >= 2 || ratio <= .5 ? 0.25f : 0.3f;
                int[] dimen6 = fitSize(width, height, resizeRatio, ratio, size);
                targetWidth = dimen6[0];
                targetHeight = dimen6[1];

                x = (int) ((index % 2 == 0 ? canvasWidth / 2 - targetWidth : canvasWidth) / 2);
                if (index < 2) {
                    y = (int) (((canvasHeight / 2 - targetHeight) / 2) + 0);
                    break;
                } else if (index < 4) {
                    y = (int) (canvasHeight / 2 - (((canvasHeight / 2) - targetHeight))/2);
                    break;
                } else if (index < 6) {
                    y = (int) (canvasHeight / 2 + ((canvasHeight / 2) - targetHeight) / 2);
                    break;
                } else {
                    x = (int) ((canvasWidth - targetWidth) / 2);
                    if (index % 2 == 0) {
                        // The cast applies before the division by 2, so this halves an int; index
                        // 6 is centred in the top half and index 7 starts at the midpoint.
                        y = (int) (canvasHeight / 2 - targetHeight) / 2;
                    } else {
                        y = (int) (canvasHeight / 2);
                    }
                    break;
                }

            case 9:
                resizeRatio = ratio >= 2 || ratio <= .5f ? 0.2f : 0.3f;
                int[] dimen7 = fitSize(width, height, resizeRatio, ratio, size);
                targetWidth = dimen7[0];
                targetHeight = dimen7[1];

                // Three columns chosen by index % 3: the left one at a third of the left half's
                // free width, the middle one a third of the image width left of centre, and the
                // right one at canvasWidth / 2 + targetWidth / 2.
                switch (index % 3) {
                    case 0:
                        x = (int) ((canvasWidth / 2 - targetWidth) / 3);
                        break;

                    case 1:
                        x = (int) (canvasWidth / 2 - targetWidth / 3);
                        break;

                    default:
                        // The cast binds to the sum, so the halving is integer division.
                        x = (int) (canvasWidth + targetWidth) / 2;
                        break;

                }

                if (index < 3) {
                    y = (int) (((canvasHeight / 2 - targetHeight) / 2) + 0);
                    break;
                } else if (index < 6) {
                    // The middle row sits at two fifths of the canvas height, whatever the image
                    // height.
                    y = (int) ((canvasHeight * 2 / 5));
                    break;
                } else if (index < 9) {
                    y = (int) (canvasHeight / 2 + ((canvasHeight / 2) - targetHeight) / 2);
                    break;
                } else {
                    // Indices past the 3x3 grid go to the top edge.
                    y = 0;
                    break;
                }
        }

        // Every branch assigns the size from fitSize, so the initial -1 values never reach the
        // caller.
        return new int[]{targetWidth, targetHeight, x, y, rotations[rotationIndex]};
    }

    // Shrinks the size by the given factor, keeping the aspect ratio, until it fits its share of the canvas.
    public final int[] fitSize(int width, int height, float ratio, float ratioImg, int size) {
        // Each pass multiplies the width by ratio and rederives the height from ratioImg, so the
        // loop ends once the width is under 90% of canvasWidth / size or has been snapped to
        // exactly maxWidth. An image already under that share skips the loop and comes back at its
        // own size, never enlarged.
        while (width >= (canvasWidth * 0.90f / size) && width != maxWidth) {
            width = (int) (width * ratio);
            height = (int) (width / ratioImg);
            // Keeps the height under 90% of the full canvas height while the width is being
            // reduced.
            while (height >= (canvasHeight * 0.90f)) {
                height = (int) (height * ratio);
                width = (int) (height * ratioImg);
            }
            // Snapping up makes width equal maxWidth, which ends the outer loop. Example: canvas
            // 1080x1920, size 2, ratio 0.5, a 3000x2000 bitmap goes to 1500x1000, then 750x500,
            // then 375x250, and is snapped to 400x266.
            if (width < maxWidth) {
                width = maxWidth;
                height = (int) (width / ratioImg);
            }
        }

        // Same scheme applied to the height against canvasHeight / size, keeping the width under
        // 90% of the full canvas width and snapping up to maxHeight; in the example above, 266 is
        // under 864, so this loop is skipped.
        while (height >= (canvasHeight * 0.90f / size) && height != maxHeight) {
            height = (int) (height * ratio);
            width = (int) (height * ratioImg);
            while (width >= (canvasWidth * 0.90f)) {
                width = (int) (width * ratio);
                height = (int) (width / ratioImg);
            }
            if (height < maxHeight) {
                height = maxHeight;
                width = (int) (height * ratioImg);
            }
        }

        // Both values are truncated at every step, so the returned pair can drift a pixel from
        // ratioImg.
        return new int[]{width, height};
    }
}
