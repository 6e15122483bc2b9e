package unnamed;

public final class ThrowingEx7Encoder implements Encoder {
   public static final ThrowingEx7Encoder INSTANCE = new ThrowingEx7Encoder();

   static {
       Registry.registerTags(3);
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
