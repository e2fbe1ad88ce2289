/*
 * Wires the Room database into Dagger. provideMediciDatabase builds a single MediciDatabase bound
 * to the file "medici-db", and the other provider methods hand out DAOs taken from that instance.
 * The companion holds the schema migrations from version 1 to 20. The builder registers them so
 * Room can upgrade an existing file step by step when it is opened. Under Robolectric the builder
 * also swaps executors so tests run queries synchronously. DAO providers carry no scope, so each
 * injection asks the database for its DAO again, while the database itself stays single.
 */
package md.medici.medici.di

import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import md.medici.medici.data.room.ChatDao
import md.medici.medici.data.room.ChatMessageDao
import md.medici.medici.data.room.ConsultationDao
import md.medici.medici.data.room.ConsultationNoteDao
import md.medici.medici.data.room.ContactsDao
import md.medici.medici.data.room.DashboardDao
import md.medici.medici.data.room.DocumentFileDao
import md.medici.medici.data.room.EarningDao
import md.medici.medici.data.room.InboxDao
import md.medici.medici.data.room.MediciDatabase
import md.medici.medici.data.room.NotificationDao
import md.medici.medici.data.room.ProviderNetworkDao
import md.medici.medici.data.room.EmptyDao
import md.medici.medici.utils.isRobolectricRunning

@Module
class RoomModule {

    /**
     * Dagger passes in the singleton database, so every DAO shares one connection pool and one
     * invalidation tracker.
     */
    @Provides
    fun provideChatMessagesDao(database: MediciDatabase): ChatMessageDao = database.chatMessageDao()

    /**
     * Dagger binds by return type only, so these method names play no part in which DAO is
     * injected, and two providers returning the same DAO type would be a duplicate binding error.
     */
    @Provides
    fun provideChatsDao(database: MediciDatabase): DocumentFileDao = database.documentFileDao()

    @Provides
    fun provideContactsDao(database: MediciDatabase): ContactsDao = database.contactsDao()

    @Provides
    fun provideConsultationsDao(database: MediciDatabase): EarningDao = database.earningDao()

    @Provides
    fun provideConsultationNotesDao(database: MediciDatabase): DashboardDao = database.dashboardDao()

    @Provides
    fun provideProviderNetworkDao(database: MediciDatabase): EmptyDao = database.emptyDao()

    /**
     * Singleton scope keeps one MediciDatabase per component; two instances on the same file would
     * each keep their own invalidation tracker and would not see the other's writes as changes.
     */
    @Provides
    @Singleton
    fun provideMediciDatabase(context: Context): MediciDatabase {
        // addMigrations receives the whole chain; with no destructive fallback set, opening a file
        // whose version has no path to the current one makes Room throw rather than wipe data.
        val builder = Room.databaseBuilder(context, MediciDatabase::class.java, "medici-db")
            .addMigrations(*migrations)

        // Under Robolectric, queries may run on the main thread and execute synchronously on the
        // calling thread, so tests see results without waiting on a background executor.
        // Transactions keep Room's background executor: run on the calling thread, one would hold
        // Room's transaction queue while waiting for the invalidation tracker, which may be waiting
        // for that queue (a deadlock).
        if (isRobolectricRunning()) {
            builder.allowMainThreadQueries()
            builder.setQueryExecutor { it.run() }
            builder.setTransactionExecutor(ArchTaskExecutor.getIOThreadExecutor())
        }

        // build does not open the file; Room opens it on first access and runs any needed
        // migrations inside one transaction, so a failing step leaves the old schema in place.
        return builder.build()
    }

    @Provides
    fun provideDocumentFilesDao(database: MediciDatabase): InboxDao = database.inboxDao()

    @Provides
    fun provideInboxDao(database: MediciDatabase): NotificationDao = database.notificationDao()

    @Provides
    fun provideNotificationsDao(database: MediciDatabase): ProviderNetworkDao = database.providerNetworkDao()

    @Provides
    fun provideChatParticipantsDao(database: MediciDatabase): ChatDao = database.chatDao()

    @Provides
    fun provideChatDao(database: MediciDatabase): ConsultationNoteDao = database.consultationNoteDao()

    @Provides
    fun provideScheduledMessageDao(database: MediciDatabase): ConsultationDao = database.consultationDao()

