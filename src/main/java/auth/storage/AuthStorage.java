/*
 * Keeps the auth, persisted-auth and profile entities in SharedPreferences through three
 * PreferenceProperty delegates. There is one delegate per entity class, and all three share the
 * same SharedPreferences and Gson. Each getter and setter passes its delegate this object and the
 * matching entry of properties, so every accessor's index must match its delegate.
 */
package auth.storage;

import android.content.SharedPreferences;

import app.diary.entity.AuthEntity;
import app.diary.entity.AuthPersistEntity;
import app.diary.entity.ProfileEntity;
import app.session.PreferenceProperty;

import com.google.gson.Gson;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class AuthStorage {
    public final PreferenceProperty authEntityPref;
    public final PreferenceProperty authPersistEntityPref;
    public final PreferenceProperty profileEntityPref;
    /**
     * Property references passed to the delegates, in a fixed order: index 0 is authPersistEntity,
     * 1 is authEntity and 2 is profileEntity. Every getter and setter below depends on this order.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AuthStorage.class, "authPersistEntity", "getAuthPersistEntity()Lcom/tornetra/domain/entity/AuthPersistEntity;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AuthStorage.class, "authEntity", "getAuthEntity()Lcom/tornetra/domain/entity/AuthEntity;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AuthStorage.class, "profileEntity", "getProfileEntity()Lcom/tornetra/domain/entity/ProfileEntity;", 0))};

    /**
     * Both arguments are checked first, and a null one fails at once with an exception naming the
     * parameter.
     */
    public AuthStorage(SharedPreferences sharedPreferences, Gson gson) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.authPersistEntityPref = new PreferenceProperty(AuthPersistEntity.class, gson, sharedPreferences);
        this.authEntityPref = new PreferenceProperty(AuthEntity.class, gson, sharedPreferences);
        this.profileEntityPref = new PreferenceProperty(ProfileEntity.class, gson, sharedPreferences);
    }

    public final AuthEntity getAuthEntity() {
        return (AuthEntity) this.authEntityPref.getValue(this, properties[1]);
    }

    public final AuthPersistEntity getAuthPersistEntity() {
        return (AuthPersistEntity) this.authPersistEntityPref.getValue(this, properties[0]);
    }

    public final ProfileEntity getProfileEntity() {
        return (ProfileEntity) this.profileEntityPref.getValue(this, properties[2]);
    }

    /**
     * Sets the auth and profile entries to null but never calls setAuthPersistEntity, so the
     * persisted-auth entity outlives this call.
     */
    public final void clear() {
        setAuthEntity(null);
        setProfileEntity(null);
    }

    public final void setAuthEntity(AuthEntity authEntity) {
        this.authEntityPref.setValue(this, properties[1], authEntity);
    }

    public final void setAuthPersistEntity(AuthPersistEntity authPersistEntity) {
        this.authPersistEntityPref.setValue(this, properties[0], authPersistEntity);
    }

    public final void setProfileEntity(ProfileEntity profileEntity) {
        this.profileEntityPref.setValue(this, properties[2], profileEntity);
    }

    /**
     * Reads through getAuthEntity, so it reports exactly what that getter would return at this
     * moment.
     */
    public final boolean hasAuthEntity() {
        return getAuthEntity() != null;
    }
}
