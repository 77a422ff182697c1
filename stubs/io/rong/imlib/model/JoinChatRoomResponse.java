// Stands in for RongCloud IMLib's io.rong.imlib.model.JoinChatRoomResponse: the answer to joining a chat room.
package io.rong.imlib.model;

public class JoinChatRoomResponse {
}
