package com.telvivo.maker;

public class ContrastFilter extends PixelFilter
{
    private float contrast = 1.0F;
    private float gain = 1.0F;

    /**
     * With both factors at 1 the value passes through unchanged. Contrast 2 with gain 1 turns 0.5
     * into 0.5 + (1.0 - 0.5) = 1.0, and results are not clamped here.
     */
    @Override
    protected float adjust(float value)
    {
        return 0.5F + (value * this.contrast - 0.5F) * this.gain;
    }

    public void setContrast(float contrast)
    {
        this.contrast = contrast;
        this.dirty = false;
    }

    public void setGain(float gain)
    {
        this.gain = gain;
        this.dirty = false;
    }

    @Override
    public String toString()
    {
        return "Colors/Contrast...";
    }
}
