package com.app.meal.event

/**
 * One text frame received on the chat socket, posted through EventBus by WebSocketManager.
 */
class SocketEvent(var message: String?)
