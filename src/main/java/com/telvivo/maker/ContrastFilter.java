package com.telvivo.maker;

public class ContrastFilter extends PixelFilter
{
    private float brightness = 1.0F;
    private float contrast = 1.0F;

    /**
     * With both factors at 1 the value passes through unchanged. Brightness 2 with contrast 1 turns 0.5
     * into 0.5 + (1.0 - 0.5) = 1.0, and results are not clamped here.
     */
    @Override
    protected float adjust(float value)
    {
        return 0.5F + (value * this.brightness - 0.5F) * this.contrast;
    }

    public void setBrightness(float brightness)
    {
        this.brightness = brightness;
        this.initialized = false;
    }

    public void setContrast(float contrast)
    {
        this.contrast = contrast;
        this.initialized = false;
    }

    @Override
    public String toString()
    {
        return "Colors/Contrast...";
    }
}
