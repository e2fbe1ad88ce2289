// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, left off the
// class path here): the base service that push messages and new push tokens are handed to. No Firebase
// server sends anything here; a test or the start hands messages to a service instance itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

  /** Called for each push message received. */
  public void onMessageReceived(RemoteMessage message) {
  }

  /** Called when the push token of this installation is made or renewed. */
  public void onNewToken(String token) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
