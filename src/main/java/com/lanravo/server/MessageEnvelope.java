/*
 * Pairs a message with the handler meant to process it; both fields are set only by the
 * constructor.
 */
package com.lanravo.server;

public class MessageEnvelope {

	protected Message message;
	protected MessageHandler handler;

	protected MessageEnvelope(Message message, MessageHandler handler) {
		this.message = message;

		this.handler = handler;
	}
}
