/*
 * Declares the Room database over thirteen entity tables and hands out DAO objects through
 * abstract accessors whose bodies Room generates at build time. Callers reach each table only
 * through the matching DAO.
 */
package md.medici.medici.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.DocumentFile
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.dashboard.Dashboard
import md.medici.medici.data.dto.dashboard.Earning
import md.medici.medici.data.dto.providerNetwork.ProviderNetworkMember

/**
 * Room compares this number with the version stored on the device. Any change to an entity's
 * columns or to this list needs the number raised, with a migration or fallback for the step from
 * the old version configured when the database is built.
 */
@Database(
    version = 20,
    entities = [
        Dashboard::class,
        Earning::class,
        Contact::class,
        DocumentFile::class,
        ChatEntity::class,
        ChatParticipant::class,
        ChatMessageEntity::class,
        InboxEntity::class,
        NotificationEntity::class,
        ProviderNetworkMember::class,
        Consultation::class,
        ConsultationNoteEntity::class,
        ScheduledMessageEntity::class
    ]
)
abstract class MediciDatabase : RoomDatabase() {
    abstract fun consultationDao(): ConsultationDao
    abstract fun contactsDao(): ContactsDao
    abstract fun dashboardDao(): DashboardDao
    abstract fun documentFileDao(): DocumentFileDao
    abstract fun earningDao(): EarningDao
    abstract fun inboxDao(): InboxDao
    abstract fun notificationDao(): NotificationDao
    abstract fun providerNetworkDao(): ProviderNetworkDao
    abstract fun emptyDao(): EmptyDao
    abstract fun chatMessageDao(): ChatMessageDao
    abstract fun chatParticipantsDao(): ChatParticipantsDao
    abstract fun chatDao(): ChatDao
    abstract fun consultationNoteDao(): ConsultationNoteDao
}
