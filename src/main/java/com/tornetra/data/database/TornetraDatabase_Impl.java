/*
 * Implements the app's Room database of 14 tables at schema version 1. createOpenHelper wires a
 * RoomOpenHelper delegate that creates or drops the tables and forwards create, open and
 * destructive-migration events to registered callbacks. On open it also stores the database and
 * starts the invalidation tracker, which watches the same 14 tables. clearAllTables empties every
 * table in one transaction and then compacts the file. Each DAO getter builds its implementation
 * once, on first use, under the database's lock, and returns that same instance afterwards.
 */
package com.tornetra.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.database.AdDao;
import app.database.AdDaoImpl;
import app.database.AnnouncementDao;
import app.database.AnnouncementDaoImpl;
import app.database.ClearableDao;
import app.database.DiaryDao;
import app.database.DiaryDaoImpl;
import app.database.FinalGradesDao;
import app.database.FinalGradesDaoImpl;
import app.database.LessonDao;
import app.database.LessonDaoImpl;
import app.database.LessonMarkDaoImpl;
import app.database.MessageDao;
import app.database.MessageDaoImpl;
import app.database.ScheduleDao;
import app.database.ScheduleDao2;
import app.database.ScheduleDao2Impl;
import app.database.StudentDao;
import app.database.StudentDaoImpl;
import app.database.SubgroupDao;
import app.database.SubgroupDaoImpl;
import app.database.TargetingDao;
import app.database.TargetingDaoImpl;
import app.database.UpdatesDao;
import app.database.UpdatesDaoImpl;
import app.database.UserDaoImpl;
import app.database.UserGroupDao;
import app.database.UserGroupDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room implementation of TornetraDatabase, in the shape Room 2.3.0 generates: the schema, its open
 * helper and invalidation tracker, and one lazily built DAO per getter. Room.databaseBuilder finds it
 * by name, so it stays in this package under this name with a public no-argument constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TornetraDatabase_Impl extends TornetraDatabase {
  // Each DAO field is volatile, so that a DAO built inside the synchronized block of its getter is
  // seen fully constructed by threads that read the field without the lock.
  private volatile ScheduleDao _scheduleDao;

  private volatile LessonDao _lessonDao;

  private volatile ScheduleDao2 _scheduleDao2;

  private volatile MessageDao _messageDao;

  private volatile ClearableDao _clearableDao;

  private volatile UserGroupDao _userGroupDao;

  private volatile SubgroupDao _subgroupDao;

  private volatile StudentDao _studentDao;

  private volatile AnnouncementDao _announcementDao;

  private volatile DiaryDao _diaryDao;

  private volatile UpdatesDao _updatesDao;

  private volatile FinalGradesDao _finalGradesDao;

  private volatile AdDao _adDao;

  private volatile TargetingDao _targetingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version. RoomOpenHelper uses it, together with the identity
    // hash passed below, to decide whether an existing file needs migration or fails validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This table, lessonMarks, schedule and periods use composite primary keys. A row is
        // therefore identified by day, name or period together with the student, not by either
        // part alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diary` (`dayDate` TEXT NOT NULL, `studentId` TEXT NOT NULL, `dayName` TEXT, `alert` TEXT, `holidayName` TEXT, `diaryLessons` TEXT, PRIMARY KEY(`dayDate`, `studentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessonMarks` (`studentId` TEXT NOT NULL, `name` TEXT NOT NULL, `periodDays` TEXT NOT NULL, `average` TEXT, `averageConvert` INTEGER, `marks` TEXT, PRIMARY KEY(`studentId`, `name`, `periodDays`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `finalGrades` (`studentId` TEXT NOT NULL, `subjects` TEXT, PRIMARY KEY(`studentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `announcement` (`announcementId` TEXT NOT NULL, `subject` TEXT, `text` TEXT, `shortText` TEXT, `dateTo` INTEGER, `dateFrom` INTEGER, `usersTo` TEXT, `isRead` INTEGER NOT NULL, `hasFilesOrResources` INTEGER NOT NULL, `filesAndResources` TEXT, `user_id` TEXT, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `search` TEXT, `info` TEXT, PRIMARY KEY(`announcementId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`messageId` TEXT NOT NULL, `subject` TEXT, `text` TEXT, `shortText` TEXT, `date` INTEGER, `usersTo` TEXT, `isRead` INTEGER NOT NULL, `hasFilesOrResources` INTEGER NOT NULL, `messageFolderType` TEXT NOT NULL, `filesAndResources` TEXT, `user_id` TEXT, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `search` TEXT, `info` TEXT, PRIMARY KEY(`messageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `search` TEXT, `info` TEXT, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_group` (`id_group` TEXT NOT NULL, `key` TEXT, `users` TEXT, `subgroups` TEXT, PRIMARY KEY(`id_group`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_subgroup` (`id_subgroup` TEXT NOT NULL, `nameGroup` TEXT, `users` TEXT, PRIMARY KEY(`id_subgroup`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ad` (`adType` TEXT NOT NULL, PRIMARY KEY(`adType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule` (`dayDate` TEXT NOT NULL, `studentId` TEXT NOT NULL, `dayName` TEXT, `lessons` TEXT, `extraLessons` TEXT, PRIMARY KEY(`dayDate`, `studentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `periods` (`name` TEXT NOT NULL, `studentId` TEXT NOT NULL, `fullName` TEXT, `start` INTEGER, `end` INTEGER, `weeks` TEXT, PRIMARY KEY(`name`, `studentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `students` (`id` TEXT NOT NULL, `fullName` TEXT, `lastName` TEXT, `firstName` TEXT, `studentClass` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `updates` (`studentId` TEXT NOT NULL, `latest` TEXT NOT NULL, `old` TEXT NOT NULL, PRIMARY KEY(`studentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `targeting` (`rowId` INTEGER NOT NULL, `puid1` TEXT, `puid2` TEXT, `puid3` TEXT, `puid4` TEXT, `puid5` TEXT, `puid6` TEXT, `puid7` TEXT, `puid13` TEXT, PRIMARY KEY(`rowId`))");
        // room_master_table stores the schema's identity hash. RoomOpenHelper compares it with the
        // hash arguments below when an existing database opens, so a schema change must update all
        // of these strings together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c09ef719b38ce2d5990e46d9cb8b10c')");
      }

      // Runs when Room falls back to destructive migration, after which createAllTables builds the
      // tables again. room_master_table is not dropped here, since createAllTables rewrites its
      // row with INSERT OR REPLACE.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `diary`");
        _db.execSQL("DROP TABLE IF EXISTS `lessonMarks`");
        _db.execSQL("DROP TABLE IF EXISTS `finalGrades`");
        _db.execSQL("DROP TABLE IF EXISTS `announcement`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `user_group`");
        _db.execSQL("DROP TABLE IF EXISTS `user_subgroup`");
        _db.execSQL("DROP TABLE IF EXISTS `ad`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule`");
        _db.execSQL("DROP TABLE IF EXISTS `periods`");
        _db.execSQL("DROP TABLE IF EXISTS `students`");
        _db.execSQL("DROP TABLE IF EXISTS `updates`");
        _db.execSQL("DROP TABLE IF EXISTS `targeting`");
        // mCallbacks may be null when no callbacks were registered, hence the check. Callbacks run
        // in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Runs only when the file is first created, after createAllTables has built the
            // schema.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker initialised before user callbacks run, so a
        // callback already sees an open database whose tables are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "6c09ef719b38ce2d5990e46d9cb8b10c", "6c09ef719b38ce2d5990e46d9cb8b10c");
    // The file name comes from the builder configuration; Room's in-memory databases have a null
    // name here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory from the configuration opens the actual SQLite file, and the open
    // callback above runs on its create, upgrade and open events.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty. The table list must name
    // every table that createAllTables makes, or observers of the missing table get no change
    // notices.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "diary","lessonMarks","finalGrades","announcement","message","user","user_group","user_subgroup","ad","schedule","periods","students","updates","targeting");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because all deletes and the VACUUM run synchronously.
    super.assertNotMainThread();
    // getWritableDatabase may open the file first, which runs the open callback.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so the tables are emptied together or, on failure, not
      // at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `diary`");
      _db.execSQL("DELETE FROM `lessonMarks`");
      _db.execSQL("DELETE FROM `finalGrades`");
      _db.execSQL("DELETE FROM `announcement`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `user_group`");
      _db.execSQL("DELETE FROM `user_subgroup`");
      _db.execSQL("DELETE FROM `ad`");
      _db.execSQL("DELETE FROM `schedule`");
      _db.execSQL("DELETE FROM `periods`");
      _db.execSQL("DELETE FROM `students`");
      _db.execSQL("DELETE FROM `updates`");
      _db.execSQL("DELETE FROM `targeting`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a failed delete. The checkpoint copies the write-ahead log into the
      // main file, and VACUUM then rebuilds the file to return freed pages. SQLite refuses VACUUM
      // inside a transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ScheduleDao getSchedulesDao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the second
    // null check inside the lock stops two threads from each building a DAO. All the getters below
    // follow the same pattern.
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new LessonMarkDaoImpl(this);
        }
        return _scheduleDao;
      }
    }
  }

  @Override
  public LessonDao getMarksDao() {
    if (_lessonDao != null) {
      return _lessonDao;
    } else {
      synchronized(this) {
        if(_lessonDao == null) {
          _lessonDao = new LessonDaoImpl(this);
        }
        return _lessonDao;
      }
    }
  }

  @Override
  public ScheduleDao2 getLessonsDao() {
    if (_scheduleDao2 != null) {
      return _scheduleDao2;
    } else {
      synchronized(this) {
        if(_scheduleDao2 == null) {
          _scheduleDao2 = new ScheduleDao2Impl(this);
        }
        return _scheduleDao2;
      }
    }
  }

  @Override
  public MessageDao getHomeworkDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public ClearableDao getAssessmentsDao() {
    if (_clearableDao != null) {
      return _clearableDao;
    } else {
      synchronized(this) {
        if(_clearableDao == null) {
          // Callers see only the ClearableDao interface through this getter.
          _clearableDao = new UserDaoImpl(this);
        }
        return _clearableDao;
      }
    }
  }

  @Override
  public UserGroupDao getStudentsDao() {
    if (_userGroupDao != null) {
      return _userGroupDao;
    } else {
      synchronized(this) {
        if(_userGroupDao == null) {
          _userGroupDao = new UserGroupDaoImpl(this);
        }
        return _userGroupDao;
      }
    }
  }

  @Override
  public SubgroupDao getDiaryDao() {
    if (_subgroupDao != null) {
      return _subgroupDao;
    } else {
      synchronized(this) {
        if(_subgroupDao == null) {
          _subgroupDao = new SubgroupDaoImpl(this);
        }
        return _subgroupDao;
      }
    }
  }

  @Override
  public StudentDao getSettingsDao() {
    if (_studentDao != null) {
      return _studentDao;
    } else {
      synchronized(this) {
        if(_studentDao == null) {
          _studentDao = new StudentDaoImpl(this);
        }
        return _studentDao;
      }
    }
  }

  @Override
  public AnnouncementDao getHolidaysDao() {
    if (_announcementDao != null) {
      return _announcementDao;
    } else {
      synchronized(this) {
        if(_announcementDao == null) {
          _announcementDao = new AnnouncementDaoImpl(this);
        }
        return _announcementDao;
      }
    }
  }

  @Override
  public DiaryDao getFilesDao() {
    if (_diaryDao != null) {
      return _diaryDao;
    } else {
      synchronized(this) {
        if(_diaryDao == null) {
          _diaryDao = new DiaryDaoImpl(this);
        }
        return _diaryDao;
      }
    }
  }

  @Override
  public UpdatesDao getSubjectsDao() {
    if (_updatesDao != null) {
      return _updatesDao;
    } else {
      synchronized(this) {
        if(_updatesDao == null) {
          _updatesDao = new UpdatesDaoImpl(this);
        }
        return _updatesDao;
      }
    }
  }

  @Override
  public FinalGradesDao getResourcesDao() {
    if (_finalGradesDao != null) {
      return _finalGradesDao;
    } else {
      synchronized(this) {
        if(_finalGradesDao == null) {
          _finalGradesDao = new FinalGradesDaoImpl(this);
        }
        return _finalGradesDao;
      }
    }
  }

  @Override
  public AdDao getCalendarDao() {
    if (_adDao != null) {
      return _adDao;
    } else {
      synchronized(this) {
        if(_adDao == null) {
          _adDao = new AdDaoImpl(this);
        }
        return _adDao;
      }
    }
  }

  @Override
  public TargetingDao getTeachersDao() {
    if (_targetingDao != null) {
      return _targetingDao;
    } else {
      synchronized(this) {
        if(_targetingDao == null) {
          // Like every DAO here, it is built with this database instance as its only argument.
          _targetingDao = new TargetingDaoImpl(this);
        }
        return _targetingDao;
      }
    }
  }
}
