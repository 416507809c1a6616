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

public final class MatchEndResult extends Message {
  private static ClassInfo $staticClassInfo;
  public static transient boolean metaClassDisabled;
  private static SoftReference $callSiteCache;

  @Generated
  public MatchEndResult() {
    getCallSiteArray();
  }

  public static void checkVersion() {
    getCallSiteArray()[0].call(Constants.class);
  }

  public MatchEndResult getRootAs(ByteBuffer _bb) {
    CallSite[] sites = getCallSiteArray();
    return (MatchEndResult) ScriptBytecodeAdapter.castToType(sites[1]
        .callCurrent(this, _bb, sites[2].callConstructor(MatchEndResult.class)), MatchEndResult.class);
  }

  public MatchEndResult getRootAsInto(ByteBuffer _bb, MatchEndResult obj) {
    CallSite[] sites = getCallSiteArray();
    sites[3].call(_bb, sites[4].callGetProperty(ByteOrder.class));
    return (MatchEndResult) ScriptBytecodeAdapter.castToType(sites[5]
        .call(obj, sites[6].call(sites[7].call(_bb, sites[8].call(_bb)), sites[9].call(_bb)), _bb),
        MatchEndResult.class);
  }

  public void reset(int _i, ByteBuffer _bb) {
    getCallSiteArray()[10].callCurrent(this, Integer.valueOf(_i), _bb);
  }

  public MatchEndResult init(int _i, ByteBuffer _bb) {
    getCallSiteArray()[11].callCurrent(this, Integer.valueOf(_i), _bb);
    return this;
  }

  @Override
  public short opcode() {
    CallSite[] sites = getCallSiteArray();
    int o = DefaultTypeTransformation.intUnbox(sites[12].callCurrent(this, Integer.valueOf(4)));
    // Primitive arithmetic is only used while no meta-class customisation is active
    if (BytecodeInterface8.isOrigInt() && BytecodeInterface8.isOrigZ() && !metaClassDisabled
        && !BytecodeInterface8.disabledStandardMetaClass()) {
      return DefaultTypeTransformation.shortUnbox(o != 0
          ? sites[17].call(sites[18].callGroovyObjectGetProperty(this),
              Integer.valueOf(o + DefaultTypeTransformation.intUnbox(sites[19].callGroovyObjectGetProperty(this))))
          : Integer.valueOf(6));
    }
    return DefaultTypeTransformation.shortUnbox(o != 0
        ? sites[13].call(sites[14].callGroovyObjectGetProperty(this),
            sites[15].call(Integer.valueOf(o), sites[16].callGroovyObjectGetProperty(this)))
        : Integer.valueOf(6));
  }

  public String serverVersion() {
    CallSite[] sites = getCallSiteArray();
    int o = DefaultTypeTransformation.intUnbox(sites[20].callCurrent(this, Integer.valueOf(12)));
    if (BytecodeInterface8.isOrigInt() && BytecodeInterface8.isOrigZ() && !metaClassDisabled
        && !BytecodeInterface8.disabledStandardMetaClass()) {
      return (String) ShortTypeHandling.castToString(o != 0
          ? sites[24].callCurrent(this,
              Integer.valueOf(o + DefaultTypeTransformation.intUnbox(sites[25].callGroovyObjectGetProperty(this))))
          : null);
    }
    return (String) ShortTypeHandling.castToString(o != 0
        ? sites[21].callCurrent(this,
            sites[22].call(Integer.valueOf(o), sites[23].callGroovyObjectGetProperty(this)))
        : null);
  }

  public ByteBuffer serverVersionAsByteBuffer() {
    return (ByteBuffer) ScriptBytecodeAdapter.castToType(getCallSiteArray()[26]
        .callCurrent(this, Integer.valueOf(12), Integer.valueOf(1)), ByteBuffer.class);
  }

  public ByteBuffer serverVersionInByteBuffer(ByteBuffer _bb) {
    return (ByteBuffer) ScriptBytecodeAdapter.castToType(getCallSiteArray()[27]
        .callCurrent(this, _bb, Integer.valueOf(12), Integer.valueOf(1)), ByteBuffer.class);
  }

