/*
 * Holds the ads block that Gson reads from JSON: a list of section strings and a nested
 * TargetingNwModel, compared and hashed by value. The class has no setters and no explicit
 * constructor, so only Gson's reflection fills the fields, and a missing key leaves its field
 * null.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;

public final class AdsNwModel {

    /**
     * The JSON key sections is read into the field ads. getSections returns this same list object,
     * and toString labels it ads.
     */
    @SerializedName("sections")
    private List<String> ads;

    @SerializedName("targeting")
    private TargetingNwModel targeting;

    public List<String> getSections() {
        return ads;
    }

    public TargetingNwModel getTargeting() {
        return targeting;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdsNwModel)) {
            return false;
        }
        AdsNwModel other = (AdsNwModel) o;
        return Objects.equals(ads, other.ads) && Objects.equals(targeting, other.targeting);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. Both null gives 0, and ads null alone gives exactly targeting's
        // hash, since 0 * 31 adds nothing.
        int result = ads == null ? 0 : ads.hashCode();
        return result * 31 + (targeting == null ? 0 : targeting.hashCode());
    }

    @Override
    public String toString() {
        return "AdsNwModel(ads=" + ads + ", targeting=" + targeting + ")";
    }
}
