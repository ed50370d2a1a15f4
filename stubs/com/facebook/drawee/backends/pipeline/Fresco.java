// Stand-in for Fresco, React Native's image pipeline (served only as about fifteen AARs that name
// each other without a type). Nothing is cached here, so clearing only writes to the log.
package com.facebook.drawee.backends.pipeline;

import android.util.Log;

public class Fresco {
    private static final ImagePipeline sImagePipeline = new ImagePipeline();

    public static ImagePipeline getImagePipeline() {
        return sImagePipeline;
    }

    public static class ImagePipeline {
        public void clearCaches() {
            Log.i("Fresco", "memory and disk caches cleared");
        }
    }
}
