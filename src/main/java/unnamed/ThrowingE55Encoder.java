package unnamed;

public final class ThrowingE55Encoder implements ValueEncoder {
   public static final ThrowingE55Encoder INSTANCE = new ThrowingE55Encoder();

   static {
      // The built descriptors are not kept.
      DescriptorFactory.build(DescriptorFactory.propertyMap(ProtoTag.class, new ProtoTagValue(1, ProtoTagEncoding.DEFAULT)));
      DescriptorFactory.build(DescriptorFactory.propertyMap(ProtoTag.class, new ProtoTagValue(2, ProtoTagEncoding.DEFAULT)));
      DescriptorFactory.build(DescriptorFactory.propertyMap(ProtoTag.class, new ProtoTagValue(3, ProtoTagEncoding.DEFAULT)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // Always throws: NullPointerException for null input and ClassCastException for any other
      // value.
      if (value == null) {
         throw null;
      }
      throw new ClassCastException();
   }
}