  public int tickRate() {
    CallSite[] sites = getCallSiteArray();
    int o = DefaultTypeTransformation.intUnbox(sites[28].callCurrent(this, Integer.valueOf(8)));
    if (BytecodeInterface8.isOrigInt() && BytecodeInterface8.isOrigZ() && !metaClassDisabled
        && !BytecodeInterface8.disabledStandardMetaClass()) {
      return DefaultTypeTransformation.intUnbox(o != 0
          ? sites[33].call(sites[34].callGroovyObjectGetProperty(this),
              Integer.valueOf(o + DefaultTypeTransformation.intUnbox(sites[35].callGroovyObjectGetProperty(this))))
          : Integer.valueOf(0));
    }
    return DefaultTypeTransformation.intUnbox(o != 0
        ? sites[29].call(sites[30].callGroovyObjectGetProperty(this),
            sites[31].call(Integer.valueOf(o), sites[32].callGroovyObjectGetProperty(this)))
        : Integer.valueOf(0));
  }

  public long opponentUserId() {
    CallSite[] sites = getCallSiteArray();
    int o = DefaultTypeTransformation.intUnbox(sites[36].callCurrent(this, Integer.valueOf(10)));
    if (BytecodeInterface8.isOrigInt() && BytecodeInterface8.isOrigZ() && !metaClassDisabled
        && !BytecodeInterface8.disabledStandardMetaClass()) {
      return DefaultTypeTransformation.longUnbox(o != 0
          ? sites[41].call(sites[42].callGroovyObjectGetProperty(this),
              Integer.valueOf(o + DefaultTypeTransformation.intUnbox(sites[43].callGroovyObjectGetProperty(this))))
          : Long.valueOf(0L));
    }
    return DefaultTypeTransformation.longUnbox(o != 0
        ? sites[37].call(sites[38].callGroovyObjectGetProperty(this),
            sites[39].call(Integer.valueOf(o), sites[40].callGroovyObjectGetProperty(this)))
        : Long.valueOf(0L));
  }

  public String registeredMatchId() {
    CallSite[] sites = getCallSiteArray();
    int o = DefaultTypeTransformation.intUnbox(sites[44].callCurrent(this, Integer.valueOf(6)));
    if (BytecodeInterface8.isOrigInt() && BytecodeInterface8.isOrigZ() && !metaClassDisabled
        && !BytecodeInterface8.disabledStandardMetaClass()) {
      return (String) ShortTypeHandling.castToString(o != 0
          ? sites[48].callCurrent(this,
              Integer.valueOf(o + DefaultTypeTransformation.intUnbox(sites[49].callGroovyObjectGetProperty(this))))
          : null);
    }
    return (String) ShortTypeHandling.castToString(o != 0
        ? sites[45].callCurrent(this,
            sites[46].call(Integer.valueOf(o), sites[47].callGroovyObjectGetProperty(this)))
        : null);
  }

  public ByteBuffer registeredMatchIdAsByteBuffer() {
    return (ByteBuffer) ScriptBytecodeAdapter.castToType(getCallSiteArray()[50]
        .callCurrent(this, Integer.valueOf(6), Integer.valueOf(1)), ByteBuffer.class);
  }

  public ByteBuffer registeredMatchIdInByteBuffer(ByteBuffer _bb) {
    return (ByteBuffer) ScriptBytecodeAdapter.castToType(getCallSiteArray()[51]
        .callCurrent(this, _bb, Integer.valueOf(6), Integer.valueOf(1)), ByteBuffer.class);
  }

  public short serverVersionCode() {
    CallSite[] sites = getCallSiteArray();
    int o = DefaultTypeTransformation.intUnbox(sites[52].callCurrent(this, Integer.valueOf(14)));
    if (BytecodeInterface8.isOrigInt() && BytecodeInterface8.isOrigZ() && !metaClassDisabled
        && !BytecodeInterface8.disabledStandardMetaClass()) {
      return DefaultTypeTransformation.shortUnbox(o != 0
          ? sites[57].call(sites[58].callGroovyObjectGetProperty(this),
              Integer.valueOf(o + DefaultTypeTransformation.intUnbox(sites[59].callGroovyObjectGetProperty(this))))
          : Integer.valueOf(0));
    }
    return DefaultTypeTransformation.shortUnbox(o != 0
        ? sites[53].call(sites[54].callGroovyObjectGetProperty(this),
            sites[55].call(Integer.valueOf(o), sites[56].callGroovyObjectGetProperty(this)))
        : Integer.valueOf(0));
  }

