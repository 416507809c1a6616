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

/**
 * * Opponent connection status
 **/

@SuppressWarnings("unused")

public final class OpponentConnectionStatus extends Message {
  private static SoftReference<CallSiteArray> $callSiteArray;
  public static transient boolean metaClassDisabled;
  private static ClassInfo $staticClassInfo;
  
  @Generated
  public OpponentConnectionStatus() {
    super();
    $getCallSiteArray();
  }
  
  public static void validateVersion() {
    $getCallSiteArray()[0].call(Constants.class);
  }
  
  public OpponentConnectionStatus getRootAs(ByteBuffer _bb) {
    CallSite[] sites = $getCallSiteArray();
    
    return (OpponentConnectionStatus) ScriptBytecodeAdapter.castToType(sites[1].callCurrent(this, _bb, sites[2].callConstructor(OpponentConnectionStatus.class)),    OpponentConnectionStatus.class);
  }
  
  public OpponentConnectionStatus get(ByteBuffer _bb,
      OpponentConnectionStatus obj) {
    CallSite[] sites = $getCallSiteArray();
    
    sites[3].call(_bb, sites[4].callGetProperty(ByteOrder.class));
    return (OpponentConnectionStatus) ScriptBytecodeAdapter.castToType(sites[5].call(obj, sites[6].call(sites[7].call(_bb,     sites[8].call(_bb)),     sites[9].call(_bb)),     _bb),     OpponentConnectionStatus.class);
  }
  
  public void resetAt(int offset,
      ByteBuffer _bb) {
    CallSite[] sites = $getCallSiteArray();
    
    sites[10].callCurrent(this,     Integer.valueOf(offset),     _bb);
  }
  
  public OpponentConnectionStatus initAt(int offset,
      ByteBuffer _bb) {
    CallSite[] sites = $getCallSiteArray();
    
    sites[11].callCurrent(this,     Integer.valueOf(offset),     _bb);
    return this;
  }
  
  @Override
  public short opcode() {
    CallSite[] sites = $getCallSiteArray();
    
    int o = DefaultTypeTransformation.intUnbox(sites[12].callCurrent(this,     Integer.valueOf(4)));
    return DefaultTypeTransformation.shortUnbox((o != 0) ? (BytecodeInterface8.isOrigInt() && BytecodeInterface8.isOrigZ() && !metaClassDisabled && !BytecodeInterface8.disabledStandardMetaClass()) ? sites[17].call(sites[18].callGroovyObjectGetProperty(this),     Integer.valueOf(o + DefaultTypeTransformation.intUnbox(sites[19].callGroovyObjectGetProperty(this)))) : sites[13].call(sites[14].callGroovyObjectGetProperty(this),     sites[15].call(Integer.valueOf(o),     sites[16].callGroovyObjectGetProperty(this))) : Integer.valueOf(9));
  }
  
  public short getStatus() {
    CallSite[] sites = $getCallSiteArray();
    
    int o = DefaultTypeTransformation.intUnbox(sites[20].callCurrent(this,     Integer.valueOf(6)));
    return DefaultTypeTransformation.shortUnbox((o != 0) ? (BytecodeInterface8.isOrigInt() && BytecodeInterface8.isOrigZ() && !metaClassDisabled && !BytecodeInterface8.disabledStandardMetaClass()) ? sites[25].call(sites[26].callGroovyObjectGetProperty(this),     Integer.valueOf(o + DefaultTypeTransformation.intUnbox(sites[27].callGroovyObjectGetProperty(this)))) : sites[21].call(sites[22].callGroovyObjectGetProperty(this),     sites[23].call(Integer.valueOf(o),     sites[24].callGroovyObjectGetProperty(this))) : Integer.valueOf(0));
  }
  
