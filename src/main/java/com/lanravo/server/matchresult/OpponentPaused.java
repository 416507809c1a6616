package com.lanravo.server.matchresult;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.lanravo.server.Message;

import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;
import groovy.transform.Generated;
import groovy.transform.Internal;

import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.BytecodeInterface8;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

public final class OpponentPaused extends Message {
    @Generated
    public OpponentPaused() {
        super();
        getCallSiteArray();
    }

    public static void initConstants() {
        getCallSiteArray()[0].call(Constants.class);
    }

    public OpponentPaused getRootAs(ByteBuffer _bb) {
        CallSite[] sites = getCallSiteArray();
        return (OpponentPaused) ScriptBytecodeAdapter.castToType(sites[1]
                .callCurrent(this, _bb, sites[2].callConstructor(OpponentPaused.class)), OpponentPaused.class);
    }

    public OpponentPaused get(ByteBuffer _bb, OpponentPaused obj) {
        CallSite[] sites = getCallSiteArray();
        sites[3].call(_bb, sites[4].callGetProperty(ByteOrder.class));
        // the root table offset is stored at the buffer's current position
        return (OpponentPaused) ScriptBytecodeAdapter.castToType(sites[5]
                .call(obj, sites[6].call(sites[7].call(_bb, sites[8].call(_bb)), sites[9].call(_bb)), _bb),
                OpponentPaused.class);
    }

    public void resetAt(int _i, ByteBuffer _bb) {
        getCallSiteArray()[10].callCurrent(this, Integer.valueOf(_i), _bb);
    }

    public OpponentPaused initAt(int _i, ByteBuffer _bb) {
        getCallSiteArray()[11].callCurrent(this, Integer.valueOf(_i), _bb);
        return this;
    }

    // falls back to 7 when the field is absent from the table
    @Override
    public short opcode() {
        CallSite[] sites = getCallSiteArray();
        int o = DefaultTypeTransformation.intUnbox(sites[12].callCurrent(this, Integer.valueOf(4)));
        if (BytecodeInterface8.isOrigInt() && BytecodeInterface8.isOrigZ() && !metaClassDisabled
                && !BytecodeInterface8.disabledStandardMetaClass()) {
            return DefaultTypeTransformation.shortUnbox(o != 0
                    ? sites[17]
                    .call(sites[18].callGroovyObjectGetProperty(this),
                    Integer.valueOf(o
                    + DefaultTypeTransformation.intUnbox(sites[19].callGroovyObjectGetProperty(this))))
                    : Integer.valueOf(7));
        }
        return DefaultTypeTransformation.shortUnbox(o != 0
                ? sites[13]
                .call(sites[14].callGroovyObjectGetProperty(this),
                sites[15].call(Integer.valueOf(o), sites[16].callGroovyObjectGetProperty(this)))
                : Integer.valueOf(7));
    }

    // falls back to 0 when the field is absent from the table
    public short timeRemaining() {
        CallSite[] sites = getCallSiteArray();
        int o = DefaultTypeTransformation.intUnbox(sites[20].callCurrent(this, Integer.valueOf(6)));
        if (BytecodeInterface8.isOrigInt() && BytecodeInterface8.isOrigZ() && !metaClassDisabled
                && !BytecodeInterface8.disabledStandardMetaClass()) {
            return DefaultTypeTransformation.shortUnbox(o != 0
                    ? sites[25]
                    .call(sites[26].callGroovyObjectGetProperty(this),
                    Integer.valueOf(o
                    + DefaultTypeTransformation.intUnbox(sites[27].callGroovyObjectGetProperty(this))))
                    : Integer.valueOf(0));
        }
        return DefaultTypeTransformation.shortUnbox(o != 0
                ? sites[21]
                .call(sites[22].callGroovyObjectGetProperty(this),
                sites[23].call(Integer.valueOf(o), sites[24].callGroovyObjectGetProperty(this)))
                : Integer.valueOf(0));
    }

    public static int createOpponentPaused(FlatBufferBuilder builder, short opcode, short time_remaining) {
        CallSite[] sites = getCallSiteArray();
        sites[28].call(builder, Integer.valueOf(2));
        sites[29].call(OpponentPaused.class, builder, Short.valueOf(time_remaining));
        sites[30].call(OpponentPaused.class, builder, Short.valueOf(opcode));
        return DefaultTypeTransformation.intUnbox(sites[31].call(OpponentPaused.class, builder));
    }

