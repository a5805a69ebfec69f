/*
 * Holds eight lists of strings that Gson reads from the JSON keys puid1 to puid7 and puid13, with
 * value equality, hashing and a readable string. Fields are final and set once, by the constructor
 * or by Gson, and each getter returns its list directly. equals, hashCode and toString visit the
 * fields in the same order, puid1 through puid7 and then puid13.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class TargetingNwModel {

    /**
     * Only these eight keys are read; Gson ignores any other key in the targeting object.
     */
    @SerializedName("puid1")
    private final List<String> _puid1;

    @SerializedName("puid2")
    private final List<String> _puid2;

    @SerializedName("puid3")
    private final List<String> _puid3;

    @SerializedName("puid4")
    private final List<String> _puid4;

    @SerializedName("puid5")
    private final List<String> _puid5;

    @SerializedName("puid6")
    private final List<String> _puid6;

    @SerializedName("puid7")
    private final List<String> _puid7;

    @SerializedName("puid13")
    private final List<String> _puid13;

    /**
     * Each list starts as Kotlin's empty list, so a key missing from the JSON yields an empty list
     * rather than null. An explicit JSON null still sets null, which equals and hashCode handle.
     */
    public TargetingNwModel() {
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    /**
     * Arguments run puid1 to puid7 and then puid13. All eight are List<String>, so a misordered
     * call still compiles.
     */
    public TargetingNwModel(List<String> puid1, List<String> puid2, List<String> puid3, List<String> puid4, List<String> puid5, List<String> puid6, List<String> puid7, List<String> puid13) {
        this._puid1 = puid1;
        this._puid2 = puid2;
        this._puid3 = puid3;
        this._puid4 = puid4;
        this._puid5 = puid5;
        this._puid6 = puid6;
        this._puid7 = puid7;
        this._puid13 = puid13;
    }

    public List<String> getPuid1() {
        return _puid1;
    }

    public List<String> getPuid13() {
        return _puid13;
    }

    public List<String> getPuid2() {
        return _puid2;
    }

    public List<String> getPuid3() {
        return _puid3;
    }

    public List<String> getPuid4() {
        return _puid4;
    }

    public List<String> getPuid5() {
        return _puid5;
    }

    public List<String> getPuid6() {
        return _puid6;
    }

    public List<String> getPuid7() {
        return _puid7;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TargetingNwModel)) {
            return false;
        }
        TargetingNwModel other = (TargetingNwModel) o;
        return Objects.equals(_puid1, other._puid1)
                && Objects.equals(_puid2, other._puid2)
                && Objects.equals(_puid3, other._puid3)
                && Objects.equals(_puid4, other._puid4)
                && Objects.equals(_puid5, other._puid5)
                && Objects.equals(_puid6, other._puid6)
                && Objects.equals(_puid7, other._puid7)
                && Objects.equals(_puid13, other._puid13);
    }

    @Override
    public int hashCode() {
        // Hashes in field order, with null counted as 0. In a default instance each empty list
        // hashes to 1, the running value reaches 917087137 after seven terms, and the eighth step
        // wraps it to -1635069824.
        int result = _puid1 == null ? 0 : _puid1.hashCode();
        result = result * 31 + (_puid2 == null ? 0 : _puid2.hashCode());
        result = result * 31 + (_puid3 == null ? 0 : _puid3.hashCode());
        result = result * 31 + (_puid4 == null ? 0 : _puid4.hashCode());
        result = result * 31 + (_puid5 == null ? 0 : _puid5.hashCode());
        result = result * 31 + (_puid6 == null ? 0 : _puid6.hashCode());
        result = result * 31 + (_puid7 == null ? 0 : _puid7.hashCode());
        return result * 31 + (_puid13 == null ? 0 : _puid13.hashCode());
    }

    @Override
    public String toString() {
        return "TargetingNwModel(puid1=" + _puid1 + ", puid2=" + _puid2 + ", puid3=" + _puid3 + ", puid4=" + _puid4 + ", puid5=" + _puid5
                + ", puid6=" + _puid6 + ", puid7=" + _puid7 + ", puid13=" + _puid13 + ")";
    }
}
