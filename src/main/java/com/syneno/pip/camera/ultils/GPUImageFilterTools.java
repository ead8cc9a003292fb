/*
 * Creates a GPUImage filter from a FilterType with a fixed starting strength. FilterAdjuster wraps
 * a filter so a 0 to 100 slider can set its strength. The adjuster picks the setter by the
 * filter's class at each call, not by the FilterType.
 */
package com.syneno.pip.camera.ultils;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

/**
 * Makes the GPUImage filter of each FilterType, and adjusts it by a percentage.
 */
public class GPUImageFilterTools {

    public enum FilterType {
        CONTRAST, BRIGHTNESS, SATURATION, SEPIA, GRAYSCALE
    }

    public interface OnGpuImageFilterChosenListener {
        void onGpuImageFilterChosenListener(GPUImageFilter filter);
    }

    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        // The starting values equal a slider at 100 for contrast and saturation (2.0) and a slider
        // at 75 for brightness (0.5).
        switch (type) {
            case CONTRAST:
                return new GPUImageContrastFilter(2.0f);
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0.5f);
            case SATURATION:
                return new GPUImageSaturationFilter(2.0f);
            case SEPIA:
                return new GPUImageSepiaFilter();
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            default:
                throw new IllegalStateException("No filter of type " + type);
        }
    }

    /**
     * Maps a percentage from 0 to 100 onto the filter's own range; a filter with nothing to
     * adjust (grayscale) is left as it is.
     */
    public static class FilterAdjuster {
        /**
         * Held by reference, so adjust changes the very filter that was passed in.
         */
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        public void adjust(int percentage) {
            // Sepia is built on the colour matrix filter, so it falls into the last branch and has
            // its intensity scaled.
            if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageColorMatrixFilter) {
                ((GPUImageColorMatrixFilter) filter).setIntensity(range(percentage, 0.0f, 2.0f));
            }
        }

        private static float range(int percentage, float start, float end) {
            // A linear map with no clamping. For brightness, 50 gives 2 × 50 / 100 − 1 = 0, 0
            // gives −1, and 150 would give 2.
            return (end - start) * percentage / 100.0f + start;
        }
    }
}