    public static void startOpponentPaused(FlatBufferBuilder builder) {
        getCallSiteArray()[32].call(builder, Integer.valueOf(2));
    }

    public static void addOpcode(FlatBufferBuilder builder, short opcode) {
        getCallSiteArray()[33].call(builder, Integer.valueOf(0), Short.valueOf(opcode), Integer.valueOf(7));
    }

    public static void addTimeRemaining(FlatBufferBuilder builder, short timeRemaining) {
        getCallSiteArray()[34].call(builder, Integer.valueOf(1), Short.valueOf(timeRemaining), Integer.valueOf(0));
    }

    public static int endOpponentPaused(FlatBufferBuilder builder) {
        return DefaultTypeTransformation.intUnbox(getCallSiteArray()[35].call(builder));
    }

    public Object dispatchMethod(String m, Object a) {
        getCallSiteArray();
        return ScriptBytecodeAdapter.invokeMethodOnCurrentN(OpponentPaused.class, this,
                (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{m}, new String[]{"", ""})),
                ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{a}, new int[]{0}));
    }

    public void assignProperty(String p, Object v) {
        getCallSiteArray();
        ScriptBytecodeAdapter.setGroovyObjectProperty(v, OpponentPaused.class, this,
                (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{p}, new String[]{"", ""})));
    }

    public Object readProperty(String p) {
        getCallSiteArray();
        return ScriptBytecodeAdapter.getGroovyObjectProperty(OpponentPaused.class, this,
                (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{p}, new String[]{"", ""})));
    }

    @Override
    protected MetaClass createMetaClass() {
        if (this.getClass() != OpponentPaused.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo cache = classInfo;
        if (cache == null) {
            classInfo = cache = ClassInfo.getClassInfo(this.getClass());
        }
        return cache.getMetaClass();
    }

    @Override
    @Generated
    public Object get(ByteBuffer _bb) {
        return getRootAs(_bb);
    }

    @Override
    @Generated
    public Object __assign(int _i, ByteBuffer _bb) {
        return initAt(_i, _bb);
    }

    public MetaClass getSuperMetaClass() {
        return super.createMetaClass();
    }

    private static void createCallSiteNames(String[] names) {
        names[0] = "FLATBUFFERS_1_12_0";
        names[1] = "get";
        names[2] = "<$constructor$>";
        names[3] = "order";
        names[4] = "LITTLE_ENDIAN";
        names[5] = "__assign";
        names[6] = "plus";
        names[7] = "getInt";
        names[8] = "position";
        names[9] = "position";
        names[10] = "__reset";
        names[11] = "resetAt";
        names[12] = "__offset";
        names[13] = "getShort";
        names[14] = "bb";
        names[15] = "plus";
        names[16] = "bb_pos";
        names[17] = "getShort";
        names[18] = "bb";
        names[19] = "bb_pos";
        names[20] = "__offset";
        names[21] = "getShort";
        names[22] = "bb";
        names[23] = "plus";
        names[24] = "bb_pos";
        names[25] = "getShort";
        names[26] = "bb";
        names[27] = "bb_pos";
        names[28] = "startTable";
        names[29] = "addTimeRemaining";
        names[30] = "addOpcode";
        names[31] = "endOpponentPaused";
        names[32] = "startTable";
        names[33] = "addShort";
        names[34] = "addShort";
        names[35] = "endTable";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[36];
        createCallSiteNames(names);
        return new CallSiteArray(OpponentPaused.class, names);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        if (callSites == null || (array = (CallSiteArray) callSites.get()) == null) {
            array = createCallSiteArray();
            callSites = new SoftReference<>(array);
        }
        return array.array;
    }

    public static final class OpponentPausedVector extends BaseVector implements GroovyObject {
        @Generated
        public OpponentPausedVector() {
            super();
            getCallSiteArray();
        }

        public OpponentPausedVector reset(int _vector, int _element_size, ByteBuffer _bb) {
            getCallSiteArray()[0].callCurrent(this, Integer.valueOf(_vector), Integer.valueOf(_element_size), _bb);
            return this;
        }

        public OpponentPaused getItem(int j) {
            CallSite[] sites = getCallSiteArray();
            if (!metaClassDisabled && !BytecodeInterface8.disabledStandardMetaClass()) {
                return get((OpponentPaused) ScriptBytecodeAdapter.castToType(
                        sites[3].callConstructor(OpponentPaused.class), OpponentPaused.class), j);
            }
            return (OpponentPaused) ScriptBytecodeAdapter.castToType(sites[1]
                    .callCurrent(this, sites[2].callConstructor(OpponentPaused.class), Integer.valueOf(j)),
                    OpponentPaused.class);
        }

        public OpponentPaused get(OpponentPaused obj, int j) {
            CallSite[] sites = getCallSiteArray();
            return (OpponentPaused) ScriptBytecodeAdapter.castToType(sites[4]
                    .call(obj,
                    sites[5]
                    .callCurrent(this, sites[6].callCurrent(this, Integer.valueOf(j)),
                    sites[7].callGroovyObjectGetProperty(this)), sites[8].callGroovyObjectGetProperty(this)),
                    OpponentPaused.class);
        }

        public Object methodMissing(String m, Object a) {
            getCallSiteArray();
            return ScriptBytecodeAdapter.invokeMethodN(OpponentPausedVector.class, OpponentPaused.class,
                    (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{m}, new String[]{"", ""})),
                    ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{a}, new int[]{0}));
        }

        public static Object dispatchStaticMethod(String m, Object a) {
            getCallSiteArray();
            return ScriptBytecodeAdapter.invokeMethodN(OpponentPausedVector.class, OpponentPaused.class,
                    (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{m}, new String[]{"", ""})),
                    ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{a}, new int[]{0}));
        }

        public void assignProperty(String p, Object v) {
            getCallSiteArray();
            ScriptBytecodeAdapter.setProperty(v, null, OpponentPaused.class,
                    (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{p}, new String[]{"", ""})));
        }

        public static void assignStaticProperty(String p, Object v) {
            getCallSiteArray();
            ScriptBytecodeAdapter.setProperty(v, null, OpponentPaused.class,
                    (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{p}, new String[]{"", ""})));
        }

        public Object readProperty(String p) {
            getCallSiteArray();
            return ScriptBytecodeAdapter.getProperty(OpponentPausedVector.class, OpponentPaused.class,
                    (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{p}, new String[]{"", ""})));
        }

        public static Object readStaticProperty(String p) {
            getCallSiteArray();
            return ScriptBytecodeAdapter.getProperty(OpponentPausedVector.class, OpponentPaused.class,
                    (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{p}, new String[]{"", ""})));
        }

        protected MetaClass getStaticMetaClass() {
            if (this.getClass() != OpponentPausedVector.class) {
                return ScriptBytecodeAdapter.initMetaClass(this);
            }
            ClassInfo cache = classInfo;
            if (cache == null) {
                classInfo = cache = ClassInfo.getClassInfo(this.getClass());
            }
            return cache.getMetaClass();
        }

        @Generated
        @Internal
        public MetaClass getMetaClass() {
            if (this.metaClass != null) {
                return this.metaClass;
            } else {
                this.metaClass = this.getStaticMetaClass();
                return this.metaClass;
            }
        }

        @Generated
        @Internal
        public void setMetaClass(MetaClass metaClass) {
            this.metaClass = metaClass;
        }

        private static void createCallSiteNames(String[] names) {
            names[0] = "__reset";
            names[1] = "get";
            names[2] = "<$constructor$>";
            names[3] = "<$constructor$>";
            names[4] = "__assign";
            names[5] = "__indirect";
            names[6] = "__element";
            names[7] = "bb";
            names[8] = "bb";
        }

        private static CallSiteArray createCallSiteArray() {
            String[] names = new String[9];
            createCallSiteNames(names);
            return new CallSiteArray(OpponentPausedVector.class, names);
        }

        private static CallSite[] getCallSiteArray() {
            CallSiteArray array;
            if (callSites == null || (array = (CallSiteArray) callSites.get()) == null) {
                array = createCallSiteArray();
                callSites = new SoftReference<>(array);
            }
            return array.array;
        }

        private transient MetaClass metaClass = getStaticMetaClass();
        public static transient boolean metaClassDisabled;
        private static ClassInfo classInfo;
        private static SoftReference callSites;
    }

    public static transient boolean metaClassDisabled;
    private static ClassInfo classInfo;
    private static SoftReference callSites;
}