    companion object {
        // Room compares each migrated table with the schema it expects from the entities and
        // throws on any difference in columns, types, nullability, keys or indices, so these SQL
        // strings must match the entity definitions exactly.
        private val migration1To2 = object : Migration(1, 2) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // IF NOT EXISTS leaves an existing Contacts table untouched, so a file that
                // already has it keeps its rows and layout.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Contacts` (`id` TEXT NOT NULL, `userUid` TEXT, `unreadMessages` INTEGER NOT NULL, `prettyName` TEXT NOT NULL, `photoVersion` INTEGER, `role` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `specialtyName` TEXT, `lastActivityDatetime` INTEGER, `available` INTEGER, `invitePhone` TEXT, `inviteEmail` TEXT, PRIMARY KEY(`id`))")
            }
        }

        private val migration2To3 = object : Migration(2, 3) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // A nullable column added with ALTER TABLE reads as NULL in every existing row.
                db.execSQL("ALTER TABLE `Contacts` ADD COLUMN `language` TEXT")
            }
        }

        private val migration3To4 = object : Migration(3, 4) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // Version 3 only adds DocumentFiles; migration13To14 later replaces its layout
                // entirely.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentFiles` (`documentId` TEXT NOT NULL, `fileName` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `filePath` TEXT NOT NULL, PRIMARY KEY(`documentId`))")
            }
        }

        private val migration4To5 = object : Migration(4, 5) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // Chats, ChatParticipants, ChatMessages, Inbox and Notifications all arrive in
                // this single step from 4 to 5.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Chats` (`chatId` TEXT NOT NULL, `region` TEXT NOT NULL, `server` TEXT NOT NULL, `name` TEXT NOT NULL, `latestDate` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL, PRIMARY KEY(`chatId`))")
                // Participants are keyed by user and chat together, so one user can appear in many
                // chats; cascading on the chat key deletes or renames a chat's participants along
                // with the chat.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ChatParticipants` (`userId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `prettyName` TEXT NOT NULL, `role` TEXT, `readPosition` INTEGER NOT NULL, `nbUnreadMessages` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isInitial` INTEGER NOT NULL, `isMute` INTEGER NOT NULL, `isPhoneUser` INTEGER, `language` TEXT, `pricingModel` TEXT, `specialties` TEXT, `responseTime` TEXT, `canEndConsultation` INTEGER, `participantChatId` TEXT NOT NULL, PRIMARY KEY(`userId`, `participantChatId`), FOREIGN KEY(`participantChatId`) REFERENCES `Chats`(`chatId`) ON UPDATE CASCADE ON DELETE CASCADE)")
                // The index name follows Room's index_<table>_<column> pattern, and
                // migration10To11 drops and recreates it under the same name.
                db.execSQL("CREATE INDEX `index_ChatParticipants_participantChatId` ON `ChatParticipants` (`participantChatId`)")
                // Messages are keyed by chat and position, so two rows in one chat cannot share a
                // position, while messageId may stay NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessages` (`messageId` TEXT, `messageChatId` TEXT NOT NULL, `position` INTEGER NOT NULL, `version` INTEGER, `date` INTEGER NOT NULL, `status` TEXT, `contentType` TEXT, `senderId` TEXT, `message` TEXT, PRIMARY KEY(`messageChatId`,`position`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `Inbox` (`inboxChatId` TEXT NOT NULL, PRIMARY KEY(`inboxChatId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`notificationId` TEXT NOT NULL, `type` TEXT NOT NULL, `date` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `item` TEXT NOT NULL, PRIMARY KEY(`notificationId`))")
            }
        }

        private val migration5To6 = object : Migration(5, 6) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite refuses to add a NOT NULL column without a default, so the DEFAULT clause
                // is what lets this statement run on a table that already holds rows.
                db.execSQL("ALTER TABLE `Contacts` ADD COLUMN `fullName` TEXT NOT NULL DEFAULT ''")
                // ProviderNetwork is keyed by uid alone, so storing a provider with the same uid
                // targets the existing row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProviderNetwork` (`isMember` INTEGER, `typeCode` TEXT, `areaCode` TEXT, `uid` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `prettyName` TEXT, `specialtyName` TEXT, `location` TEXT, `photoVersion` INTEGER, `pricingModel` TEXT, `sharedNetworks` TEXT, `externalId` TEXT, `npi` TEXT, `phone` TEXT, `email` TEXT, PRIMARY KEY(`uid`))")
            }
        }

        private val migration6To7 = object : Migration(6, 7) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // Consultations keeps patient and practitioner as NOT NULL text beside their ids;
                // specialtyId starts out NOT NULL and is relaxed in migration12To13.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Consultations` (`uid` TEXT NOT NULL, `dateTimeEnd` INTEGER, `patientId` TEXT NOT NULL, `practitionerId` TEXT NOT NULL, `specialtyId` TEXT NOT NULL, `paymentStatus` TEXT, `patient` TEXT NOT NULL, `practitioner` TEXT NOT NULL, `price` INTEGER, `currency` TEXT, `cptCode` TEXT, `icd10Code` TEXT, PRIMARY KEY(`uid`))")
                // ConsultationNotes names its consultation through consultationId without a
                // foreign key, so removing a consultation leaves its notes in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ConsultationNotes` (`uid` TEXT NOT NULL, `content` TEXT NOT NULL, `consultationId` TEXT NOT NULL, PRIMARY KEY(`uid`))")
            }
        }

        private val migration7To8 = object : Migration(7, 8) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing notifications are given page 0, as are Inbox and ProviderNetwork rows
                // in migration9To10.
                db.execSQL("ALTER TABLE `Notifications` ADD COLUMN `page` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration8To9 = object : Migration(8, 9) {

            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `Contacts` ADD COLUMN `sharedNetworks` TEXT")
            }
        }

        private val migration9To10 = object : Migration(9, 10) {

            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `Inbox` ADD COLUMN `page` INTEGER NOT NULL DEFAULT 0")
                // memberIndex and page both start at 0 for providers already stored.
                db.execSQL("ALTER TABLE `ProviderNetwork` ADD COLUMN `memberIndex` INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE `ProviderNetwork` ADD COLUMN `page` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration10To11 = object : Migration(10, 11) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // firstName and lastName are nullable, while isSupport and isPhoneUser are NOT
                // NULL and need DEFAULT 0; a contact stored before this step reads 0 in both.
                db.execSQL("ALTER TABLE `Contacts` ADD COLUMN `firstName` TEXT")
                db.execSQL("ALTER TABLE `Contacts` ADD COLUMN `lastName` TEXT")
                db.execSQL("ALTER TABLE `Contacts` ADD COLUMN `isSupport` INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE `Contacts` ADD COLUMN `isPhoneUser` INTEGER NOT NULL DEFAULT 0")

                // SQLite's ALTER TABLE cannot turn a nullable column into NOT NULL, so
                // ChatParticipants is rebuilt: create ChatParticipants_2, copy the rows, drop the
                // old table, rename, then recreate the index.
                db.execSQL("DROP INDEX `index_ChatParticipants_participantChatId`")
                db.execSQL("CREATE TABLE `ChatParticipants_2` (`userId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `prettyName` TEXT NOT NULL, `role` TEXT, `readPosition` INTEGER NOT NULL, `nbUnreadMessages` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isInitial` INTEGER NOT NULL, `isMute` INTEGER NOT NULL, `isPhoneUser` INTEGER NOT NULL, `isSupport` INTEGER NOT NULL, `language` TEXT, `pricingModel` TEXT, `specialties` TEXT, `responseTime` TEXT, `canEndConsultation` INTEGER, `participantChatId` TEXT NOT NULL, PRIMARY KEY(`userId`, `participantChatId`), FOREIGN KEY(`participantChatId`) REFERENCES `Chats`(`chatId`) ON UPDATE CASCADE ON DELETE CASCADE)")
                // The column lists pair up by position, and the literal 0 fills isSupport for
                // every copied participant, since the old table has no such column.
                db.execSQL("INSERT INTO `ChatParticipants_2` (`userId`, `firstName`, `lastName`, `prettyName`, `role`, `readPosition`, `nbUnreadMessages`, `isAdmin`, `isActive`, `isInitial`, `isMute`, `isPhoneUser`, `isSupport`, `language`, `pricingModel`, `specialties`, `responseTime`, `canEndConsultation`, `participantChatId`) SELECT `userId`, `firstName`, `lastName`, `prettyName`, `role`, `readPosition`, `nbUnreadMessages`, `isAdmin`, `isActive`, `isInitial`, `isMute`, `isPhoneUser`, 0, `language`, `pricingModel`, `specialties`, `responseTime`, `canEndConsultation`, `participantChatId` FROM `ChatParticipants`")
                db.execSQL("DROP TABLE `ChatParticipants`")
                db.execSQL("ALTER TABLE `ChatParticipants_2` RENAME TO `ChatParticipants`")
                // ChatParticipants_2 was created with no index, so the renamed table needs
                // participantChatId indexed again to match Room's expected schema.
                db.execSQL("CREATE INDEX `index_ChatParticipants_participantChatId` ON `ChatParticipants` (`participantChatId`)")
            }
        }

        private val migration11To12 = object : Migration(11, 12) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // Chats is rebuilt rather than altered, dropping isGroup and adding a nullable
                // type; every existing chat gets type NULL, and isGroup values are not carried
                // over.
                db.execSQL("CREATE TABLE `Chats_2` (`chatId` TEXT NOT NULL, `region` TEXT NOT NULL, `server` TEXT NOT NULL, `name` TEXT NOT NULL, `latestDate` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`chatId`))")
                db.execSQL("INSERT INTO `Chats_2` (`chatId`, `region`, `server`, `name`, `latestDate`, `type`) SELECT `chatId`, `region`, `server`, `name`, `latestDate`, NULL FROM `Chats`")
                db.execSQL("DROP TABLE `Chats`")
                db.execSQL("ALTER TABLE `Chats_2` RENAME TO `Chats`")
            }
        }

        private val migration12To13 = object : Migration(12, 13) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // Rebuilding makes specialtyId nullable, which ALTER TABLE cannot do; the copy
                // names every column on both sides, so the new column order does not change which
                // value lands where.
                db.execSQL("CREATE TABLE `Consultations_2` (`uid` TEXT NOT NULL, `dateTimeEnd` INTEGER, `patientId` TEXT NOT NULL, `practitionerId` TEXT NOT NULL, `specialtyId` TEXT, `paymentStatus` TEXT, `patient` TEXT NOT NULL, `practitioner` TEXT NOT NULL, `cptCode` TEXT, `icd10Code` TEXT, `price` INTEGER, `currency` TEXT, PRIMARY KEY(`uid`))")
                db.execSQL("INSERT INTO `Consultations_2` (`uid`, `dateTimeEnd`, `patientId`, `practitionerId`, `specialtyId`, `paymentStatus`, `patient`, `practitioner`, `cptCode`, `icd10Code`, `price`, `currency`) SELECT `uid`, `dateTimeEnd`, `patientId`, `practitionerId`, `specialtyId`, `paymentStatus`, `patient`, `practitioner`, `cptCode`, `icd10Code`, `price`, `currency` FROM `Consultations`")
                db.execSQL("DROP TABLE `Consultations`")
                db.execSQL("ALTER TABLE `Consultations_2` RENAME TO `Consultations`")
            }
        }

        private val migration13To14 = object : Migration(13, 14) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // DocumentFiles is dropped and recreated with uri and thumbnail in place of the
                // old file columns, so every stored document row is discarded rather than
                // converted.
                db.execSQL("DROP TABLE `DocumentFiles`")
                db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentFiles` (`documentId` TEXT NOT NULL, `uri` TEXT NOT NULL, `thumbnail` TEXT, PRIMARY KEY(`documentId`))")
            }
        }

        private val migration14To15 = object : Migration(14, 15) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // isTriage defaults to 0 for existing participants; the participant columns added
                // in later steps are nullable and read NULL for older rows.
                db.execSQL("ALTER TABLE `ChatParticipants` ADD COLUMN `isTriage` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration15To16 = object : Migration(15, 16) {

            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `ChatParticipants` ADD COLUMN `hasPaymentIssue` INTEGER")
            }
        }

        private val migration16To17 = object : Migration(16, 17) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // The added pricingModel is nullable text, so consultations stored earlier read
                // NULL.
                db.execSQL("ALTER TABLE `Consultations` ADD COLUMN `pricingModel` TEXT")
            }
        }

        private val migration17To18 = object : Migration(17, 18) {

            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `ChatParticipants` ADD COLUMN `smsSubscriptionStatus` TEXT")
            }
        }

        private val migration18To19 = object : Migration(18, 19) {

            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `ChatParticipants` ADD COLUMN `noPaymentInfoAllowed` INTEGER")
            }
        }

        private val migration19To20 = object : Migration(19, 20) {

            override fun migrate(db: SupportSQLiteDatabase) {
                // Chats gains a nullable scheduledMessageUid. ScheduledMessage points back at
                // Chats through chatId. ON UPDATE CASCADE follows a changed chat id, while ON
                // DELETE NO ACTION blocks deleting a chat that still has a scheduled message when
                // foreign keys are enforced.
                db.execSQL("ALTER TABLE `Chats` ADD COLUMN `scheduledMessageUid` TEXT")
                db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduledMessage` (`uid` TEXT NOT NULL, `chatId` TEXT NOT NULL, `creatorUid` TEXT NOT NULL, `text` TEXT NOT NULL, `scheduledAt` INTEGER NOT NULL, PRIMARY KEY(`uid`), FOREIGN KEY(`chatId`) REFERENCES `Chats`(`chatId`) ON UPDATE CASCADE ON DELETE NO ACTION )")
                // The unique index allows at most one scheduled message per chat; inserting a
                // second row with the same chatId fails with a constraint error.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ScheduledMessage_chatId` ON `ScheduledMessage` (`chatId`)")
            }
        }

        // Room matches migrations by their start and end versions, not by array order, and walks
        // from the stored version upward; a file at version 7 runs 7 to 8, then 8 to 9 and onward
        // in turn. A new schema version needs its own object added here, and the lazy delegate
        // builds the array once, on the first read from provideMediciDatabase.
        val migrations: Array<Migration> by lazy {
            arrayOf(
                migration1To2,
                migration2To3,
                migration3To4,
                migration4To5,
                migration5To6,
                migration6To7,
                migration7To8,
                migration8To9,
                migration9To10,
                migration10To11,
                migration11To12,
                migration12To13,
                migration13To14,
                migration14To15,
                migration15To16,
                migration16To17,
                migration17To18,
                migration18To19,
                migration19To20,
            )
        }
    }
}
