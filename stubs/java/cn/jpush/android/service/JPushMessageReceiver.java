/* Stand-in for the JPush Android SDK (a push service, not served): the app's push receiver base.
 * It turns the push broadcasts (JPushInterface's actions and extras) into the callbacks. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // Any other action is dropped, while the SDK also reports events such as registration to
    // further callbacks.
    String action = intent.getAction();
    if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
      CustomMessage message = new CustomMessage();
      message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
      message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
      message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
      message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
      onMessage(context, message);
    } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
      NotificationMessage message = new NotificationMessage();
      message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
      message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
      message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
      message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
      onNotifyMessageOpened(context, message);
    }
  }

  public void onMessage(Context context, CustomMessage customMessage) {
  }

  public void onNotifyMessageOpened(Context context, NotificationMessage message) {
  }

  /**
   * This receiver never calls it; the SDK calls it when an action button on a notification is
   * tapped.
   */
  public void onMultiActionClicked(Context context, Intent intent) {
  }
}