  public static int createMatchEndResult(FlatBufferBuilder builder, short opcode, int registered_match_id_offset, int tick_rate, long opponent_user_id, int server_version_offset, short server_version_code) {
    CallSite[] sites = getCallSiteArray();
    sites[60].call(builder, Integer.valueOf(6));
    sites[61].call(MatchEndResult.class, builder, Long.valueOf(opponent_user_id));
    sites[62].call(MatchEndResult.class, builder, Integer.valueOf(server_version_offset));
    sites[63].call(MatchEndResult.class, builder, Integer.valueOf(tick_rate));
    sites[64].call(MatchEndResult.class, builder, Integer.valueOf(registered_match_id_offset));
    sites[65].call(MatchEndResult.class, builder, Short.valueOf(server_version_code));
    sites[66].call(MatchEndResult.class, builder, Short.valueOf(opcode));
    return DefaultTypeTransformation.intUnbox(sites[67].call(MatchEndResult.class, builder));
  }

  public static void startMatchEndResult(FlatBufferBuilder builder) {
    getCallSiteArray()[68].call(builder, Integer.valueOf(6));
  }

  public static void addOpcode(FlatBufferBuilder builder, short opcode) {
    getCallSiteArray()[69].call(builder, Integer.valueOf(0), Short.valueOf(opcode), Integer.valueOf(6));
  }

  public static void addRegisteredMatchId(FlatBufferBuilder builder, int registeredMatchIdOffset) {
    getCallSiteArray()[70].call(builder, Integer.valueOf(1), Integer.valueOf(registeredMatchIdOffset), Integer.valueOf(0));
  }

  public static void addTickRate(FlatBufferBuilder builder, int tickRate) {
    getCallSiteArray()[71].call(builder, Integer.valueOf(2), Integer.valueOf(tickRate), Integer.valueOf(0));
  }

  public static void addOpponentUserId(FlatBufferBuilder builder, long opponentUserId) {
    getCallSiteArray()[72].call(builder, Integer.valueOf(3), Long.valueOf(opponentUserId), Long.valueOf(0L));
  }

  public static void addServerVersion(FlatBufferBuilder builder, int serverVersionOffset) {
    getCallSiteArray()[73].call(builder, Integer.valueOf(4), Integer.valueOf(serverVersionOffset), Integer.valueOf(0));
  }

  public static void addServerVersionCode(FlatBufferBuilder builder, short serverVersionCode) {
    getCallSiteArray()[74].call(builder, Integer.valueOf(5), Short.valueOf(serverVersionCode), Integer.valueOf(0));
  }

  public static int endMatchEndResult(FlatBufferBuilder builder) {
    return DefaultTypeTransformation.intUnbox(getCallSiteArray()[75].call(builder));
  }

