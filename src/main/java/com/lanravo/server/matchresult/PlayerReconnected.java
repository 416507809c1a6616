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

public final class PlayerReconnected extends Message {
    private static ClassInfo classInfo;
    public static transient boolean metaClassDisabled;
    private static SoftReference callSiteCache;

    @Generated
    public PlayerReconnected() {
        super();
        getCallSites();
    }

    public static void validateVersion() {
        CallSite[] $cs = getCallSites();
        $cs[0].call(Constants.class);
    }

    public PlayerReconnected wrap(ByteBuffer _bb) {
        CallSite[] $cs = getCallSites();
        return (PlayerReconnected) ScriptBytecodeAdapter.castToType($cs[1].callCurrent(this, _bb, $cs[2].callConstructor(PlayerReconnected.class)), PlayerReconnected.class);
    }

    public PlayerReconnected reinit(ByteBuffer _bb, PlayerReconnected obj) {
        CallSite[] $cs = getCallSites();
        $cs[3].call(_bb, $cs[4].callGetProperty(ByteOrder.class));
        return (PlayerReconnected) ScriptBytecodeAdapter.castToType($cs[5].call(obj, $cs[6].call($cs[7].call(_bb, $cs[8].call(_bb)), $cs[9].call(_bb)), _bb), PlayerReconnected.class);
    }

    public void reset(int _i, ByteBuffer _bb) {
        CallSite[] $cs = getCallSites();
        $cs[10].callCurrent(this, _i, _bb);
    }

    public PlayerReconnected init(int _i, ByteBuffer _bb) {
        CallSite[] $cs = getCallSites();
        $cs[11].callCurrent(this, _i, _bb);
        
        return this;
    }

    @Override
    public short opcode() {
        CallSite[] $cs = getCallSites();
        int o = DefaultTypeTransformation.intUnbox($cs[12].callCurrent(this, 4));
        // Fast path when the standard integer and metaclass behaviour is in effect
        if (BytecodeInterface8.isOrigInt() && BytecodeInterface8.isOrigZ() && !metaClassDisabled && !BytecodeInterface8.disabledStandardMetaClass()) {
            return DefaultTypeTransformation.shortUnbox((o != 0) ? $cs[17].call($cs[18].callGroovyObjectGetProperty(this), Integer.valueOf(o + DefaultTypeTransformation.intUnbox($cs[19].callGroovyObjectGetProperty(this)))) : 10);
        } else {
            return DefaultTypeTransformation.shortUnbox((o != 0) ? $cs[13].call($cs[14].callGroovyObjectGetProperty(this), $cs[15].call(Integer.valueOf(o), $cs[16].callGroovyObjectGetProperty(this))) : 10);
        }
    }

    public long getUserId() {
        CallSite[] $cs = getCallSites();
        int o = DefaultTypeTransformation.intUnbox($cs[20].callCurrent(this, 6));
        if (BytecodeInterface8.isOrigInt() && BytecodeInterface8.isOrigZ() && !metaClassDisabled && !BytecodeInterface8.disabledStandardMetaClass()) {
            return DefaultTypeTransformation.longUnbox((o != 0) ? $cs[25].call($cs[26].callGroovyObjectGetProperty(this), Integer.valueOf(o + DefaultTypeTransformation.intUnbox($cs[27].callGroovyObjectGetProperty(this)))) : 0L);
        } else {
            return DefaultTypeTransformation.longUnbox((o != 0) ? $cs[21].call($cs[22].callGroovyObjectGetProperty(this), $cs[23].call(Integer.valueOf(o), $cs[24].callGroovyObjectGetProperty(this))) : 0L);
        }
    }

    public static int createPlayerReconnected(FlatBufferBuilder builder, short opcode, long userId) {
        CallSite[] $cs = getCallSites();
        $cs[28].call(builder, 2);
        $cs[29].call(PlayerReconnected.class, builder, userId);
        $cs[30].call(PlayerReconnected.class, builder, opcode);
        return DefaultTypeTransformation.intUnbox($cs[31].call(PlayerReconnected.class, builder));
    }

    public static void startPlayerReconnected(FlatBufferBuilder builder) {
        CallSite[] $cs = getCallSites();
        $cs[32].call(builder, 2);
    }

