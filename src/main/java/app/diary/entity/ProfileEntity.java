/*
 * Holds a profile record as an immutable value with twelve fields, none checked for null: ids and
 * names, an upload URL, gender, age, city, email, vendor and an ExtraItemsMenu. Changed versions
 * are built as new instances. The copy method takes every field explicitly, and copy$default
 * accepts a bit mask so unchanged fields are read from an existing profile. A second constructor
 * taking a mask lets extraItemsMenu fall back to null. The equals, hashCode and toString methods
 * each cover all twelve fields.
 */
package app.diary.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEntity {
    /**
     * Boxed, so it can be null, and compared with null-safe equals rather than ==.
     */
    public final Integer age;
    public final String city;
    public final String email;
    /**
     * Optional, and the one field the mask-taking constructor can force to null.
     */
    public final ExtraItemsMenu extraItemsMenu;
    public final String firstName;
    public final String fullName;
    public final String gender;
    public final String id;
    public final String lastName;
    public final String middleName;
    public final String uploadFileUrl;
    public final String vendor;

    /**
     * Assigns all twelve arguments as given, without null checks or copies.
     */
    public ProfileEntity(String id, String fullName, String lastName, String firstName, String middleName,
                         String uploadFileUrl, String gender, Integer age, String city, String email, String vendor,
                         ExtraItemsMenu extraItemsMenu) {
        this.id = id;
        this.fullName = fullName;
        this.lastName = lastName;
        this.firstName = firstName;
        this.middleName = middleName;
        this.uploadFileUrl = uploadFileUrl;
        this.gender = gender;
        this.age = age;
        this.city = city;
        this.email = email;
        this.vendor = vendor;
        this.extraItemsMenu = extraItemsMenu;
    }

    /**
     * Only bit 2048, the twelfth field's bit, is examined here: when set, extraItemsMenu becomes
     * null whatever was passed, and other bits and the marker are ignored. For example, mask 2048
     * with a non-null menu still yields a profile without one.
     */
    public /* synthetic */ ProfileEntity(String id, String fullName, String lastName, String firstName, String middleName, String uploadFileUrl, String gender, Integer age, String city, String email, String vendor, ExtraItemsMenu extraItemsMenu, int mask, DefaultConstructorMarker marker) {
        this(id, fullName, lastName, firstName, middleName, uploadFileUrl, gender, age, city, email, vendor, (mask & 2048) != 0 ? null : extraItemsMenu);
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static /* synthetic */ ProfileEntity copy$default(ProfileEntity profileEntity, String id, String fullName, String lastName, String firstName, String middleName, String uploadFileUrl, String gender, Integer age, String city, String email, String vendor, ExtraItemsMenu extraItemsMenu, int mask, Object unused) {
        // For example, mask 3 (bits 1 and 2) keeps id and fullName from profileEntity and takes
        // the other ten values from the arguments. Mask 4095 returns a copy equal to
        // profileEntity, and mask 0 uses only the arguments. The final Object parameter is never
        // read.
        return profileEntity.copy((mask & 1) != 0 ? profileEntity.id : id, (mask & 2) != 0 ? profileEntity.fullName : fullName,
                (mask & 4) != 0 ? profileEntity.lastName : lastName, (mask & 8) != 0 ? profileEntity.firstName : firstName,
                (mask & 16) != 0 ? profileEntity.middleName : middleName, (mask & 32) != 0 ? profileEntity.uploadFileUrl : uploadFileUrl,
                (mask & 64) != 0 ? profileEntity.gender : gender, (mask & 128) != 0 ? profileEntity.age : age,
                (mask & 256) != 0 ? profileEntity.city : city, (mask & 512) != 0 ? profileEntity.email : email,
                (mask & 1024) != 0 ? profileEntity.vendor : vendor, (mask & 2048) != 0 ? profileEntity.extraItemsMenu : extraItemsMenu);
    }

    /**
     * Returns a new instance on every call, even when every argument matches this profile's
     * fields.
     */
    public final ProfileEntity copy(String id, String fullName, String lastName, String firstName, String middleName,
                                    String uploadFileUrl, String gender, Integer age, String city, String email, String vendor,
                                    ExtraItemsMenu extraItemsMenu) {
        return new ProfileEntity(id, fullName, lastName, firstName, middleName, uploadFileUrl, gender, age, city, email, vendor, extraItemsMenu);
    }

    public final String getId() {
        return this.id;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getUploadFileUrl() {
        return this.uploadFileUrl;
    }

    public final ExtraItemsMenu getExtraItemsMenu() {
        return this.extraItemsMenu;
    }

    /**
     * Checks the twelve fields in constructor-parameter order with null-safe equality and stops at
     * the first difference.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProfileEntity)) {
            return false;
        }
        ProfileEntity profileEntity = (ProfileEntity) object;
        if (!Intrinsics.areEqual(this.id, profileEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, profileEntity.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, profileEntity.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, profileEntity.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.middleName, profileEntity.middleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uploadFileUrl, profileEntity.uploadFileUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, profileEntity.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.age, profileEntity.age)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, profileEntity.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, profileEntity.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vendor, profileEntity.vendor)) {
            return false;
        }
        return Intrinsics.areEqual(this.extraItemsMenu, profileEntity.extraItemsMenu);
    }

    /**
     * Uses the same 31-based fold in the same field order as equals, with null counting as 0. The
     * last field is added without a final multiply, so a profile whose only non-null field is
     * extraItemsMenu hashes to exactly extraItemsMenu.hashCode().
     */
    public int hashCode() {
        String id = this.id;
        int iHashCode = (id == null ? 0 : id.hashCode()) * 31;
        String fullName = this.fullName;
        int iHashCode2 = (iHashCode + (fullName == null ? 0 : fullName.hashCode())) * 31;
        String lastName = this.lastName;
        int iHashCode3 = (iHashCode2 + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String firstName = this.firstName;
        int iHashCode4 = (iHashCode3 + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String middleName = this.middleName;
        int iHashCode5 = (iHashCode4 + (middleName == null ? 0 : middleName.hashCode())) * 31;
        String uploadFileUrl = this.uploadFileUrl;
        int iHashCode6 = (iHashCode5 + (uploadFileUrl == null ? 0 : uploadFileUrl.hashCode())) * 31;
        String gender = this.gender;
        int iHashCode7 = (iHashCode6 + (gender == null ? 0 : gender.hashCode())) * 31;
        Integer age = this.age;
        int iHashCode8 = (iHashCode7 + (age == null ? 0 : age.hashCode())) * 31;
        String city = this.city;
        int iHashCode9 = (iHashCode8 + (city == null ? 0 : city.hashCode())) * 31;
        String email = this.email;
        int iHashCode10 = (iHashCode9 + (email == null ? 0 : email.hashCode())) * 31;
        String vendor = this.vendor;
        int iHashCode11 = (iHashCode10 + (vendor == null ? 0 : vendor.hashCode())) * 31;
        ExtraItemsMenu extraItemsMenu = this.extraItemsMenu;
        return iHashCode11 + (extraItemsMenu != null ? extraItemsMenu.hashCode() : 0);
    }

    /**
     * Prints every field in full, including email, city and age, with null fields shown as "null".
     */
    public String toString() {
        return "ProfileEntity(id=" + this.id + ", fullName=" + this.fullName + ", lastName=" + this.lastName + ", firstName=" + this.firstName + ", middleName=" + this.middleName + ", uploadFileUrl=" + this.uploadFileUrl + ", gender=" + this.gender + ", age=" + this.age + ", city=" + this.city + ", email=" + this.email + ", vendor=" + this.vendor + ", extraItemsMenu=" + this.extraItemsMenu + ")";
    }
}
