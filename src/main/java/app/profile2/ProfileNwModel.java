/*
 * Holds one user profile as parsed from JSON by Gson, with each field bound to a JSON key through
 * @SerializedName. Several keys differ from the field names, such as title for fullName and name
 * for id. All twelve fields are nullable and final, and only the constructors assign them. The
 * no-argument constructor yields an all-null instance through the mask constructor. equals,
 * hashCode and toString each cover all twelve fields.
 */
package app.profile2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.data.model.RelationsNwModel;

/**
 * Network model for profile
 */
public final class ProfileNwModel {
    public final Integer getAge() {
        return this.age;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLastName() {
        return this.lastName;
    }

    /**
     * JSON key title fills fullName, separate from firstname and lastname, so a response holding
     * only title leaves the split name fields null.
     */
    @SerializedName(value = "title")
    private final String fullName;
    @SerializedName(value = "middlename")
    private final String middleName;
    @SerializedName(value = "gender")
    private final String gender;
    /**
     * Boxed Integer, so an absent age stays null rather than becoming 0.
     */
    @SerializedName(value = "age")
    private final Integer age;
    /**
     * JSON key name fills id, not any of the person-name fields.
     */
    @SerializedName(value = "name")
    private final String id;
    @SerializedName(value = "uploadFileUrl")
    private final String uploadFileUrl;
    @SerializedName(value = "relations")
    private final RelationsNwModel relations;
    @SerializedName(value = "firstname")
    private final String firstName;
    @SerializedName(value = "lastname")
    private final String lastName;
    @SerializedName(value = "city")
    private final String city;
    @SerializedName(value = "email")
    private final String email;
    @SerializedName(value = "vendor")
    private final String vendor;

    public final String getMiddleName() {
        return this.middleName;
    }

    /**
     * Relations for the specific user
     */
    public final RelationsNwModel getRelations() {
        return this.relations;
    }

    public final String getUploadFileUrl() {
        return this.uploadFileUrl;
    }

    /**
     * Vendor for the specific user
     */
    public final String getVendor() {
        return this.vendor;
    }

    /**
     * Parameter order differs from field declaration order (relations comes first here), so
     * positional callers must follow this signature, not the field list.
     */
    public ProfileNwModel(RelationsNwModel relations, String id, String uploadFileUrl, String fullName, String lastName, String firstName, String middleName, String gender, Integer age, String city, String email, String vendor) {
        this.relations = relations;
        this.id = id;
        this.uploadFileUrl = uploadFileUrl;
        this.fullName = fullName;
        this.lastName = lastName;
        this.firstName = firstName;
        this.middleName = middleName;
        this.gender = gender;
        this.age = age;
        this.city = city;
        this.email = email;
        this.vendor = vendor;
    }

    /**
     * Mask 4095 equals 2^12 − 1, which sets all twelve low bits, so every argument is replaced by
     * null.
     */
    public ProfileNwModel() {
        this((RelationsNwModel)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (Integer)null, (String)null, (String)null, (String)null, 4095, (DefaultConstructorMarker)null);
    }

    /**
     * Bit n, worth 2^n, stands for the n-th parameter counted from zero in signature order. For
     * example, mask 6 = 2 + 4 nulls id and uploadFileUrl and keeps every other argument as passed.
     */
    public  ProfileNwModel(RelationsNwModel relations, String id, String uploadFileUrl, String fullName, String lastName, String firstName, String middleName, String gender, Integer age, String city, String email, String vendor, int mask, DefaultConstructorMarker marker) {
        // Each set bit of the mask replaces the matching argument with its default (null)
        this((mask & 1) != 0 ? null : relations,
                (mask & 2) != 0 ? null : id,
                (mask & 4) != 0 ? null : uploadFileUrl,
                (mask & 8) != 0 ? null : fullName,
                (mask & 16) != 0 ? null : lastName,
                (mask & 32) != 0 ? null : firstName,
                (mask & 64) != 0 ? null : middleName,
                (mask & 128) != 0 ? null : gender,
                (mask & 256) != 0 ? null : age,
                (mask & 512) != 0 ? null : city,
                (mask & 1024) != 0 ? null : email,
                (mask & 2048) != 0 ? null : vendor);
    }

    /**
     * Identity is checked first, so x.equals(x) is true without comparing fields. Otherwise every
     * field is compared with null-tolerant equality, and a non-ProfileNwModel argument gives
     * false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProfileNwModel) {
                ProfileNwModel model = (ProfileNwModel)other;
                if (Intrinsics.areEqual(this.relations, model.relations) && Intrinsics.areEqual(this.id, model.id) && Intrinsics.areEqual(this.uploadFileUrl, model.uploadFileUrl) && Intrinsics.areEqual(this.fullName, model.fullName) && Intrinsics.areEqual(this.lastName, model.lastName) && Intrinsics.areEqual(this.firstName, model.firstName) && Intrinsics.areEqual(this.middleName, model.middleName) && Intrinsics.areEqual(this.gender, model.gender) && Intrinsics.areEqual(this.age, model.age) && Intrinsics.areEqual(this.city, model.city) && Intrinsics.areEqual(this.email, model.email) && Intrinsics.areEqual(this.vendor, model.vendor)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Combines field hashes in constructor order, relations first and vendor last, multiplying by
     * 31 between fields; a null field counts as 0.
     */
    public int hashCode() {
        int vendorHash = 0;
        int relationsHash = (this.relations == null ? 0 : this.relations.hashCode()) * 31;
        String value = this.id;
        int idHash;
        if (value == null) {
            idHash = 0;
        } else {
            idHash = value.hashCode();
        }

        value = this.uploadFileUrl;
        int uploadFileUrlHash;
        if (value == null) {
            uploadFileUrlHash = 0;
        } else {
            uploadFileUrlHash = value.hashCode();
        }

        value = this.fullName;
        int fullNameHash;
        if (value == null) {
            fullNameHash = 0;
        } else {
            fullNameHash = value.hashCode();
        }

        value = this.lastName;
        int lastNameHash;
        if (value == null) {
            lastNameHash = 0;
        } else {
            lastNameHash = value.hashCode();
        }

        value = this.firstName;
        int firstNameHash;
        if (value == null) {
            firstNameHash = 0;
        } else {
            firstNameHash = value.hashCode();
        }

        value = this.middleName;
        int middleNameHash;
        if (value == null) {
            middleNameHash = 0;
        } else {
            middleNameHash = value.hashCode();
        }

        value = this.gender;
        int genderHash;
        if (value == null) {
            genderHash = 0;
        } else {
            genderHash = value.hashCode();
        }

        // An Integer hashes to its own value, so an age of 30 contributes 30.
        int ageHash = this.age == null ? 0 : this.age;
        value = this.city;
        int cityHash;
        if (value == null) {
            cityHash = 0;
        } else {
            cityHash = value.hashCode();
        }

        value = this.email;
        int emailHash;
        if (value == null) {
            emailHash = 0;
        } else {
            emailHash = value.hashCode();
        }

        value = this.vendor;
        if (value == null) {
            vendorHash = 0;
        } else {
            vendorHash = value.hashCode();
        }

        // Overflow wraps silently, which is harmless for a hash. For example, with only id = "a"
        // set (hash 97), the result is 97 × 31^10 reduced modulo 2^32.
        return ((((((((((((relationsHash + idHash) * 31 + uploadFileUrlHash) * 31 + fullNameHash) * 31 + lastNameHash) * 31 + firstNameHash) * 31 + middleNameHash) * 31 + genderHash) * 31 + ageHash) * 31 + cityHash) * 31 + emailHash) * 31 + vendorHash));
    }

    /**
     * Lists fields in constructor order; a null field prints as null.
     */
    public String toString() {
        return "ProfileNwModel(relations=" + this.relations + ", id=" + this.id + ", uploadFileUrl=" + this.uploadFileUrl + ", fullName=" + this.fullName + ", lastName=" + this.lastName + ", firstName=" + this.firstName + ", middleName=" + this.middleName + ", gender=" + this.gender + ", age=" + this.age + ", city=" + this.city + ", email=" + this.email + ", vendor=" + this.vendor + ")";
    }
}
