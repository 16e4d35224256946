// Stand-in for RongCloud IM (io.rong.imkit.model): the JSON payload of a group notification; the app
// only checks that it parses, so no field is read.
package io.rong.imkit.model;

public class GroupNotificationMessageData {
}
