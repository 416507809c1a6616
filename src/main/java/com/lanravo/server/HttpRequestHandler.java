/*
 * Answers plain-text HTTP requests for /status and /health with the world's current status name
 * and disconnects on any other path. channelRead0 only queues the response, channelReadComplete
 * flushes it, and any exception closes the channel.
 */
package com.lanravo.server;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.util.CharsetUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpRequestHandler extends SimpleChannelInboundHandler<HttpRequest> {

    private static final Logger logger = LoggerFactory.getLogger(HttpRequestHandler.class);

    private World world;

    public HttpRequestHandler(World world) {
        this.world = world;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, HttpRequest httpRequest) {
        String uri = httpRequest.uri();

        if (logger.isDebugEnabled()) {
            logger.debug("HTTP request path: " + uri);
        }

        // The match is exact apart from case, so a path with a query string such as /status?x=1
        // falls through to the disconnect.
        if (uri.toLowerCase().equals("/status")) {
            writeResponse(ctx, world.status.name());
        } else if (uri.toLowerCase().equals("/health") && world.status != World.Status.UNHEALTHY) {
            writeResponse(ctx, world.status.name());
        } else {
            ctx.disconnect();
        }

    }

    private static void writeResponse(ChannelHandlerContext context, String content) {
        ByteBuf buf = Unpooled.copiedBuffer(content, CharsetUtil.UTF_8);
        // The status code is always 200 OK, and the body is the enum name, for example HIGH_LOAD.
        DefaultFullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK, buf);
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, "text/plain");
        // The length comes from the encoded bytes rather than the string's character count, so the
        // two agree for non-ASCII content.
        response.headers().set(HttpHeaderNames.CONTENT_LENGTH, buf.readableBytes());

        // Flushed in channelReadComplete
        context.write(response);
    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) {
        // This sends the responses that writeResponse wrote without flushing.
        ctx.flush();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        cause.printStackTrace();
        ctx.close();
    }
}
