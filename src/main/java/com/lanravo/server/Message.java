/*
 * Base class for FlatBuffers message tables that Groovy code can use as GroovyObjects. Each
 * message carries validated and handled flags, and both start true. Subclasses supply the opcode
 * and the get and __assign methods that bind a table to a buffer.
 */
package com.lanravo.server;

import com.google.flatbuffers.Table;

import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;

import java.nio.ByteBuffer;

import org.codehaus.groovy.runtime.InvokerHelper;

public abstract class Message<M> extends Table implements GroovyObject {

    /**
     * The field is transient and starts null; getMetaClass fills it on first use.
     */
    private transient MetaClass metaClass;

    private boolean validated = true;
    private boolean handled = true;

    public abstract short opcode();
    public abstract M get(ByteBuffer bb);
    public abstract M __assign(int bb_pos, ByteBuffer bb);

    public boolean getValidated() {
        return validated;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public boolean getHandled() {
        return handled;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public MetaClass getMetaClass() {
        // The meta class is built lazily for the runtime subclass and cached, and setMetaClass can
        // replace it.
        if (metaClass == null) {
            metaClass = createMetaClass();
        }
        return metaClass;
    }

    public void setMetaClass(MetaClass metaClass) {
        this.metaClass = metaClass;
    }

    protected MetaClass createMetaClass() {
        return InvokerHelper.getMetaClass(getClass());
    }
}
