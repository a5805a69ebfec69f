package app.di;

import android.content.Context;

import androidx.room.Room;

import com.tornetra.data.database.TornetraDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the app's Room database; Room finds the hand-written TornetraDatabase_Impl by name.
 */
public final class DatabaseModule {

    public static final String DATABASE_NAME = "tornetra_database";

    /**
     * Hold one instance app-wide: Room keeps one open helper and one invalidation tracker per database object.
     */
    public final TornetraDatabase provideDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call builds a separate database object, so callers must keep and reuse the result
        // instead of calling this again.
        TornetraDatabase database = Room.databaseBuilder(context, TornetraDatabase.class, DATABASE_NAME).build();
        Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(con…ABASE_NAME)\n            .build()");
        return database;
    }
}