  public short getTimeRemaining() {
    CallSite[] sites = $getCallSiteArray();
    
    int o = DefaultTypeTransformation.intUnbox(sites[28].callCurrent(this,     Integer.valueOf(8)));
    return DefaultTypeTransformation.shortUnbox((o != 0) ? (BytecodeInterface8.isOrigInt() && BytecodeInterface8.isOrigZ() && !metaClassDisabled && !BytecodeInterface8.disabledStandardMetaClass()) ? sites[33].call(sites[34].callGroovyObjectGetProperty(this),     Integer.valueOf(o + DefaultTypeTransformation.intUnbox(sites[35].callGroovyObjectGetProperty(this)))) : sites[29].call(sites[30].callGroovyObjectGetProperty(this),     sites[31].call(Integer.valueOf(o),     sites[32].callGroovyObjectGetProperty(this))) : Integer.valueOf(0));
  }
  
  public static int createOpponentConnectionStatus(FlatBufferBuilder builder,
      short opcode,
      short status,
      short timeRemaining) {
    CallSite[] sites = $getCallSiteArray();
    
    sites[36].call(builder,     Integer.valueOf(3));
    sites[37].call(OpponentConnectionStatus.class, builder,     Short.valueOf(timeRemaining));
    sites[38].call(OpponentConnectionStatus.class, builder,     Short.valueOf(status));
    sites[39].call(OpponentConnectionStatus.class, builder,     Short.valueOf(opcode));
    return DefaultTypeTransformation.intUnbox(sites[40].call(OpponentConnectionStatus.class, builder));
  }
  
  public static void startOpponentConnectionStatus(FlatBufferBuilder builder) {
    CallSite[] sites = $getCallSiteArray();
    
    sites[41].call(builder,     Integer.valueOf(3));
  }
  
  public static void addOpcode(FlatBufferBuilder builder,
      short opcode) {
    CallSite[] sites = $getCallSiteArray();
    
    sites[42].call(builder,     Integer.valueOf(0),     Short.valueOf(opcode),     Integer.valueOf(9));
  }
  
  public static void addStatus(FlatBufferBuilder builder,
      short status) {
    CallSite[] sites = $getCallSiteArray();
    
    sites[43].call(builder,     Integer.valueOf(1),     Short.valueOf(status),     Integer.valueOf(0));
  }
  
  public static void addTimeRemaining(FlatBufferBuilder builder,
      short timeRemaining) {
    CallSite[] sites = $getCallSiteArray();
    
    sites[44].call(builder,     Integer.valueOf(2),     Short.valueOf(timeRemaining),     Integer.valueOf(0));
  }
  
  public static int endOpponentConnectionStatus(FlatBufferBuilder builder) {
    CallSite[] sites = $getCallSiteArray();
    
    return DefaultTypeTransformation.intUnbox(sites[45].call(builder));
  }
  
