// Stand-in for the User Messaging Platform: the parameters of a consent-info update.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private final ConsentDebugSettings debugSettings;

    private ConsentRequestParameters(ConsentDebugSettings debugSettings) {
        this.debugSettings = debugSettings;
    }

    @Override
    public String toString() {
        return "ConsentRequestParameters{debugSettings=" + debugSettings + "}";
    }

    /**
     * Keeps only debug settings; the UMP builder also takes an under-age-of-consent tag.
     */
    public static final class Builder {
        private ConsentDebugSettings debugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(debugSettings);
        }
    }
}
