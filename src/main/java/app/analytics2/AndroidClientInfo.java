/*
 * Holds a fixed set of twelve device and build values as a concrete subclass of the datatransport
 * AndroidClientInfo, and exposes them through the base type's getters. Instances come only from
 * the nested builder: callers chain its setters and then call build(), which passes every value to
 * the private constructor. The fields are final and hold only Strings and one Integer, so a built
 * object does not change. equals and hashCode cover the same twelve fields, so built objects
 * compare by value and can serve as map keys.
 */
package app.analytics2;

final class AndroidClientInfo extends com.google.android.datatransport.cct.internal.AndroidClientInfo {
    /**
     * This is a boxed Integer rather than an int, so an unset SDK version stays null; equals and
     * hashCode treat null as an ordinary value.
     */
    private final Integer sdkVersion;

    private final String model;

    private final String hardware;

    private final String device;

    private final String product;

    private final String osBuild;

    private final String manufacturer;

    private final String fingerprint;

    private final String locale;

    private final String country;

    private final String mccMnc;

    private final String applicationBuild;

    /**
     * Only the nested builder calls this. It stores each argument as given, with no null checks,
     * so any field may be null in a built object.
     */
    private AndroidClientInfo(
            Integer sdkVersion,
            String model,
            String hardware,
            String device,
            String product,
            String osBuild,
            String manufacturer,
            String fingerprint,
            String locale,
            String country,
            String mccMnc,
            String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public Integer getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public String getHardware() {
        return hardware;
    }

    @Override
    public String getDevice() {
        return device;
    }

    @Override
    public String getProduct() {
        return product;
    }

    @Override
    public String getOsBuild() {
        return osBuild;
    }

    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getFingerprint() {
        return fingerprint;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getMccMnc() {
        return mccMnc;
    }

    @Override
    public String getApplicationBuild() {
        return applicationBuild;
    }

    /**
     * Prints all twelve fields in declaration order, each as name=value; a null field prints as
     * the word null.
     */
    @Override
    public String toString() {
        return "AndroidClientInfo{"
                + "sdkVersion="
                + sdkVersion
                + ", "
                + "model="
                + model
                + ", "
                + "hardware="
                + hardware
                + ", "
                + "device="
                + device
                + ", "
                + "product="
                + product
                + ", "
                + "osBuild="
                + osBuild
                + ", "
                + "manufacturer="
                + manufacturer
                + ", "
                + "fingerprint="
                + fingerprint
                + ", "
                + "locale="
                + locale
                + ", "
                + "country="
                + country
                + ", "
                + "mccMnc="
                + mccMnc
                + ", "
                + "applicationBuild="
                + applicationBuild
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check is against the base type, not this class, and the other side is read through
        // its getters. An instance of any other subclass with the same twelve values therefore
        // compares equal.
        if (o instanceof com.google.android.datatransport.cct.internal.AndroidClientInfo) {
            com.google.android.datatransport.cct.internal.AndroidClientInfo that = (com.google.android.datatransport.cct.internal.AndroidClientInfo) o;
            // A field matches when both sides are null, or when this side's equals accepts the
            // other's value. The && chain stops at the first field that differs.
            return (this.sdkVersion == null
                            ? that.getSdkVersion() == null
                            : this.sdkVersion.equals(that.getSdkVersion()))
                    && (this.model == null ? that.getModel() == null : this.model.equals(that.getModel()))
                    && (this.hardware == null
                            ? that.getHardware() == null
                            : this.hardware.equals(that.getHardware()))
                    && (this.device == null
                            ? that.getDevice() == null
                            : this.device.equals(that.getDevice()))
                    && (this.product == null
                            ? that.getProduct() == null
                            : this.product.equals(that.getProduct()))
                    && (this.osBuild == null
                            ? that.getOsBuild() == null
                            : this.osBuild.equals(that.getOsBuild()))
                    && (this.manufacturer == null
                            ? that.getManufacturer() == null
                            : this.manufacturer.equals(that.getManufacturer()))
                    && (this.fingerprint == null
                            ? that.getFingerprint() == null
                            : this.fingerprint.equals(that.getFingerprint()))
                    && (this.locale == null
                            ? that.getLocale() == null
                            : this.locale.equals(that.getLocale()))
                    && (this.country == null
                            ? that.getCountry() == null
                            : this.country.equals(that.getCountry()))
                    && (this.mccMnc == null
                            ? that.getMccMnc() == null
                            : this.mccMnc.equals(that.getMccMnc()))
                    && (this.applicationBuild == null
                            ? that.getApplicationBuild() == null
                            : this.applicationBuild.equals(that.getApplicationBuild()));
        }
        // Also reached for null, since instanceof is false for null.
        return false;
    }

    /**
     * Folds the fields in the same order and the same set as equals, so objects that compare equal
     * get the same hash. A null field adds 0, and int overflow in the multiplications just wraps.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Example: with sdkVersion 28, whose hash is 28, h goes from 1 to 1000003 and then to
        // 1000003 ^ 28 = 1000031, since 28 shares no set bits with 1000003.
        h ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : model.hashCode();
        h *= 1000003;
        h ^= (hardware == null) ? 0 : hardware.hashCode();
        h *= 1000003;
        h ^= (device == null) ? 0 : device.hashCode();
        h *= 1000003;
        h ^= (product == null) ? 0 : product.hashCode();
        h *= 1000003;
        h ^= (osBuild == null) ? 0 : osBuild.hashCode();
        h *= 1000003;
        h ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
        h *= 1000003;
        h ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
        h *= 1000003;
        h ^= (locale == null) ? 0 : locale.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
        h *= 1000003;
        h ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
        return h;
    }

    /**
     * Mutable collector for the twelve values. Every field starts null and stays null in the built
     * object unless its setter was called.
     */
    static final class AndroidClientInfoBuilder extends com.google.android.datatransport.cct.internal.AndroidClientInfo.Builder {
        private Integer sdkVersion;
        private String model;
        private String hardware;
        private String device;
        private String product;
        private String osBuild;
        private String manufacturer;
        private String fingerprint;
        private String locale;
        private String country;
        private String mccMnc;
        private String applicationBuild;

        /**
         * Each setter stores its value and returns this, so calls can be chained; calling a setter
         * again replaces the earlier value.
         */
        @Override
        public com.google.android.datatransport.cct.internal.AndroidClientInfo.Builder setSdkVersion(Integer sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.AndroidClientInfo.Builder setModel(String model) {
            this.model = model;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.AndroidClientInfo.Builder setHardware(String hardware) {
            this.hardware = hardware;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.AndroidClientInfo.Builder setDevice(String device) {
            this.device = device;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.AndroidClientInfo.Builder setProduct(String product) {
            this.product = product;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.AndroidClientInfo.Builder setOsBuild(String osBuild) {
            this.osBuild = osBuild;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.AndroidClientInfo.Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.AndroidClientInfo.Builder setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.AndroidClientInfo.Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.AndroidClientInfo.Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.AndroidClientInfo.Builder setMccMnc(String mccMnc) {
            this.mccMnc = mccMnc;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.AndroidClientInfo.Builder setApplicationBuild(String applicationBuild) {
            this.applicationBuild = applicationBuild;
            return this;
        }

        /**
         * Each call makes a new instance from the values held at that moment, so the builder can
         * be reused. Arguments must follow the constructor's parameter order; eleven of them are
         * Strings, so a swapped pair would still compile.
         */
        @Override
        public com.google.android.datatransport.cct.internal.AndroidClientInfo build() {
            return new AndroidClientInfo(
                    sdkVersion,
                    model,
                    hardware,
                    device,
                    product,
                    osBuild,
                    manufacturer,
                    fingerprint,
                    locale,
                    country,
                    mccMnc,
                    applicationBuild);
        }
    }
}
