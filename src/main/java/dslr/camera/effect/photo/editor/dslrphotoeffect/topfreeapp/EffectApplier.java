/*
 * Maps each FilterType to one ImageFilters call on a single bitmap fixed at construction.
 * DecodeHostActivity builds it once per picture, and ApplyEffectTask calls applyEffect on a worker
 * thread, passing the returned bitmap to EffectView. Every call starts from the same stored
 * bitmap, so picking a new effect replaces the shown one rather than adding to it.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.graphics.Bitmap;

import com.lib.filters.ImageFilters;
import com.telvivo.mixer.FilterType;

/**
 * Computes the effects of the effect screen on its picture, each through the ImageFilters method
 * (and arguments) that the filter popup's ApplyFilterTask runs for the same name; DXeffectN is
 * FDeffectN there, applyFilter(34 + N).
 */
class EffectApplier {
    /**
     * The sampled picture that DecodeHostActivity loaded. It is set once and read by every case.
     */
    private final Bitmap source;

    EffectApplier(Bitmap source) {
        this.source = source;
    }

    /**
     * Returns a new bitmap; the picture itself is never changed, so effects do not stack. The
     * option string (ApplyEffectTask passes "0") is read by no effect.
     */
    Bitmap applyEffect(FilterType type, String option) {
        // b is the same object as source, not a copy.
        Bitmap b = source;
        // A null type throws NullPointerException here, before any case runs.
        switch (type) {
            // Original returns a mutable ARGB_8888 copy, so even "no effect" hands the caller a
            // bitmap distinct from source.
            case Original: return b.copy(Bitmap.Config.ARGB_8888, true);
            case Sepia: return ImageFilters.applySepia(b);
            // Each numeric argument is fixed per effect and depends neither on the picture nor on
            // option.
            case Saturate: return ImageFilters.applySaturation(b, -70);
            case Contrast: return ImageFilters.applyContrast(b, 70);
            case Sharpen: return ImageFilters.applySharpen(b);
            case Blur: return ImageFilters.applyBlur(b, 5);
            case Gama: return ImageFilters.applyGamma(b, 15);
            case Posterize: return ImageFilters.applyPosterize(b, 8);
            case Invert: return ImageFilters.applyInvert(b);
            case Alpha: return ImageFilters.applyAlpha(b, 10);
            case Brighten: return ImageFilters.applyBrighten(b, 30);
            case BoostRed: return ImageFilters.applyBoostRed(b);
            case Adjust: return ImageFilters.applyAdjust(b);
            // Slumber, Perpeta and Greenish share applyColorAdjust and differ only in their three
            // fixed arguments; for example, Perpeta passes 28, 22 and -16.
            case Slumber: return ImageFilters.applyColorAdjust(b, 0, 0, -30);
            case Perpeta: return ImageFilters.applyColorAdjust(b, 28, 22, -16);
            case Greenish: return ImageFilters.applyColorAdjust(b, -14, 24, -15);
            case Expose: return ImageFilters.applyExposure(b, 10);
            case Lomo: return ImageFilters.applyLomo(b);
            case EarlyBird: return ImageFilters.applyEarlyBird(b);
            case EarlyBird2: return ImageFilters.applyEarlyBird2(b);
            case Anna1: return ImageFilters.applyAnna1(b);
            case Anna2: return ImageFilters.applyAnna2(b);
            case Sepia2: return ImageFilters.applySepia2(b);
            case Bluegreen: return ImageFilters.applyBluegreen(b);
            case Pop1: return ImageFilters.applyPop1(b);
            case Pop2: return ImageFilters.applyPop2(b);
            case RedScale: return ImageFilters.applyRedScale(b);
            case Gray: return ImageFilters.applyGray(b);
            case Toster: return ImageFilters.applyToster(b);
            // The DXeffect cases run in order with numbers offset by 34: DXeffect1 maps to
            // applyFilter35, DXeffect20 to applyFilter54, and DXeffect39 to applyFilter73.
            case DXeffect1: return ImageFilters.applyFilter35(b);
            case DXeffect2: return ImageFilters.applyFilter36(b);
            case DXeffect3: return ImageFilters.applyFilter37(b);
            case DXeffect4: return ImageFilters.applyFilter38(b);
            case DXeffect5: return ImageFilters.applyFilter39(b);
            case DXeffect6: return ImageFilters.applyFilter40(b);
            case DXeffect7: return ImageFilters.applyFilter41(b);
            case DXeffect8: return ImageFilters.applyFilter42(b);
            case DXeffect9: return ImageFilters.applyFilter43(b);
            case DXeffect10: return ImageFilters.applyFilter44(b);
            case DXeffect11: return ImageFilters.applyFilter45(b);
            case DXeffect12: return ImageFilters.applyFilter46(b);
            case DXeffect13: return ImageFilters.applyFilter47(b);
            case DXeffect14: return ImageFilters.applyFilter48(b);
            case DXeffect15: return ImageFilters.applyFilter49(b);
            case DXeffect16: return ImageFilters.applyFilter50(b);
            case DXeffect17: return ImageFilters.applyFilter51(b);
            case DXeffect18: return ImageFilters.applyFilter52(b);
            case DXeffect19: return ImageFilters.applyFilter53(b);
            case DXeffect20: return ImageFilters.applyFilter54(b);
            case DXeffect21: return ImageFilters.applyFilter55(b);
            case DXeffect22: return ImageFilters.applyFilter56(b);
            case DXeffect23: return ImageFilters.applyFilter57(b);
            case DXeffect24: return ImageFilters.applyFilter58(b);
            case DXeffect25: return ImageFilters.applyFilter59(b);
            case DXeffect26: return ImageFilters.applyFilter60(b);
            case DXeffect27: return ImageFilters.applyFilter61(b);
            case DXeffect28: return ImageFilters.applyFilter62(b);
            case DXeffect29: return ImageFilters.applyFilter63(b);
            case DXeffect30: return ImageFilters.applyFilter64(b);
            case DXeffect31: return ImageFilters.applyFilter65(b);
            case DXeffect32: return ImageFilters.applyFilter66(b);
            case DXeffect33: return ImageFilters.applyFilter67(b);
            case DXeffect34: return ImageFilters.applyFilter68(b);
            case DXeffect35: return ImageFilters.applyFilter69(b);
            case DXeffect36: return ImageFilters.applyFilter70(b);
            case DXeffect37: return ImageFilters.applyFilter71(b);
            case DXeffect38: return ImageFilters.applyFilter72(b);
            // DXeffect39 falls through into default. Any FilterType constant not named above also
            // gets applyFilter73 instead of an error.
            case DXeffect39:
            default: return ImageFilters.applyFilter73(b);
        }
    }
}
