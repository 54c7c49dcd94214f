package com.telvivo.mixer;

/**
 * Swatch colours of the glow and fill strips, each in a form Color.parseColor accepts.
 */
public class ColorPalette {
    public static final String[] colorHexes = {"#FFFFFF", "#000000", "#F44336", "#E91E63",
            "#9C27B0", "#3F51B5", "#2196F3", "#00BCD4", "#009688", "#4CAF50", "#CDDC39",
            "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"};
}
