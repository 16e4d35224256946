// Stand-in for JPush (cn.jpush.android): a pass-through message.
package cn.jpush.android.api;

public class CustomMessage {}
