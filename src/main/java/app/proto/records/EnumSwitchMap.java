/*
 * Maps the ordinal of each GeneratedMessageLite.MethodToInvoke constant to a case number from 1 to
 * 8, filled once when the class loads. A lookup reads the slot at a constant's ordinal and gets
 * its number, or 0 for a constant never assigned.
 */
package app.proto.records;

import com.google.protobuf.GeneratedMessageLite;

public class EnumSwitchMap
{
  /**
   * Sized to the enum's constant count at runtime; any slot not assigned below stays 0.
   */
  public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];
  
  static
  {
    // Each assignment sits in its own try, so a constant absent at runtime raises NoSuchFieldError
    // that leaves only its own slot at 0 while the rest are still filled.
    try
    {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.VISIT.ordinal()] = 5;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
    }
    catch (NoSuchFieldError e) {}
  }
}
