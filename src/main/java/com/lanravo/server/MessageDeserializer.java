package com.lanravo.server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the fields every incoming message shares: the opcode, and the userId of the control
 * message, table { opcode: short = 1; userId: long; }.
 */
public class MessageDeserializer extends Message<MessageDeserializer> {

	public MessageDeserializer() {
	}

	@Override
	public MessageDeserializer get(ByteBuffer _bb) {
		_bb.order(ByteOrder.LITTLE_ENDIAN);
		return __assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
	}

	@Override
	public MessageDeserializer __assign(int _i, ByteBuffer _bb) {
		__reset(_i, _bb);
		return this;
	}

	@Override
	public short opcode() {
		int o = __offset(4);
		return o != 0 ? bb.getShort(o + bb_pos) : 0;
	}

	public long userId() {
		int o = __offset(6);
		return o != 0 ? bb.getLong(o + bb_pos) : 0L;
	}
}
