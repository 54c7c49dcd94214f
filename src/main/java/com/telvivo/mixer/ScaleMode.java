package com.telvivo.mixer;

/**
 * CROP covers the target and cuts the overflow around the centre; FIT stretches the whole source
 * onto the target.
 */
public enum ScaleMode {
    CROP, FIT
}
