/*
 * Defines the app's local SQLite store through Room. createOpenHelper wraps a delegate that
 * creates, drops, opens and validates thirteen tables, then passes it to the open-helper factory
 * from the configuration. Each open turns on foreign keys and starts the invalidation tracker
 * before any callback runs. Validation compares each expected table shape with what is on disk and
 * stops at the first difference. clearAllTables empties every table in one transaction and
 * compacts the file, and each DAO getter lazily builds one DAO bound to this database.
 */
package md.medici.medici.data.room;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database backed by thirteen tables at schema version 20. Table creation, schema validation,
 * the observed-table list and the bulk delete in clearAllTables() each list the same tables, so adding or
 * renaming a table means changing all four places.
 */
public final class MediciDatabase_Impl extends MediciDatabase {
  /**
   * Each DAO field starts null and is filled at most once by its getter further down. Because the
   * field is volatile, the unsynchronized null check in a getter sees an instance that another
   * thread published inside the synchronized block.
   */
  private volatile EarningDao earningDao;

  private volatile DashboardDao dashboardDao;

  private volatile ContactsDao contactsDao;

  private volatile DocumentFileDao documentFilesDao;

  private volatile ChatDao chatsDao;

  private volatile ChatMessageDao chatMessagesDao;

  private volatile ChatParticipantsDao chatParticipantsDao;

  private volatile InboxDao inboxDao;

  private volatile NotificationDao notificationsDao;

  private volatile ProviderNetworkDao providerNetworkDao;

  private volatile ConsultationDao consultationsDao;

  private volatile ConsultationNoteDao consultationNotesDao;