  public Object dispatchMethod(String name, Object args) {
    getCallSiteArray();
    return ScriptBytecodeAdapter.invokeMethodOnCurrentN(MatchEndResult.class, this,
        (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})),
        ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
  }

  public void setDynamicProperty(String property, Object value) {
    getCallSiteArray();
    ScriptBytecodeAdapter.setGroovyObjectProperty(value, MatchEndResult.class, this,
        (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{property}, new String[]{"", ""})));
  }

  public Object readProperty(String property) {
    getCallSiteArray();
    return ScriptBytecodeAdapter.getGroovyObjectProperty(MatchEndResult.class, this,
        (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{property}, new String[]{"", ""})));
  }

  @Override
  protected MetaClass createMetaClass() {
    if (getClass() != MatchEndResult.class) {
      return ScriptBytecodeAdapter.initMetaClass(this);
    }
    ClassInfo ci = $staticClassInfo;
    if (ci == null) {
      $staticClassInfo = ci = ClassInfo.getClassInfo(getClass());
    }
    return ci.getMetaClass();
  }

  @Override
  @Generated
  public Object get(ByteBuffer _bb) {
    return getRootAs(_bb);
  }

  @Override
  @Generated
  public Object __assign(int _i, ByteBuffer _bb) {
    return init(_i, _bb);
  }

  public MetaClass getSuperMetaClass() {
    return super.createMetaClass();
  }

  private static void fillCallSiteNames(String[] ss) {
    ss[0] = "FLATBUFFERS_1_12_0";
    ss[1] = "getRootAsInto";
    ss[2] = "<$constructor$>";
    ss[3] = "order";
    ss[4] = "LITTLE_ENDIAN";
    ss[5] = "__assign";
    ss[6] = "plus";
    ss[7] = "getInt";
    ss[8] = "position";
    ss[9] = "position";
    ss[10] = "__reset";
    ss[11] = "reset";
    ss[12] = "__offset";
    ss[13] = "getShort";
    ss[14] = "bb";
    ss[15] = "plus";
    ss[16] = "bb_pos";
    ss[17] = "getShort";
    ss[18] = "bb";
    ss[19] = "bb_pos";
    ss[20] = "__offset";
    ss[21] = "__string";
    ss[22] = "plus";
    ss[23] = "bb_pos";
    ss[24] = "__string";
    ss[25] = "bb_pos";
    ss[26] = "__vector_as_bytebuffer";
    ss[27] = "__vector_in_bytebuffer";
    ss[28] = "__offset";
    ss[29] = "getInt";
    ss[30] = "bb";
    ss[31] = "plus";
    ss[32] = "bb_pos";
    ss[33] = "getInt";
    ss[34] = "bb";
    ss[35] = "bb_pos";
    ss[36] = "__offset";
    ss[37] = "getLong";
    ss[38] = "bb";
    ss[39] = "plus";
    ss[40] = "bb_pos";
    ss[41] = "getLong";
    ss[42] = "bb";
    ss[43] = "bb_pos";
    ss[44] = "__offset";
    ss[45] = "__string";
    ss[46] = "plus";
    ss[47] = "bb_pos";
    ss[48] = "__string";
    ss[49] = "bb_pos";
    ss[50] = "__vector_as_bytebuffer";
    ss[51] = "__vector_in_bytebuffer";
    ss[52] = "__offset";
    ss[53] = "getShort";
    ss[54] = "bb";
    ss[55] = "plus";
    ss[56] = "bb_pos";
    ss[57] = "getShort";
    ss[58] = "bb";
    ss[59] = "bb_pos";
    ss[60] = "startTable";
    ss[61] = "addOpponentUserId";
    ss[62] = "addServerVersion";
    ss[63] = "addTickRate";
    ss[64] = "addRegisteredMatchId";
    ss[65] = "addServerVersionCode";
    ss[66] = "addOpcode";
    ss[67] = "endMatchEndResult";
    ss[68] = "startTable";
    ss[69] = "addShort";
    ss[70] = "addOffset";
    ss[71] = "addInt";
    ss[72] = "addLong";
    ss[73] = "addOffset";
    ss[74] = "addShort";
    ss[75] = "endTable";
  }

  private static CallSiteArray createCallSiteArray() {
    String[] ss = new String[76];
    fillCallSiteNames(ss);
    return new CallSiteArray(MatchEndResult.class, ss);
  }

  // Call sites are built lazily and kept behind a soft reference
  private static CallSite[] getCallSiteArray() {
    CallSiteArray callSites;
    if ($callSiteCache == null || (callSites = (CallSiteArray) $callSiteCache.get()) == null) {
      callSites = createCallSiteArray();
      $callSiteCache = new SoftReference<>(callSites);
    }
    return callSites.array;
  }

  public static final class MatchEndResultVector extends BaseVector implements GroovyObject {
    private static ClassInfo $staticClassInfo;
    public static transient boolean metaClassDisabled;
    private transient MetaClass metaClass = createMetaClass();
    private static SoftReference $callSiteCache;

    @Generated
    public MatchEndResultVector() {
      getCallSiteArray();
    }

    public MatchEndResultVector reset(int _vector, int _element_size, ByteBuffer _bb) {
      getCallSiteArray()[0].callCurrent(this, Integer.valueOf(_vector), Integer.valueOf(_element_size), _bb);
      return this;
    }

    public MatchEndResult getElement(int j) {
      CallSite[] sites = getCallSiteArray();
      if (!metaClassDisabled && !BytecodeInterface8.disabledStandardMetaClass()) {
        return assignElement((MatchEndResult) ScriptBytecodeAdapter.castToType(sites[3].callConstructor(MatchEndResult.class), MatchEndResult.class), j);
      }
      return (MatchEndResult) ScriptBytecodeAdapter.castToType(sites[1]
          .callCurrent(this, sites[2].callConstructor(MatchEndResult.class), Integer.valueOf(j)), MatchEndResult.class);
    }

    public MatchEndResult assignElement(MatchEndResult obj, int j) {
      CallSite[] sites = getCallSiteArray();
      return (MatchEndResult) ScriptBytecodeAdapter.castToType(sites[4]
          .call(obj,
              sites[5].callCurrent(this, sites[6].callCurrent(this, Integer.valueOf(j)),
                  sites[7].callGroovyObjectGetProperty(this)),
              sites[8].callGroovyObjectGetProperty(this)), MatchEndResult.class);
    }

    public Object methodMissing(String name, Object args) {
      getCallSiteArray();
      return ScriptBytecodeAdapter.invokeMethodN(MatchEndResultVector.class, MatchEndResult.class,
          (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})),
          ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
    }

    public static Object dispatchStaticMethod(String name, Object args) {
      getCallSiteArray();
      return ScriptBytecodeAdapter.invokeMethodN(MatchEndResultVector.class, MatchEndResult.class,
          (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})),
          ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
    }

    public void setDynamicProperty(String name, Object value) {
      getCallSiteArray();
      ScriptBytecodeAdapter.setProperty(value, null, MatchEndResult.class,
          (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
    }

    public static void setStaticProperty(String name, Object value) {
      getCallSiteArray();
      ScriptBytecodeAdapter.setProperty(value, null, MatchEndResult.class,
          (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
    }

    public Object getDynamicProperty(String name) {
      getCallSiteArray();
      return ScriptBytecodeAdapter.getProperty(MatchEndResultVector.class, MatchEndResult.class,
          (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
    }

    public static Object getStaticProperty(String name) {
      getCallSiteArray();
      return ScriptBytecodeAdapter.getProperty(MatchEndResultVector.class, MatchEndResult.class,
          (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
    }

    protected MetaClass createMetaClass() {
      if (getClass() != MatchEndResultVector.class) {
        return ScriptBytecodeAdapter.initMetaClass(this);
      }
      ClassInfo ci = $staticClassInfo;
      if (ci == null) {
        $staticClassInfo = ci = ClassInfo.getClassInfo(getClass());
      }
      return ci.getMetaClass();
    }

    @Generated
    @Internal
    public MetaClass getMetaClass() {
      MetaClass mc = this.metaClass;
      if (mc != null) {
        return mc;
      }
      this.metaClass = createMetaClass();
      return this.metaClass;
    }

    @Generated
    @Internal
    public void setMetaClass(MetaClass mc) {
      this.metaClass = mc;
    }

    private static void fillCallSiteNames(String[] ss) {
      ss[0] = "__reset";
      ss[1] = "get";
      ss[2] = "<$constructor$>";
      ss[3] = "<$constructor$>";
      ss[4] = "__assign";
      ss[5] = "__indirect";
      ss[6] = "__element";
      ss[7] = "bb";
      ss[8] = "bb";
    }

    private static CallSiteArray createCallSiteArray() {
      String[] ss = new String[9];
      fillCallSiteNames(ss);
      return new CallSiteArray(MatchEndResultVector.class, ss);
    }

    // Call sites are built lazily and kept behind a soft reference
    private static CallSite[] getCallSiteArray() {
      CallSiteArray callSites;
      if ($callSiteCache == null || (callSites = (CallSiteArray) $callSiteCache.get()) == null) {
        callSites = createCallSiteArray();
        $callSiteCache = new SoftReference<>(callSites);
      }
      return callSites.array;
    }
  }
}
