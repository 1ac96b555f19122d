// Stands in for ML Kit's model download conditions; the stand-in has no conditions to set.
package com.google.mlkit.common.model;

public class DownloadConditions {

    private DownloadConditions() {
    }

    public static class Builder {

        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
