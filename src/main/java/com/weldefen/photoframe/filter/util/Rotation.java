/*
 * Four quarter-turn orientations, from unrotated through 270 degrees.
 */
package com.weldefen.photoframe.filter.util;

public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
