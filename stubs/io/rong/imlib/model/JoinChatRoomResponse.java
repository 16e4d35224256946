// Stand-in for RongCloud IM (io.rong.imlib): the answer to joining a chat room.
package io.rong.imlib.model;

public class JoinChatRoomResponse {
}
