package unnamed;

public final class ThrowingEx7Encoder implements ValueEncoder {
   public static final ThrowingEx7Encoder INSTANCE = new ThrowingEx7Encoder();

   static {
      // The built descriptors are discarded.
      DescriptorFactory.build(PropertyMaps.of(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
      DescriptorFactory.build(PropertyMaps.of(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
      DescriptorFactory.build(PropertyMaps.of(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // Never encodes: null raises NullPointerException and any other value ClassCastException.
      if (value == null) {
         throw null;
      }
      throw new ClassCastException();
   }
}
