/*
 * Turns packed int colors into '#'-prefixed hex strings with two lowercase digits per channel, and
 * parses hex text back through Color.parseColor.
 */
package unnamed;

import android.graphics.Color;

public class HexColors {

    public static String toArgbHex(int color) {
        String transparency = Integer.toHexString(Color.alpha(color));
        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));
        // Integer.toHexString drops leading zeros, so a channel of 10 gives "a" and is padded to
        // "0a". Opaque red, 0xFFFF0000, gives "#ffff0000".
        if (transparency.length() == 1) {
            transparency = '0' + transparency;
        }
        if (red.length() == 1) {
            red = '0' + red;
        }
        if (green.length() == 1) {
            green = '0' + green;
        }
        if (blue.length() == 1) {
            blue = '0' + blue;
        }
        return '#' + transparency + red + green + blue;
    }

    /**
     * Works like toArgbHex without alpha, so 0x800A0B0C gives "#0a0b0c".
     */
    public static String toRgbHex(int color) {
        String redString = Integer.toHexString(Color.red(color));
        String greenString = Integer.toHexString(Color.green(color));
        String blueString = Integer.toHexString(Color.blue(color));

        if (redString.length() == 1) {
            redString = '0' + redString;
        }

        if (greenString.length() == 1) {
            greenString = '0' + greenString;
        }

        if (blueString.length() == 1) {
            blueString = '0' + blueString;
        }

        return '#' + redString + greenString + blueString;
    }

    public static int parseHexColor(String hexColor) {
        // A missing '#' is added so that "ff0000" parses. Text that Color.parseColor rejects
        // throws IllegalArgumentException.
        if (!hexColor.startsWith("#")) {
            hexColor = '#' + hexColor;
        }

        return Color.parseColor(hexColor);
    }
}