    public static void addOpcode(FlatBufferBuilder builder, short opcode) {
        CallSite[] $cs = getCallSites();
        $cs[33].call(builder, 0, opcode, 10);
    }

    public static void addUserId(FlatBufferBuilder builder, long userId) {
        CallSite[] $cs = getCallSites();
        $cs[34].call(builder, 1, userId, 0L);
    }

    public static int endPlayerReconnected(FlatBufferBuilder builder) {
        CallSite[] $cs = getCallSites();
        return DefaultTypeTransformation.intUnbox($cs[35].call(builder));
    }

    
    public Object invokeDynamic(String methodName, Object _args) {
        getCallSites();
        return ScriptBytecodeAdapter.invokeMethodOnCurrentN(PlayerReconnected.class, this, (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{methodName}, new String[]{"", ""})), ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{_args}, new int[]{0}));
    }

    
    public void setMissingProperty(String propertyName, Object newValue) {
        getCallSites();
        ScriptBytecodeAdapter.setGroovyObjectProperty(newValue, PlayerReconnected.class, this, (String)ShortTypeHandling.castToString(new GStringImpl(new Object[]{propertyName}, new String[]{"", ""})));
    }

    
    public Object getMissingProperty(String propertyName) {
        getCallSites();
        return ScriptBytecodeAdapter.getGroovyObjectProperty(PlayerReconnected.class, this, (String)ShortTypeHandling.castToString(new GStringImpl(new Object[]{propertyName}, new String[]{"", ""})));
    }

    @Override
    protected MetaClass createMetaClass() {
        if (this.getClass() != PlayerReconnected.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            // Class info is looked up once and cached for this exact class
            ClassInfo ci = classInfo;
            if (ci == null) {
                classInfo = ci = ClassInfo.getClassInfo(this.getClass());
            }

            return ci.getMetaClass();
        }
    }

    @Override
    @Generated
    public Object get(ByteBuffer _bb) {
        return this.wrap(_bb);
    }

    @Override
    @Generated
    public Object __assign(int _i, ByteBuffer _bb) {
        return this.init(_i, _bb);
    }

    
    public MetaClass getBaseMetaClass() {
        return super.createMetaClass();
    }

    // Method names for the dynamic call sites, indexed by call-site slot
    private static void populateCallSiteNames(String[] names) {
        names[0] = "FLATBUFFERS_1_12_0";
        names[1] = "reinit";
        names[2] = "<$constructor$>";
        names[3] = "order";
        names[4] = "LITTLE_ENDIAN";
        names[5] = "__assign";
        names[6] = "plus";
        names[7] = "getInt";
        names[8] = "position";
        names[9] = "position";
        names[10] = "__reset";
        names[11] = "reset";
        names[12] = "__offset";
        names[13] = "getShort";
        names[14] = "bb";
        names[15] = "plus";
        names[16] = "bb_pos";
        names[17] = "getShort";
        names[18] = "bb";
        names[19] = "bb_pos";
        names[20] = "__offset";
        names[21] = "getLong";
        names[22] = "bb";
        names[23] = "plus";
        names[24] = "bb_pos";
        names[25] = "getLong";
        names[26] = "bb";
        names[27] = "bb_pos";
        names[28] = "startTable";
        names[29] = "addUserId";
        names[30] = "addOpcode";
        names[31] = "endPlayerReconnected";
        names[32] = "startTable";
        names[33] = "addShort";
        names[34] = "addLong";
        names[35] = "endTable";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[36];
        populateCallSiteNames(names);
        return new CallSiteArray(PlayerReconnected.class, names);
    }

    // Call sites are held softly and rebuilt if collected
    private static CallSite[] getCallSites() {
        CallSiteArray array;
        if (callSiteCache == null || (array = (CallSiteArray) callSiteCache.get()) == null) {
            array = createCallSiteArray();
            callSiteCache = new SoftReference<>(array);
        }
        return array.array;
    }

    public static final class PlayerReconnectedVector extends BaseVector implements GroovyObject {
        
        @Generated
        public PlayerReconnectedVector() {
            super();
            getCallSites();
        }

        
        public PlayerReconnectedVector init(int _vector, int _element_size, ByteBuffer _bb) {
            CallSite[] $cs = getCallSites();
            $cs[0].callCurrent(this, _vector, _element_size, _bb);
            
            return this;
        }

        
        public PlayerReconnected elementAt(int j) {
            CallSite[] $cs = getCallSites();
            if (!metaClassDisabled && !BytecodeInterface8.disabledStandardMetaClass()) {
                return loadElement((PlayerReconnected) ScriptBytecodeAdapter.castToType($cs[3].callConstructor(PlayerReconnected.class), PlayerReconnected.class), j);
            } else {
                return (PlayerReconnected) ScriptBytecodeAdapter.castToType($cs[1].callCurrent(this, $cs[2].callConstructor(PlayerReconnected.class), j), PlayerReconnected.class);
            }
        }

        
        public PlayerReconnected loadElement(PlayerReconnected obj, int j) {
            CallSite[] $cs = getCallSites();
            return (PlayerReconnected) ScriptBytecodeAdapter.castToType($cs[4].call(obj, $cs[5].callCurrent(this, $cs[6].callCurrent(this, j), $cs[7].callGroovyObjectGetProperty(this)), $cs[8].callGroovyObjectGetProperty(this)), PlayerReconnected.class);
        }

        
        public Object methodMissing(String methodName, Object _args) {
            getCallSites();
            return ScriptBytecodeAdapter.invokeMethodN(PlayerReconnectedVector.class, PlayerReconnected.class, (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{methodName}, new String[]{"", ""})), ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{_args}, new int[]{0}));
        }

        
        public static Object invokeStatic(String methodName, Object _args) {
            getCallSites();
            return ScriptBytecodeAdapter.invokeMethodN(PlayerReconnectedVector.class, PlayerReconnected.class, (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{methodName}, new String[]{"", ""})), ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{_args}, new int[]{0}));
        }

        
        public void setMissingProperty(String propertyName, Object newValue) {
            getCallSites();
            ScriptBytecodeAdapter.setProperty(newValue, null, PlayerReconnected.class, (String)ShortTypeHandling.castToString(new GStringImpl(new Object[]{propertyName}, new String[]{"", ""})));
        }

        
        public static void setStaticProperty(String propertyName, Object newValue) {
            getCallSites();
            ScriptBytecodeAdapter.setProperty(newValue, null, PlayerReconnected.class, (String)ShortTypeHandling.castToString(new GStringImpl(new Object[]{propertyName}, new String[]{"", ""})));
        }

        
        public Object getMissingProperty(String propertyName) {
            getCallSites();
            return ScriptBytecodeAdapter.getProperty(PlayerReconnectedVector.class, PlayerReconnected.class, (String)ShortTypeHandling.castToString(new GStringImpl(new Object[]{propertyName}, new String[]{"", ""})));
        }

        
        public static Object getStaticProperty(String propertyName) {
            getCallSites();
            return ScriptBytecodeAdapter.getProperty(PlayerReconnectedVector.class, PlayerReconnected.class, (String)ShortTypeHandling.castToString(new GStringImpl(new Object[]{propertyName}, new String[]{"", ""})));
        }

        
        protected MetaClass resolveMetaClass() {
            if (this.getClass() != PlayerReconnectedVector.class) {
                return ScriptBytecodeAdapter.initMetaClass(this);
            } else {
                ClassInfo ci = classInfo;
                if (ci == null) {
                    classInfo = ci = ClassInfo.getClassInfo(this.getClass());
                }

                return ci.getMetaClass();
            }
        }

        @Generated
        @Internal
        public MetaClass getMetaClass() {
            MetaClass current = this.metaClass;
            if (current != null) {
                return current;
            } else {
                this.metaClass = this.resolveMetaClass();
                return this.metaClass;
            }
        }

        @Generated
        @Internal
        public void setMetaClass(MetaClass metaClass) {
            this.metaClass = metaClass;
        }

        private static void populateCallSiteNames(String[] names) {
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
            populateCallSiteNames(names);
            return new CallSiteArray(PlayerReconnectedVector.class, names);
        }

        private static CallSite[] getCallSites() {
            CallSiteArray array;
            if (callSiteCache == null || (array = (CallSiteArray) callSiteCache.get()) == null) {
                array = createCallSiteArray();
                callSiteCache = new SoftReference<>(array);
            }
            return array.array;
        }

        private transient MetaClass metaClass = resolveMetaClass();
        private static SoftReference callSiteCache;
        public static transient boolean metaClassDisabled;
        private static ClassInfo classInfo;
    }
}
