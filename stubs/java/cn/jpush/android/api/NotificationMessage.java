// Stand-in for JPush's cn.jpush.android.api.NotificationMessage: a notification. The stand-in push
// service never delivers one.
package cn.jpush.android.api;

public class NotificationMessage {
}
