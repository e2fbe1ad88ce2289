/*
 * Builds the app-wide kotlinx.serialization Json instance and registers which concrete classes may
 * appear where JSON holds a polymorphic base type. Decoding picks the class from the default
 * "type" discriminator field. For click actions, receive actions and in-app messages, a value that
 * matches no registered subclass falls back to a fixed class. Push metadata and notification items
 * have no fallback, so an unmatched type fails decoding.
 */
package md.medici.medici.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import md.medici.medici.data.dto.inapp.InAppMessageData
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.NotificationItemResolved
import md.medici.medici.data.dto.notification.universal.NotificationClickAction
import md.medici.medici.data.dto.notification.universal.NotificationReceiveAction
import md.medici.medici.data.dto.push.ChatPushNotification
import md.medici.medici.data.dto.push.ChatsPushNotificationMeta
import md.medici.medici.data.dto.push.ContactPushNotificationMeta
import md.medici.medici.data.dto.push.FetchProfilePushNotificationMeta
import md.medici.medici.data.dto.push.InvitePushNotificationMeta
import md.medici.medici.data.dto.push.PaymentPushNotificationMeta
import md.medici.medici.data.dto.push.PricingModelPushNotificationMeta
import md.medici.medici.data.dto.push.ProfilePushNotificationMeta
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.dto.push.PushNotificationMeta
import md.medici.medici.data.dto.push.RatingPushNotificationMeta
import md.medici.medici.data.dto.push.ResponseTimePushNotificationMeta
import md.medici.medici.utils.isProdBuild

@Module
class SerializationModule {
  @Provides
  @Singleton
  fun providesJson(): Json = Json(builderAction = jsonConfig)

  companion object {
    // ignoreUnknownKeys skips JSON fields the classes don't declare. coerceInputValues replaces a
    // null for a non-null property, or an unknown enum value, with the property's default. Lenient
    // parsing, which accepts things such as unquoted strings, is on only when isProdBuild()
    // returns true.
    val jsonConfig: JsonBuilder.() -> Unit = {
      ignoreUnknownKeys = true
      serializersModule = module
      coerceInputValues = true
      isLenient = isProdBuild()
    }

    // Declared after jsonConfig, but the lambda reads it only when it runs, after the companion
    // has finished initializing.
    private val module = SerializersModule {
      // Each subclass call maps that class's serial name to its serializer within this base type
      // only.
      polymorphic(NotificationClickAction::class) {
        subclass(
          NotificationClickAction.DeepLinkAction::class,
          NotificationClickAction.DeepLinkAction.serializer()
        )

        subclass(
          NotificationClickAction.ExternalLinkAction::class,
          NotificationClickAction.ExternalLinkAction.serializer()
        )

        // Unrecognized action types fall back to Unknown
        defaultDeserializer { NotificationClickAction.Unknown.serializer() }
      }

      // As with click actions, any unmatched or missing type decodes to Unknown instead of
      // throwing.
      polymorphic(NotificationReceiveAction::class) {
        subclass(
          NotificationReceiveAction.RefreshContacts::class,
          NotificationReceiveAction.RefreshContacts.serializer()
        )

        subclass(
          NotificationReceiveAction.RefreshProfile::class,
          NotificationReceiveAction.RefreshProfile.serializer()
        )

        defaultDeserializer { NotificationReceiveAction.Unknown.serializer() }
      }

      // Every class registered here must be a subtype of PushNotificationMeta. With no
      // defaultDeserializer, an unregistered type value throws a SerializationException.
      polymorphic(PushNotificationMeta::class) {
        subclass(
          ChatsPushNotificationMeta::class,
          ChatsPushNotificationMeta.serializer()
        )
        subclass(
          ContactPushNotificationMeta::class,
          ContactPushNotificationMeta.serializer()
        )
        subclass(
          InvitePushNotificationMeta::class,
          InvitePushNotificationMeta.serializer()
        )
        // These NotificationItem subclasses are listed again under their own base below, because a
        // registration covers only the base type it is declared under.
        subclass(NotificationItem.AnnouncementItem::class, NotificationItem.AnnouncementItem.serializer())
        subclass(NotificationItem.DeclinedPaymentItem::class, NotificationItem.DeclinedPaymentItem.serializer())
        subclass(NotificationItem.UniversalItem::class, NotificationItem.UniversalItem.serializer())
        subclass(NotificationItemResolved::class, NotificationItemResolved.serializer())
        subclass(
          PaymentPushNotificationMeta::class,
          PaymentPushNotificationMeta.serializer()
        )
        subclass(
          PricingModelPushNotificationMeta::class,
          PricingModelPushNotificationMeta.serializer()
        )
        subclass(
          ProfilePushNotificationMeta::class,
          ProfilePushNotificationMeta.serializer()
        )
        subclass(
          RatingPushNotificationMeta::class,
          RatingPushNotificationMeta.serializer()
        )
        subclass(
          ResponseTimePushNotificationMeta::class,
          ResponseTimePushNotificationMeta.serializer()
        )
        subclass(
          FetchProfilePushNotificationMeta::class,
          FetchProfilePushNotificationMeta.serializer()
        )
      }

      // NotificationItemResolved is not registered under this base, so it can't be decoded where
      // the declared type is NotificationItem.
      polymorphic(NotificationItem::class) {
        subclass(NotificationItem.AnnouncementItem::class, NotificationItem.AnnouncementItem.serializer())
        subclass(NotificationItem.DeclinedPaymentItem::class, NotificationItem.DeclinedPaymentItem.serializer())
        subclass(NotificationItem.UniversalItem::class, NotificationItem.UniversalItem.serializer())
      }

      // Any unmatched or absent type is decoded as ChatPushNotification, so a message without a
      // discriminator is read as a chat push.
      polymorphic(InAppMessageData::class) {
        subclass(PushNotification::class, PushNotification.serializer())
        subclass(ChatPushNotification::class, ChatPushNotification.serializer())
        defaultDeserializer { ChatPushNotification.serializer() }
      }
    }
  }
}
