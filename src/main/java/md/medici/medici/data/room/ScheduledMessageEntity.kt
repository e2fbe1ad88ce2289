/*
 * Defines the Room table of scheduled messages, each linked to one chat, with the ScheduledMessage
 * fields stored as embedded columns.
 */
package md.medici.medici.data.room

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import md.medici.medici.data.dto.chat.ScheduledMessage

/**
 * The unique chatId index allows at most one scheduled message per chat, so inserting a second one
 * for the same chat conflicts; a change to a chat's id cascades here, while deleting a chat that
 * still has a scheduled message is not cascaded.
 */
@Entity(
    tableName = "ScheduledMessage",
    foreignKeys = [
        ForeignKey(
            ChatEntity::class,
            parentColumns = arrayOf("chatId"),
            childColumns = arrayOf("chatId"),
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.NO_ACTION
        )
    ],
    indices = [Index(value = ["chatId"], unique = true)]
)
@TypeConverters(DateConverter::class)
data class ScheduledMessageEntity(
    @PrimaryKey
    val uid: String,
    val chatId: String,
    @Embedded
    val message: ScheduledMessage
)
