/*
 * Netty handler for the end of a channel pipeline that logs a warning and prints the stack trace
 * of any exception reaching it, without passing the exception to later handlers.
 */
package com.lanravo.server;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExceptionHandler extends ChannelDuplexHandler {

	private static final Logger logger = LoggerFactory.getLogger(ExceptionHandler.class);

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
		if (logger.isWarnEnabled()) logger.warn("Ignoring unhandled exception at the tail of the pipeline: " + cause.getMessage());
		cause.printStackTrace();
	}
}