  /**
   * This field is declared as EmptyDao, but emptyDao() fills it with a ScheduledMessageDao_Impl
   * instance. The field name and the getter name differ, so search for both when tracing this DAO.
   */
  private volatile EmptyDao scheduledMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 20 passed to the delegate is the schema version this class builds. The first of the two
    // strings after the delegate is the same text that createAllTables inserts into
    // room_master_table, so the two must always be changed together.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so a table already in the file is left untouched
        // rather than causing a failure, and an outdated shape is only caught later by
        // onValidateSchema. Dashboard's only primary key column is month, so it holds one row per
        // month: a second row for the same month with another practitionerUid conflicts with the
        // first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dashboard` (`month` TEXT NOT NULL, `practitionerUid` TEXT NOT NULL, `currency` TEXT NOT NULL, `grossEarnings` INTEGER NOT NULL, `platformFees` INTEGER NOT NULL, `netEarnings` INTEGER NOT NULL, `paidConsultations` INTEGER NOT NULL, `freeConsultations` INTEGER NOT NULL, `totalConsultations` INTEGER NOT NULL, `calls` INTEGER NOT NULL, `messages` INTEGER NOT NULL, `ePrescriptions` INTEGER NOT NULL, `eReferrals` INTEGER NOT NULL, PRIMARY KEY(`month`))");
        // Earning keeps a single netEarnings value per date string, because date alone is the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Earning` (`date` TEXT NOT NULL, `netEarnings` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // Contacts is keyed on id alone, and boolean-like columns such as isPhoneUser and
        // isSupport are stored as INTEGER. Every column left nullable here must also have notNull
        // false in the matching onValidateSchema entry, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contacts` (`fullName` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `isPhoneUser` INTEGER NOT NULL, `id` TEXT NOT NULL, `userUid` TEXT, `unreadMessages` INTEGER NOT NULL, `prettyName` TEXT NOT NULL, `photoVersion` INTEGER, `role` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `specialtyName` TEXT, `lastActivityDatetime` INTEGER, `language` TEXT, `available` INTEGER, `isSupport` INTEGER NOT NULL, `invitePhone` TEXT, `inviteEmail` TEXT, `sharedNetworks` TEXT, PRIMARY KEY(`id`))");
        // DocumentFiles maps each documentId to a required uri and an optional thumbnail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentFiles` (`documentId` TEXT NOT NULL, `uri` TEXT NOT NULL, `thumbnail` TEXT, PRIMARY KEY(`documentId`))");
        // Chats is the parent table for both foreign keys declared below, and both point at
        // chatId. Its scheduledMessageUid column is plain TEXT with no constraint of its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Chats` (`chatId` TEXT NOT NULL, `region` TEXT NOT NULL, `server` TEXT NOT NULL, `name` TEXT NOT NULL, `latestDate` INTEGER NOT NULL, `type` TEXT, `scheduledMessageUid` TEXT, PRIMARY KEY(`chatId`))");
        // The key is the pair (userId, participantChatId), so one user can belong to many chats
        // but appears once per chat. ON DELETE CASCADE removes a chat's participants when its
        // Chats row is deleted, and ON UPDATE CASCADE rewrites participantChatId when chatId
        // changes. Both rules act only while foreign keys are on, which onOpen ensures.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatParticipants` (`participantChatId` TEXT NOT NULL, `userId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `prettyName` TEXT NOT NULL, `role` TEXT, `readPosition` INTEGER NOT NULL, `nbUnreadMessages` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isInitial` INTEGER NOT NULL, `isMute` INTEGER NOT NULL, `isPhoneUser` INTEGER NOT NULL, `isSupport` INTEGER NOT NULL, `language` TEXT, `pricingModel` TEXT, `specialties` TEXT, `responseTime` TEXT, `canEndConsultation` INTEGER, `hasPaymentIssue` INTEGER, `noPaymentInfoAllowed` INTEGER, `isTriage` INTEGER NOT NULL, `smsSubscriptionStatus` TEXT, PRIMARY KEY(`userId`, `participantChatId`), FOREIGN KEY(`participantChatId`) REFERENCES `Chats`(`chatId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // This index lets SQLite find a chat's participant rows for the cascades without scanning
        // the whole table. onValidateSchema expects it under this exact name, as non-unique, on
        // this single column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatParticipants_participantChatId` ON `ChatParticipants` (`participantChatId`)");
        // ChatMessages has no foreign key, so deleting a Chats row leaves that chat's messages in
        // place. Rows are keyed by chat id plus position: writing a second message at position 5
        // of the same chat conflicts with the first one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessages` (`messageChatId` TEXT NOT NULL, `position` INTEGER NOT NULL, `version` INTEGER, `date` INTEGER NOT NULL, `status` TEXT, `contentType` TEXT, `senderId` TEXT, `messageId` TEXT, `message` TEXT, PRIMARY KEY(`messageChatId`, `position`))");
        // Inbox holds exactly one row per inboxChatId, together with a required page number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Inbox` (`inboxChatId` TEXT NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`inboxChatId`))");
        // Notifications is keyed on notificationId, and every one of its seven columns is NOT
        // NULL, including the TEXT column item.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`notificationId` TEXT NOT NULL, `type` TEXT NOT NULL, `date` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `item` TEXT NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))");
        // ProviderNetwork is keyed on uid. Apart from uid, only page and memberIndex are required,
        // so every other column may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProviderNetwork` (`isMember` INTEGER, `typeCode` TEXT, `areaCode` TEXT, `page` INTEGER NOT NULL, `uid` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `prettyName` TEXT, `specialtyName` TEXT, `location` TEXT, `memberIndex` INTEGER NOT NULL, `photoVersion` INTEGER, `pricingModel` TEXT, `sharedNetworks` TEXT, `externalId` TEXT, `npi` TEXT, `phone` TEXT, `email` TEXT, PRIMARY KEY(`uid`))");
        // Consultations is keyed on uid. patientId, practitionerId, patient and practitioner are
        // required, while dateTimeEnd, price and the other columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Consultations` (`uid` TEXT NOT NULL, `dateTimeEnd` INTEGER, `patientId` TEXT NOT NULL, `practitionerId` TEXT NOT NULL, `specialtyId` TEXT, `paymentStatus` TEXT, `patient` TEXT NOT NULL, `practitioner` TEXT NOT NULL, `cptCode` TEXT, `icd10Code` TEXT, `pricingModel` TEXT, `price` INTEGER, `currency` TEXT, PRIMARY KEY(`uid`))");
        // ConsultationNotes refers to consultationId only by value: there is no foreign key and no
        // index. Deleting a consultation therefore leaves its notes, and a lookup by
        // consultationId scans the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConsultationNotes` (`uid` TEXT NOT NULL, `content` TEXT NOT NULL, `consultationId` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        // Under ON DELETE NO ACTION, a Chats row still referenced here cannot be deleted while
        // foreign keys are on. The delete fails at the end of the statement, or at commit when
        // checks are deferred as in clearAllTables. ON UPDATE CASCADE still carries a changed
        // chatId over to this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduledMessage` (`uid` TEXT NOT NULL, `chatId` TEXT NOT NULL, `creatorUid` TEXT NOT NULL, `text` TEXT NOT NULL, `scheduledAt` INTEGER NOT NULL, PRIMARY KEY(`uid`), FOREIGN KEY(`chatId`) REFERENCES `Chats`(`chatId`) ON UPDATE CASCADE ON DELETE NO ACTION )");
        // The unique index allows at most one scheduled message per chat, so inserting a second
        // row with a chatId already present is a constraint violation.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ScheduledMessage_chatId` ON `ScheduledMessage` (`chatId`)");
        // room_master_table holds a single row with the schema identity string. INSERT OR REPLACE
        // overwrites that row instead of adding a duplicate when this statement runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ecbd6e5db982b4384d6921338a48a3b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped in the same order they are created. This list must follow the table
        // set just like createAllTables, onValidateSchema, createInvalidationTracker and
        // clearAllTables do.
        _db.execSQL("DROP TABLE IF EXISTS `Dashboard`");
        _db.execSQL("DROP TABLE IF EXISTS `Earning`");
        _db.execSQL("DROP TABLE IF EXISTS `Contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `DocumentFiles`");
        _db.execSQL("DROP TABLE IF EXISTS `Chats`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatParticipants`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatMessages`");
        _db.execSQL("DROP TABLE IF EXISTS `Inbox`");
        _db.execSQL("DROP TABLE IF EXISTS `Notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `ProviderNetwork`");
        _db.execSQL("DROP TABLE IF EXISTS `Consultations`");
        _db.execSQL("DROP TABLE IF EXISTS `ConsultationNotes`");
        _db.execSQL("DROP TABLE IF EXISTS `ScheduledMessage`");
        // Each entry of mCallbacks gets onDestructiveMigration(_db) only after all tables are gone. When mCallbacks is null, nothing
        // beyond the drops runs.
        if (MediciDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MediciDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MediciDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a fresh file, so each entry's onCreate(_db) sees every table
        // already in place.
        if (MediciDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MediciDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MediciDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored in the field mDatabase before any statement runs, so code reached from
        // internalInitInvalidationTracker or the mCallbacks entries can already use it.
        MediciDatabase_Impl.this.mDatabase = _db;
        // SQLite keeps foreign-key enforcement per connection and leaves it off by default, so it
        // is switched on at every open. Without this, the CASCADE and NO ACTION rules on
        // ChatParticipants and ScheduledMessage would not be applied.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // internalInitInvalidationTracker runs after foreign keys are on and before the mCallbacks entries get onOpen(_db), so both see
        // enforcement already active.
        MediciDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (MediciDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MediciDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MediciDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before any migration step runs, this removes FTS sync triggers from the file.
        // onPostMigrate below is empty and adds nothing back.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Every table is checked the same way: build the expected columns, foreign keys and
        // indices, read the live shape with TableInfo.read, and compare the two with equals. The
        // map capacity equals the column count, 13 here. In each TableInfo.Column the boolean is
        // notNull, and the integer is the column's place in the primary key, or 0 outside it;
        // month gets 1 as the sole key column.
        final HashMap<String, TableInfo.Column> _columnsDashboard = new HashMap<String, TableInfo.Column>(13);
        _columnsDashboard.put("month", new TableInfo.Column("month", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard.put("practitionerUid", new TableInfo.Column("practitionerUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard.put("grossEarnings", new TableInfo.Column("grossEarnings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard.put("platformFees", new TableInfo.Column("platformFees", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard.put("netEarnings", new TableInfo.Column("netEarnings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard.put("paidConsultations", new TableInfo.Column("paidConsultations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard.put("freeConsultations", new TableInfo.Column("freeConsultations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard.put("totalConsultations", new TableInfo.Column("totalConsultations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard.put("calls", new TableInfo.Column("calls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard.put("messages", new TableInfo.Column("messages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard.put("ePrescriptions", new TableInfo.Column("ePrescriptions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard.put("eReferrals", new TableInfo.Column("eReferrals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Dashboard declares no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboard = new TableInfo("Dashboard", _columnsDashboard, _foreignKeysDashboard, _indicesDashboard);
        final TableInfo _existingDashboard = TableInfo.read(_db, "Dashboard");
        // The first table that differs ends validation with false and an Expected/Found message.
        // The tables after it are not read at all.
        if (!_infoDashboard.equals(_existingDashboard)) {
          // The message names the table, then the entity class in parentheses, then both shapes. A
          // failed validation therefore points straight at the column or constraint that differs.
          return new RoomOpenHelper.ValidationResult(false, "Dashboard(md.medici.medici.data.dto.dashboard.Dashboard).\n"
                  + " Expected:\n" + _infoDashboard + "\n"
                  + " Found:\n" + _existingDashboard);
        }
        final HashMap<String, TableInfo.Column> _columnsEarning = new HashMap<String, TableInfo.Column>(2);
        // Earning's date is key position 1, and netEarnings is a required INTEGER that is not part
        // of the key.
        _columnsEarning.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEarning.put("netEarnings", new TableInfo.Column("netEarnings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEarning = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEarning = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEarning = new TableInfo("Earning", _columnsEarning, _foreignKeysEarning, _indicesEarning);
        final TableInfo _existingEarning = TableInfo.read(_db, "Earning");
        if (!_infoEarning.equals(_existingEarning)) {
          return new RoomOpenHelper.ValidationResult(false, "Earning(md.medici.medici.data.dto.dashboard.Earning).\n"
                  + " Expected:\n" + _infoEarning + "\n"
                  + " Found:\n" + _existingEarning);
        }
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(20);
        _columnsContacts.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false here matches the bare TEXT declaration of firstName in CREATE TABLE.
        // Making a nullable field non-null means changing both places.
        _columnsContacts.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isPhoneUser", new TableInfo.Column("isPhoneUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("userUid", new TableInfo.Column("userUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("unreadMessages", new TableInfo.Column("unreadMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("prettyName", new TableInfo.Column("prettyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("photoVersion", new TableInfo.Column("photoVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("specialtyName", new TableInfo.Column("specialtyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("lastActivityDatetime", new TableInfo.Column("lastActivityDatetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("available", new TableInfo.Column("available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isSupport", new TableInfo.Column("isSupport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("invitePhone", new TableInfo.Column("invitePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("inviteEmail", new TableInfo.Column("inviteEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("sharedNetworks", new TableInfo.Column("sharedNetworks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("Contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(_db, "Contacts");
        if (!_infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "Contacts(md.medici.medici.data.dto.contacts.Contact).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        final HashMap<String, TableInfo.Column> _columnsDocumentFiles = new HashMap<String, TableInfo.Column>(3);
        _columnsDocumentFiles.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentFiles.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentFiles.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentFiles = new TableInfo("DocumentFiles", _columnsDocumentFiles, _foreignKeysDocumentFiles, _indicesDocumentFiles);
        final TableInfo _existingDocumentFiles = TableInfo.read(_db, "DocumentFiles");
        if (!_infoDocumentFiles.equals(_existingDocumentFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "DocumentFiles(md.medici.medici.data.dto.DocumentFile).\n"
                  + " Expected:\n" + _infoDocumentFiles + "\n"
                  + " Found:\n" + _existingDocumentFiles);
        }
        final HashMap<String, TableInfo.Column> _columnsChats = new HashMap<String, TableInfo.Column>(7);
        // Chats expects no foreign keys of its own. The constraints that point at it are declared
        // and checked on ChatParticipants and ScheduledMessage.
        _columnsChats.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("server", new TableInfo.Column("server", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("latestDate", new TableInfo.Column("latestDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("scheduledMessageUid", new TableInfo.Column("scheduledMessageUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChats = new TableInfo("Chats", _columnsChats, _foreignKeysChats, _indicesChats);
        final TableInfo _existingChats = TableInfo.read(_db, "Chats");
        if (!_infoChats.equals(_existingChats)) {
          return new RoomOpenHelper.ValidationResult(false, "Chats(md.medici.medici.data.room.ChatEntity).\n"
                  + " Expected:\n" + _infoChats + "\n"
                  + " Found:\n" + _existingChats);
        }
        final HashMap<String, TableInfo.Column> _columnsChatParticipants = new HashMap<String, TableInfo.Column>(23);
        // For a composite key, the positions follow the PRIMARY KEY clause, not the column order.
        // PRIMARY KEY(userId, participantChatId) gives userId 1 and participantChatId 2, even
        // though participantChatId is declared first.
        _columnsChatParticipants.put("participantChatId", new TableInfo.Column("participantChatId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("prettyName", new TableInfo.Column("prettyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("readPosition", new TableInfo.Column("readPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("nbUnreadMessages", new TableInfo.Column("nbUnreadMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("isInitial", new TableInfo.Column("isInitial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("isMute", new TableInfo.Column("isMute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("isPhoneUser", new TableInfo.Column("isPhoneUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("isSupport", new TableInfo.Column("isSupport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("pricingModel", new TableInfo.Column("pricingModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("specialties", new TableInfo.Column("specialties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("responseTime", new TableInfo.Column("responseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("canEndConsultation", new TableInfo.Column("canEndConsultation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("hasPaymentIssue", new TableInfo.Column("hasPaymentIssue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("noPaymentInfoAllowed", new TableInfo.Column("noPaymentInfoAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("isTriage", new TableInfo.Column("isTriage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatParticipants.put("smsSubscriptionStatus", new TableInfo.Column("smsSubscriptionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatParticipants = new HashSet<TableInfo.ForeignKey>(1);
        // TableInfo.ForeignKey takes the referenced table, then the ON DELETE action, then the ON
        // UPDATE action, then the local and referenced columns. Here both actions are CASCADE,
        // matching the clause in createAllTables.
        _foreignKeysChatParticipants.add(new TableInfo.ForeignKey("Chats", "CASCADE", "CASCADE", Arrays.asList("participantChatId"), Arrays.asList("chatId")));
        final HashSet<TableInfo.Index> _indicesChatParticipants = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique. The name, uniqueness and column list all take part
        // in the comparison with the index read from disk.
        _indicesChatParticipants.add(new TableInfo.Index("index_ChatParticipants_participantChatId", false, Arrays.asList("participantChatId")));
        final TableInfo _infoChatParticipants = new TableInfo("ChatParticipants", _columnsChatParticipants, _foreignKeysChatParticipants, _indicesChatParticipants);
        final TableInfo _existingChatParticipants = TableInfo.read(_db, "ChatParticipants");
        if (!_infoChatParticipants.equals(_existingChatParticipants)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatParticipants(md.medici.medici.data.dto.chat.ChatParticipant).\n"
                  + " Expected:\n" + _infoChatParticipants + "\n"
                  + " Found:\n" + _existingChatParticipants);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMessages = new HashMap<String, TableInfo.Column>(9);
        // Here the positions are messageChatId 1 and position 2, in the same order as PRIMARY
        // KEY(messageChatId, position) in the CREATE statement.
        _columnsChatMessages.put("messageChatId", new TableInfo.Column("messageChatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessages = new TableInfo("ChatMessages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        final TableInfo _existingChatMessages = TableInfo.read(_db, "ChatMessages");
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatMessages(md.medici.medici.data.room.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsInbox = new HashMap<String, TableInfo.Column>(2);
        // inboxChatId is the only key column, and page is a required INTEGER.
        _columnsInbox.put("inboxChatId", new TableInfo.Column("inboxChatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInbox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInbox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInbox = new TableInfo("Inbox", _columnsInbox, _foreignKeysInbox, _indicesInbox);
        final TableInfo _existingInbox = TableInfo.read(_db, "Inbox");
        if (!_infoInbox.equals(_existingInbox)) {
          return new RoomOpenHelper.ValidationResult(false, "Inbox(md.medici.medici.data.room.InboxEntity).\n"
                  + " Expected:\n" + _infoInbox + "\n"
                  + " Found:\n" + _existingInbox);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(7);
        _columnsNotifications.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("item", new TableInfo.Column("item", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("Notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "Notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "Notifications(md.medici.medici.data.room.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // The capacity of 18 equals the column count. uid is the only key column, and memberIndex
        // and page are the only other entries with notNull true.
        final HashMap<String, TableInfo.Column> _columnsProviderNetwork = new HashMap<String, TableInfo.Column>(18);
        _columnsProviderNetwork.put("isMember", new TableInfo.Column("isMember", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("typeCode", new TableInfo.Column("typeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("areaCode", new TableInfo.Column("areaCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("prettyName", new TableInfo.Column("prettyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("specialtyName", new TableInfo.Column("specialtyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("memberIndex", new TableInfo.Column("memberIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("photoVersion", new TableInfo.Column("photoVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("pricingModel", new TableInfo.Column("pricingModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("sharedNetworks", new TableInfo.Column("sharedNetworks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("npi", new TableInfo.Column("npi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderNetwork.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProviderNetwork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProviderNetwork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProviderNetwork = new TableInfo("ProviderNetwork", _columnsProviderNetwork, _foreignKeysProviderNetwork, _indicesProviderNetwork);
        final TableInfo _existingProviderNetwork = TableInfo.read(_db, "ProviderNetwork");
        if (!_infoProviderNetwork.equals(_existingProviderNetwork)) {
          return new RoomOpenHelper.ValidationResult(false, "ProviderNetwork(md.medici.medici.data.dto.providerNetwork.ProviderNetworkMember).\n"
                  + " Expected:\n" + _infoProviderNetwork + "\n"
                  + " Found:\n" + _existingProviderNetwork);
        }
        final HashMap<String, TableInfo.Column> _columnsConsultations = new HashMap<String, TableInfo.Column>(13);
        _columnsConsultations.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // dateTimeEnd and price are nullable INTEGER entries, so a consultation with no end time
        // or no price must read back with notNull false for them.
        _columnsConsultations.put("dateTimeEnd", new TableInfo.Column("dateTimeEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsultations.put("patientId", new TableInfo.Column("patientId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsultations.put("practitionerId", new TableInfo.Column("practitionerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsultations.put("specialtyId", new TableInfo.Column("specialtyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsultations.put("paymentStatus", new TableInfo.Column("paymentStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsultations.put("patient", new TableInfo.Column("patient", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsultations.put("practitioner", new TableInfo.Column("practitioner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsultations.put("cptCode", new TableInfo.Column("cptCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsultations.put("icd10Code", new TableInfo.Column("icd10Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsultations.put("pricingModel", new TableInfo.Column("pricingModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsultations.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsultations.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsultations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsultations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsultations = new TableInfo("Consultations", _columnsConsultations, _foreignKeysConsultations, _indicesConsultations);
        final TableInfo _existingConsultations = TableInfo.read(_db, "Consultations");
        if (!_infoConsultations.equals(_existingConsultations)) {
          return new RoomOpenHelper.ValidationResult(false, "Consultations(md.medici.medici.data.dto.Consultation).\n"
                  + " Expected:\n" + _infoConsultations + "\n"
                  + " Found:\n" + _existingConsultations);
        }
        final HashMap<String, TableInfo.Column> _columnsConsultationNotes = new HashMap<String, TableInfo.Column>(3);
        // No foreign key is expected for consultationId, which matches the plain column in
        // createAllTables.
        _columnsConsultationNotes.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsultationNotes.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsultationNotes.put("consultationId", new TableInfo.Column("consultationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsultationNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsultationNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsultationNotes = new TableInfo("ConsultationNotes", _columnsConsultationNotes, _foreignKeysConsultationNotes, _indicesConsultationNotes);
        final TableInfo _existingConsultationNotes = TableInfo.read(_db, "ConsultationNotes");
        if (!_infoConsultationNotes.equals(_existingConsultationNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "ConsultationNotes(md.medici.medici.data.room.ConsultationNoteEntity).\n"
                  + " Expected:\n" + _infoConsultationNotes + "\n"
                  + " Found:\n" + _existingConsultationNotes);
        }
        final HashMap<String, TableInfo.Column> _columnsScheduledMessage = new HashMap<String, TableInfo.Column>(5);
        _columnsScheduledMessage.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledMessage.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledMessage.put("creatorUid", new TableInfo.Column("creatorUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledMessage.put("scheduledAt", new TableInfo.Column("scheduledAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduledMessage = new HashSet<TableInfo.ForeignKey>(1);
        // The argument order puts ON DELETE first, so NO ACTION pairs with ON DELETE NO ACTION,
        // and CASCADE with ON UPDATE CASCADE, in the CREATE statement. Swapping them would make
        // validation fail.
        _foreignKeysScheduledMessage.add(new TableInfo.ForeignKey("Chats", "NO ACTION", "CASCADE", Arrays.asList("chatId"), Arrays.asList("chatId")));
        final HashSet<TableInfo.Index> _indicesScheduledMessage = new HashSet<TableInfo.Index>(1);
        // true records the index as unique, matching CREATE UNIQUE INDEX in createAllTables.
        _indicesScheduledMessage.add(new TableInfo.Index("index_ScheduledMessage_chatId", true, Arrays.asList("chatId")));
        final TableInfo _infoScheduledMessage = new TableInfo("ScheduledMessage", _columnsScheduledMessage, _foreignKeysScheduledMessage, _indicesScheduledMessage);
        final TableInfo _existingScheduledMessage = TableInfo.read(_db, "ScheduledMessage");
        if (!_infoScheduledMessage.equals(_existingScheduledMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduledMessage(md.medici.medici.data.room.ScheduledMessageEntity).\n"
                  + " Expected:\n" + _infoScheduledMessage + "\n"
                  + " Found:\n" + _existingScheduledMessage);
        }
        // This is reached only when all thirteen tables match. The null message belongs only to
        // this success path.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so no step runs after migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "0ecbd6e5db982b4384d6921338a48a3b", "2ce9cdf54f1ced0267d92d2b68874dfd");
    // The real open helper comes from the factory in configuration, with the file name from
    // configuration and _openHelper as the callback. Every create, open, upgrade and downgrade
    // event on the file therefore passes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqLiteConfig.name(configuration.name);
    _sqLiteConfig.callback(_openHelper);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqLiteConfig.build());
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty. The varargs list is
    // the set of table names observers can register for; a table missing from it cannot be
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Dashboard","Earning","Contacts","DocumentFiles","Chats","ChatParticipants","ChatMessages","Inbox","Notifications","ProviderNetwork","Consultations","ConsultationNotes","ScheduledMessage");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread refuses to run on the main thread, because emptying thirteen tables,
    // checkpointing and VACUUM can all take noticeable time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // With checks deferred, deleting Chats before ScheduledMessage is allowed. A
        // ScheduledMessage row that points at a removed chat is checked only at commit, and by
        // then DELETE FROM ScheduledMessage has removed it too, so zero violations remain.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `Dashboard`");
      _db.execSQL("DELETE FROM `Earning`");
      _db.execSQL("DELETE FROM `Contacts`");
      _db.execSQL("DELETE FROM `DocumentFiles`");
      _db.execSQL("DELETE FROM `Chats`");
      _db.execSQL("DELETE FROM `ChatParticipants`");
      _db.execSQL("DELETE FROM `ChatMessages`");
      _db.execSQL("DELETE FROM `Inbox`");
      _db.execSQL("DELETE FROM `Notifications`");
      _db.execSQL("DELETE FROM `ProviderNetwork`");
      _db.execSQL("DELETE FROM `Consultations`");
      _db.execSQL("DELETE FROM `ConsultationNotes`");
      _db.execSQL("DELETE FROM `ScheduledMessage`");
      // This is reached only when every DELETE has succeeded. If any statement throws,
      // endTransaction in the finally block rolls back all the deletions and the tables keep their
      // rows.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs on success and on failure alike. The transaction is always closed,
      // and below API 21 foreign keys are switched back on even after an exception.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint returns a cursor that is closed at once, since only its side effect is
      // wanted. VACUUM then runs only when inTransaction() reports false.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EarningDao earningDao() {
    // Double-checked lazy creation: the fast path returns the volatile field without locking, and
    // only callers that see null take the lock on this database object, which every DAO getter
    // shares. The second null check inside the lock stops two racing threads from each building an
    // EarningDao_Impl, so every call returns the same instance.
    if (earningDao != null) {
      return earningDao;
    } else {
      synchronized(this) {
        if(earningDao == null) {
          earningDao = new EarningDao_Impl(this);
        }
        return earningDao;
      }
    }
  }

  @Override
  public DashboardDao dashboardDao() {
    // This follows the same single-instance pattern as earningDao(). Creating a DashboardDao
    // blocks any other getter that is building its DAO at that moment, because they share the
    // lock.
    if (dashboardDao != null) {
      return dashboardDao;
    } else {
      synchronized(this) {
        if(dashboardDao == null) {
          dashboardDao = new DashboardDao_Impl(this);
        }
        return dashboardDao;
      }
    }
  }

  @Override
  public ContactsDao contactsDao() {
    // The same pattern as earningDao(): the first caller to see null builds a ContactsDao_Impl
    // bound to this database, and later callers get that instance.
    if (contactsDao != null) {
      return contactsDao;
    } else {
      synchronized(this) {
        if(contactsDao == null) {
          contactsDao = new ContactsDao_Impl(this);
        }
        return contactsDao;
      }
    }
  }

  @Override
  public DocumentFileDao documentFileDao() {
    // The field is documentFilesDao and the implementation is DocumentFilesDao_Impl, while the
    // getter is documentFileDao(). Otherwise it uses the same lazy, single-instance pattern.
    if (documentFilesDao != null) {
      return documentFilesDao;
    } else {
      synchronized(this) {
        if(documentFilesDao == null) {
          documentFilesDao = new DocumentFilesDao_Impl(this);
        }
        return documentFilesDao;
      }
    }
  }

  @Override
  public ChatDao chatDao() {
    // The field is chatsDao and the implementation is ChatsDao_Impl, returned as the ChatDao type.
    // It is built once, on first use, under the shared lock.
    if (chatsDao != null) {
      return chatsDao;
    } else {
      synchronized(this) {
        if(chatsDao == null) {
          chatsDao = new ChatsDao_Impl(this);
        }
        return chatsDao;
      }
    }
  }

  @Override
  public ChatMessageDao chatMessageDao() {
    // chatMessageDao() fills chatMessagesDao with a ChatMessagesDao_Impl, following the same
    // double-checked pattern.
    if (chatMessagesDao != null) {
      return chatMessagesDao;
    } else {
      synchronized(this) {
        if(chatMessagesDao == null) {
          chatMessagesDao = new ChatMessagesDao_Impl(this);
        }
        return chatMessagesDao;
      }
    }
  }

  @Override
  public ChatParticipantsDao chatParticipantsDao() {
    // ChatParticipantsDao_Impl is created once under the shared lock and then returned without
    // locking.
    if (chatParticipantsDao != null) {
      return chatParticipantsDao;
    } else {
      synchronized(this) {
        if(chatParticipantsDao == null) {
          chatParticipantsDao = new ChatParticipantsDao_Impl(this);
        }
        return chatParticipantsDao;
      }
    }
  }

  @Override
  public InboxDao inboxDao() {
    // InboxDao_Impl is created once on first use and reused afterwards, following the same
    // pattern.
    if (inboxDao != null) {
      return inboxDao;
    } else {
      synchronized(this) {
        if(inboxDao == null) {
          inboxDao = new InboxDao_Impl(this);
        }
        return inboxDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // notificationDao() fills notificationsDao with a NotificationsDao_Impl, using the same
    // double-checked pattern.
    if (notificationsDao != null) {
      return notificationsDao;
    } else {
      synchronized(this) {
        if(notificationsDao == null) {
          notificationsDao = new NotificationsDao_Impl(this);
        }
        return notificationsDao;
      }
    }
  }

  @Override
  public ProviderNetworkDao providerNetworkDao() {
    // ProviderNetworkDao_Impl is created once under the shared lock and then returned without
    // locking.
    if (providerNetworkDao != null) {
      return providerNetworkDao;
    } else {
      synchronized(this) {
        if(providerNetworkDao == null) {
          providerNetworkDao = new ProviderNetworkDao_Impl(this);
        }
        return providerNetworkDao;
      }
    }
  }

  @Override
  public ConsultationDao consultationDao() {
    // consultationDao() fills consultationsDao with a ConsultationsDao_Impl, following the same
    // pattern.
    if (consultationsDao != null) {
      return consultationsDao;
    } else {
      synchronized(this) {
        if(consultationsDao == null) {
          consultationsDao = new ConsultationsDao_Impl(this);
        }
        return consultationsDao;
      }
    }
  }

  @Override
  public ConsultationNoteDao consultationNoteDao() {
    // consultationNoteDao() fills consultationNotesDao with a ConsultationNotesDao_Impl, following
    // the same pattern.
    if (consultationNotesDao != null) {
      return consultationNotesDao;
    } else {
      synchronized(this) {
        if(consultationNotesDao == null) {
          consultationNotesDao = new ConsultationNotesDao_Impl(this);
        }
        return consultationNotesDao;
      }
    }
  }

  @Override
  public EmptyDao emptyDao() {
    // emptyDao() returns the instance held in scheduledMessageDao. On first use it builds a
    // ScheduledMessageDao_Impl under the shared lock and hands it out as an EmptyDao.
    if (scheduledMessageDao != null) {
      return scheduledMessageDao;
    } else {
      synchronized(this) {
        if(scheduledMessageDao == null) {
          scheduledMessageDao = new ScheduledMessageDao_Impl(this);
        }
        return scheduledMessageDao;
      }
    }
  }
}