  public Object invokeDynamic(String methodName, Object methodArgs) {
    $getCallSiteArray();
    
    return ScriptBytecodeAdapter.invokeMethodOnCurrentN(OpponentConnectionStatus.class, this,     (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{methodName}, new String[]{"", ""})),     ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{methodArgs}, new int[]{0}));
  }
  
  public void setDynamicProperty(String property,
      Object newValue) {
    $getCallSiteArray();
    
    ScriptBytecodeAdapter.setGroovyObjectProperty(newValue, OpponentConnectionStatus.class, this,     (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{property}, new String[]{"", ""})));
  }
  
  public Object getDynamicProperty(String property) {
    $getCallSiteArray();
    
    return ScriptBytecodeAdapter.getGroovyObjectProperty(OpponentConnectionStatus.class, this,     (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{property}, new String[]{"", ""})));
  }
  
  @Override
  @SuppressWarnings({"cast", "unchecked", "null", "all"})
  protected MetaClass createMetaClass() {
    if (getClass() != OpponentConnectionStatus.class) {
      return ScriptBytecodeAdapter.initMetaClass(this);
    }
    ClassInfo classInfo = $staticClassInfo;
    if (classInfo == null) {
      $staticClassInfo = classInfo = ClassInfo.getClassInfo(getClass());
    }
    return classInfo.getMetaClass();
  }
  
  @Override
  @Generated
  public Object get(ByteBuffer byteBuffer) {
    return getRootAs(byteBuffer);
  }
  
  @Override
  @Generated
  public Object __assign(int n,
      ByteBuffer byteBuffer) {
    return initAt(n, byteBuffer);
  }
  
  public MetaClass superCreateMetaClass() {
    return super.createMetaClass();
  }
  
  private static void $createCallSiteArray_1(String[] var0) {
    var0[0] = "FLATBUFFERS_1_12_0";
    var0[1] = "get";
    var0[2] = "<$constructor$>";
    var0[3] = "order";
    var0[4] = "LITTLE_ENDIAN";
    var0[5] = "__assign";
    var0[6] = "plus";
    var0[7] = "getInt";
    var0[8] = "position";
    var0[9] = "position";
    var0[10] = "__reset";
    var0[11] = "resetAt";
    var0[12] = "__offset";
    var0[13] = "getShort";
    var0[14] = "bb";
    var0[15] = "plus";
    var0[16] = "bb_pos";
    var0[17] = "getShort";
    var0[18] = "bb";
    var0[19] = "bb_pos";
    var0[20] = "__offset";
    var0[21] = "getShort";
    var0[22] = "bb";
    var0[23] = "plus";
    var0[24] = "bb_pos";
    var0[25] = "getShort";
    var0[26] = "bb";
    var0[27] = "bb_pos";
    var0[28] = "__offset";
    var0[29] = "getShort";
    var0[30] = "bb";
    var0[31] = "plus";
    var0[32] = "bb_pos";
    var0[33] = "getShort";
    var0[34] = "bb";
    var0[35] = "bb_pos";
    var0[36] = "startTable";
    var0[37] = "addTimeRemaining";
    var0[38] = "addStatus";
    var0[39] = "addOpcode";
    var0[40] = "endOpponentConnectionStatus";
    var0[41] = "startTable";
    var0[42] = "addShort";
    var0[43] = "addShort";
    var0[44] = "addShort";
    var0[45] = "endTable";
  }
  
  private static CallSiteArray $createCallSiteArray() {
    String[] var0 = new String[46];
    $createCallSiteArray_1(var0);
    return new CallSiteArray(OpponentConnectionStatus.class, var0);
  }
  
  @SuppressWarnings("all")
  private static CallSite[] $getCallSiteArray() {
    CallSiteArray array;
    if (($callSiteArray == null) || ((array = $callSiteArray.get()) == null)) {
      array = $createCallSiteArray();
      $callSiteArray = new SoftReference<>(array);
    }
    return array.array;
  }
  
  @SuppressWarnings("all")
  public static final class OpponentConnectionStatusVector extends BaseVector implements GroovyObject {
    private static SoftReference<CallSiteArray> $callSiteArray;
    public static transient boolean metaClassDisabled;
    private static ClassInfo $staticClassInfo;
    private transient MetaClass metaClass = createMetaClass();
    
    @Generated
    public OpponentConnectionStatusVector() {
      super();
      $getCallSiteArray();
    }
    
    public OpponentConnectionStatusVector initVector(int offset,
        int elementSize,
        ByteBuffer bb) {
      CallSite[] sites = $getCallSiteArray();
      
      sites[0].callCurrent(this,       Integer.valueOf(offset),       Integer.valueOf(elementSize),       bb);
      return this;
    }
    
    public OpponentConnectionStatus elementAt(int index) {
      CallSite[] sites = $getCallSiteArray();
      
      return (!metaClassDisabled && !BytecodeInterface8.disabledStandardMetaClass()) ? get((OpponentConnectionStatus) ScriptBytecodeAdapter.castToType(sites[3].callConstructor(OpponentConnectionStatus.class),         OpponentConnectionStatus.class),         index)       : (OpponentConnectionStatus) ScriptBytecodeAdapter.castToType(sites[1].callCurrent(this,         sites[2].callConstructor(OpponentConnectionStatus.class),         Integer.valueOf(index)),         OpponentConnectionStatus.class);
    }
    
    public OpponentConnectionStatus get(OpponentConnectionStatus obj,
        int index) {
      CallSite[] sites = $getCallSiteArray();
      
      return (OpponentConnectionStatus) ScriptBytecodeAdapter.castToType(sites[4].call(obj,         sites[5].callCurrent(this,           sites[6].callCurrent(this,             Integer.valueOf(index)),           sites[7].callGroovyObjectGetProperty(this)),         sites[8].callGroovyObjectGetProperty(this)),         OpponentConnectionStatus.class);
    }
    
    public Object methodMissing(String methodName, Object methodArgs) {
      $getCallSiteArray();
      
      return ScriptBytecodeAdapter.invokeMethodN(OpponentConnectionStatusVector.class, OpponentConnectionStatus.class,       (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{methodName}, new String[]{"", ""})),       ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{methodArgs}, new int[]{0}));
    }
    
    public static Object invokeStaticDynamic(String methodName, Object methodArgs) {
      $getCallSiteArray();
      
      return ScriptBytecodeAdapter.invokeMethodN(OpponentConnectionStatusVector.class, OpponentConnectionStatus.class,       (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{methodName}, new String[]{"", ""})),       ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{methodArgs}, new int[]{0}));
    }
    
    public void setDynamicProperty(String property,
        Object newValue) {
      $getCallSiteArray();
      
      ScriptBytecodeAdapter.setProperty(newValue, null, OpponentConnectionStatus.class,       (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{property}, new String[]{"", ""})));
    }
    
    public static void setStaticDynamicProperty(String property,
        Object newValue) {
      $getCallSiteArray();
      
      ScriptBytecodeAdapter.setProperty(newValue, null, OpponentConnectionStatus.class,       (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{property}, new String[]{"", ""})));
    }
    
    public Object getDynamicProperty(String property) {
      $getCallSiteArray();
      
      return ScriptBytecodeAdapter.getProperty(OpponentConnectionStatusVector.class, OpponentConnectionStatus.class,       (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{property}, new String[]{"", ""})));
    }
    
    public static Object getStaticDynamicProperty(String property) {
      $getCallSiteArray();
      
      return ScriptBytecodeAdapter.getProperty(OpponentConnectionStatusVector.class, OpponentConnectionStatus.class,       (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{property}, new String[]{"", ""})));
    }
    
    protected MetaClass createMetaClass() {
      if (getClass() != OpponentConnectionStatusVector.class) {
        return ScriptBytecodeAdapter.initMetaClass(this);
      }
      ClassInfo classInfo = $staticClassInfo;
      if (classInfo == null) {
        $staticClassInfo = classInfo = ClassInfo.getClassInfo(getClass());
      }
      return classInfo.getMetaClass();
    }
    
    @Generated
    @Internal
    public MetaClass getMetaClass() {
      MetaClass current = metaClass;
      if (current != null) {
        return current;
      }
      metaClass = createMetaClass();
      return metaClass;
    }
    
    @Generated
    @Internal
    public void setMetaClass(MetaClass metaClass) {
      this.metaClass = metaClass;
    }
    
    private static void $createCallSiteArray_1(String[] var0) {
      var0[0] = "__reset";
      var0[1] = "get";
      var0[2] = "<$constructor$>";
      var0[3] = "<$constructor$>";
      var0[4] = "__assign";
      var0[5] = "__indirect";
      var0[6] = "__element";
      var0[7] = "bb";
      var0[8] = "bb";
    }
    
    private static CallSiteArray $createCallSiteArray() {
      String[] var0 = new String[9];
      $createCallSiteArray_1(var0);
      return new CallSiteArray(OpponentConnectionStatusVector.class, var0);
    }
    
    @SuppressWarnings("all")
    private static CallSite[] $getCallSiteArray() {
      CallSiteArray array;
      if (($callSiteArray == null) || ((array = $callSiteArray.get()) == null)) {
        array = $createCallSiteArray();
        $callSiteArray = new SoftReference<>(array);
      }
      return array.array;
    }
  }
}
