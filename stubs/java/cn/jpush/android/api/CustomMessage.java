// Stand-in for JPush's cn.jpush.android.api.CustomMessage: a custom (in-app) message. The stand-in
// push service never delivers one.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
