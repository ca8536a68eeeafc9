package com.zennetia.android.sdk.digius.ext.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * This class defines how the instance of DIGIUS SDK is configured.
 * From here you can define the config pass it to the SDK and the result will be available in the provided callback.
 */

@Keep
public final class DigiusConfig implements Parcelable {

    /**
     * Immutable after construction; instances come only from Builder or the parcel creator.
     */
    private final String licenseKey;
    private final boolean showInstruction;

    public final String getLicenseKey() {
        return this.licenseKey;
    }

    public final boolean getShowInstruction() { return this.showInstruction; }

    /**
     * Private, so callers must go through Builder.
     */
    private DigiusConfig(String licenseKey, boolean showInstruction) {
        this.licenseKey = licenseKey;
        this.showInstruction = showInstruction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Keep
    public static final class Builder {
        /**
         * Defaults apply when a setter is never called; setLicenseKey stores whatever it gets,
         * null included.
         */
        private String licenseKey = "";
        private boolean showInstruction = false;

        /**
         * Set License key
         *
         * @param licenseKey - license key string.
         */
        public final Builder setLicenseKey(String licenseKey) {
            this.licenseKey = licenseKey;
            return this;
        }

        /**
         * Show/Hide the instruction page for user
         *
         * @param showInstruction - enable or disable the instruction page.
         */
        public final Builder setShowInstruction(boolean showInstruction) {
            this.showInstruction = showInstruction;
            return this;
        }

        /**
         * To build and pass instance of DigiusConfig class.
         *
         * @return returns instance of DigiusConfig
         */
        public final DigiusConfig build() {
            // Each call makes a new config from the builder's current values, so one builder can
            // produce several configs.
            return  new DigiusConfig(this.licenseKey, this.showInstruction);
        }
    }

    /**
     * The platform finds this by the field name CREATOR, so it must stay public, static and named
     * as is.
     */
    public static final Parcelable.Creator<DigiusConfig> CREATOR = new ConfigCreator();

    /**
     * Parcelable creator for Digius configuration
     */
    public static final class ConfigCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads the string and then the int, the same order writeToParcel writes them; any
            // non-zero int reads back as true.
            return new DigiusConfig(parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new DigiusConfig[size];
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.licenseKey);
        // The boolean is written as an int: 1 for true, 0 for false.
        out.writeInt(this.showInstruction ? 1 : 0);
    }
}
